package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A colour reference of the tintometric API, read a page at a time; no table. codigoRgb is the
 * colour as six hex digits, e.g. "FF0000".
 */
public class Referencia {

    @SerializedName("referencia")
    @Expose
    private String referencia;

    @SerializedName("codigoRgb")
    @Expose
    private String codigoRgb;

    @SerializedName("observacao")
    @Expose
    private String observacao;

    @SerializedName("grupo")
    @Expose
    private String grupo;

    public String getReferencia() {
        return referencia;
    }

    public String getCodigoRgb() {
        return codigoRgb;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getGrupo() {
        return grupo;
    }
}
