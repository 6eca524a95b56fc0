/*
 * Represents a sales order as one entity that is stored as a row through ORMLite, sent to and from
 * JSON by Gson for the fields marked with Expose, and passed between Android components as a
 * Parcelable. The money, weight and quantity totals are running sums over the order's items. The
 * increment and decrement methods keep those sums up to date one item at a time, and
 * atualizavalores rebuilds them from scratch and then adds freight. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, after the base class has handled its
 * own part. Each field belongs to its own mix of database, JSON and Parcel, so adding a field
 * means choosing its annotations and, if it should survive parceling, updating both Parcel
 * methods.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PedidoDAO;
import br.com.om.siginmob.util.NumFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.joda.time.DateTime;

/**
 * ORMLite maps this class to the table named by PEDIDO_TABLE_NAME and builds its DAO as a
 * PedidoDAO instead of the generic DAO.
 */
@DatabaseTable(tableName = Pedido.PEDIDO_TABLE_NAME, daoClass = PedidoDAO.class)
@SuppressWarnings("CanBeFinal")
public class Pedido extends BaseEntity {

    public static final String PEDIDO_TABLE_NAME = "Pedidos";

    /**
     * These constants are the column names used by the DatabaseField annotations below. Queries
     * should use them, because some differ from the Java field names: for example, the column
     * TIPODF_FIELD_NAME is "tipoDF" while the field is tipoDf.
     */
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String TIPODF_FIELD_NAME = "tipoDF";
    public static final String NUMERO_FIELD_NAME = "numero";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String DATAEMISSAO_FIELD_NAME = "dataEmissao";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String CODIGOLOCALPGTO_FIELD_NAME = "codigoLocalPgto";
    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    public static final String CONDICAO_FIELD_NAME = "condicao";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    public static final String VALORTOTAL_FIELD_NAME = "valorTotal";
    public static final String VALORPRODUTOS_FIELD_NAME = "valorProdutos";
    public static final String VALORICMSST_FIELD_NAME = "valorIcmsST";
    public static final String VALORIPI_FIELD_NAME = "valorIPI";
    public static final String VALORFRETE_FIELD_NAME = "valorFrete";
    public static final String VALORDESCONTO_FIELD_NAME = "valorDesconto";
    public static final String SINCRONIZADO_FIELD_NAME = "sincronizado";
    public static final String NAOSINCRONIZAR_FIELD_NAME = "naoSincronizar";
    /**
     * Used as the columnName of the itens foreign collection, not as a plain column of this table.
     */
    public static final String ITENS_FC_FIELD_NAME = "itens";
    public static final String FRETE_POR_CONTA_FIELD_NAME = "fretePorConta";
    public static final String CODIGOTRANSPORTADORA_FIELD_NAME = "codigoTransportadora";
    public static final String NUMEROORDEMDECOMPRA_FILED_NAME = "numeroOrdemDeCompra";
    public static final String LATITUDE_FIELD_NAME = "latitude";
    public static final String LONGITUDE_FIELD_NAME = "longitude";
    public static final String ALTURA_FIELD_NAME = "altura";
    public static final String PRECISAO_FIELD_NAME = "precisao";
    public static final String PROVEDOR_FIELD_NAME = "provedor";
    public static final String NALOJADOCLIENTE_FIELD_NAME = "naLojaDoCliente";
    public static final String REVISARPEDIDO_FILED_NAME = "revisarPedido";
    /**
     * The constants with NP in their name refer to fields that carry no DatabaseField annotation
     * in this class, so they are not columns of the Pedidos table.
     */
    public static final String NOMEPESSOA_NP_FIELD_NAME = "nomePessoa";
    public static final String FANTASIAPESSOA_NP_FIELD_NAME = "fantasiaPessoa";
    public static final String DESCRICAOTIPODF_NP_FIELD_NAME = "descricaoTipoDf";
    public static final String CPFCNPJPESSOA_NP_FIELD_NAME = "cpfCnpjPessoa";
    public static final String NOMETRANSPORTADORA_NP_FIELD_NAME = "nomeTransportadora";
    public static final String PESOTOTAL_FILED_NAME = "pesoTotal";
    public static final String PRECOMINIMOTOTAL_FILED_NAME = "precoMinimoTotal";
    public static final String ERROENVIO_FILED_NAME = "erroEnvio";
    public static final String DATAHORAULTIMAALTERACAO_FIELD_NAME = "dataHoraUltimaAlteracao";
    public static final String DATAHORAINCLUSAO = "dataHoraInclusao";
    public static final String BLOQUEADOTROCA_NP_FIELD_NAME = "bloqueadoTroca";



