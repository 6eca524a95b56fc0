/*
 * Models one line of an order (a product code with quantity, unit and total prices, discount and
 * tax values) and moves it three ways: into the PedidosItens table through ORMLite, into JSON
 * through Gson annotations, and between Android components as a Parcelable. Only fields carrying
 * @DatabaseField reach the table. The many unannotated fields hold product data such as list
 * prices, tax rates, costs and stock, which callers copy in for display and calculation. Setting
 * quantity, unit price or discount percentage through their setters recomputes the discount total
 * in valorTotalDesconto, and many setters round their input through NumFormat. The Parcel
 * constructor and writeToParcel share one fixed field order, since a Parcel carries values without
 * names.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PedidoItemDAO;
import br.com.om.siginmob.util.NumFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * ORMLite creates PedidoItemDAO for this table. The table name repeats PEDIDOITEM_TABLE_NAME, so
 * both must change together.
 */
@DatabaseTable(daoClass = PedidoItemDAO.class, tableName = "PedidosItens")
public class PedidoItem extends BaseEntity {

    /**
     * Column names shared by the field annotations below and by queries elsewhere. Renaming one
     * changes which column ORMLite reads and writes, so rows already stored under the old name
     * would no longer map to the field.
     */
    public static final String PEDIDOITEM_TABLE_NAME = "PedidosItens";
    public static final String PEDIDO_FK_FIELD_NAME = "idPedido";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String QTDE_FIELD_NAME = "qtde";
    public static final String VALORUN_FIELD_NAME = "valorUn";
    public static final String VALORUNCOMDESCONTO_FIELD_NAME = "valorUnComDesconto";
    public static final String VALORTOTAL_FIELD_NAME = "valorTotal";
    public static final String VALORTOTALCOMDESCONTO_FIELD_NAME = "valorTotalComDesconto";
    public static final String PERCENTUALDESCONTO_FIELD_NAME = "percentualDesconto";
    public static final String VALORDESCONTO_FIELD_NAME = "valorDesconto";
    public static final String VALORICMSST_FIELD_NAME = "valorIcmsST";
    public static final String VALORIPI_FIELD_NAME = "valorIpi";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";

    public static final String DETALHETIPOITEM_FIELD_NAME = "detalheTipoItem";
    public static final String TIPOITEM_FIELD_NAME = "tipoItem";

    public static final String PRODUTODESATIVADO_FIELD_NAME = "produto_desativado";
    public static final String PRECO2_FIELD_NAME = "preco2";
    public static final String CUSTOATUAL_FIELD_NAME = "custoAtual";
    public static final String CUSTOLIQUIDO_FIELD_NAME = "custoLiquido";
    public static final String CUSTOREPOSICAO_FIELD_NAME = "custoReposicao";
    public static final String CUSTOREPOSICAOMEDIO_FIELD_NAME = "custoReposicaoMedio";
    public static final String ACIMADESTAQUANTIDADE_FIELD_NAME = "acima_desta_quantidade";
    public static final String DATAHORAULTIMAALTERACAO_FIELD_NAME = "dataHoraUltimaAlteracao";
    public static final String DATAHORAINCLUSAO = "dataHoraInclusao";
    public static final String OBSERVACAOPRODUTO_FIELD_NAME = "observacaoProduto";

    /**
     * Every _NP_ name matches a field below the non-persistent marker; no column in this class is
     * declared with any of them.
     */
    public static final String SUGESTAODEVENDAPRODUTO_NP_FIELD_NAME = "sugestaoDeVendaProduto";
    public static final String PRODUTOSSUBSTITUTOSPRODUTO_NP_FIELD_NAME = "produtosSubstitutosProduto";
    public static final String DESCRICAOPRODUTO_NP_FIELD_NAME = "descricaoProduto";
    public static final String CATALOGOPRODUTO_NP_FIELD_NAME = "catalogoProduto";
    public static final String PRECOLISTAPRODUTO_NP_FIELD_NAME = "precoListaProduto";
    public static final String PRECOPROMOCAOPRODUTO_NP_FIELD_NAME = "precoPromocaoProduto";
    public static final String GRUPOIMCSPRODUTO_NP_FIELD_NAME = "grupoIcmsProduto";
    public static final String GRUPOIPIPRODUTO_NP_FIELD_NAME = "grupoIpiProduto";
    public static final String BASESTPRODUTO_NP_FIELD_NAME = "baseStProduto";
    public static final String ALIQUOTASTPRODUTO_NP_FIELD_NAME = "aliquotaStProduto";
    public static final String ALIQUOTAICMSPRODUTO_NP_FIELD_NAME = "aliquotaIcmsProduto";
    public static final String BASEIPIPRODUTO_NP_FIELD_NAME = "baseIpiProduto";
    public static final String ALIQUOTAIPIPRODUTO_NP_FIELD_NAME = "aliquotaIpiProduto";
    public static final String DESCONTOMAXIMO_NP_FIELD_NAME = "descontoMaximo";
    public static final String PERMITEDESCONTO_NP_FIELD_NAME = "permiteDesconto";
    public static final String IGNORALIMETEDESCONTO_NP_FIELD_NAME = "ignoraLimiteDesconto";
    public static final String UNIDADESPARAFORMARVOLUME_NP_FIELD_NAME = "unidadesParaFormarVolume";
    public static final String UNIDADEPRODUTO_NP_FIELD_NAME = "unidadeProduto";

