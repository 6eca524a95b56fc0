/*
 * Declares Retrofit calls for GrupoIpi lists per company, paged or whole, both keyed by two
 * timestamp strings.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.GrupoIpi;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GrupoIpiApi {

    /**
     * Paged form: the company id, two timestamps, skip and take become five path segments in that
     * order, each percent-encoded.
     */
    @GET("/api/siginmob/v4/grupo/ipi/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<GrupoIpi>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String dataEmpresa, @Path("skip") int skip, @Path("take") int take);

    /**
     * Leaves out skip and take, so the whole list comes back in a single response.
     */
    @GET("/api/siginmob/v4/grupo/ipi/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<GrupoIpi>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa);

}
