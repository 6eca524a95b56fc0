/*
 * Retrofit endpoints for margins: a list keyed only by company, and a raw download addressed by
 * company, branch, structure code and message id.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Margem;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MargemApi {

    //WebService
    @GET("/api/siginmob/v4/margem/{id_empresa}")
    Call<List<Margem>> obterTudoPorEmpresaFilial(@Path("id_empresa") int idEmpresa);

    /**
     * Returns the unconverted ResponseBody, which the caller reads as a stream and must close to
     * release the connection.
     */
    @GET("/api/siginmob/v4/margem/download/{id_empresa}/{filial}/{codigo_estrutura}/{id_mensagem}")
    Call<ResponseBody> obterImagem(@Path("id_empresa") int idEmpresa, @Path("filial") int filial, @Path("codigo_estrutura") String codigoEstrutura, @Path("id_mensagem") int idMensagem);
}
