package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PessoaEstruturaVenda;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Only a paged call exists. dataHoraSincronizacao fills the last-sync segment and
 * dataHoraSincronizarInformada the current-sync segment.
 */
public interface PessoasEstruturaVendasApi {

    //Metodo que obtem todos as Estrutura de Vendas por Pessoa de uma determinada empresa
    @GET("/api/siginmob/v4/pessoa/estrutura/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{skip}/{take}")
    Call<List<PessoaEstruturaVenda>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao")String dataHoraSincronizacao, @Path("data_hora_sincronizar")String dataHoraSincronizarInformada, @Path("skip") int skip, @Path("take") int take);
}
