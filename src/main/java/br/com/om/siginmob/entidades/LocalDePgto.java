/*
 * Holds a payment-location record, made of a numeric code and a description, that ORMLite stores
 * in the LocaisDePgto table and Gson reads under snake-case keys. As a Parcelable, it is written
 * and read back in one fixed order, with the BaseEntity data first through super and then the code
 * and the description.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.LocalDePgtoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = LocalDePgtoDAO.class, tableName = LocalDePgto.LOCALDEPGTO_TABLE_NAME)
public class LocalDePgto extends BaseEntity {

    /**
     * The table name differs from the class name, so queries have to use this constant and not the
     * class name.
     */
    public static final String LOCALDEPGTO_TABLE_NAME = "LocaisDePgto";

    public static final String CODIGOLOCALPGTO_FIELD_NAME = "codigoLocalPgto";
    public static final String DESCRICAO_FIELD_NAME = "descricao";

    private static final long serialVersionUID = 0;

    @Expose
    @SerializedName("codigo_local_pgto")
    @DatabaseField(columnName = CODIGOLOCALPGTO_FIELD_NAME, canBeNull = false)
    private int codigoLocalPgto;

    /**
     * A non-null column that defaults to an empty string.
     */
    @Expose
    @SerializedName("descricao")
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String descricao;

    public LocalDePgto() {
    }

    public LocalDePgto(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoLocalPgto() {
        return codigoLocalPgto;
    }

    public void setCodigoLocalPgto(int codigoLocalPgto) {
        this.codigoLocalPgto = codigoLocalPgto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<LocalDePgto> CREATOR = new Parcelable.Creator<LocalDePgto>() {
        @Override
        public LocalDePgto createFromParcel(Parcel source) {
            return new LocalDePgto(source);
        }

        @Override
        public LocalDePgto[] newArray(int size) {
            return new LocalDePgto[size];
        }
    };

    /**
     * Reads the base fields first, then the code and the description, mirroring writeToParcel. A
     * new field has to be added at the same position in both methods.
     */
    protected LocalDePgto(Parcel in) {
        super(in);
        this.codigoLocalPgto = in.readInt();
        this.descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.codigoLocalPgto);
        dest.writeString(this.descricao);
    }
}
