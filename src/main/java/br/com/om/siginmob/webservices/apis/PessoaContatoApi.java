/*
 * Retrofit endpoints that download a company's person contacts for a structure code between two
 * date-time strings, either whole or paged by skip and take. Each method returns a Call that runs
 * once.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PessoaContato;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PessoaContatoApi {

    //Metodo que obtem todos os Contatos de uma determinada empresa
    @GET("/api/siginmob/v4/pessoa/contato/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<PessoaContato>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    /**
     * Each page is its own request built from the same four filters. With take 50 and skip
     * advancing by take, the first three paths end in /0/50, /50/50 and /100/50.
     */
    @GET("/api/siginmob/v4/pessoa/contato/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<PessoaContato>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip")int skip, @Path("take")int take);
}
