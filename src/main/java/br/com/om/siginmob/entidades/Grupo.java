package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A colour group of a paint line in the tintometric API; no table.
 */
public class Grupo {

    @SerializedName("codigoGrupo")
    @Expose
    private int codigoGrupo;

    @SerializedName("descricao")
    @Expose
    private String descricao;

    public int getCodigoGrupo() {
        return codigoGrupo;
    }

    public String getDescricao() {
        return descricao;
    }
}
