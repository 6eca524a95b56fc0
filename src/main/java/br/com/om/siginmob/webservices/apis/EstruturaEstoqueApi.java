/*
 * Declares Retrofit calls for EstruturaEstoque lists per company, paged or whole, both keyed by
 * two timestamp strings.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.EstruturaEstoque;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EstruturaEstoqueApi {

    /**
     * skip and take are written as decimal path segments, so skip 200 with take 100 ends the path
     * in /200/100.
     */
    @GET("/api/siginmob/v4/estrutura/estoque/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<EstruturaEstoque>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String dataEmpresa, @Path("skip") int skip, @Path("take") int take);

    /**
     * Same path without skip and take.
     */
    @GET("/api/siginmob/v4/estrutura/estoque/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<EstruturaEstoque>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa);

}
