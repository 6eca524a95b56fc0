/*
 * Completes an EstruturaDeVendas after deserialization: after the company mapping, the JSON email
 * becomes the login of a new Usuario linked to the entity.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.Usuario;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class EstruturaDeVendasPostProcessor extends BaseEntityPostProcessor<EstruturaDeVendas> {

    @Override
    public void postDeserialize(EstruturaDeVendas result, JsonElement src, Gson gson) {
        super.postDeserialize(result, src, gson);

        String email = src.getAsJsonObject().get("email").getAsString();

        Usuario usuario = new Usuario();
        // Only the login is set, and other Usuario fields keep their defaults; a missing email key
        // throws before any user is attached.
        usuario.setLogin(email);

        result.setUsuario(usuario);
    }
}
