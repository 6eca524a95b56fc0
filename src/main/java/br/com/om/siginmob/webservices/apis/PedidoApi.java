/*
 * Retrofit endpoints for orders: upload a list as the request body, confirm by structure code,
 * trigger server-side processing, download backups page by page, and check whether one order
 * exists remotely. Nothing in these declarations enforces an order among the calls.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Pedido;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PedidoApi {

    // WebService
    @POST("/api/siginmob/v4/pedido/{id_empresa}")
    Call<Void> enviarPedidos(@Body List<Pedido> pedidos, @Path("id_empresa") int idEmpresa);

    // WebService
    @GET("/api/siginmob/v4/pedido/confirma/{id_empresa}/{codigo_estrutura}")
    Call<Void> confirmarPedido(@Path("id_empresa") int idEmpresa, @Path("codigo_estrutura") String codigo_estrutura);

    // Processa WebService
    @POST("/api/siginmob/v4/pedido/processar/{id_empresa}")
    Call<String> processarPedidos(@Path("id_empresa") int idEmpresa);

    /**
     * Unlike most paged routes, this one has no date-time segments and pages by structure alone.
     * For example, skip 200 and take 100 give .../pedido/{id}/{estrutura}/200/100.
     */
    @GET("/api/siginmob/v4/pedido/{id_empresa}/{estrutura_de_venda}/{skip}/{take}")
    Call<List<Pedido>> downloadBackupPedido(@Path("id_empresa") int idEmpresa, @Path("estrutura_de_venda") String estruturaDeVendas, @Path("skip") int skip, @Path("take") int take);

    // Verifica se um pedido existe na nuvem
    @GET("/api/siginmob/v4/pedido/existe/{id_empresa}/{filial}/{tipo_df}/{numero}/{codigo_estrutura}")
    Call<Integer> buscaPedidoNuvem(@Path("id_empresa") int idEmpresa, @Path("filial") int filial, @Path("tipo_df") String tipoDF, @Path("numero") int numero, @Path("codigo_estrutura") String codigoEstrutura);
}
