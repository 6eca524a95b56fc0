package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of colour references from the tintometric API.
 */
public class ReferenciaResponse {

    @SerializedName(value = "results", alternate = {"data"})
    @Expose
    private List<Referencia> results;

    public List<Referencia> getResults() {
        return results;
    }
}
