/*
 * Retrofit endpoints that download promotional price bands for a company and structure code
 * between two date-time strings, either in one response or page by page. Each Call is created
 * unexecuted and can run only once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Uses the /produto/preco/promocao/faixas prefix, one literal segment deeper than the promotion
 * routes, followed by the same four filters.
 */
public interface PrecoPromocaoFaixasApi {

    //Metodo que obtem todos os Preços por Promocao de uma determinada empresa
    @GET("/api/siginmob/v4/produto/preco/promocao/faixas/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<PrecoPromocaoFaixas>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Appends skip and take to the four filters. With take 100, a third page taken at skip 200
     * ends in /200/100.
     */
    @GET("/api/siginmob/v4/produto/preco/promocao/faixas/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<PrecoPromocaoFaixas>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,@Path("data_hora_sincronizar") String dataHoraSincronizar,@Path("codigo_estrutura") String codigoEstrutura,@Path("skip") int skip,@Path("take") int take);
}
