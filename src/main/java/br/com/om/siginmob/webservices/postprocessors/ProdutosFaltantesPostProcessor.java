/*
 * Adjusts the JSON produced for a ProdutosFaltantes: the id key is removed and data_emissao is
 * overwritten with the DTFormat.forJson text of its emission date.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.util.DTFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ProdutosFaltantesPostProcessor extends BaseEntityPostProcessor<ProdutosFaltantes> {

    @Override
    public void postSerialize(JsonElement result, ProdutosFaltantes src, Gson gson) {
        super.postSerialize(result, src, gson);
        result.getAsJsonObject().remove("id");


        result.getAsJsonObject().addProperty("data_emissao", DTFormat.forJson(src.getData_emissao()));
    }
}
