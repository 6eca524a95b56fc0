/*
 * Describes one carrier-per-city link row: a filial, a city code, a carrier code and two flags.
 * Gson fills the fields from the snake_case keys in @SerializedName. ORMLite stores them under the
 * *_FIELD_NAME column names. Android passes the row between components through writeToParcel and
 * the Parcel constructor, which must handle the fields in the same order after BaseEntity's own
 * part. CREATOR is the hook Android calls to rebuild instances and arrays from a Parcel.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TransportadoraCidadeDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The daoClass attribute makes ORMLite create TransportadoraCidadeDAO for this table, so DAO
 * lookups for this entity return that type.
 */
@DatabaseTable(tableName = TransportadoraCidade.TRANSPORTADORA_TABLE_NAME, daoClass = TransportadoraCidadeDAO.class)
public class TransportadoraCidade extends BaseEntity {


    public static final String TRANSPORTADORA_TABLE_NAME = "TransportadoraCidade";


    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String CODIGOTRANSPORTADORA_FIELD_NAME = "codigoTransportadora";
    public static final String PREFERENCIAL_FIELD_NAME = "preferencial";
    public static final String LANCARCOMDESCONTO_FIELD_NAME = "lancarComoDesconto";

    private static final long serialVersionUID = 0L;

    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @Expose
    @SerializedName("codigo_cidade")
    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false)
    private int codigoCidade;

    @Expose
    @SerializedName("codigo_transportadora")
    @DatabaseField(columnName = CODIGOTRANSPORTADORA_FIELD_NAME, canBeNull = false)
    private int codigoTransportadora;

    /**
     * Boxed Boolean, but the column is NOT NULL, and writeToParcel unboxes it, so it must be set
     * before the row is saved or parcelled.
     */
    @Expose
    @SerializedName("preferencial")
    @DatabaseField(columnName = PREFERENCIAL_FIELD_NAME, canBeNull = false)
    private Boolean preferencial;

    @Expose
    @SerializedName("lancar_como_desconto")
    @DatabaseField(columnName = LANCARCOMDESCONTO_FIELD_NAME, canBeNull = false)
    private Boolean lancarComoDesconto;



    /**
     * ORMLite builds rows read from the table through this no-argument constructor before it sets
     * the fields.
     */
    public TransportadoraCidade() {
    }


    /**
     * Hands the company to BaseEntity, which keeps whatever company-level state it defines.
     */
    public TransportadoraCidade(Empresa empresa) {
        super(empresa);
    }


    public int getFilial() {
        return filial;
    }


    public void setFilial(int filial) {
        this.filial = filial;
    }


    public int getCodigoCidade() {
        return codigoCidade;
    }


    public void setCodigoCidade(int codigoCidade) {
        this.codigoCidade = codigoCidade;
    }


    public int getCodigoTransportadora() {
        return codigoTransportadora;
    }


    public void setCodigoTransportadora(int codigoTransportadora) {
        this.codigoTransportadora = codigoTransportadora;
    }


    public Boolean getPreferencial() {
        return preferencial;
    }


    public void setPreferencial(Boolean preferencial) {
        this.preferencial = preferencial;
    }


    public Boolean getLancarComoDesconto() {
        return lancarComoDesconto;
    }


    public void setLancarComoDesconto(Boolean lancarComoDesconto) {
        this.lancarComoDesconto = lancarComoDesconto;
    }


    public static final Parcelable.Creator<TransportadoraCidade> CREATOR = new Parcelable.Creator<TransportadoraCidade>() {

        @Override
        public TransportadoraCidade createFromParcel(Parcel source) {
            return new TransportadoraCidade(source);
        }


        @Override
        public TransportadoraCidade[] newArray(int size) {
            return new TransportadoraCidade[size];
        }

    };


    /**
     * Reads BaseEntity's part first, then the fields in exactly the order writeToParcel wrote
     * them; any shift would assign one field's bytes to another.
     */
    protected TransportadoraCidade(Parcel in) {
        super(in);
        filial = in.readInt();
        codigoCidade = in.readInt();
        codigoTransportadora = in.readInt();
        // Each flag comes back as a byte, and any nonzero value means true, so after a round trip
        // the flags are always true or false, never null.
        this.preferencial = in.readByte() != 0;
        this.lancarComoDesconto = in.readByte() != 0;
    }


    /**
     * The layout is the BaseEntity part, then three ints, then two bytes; the Parcel constructor
     * depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(codigoCidade);
        dest.writeInt(codigoTransportadora);
        // Each flag is encoded as 1 for true and 0 for false; the ternary unboxes the Boolean, so
        // a null flag throws NullPointerException here.
        dest.writeByte((byte) (preferencial ? 1 : 0));
        dest.writeByte((byte) (lancarComoDesconto ? 1 : 0));
    }

}
