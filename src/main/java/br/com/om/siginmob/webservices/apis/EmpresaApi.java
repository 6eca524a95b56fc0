/*
 * Declares one Retrofit call that returns the Empresa list keyed by an email string placed in the
 * path.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Empresa;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EmpresaApi {

    @GET("/api/siginmob/v4/empresa/{email}")
    Call<List<Empresa>> obterTudoPorUsuario(@Path("email") String id_usuario);

}
