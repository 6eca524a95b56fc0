/*
 * Retrofit endpoints for product images: a full list between two date-time strings, a paged list
 * from one date-time onward, and two count requests whose untyped results the caller must inspect.
 * Each method returns a single-use Call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ProdutoImagens;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The routes differ only in how many segments follow the company id: zero, one, two or three.
 */
public interface ProdutoImagensApi {

    //Metodo que obtem todas as Imagens de Produtos de uma determinada empresa
    @GET("/api/siginmob/v4/produto/imagens/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<ProdutoImagens>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimoFiltro, @Path("data_hora_sincronizar") String dataHoraAtualFiltro);

    /**
     * Unlike the other paged routes, this one carries only the last-sync date and no target date.
     * For example, skip 40 and take 20 give .../imagens/{id}/{date}/40/20.
     */
    @GET("/api/siginmob/v4/produto/imagens/{id_empresa}/{data_hora_ultima_sincronizacao}/{skip}/{take}")
    Call<List<ProdutoImagens>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraSincronizacao, @Path("skip") int skip, @Path("take") int take);

    //retornar a quantidade de imagens usando a api
    @GET("/api/siginmob/v4/produto/imagens/{id_empresa}")
    Call<Object> obterTotalRegistros(@Path("id_empresa") int idEmpresa);

    /**
     * Adds the last-sync date to the count route. The Object result takes whatever shape the
     * converter produces, so the caller must check its type before using it as a number.
     */
    @GET("/api/siginmob/v4/produto/imagens/{id_empresa}/{data_hora_ultima_sincronizacao}")
    Call<Object> obterTotalRegistros_v2(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao);
}
