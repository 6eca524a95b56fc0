/*
 * Declares Retrofit calls for CompraClienteItem lists, paged or whole, on the CompraCliente paths
 * with an extra item segment.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.CompraClienteItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CompraClienteItemApi {

    /**
     * Each string argument is percent-encoded into exactly one segment, so codigoEstrutura cannot
     * add path levels. A null for it or for either timestamp makes Retrofit throw before any
     * request is sent. For example, skip 0 with take 50 is followed by skip 50 with take 50.
     */
    @GET("/api/siginmob/v4/compra/cliente/item/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<CompraClienteItem>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa,
                                                          @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao,
                                                          @Path("data_hora_sincronizar") String dataEmpresa,
                                                          @Path("codigo_estrutura") String codigoEstrutura,
                                                          @Path("skip") int skip, @Path("take") int take);

    /**
     * Without skip and take, the call asks for the full list in one response, which Gson parses as
     * a single list.
     */
    @GET("/api/siginmob/v4/compra/cliente/item/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<CompraClienteItem>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa,
                                                      @Path("data_hora_ultima_sincronizacao") String data,
                                                      @Path("data_hora_sincronizar") String dataEmpresa,
                                                      @Path("codigo_estrutura") String codigoEstrutura);

}