    /**
     * PESOBRUTO_FILED_NAME, PRECOMINIMO_FILED_NAME and DESCONTOMANUAL_FIELD_NAME are used as
     * columns below. The three Oc and fornecedor names match fields without a column.
     */
    public static final String PESOBRUTO_FILED_NAME = "pesoBruto";
    public static final String PRECOMINIMO_FILED_NAME = "precoMinimo";
    public static final String DESCONTOMANUAL_FIELD_NAME = "descontoManual";
    public static final String QUANTIDADEOC_FIELD_NAME = "quantidadeOc";
    public static final String DATAPREVISTAOC_FIELD_NAME = "dataPrevistaOc";
    public static final String REFERENCIAFORNECEDOR_FIELD_NAME = "referenciaFornecedor";


    private static final long serialVersionUID = 0;

   /**
    * Owning order. Because canBeNull is false, an item cannot be saved without one. With
    * foreignAutoRefresh off, ORMLite fills only the order's id when it loads an item, so other
    * Pedido fields stay empty unless refreshed through its DAO.
    */
   @DatabaseField(canBeNull = false, columnName = PEDIDO_FK_FIELD_NAME, foreign = true, foreignAutoRefresh = false)
    private Pedido pedido;

    @Expose
    @DatabaseField(canBeNull = false, columnName = CODIGOPRODUTO_FIELD_NAME, defaultValue = "")
    @SerializedName("codigo_produto")
    private String codigoProduto;

    /**
     * Quantity. Writing it through setQtde also refreshes valorTotalDesconto; assigning it by
     * reflection, as ORMLite and Gson do, does not.
     */
    @Expose
    @DatabaseField(canBeNull = false, columnName = QTDE_FIELD_NAME)
    @SerializedName("qtde")
    private double qtde;

