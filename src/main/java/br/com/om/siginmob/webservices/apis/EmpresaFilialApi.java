/*
 * Declares one Retrofit call that fetches all EmpresaFilial entries under a company id, with no
 * paging or timestamps.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.EmpresaFilial;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EmpresaFilialApi {

    @GET("/api/siginmob/v4/filial/{id_empresa}")
    Call<List<EmpresaFilial>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa);

}
