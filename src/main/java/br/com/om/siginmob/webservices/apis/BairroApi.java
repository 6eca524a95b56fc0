/*
 * Declares Retrofit GET calls that return Bairro lists for a company, paged or unpaged, both keyed
 * by two timestamp strings.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Bairro;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BairroApi {

    /**
     * Retrofit percent-encodes the timestamp strings, so a slash inside one stays in a single path
     * segment instead of adding one.
     */
    @GET("/api/siginmob/v4/bairro/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Bairro>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String data_hora_sincronizar, @Path("skip") int skip, @Path("take") int take);

    /**
     * Same path minus skip and take, so the whole result comes back in one response.
     */
    @GET("/api/siginmob/v4/bairro/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Bairro>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data, @Path("data_hora_sincronizar") String dataEmpresa);

}
