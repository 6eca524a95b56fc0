/*
 * Holds one freight price-table row for a filial, city and carrier. It stores a value limit
 * (ateValor), a freight percentage, a minimum freight, a who-pays string and delivery information
 * text. Gson maps JSON keys onto the annotated fields, and ORMLite persists them through
 * TransportadoraTabelaPrecoDAO. valorFreteCalculado is a working value set only through its
 * setter: it has no @DatabaseField or @Expose, yet it does travel through the Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order after BaseEntity's part,
 * because Parcel data has no field names.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TransportadoraTabelaPrecoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The daoClass attribute ties the table to TransportadoraTabelaPrecoDAO, so ORMLite's DAO lookup
 * for this entity yields that class.
 */
@DatabaseTable(tableName = TransportadoraTabelaPreco.TRANSPORTADORA_TABLE_NAME, daoClass = TransportadoraTabelaPrecoDAO.class)
public class TransportadoraTabelaPreco extends BaseEntity {


    public static final String TRANSPORTADORA_TABLE_NAME = "TransportadoraTabelaPreco";


    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String CODIGOTRANSPORTADORA_FIELD_NAME = "codigoTransportadora";
    public static final String ATEVALOR_FIELD_NAME = "ateValor";
    public static final String PERCENTUALFRETE_FIELD_NAME = "percentualFrete";
    public static final String FRETEMINIMO_FIELD_NAME = "freteMinimo";
    public static final String FRETEPORCONTA_FIELD_NAME = "fretePorConta";
    public static final String INFORMACOESENTREGA_FIELD_NAME = "informacoesEntrega";
    /**
     * No annotation in this class uses this name, because valorFreteCalculado is not mapped to a
     * column.
     */
    public static final String VALORFRETECALCULADO_NP_FIELD_NAME = "valorFreteCalculado";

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
     * Primitive doubles default to 0.0 on a fresh instance, so an unset amount is saved as zero
     * rather than being rejected by the NOT NULL constraint.
     */
    @Expose
    @SerializedName("ate_valor")
    @DatabaseField(columnName = ATEVALOR_FIELD_NAME, canBeNull = false)
    private double ateValor;

    @Expose
    @SerializedName("percentual_frete")
    @DatabaseField(columnName = PERCENTUALFRETE_FIELD_NAME, canBeNull = false)
    private double percentualFrete;

    @Expose
    @SerializedName("frete_minimo")
    @DatabaseField(columnName = FRETEMINIMO_FIELD_NAME, canBeNull = false)
    private double freteMinimo;

    /**
     * A String column declared NOT NULL with no default, so it must be set before insert or the
     * database rejects the row.
     */
    @Expose
    @SerializedName("frete_por_conta")
    @DatabaseField(columnName = FRETEPORCONTA_FIELD_NAME, canBeNull = false)
    private String fretePorConta;

    /**
     * Unlike fretePorConta, this column also carries an empty-string default in the table
     * definition ORMLite generates.
     */
    @Expose
    @SerializedName("informacoes_entrega")
    @DatabaseField(columnName = INFORMACOESENTREGA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String informacoesEntrega;

    /**
     * Not persisted and not exposed to Gson; it is set through setValorFreteCalculado and survives
     * only within the app and across Parcel round trips.
     */
    private double valorFreteCalculado;



    /**
     * ORMLite uses this no-argument constructor to instantiate rows read from the table.
     */
    public TransportadoraTabelaPreco() {
    }


    /**
     * Passes the company to BaseEntity for the state it keeps.
     */
    public TransportadoraTabelaPreco(Empresa empresa) {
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


    public double getAteValor() {
        return ateValor;
    }


    public void setAteValor(double ateValor) {
        this.ateValor = ateValor;
    }


    public double getPercentualFrete() {
        return percentualFrete;
    }


    public void setPercentualFrete(double percentualFrete) {
        this.percentualFrete = percentualFrete;
    }


    public double getFreteMinimo() {
        return freteMinimo;
    }


    public void setFreteMinimo(double freteMinimo) {
        this.freteMinimo = freteMinimo;
    }


    public String getFretePorConta() {
        return fretePorConta;
    }


    public void setFretePorConta(String fretePorConta) {
        this.fretePorConta = fretePorConta;
    }


    public String getInformacoesEntrega() {
        return informacoesEntrega;
    }


    public void setInformacoesEntrega(String informacoesEntrega) {
        this.informacoesEntrega = informacoesEntrega;
    }


    /**
     * Returns whatever was last set on this instance or restored from a Parcel; a row just loaded
     * from the database or JSON has 0.0 here.
     */
    public double getValorFreteCalculado() {
        return valorFreteCalculado;
    }


    public void setValorFreteCalculado(double valorFreteCalculado) {
        this.valorFreteCalculado = valorFreteCalculado;
    }


    public static final Parcelable.Creator<TransportadoraTabelaPreco> CREATOR = new Parcelable.Creator<TransportadoraTabelaPreco>() {

        @Override
        public TransportadoraTabelaPreco createFromParcel(Parcel source) {
            return new TransportadoraTabelaPreco(source);
        }


        @Override
        public TransportadoraTabelaPreco[] newArray(int size) {
            return new TransportadoraTabelaPreco[size];
        }

    };


    /**
     * Mirrors writeToParcel field for field: BaseEntity part, three ints, three doubles, two
     * strings, then the calculated freight.
     */
    protected TransportadoraTabelaPreco(Parcel in) {
        super(in);
        filial = in.readInt();
        codigoCidade = in.readInt();
        codigoTransportadora = in.readInt();
        ateValor = in.readDouble();
        percentualFrete = in.readDouble();
        freteMinimo = in.readDouble();
        // Parcel strings keep null, so a null fretePorConta written out comes back null here.
        fretePorConta = in.readString();
        informacoesEntrega = in.readString();
        valorFreteCalculado = in.readDouble();
    }


    /**
     * Any new field must be appended in both this method and the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(codigoCidade);
        dest.writeInt(codigoTransportadora);
        dest.writeDouble(ateValor);
        dest.writeDouble(percentualFrete);
        dest.writeDouble(freteMinimo);
        dest.writeString(fretePorConta);
        dest.writeString(informacoesEntrega);
        // Written last, so the calculated freight survives being passed between Android components
        // even though the database never stores it.
        dest.writeDouble(valorFreteCalculado);
    }

}
