/*
 * Uploads a list of ProdutosFaltantes for one company as the request body, serialized by the
 * Retrofit instance's converter. The Void response carries no parsed content, so only the HTTP
 * status tells the outcome.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ProdutosFaltantes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProdutosFaltantesApi {
    @POST("/api/siginmob/v4/produto/faltantes/{id_empresa}")
    Call<Void> enviarProdutosFaltantes(@Body List<ProdutosFaltantes> listaProdutosFaltantes,
                                       @Path("id_empresa") int idEmpresa);
}
