package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A paint maker of the tintometric API; no table. Its JSON keys are camelCase like the other
 * tintometric types. pesquisa is the colour search typed on the device, sent with the reference
 * pages.
 */
public class Fabricante extends BaseEntity {

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Fabricante> CREATOR = new Parcelable.Creator<Fabricante>() {
        @Override
        public Fabricante createFromParcel(Parcel in) {
            return new Fabricante(in);
        }

        @Override
        public Fabricante[] newArray(int size) {
            return new Fabricante[size];
        }
    };

    @SerializedName("codigoDaPessoa")
    @Expose
    private int codigoDaPessoa;

    @SerializedName("versao")
    @Expose
    private String versao;

    private String pesquisa;

    public Fabricante() {
        super();
    }

    public int getCodigoDaPessoa() {
        return codigoDaPessoa;
    }

    public String getVersao() {
        return versao;
    }

    public String getPesquisa() {
        return pesquisa;
    }

    public void setPesquisa(String pesquisa) {
        this.pesquisa = pesquisa;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order.
     */
    protected Fabricante(Parcel in) {
        super(in);
        codigoDaPessoa = in.readInt();
        versao = in.readString();
        pesquisa = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoDaPessoa);
        dest.writeString(versao);
        dest.writeString(pesquisa);
    }
}
