/*
 * Holds a document record for a person code, with branch, document type and number, structure
 * code, emission date and time, goods and total values, list and condition descriptions, remarks,
 * carrier name, freight terms and freight value. It is stored in the ComprasClientes table and
 * mostly filled from snake_case JSON keys. dataEmissao is the only mapped field without Gson
 * annotations. nomeFilial is neither a column nor a JSON field, yet it still travels through the
 * parcel. writeToParcel and the Parcel constructor handle the base fields first and then all
 * sixteen own fields in one fixed order, which both methods must keep.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CompraClienteDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName = CompraCliente.COMPRACLIENTE_TABLE_NAME, daoClass = CompraClienteDAO.class)
public class CompraCliente extends BaseEntity{

    private static final long serialVersionUID = 0L;
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String TIPODF_FIELD_NAME = "tipoDf";
    public static final String NUMERODF_FIELD_NAME = "numeroDf";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String DATAEMISSAO_FIELD_NAME = "dataEmissao";
    public static final String VALORMERCADORIA_FIELD_NAME = "valorMercadoria";
    public static final String VALORTOTAL_FIELD_NAME = "valorTotal";
    public static final String DESCRICAOLISTA_FIELD_NAME = "descricaoLista";
    public static final String DESCRICAOCONDICAO_FIELD_NAME = "descricaoCondicao";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    /**
     * The column is named nomeTransportadora, while the JSON key and the Java field use
     * nome_transportador.
     */
    public static final String NOMETRANSPORTADOR_FIELD_NAME = "nomeTransportadora";
    public static final String FRETEFORCONTA_FIELD_NAME = "fretePorConta";
    public static final String VALORDOFRETE_FIELD_NAME = "valorDoFrete";
    public static final String HORADAEMISSAO_FIELD_NAME = "horaDaEmissao";
    public static final String COMPRACLIENTE_TABLE_NAME = "ComprasClientes";

    /**
     * Android calls createFromParcel with a parcel positioned at this object's data and calls
     * newArray to size arrays of this type.
     */
    public static final Parcelable.Creator<CompraCliente> CREATOR = new Parcelable.Creator<CompraCliente>() {
        @Override
        public CompraCliente createFromParcel(Parcel in) {
            return new CompraCliente(in);
        }

        @Override
        public CompraCliente[] newArray(int size) {
            return new CompraCliente[size];
        }
    };

    /**
     * Every mapped column here is NOT NULL. Each String column carries an empty-string default and
     * each numeric one has none, though as primitives they always hold a value.
     */
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    @Expose
    private int filial;

    @DatabaseField(columnName = TIPODF_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("tipo_df")
    @Expose
    private String tipoDf;

    @DatabaseField(columnName = NUMERODF_FIELD_NAME, canBeNull = false)
    @SerializedName("numero_df")
    @Expose
    private int numeroDf;

    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("codigo_estrutura")
    @Expose
    private String codigoEstrutura;

    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_pessoa")
    @Expose
    private int codigoPessoa;

    /**
     * This NOT NULL column defaults to "0" and relies on ORMLite's Joda DateTime support; it has
     * no Gson key, unlike every other mapped field.
     */
    @DatabaseField(columnName = DATAEMISSAO_FIELD_NAME, defaultValue = "0", canBeNull = false)
    private DateTime dataEmissao;

    @DatabaseField(columnName = VALORMERCADORIA_FIELD_NAME, canBeNull = false)
    @SerializedName("valor_mercadoria")
    @Expose
    private double valorMercadoria;

    @DatabaseField(columnName = VALORTOTAL_FIELD_NAME, canBeNull = false)
    @SerializedName("valor_total")
    @Expose
    private double valorTotal;

    @DatabaseField(columnName = DESCRICAOLISTA_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("descricao_lista")
    @Expose
    private String descricaoLista;

    @DatabaseField(columnName = DESCRICAOCONDICAO_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("descricao_condicao")
    @Expose
    private String descricaoCondicao;

    @DatabaseField(columnName = OBSERVACAO_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("observacao")
    @Expose
    private String observacao;

    @DatabaseField(columnName = NOMETRANSPORTADOR_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("nome_transportador")
    @Expose
    private String nome_transportador;

    @DatabaseField(columnName = FRETEFORCONTA_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("frete_por_conta")
    @Expose
    private String frete_por_conta;

    @DatabaseField(columnName = VALORDOFRETE_FIELD_NAME, canBeNull = false)
    @SerializedName("valor_do_frete")
    @Expose
    private double valor_do_frete;

    /**
     * Kept as its own string column, independent of dataEmissao; nothing in this class keeps the
     * two in step.
     */
    @DatabaseField(columnName = HORADAEMISSAO_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("hora_da_emissao")
    @Expose
    private String hora_da_emissao;

    /**
     * Has no column and no JSON annotation, so it is null after a database load unless set in
     * code, yet it is written to and read from the parcel.
     */
    private String nomeFilial;

    public CompraCliente() { super(); }

    public CompraCliente(Empresa empresa) { super(empresa); }

    public String getDescricaoCondicao() { return descricaoCondicao; }

    public void setDescricaoCondicao(String descricaoCondicao) { this.descricaoCondicao = descricaoCondicao; }

    public String getDescricaoLista() { return descricaoLista; }

    public void setDescricaoLista(String descricaoLista) { this.descricaoLista = descricaoLista; }

    public double getValorTotal() { return valorTotal; }

    public void setValorTotal(double valorTotal) { this.valorTotal = valorTotal; }

    public double getValorMercadoria() { return valorMercadoria; }

    public void setValorMercadoria(double valorMercadoria) { this.valorMercadoria = valorMercadoria; }

    /**
     * Can be null, for example on an instance rebuilt from a parcel that was written with no date.
     */
    public DateTime getDataEmissao() { return dataEmissao; }

    public void setDataEmissao(DateTime dataEmissao) { this.dataEmissao = dataEmissao; }

    public int getCodigoPessoa() { return codigoPessoa; }

    public void setCodigoPessoa(int codigoPessoa) { this.codigoPessoa = codigoPessoa; }

    public String getCodigoEstrutura() { return codigoEstrutura; }

    public void setCodigoEstrutura(String codigoEstrutura) { this.codigoEstrutura = codigoEstrutura; }

    public int getNumeroDf() { return numeroDf; }

    public void setNumeroDf(int numeroDf) { this.numeroDf = numeroDf; }

    public String getTipoDf() { return tipoDf; }

    public void setTipoDf(String tipoDf) { this.tipoDf = tipoDf; }

    public int getFilial() { return filial; }

    public void setFilial(int filial) { this.filial = filial; }

    public String getObservacao() { return observacao; }

    public void setObservacao(String observacao) { this.observacao = observacao; }

    public String getNome_transportador() { return nome_transportador; }

    public void setNome_transportador(String nome_transportador) { this.nome_transportador = nome_transportador; }

    public String getFrete_por_conta() { return frete_por_conta; }

    public void setFrete_por_conta(String frete_por_conta) { this.frete_por_conta = frete_por_conta; }

    public double getValor_do_frete() { return valor_do_frete; }

    public void setValor_do_frete(double valor_do_frete) { this.valor_do_frete = valor_do_frete; }

    public String getHora_da_emissao() { return hora_da_emissao; }

    public void setHora_da_emissao(String hora_da_emissao) { this.hora_da_emissao = hora_da_emissao; }

    public String getNomeFilial() { return nomeFilial; }

    public void setNomeFilial(String nomeFilial) { this.nomeFilial = nomeFilial; }

    /**
     * super(in) reads the base fields first. The remaining reads must match writeToParcel one for
     * one, because a Parcel carries no field names and a single misordered read shifts every later
     * value.
     */
    protected CompraCliente(Parcel in) {
        super(in);
        filial = in.readInt();
        tipoDf = in.readString();
        numeroDf = in.readInt();
        codigoEstrutura = in.readString();
        codigoPessoa = in.readInt();
        // Any negative millisecond count reads back as null, the marker writeToParcel uses for a
        // missing date: -1 gives null, while 0 gives the 1970 epoch.
        long millis = in.readLong();
        // The rebuilt DateTime uses the default time zone, so the instant survives the round trip
        // but the original zone does not.
        dataEmissao = millis >= 0 ? new DateTime(millis) : null;
        valorMercadoria = in.readDouble();
        valorTotal = in.readDouble();
        descricaoLista = in.readString();
        descricaoCondicao = in.readString();
        observacao = in.readString();
        nome_transportador = in.readString();
        frete_por_conta = in.readString();
        valor_do_frete = in.readDouble();
        hora_da_emissao = in.readString();
        // nomeFilial comes last on both sides; a new field has to be inserted at the same position
        // in both methods.
        nomeFilial = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeString(tipoDf);
        dest.writeInt(numeroDf);
        dest.writeString(codigoEstrutura);
        dest.writeInt(codigoPessoa);
        // Writes the date as epoch milliseconds, or -1 when it is null.
        dest.writeLong(dataEmissao != null ? dataEmissao.getMillis() : -1);
        dest.writeDouble(valorMercadoria);
        dest.writeDouble(valorTotal);
        dest.writeString(descricaoLista);
        dest.writeString(descricaoCondicao);
        dest.writeString(observacao);
        dest.writeString(nome_transportador);
        dest.writeString(frete_por_conta);
        dest.writeDouble(valor_do_frete);
        dest.writeString(hora_da_emissao);
        dest.writeString(nomeFilial);
    }
}
