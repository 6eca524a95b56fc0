/*
 * Plain holder for two string codes, with no table mapping or parcel support. Only codigoBase
 * carries Gson annotations, read from the JSON key codigoBase.
 */
package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Base {

    @SerializedName("codigoBase")
    @Expose
    private String codigoBase;

    private String codigoProdutoBase;

    public String getCodigoBase() {
        return codigoBase;
    }

    public void setCodigoBase(String codigoBase) {
        this.codigoBase = codigoBase;
    }

    public String getCodigoProdutoBase() {
        return codigoProdutoBase;
    }

    public void setCodigoProdutoBase(String codigoProdutoBase) {
        this.codigoProdutoBase = codigoProdutoBase;
    }
}
