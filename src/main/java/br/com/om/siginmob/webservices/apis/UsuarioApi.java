/*
 * Looks up users by email and changes a password, both through GET requests whose values travel as
 * path segments. Each method returns a list of Usuario.
 */
package br.com.om.siginmob.webservices.apis;

import br.com.om.siginmob.entidades.Usuario;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UsuarioApi {
    @GET("/api/siginmob/v4/usuario/{email}")
    Call<List<Usuario>> obter(@Path("email") String email);

    @GET("/api/siginmob/v4/usuario/senha/{email}/{senha}")
    Call<List<Usuario>> alterarSenha(@Path("email") String email, @Path("senha") String senha);
}
