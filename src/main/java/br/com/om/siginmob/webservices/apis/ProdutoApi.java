/*
 * Retrofit endpoints that download a company's products between a last-sync and a target date-time
 * string, either as one list or one page per call selected by skip and take.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Produto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Neither route takes a structure code. Every argument is placed into the URL path.
 */
public interface ProdutoApi {

    //Metodo que obtem todos os Produtos de uma determinada empresa
    @GET("/api/siginmob/v4/produto/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Produto>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar);

    /**
     * For example, skip 500 and take 250 give .../produto/{id}/{d1}/{d2}/500/250. Each page
     * requires a fresh Call.
     */
    @GET("/api/siginmob/v4/produto/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Produto>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,@Path("data_hora_sincronizar") String dataHoraSincronizar,@Path("skip") int skip,@Path("take") int take);
}
