/*
 * Declares one paged Retrofit call that returns ComissaoMarkup lists for a company.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ComissaoMarkup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ComissaoMarkupApi {

    /**
     * codigo_estrutura sits between the timestamps and the paging values, and its string is
     * percent-encoded into its own segment before skip and take.
     */
    @GET("/api/siginmob/v4/comissao/markup/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<ComissaoMarkup>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa, @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao, @Path("data_hora_sincronizar") String data_hora_sincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);

}
