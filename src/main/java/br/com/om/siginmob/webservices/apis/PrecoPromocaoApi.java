/*
 * Retrofit endpoints that download promotional product prices for a company and structure code
 * between a last-sync and a target date-time string, either whole or one page per call. Each
 * method returns an unexecuted, single-use Call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PrecoPromocao;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The literal segment promocao follows /produto/preco, so these routes sit beside the plain price
 * routes and the faixas and condicao_local routes.
 */
public interface PrecoPromocaoApi {

    //Metodo que obtem todos os Preços Produtos por Promocao de uma determinada empresa
    @GET("/api/siginmob/v4/produto/preco/promocao/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<PrecoPromocao>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Equals the full route plus skip and take. For example, skip 0 and take 20 end the path in
     * /0/20, and the next page needs a new Call.
     */
    @GET("/api/siginmob/v4/produto/preco/promocao/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<PrecoPromocao>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);
}
