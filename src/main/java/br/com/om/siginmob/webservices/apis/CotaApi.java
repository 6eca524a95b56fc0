/*
 * Declares Retrofit calls that return Cota lists for a company and codigo_estrutura, paged or
 * whole.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Cota;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CotaApi {

    /**
     * The paged form: under offset paging, 250 entries with take 100 would need skip 0, 100 and
     * 200, with the last page holding 50.
     */
    @GET("/api/siginmob/v4/cota/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<Cota>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String dataEmpresa, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);

    /**
     * Same path without the paging segments.
     */
    @GET("/api/siginmob/v4/cota/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<Cota>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa, @Path("codigo_estrutura") String codigoEstrutura);

}
