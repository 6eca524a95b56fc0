/*
 * Queries the tintometrico routes, which sit outside the /api/siginmob/v4 tree: lines, groups,
 * bases, packagings, manufacturers and a price lookup. The base and group lookups both take a line
 * code, and the base lookup also needs a group code. The price lookup combines line, group,
 * packaging and base codes with commercial parameters. Every request is a GET whose inputs travel
 * only as path segments.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Base;
import br.com.om.siginmob.entidades.Embalagem;
import br.com.om.siginmob.entidades.Fabricante;
import br.com.om.siginmob.entidades.Grupo;
import br.com.om.siginmob.entidades.Linha;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TintometricoApi {
    /**
     * versao is sent as text, so the caller's string is URL-encoded into the path exactly as
     * given.
     */
    @GET("/tintometrico/linha/listar/{codPessoa}/{versao}")
    Call<List<Linha>> buscaLinha(@Path("codPessoa") int codPessoa, @Path("versao") String versao);

    /**
     * Besides codPessoa and versao, a base lookup needs a line code, a referencia and a group
     * code, so a line and a group must be chosen before this call.
     */
    @GET("/tintometrico/base/listar/{codPessoa}/{versao}/{codigoLinha}/{referencia}/{codigoGrupo}")
    Call<List<Base>> buscaBase(@Path("codPessoa") int codPessoa, @Path("versao") String versao,
                               @Path("codigoLinha") int codigoLinha, @Path("referencia") String referencia,
                               @Path("codigoGrupo") int codigoGrupo);

    /**
     * codigoBase is a String while codigoLinha is an int, so base codes travel as text and are not
     * limited to numbers.
     */
    @GET("/tintometrico/embalagem/listar/{codPessoa}/{codigoLinha}/{codigoBase}")
    Call<List<Embalagem>> buscaEmbalagem(@Path("codPessoa") int codPessoa, @Path("codigoLinha") int codigoLinha,
                                         @Path("codigoBase") String codigoBase);

    /**
     * This is the only request without parameters; the manufacturer list does not depend on
     * codPessoa or versao.
     */
    @GET("/tintometrico/fabricante/listar")
    Call<List<Fabricante>> buscaFabricante();

    /**
     * This lookup needs a line code and a referencia but no group code, so groups can be listed
     * before buscaBase, which requires one.
     */
    @GET("/tintometrico/grupo/listar/{codPessoa}/{versao}/{codigoLinha}/{referencia}")
    Call<List<Grupo>> buscaGrupo(@Path("codPessoa") int codPessoa, @Path("versao") String versao,
                                 @Path("codigoLinha") int codigoLinha, @Path("referencia") String referencia);

    /**
     * All thirteen placeholders are bound by name, and this call takes fabricante rather than
     * codPessoa. With Object as the response type, the converter decides the result's structure,
     * and the caller must inspect it at runtime.
     */
    @GET("/tintometrico/preco/{fabricante}/{versao}/{codigoLinha}/{codigoGrupo}/{condicao}/{local}/{cliente}/{embalagem}/{codigoBase}/{filial}/{numeroLista}/{referencia}/{quantidade}")
    Call<Object> buscaPreco(@Path("fabricante") int fabricante, @Path("versao") String versao,
                            @Path("codigoLinha") int codigoLinha, @Path("codigoGrupo") int codigoGrupo,
                            @Path("condicao") int condicao, @Path("local") int local,
                            @Path("cliente") int cliente, @Path("embalagem") String embalagem,
                            @Path("codigoBase") String codigoBase, @Path("filial") int filial,
                            @Path("numeroLista") int numeroLista, @Path("referencia") String referencia,
                            @Path("quantidade") int quantidade);
}
