/*
 * Adjusts the JSON Gson produced for an Evento: the id key is removed and data_hora is rewritten
 * with DTFormat.forJson text.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.util.DTFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class EventoPostProcessor extends BaseEntityPostProcessor<Evento> {

    @Override
    public void postSerialize(JsonElement result, Evento src, Gson gson) {
        super.postSerialize(result, src, gson);

        result.getAsJsonObject().remove("id");
        // addProperty overwrites whatever Gson wrote for data_hora, so the formatter output is
        // what goes out.
        result.getAsJsonObject().addProperty("data_hora", DTFormat.forJson(src.getData_hora()));
    }
}
