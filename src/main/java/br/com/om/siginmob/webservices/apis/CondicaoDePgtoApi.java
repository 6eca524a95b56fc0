/*
 * Declares Retrofit calls that return CondicaoDePgto lists for a company and codigo_estrutura,
 * either paged with skip and take or all at once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.CondicaoDePgto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CondicaoDePgtoApi {

    /**
     * Declared as Call, so nothing is sent until the caller runs execute or enqueue. A Retrofit
     * Call runs only once, so each page, such as skip 0 and then skip 100 with take 100, needs its
     * own call or a clone.
     */
    @GET("/api/siginmob/v4/condicao/pagamento/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<CondicaoDePgto>> obterPorEmpresaPaginado(@Path("id_empresa") int id_empresa,
                                                       @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao,
                                                       @Path("data_hora_sincronizar") String data_hora_sincronizar,
                                                       @Path("codigo_estrutura") String codigo_estrutura,
                                                       @Path("skip") int skip,
                                                       @Path("take") int take);

    /**
     * Same segments minus skip and take; the id and the three strings fill the path in declared
     * order.
     */
    @GET("/api/siginmob/v4/condicao/pagamento/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<CondicaoDePgto>> obterTudoPorEmpresa(@Path("id_empresa") int id_empresa,
                                                   @Path("data_hora_ultima_sincronizacao") String data_hora_ultima_sincronizacao,
                                                   @Path("data_hora_sincronizar") String data_hora_sincronizar,
                                                   @Path("codigo_estrutura") String codigo_estrutura);

}