    /**
     * Android uses this to rebuild orders from a Parcel, and it delegates all reading to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<Pedido> CREATOR = new Parcelable.Creator<Pedido>() {
        @Override
        public Pedido createFromParcel(Parcel in) {
            return new Pedido(in);
        }

        @Override
        public Pedido[] newArray(int size) {
            return new Pedido[size];
        }
    };

    private static final long serialVersionUID = 0L;

    /**
     * Fields marked with Expose are written under the SerializedName keys when Gson is set to skip
     * unexposed fields. Fields marked with DatabaseField become columns.
     */
    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;
    /**
     * The defaultValue "" fills the column when a row is written without a value, which matters
     * because canBeNull is false.
     */
    @Expose
    @SerializedName("tipo_df")
    @DatabaseField(columnName = TIPODF_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String tipoDf;
    @Expose
    @SerializedName("numero")
    @DatabaseField(columnName = NUMERO_FIELD_NAME, canBeNull = false)
    private int numero;
    @Expose
    @SerializedName("codigo_pessoa")
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoPessoa;
    /**
     * Has no Expose annotation, so the emission date never goes through JSON as a DateTime. The
     * JSON form is the separate text field dataEmissaoStr.
     */
    @DatabaseField(columnName = DATAEMISSAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataEmissao;
    @Expose
    @SerializedName("codigo_estrutura")
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoEstrutura;
    @Expose
    @SerializedName("codigo_local_pgto")
    @DatabaseField(columnName = CODIGOLOCALPGTO_FIELD_NAME, canBeNull = false)
    private int codigoLocalPgto;
    @Expose
    @SerializedName("numero_da_lista")
    @DatabaseField(columnName = NUMERODALISTA_FIELD_NAME, canBeNull = false)
    private int numeroDaLista;
    @Expose
    @SerializedName("condicao")
    @DatabaseField(columnName = CONDICAO_FIELD_NAME, canBeNull = false)
    private int condicao;
    @Expose
    @SerializedName("observacao")
    @DatabaseField(columnName = OBSERVACAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String observacao;
    @Expose
    @SerializedName("valor_total")
    @DatabaseField(columnName = VALORTOTAL_FIELD_NAME, canBeNull = false)
    private double valorTotal;
    @Expose
    @SerializedName("valor_produtos")
    @DatabaseField(columnName = VALORPRODUTOS_FIELD_NAME, canBeNull = false)
    private double valorProdutos;
    @Expose
    @SerializedName("valor_icms_st")
    @DatabaseField(columnName = VALORICMSST_FIELD_NAME, canBeNull = false)
    private double valorIcmsSt;
    @Expose
    @SerializedName("valor_ipi")
    @DatabaseField(columnName = VALORIPI_FIELD_NAME, canBeNull = false)
    private double valorIpi;
    @Expose
    @SerializedName("valor_frete")
    @DatabaseField(columnName = VALORFRETE_FIELD_NAME, canBeNull = false)
    private double valorFrete;
    @Expose
    @SerializedName("valor_desconto")
    @DatabaseField(columnName = VALORDESCONTO_FIELD_NAME, canBeNull = false)
    private double valorDesconto;
    /**
     * The two sync flags are stored only in the local database; they are neither exposed to JSON
     * nor derived from anything here.
     */
    @DatabaseField(columnName = SINCRONIZADO_FIELD_NAME, canBeNull = false)
    private boolean sincronizado;
    @DatabaseField(columnName = NAOSINCRONIZAR_FIELD_NAME, canBeNull = false)
    private boolean naoSincronizar;
    /**
     * Lazy collection (eager=false): ORMLite fills it when an order is loaded through its DAO, and
     * items are fetched from their table ordered by id when it is iterated. On an order built with
     * new it stays null until set.
     */
    @ForeignCollectionField(columnName = ITENS_FC_FIELD_NAME, eager = false, orderColumnName = "id")
    @Expose
    @SerializedName("itens")
    private ForeignCollection<PedidoItem> itens;

    /**
     * Held in memory only: it is not a column, not exposed to JSON, and not written to the Parcel.
     * It is not kept in step with codigoTransportadora.
     */
    private Transportadora objTransportadora;

    /**
     * JSON-only item list, separate from itens: it is neither stored nor parcelled, and setting
     * one list does not change the other.
     */
    @Expose
    @SerializedName("itens_ped")
    private List<PedidoItem> itens_ped;

    @Expose
    @SerializedName("frete_por_conta")
    @DatabaseField(columnName = FRETE_POR_CONTA_FIELD_NAME, canBeNull = false)
    private int fretePorConta;
    @Expose
    @SerializedName("codigo_transportadora")
    @DatabaseField(columnName = CODIGOTRANSPORTADORA_FIELD_NAME, canBeNull = false)
    private int codigoTransportadora;
    @Expose
    @SerializedName("numero_ordem_de_compra")
    @DatabaseField(columnName = NUMEROORDEMDECOMPRA_FILED_NAME, canBeNull = false, defaultValue = "")
    private String numeroOrdemDeCompra;
    @Expose
    @SerializedName("latitude")
    @DatabaseField(columnName = LATITUDE_FIELD_NAME, canBeNull = false)
    private double latitude;
    @Expose
    @SerializedName("longitude")
    @DatabaseField(columnName = LONGITUDE_FIELD_NAME, canBeNull = false)
    private double longitude;
    @Expose
    @SerializedName("altura")
    @DatabaseField(columnName = ALTURA_FIELD_NAME, canBeNull = false)
    private double altura;
    @Expose
    @SerializedName("precisao")
    @DatabaseField(columnName = PRECISAO_FIELD_NAME, canBeNull = false)
    private double precisao;
    @Expose
    @SerializedName("provedor")
    @DatabaseField(columnName = PROVEDOR_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String provedor;
    @Expose
    @SerializedName("na_loja_do_cliente")
    @DatabaseField(columnName = NALOJADOCLIENTE_FIELD_NAME, canBeNull = false)
    private boolean naLojaDoCliente;
    /**
     * Stored with default "0" so that rows written without the flag read back as false.
     */
    @Expose
    @SerializedName("revisar_pedido")
    @DatabaseField(columnName = REVISARPEDIDO_FILED_NAME, canBeNull = false, defaultValue = "0")
    private boolean revisarPedido;

    /**
     * Not stored, not in JSON and not parcelled, so it returns to false after a Parcel round trip
     * or a reload from the database.
     */
    private boolean bloqueadoTroca = false;

    /**
     * These display texts are filled in by callers. They are not columns, but they are written to
     * the Parcel, so they survive being passed between components.
     */
    private String nomePessoa;
    private String fantasiaPessoa;
    private String cpfCnpjPessoa;
    private String descricaoTipoDf;
    private String nomeTransportadora;
    /**
     * Stored locally but not sent in JSON. It holds the sum of pesoBruto times qtde over the
     * items, as accumulated by the increment methods.
     */
    @DatabaseField(columnName = PESOTOTAL_FILED_NAME, canBeNull = false, defaultValue = "0")
    private double pesoTotal;
    @DatabaseField(columnName = PRECOMINIMOTOTAL_FILED_NAME, canBeNull = false, defaultValue = "0")
    private double precoMinimoTotal;
    /**
     * Neither a column nor in JSON, so an order loaded from the database has 0 here until the sums
     * are rebuilt. It is parcelled, though.
     */
    private double qtdProdutos;
    /**
     * Both stored and exposed; its getter is named getErroPedido.
     */
    @Expose
    @SerializedName("erro_envio")
    @DatabaseField(columnName = ERROENVIO_FILED_NAME, canBeNull = false, defaultValue = "")
    private String erroEnvio;
    /**
     * Both timestamps are stored only locally and go through the Parcel as milliseconds, with -1
     * meaning null.
     */
    @DatabaseField(columnName = DATAHORAULTIMAALTERACAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataHoraUltimaAlteracao;
    @DatabaseField(columnName = DATAHORAINCLUSAO, canBeNull = false, defaultValue = "0")
    private DateTime dataHoraInclusao;

    /**
     * Text form of the emission date, exchanged only through JSON. Nothing in this class converts
     * between it and dataEmissao, so the two can disagree.
     */
    @Expose
    @SerializedName("data_emissao")
    private String dataEmissaoStr;

    /**
     * ORMLite builds rows through a no-argument constructor, so this one must stay.
     */
    public Pedido() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts every later field. The
     * base class reads its part first, matching super.writeToParcel.
     */
    protected Pedido(Parcel in) {
        super(in);
        filial = in.readInt();
        tipoDf = in.readString();
        numero = in.readInt();
        codigoPessoa = in.readInt();
        // One variable is reused for all three dates. Each date is written as its milliseconds, or
        // as -1 when null, so a negative value reads back as null.
        long millis;
        millis = in.readLong();
        if (millis >= 0)
            dataEmissao = new DateTime(millis);
        else
            dataEmissao = null;
        codigoEstrutura = in.readString();
        codigoLocalPgto = in.readInt();
        numeroDaLista = in.readInt();
        condicao = in.readInt();
        observacao = in.readString();
        valorTotal = in.readDouble();
        valorProdutos = in.readDouble();
        valorIcmsSt = in.readDouble();
        valorIpi = in.readDouble();
        valorFrete = in.readDouble();
        valorDesconto = in.readDouble();
        // Booleans travel as bytes; any nonzero byte reads back as true.
        sincronizado = in.readByte() != 0;
        naoSincronizar = in.readByte() != 0;
        fretePorConta = in.readInt();
        codigoTransportadora = in.readInt();
        numeroOrdemDeCompra = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altura = in.readDouble();
        precisao = in.readDouble();
        provedor = in.readString();
        naLojaDoCliente = in.readByte() != 0;
        revisarPedido = in.readByte() != 0;
        nomePessoa = in.readString();
        fantasiaPessoa = in.readString();
        cpfCnpjPessoa = in.readString();
        descricaoTipoDf = in.readString();
        nomeTransportadora = in.readString();
        pesoTotal = in.readDouble();
        precoMinimoTotal = in.readDouble();
        qtdProdutos = in.readDouble();
        erroEnvio = in.readString();
        millis = in.readLong();
        if (millis >= 0)
            dataHoraUltimaAlteracao = new DateTime(millis);
        else
            dataHoraUltimaAlteracao = null;
        millis = in.readLong();
        if (millis >= 0)
            dataHoraInclusao = new DateTime(millis);
        else
            dataHoraInclusao = null;
    }

    /**
     * Passes the company to the base class; none of this class's own fields are set.
     */
    public Pedido(Empresa empresa) {
        super(empresa);
    }

    /**
     * Clears the same sums that atualizavalores clears, but leaves valorFrete untouched and does
     * not add freight back into valorTotal.
     */
    public void zerarValoresReferentesAItens() {
        this.valorProdutos = 0;
        this.valorTotal = 0;
        this.valorDesconto = 0;
        this.valorIcmsSt = 0;
        this.valorIpi = 0;
        this.pesoTotal = 0;
        this.precoMinimoTotal = 0;
        this.qtdProdutos = 0;
    }

    /**
     * Adds one item's share to every running sum; a null item changes nothing. Freight is never
     * added here, so valorTotal gains only the item's own total with discount. Example: valorUn
     * 10.0, percentualDesconto 5 and qtde 3 give a unit discount of 10.0 × 0.05 = 0.5, so
     * valorDesconto grows by 0.5 × 3 = 1.5, and qtdProdutos grows by 3.
     */
    public void incrementarValoresComBaseNoParametro(PedidoItem pedidoItem) {
        if (pedidoItem != null) {
            this.valorProdutos += pedidoItem.getValorUnComDesconto() * pedidoItem.getQtde();
            this.valorTotal += pedidoItem.getValorTotalComDesconto();
            // The unit discount is rounded by NumFormat.roundToDecimals before it is multiplied by
            // qtde, so any rounding is applied once per unit rather than once on the line total.
            this.valorDesconto += (NumFormat.roundToDecimals(pedidoItem.getValorUn() * (pedidoItem.getPercentualDesconto() / 100.0))) * pedidoItem.getQtde();
            this.valorIcmsSt += pedidoItem.getValorIcmsSt();
            this.valorIpi += pedidoItem.getValorIpi();
            this.pesoTotal += pedidoItem.getPesoBruto() * pedidoItem.getQtde();
            this.precoMinimoTotal += pedidoItem.getPrecoMinimo() * pedidoItem.getQtde();
            this.qtdProdutos += pedidoItem.getQtde();
        }
    }

    /**
     * Applies the single-item overload to each element; a null iterable changes nothing, and null
     * elements are skipped by that overload.
     */
    public void incrementarValoresComBaseNoParametro(Iterable<PedidoItem> pedidoItems) {
        if (pedidoItems != null) {
            for (PedidoItem pedidoItem : pedidoItems) {
                incrementarValoresComBaseNoParametro(pedidoItem);
            }
        }
    }

    /**
     * Exact mirror of the single-item increment. It only cancels an earlier increment if the
     * item's getters return the same values they did then; changing qtde or the price in between
     * leaves the sums off by the difference.
     */
    public void decrementarValoresComBaseNoParametro(PedidoItem pedidoItem) {
        if (pedidoItem != null) {
            this.valorProdutos -= pedidoItem.getValorUnComDesconto() * pedidoItem.getQtde();
            this.valorTotal -= pedidoItem.getValorTotalComDesconto();
            this.valorDesconto -= (NumFormat.roundToDecimals(pedidoItem.getValorUn() * (pedidoItem.getPercentualDesconto() / 100.0))) * pedidoItem.getQtde();
            this.valorIcmsSt -= pedidoItem.getValorIcmsSt();
            this.valorIpi -= pedidoItem.getValorIpi();
            this.pesoTotal -= pedidoItem.getPesoBruto() * pedidoItem.getQtde();
            this.precoMinimoTotal -= pedidoItem.getPrecoMinimo() * pedidoItem.getQtde();
            this.qtdProdutos -= pedidoItem.getQtde();
        }
    }

    /**
     * Applies the single-item decrement to each element; a null iterable changes nothing.
     */
    public void decrementarValoresComBaseNoParametro(Iterable<PedidoItem> pedidoItems) {
        if (pedidoItems != null) {
            for (PedidoItem pedidoItem : pedidoItems) {
                decrementarValoresComBaseNoParametro(pedidoItem);
            }
        }
    }

    /**
     * Rebuilds the sums from scratch, then adds freight to valorTotal. Example: two items
     * totalling 90.0 with valorFrete 10.0 give valorTotal 100.0. An empty iterable leaves only the
     * freight in valorTotal, and so does null: the items are null only for an order not yet
     * stored, which has none.
     */
    public void atualizavalores(Iterable<PedidoItem> itens) {
        // With null, only valorTotal is overwritten; valorProdutos, valorDesconto, the taxes,
        // pesoTotal, precoMinimoTotal and qtdProdutos keep whatever values they held before.
        if (itens != null) {
            this.valorProdutos = 0;
            this.valorTotal = 0;
            this.valorDesconto = 0;
            this.valorIcmsSt = 0;
            this.valorIpi = 0;
            this.pesoTotal = 0;
            this.precoMinimoTotal = 0;
            this.qtdProdutos = 0;
            for (PedidoItem pedidoItem : itens) {
                incrementarValoresComBaseNoParametro(pedidoItem);
            }

            // Freight is added once after the loop because the per-item increments never include
            // it. Later increments or decrements then adjust this freight-inclusive total.
            this.valorTotal += this.valorFrete;
        } else
            this.valorTotal = this.valorFrete;
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getTipoDf() {
        return tipoDf;
    }

    public void setTipoDf(String tipoDf) {
        this.tipoDf = tipoDf;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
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

    public String getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(String codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public int getCodigoLocalPgto() {
        return codigoLocalPgto;
    }

    public void setCodigoLocalPgto(int codigoLocalPgto) {
        this.codigoLocalPgto = codigoLocalPgto;
    }

    public int getNumeroDaLista() {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista) {
        this.numeroDaLista = numeroDaLista;
    }

    public int getCondicao() {
        return condicao;
    }

    public void setCondicao(int condicao) {
        this.condicao = condicao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Includes valorFrete only after atualizavalores has run; the increment and decrement methods
     * alone never add freight.
     */
    public double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public double getValorProdutos() {
        return valorProdutos;
    }

    public void setValorProdutos(double valorProdutos) {
        this.valorProdutos = valorProdutos;
    }

    public double getValorIcmsSt() {
        return valorIcmsSt;
    }

    public void setValorIcmsSt(double valorIcmsSt) {
        this.valorIcmsSt = valorIcmsSt;
    }

    public double getValorIpi() {
        return valorIpi;
    }

    public void setValorIpi(double valorIpi) {
        this.valorIpi = valorIpi;
    }

    public double getValorFrete() {
        return valorFrete;
    }

    /**
     * Does not touch valorTotal; call atualizavalores afterwards so the new freight shows up in
     * the total.
     */
    public void setValorFrete(double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public boolean isSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }

    public boolean isNaoSincronizar() {
        return naoSincronizar;
    }

    public void setNaoSincronizar(boolean naoSincronizar) {
        this.naoSincronizar = naoSincronizar;
    }

    public boolean isNaLojaDoCliente() {
        return naLojaDoCliente;
    }

    public void setNaLojaDoCliente(boolean naLojaDoCliente) {
        this.naLojaDoCliente = naLojaDoCliente;
    }

    /**
     * Null for an order created with new, because only ORMLite assigns this when it loads a row.
     */
    public ForeignCollection<PedidoItem> getItens() {
        return itens;
    }

    public void setItens(ForeignCollection<PedidoItem> itens) {
        this.itens = itens;
    }

    public int getFretePorConta() {
        return fretePorConta;
    }

    public void setFretePorConta(int fretePorConta) {
        this.fretePorConta = fretePorConta;
    }

    /**
     * Changing the code does not update objTransportadora or nomeTransportadora; each one is set
     * separately.
     */
    public int getCodigoTransportadora() {
        return codigoTransportadora;
    }

    public void setCodigoTransportadora(int codigoTransportadora) {
        this.codigoTransportadora = codigoTransportadora;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltura() {
        return altura;
    }

    public void setAltura(double altura) {
        this.altura = altura;
    }

    public double getPrecisao() {
        return precisao;
    }

    public void setPrecisao(double precisao) {
        this.precisao = precisao;
    }

    public String getProvedor() {
        return provedor;
    }

    public void setProvedor(String provedor) {
        this.provedor = provedor;
    }

    public String getNomePessoa() {
        return nomePessoa;
    }

    public void setNomePessoa(String nomePessoa) {
        this.nomePessoa = nomePessoa;
    }

    public String getFantasiaPessoa() {
        return fantasiaPessoa;
    }

    public void setFantasiaPessoa(String fantasiaPessoa) {
        this.fantasiaPessoa = fantasiaPessoa;
    }

    public String getCpfCnpjPessoa() {
        return cpfCnpjPessoa;
    }

    public void setCpfCnpjPessoa(String cpfCnpjPessoa) {
        this.cpfCnpjPessoa = cpfCnpjPessoa;
    }

    public String getDescricaoTipoDf() {
        return descricaoTipoDf;
    }

    public void setDescricaoTipoDf(String descricaoTipoDf) {
        this.descricaoTipoDf = descricaoTipoDf;
    }

    public String getNumeroOrdemDeCompra() {
        return numeroOrdemDeCompra;
    }

    public void setNumeroOrdemDeCompra(String numeroOrdemDeCompra) {
        this.numeroOrdemDeCompra = numeroOrdemDeCompra;
    }

    public String getNomeTransportadora() {
        return nomeTransportadora;
    }

    public void setNomeTransportadora(String nomeTransportadora) {
        this.nomeTransportadora = nomeTransportadora;
    }

    /**
     * Sum of pesoBruto times qtde over the items added through the increment methods, less any
     * that were decremented.
     */
    public double getPesoTotal() {
        return pesoTotal;
    }

    public void setPesoTotal(double pesoTotal) {
        this.pesoTotal = pesoTotal;
    }

    /**
     * Sum of precoMinimo times qtde over the items, maintained the same way as pesoTotal.
     */
    public double getPrecoMinimoTotal() {
        return precoMinimoTotal;
    }

    public void setPrecoMinimoTotal(double precoMinimoTotal) {
        this.precoMinimoTotal = precoMinimoTotal;
    }

    public boolean isRevisarPedido() {
        return revisarPedido;
    }

    public void setRevisarPedido(boolean revisarPedido) {
        this.revisarPedido = revisarPedido;
    }

    /**
     * Sum of item quantities. Because it is not stored, it is only meaningful after the sums have
     * been rebuilt or accumulated in memory.
     */
    public double getQtdProdutos() {
        return qtdProdutos;
    }

    public void setQtdProdutos(double qtdProdutos) {
        this.qtdProdutos = qtdProdutos;
    }

    /**
     * Returns the erroEnvio field despite the different name of this getter.
     */
    public String getErroPedido() {
        return erroEnvio;
    }

    public void setErroEnvio(String erroEnvio) {
        this.erroEnvio = erroEnvio;
    }

    public DateTime getDataHoraUltimaAlteracao() {
        return dataHoraUltimaAlteracao;
    }

    public void setDataHoraUltimaAlteracao(DateTime dataHoraUltimaAlteracao) {
        this.dataHoraUltimaAlteracao = dataHoraUltimaAlteracao;
    }

    public DateTime getDataHoraInclusao() {
        return dataHoraInclusao;
    }

    public void setDataHoraInclusao(DateTime dataHoraInclusao) {
        this.dataHoraInclusao = dataHoraInclusao;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, after the base class
     * part. itens, itens_ped, objTransportadora, bloqueadoTroca and dataEmissaoStr are not
     * written, so they arrive at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeString(tipoDf);
        dest.writeInt(numero);
        dest.writeInt(codigoPessoa);
        // A null date is written as -1, which the constructor turns back into null.
        dest.writeLong(dataEmissao != null ? dataEmissao.getMillis() : -1);
        dest.writeString(codigoEstrutura);
        dest.writeInt(codigoLocalPgto);
        dest.writeInt(numeroDaLista);
        dest.writeInt(condicao);
        dest.writeString(observacao);
        dest.writeDouble(valorTotal);
        dest.writeDouble(valorProdutos);
        dest.writeDouble(valorIcmsSt);
        dest.writeDouble(valorIpi);
        dest.writeDouble(valorFrete);
        dest.writeDouble(valorDesconto);
        dest.writeByte((byte) (sincronizado ? 1 : 0));
        dest.writeByte((byte) (naoSincronizar ? 1 : 0));
        dest.writeInt(fretePorConta);
        dest.writeInt(codigoTransportadora);
        dest.writeString(numeroOrdemDeCompra);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altura);
        dest.writeDouble(precisao);
        dest.writeString(provedor);
        dest.writeByte((byte) (naLojaDoCliente ? 1 : 0));
        dest.writeByte((byte) (revisarPedido ? 1 : 0));
        dest.writeString(nomePessoa);
        dest.writeString(fantasiaPessoa);
        dest.writeString(cpfCnpjPessoa);
        dest.writeString(descricaoTipoDf);
        dest.writeString(nomeTransportadora);
        dest.writeDouble(pesoTotal);
        dest.writeDouble(precoMinimoTotal);
        dest.writeDouble(qtdProdutos);
        dest.writeString(erroEnvio);
        dest.writeLong(dataHoraUltimaAlteracao != null ? dataHoraUltimaAlteracao.getMillis() : -1);
        dest.writeLong(dataHoraInclusao != null ? dataHoraInclusao.getMillis() : -1);
    }

    /**
     * Not parcelled, so it is null in an order rebuilt from a Parcel.
     */
    public Transportadora getObjTransportadora() {
        return objTransportadora;
    }

    public void setObjTransportadora(Transportadora objTransportadora) {
        this.objTransportadora = objTransportadora;
    }

    /**
     * Only an in-memory flag; it is reset to false whenever the order is rebuilt from a Parcel or
     * loaded from the database.
     */
    public boolean isBloqueadoTroca() {
        return bloqueadoTroca;
    }

    public void setBloqueadoTroca(boolean bloqueadoTroca) {
        this.bloqueadoTroca = bloqueadoTroca;
    }

    /**
     * Returns only the JSON list; it is unrelated to the database-backed itens collection.
     */
    public List<PedidoItem> getItens_ped() {
        return itens_ped;
    }

    public void setItens_ped(List<PedidoItem> itens_ped) {
        this.itens_ped = itens_ped;
    }

    /**
     * Returns the raw JSON text, independent of the DateTime held in dataEmissao.
     */
    public String getDataEmissaoStr() {
        return dataEmissaoStr;
    }

    public void setDataEmissaoStr(String dataEmissaoStr) {
        this.dataEmissaoStr = dataEmissaoStr;
    }
}
