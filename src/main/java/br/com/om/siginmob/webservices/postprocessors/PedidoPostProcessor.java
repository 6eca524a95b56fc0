/*
 * Adjusts the JSON produced for a Pedido: the id key is removed, data_emissao is rewritten, and
 * the inclusion and last-change timestamps are expressed in the America/Recife zone and formatted
 * with DTFormat.forJson.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.util.DTFormat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PedidoPostProcessor extends BaseEntityPostProcessor<Pedido> {

    @Override
    public void postSerialize(JsonElement result, Pedido src, Gson gson) {
        super.postSerialize(result, src, gson);

        result.getAsJsonObject().remove("id");
        // data_emissao is formatted as stored, without the zero check or Recife conversion applied
        // to the two timestamps below.
        result.getAsJsonObject().addProperty("data_emissao", DTFormat.forJson(src.getDataEmissao()));
        // Epoch zero counts as unset and becomes the current time, so the JSON never carries the
        // epoch for inclusion.
        DateTime dataHora = src.getDataHoraInclusao().getMillis() == 0 ? DateTime.now() : src.getDataHoraInclusao();
        DateTime dataHoraRecife = new DateTime(dataHora.getMillis(), DateTimeZone.forID("America/Recife"));
        result.getAsJsonObject().addProperty("data_hora_inclusao", DTFormat.forJson(dataHoraRecife));
        DateTime ultimaAlteracao = src.getDataHoraUltimaAlteracao().getMillis() == 0 ? DateTime.now() : src.getDataHoraUltimaAlteracao();
        // Same instant, new zone: 15:00 UTC becomes 12:00 at -03:00, so the formatted text shows
        // Recife wall time.
        DateTime ultimaAlteracaoRecife = new DateTime(ultimaAlteracao.getMillis(), DateTimeZone.forID("America/Recife"));
        result.getAsJsonObject().addProperty("data_hora_ultima_alteracao", DTFormat.forJson(ultimaAlteracaoRecife));
    }
}
