/*
 * Maps a row of the PrecosPromocaoCondicaoLocal table, keyed by filial, list number, product and
 * start date, to a condicao and a codigoLocalPgto value. ORMLite uses the *_FIELD_NAME constants
 * as column names, and Gson fills the annotated fields from JSON. The object can also travel in a
 * Parcel. writeToParcel emits base-class data and then six fields, and the Parcel constructor must
 * consume them in that exact order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PrecosPromocaoCondicaoLocalDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * ORMLite uses PrecosPromocaoCondicaoLocalDAO for this table.
 */
@DatabaseTable(tableName = PrecosPromocaoCondicaoLocal.PRECOSPROMOCAOCONDICAOLOCAL_TABLE_NAME, daoClass = PrecosPromocaoCondicaoLocalDAO.class)
public class PrecosPromocaoCondicaoLocal extends BaseEntity {

    public static final String PRECOSPROMOCAOCONDICAOLOCAL_TABLE_NAME = "PrecosPromocaoCondicaoLocal";


    public static final String FILIAL_FIELD_NAME = "filial";
    @SerializedName("filial")
    @Expose
    @DatabaseField(canBeNull = false, columnName = FILIAL_FIELD_NAME)
    private int filial;

    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    @SerializedName("numero_da_lista")
    @Expose
    @DatabaseField(canBeNull = false, columnName = NUMERODALISTA_FIELD_NAME)
    private int numeroDaLista;

    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    /**
     * Unlike the other promotion entities, this NOT NULL column declares no default value.
     */
    @SerializedName("codigo_produto")
    @Expose
    @DatabaseField(canBeNull = false, columnName = CODIGOPRODUTO_FIELD_NAME)
    private String codigoProduto;

    public static final String DATAINICIAL_FIELD_NAME = "dataInicial";
    @DatabaseField(canBeNull = false, columnName = DATAINICIAL_FIELD_NAME)
    private DateTime dataInicial;

    public static final String CONDICAO_FIELD_NAME = "condicao";
    @SerializedName("condicao")
    @Expose
    @DatabaseField(canBeNull = false, columnName = CONDICAO_FIELD_NAME)
    private int condicao;

    public static final String CODIGOLOCALPGTO_FIELD_NAME = "codigoLocalPgto";
    /**
     * The JSON key codigo_local_pgto maps to the column codigoLocalPgto.
     */
    @SerializedName("codigo_local_pgto")
    @Expose
    @DatabaseField(canBeNull = false, columnName = CODIGOLOCALPGTO_FIELD_NAME)
    private int codigoLocalPgto;


    /**
     * ORMLite needs a no-argument constructor to instantiate rows.
     */
    public PrecosPromocaoCondicaoLocal() {
        super();
    }

    public PrecosPromocaoCondicaoLocal(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public int getNumeroDaLista() {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista) {
        this.numeroDaLista = numeroDaLista;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public DateTime getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(DateTime dataInicial) {
        this.dataInicial = dataInicial;
    }

    public int getCondicao() {
        return condicao;
    }

    public void setCondicao(int condicao) {
        this.condicao = condicao;
    }

    public int getCodigoLocalPgto() {
        return codigoLocalPgto;
    }

    public void setCodigoLocalPgto(int codigoLocalPgto) {
        this.codigoLocalPgto = codigoLocalPgto;
    }

    /**
     * Rebuilds the object in the same sequence writeToParcel uses, after the base class has read
     * its own data.
     */
    protected PrecosPromocaoCondicaoLocal(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.numeroDaLista = in.readInt();
        this.codigoProduto = in.readString();
        // -1 stands for a null date, and any negative value comes back as null. This lets the
        // Parcel carry a null that the NOT NULL column would reject on save.
        Long expiresOnMillis = in.readLong();
        this.dataInicial = (expiresOnMillis >= 0) ? new DateTime(expiresOnMillis) : null;
        this.condicao = in.readInt();
        this.codigoLocalPgto = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class state goes first so that super(in) in the Parcel constructor reads it
        // before these fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeInt(this.numeroDaLista);
        dest.writeString(this.codigoProduto);
        dest.writeLong(dataInicial != null ? dataInicial.getMillis() : -1);
        dest.writeInt(this.condicao);
        dest.writeInt(this.codigoLocalPgto);
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<PrecosPromocaoCondicaoLocal> CREATOR = new Parcelable.Creator<PrecosPromocaoCondicaoLocal>() {
        public PrecosPromocaoCondicaoLocal createFromParcel(Parcel in) {
            return new PrecosPromocaoCondicaoLocal(in);
        }

        public PrecosPromocaoCondicaoLocal[] newArray(int size) {
            return new PrecosPromocaoCondicaoLocal[size];
        }
    };



}
