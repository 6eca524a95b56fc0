/*
 * Completes a Mensagem after deserialization: the company is mapped first, then both validity
 * bounds, data_inicio and data_fim, are parsed from yyyy-MM-dd text.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Mensagem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MensagemPostProcessor extends BaseEntityPostProcessor<Mensagem> {

    @Override
    public void postDeserialize(Mensagem result, JsonElement src, Gson gson) {
        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

        String dataInicio = json.get("data_inicio").getAsString();
        String dataFim = json.get("data_fim").getAsString();

        result.setDataInicio(LocalDate.parse(dataInicio, dtf).toDateTimeAtStartOfDay());
        // Both keys are required, and each bound becomes midnight in the JVM default zone, so
        // data_fim marks the start of its day, not its end.
        result.setDataFim(LocalDate.parse(dataFim, dtf).toDateTimeAtStartOfDay());
    }

}
