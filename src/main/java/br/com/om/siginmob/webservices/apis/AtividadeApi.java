/*
 * Declares Retrofit calls that fetch Atividade lists for a company, either one page at a time or
 * all at once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Atividade;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AtividadeApi {

    /**
     * The two strings fill the timestamp segments in argument order. Under offset paging, the
     * third page of 100 would be skip 200, take 100.
     */
    @GET("/api/siginmob/v4/atividade/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Atividade>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa,
                                                              @Path("data_hora_ultima_sincronizacao")String data,
                                                              @Path("data_hora_sincronizar")String dataEmpresa,
                                                              @Path("skip")int skip,
                                                              @Path("take")int take);

    /**
     * Takes only the company id, with no timestamps or paging segments.
     */
    @GET("/api/siginmob/v4/atividade/{id_empresa}")
    Call<List<Atividade>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa);

}
