/*
 * Holds one row of the Promocoes table: filial, codigo_promocao, descricao, corPromocao and the
 * naoPermiteDesconto flag. The same fields reach three formats that have to agree: ORMLite columns
 * named by the constants below, JSON keys set by @SerializedName for Gson, and an Android Parcel.
 * Both parcel methods hand the inherited part to BaseEntity first and then handle the five fields
 * in declaration order. A field added to one parcel method has to be added to the other at the
 * same position.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PromocaoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The daoClass setting makes ORMLite build PromocaoDAO when a DAO for this class is created.
 */
@DatabaseTable(tableName = Promocao.PROMOCAO_TABLE_NAME, daoClass = PromocaoDAO.class)
public class Promocao extends BaseEntity {

    /**
     * These constants are public so query code can name columns without string literals; changing
     * a value changes the column name ORMLite expects in the schema.
     */
    public static final String PROMOCAO_TABLE_NAME = "Promocoes";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOPROMOCAO_FIELD_NAME = "codigoPromocao";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String CORPROMOCAO_FIELD_NAME = "cor_promocao";
    public static final String NAOPERMITEDESCONTO_FIELD_NAME = "naoPermiteDesconto";

    private static final long serialVersionUID = 0;

    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    private int filial;

    @Expose
    @DatabaseField(columnName = CODIGOPROMOCAO_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_promocao")
    private int codigo_promocao;

    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false)
    @SerializedName("descricao")
    private String descricao;

    @Expose
    @DatabaseField(columnName = CORPROMOCAO_FIELD_NAME, canBeNull = false)
    @SerializedName("cor_promocao")
    private String corPromocao;

    /**
     * The default of true belongs to the column at table creation; a Promocao built in Java still
     * starts with the primitive false until it is set or loaded.
     */
    @Expose
    @DatabaseField(columnName = NAOPERMITEDESCONTO_FIELD_NAME, canBeNull = false, defaultValue = "true")
    @SerializedName("nao_permite_desconto")
    private boolean naoPermiteDesconto;


    public Promocao() {
        super();
    }

    public Promocao(Empresa empresa) {
        super(empresa);
    }


    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public int getCodigo_promocao() {
        return codigo_promocao;
    }

    public void setCodigo_promocao(int codigo_promocao) {
        this.codigo_promocao = codigo_promocao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCorPromocao() {
        return corPromocao;
    }

    public void setCorPromocao(String corPromocao) {
        this.corPromocao = corPromocao;
    }

    public boolean isNaoPermiteDesconto() {
        return naoPermiteDesconto;
    }

    public void setNaoPermiteDesconto(boolean naoPermiteDesconto) {
        this.naoPermiteDesconto = naoPermiteDesconto;
    }

    //region Parcelable implementation

    protected Promocao(Parcel in) {
        // The inherited fields are read first because writeToParcel writes them first.
        super(in);

        this.filial = in.readInt();
        this.codigo_promocao = in.readInt();
        this.descricao = in.readString();
        this.corPromocao = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.naoPermiteDesconto = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.filial);
        dest.writeInt(this.codigo_promocao);
        dest.writeString(this.descricao);
        dest.writeString(this.corPromocao);
        dest.writeByte((byte) (this.naoPermiteDesconto ? 1 : 0));


    }

    /**
     * Android calls CREATOR to rebuild instances and arrays from a Parcel; createFromParcel just
     * calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Promocao> CREATOR = new Parcelable.Creator<Promocao>() {
        @Override
        public Promocao createFromParcel(Parcel source) {
            return new Promocao(source);
        }

        @Override
        public Promocao[] newArray(int size) {
            return new Promocao[size];
        }
    };

    //endregion
}
