/*
 * Declares one Retrofit call that fetches the full, unpaged Feriado list for a company id.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Feriado;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FeriadoApi {

    @GET("/api/siginmob/v4/feriado/{id_empresa}")
    Call<List<Feriado>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa);

}
