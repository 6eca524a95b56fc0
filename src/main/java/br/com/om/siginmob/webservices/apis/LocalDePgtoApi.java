/*
 * Retrofit endpoints that fetch a company's payment locations between two date-time path segments,
 * returning either everything or a window chosen by skip and take.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.LocalDePgto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LocalDePgtoApi {

    //Metodo que obtem todos os Locais de Pagamentos de uma determinada empresa
    @GET("/api/siginmob/v4/local/pagamento/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<LocalDePgto>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar);

    @GET("/api/siginmob/v4/local/pagamento/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<LocalDePgto>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("skip") int skip, @Path("take") int from);
}
