/*
 * Requests the SincronizacaoTabela entries for one company and one synchronization id, bounded by
 * a base last-sync timestamp and the timestamp being synchronized.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.SincronizacaoTabela;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SincronizacaoTabelaApi {
    /**
     * Unlike the data endpoints, this takes a synchronization id and no skip or take, so the full
     * list comes back in one response.
     */
    @GET("/api/siginmob/v4/sincronizacao/tabela/{id_empresa}/{id_sincronizacao}/{data_hora_base_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<SincronizacaoTabela>> obterListaTabela(@Path("id_empresa") int idEmpresa,
                                                     @Path("id_sincronizacao") int idSincronizacao,
                                                     @Path("data_hora_base_ultima_sincronizacao") String dataHoraBaseUltimaSincronizacao,
                                                     @Path("data_hora_sincronizar") String dataHoraSincronizar);
}
