/*
 * Declares Retrofit calls for CidadesProdutosRestricaoVenda lists under a per-company path. One
 * call is paged by timestamps, skip and take, and the other takes the company id alone.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.CidadesProdutosRestricaoVenda;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CidadesProdutosRestricaoVendaApi {

    /**
     * The strings passed as data and dataEmpresa fill the two timestamp segments in that order, so
     * swapping the arguments swaps them in the URL.
     */
    @GET("/api/siginmob/v4/cidade/restricao/venda/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<CidadesProdutosRestricaoVenda>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa,
                                                 @Path("data_hora_ultima_sincronizacao") String data,
                                                 @Path("data_hora_sincronizar") String dataEmpresa,
                                                 @Path("skip") int skip,
                                                 @Path("take") int take);

    /**
     * Takes no timestamps, unlike the paged call on the same base path.
     */
    @GET("/api/siginmob/v4/cidade/restricao/venda/{id_empresa}")
    Call<List<CidadesProdutosRestricaoVenda>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa);

}
