/*
 * Completes a PrecosPromocaoCondicaoLocal after deserialization: the company is mapped by the base
 * class, then only data_inicial is parsed from yyyy-MM-dd text and stored as the start of that day
 * in America/Recife.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PrecosPromocaoCondicaoLocalPostProcessor extends BaseEntityPostProcessor<PrecosPromocaoCondicaoLocal> {

    @Override
    public void postDeserialize(PrecosPromocaoCondicaoLocal result, JsonElement src, Gson gson) {

        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

        // data_inicial is the only date read here; it must exist as a string, or the call throws.
        String dataInicial = json.get("data_inicial").getAsString();

        LocalDate localDataInicial =  LocalDate.parse(dataInicial, dtf);

        // Midnight is taken in America/Recife, so at offset -03:00 the stored instant is 03:00 UTC
        // of that day.
        result.setDataInicial(localDataInicial.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));
    }

}
