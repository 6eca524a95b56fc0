/*
 * Carries tabela and quantidadeRegistro as Gson-exposed JSON fields and as Parcelable data. It has
 * no ORMLite table annotation, so unlike the other entities here it is not mapped to a local
 * table. Both parcel methods let BaseEntity handle its part first and then take tabela before
 * quantidadeRegistro, and the two orders must stay equal.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SincronizacaoTabela extends BaseEntity {

    private static final long serialVersionUID = 0;

    @Expose
    @SerializedName("tabela")
    private String tabela;

    @Expose
    @SerializedName("quantidade_registro")
    private int quantidadeRegistro;

    public SincronizacaoTabela() {
        super();
    }

    public SincronizacaoTabela(Empresa empresa) {
        super(empresa);
    }

    public String getTabela() {
        return tabela;
    }

    public void setTabela(String tabela) {
        this.tabela = tabela;
    }

    public int getQuantidadeRegistro() {
        return quantidadeRegistro;
    }

    public void setQuantidadeRegistro(int quantidadeRegistro) {
        this.quantidadeRegistro = quantidadeRegistro;
    }

    //region Parcelable implementation

    protected SincronizacaoTabela(Parcel in) {
        super(in);
        // This reads in exactly the order writeToParcel writes: inherited data, then the string,
        // then the int.
        this.tabela = in.readString();
        this.quantidadeRegistro = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tabela);
        dest.writeInt(this.quantidadeRegistro);
    }


    public static final Parcelable.Creator<SincronizacaoTabela> CREATOR = new Parcelable.Creator<SincronizacaoTabela>() {
        @Override
        public SincronizacaoTabela createFromParcel(Parcel in) {
            return new SincronizacaoTabela(in);
        }

        @Override
        public SincronizacaoTabela[] newArray(int size) {
            return new SincronizacaoTabela[size];
        }
    };

    //endregion
}
