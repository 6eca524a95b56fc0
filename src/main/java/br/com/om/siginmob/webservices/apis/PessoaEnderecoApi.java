/*
 * Retrofit endpoints that download a company's person addresses for a structure code between a
 * last-sync and a target date-time string, either in one response or one page per call.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PessoaEndereco;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Neither method takes a body. Every argument goes into the URL path, and null strings are
 * rejected by Retrofit before any request is sent.
 */
public interface PessoaEnderecoApi {

    //Metodo que obtem todos os Enderecos de uma determinada empresa
    @GET("/api/siginmob/v4/pessoa/endereco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}")
    Call<List<PessoaEndereco>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar, @Path("codigo_estrutura") String codigoEstrutura);

    @GET("/api/siginmob/v4/pessoa/endereco/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}/{codigo_estrutura}/{skip}/{take}")
    Call<List<PessoaEndereco>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa,@Path("data_hora_ultima_sincronizacao")String dataHoraSincronizacao, @Path("data_hora_sincronizar")String dataHoraSincronizarInformada, @Path("codigo_estrutura") String codigoEstrutura, @Path("skip") int skip, @Path("take") int take);
}
