/*
 * Attaches a company reference to any BaseEntity after Gson has built it from JSON. The
 * entity-specific processors extend this class and call its postDeserialize first, then add their
 * own fields. Serialization is left untouched.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.BaseEntity;
import br.com.om.siginmob.entidades.Empresa;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.gsonfire.PostProcessor;

public class BaseEntityPostProcessor<T extends BaseEntity> implements PostProcessor<T> {

    @Override
    public void postDeserialize(T result, JsonElement src, Gson gson) {
        JsonObject json = src.getAsJsonObject();

        // Skipped when the key is absent or sent as JSON null, so the company stays unset.
        if (json.get("id_empresa") != null && !json.get("id_empresa").isJsonNull()) {
            String idEmpresa = json.get("id_empresa").getAsString();

            Empresa empresa = new Empresa();
            // Only idWeb is set on a new Empresa: {"id_empresa": 12} or "12" gives idWeb 12, and
            // text that is not an integer throws NumberFormatException.
            empresa.setIdWeb(Integer.valueOf(idEmpresa));
            result.setEmpresa(empresa);
        }
    }

    @Override
    public void postSerialize(JsonElement result, T src, Gson gson) {
    }

}
