/*
 * Holds a filial number, a percentage limit (atePercentual) and an icon string, persisted by
 * ORMLite in the Margem table and filled from JSON through the Gson names. As a Parcelable it
 * rebuilds itself in the same order that writeToParcel writes: the BaseEntity data, then filial,
 * the percentage and the icon.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.MargemDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = MargemDAO.class, tableName = Margem.MARGEM_TABLE_NAME)
public class Margem extends BaseEntity {

    public static final String MARGEM_TABLE_NAME = "Margem";

    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String ATEPERCENTUAL_FIELD_NAME = "atePercentual";
    public static final String ICONE_FIELD_NAME = "icone";

    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    /**
     * A non-null double with a column default of 0. The Parcel carries it as a full double, so
     * transfer loses no precision.
     */
    @Expose
    @SerializedName("ate_percentual")
    @DatabaseField(columnName = ATEPERCENTUAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double atePercentual;

    /**
     * The icon is kept as plain text and defaults to empty in the column.
     */
    @Expose
    @SerializedName("icone")
    @DatabaseField(columnName = ICONE_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String icone;

    /**
     * ORMLite requires a no-argument constructor to create instances when it loads rows.
     */
    public Margem() {

    }

    public Margem(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public double getAtePercentual() {
        return atePercentual;
    }

    public void setAtePercentual(double atePercentual) {
        this.atePercentual = atePercentual;
    }

    public String getIcone() {
        return icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<Margem> CREATOR = new Parcelable.Creator<Margem>() {
        @Override
        public Margem createFromParcel(Parcel source) {
            return new Margem(source);
        }

        @Override
        public Margem[] newArray(int size) {
            return new Margem[size];
        }
    };

    /**
     * Reads an int, a double and a string, in the same sequence that writeToParcel writes them
     * after the superclass data.
     */
    protected Margem(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.atePercentual = in.readDouble();
        this.icone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeDouble(this.atePercentual);
        dest.writeString(this.icone);
    }
}
