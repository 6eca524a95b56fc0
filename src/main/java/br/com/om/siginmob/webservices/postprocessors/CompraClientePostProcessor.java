/*
 * Completes a CompraCliente after deserialization: the base class maps the company, then the
 * emission date string is parsed and stored as a DateTime.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.CompraCliente;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CompraClientePostProcessor extends BaseEntityPostProcessor<CompraCliente> {

    @Override
    public void postDeserialize(CompraCliente result, JsonElement src, Gson gson) {

    	super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        // data_emissao must be present and non-null; a missing key makes get return null, and JSON
        // null makes getAsString throw UnsupportedOperationException.
        String dataEmissao = json.get("data_emissao").getAsString();

        // No zone is given, so the parsed day becomes midnight in the JVM default zone.
        result.setDataEmissao(LocalDate.parse(dataEmissao, dtf).toDateTimeAtStartOfDay());
    }
}