    /**
     * Unit price before discount, rounded to money when set through setValorUn.
     */
    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORUN_FIELD_NAME)
    @SerializedName("valor_un")
    private double valorUn;

    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORUNCOMDESCONTO_FIELD_NAME)
    @SerializedName("valor_un_com_desconto")
    private double valorUnComDesconto;

    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORTOTAL_FIELD_NAME)
    @SerializedName("valor_total")
    private double valorTotal;

    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORTOTALCOMDESCONTO_FIELD_NAME)
    @SerializedName("valor_total_com_desconto")
    private double valorTotalComDesconto;

    /**
     * Discount as a percentage of the unit price, for example 5 for five percent, since
     * setValorTotalDesconto divides it by 100.
     */
    @Expose
    @DatabaseField(canBeNull = false, columnName = PERCENTUALDESCONTO_FIELD_NAME)
    @SerializedName("percentual_desconto")
    private double percentualDesconto;

    /**
     * Stored discount value, read and written through getValorDescontoTotal and
     * setValorDescontoTotal. It is a separate field from the computed valorTotalDesconto, and
     * neither updates the other.
     */
    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORDESCONTO_FIELD_NAME)
    @SerializedName("valor_desconto")
    private double valorDesconto;

    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORICMSST_FIELD_NAME)
    @SerializedName("valor_icms_st")
    private double valorIcmsSt;

    @Expose
    @DatabaseField(canBeNull = false, columnName = VALORIPI_FIELD_NAME)
    @SerializedName("valor_ipi")
    private double valorIpi;

    @Expose
    @DatabaseField(canBeNull = false, columnName = OBSERVACAO_FIELD_NAME, defaultValue = "")
    @SerializedName("observacao")
    private String observacao;

    @Expose
    @DatabaseField(canBeNull = false, columnName = TIPOITEM_FIELD_NAME, defaultValue = "")
    @SerializedName("tipo_item")
    private String tipoItem;

    @Expose
    @DatabaseField(canBeNull = false, columnName = DETALHETIPOITEM_FIELD_NAME, defaultValue = "")
    @SerializedName("detalhe_tipo_item")
    private String detalheTipoItem;

    //*** Campos não Persistentes ***//
    public int tempCodigoItem;
    private String descricaoProduto;

    private String catalogoProduto;
    private String sugestaoDeVendaProduto;
    private String produtosSubstitutosProduto;
    private String unidadeProduto;
    private double precoListaProduto;
    private double precoPromocaoProduto;
    private int grupoIcmsProduto;
    private int grupoIpiProduto;
    private double baseStProduto;
    private double aliquotaStProduto;
    private double aliquotaIcmsProduto;
    private double baseIpiProduto;
    private double aliquotaIpiProduto;
    private double descontoMaximo;
    private boolean permiteDesconto;
    private boolean ignoraLimiteDesconto;
    private double unidadesParaFormarVolume;

    private String observacaoProduto;
    private double custoReposicao;
    private double custoReposicaoMedio;
    private double custoAtual;
    private double custoLiquido;
    private int acima_desta_quantidade;

    /**
     * Discount total, rewritten only by the private setValorTotalDesconto when quantity, unit
     * price or percentage changes through its setter. It has no public setter, no column and no
     * Parcel slot.
     */
    private double valorTotalDesconto;
    private double precoFaixa;
    private boolean produto_desativado;
    private double preco2;

    /**
     * Persisted with a zero default even though it sits among the non-persistent fields.
     */
    @DatabaseField(canBeNull = false, columnName = PESOBRUTO_FILED_NAME, defaultValue = "0")
    private double pesoBruto;
    @DatabaseField(canBeNull = false, columnName = PRECOMINIMO_FILED_NAME, defaultValue = "0")
    private double precoMinimo;
    @SerializedName("descontoManual")
    @DatabaseField(canBeNull = false, columnName = DESCONTOMANUAL_FIELD_NAME, defaultValue = "0")
    private boolean descontoManual;
    private double quantidadeOc;
    private String dataPrevistaOc;
    private String referenciaFornecedor;
    /**
     * Has a JSON key but no column.
     */
    @SerializedName("codigoGrupoEstoque")
    private String codigoGrupoEstoque;
    private boolean faixa;
    private double qtdePrecoEmbFechada;
    private double valorEmbalagemFechada;
    private String tipoVlEmbFechada;

    /**
     * Stock figures are held as text, not numbers.
     */
    private String estoqueDisponivel;
    private String estoqueFisico;

    /**
     * Persisted with default "0". In the Parcel form a null value travels as -1, as set up in
     * writeToParcel.
     */
    @DatabaseField(canBeNull = false, columnName = DATAHORAINCLUSAO, defaultValue = "0")
    private DateTime dataHoraInclusao;

    @DatabaseField(canBeNull = false, columnName = DATAHORAULTIMAALTERACAO_FIELD_NAME, defaultValue = "0")
    private DateTime dataHoraUltimaAlteracao;

    private double percMargemVenda;
    /**
     * Public like tempCodigoItem, so it can be changed without the setter. It is not written to
     * the Parcel.
     */
    public int idFator;

    // Variável que define o número de itens por unidade do item do pedido.
    private int itensPorUnidade;

    /**
     * No-argument constructor used by ORMLite and Gson, which create the instance first and then
     * fill fields by reflection. It passes nothing to BaseEntity and leaves pedido null.
     */
    public PedidoItem() { }

    /**
     * Ties the item to its order and hands the order's getEmpresa result to BaseEntity. A null
     * pedido throws NullPointerException at getEmpresa before any field is set.
     */
    public PedidoItem(Pedido pedido) {
        super(pedido.getEmpresa());
        this.pedido = pedido;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public double getQtde() {
        return qtde;
    }

    /**
     * Recomputes valorTotalDesconto from the new quantity and the current unit price and
     * percentage. Because all three setters recompute, they can be called in any order and the
     * last call leaves the total current.
     */
    public void setQtde(double qtde) {
        this.qtde = qtde;

        setValorTotalDesconto();
    }

    public double getValorUn() {
        return valorUn;
    }

    /**
     * Rounds with NumFormat.toMoneyRoudWithoutSign before storing, then recomputes
     * valorTotalDesconto using the rounded price.
     */
    public void setValorUn(double valorUn) {
        this.valorUn = NumFormat.toMoneyRoudWithoutSign(valorUn);
        setValorTotalDesconto();
    }

    public double getValorUnComDesconto() {
        return valorUnComDesconto;
    }

    /**
     * Rounded like valorUn, but it does not touch valorTotalDesconto.
     */
    public void setValorUnComDesconto(double valorUnComDesconto) {
        this.valorUnComDesconto = NumFormat.toMoneyRoudWithoutSign(valorUnComDesconto);
    }

    public double getValorTotal() {
        return valorTotal;
    }

    /**
     * Rounded on set; nothing here derives it from quantity and unit price, so callers keep it in
     * step themselves.
     */
    public void setValorTotal(double valorTotal) {
        this.valorTotal = NumFormat.toMoneyRoudWithoutSign(valorTotal);
    }

    public double getValorTotalComDesconto() {
        return valorTotalComDesconto;
    }

    /**
     * Stores the value as given, without the money rounding the neighbouring setters apply.
     */
    public void setValorTotalComDesconto(double valorTotalComDesconto) {
        this.valorTotalComDesconto = valorTotalComDesconto;
    }

    public double getPercentualDesconto() {
        return percentualDesconto;
    }

    /**
     * The percentage goes through the same money rounding helper as prices, then
     * valorTotalDesconto is recomputed.
     */
    public void setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = NumFormat.toMoneyRoudWithoutSign(percentualDesconto);
        setValorTotalDesconto();
    }

    /**
     * Returns the stored valorDesconto column, not the computed valorTotalDesconto that
     * getValorTotalDesconto returns.
     */
    public double getValorDescontoTotal() {
        return valorDesconto;
    }

    public void setValorDescontoTotal(double valorDesconto) {
        this.valorDesconto = NumFormat.toMoneyRoudWithoutSign(valorDesconto);
    }

    public double getValorIcmsSt() {
        return valorIcmsSt;
    }

    /**
     * Counts the digits after the point in Double.toString of the absolute value. For 12.34 the
     * text is "12.34", the point sits at index 2, and 5 - 2 - 1 = 2, so the value is kept as is.
     * For 12.345 the count is 3 and the value goes through NumFormat.toMoneyRoudWithoutSign. A
     * value such as 12.5 prints one digit and also goes to the helper.
     */
    public void setValorIcmsSt(double valorIcmsSt) {
        String valorString = Double.toString(Math.abs(valorIcmsSt));
        int integerPlaces = valorString.indexOf('.');
        int decimalPlaces = valorString.length() - integerPlaces - 1;

        if(decimalPlaces == 2){
            this.valorIcmsSt = valorIcmsSt;
        }else {
            this.valorIcmsSt = NumFormat.toMoneyRoudWithoutSign(valorIcmsSt);
        }
    }

    public double getValorIpi() {
        return valorIpi;
    }

    /**
     * Same digit-count test as setValorIcmsSt: exactly two decimals in Double.toString keeps the
     * value, and any other count sends it through the money rounding helper.
     */
    public void setValorIpi(double valorIpi) {
        String valorString = Double.toString(Math.abs(valorIpi));
        int integerPlaces = valorString.indexOf('.');
        int decimalPlaces = valorString.length() - integerPlaces - 1;

        if (decimalPlaces == 2) {
            this.valorIpi = valorIpi;
        } else {
            this.valorIpi = NumFormat.toMoneyRoudWithoutSign(valorIpi);
        }
    }

    public String getObservacao() {
        return observacao;

    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getCatalogoProduto() {
        return catalogoProduto;
    }

    public void setCatalogoProduto(String catalogoProduto) {
        this.catalogoProduto = catalogoProduto;
    }

    public String getProdutosSubstitutosProduto() {
        return produtosSubstitutosProduto;
    }

    public void setProdutosSubstitutosProduto(String produtosSubstitutosProduto) {
        this.produtosSubstitutosProduto = produtosSubstitutosProduto;
    }

    public String getSugestaoDeVendaProduto() {
        return sugestaoDeVendaProduto;
    }

    public void setSugestaoDeVendaProduto(String sugestaoDeVendaProduto) {
        this.sugestaoDeVendaProduto = sugestaoDeVendaProduto;
    }

    public String getUnidadeProduto() {
        return unidadeProduto;
    }

    public void setUnidadeProduto(String unidadeProduto) {
        this.unidadeProduto = unidadeProduto;
    }

    public double getPrecoListaProduto() {
        return precoListaProduto;
    }

    /**
     * Catalogue price setters round on set. The cost setters further down store their input
     * unrounded.
     */
    public void setPrecoListaProduto(double precoListaProduto) {
        this.precoListaProduto = NumFormat.toMoneyRoudWithoutSign(precoListaProduto);
    }

    public double getPrecoPromocaoProduto() {
        return precoPromocaoProduto;
    }

    public void setPrecoPromocaoProduto(double precoPromocaoProduto) {
        this.precoPromocaoProduto = NumFormat.toMoneyRoudWithoutSign(precoPromocaoProduto);
    }

    public int getGrupoIcmsProduto() {
        return grupoIcmsProduto;
    }

    public void setGrupoIcmsProduto(int grupoIcmsProduto) {
        this.grupoIcmsProduto = grupoIcmsProduto;
    }

    public int getGrupoIpiProduto() {
        return grupoIpiProduto;
    }

    public void setGrupoIpiProduto(int grupoIpiProduto) {
        this.grupoIpiProduto = grupoIpiProduto;
    }

    public double getBaseStProduto() {
        return baseStProduto;
    }

    /**
     * Tax bases and rates go through the same money helper as prices, so extra decimals in a rate
     * are rounded the same way a price would be.
     */
    public void setBaseStProduto(double baseStProduto) {
        this.baseStProduto = NumFormat.toMoneyRoudWithoutSign(baseStProduto);
    }

    public double getAliquotaStProduto() {
        return aliquotaStProduto;
    }

    public void setAliquotaStProduto(double aliquotaStProduto) {
        this.aliquotaStProduto = NumFormat.toMoneyRoudWithoutSign(aliquotaStProduto);
    }

    public double getAliquotaIcmsProduto() {
        return aliquotaIcmsProduto;
    }

    public void setAliquotaIcmsProduto(double aliquotaIcmsProduto) {
        this.aliquotaIcmsProduto = NumFormat.toMoneyRoudWithoutSign(aliquotaIcmsProduto);
    }

    public double getBaseIpiProduto() {
        return baseIpiProduto;
    }

    public void setBaseIpiProduto(double baseIpiProduto) {
        this.baseIpiProduto = NumFormat.toMoneyRoudWithoutSign(baseIpiProduto);
    }

    public double getAliquotaIpiProduto() {
        return aliquotaIpiProduto;
    }

    public void setAliquotaIpiProduto(double aliquotaIpiProduto) {
        this.aliquotaIpiProduto = NumFormat.toMoneyRoudWithoutSign(aliquotaIpiProduto);
    }

    public double getDescontoMaximo() {
        return descontoMaximo;
    }

    /**
     * Rounded on set like prices. Nothing in this class compares the discount percentage against
     * it.
     */
    public void setDescontoMaximo(double descontoMaximo) {
        this.descontoMaximo = NumFormat.toMoneyRoudWithoutSign(descontoMaximo);
    }

    public boolean isPermiteDesconto() {
        return permiteDesconto;
    }

    public void setPermiteDesconto(boolean permiteDesconto) {
        this.permiteDesconto = permiteDesconto;
    }

    public boolean isIgnoraLimiteDesconto() {
        return ignoraLimiteDesconto;
    }

    public void setIgnoraLimiteDesconto(boolean ignoraLimiteDesconto) {
        this.ignoraLimiteDesconto = ignoraLimiteDesconto;
    }

    public double getUnidadesParaFormarVolume() {
        return unidadesParaFormarVolume;
    }

    /**
     * Although a unit count, it is rounded by the money helper like the prices.
     */
    public void setUnidadesParaFormarVolume(double unidadesParaFormarVolume) {
        this.unidadesParaFormarVolume = NumFormat.toMoneyRoudWithoutSign(unidadesParaFormarVolume);
    }

    public String getObservacaoProduto() {
        return observacaoProduto;
    }

    public void setObservacaoProduto(String observacaoProduto) {
        this.observacaoProduto = observacaoProduto;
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

    public double getCustoReposicao() {
        return custoReposicao;
    }

    /**
     * Cost setters store values exactly as given, with no rounding.
     */
    public void setCustoReposicao(double custoReposicao) {
        this.custoReposicao = custoReposicao;
    }

    public double getCustoReposicaoMedio() {
        return custoReposicaoMedio;
    }

    public void setCustoReposicaoMedio(double custoReposicaoMedio) {
        this.custoReposicaoMedio = custoReposicaoMedio;
    }

    public double getCustoAtual() {
        return custoAtual;
    }

    public void setCustoAtual(double custoAtual) {
        this.custoAtual = custoAtual;
    }

    public double getCustoLiquido() {
        return custoLiquido;
    }

    public void setCustoLiquido(double custoLiquido) {
        this.custoLiquido = custoLiquido;
    }

    public int getAcima_desta_quantidade() {
        return acima_desta_quantidade;
    }

    public void setAcima_desta_quantidade(int acima_desta_quantidade) {
        this.acima_desta_quantidade = acima_desta_quantidade;
    }

    public double getPreco2() {
        return preco2;
    }

    /**
     * Stored unrounded, unlike precoListaProduto and precoPromocaoProduto.
     */
    public void setPreco2(double preco2) {
        this.preco2 = preco2;
    }

    public double getPrecoFaixa() {
        return precoFaixa;
    }

    public void setPrecoFaixa(double precoFaixa) {
        this.precoFaixa = precoFaixa;
    }

    /**
     * The getter uses the get prefix rather than is, and the field keeps the name spelled in
     * PRODUTODESATIVADO_FIELD_NAME.
     */
    public boolean getProdutoDesativado() {
        return produto_desativado;
    }

    public void setProdutoDesativado(boolean produto_desativado) {
        this.produto_desativado = produto_desativado;
    }

    public int getTempCodigoItem() {
        return tempCodigoItem;
    }

    /**
     * The field is public too, so direct writes bypass this setter.
     */
    public void setTempCodigoItem(int tempCodigoItem) {
        this.tempCodigoItem = tempCodigoItem;
    }

    public double getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(double pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public double getPrecoMinimo() {
        return precoMinimo;
    }

    /**
     * Persisted with a zero default, but stored unrounded, unlike the other prices.
     */
    public void setPrecoMinimo(double precoMinimo) {
        this.precoMinimo = precoMinimo;
    }

    public double getQuantidadeOc() {
        return quantidadeOc;
    }

    public void setQuantidadeOc(double quantidadeOc) {
        this.quantidadeOc = quantidadeOc;
    }

    public String getDataPrevistaOc() {
        return dataPrevistaOc;
    }

    public void setDataPrevistaOc(String dataPrevistaOc) {
        this.dataPrevistaOc = dataPrevistaOc;
    }

    public String getReferenciaFornecedor() {
        return referenciaFornecedor;
    }

    public void setReferenciaFornecedor(String referenciaFornecedor) {
        this.referenciaFornecedor = referenciaFornecedor;
    }

    public String getCodigoGrupoEstoque() {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque) {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    public boolean isFaixa() {
        return faixa;
    }

    public void setFaixa(boolean faixa) {
        this.faixa = faixa;
    }

    public boolean isDescontoManual() {
        return descontoManual;
    }

    /**
     * Persisted with a zero default and carried in the Parcel as a byte.
     */
    public void setDescontoManual(boolean descontoManual) {
        this.descontoManual = descontoManual;
    }

    /**
     * Getter and setter for a public field that is not carried in the Parcel.
     */
    public int getIdFator() { return idFator; }

    public void setIdFator(int idFator) {
        this.idFator = idFator;
    }

    public double getQtdePrecoEmbFechada() {
        return qtdePrecoEmbFechada;
    }

    public void setQtdePrecoEmbFechada(double qtdePrecoEmbFechada) {
        this.qtdePrecoEmbFechada = qtdePrecoEmbFechada;
    }

    public double getValorEmbalagemFechada() {
        return valorEmbalagemFechada;
    }

    public void setValorEmbalagemFechada(double valorEmbalagemFechada) {
        this.valorEmbalagemFechada = valorEmbalagemFechada;
    }

    public String getTipoVlEmbFechada() {
        return tipoVlEmbFechada;
    }

    public void setTipoVlEmbFechada(String tipoVlEmbFechada) {
        this.tipoVlEmbFechada = tipoVlEmbFechada;
    }

    public String getEstoqueDisponivel() {
        return estoqueDisponivel;
    }

    public void setEstoqueDisponivel(String estoqueDisponivel) {
        this.estoqueDisponivel = estoqueDisponivel;
    }

    public String getEstoqueFisico() {
        return estoqueFisico;
    }

    public void setEstoqueFisico(String estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

    public double getPercMargemVenda() { return percMargemVenda; }

    public void setPercMargemVenda(double percMargemVenda) {
        this.percMargemVenda = percMargemVenda;
    }

    public String getTipoItem() {
        return tipoItem;
    }

    public void setTipoItem(String tipoItem) {
        this.tipoItem = tipoItem;
    }

    public String getDetalheTipoItem() {
        return detalheTipoItem;
    }

    public void setDetalheTipoItem(String detalheTipoItem) {
        this.detalheTipoItem = detalheTipoItem;
    }

    public int getItensPorUnidade() {
        return itensPorUnidade;
    }

    public void setItensPorUnidade(int itensPorUnidade) {
        this.itensPorUnidade = itensPorUnidade;
    }

    /**
     * Rebuilds an item from a Parcel written by writeToParcel. BaseEntity reads its part first,
     * then each field is read in exactly the order it was written. A Parcel holds values without
     * names, so one step out of place shifts every later field.
     */
    protected PedidoItem(Parcel in) {
        super(in);
        tempCodigoItem = in.readInt();

        // The order is read as a nested Parcelable using Pedido's class loader, matching
        // writeParcelable in writeToParcel.
        pedido = in.readParcelable(Pedido.class.getClassLoader());
        codigoProduto = in.readString();
        qtde = in.readDouble();
        valorUn = in.readDouble();
        valorUnComDesconto = in.readDouble();
        valorTotal = in.readDouble();
        valorTotalComDesconto = in.readDouble();
        percentualDesconto = in.readDouble();
        valorDesconto = in.readDouble();
        valorIcmsSt = in.readDouble();
        valorIpi = in.readDouble();
        observacao = in.readString();
        descricaoProduto = in.readString();
        catalogoProduto = in.readString();
        sugestaoDeVendaProduto = in.readString();
        produtosSubstitutosProduto = in.readString();
        unidadeProduto = in.readString();
        precoListaProduto = in.readDouble();
        precoPromocaoProduto = in.readDouble();
        grupoIcmsProduto = in.readInt();
        grupoIpiProduto = in.readInt();
        baseStProduto = in.readDouble();
        aliquotaStProduto = in.readDouble();
        aliquotaIcmsProduto = in.readDouble();
        baseIpiProduto = in.readDouble();
        aliquotaIpiProduto = in.readDouble();
        descontoMaximo = in.readDouble();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        permiteDesconto = in.readByte() != 0;
        ignoraLimiteDesconto = in.readByte() != 0;
        unidadesParaFormarVolume = in.readDouble();
        observacaoProduto = in.readString();
        custoReposicao = in.readDouble();
        custoReposicaoMedio = in.readDouble();
        custoAtual = in.readDouble();
        custoLiquido = in.readDouble();
        acima_desta_quantidade = in.readInt();
        preco2 = in.readDouble();
        produto_desativado = in.readByte() != 0;
        pesoBruto = in.readDouble();
        precoMinimo = in.readDouble();
        descontoManual = in.readByte() != 0;
        quantidadeOc = in.readDouble();
        dataPrevistaOc = in.readString();
        referenciaFornecedor = in.readString();
        codigoGrupoEstoque = in.readString();
        qtdePrecoEmbFechada = in.readDouble();
        valorEmbalagemFechada = in.readDouble();
        tipoVlEmbFechada = in.readString();
        estoqueDisponivel = in.readString();
        estoqueFisico = in.readString();
        tipoItem = in.readString();
        detalheTipoItem = in.readString();
        // The -1 written for a null date becomes null here, and any other negative count also
        // reads as null. Zero and above build a DateTime from epoch milliseconds.
        long dataHoraInc = in.readLong();
        dataHoraInclusao = dataHoraInc >= 0 ? new DateTime(dataHoraInc) : null;
        long dataHoraAlter = in.readLong();
        dataHoraUltimaAlteracao = dataHoraAlter >= 0 ? new DateTime(dataHoraAlter) : null;
        percMargemVenda = in.readDouble();
        // Fields are assigned directly, so valorTotalDesconto is not recomputed. It stays 0 after
        // unparceling until setQtde, setValorUn or setPercentualDesconto is called.
        itensPorUnidade = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(tempCodigoItem);

        // flags is passed on to the nested order's own writeToParcel.
        dest.writeParcelable(pedido, flags);
        dest.writeString(codigoProduto);
        dest.writeDouble(qtde);
        dest.writeDouble(valorUn);
        dest.writeDouble(valorUnComDesconto);
        dest.writeDouble(valorTotal);
        dest.writeDouble(valorTotalComDesconto);
        dest.writeDouble(percentualDesconto);
        dest.writeDouble(valorDesconto);
        dest.writeDouble(valorIcmsSt);
        dest.writeDouble(valorIpi);
        dest.writeString(observacao);
        dest.writeString(descricaoProduto);
        dest.writeString(catalogoProduto);
        dest.writeString(sugestaoDeVendaProduto);
        dest.writeString(produtosSubstitutosProduto);
        dest.writeString(unidadeProduto);
        dest.writeDouble(precoListaProduto);
        dest.writeDouble(precoPromocaoProduto);
        dest.writeInt(grupoIcmsProduto);
        dest.writeInt(grupoIpiProduto);
        dest.writeDouble(baseStProduto);
        dest.writeDouble(aliquotaStProduto);
        dest.writeDouble(aliquotaIcmsProduto);
        dest.writeDouble(baseIpiProduto);
        dest.writeDouble(aliquotaIpiProduto);
        dest.writeDouble(descontoMaximo);
        dest.writeByte((byte) (permiteDesconto ? 1 : 0));
        dest.writeByte((byte) (ignoraLimiteDesconto ? 1 : 0));
        dest.writeDouble(unidadesParaFormarVolume);
        dest.writeString(observacaoProduto);
        dest.writeDouble(custoReposicao);
        dest.writeDouble(custoReposicaoMedio);
        dest.writeDouble(custoAtual);
        dest.writeDouble(custoLiquido);
        dest.writeInt(acima_desta_quantidade);
        dest.writeDouble(preco2);
        dest.writeByte((byte) (produto_desativado ? 1 : 0));
        dest.writeDouble(pesoBruto);
        dest.writeDouble(precoMinimo);
        dest.writeByte((byte) (descontoManual ? 1 : 0));
        dest.writeDouble(quantidadeOc);
        dest.writeString(dataPrevistaOc);
        dest.writeString(referenciaFornecedor);
        dest.writeString(codigoGrupoEstoque);
        dest.writeDouble(qtdePrecoEmbFechada);
        dest.writeDouble(valorEmbalagemFechada);
        dest.writeString(tipoVlEmbFechada);
        dest.writeString(estoqueDisponivel);
        dest.writeString(estoqueFisico);
        dest.writeString(tipoItem);
        dest.writeString(detalheTipoItem);
        // A null date is written as -1 millis so the reader can tell it apart from a real time.
        dest.writeLong(dataHoraInclusao != null ? dataHoraInclusao.getMillis() : -1);
        dest.writeLong(dataHoraUltimaAlteracao != null ? dataHoraUltimaAlteracao.getMillis() : -1);
        dest.writeDouble(percMargemVenda);
        dest.writeInt(itensPorUnidade);
    }

    /**
     * Android finds this public static field by its name CREATOR when rebuilding items from a
     * Parcel, for example from Intent extras. Nothing in code refers to it directly, hence the
     * unused warning suppression.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PedidoItem> CREATOR = new Parcelable.Creator<PedidoItem>() {
        @Override
        public PedidoItem createFromParcel(Parcel in) {
            return new PedidoItem(in);
        }

        @Override
        public PedidoItem[] newArray(int size) {
            return new PedidoItem[size];
        }
    };

    /**
     * Discount total last computed by setValorTotalDesconto. It reflects only changes made through
     * setQtde, setValorUn or setPercentualDesconto.
     */
    public double getValorTotalDesconto() {
        return valorTotalDesconto;
    }

    /**
     * Multiplies unit price, percentage over 100 and quantity, then rounds with
     * NumFormat.roundToDecimals. Example: valorUn 10.00, percentualDesconto 5 and qtde 3 give
     * 10.00 × 0.05 × 3 = 1.50. While qtde is still 0, as in a new item, the result is 0 whatever
     * the price.
     */
    private void setValorTotalDesconto() {
        this.valorTotalDesconto = NumFormat.roundToDecimals(getValorUn() * (getPercentualDesconto()/ 100) * getQtde());
    }
}
