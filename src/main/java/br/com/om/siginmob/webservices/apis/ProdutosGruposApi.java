/*
 * Fetches ProdutosGrupos for one company in pages bounded by skip and take and by the last and
 * current synchronization timestamps. Unlike several sibling interfaces, it has no single-request
 * variant.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.ProdutosGrupos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProdutosGruposApi {
    @GET("/api/siginmob/v4/produto/grupo/{id_empresa}/{dt_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<ProdutosGrupos>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,
                                                       @Path("dt_ultima_sincronizacao") String dataHoraUltimaSincronizacao,
                                                       @Path("data_hora_sincronizar") String dataHoraSincronizar,
                                                       @Path("skip") int skip, @Path("take") int take);
}
