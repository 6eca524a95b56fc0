/*
 * Maps one holiday row, just a date string on top of the BaseEntity fields, between ORMLite
 * storage, Gson and an Android Parcel.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.FeriadoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table Feriado: the company's holidays. The date is kept as the text the server sends.
 */
@DatabaseTable(tableName = Feriado.FERIADO_TABLE_NAME, daoClass = FeriadoDAO.class)
public class Feriado extends BaseEntity {

    private static final long serialVersionUID = 0L;
    public static final String FERIADO_TABLE_NAME = "Feriado";
    public static final String DATA_FIELD_NAME = "data";

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<Feriado> CREATOR = new Parcelable.Creator<Feriado>() {
        @Override
        public Feriado createFromParcel(Parcel in) {
            return new Feriado(in);
        }

        @Override
        public Feriado[] newArray(int size) {
            return new Feriado[size];
        }
    };

    /**
     * Stored as the received text, so comparisons are textual unless the caller parses it; the
     * declared default is the empty string.
     */
    @SerializedName("data")
    @Expose
    @DatabaseField(columnName = DATA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String data;

    public Feriado() {
        super();
    }

    public Feriado(Empresa empresa) {
        super(empresa);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Reads the base fields first, then data, in the order writeToParcel wrote them.
     */
    protected Feriado(Parcel in) {
        super(in);
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then data, matching the constructor's reads.
        super.writeToParcel(dest, flags);
        dest.writeString(data);
    }
}
