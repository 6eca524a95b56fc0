/*
 * Completes a Cota after deserialization by running the base company mapping, then turning its
 * yyyy-MM-dd data string into a DateTime.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.Cota;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CotaPostProcessor  extends BaseEntityPostProcessor<Cota> {
    @Override
    public void postDeserialize(Cota result, JsonElement src, Gson gson) {
        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");

        String data = json.get("data").getAsString();
        LocalDate localdata = LocalDate.parse(data, dtf);
        // No zone is passed, so the day starts at midnight in the JVM default zone, and the same
        // text maps to different instants under different default zones.
        result.setData(localdata.toDateTimeAtStartOfDay());
    }
}
