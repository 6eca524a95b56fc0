/*
 * Completes a TituloFinanceiro after deserialization: the company is mapped first, then the
 * emission, due and payment dates are parsed from yyyy-MM-dd text into DateTimes at midnight in
 * the JVM default zone.
 */
package br.com.om.siginmob.webservices.postprocessors;

import br.com.om.siginmob.entidades.TituloFinanceiro;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TituloFinanceiroPostProcessor extends BaseEntityPostProcessor<TituloFinanceiro> {

    @Override
    public void postDeserialize(TituloFinanceiro result, JsonElement src, Gson gson) {

        super.postDeserialize(result, src, gson);

        JsonObject json = src.getAsJsonObject();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        String dataEmissao = json.get("data_emissao").getAsString();
        // data_emissao and data_vencimento are required; a missing key or JSON null throws before
        // any date is set.
        String dataVencimento = json.get("data_vencimento").getAsString();
        String dataPagamento = null;

        // data_pagamento may be JSON null, but the key must exist, since get returning null would
        // make isJsonNull throw.
        if( !json.get("data_pagamento").isJsonNull()) {
            dataPagamento = json.get("data_pagamento").getAsString();
        }

        result.setDataEmissao(LocalDate.parse(dataEmissao, dtf).toDateTimeAtStartOfDay());
        result.setDataVencimento(LocalDate.parse(dataVencimento, dtf).toDateTimeAtStartOfDay());

        if (dataPagamento != null) {
            result.setDataPagamento(LocalDate.parse(dataPagamento, dtf).toDateTimeAtStartOfDay());
        } else {
            // The explicit null makes sure no payment date is left on the entity when the JSON has
            // none.
            result.setDataPagamento(null);
        }
    }

}
