/*
 * Marks a synchronization as finished by sending its id in a GET request; the Void response is
 * judged only by its status.
 */
package br.com.om.siginmob.webservices.apis;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SincronizacaoTerminarApi {
    @GET("/api/siginmob/v4/sincronizacao/terminar/{id_sincronizacao}")
    Call<Void> terminarSincronizacao(@Path("id_sincronizacao") int idSincronizacao);
}
