/*
 * Fetches TituloFinanceiro records for one company within a synchronization window, further
 * narrowed by a codigo_estrutura value, either paged or in one response.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.TituloFinanceiro;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TituloFinanceiroApi {

    /**
     * codigo_estrutura comes before skip and take in the path. For example, company 5, structure
     * code X, skip 0 and take 50 yield .../titulo/financeiro/5/<last>/<now>/X/0/50.
     */
    @GET("/api/siginmob/v4/titulo/financeiro/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<TituloFinanceiro>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,
                                                         @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                         @Path("data_hora_sincronizar") String dataHoraSincronizar,
                                                         @Path("codigo_estrutura") String codigoEstrutura,
                                                         @Path("skip") int skip, @Path("take") int take);

    /**
     * These are the same filters without paging. Because codigo_estrutura is an unencoded path
     * value, any slash inside it is percent-encoded instead of adding a segment.
     */
    @GET("/api/siginmob/v4/titulo/financeiro/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<TituloFinanceiro>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa,
                                                     @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                     @Path("data_hora_sincronizar") String dataHoraSincronizar,
                                                     @Path("codigo_estrutura") String codigoEstrutura);
}
