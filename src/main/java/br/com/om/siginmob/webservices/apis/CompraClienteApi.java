/*
 * Declares Retrofit calls that return CompraCliente lists for a company and codigo_estrutura,
 * paged or whole.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.CompraCliente;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CompraClienteApi {

    /**
     * Path order is company, two timestamps, codigo_estrutura, skip, take. The Java parameters
     * follow the same order, so each argument lands in the segment at its own position.
     */
    @GET("/api/siginmob/v4/compra/cliente/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<CompraCliente>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String dataEmpresa, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);

    /**
     * Same path without skip and take, so one response carries the full list.
     */
    @GET("/api/siginmob/v4/compra/cliente/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<CompraCliente>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa, @Path("codigo_estrutura") String codigoEstrutura);

}
