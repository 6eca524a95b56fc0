/*
 * Pairs a code with a description. ORMLite stores it in table Potenciais, it loads from JSON keys
 * codigo_potencial and descricao, and Android sends it between components as a Parcelable holding
 * the base fields followed by one int and one string.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PotencialDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PotencialDAO.class, tableName = Potencial.POTENCIAL_TABLE_NAME)
public class Potencial extends BaseEntity {

    public static final String POTENCIAL_TABLE_NAME = "Potenciais";
    public static final String CODIGOPOTENCIAL_FIELD_NAME = "codigoPotencial";
    public static final String DESCRICAOPOTENCIAL_FIELD_NAME = "descricao";

    @Expose
    @SerializedName(value = "codigo_potencial")
    @DatabaseField(columnName = CODIGOPOTENCIAL_FIELD_NAME, canBeNull = false)
    private int codigoPotencial;

    /**
     * The column name descricao comes from DESCRICAOPOTENCIAL_FIELD_NAME. The column rejects null
     * and has no default, so inserting a row with a null descricao fails the column constraint.
     */
    @Expose
    @SerializedName(value = "descricao")
    @DatabaseField(columnName = DESCRICAOPOTENCIAL_FIELD_NAME, canBeNull = false)
    private String descricao;

    public static final Parcelable.Creator<Potencial> CREATOR = new Parcelable.Creator<Potencial>() {
        @Override
        public Potencial createFromParcel(Parcel in) {
            return new Potencial(in);
        }

        @Override
        public Potencial[] newArray(int size) {
            return new Potencial[size];
        }
    };

    public Potencial() {
    }

    /**
     * Hands the Empresa to BaseEntity. Both fields of this class keep 0 and null until they are
     * set.
     */
    public Potencial (Empresa empresa) {
        super(empresa);
    }

    public int getCodigoPotencial() {
        return codigoPotencial;
    }

    public void setCodigoPotencial(int codigoPotencial) {
        this.codigoPotencial = codigoPotencial;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Reads the base fields first, then codigoPotencial and descricao, mirroring writeToParcel.
     */
    protected Potencial(Parcel in) {
        super(in);
        codigoPotencial = in.readInt();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoPotencial);
        dest.writeString(descricao);
    }

}
