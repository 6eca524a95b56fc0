/*
 * Adds data_hora_inclusao_app to the JSON produced for a Pessoa, using DTFormat.forJson on its
 * inclusion date-time; unlike several sibling processors, the id key is kept.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.util.DTFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class PessoaPostProcessor extends BaseEntityPostProcessor<Pessoa> {

    @Override
    public void postSerialize(JsonElement result, Pessoa src, Gson gson) {
        super.postSerialize(result, src, gson);

        result.getAsJsonObject().addProperty("data_hora_inclusao_app", DTFormat.forJson(src.getDataHoraInclusao()));
    }
}
