/*
 * Adjusts the JSON produced for a PedidoItem: the id key is dropped, and the inclusion and
 * last-change timestamps are expressed in the America/Recife zone and rewritten with
 * DTFormat.forJson.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.util.DTFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PedidoItemPostProcessor extends BaseEntityPostProcessor<PedidoItem> {

    @Override
    public void postSerialize(JsonElement result, PedidoItem src, Gson gson) {
        super.postSerialize(result, src, gson);

        result.getAsJsonObject().remove("id");
        // A value of zero milliseconds, the epoch, counts as unset and is replaced with the
        // current time; a null DateTime would throw here.
        DateTime dataHora = src.getDataHoraInclusao().getMillis() == 0 ? DateTime.now() : src.getDataHoraInclusao();
        // Only the zone changes, not the instant: 15:00 UTC becomes 12:00 at offset -03:00 before
        // formatting.
        DateTime dataHoraRecife = new DateTime(dataHora.getMillis(), DateTimeZone.forID("America/Recife"));
        result.getAsJsonObject().addProperty("data_hora_inclusao", DTFormat.forJson(dataHoraRecife));
        DateTime ultimaAlteracao = src.getDataHoraUltimaAlteracao().getMillis() == 0 ? DateTime.now() : src.getDataHoraUltimaAlteracao();
        // The last-change timestamp goes through the same epoch check and Recife conversion as the
        // inclusion time above.
        DateTime ultimaAlteracaoRecife = new DateTime(ultimaAlteracao.getMillis(), DateTimeZone.forID("America/Recife"));
        result.getAsJsonObject().addProperty("data_hora_ultima_alteracao", DTFormat.forJson(ultimaAlteracaoRecife));
    }

}
