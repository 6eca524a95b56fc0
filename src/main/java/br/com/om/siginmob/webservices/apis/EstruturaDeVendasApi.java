/*
 * Declares one Retrofit call that fetches the EstruturaDeVendas list for an email path segment,
 * passed in as idUsuario.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.EstruturaDeVendas;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EstruturaDeVendasApi {

    @GET("/api/siginmob/v4/estrutura/venda/{email}")
    Call<List<EstruturaDeVendas>> obterTudoPorUsuario(@Path("email") String idUsuario);

}
