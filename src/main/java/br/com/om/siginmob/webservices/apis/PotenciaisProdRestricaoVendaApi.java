package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * This call is paged only and has no codigo_estrutura segment. The argument order is company, last
 * sync, current sync, skip, take.
 */
public interface PotenciaisProdRestricaoVendaApi {

    //Metodo que obtem as restricoes de venda de produtos por Potencial de uma determinada empresa
    @GET("/api/siginmob/v4/potencial/restricao/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<PotenciaisProdRestricaoVenda>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao,@Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("skip")int skip, @Path("take")int take);
}
