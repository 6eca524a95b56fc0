/*
 * Posts Evento lists; the converter serializes the list as the body, id_filial_empresa fills
 * {id_empresa}, and Call<Void> discards any response body.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Evento;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventoApi {

    @POST("/api/siginmob/v4/evento/{id_empresa}")
    Call<Void> enviarEventos(@Body List<Evento> eventos, @Path("id_empresa") int id_filial_empresa);

}
