/*
 * Fetches Promocao records for one company page by page, filtered by the window between the
 * previous and the current synchronization timestamps.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Promocao;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PromocaoApi {

    /**
     * The timestamps are Strings that Retrofit URL-encodes as path segments, so their text must be
     * in a form the server parses from a path.
     */
    @GET("/api/siginmob/v4/promocao/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Promocao>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,
                                                 @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                 @Path("data_hora_sincronizar") String dataHoraSincronizar,
                                                 @Path("skip") int skip, @Path("take") int take);
}
