/*
 * Maps one city for ORMLite storage and Gson parsing, and lets it travel between Android
 * components as a Parcelable. The company link and other shared data come from BaseEntity, whose
 * parcel data is written and read before this class's three fields.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CidadeDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table Cidades. Other rows point at a city by its codigoCidade within the same company.
 */
@DatabaseTable(tableName = Cidade.CIDADE_TABLE_NAME, daoClass = CidadeDAO.class)
public class Cidade extends BaseEntity {

    private static final long serialVersionUID = 0L;
    public static final String CIDADE_TABLE_NAME = "Cidades";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String UF_FIELD_NAME = "uf";

    /**
     * Android rebuilds cities from a parcel through this creator, and each one goes through the
     * Parcel constructor, so that constructor's read order decides whether values land in the
     * right fields.
     */
    public static final Parcelable.Creator<Cidade> CREATOR = new Parcelable.Creator<Cidade>() {
        @Override
        public Cidade createFromParcel(Parcel in) {
            return new Cidade(in);
        }

        @Override
        public Cidade[] newArray(int size) {
            return new Cidade[size];
        }
    };

    /**
     * Filled from the JSON key codigo_cidade; as a primitive it stays 0 when the key is absent.
     */
    @SerializedName("codigo_cidade")
    @Expose
    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false)
    private int codigoCidade;

    /**
     * The field has no initializer, so a new Cidade holds null here until it is parsed or loaded;
     * the "" default belongs to the column.
     */
    @SerializedName("descricao")
    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String descricao;

    @SerializedName("uf")
    @Expose
    @DatabaseField(columnName = UF_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String uf;

    public Cidade() {
        super();
    }

    public Cidade(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoCidade() {
        return codigoCidade;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUf() {
        return uf;
    }

    /**
     * This must mirror writeToParcel: the base fields, then codigoCidade, descricao and uf.
     */
    protected Cidade(Parcel in) {
        super(in);
        codigoCidade = in.readInt();
        descricao = in.readString();
        uf = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoCidade);
        dest.writeString(descricao);
        dest.writeString(uf);
    }
}
