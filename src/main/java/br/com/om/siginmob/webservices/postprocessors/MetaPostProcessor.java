/*
 * Completes a Meta after deserialization: after the base company mapping, data_inicial and
 * data_final are read as yyyy-MM-dd text and stored as DateTimes at the start of each day in the
 * America/Recife zone.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MetaPostProcessor extends BaseEntityPostProcessor<Meta> {

    @Override
    public void postDeserialize(Meta result, JsonElement src, Gson gson) {
        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        // The formatter only reads the calendar day; the zone is applied afterwards, so the stored
        // instants do not depend on the device's default zone.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

        String dataInicial = json.get("data_inicial").getAsString();
        String dataFinal = json.get("data_final").getAsString();

        LocalDate localDataInicial =  LocalDate.parse(dataInicial, dtf);
        LocalDate localDataFinal   =  LocalDate.parse(dataFinal, dtf);

        // Start of day follows America/Recife rules: on a day at offset -03:00, the stored instant
        // is 03:00 UTC of that date.
        result.setDataInicial(localDataInicial.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));
        result.setDataFinal(localDataFinal.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));
    }

}
