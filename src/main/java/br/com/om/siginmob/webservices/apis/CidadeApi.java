/*
 * Declares Retrofit calls for Cidade data per company. One paged call parses into Cidade, a second
 * paged call on the identical path parses into CidadeRealmModel, and a third call is unpaged.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.realms.models.CidadeRealmModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CidadeApi {

    /**
     * Returns plain Cidade objects. A null timestamp string makes Retrofit throw before any
     * request is sent, since path values must not be null.
     */
    @GET("/api/siginmob/v4/cidade/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Cidade>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String data_hora_sincronizar, @Path("skip") int skip, @Path("take") int take);

    /**
     * Same URL and parameters as the call above, and only the element type Gson builds from the
     * response differs, so a path change must be made in both.
     */
    @GET("/api/siginmob/v4/cidade/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<CidadeRealmModel>> obterPorEmpresaPaginadoRealm(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String data_hora_sincronizar, @Path("skip") int skip, @Path("take") int take);

    /**
     * Drops skip and take, so every entry comes back in one response.
     */
    @GET("/api/siginmob/v4/cidade/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Cidade>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa);
}
