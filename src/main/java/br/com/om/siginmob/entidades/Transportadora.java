/*
 * Holds a carrier row in which only codigoTransportadora and descricao are annotated. ORMLite
 * persists those two in the Transportadora table through TransportadoraDAO, and Gson maps them to
 * JSON. The other fields, codigoCidade through listaTabelaPreco plus listaTabelaPrecoVisible, have
 * no annotations, so they exist only in memory. All of them except listaTabelaPrecoVisible also
 * travel in the Parcel. writeToParcel and the Parcel constructor must keep the same order after
 * the BaseEntity part.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TransportadoraDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Transportadora.TRANSPORTADORA_TABLE_NAME, daoClass = TransportadoraDAO.class)
public class Transportadora extends BaseEntity {

    public static final String TRANSPORTADORA_TABLE_NAME = "Transportadora";
    public static final String CODIGOTRABSPORTADORA_FIELD_NAME = "codigoTransportadora";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String CODIGOCIDADE_NP_FIELD_NAME = "codigoCidade";
    public static final String PREFERENCIAL_NP_FIELD_NAME = "preferencial";
    public static final String ATEVALOR_NP_FIELD_NAME = "ateValor";
    public static final String PERCENTUALFRETE_NP_FIELD_NAME = "percentualFrete";
    public static final String FRETEMINIMO_NP_FIELD_NAME = "freteMinimo";
    public static final String LISTATABELAPRECO_NP_FIELD_NAME = "listaTabelaPreco";

    private static final long serialVersionUID = 0;

    @Expose
    @DatabaseField(columnName = CODIGOTRABSPORTADORA_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_transportadora")
    private int codigoTransportadora;

    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("descricao")
    private String descricao;

    private int codigoCidade;

    /**
     * preferencial is a boxed Boolean that can be null in memory, but the parcel keeps one byte
     * for it, so null and false both come back as false.
     */
    private Boolean preferencial;

    private double ateValor;

    private double percentualFrete;

    private double freteMinimo;

    private String listaTabelaPreco;

    public Transportadora() {
        super();
    }

    public Transportadora(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoTransportadora() {
        return codigoTransportadora;
    }

    public void setCodigoTransportadora(int codigoTransportadora) {
        this.codigoTransportadora = codigoTransportadora;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getCodigoCidade() {
        return codigoCidade;
    }

    public void setCodigoCidade(int codigoCidade) {
        this.codigoCidade = codigoCidade;
    }

    public Boolean getPreferencial() {
        return preferencial;
    }

    public void setPreferencial(Boolean preferencial) {
        this.preferencial = preferencial;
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

    public String getListaTabelaPreco() {
        return listaTabelaPreco;
    }

    public void setListaTabelaPreco(String listaTabelaPreco) {
        this.listaTabelaPreco = listaTabelaPreco;
    }

    //region Parcelable implementation

    protected Transportadora(Parcel in) {
        super(in);

        this.codigoTransportadora = in.readInt();
        this.descricao = in.readString();
        this.codigoCidade = in.readInt();
        // Any non-zero byte means true, and there is no encoding for null, so preferencial is
        // never null after this constructor.
        this.preferencial = in.readByte() != 0;
        this.ateValor = in.readDouble();
        this.percentualFrete = in.readDouble();
        this.freteMinimo = in.readDouble();
        this.listaTabelaPreco = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.codigoTransportadora);
        dest.writeString(this.descricao);
        dest.writeInt(this.codigoCidade);
        // Boolean.TRUE.equals avoids unboxing a null preferencial and writes 0 for both null and
        // false.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.preferencial) ? 1 : 0));
        dest.writeDouble(this.ateValor);
        dest.writeDouble(this.percentualFrete);
        dest.writeDouble(this.freteMinimo);
        dest.writeString(this.listaTabelaPreco);
    }

    public static final Parcelable.Creator<Transportadora> CREATOR = new Parcelable.Creator<Transportadora>() {
        @Override
        public Transportadora createFromParcel(Parcel source) {
            return new Transportadora(source);
        }

        @Override
        public Transportadora[] newArray(int size) {
            return new Transportadora[size];
        }
    };

    //endregion


    private Boolean listaTabelaPrecoVisible;

    /**
     * listaTabelaPrecoVisible is declared outside the Parcelable section and is not written to the
     * Parcel, so an instance rebuilt by CREATOR holds null here until this setter runs.
     */
    public Boolean getListaTabelaPrecoVisible() {
        return listaTabelaPrecoVisible;
    }

    public void setListaTabelaPrecoVisible(Boolean listaTabelaPrecoVisible) {
        this.listaTabelaPrecoVisible = listaTabelaPrecoVisible;
    }
}
