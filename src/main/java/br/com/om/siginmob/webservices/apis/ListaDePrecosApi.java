/*
 * Declares Retrofit HTTP endpoints that download a company's price lists for a structure code,
 * filtered by two date-time strings, either in one response or page by page. Retrofit generates
 * the implementation. Each method returns an unexecuted Call, which the caller must execute or
 * enqueue, and each Call instance can run only once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ListaDePrecos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ListaDePrecosApi {

    //Metodo que obtem todas as Listas de Preço de uma determinada empresa
    @GET("/api/siginmob/v4/lista/preco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<ListaDePrecos>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Uses the same route as the full download plus trailing skip and take segments. For example,
     * idEmpresa 3, skip 0 and take 50 produce .../preco/3/{d1}/{d2}/{code}/0/50, so each page is a
     * separate call.
     */
    @GET("/api/siginmob/v4/lista/preco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<ListaDePrecos>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);
}
