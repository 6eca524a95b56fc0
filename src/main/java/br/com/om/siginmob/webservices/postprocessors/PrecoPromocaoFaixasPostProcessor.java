/*
 * Completes a PrecoPromocaoFaixas after deserialization: the base class maps the company, then
 * data_inicial and data_final are parsed from yyyy-MM-dd text and stored as the start of each day
 * in the America/Recife zone.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PrecoPromocaoFaixasPostProcessor extends BaseEntityPostProcessor<PrecoPromocaoFaixas> {

    @Override
    public void postDeserialize(PrecoPromocaoFaixas result, JsonElement src, Gson gson) {

        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

        String dataInicial = json.get("data_inicial").getAsString();
        // Both keys must be present with string values; a missing key or JSON null throws before
        // either date is set.
        String dataFinal = json.get("data_final").getAsString();

        LocalDate localDataInicialLocalDate =  LocalDate.parse(dataInicial, dtf);
        LocalDate localDataFinalLocalDate =  LocalDate.parse(dataFinal, dtf);

        // The zone is fixed rather than taken from the device: on a day at offset -03:00, the
        // start of day is stored as 03:00 UTC.
        result.setDataInicial(localDataInicialLocalDate.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));
        result.setDataFinal(localDataFinalLocalDate.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));
    }
}
