/*
 * Fetches Transportadora records for one company between the last and the current synchronization
 * timestamps, either one page per request or in a single response.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Transportadora;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TransportadoraApi {
    /**
     * skip and take are plain ints that Retrofit writes in decimal, so skip 40 and take 20 end the
     * path with /40/20.
     */
    @GET("/api/siginmob/v4/transportadora/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Transportadora>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,
                                                       @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                       @Path("data_hora_sincronizar") String dataHoraSincronizar,
                                                       @Path("skip") int skip, @Path("take") int take);

    /**
     * This is the unpaged twin of the method above; it hits the same prefix without the last two
     * segments.
     */
    @GET("/api/siginmob/v4/transportadora/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Transportadora>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa,
                                                   @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                   @Path("data_hora_sincronizar") String dataHoraSincronizar);
}
