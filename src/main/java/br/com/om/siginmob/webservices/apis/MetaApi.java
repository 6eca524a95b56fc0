/*
 * A single Retrofit endpoint that fetches a company's goals between a last-sync and a target
 * date-time string, with no paging, so the whole result arrives in one response.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Meta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MetaApi {

    //Metodo que obtem todas as Metas de uma determinada empresa
    @GET("/api/siginmob/v4/meta/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Meta>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar);
}
