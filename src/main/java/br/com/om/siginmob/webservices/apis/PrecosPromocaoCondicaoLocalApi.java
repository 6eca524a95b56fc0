/*
 * A single Retrofit endpoint that downloads promotion conditions per location for a company and
 * structure code between two date-time strings, one page per call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PrecosPromocaoCondicaoLocalApi {

    /**
     * Has no unpaged variant, so callers must issue repeated calls with new skip values to cover
     * the whole set.
     */
    @GET("/api/siginmob/v4/produto/preco/promocao/condicao_local/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<PrecosPromocaoCondicaoLocal>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura,@Path("skip") int skip,@Path("take")int take);
}
