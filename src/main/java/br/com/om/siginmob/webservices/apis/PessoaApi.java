/*
 * Retrofit endpoints for people: a POST that uploads a list serialized by the configured
 * converter, and two GETs that download a company's people for a structure code between two
 * date-time strings, either all at once or in pages. Each method yields a one-shot Call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Pessoa;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * enviarPessoas and obterTudoPorEmpresa share the /pessoa/{id_empresa} prefix but differ in HTTP
 * method and in segment count.
 */
public interface PessoaApi {

    // WebService
    @POST("/api/siginmob/v4/pessoa/{id_empresa}")
    Call<Void> enviarPessoas(@Body List<Pessoa> pessoas, @Path("id_empresa") int idEmpresa);

    // WebService
    @GET("/api/siginmob/v4/pessoa/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<Pessoa>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Appends skip and take after the structure code. For example, skip 0 and take 100 yield
     * .../{codigo_estrutura}/0/100, and the other four segments stay the same for every page.
     */
    @GET("/api/siginmob/v4/pessoa/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<Pessoa>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);
}
