/*
 * Retrofit endpoints that download product prices for a company and structure code between two
 * date-time strings, either in one response or page by page. Each returned Call must be executed
 * or enqueued, and each Call runs once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Preco;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both routes begin with /produto/preco/{id_empresa}. A sibling route puts the literal promocao
 * where the company id would go.
 */
public interface PrecoApi {

    //Metodo que obtem todos os Preços Produtos de uma determinada empresa
    @GET("/api/siginmob/v4/produto/preco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<Preco>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Adds skip and take after the structure code. For example, skip 300 and take 100 give
     * .../{codigo_estrutura}/300/100.
     */
    @GET("/api/siginmob/v4/produto/preco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<Preco>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);
}
