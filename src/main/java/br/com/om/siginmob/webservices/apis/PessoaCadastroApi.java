/*
 * Retrofit endpoints returning registration records for a company, one unpaged and two paged by
 * skip and take.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.PessoaCadastro;
import br.com.om.siginmob.realms.models.PessoaCadastroRealmModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PessoaCadastroApi {

    //Metodo que obtem todas as Pessoas de Cadastros de uma determinada empresa
    @GET("/api/siginmob/v4/pessoa/contato/{id_empresa}")
    Call<List<PessoaCadastro>> obterTudoPorEmpresa(@Path("id_empresa") int idEmpresa);

    /**
     * Pages by skip and take with no date filter, so every call selects from the company's full
     * set.
     */
    @GET("/api/siginmob/v4/pessoa/cadastro/{id_empresa}/{skip}/{take}")
    Call<List<PessoaCadastro>> obterPorEmpresaPaginado(@Path("id_empresa") int idEmpresa, @Path("skip") int skip, @Path("take") int take);

    /**
     * Requests the same URL as obterPorEmpresaPaginado. Only the target type changes, here the
     * Realm model, so the converter must map the same JSON into it.
     */
    @GET("/api/siginmob/v4/pessoa/cadastro/{id_empresa}/{skip}/{take}")
    Call<List<PessoaCadastroRealmModel>> obterPorEmpresaPaginadoRealm(@Path("id_empresa") int idEmpresa, @Path("skip") int skip, @Path("take") int take);
}
