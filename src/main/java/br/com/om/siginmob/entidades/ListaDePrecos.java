/*
 * Maps one price list record to an ORMLite table, reads it from JSON under snake-case keys, and
 * lets it move between Android components as a Parcelable. Each stored column is declared
 * non-null: the description defaults to an empty string and the per-package flag defaults to "0",
 * which is false. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, after the BaseEntity part that super reads and writes.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ListaDePrecosDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = ListaDePrecosDAO.class, tableName = ListaDePrecos.LISTADEPRECOS_TABLE_NAME)
public class ListaDePrecos extends BaseEntity {

    public static final String LISTADEPRECOS_TABLE_NAME = "ListaDePrecos";

    /**
     * Column names are kept as constants so that query code uses the same strings as the
     * annotations below.
     */
    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String PRECODIGITADOPORPACOTE_FIELD_NAME = "precoDigitadoPorPacote";

    private static final long serialVersionUID = 0;

    @Expose
    @SerializedName("numero_da_lista")
    @DatabaseField(columnName = NUMERODALISTA_FIELD_NAME, canBeNull = false)
    private int numeroDaLista;

    @Expose
    @SerializedName("descricao")
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String descricao;

    /**
     * A boolean column whose default "0" maps to false.
     */
    @Expose
    @SerializedName("preco_digitado_por_pacote")
    @DatabaseField(columnName = PRECODIGITADOPORPACOTE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private boolean precoDigitadoPorPacote;

    public ListaDePrecos() {
    }

    /**
     * Builds a list tied to the given Empresa through the BaseEntity constructor.
     */
    public ListaDePrecos(Empresa empresa) {
        super(empresa);
    }

    public int getNumeroDaLista() {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista) {
        this.numeroDaLista = numeroDaLista;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public boolean isPrecoDigitadoPorPacote() {
        return precoDigitadoPorPacote;
    }

    public void setPrecoDigitadoPorPacote(boolean precoDigitadoPorPacote) {
        this.precoDigitadoPorPacote = precoDigitadoPorPacote;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<ListaDePrecos> CREATOR = new Parcelable.Creator<ListaDePrecos>() {
        @Override
        public ListaDePrecos createFromParcel(Parcel source) {
            return new ListaDePrecos(source);
        }

        @Override
        public ListaDePrecos[] newArray(int size) {
            return new ListaDePrecos[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: the base fields, then the number, the
     * description and the flag byte.
     */
    protected ListaDePrecos(Parcel in) {
        super(in);
        this.numeroDaLista = in.readInt();
        this.descricao = in.readString();
        // Any nonzero byte is read as true, and writeToParcel only ever emits 1 or 0.
        this.precoDigitadoPorPacote = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.numeroDaLista);
        dest.writeString(this.descricao);
        // Encodes the flag as one byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        dest.writeByte(this.precoDigitadoPorPacote ? (byte) 1 : (byte) 0);
    }
}
