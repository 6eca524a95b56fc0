/*
 * Retrofit endpoints that download product stock for a company between two date-time strings,
 * either whole or one page per call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ProdutoEstoque;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * There is no structure code segment, so results are filtered only by company and the two date
 * strings.
 */
public interface ProdutoEstoqueApi {

    /**
     * Returns everything in one response, which suits smaller result sets.
     */
    @GET("/api/siginmob/v4/produto/estoque/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<ProdutoEstoque>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar);

    /**
     * Adds skip and take, for example /0/100 for the first page when take is 100.
     */
    @GET("/api/siginmob/v4/produto/estoque/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<ProdutoEstoque>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("skip") int skip, @Path("take") int take);
}
