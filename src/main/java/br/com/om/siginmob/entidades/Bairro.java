/*
 * Maps a record of an integer code and a description to the Bairros table through ORMLite, filled
 * from the JSON keys codigo_bairro and descricao. It is parcelled as the BaseEntity fields
 * followed by codigoBairro and then descricao.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.BairroDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Bairro.BAIRRO_TABLE_NAME, daoClass = BairroDAO.class)
public class Bairro extends BaseEntity {

    private static final long serialVersionUID = 0L;
    public static final String CODIGOBAIRRO_FIELD_NAME = "codigoBairro";
    public static final String BAIRRO_TABLE_NAME = "Bairros";
    public static final String DESCRICAO_FIELD_NAME = "descricao";

    public static final Parcelable.Creator<Bairro> CREATOR = new Parcelable.Creator<Bairro>() {
        @Override
        public Bairro createFromParcel(Parcel in) {
            return new Bairro(in);
        }

        @Override
        public Bairro[] newArray(int size) { return new Bairro[size]; }
    };

    @DatabaseField(columnName = CODIGOBAIRRO_FIELD_NAME, canBeNull = false )
    @SerializedName("codigo_bairro")
    @Expose
    private int codigoBairro;

    /**
     * defaultValue gives this NOT NULL column an empty-string default in the table definition,
     * unlike the description column in Atividade, which has none.
     */
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME,defaultValue= "", canBeNull = false)
    @SerializedName("descricao")
    @Expose
    private String descricao;

/**
 * Needed by ORMLite to build rows it loads; the resulting object has no empresa until one is set.
 */
public Bairro() { super(); }

    public Bairro(Empresa empresa) { super(empresa); }

    public int getCodigoBairro() { return codigoBairro; }

    public void setCodigoBairro(int codigoBairro) { this.codigoBairro = codigoBairro; }

    public String getDescricao() { return descricao; }

    public void setDescricao(String descricao) { this.descricao = descricao; }


    /**
     * super(in) consumes the base fields first, so these two reads line up with the two writes in
     * writeToParcel.
     */
    protected Bairro(Parcel in) {
        super(in);
        codigoBairro = in.readInt();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
         dest.writeInt(codigoBairro);
         dest.writeString(descricao);
    }
}
