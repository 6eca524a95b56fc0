/*
 * Holds one paint line as Gson fills it from JSON, with its code and description readable but not
 * settable; it is neither stored nor parcelled.
 */
package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A paint line of the tintometric API; no table.
 */
public class Linha {

    @SerializedName("codigoLinha")
    @Expose
    private int codigoLinha;

    @SerializedName("descricao")
    @Expose
    private String descricao;

    public int getCodigoLinha() {
        return codigoLinha;
    }

    public String getDescricao() {
        return descricao;
    }
}
