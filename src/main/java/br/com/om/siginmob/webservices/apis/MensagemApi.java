/*
 * Retrofit endpoints for messages: a full list per company, an incremental list bounded by two
 * date-time strings, and a raw download of a file.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Mensagem;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MensagemApi {

    //WebService
    @GET("/api/siginmob/v4/mensagem/{id_empresa}")
    Call<List<Mensagem>> obterTudoPorEmpresaFilial(@Path("id_empresa")int idEmpresa);

    /**
     * Has the same prefix as the full list plus two more segments. Both strings are
     * percent-encoded, so a slash inside a date stays within its own segment.
     */
    @GET("/api/siginmob/v4/mensagem/{id_empresa}/{data_hora_ultima_sincronizacao}/{data_hora_sincronizar}")
    Call<List<Mensagem>> obterTudoPorEmpresaFilialIncremental(@Path("id_empresa") int idEmpresa, @Path("data_hora_ultima_sincronizacao") String dataHoraUltimaSincronizacao, @Path("data_hora_sincronizar") String dataHoraSincronizar);

    /**
     * The literal download segment keeps this route apart from the list routes. The returned
     * ResponseBody must be closed after reading.
     */
    @GET("/api/siginmob/v4/mensagem/download/{id_empresa}/{filial}/{codigo_estrutura}/{id_mensagem}")
    Call<ResponseBody> obterImagem(@Path("id_empresa")int idEmpresa, @Path("filial")int filial, @Path("codigo_estrutura") String codigoEstrutura, @Path("id_mensagem") int idMensagem);
}
