/*
 * A single Retrofit endpoint that downloads a company's potential categories between two date-time
 * strings, one page per call, selected by skip and take.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Potencial;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PotencialApi {

    // WS para Categorias de Potencial
    @GET("/api/siginmob/v4/pessoa/potencial/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<Potencial>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("skip") int skip, @Path("take") int take);
}
