/*
 * Holds one row of the TitulosFinanceiro table, keyed in its data by filial and codigoPessoa, with
 * three dates, valorNominal, saldo and the tituloQuitado flag. ORMLite stores it through
 * TituloFinanceiroDAO, and Gson maps the exposed fields to snake_case keys. The three Joda
 * DateTime fields carry no @Expose or @SerializedName. The Parcelable section writes the
 * BaseEntity part and then every own field in declaration order, turning each date into epoch
 * milliseconds with -1 for null. The Parcel constructor reads that same sequence back and must
 * stay in step with it.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TituloFinanceiroDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName = TituloFinanceiro.TITULOFINANCEIRO_TABLE_NAME, daoClass = TituloFinanceiroDAO.class)
public class TituloFinanceiro extends BaseEntity {

    public static final String TITULOFINANCEIRO_TABLE_NAME = "TitulosFinanceiro";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String TITULO_FIELD_NAME = "titulo";
    public static final String LETRA_FIELD_NAME = "letra";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String DATAEMISSAO_FIELD_NAME = "dataEmissao";
    public static final String DATAVENCIMENTO_FIELD_NAME = "dataVencimento";
    public static final String DATAPAGAMENTO_FIELD_NAME = "dataPagamento";
    public static final String DESCRICAOLOCALFIELD_NAME = "descricaoLocal";
    public static final String VALORNOMINAL_FIELD_NAME = "valorNominal";
    public static final String SALDO_FIELD_NAME = "saldo";
    public static final String TITULOQUITADO_FIELD_NAME = "tituloQuitado";


    private static final long serialVersionUID = 0;

    /**
     * codigoEstrutura, titulo and letra are strings with an empty-string column default. filial
     * and codigoPessoa are primitive ints that hold 0 in Java until set.
     */
    @Expose
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("codigo_estrutura")
    private String codigoEstrutura;

    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    private int filial;

    @Expose
    @DatabaseField(columnName = TITULO_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("titulo")
    private String titulo;

    @Expose
    @DatabaseField(columnName = LETRA_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("letra")
    private String letra;

    @Expose
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_pessoa")
    private int codigoPessoa;

    @DatabaseField(columnName = DATAEMISSAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataEmissao;

    @DatabaseField(columnName = DATAVENCIMENTO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataVencimento;

    /**
     * This is the one date column that allows null, so a title without dataPagamento can be
     * stored; the parcel code writes that null as -1.
     */
    @DatabaseField(columnName = DATAPAGAMENTO_FIELD_NAME, canBeNull = true)
    private DateTime dataPagamento;

    @Expose
    @DatabaseField(columnName = DESCRICAOLOCALFIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("descricao_local")
    private String descricaoLocal;

    /**
     * valorNominal and saldo are kept as two independent doubles; nothing in this class derives
     * one from the other or from tituloQuitado.
     */
    @Expose
    @DatabaseField(columnName = VALORNOMINAL_FIELD_NAME, canBeNull = false)
    @SerializedName("valor_nominal")
    private double valorNominal;

    @Expose
    @DatabaseField(columnName = SALDO_FIELD_NAME, canBeNull = false)
    @SerializedName("saldo")
    private double saldo;

    @Expose
    @DatabaseField(columnName = TITULOQUITADO_FIELD_NAME, canBeNull = false)
    @SerializedName("titulo_quitado")
    private boolean tituloQuitado;

    public TituloFinanceiro() {
        super();
    }

    public TituloFinanceiro(Empresa empresa) {
        super(empresa);
    }

    public String getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(String codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getLetra() {
        return letra;
    }

    public void setLetra(String letra) {
        this.letra = letra;
    }

    public int getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public DateTime getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(DateTime dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public DateTime getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(DateTime dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public DateTime getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(DateTime dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    public void setDescricaoLocal(String descricaoLocal) {
        this.descricaoLocal = descricaoLocal;
    }

    public double getValorNominal() {
        return valorNominal;
    }

    public void setValorNominal(double valorNominal) {
        this.valorNominal = valorNominal;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public boolean isTituloQuitado() {
        return tituloQuitado;
    }

    public void setTituloQuitado(boolean tituloQuitado) {
        this.tituloQuitado = tituloQuitado;
    }

    //region Parcelable implementation

    protected TituloFinanceiro(Parcel in) {
        super(in);

        this.codigoEstrutura = in.readString();
        this.filial = in.readInt();
        this.titulo = in.readString();
        this.letra = in.readString();
        this.codigoPessoa = in.readInt();
        // Each date arrives as one long. A value of 0 or more becomes new DateTime(millis) in the
        // default time zone, and any negative value, including the -1 written for null, becomes
        // null. For example, 86400000 gives one day after the epoch, and -1 gives null.
        long dataEmissaoTimeSpan = in.readLong();
        this.dataEmissao = dataEmissaoTimeSpan >= 0 ? new DateTime(dataEmissaoTimeSpan) : null;
        long dataVencimentoTimeSpan = in.readLong();
        this.dataVencimento = dataVencimentoTimeSpan >= 0 ? new DateTime(dataVencimentoTimeSpan) : null;
        long dataPagamentoTimeSpan = in.readLong();
        this.dataPagamento = dataPagamentoTimeSpan >= 0 ? new DateTime(dataPagamentoTimeSpan) : null;
        this.descricaoLocal = in.readString();
        this.valorNominal = in.readDouble();
        this.saldo = in.readDouble();
        this.tituloQuitado = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.codigoEstrutura);
        dest.writeInt(this.filial);
        dest.writeString(this.titulo);
        dest.writeString(this.letra);
        dest.writeInt(this.codigoPessoa);
        // null is written as -1 so the reader can tell it apart from a real instant; getMillis
        // keeps only the instant, not the time zone of the original DateTime.
        dest.writeLong(this.dataEmissao != null ? this.dataEmissao.getMillis() : -1);
        dest.writeLong(this.dataVencimento != null ? this.dataVencimento.getMillis() : -1);
        dest.writeLong(this.dataPagamento != null ? this.dataPagamento.getMillis() : -1);
        dest.writeString(this.descricaoLocal);
        dest.writeDouble(this.valorNominal);
        dest.writeDouble(this.saldo);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.tituloQuitado ? 1 : 0));

    }

    /**
     * Android uses CREATOR to rebuild titles and arrays of titles; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TituloFinanceiro> CREATOR = new Parcelable.Creator<TituloFinanceiro>() {
        @Override
        public TituloFinanceiro createFromParcel(Parcel source) {
            return new TituloFinanceiro(source);
        }

        @Override
        public TituloFinanceiro[] newArray(int size) {
            return new TituloFinanceiro[size];
        }
    };

    //endregion
}
