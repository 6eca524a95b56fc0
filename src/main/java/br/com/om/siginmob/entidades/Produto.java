/*
 * Describes one product record that is stored in the "Produtos" table through ORMLite with
 * ProdutoDAO, filled from JSON by Gson through the @Expose and @SerializedName fields, and passed
 * between Android components as a Parcelable. Fields without @DatabaseField live only in memory
 * and are set through setters after loading. Of these, quantidadeOc, dataPrevistaOc,
 * percMargemVenda and the Preco values travel in the parcel, while the stock, structure and cost
 * fields do not. Identity, hashing and the text form all rest on codigoProduto alone.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite reads this to map the class to the "Produtos" table and to build ProdutoDAO as its DAO,
 * so queries on this entity go through that DAO type.
 */
@DatabaseTable(tableName = Produto.PRODUTO_TABLE_NAME, daoClass = ProdutoDAO.class)
public class Produto extends BaseEntity {

    /**
     * Exposed through the static getSerialVersionUID method at the end of the class.
     */
    private static final long serialVersionUID = 0;

    /**
     * Shared by the table annotation above and by any code that builds queries by table name.
     */
    public static final String PRODUTO_TABLE_NAME = "Produtos";

    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String UNIDADE_FIELD_NAME = "unidade";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";
    public static final String DESCRICAOESTRUTURAESTOQUE_NP_FIELD_NAME = "descricaoEstruturaEstoque";
    public static final String GRUPOICMS_FIELD_NAME = "grupoIcms";
    public static final String GRUPOIPI_FIELD_NAME = "grupoIpi";
    public static final String ESTOQUEFISICO_NP_FIELD_NAME = "estoqueFisico";
    public static final String ESTOQUEDISPONIVEL_NP_FIELD_NAME = "estoqueDisponivel";
    public static final String CATALOGO_FIELD_NAME = "catalogo";
    public static final String SUGESTAODEVENDA_FIELD_NAME = "sugestaoDeVenda";
    public static final String PRODUTOSSUBSTITUTOS_FIELD_NAME = "produtosSubstitutos";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    public static final String DESCONTOMAXIMO_FIELD_NAME = "descontoMaximo";
    public static final String PERMITEDESCONTO_FIELD_NAME = "permiteDesconto";
    public static final String DESCRICAOCOMPLETA_FIELD_NAME = "descricaoCompleta";
    public static final String UNIDADESPARAFORMARVOLUME_FIELD_NAME = "unidadesParaFormarVolume";
    public static final String PRECOPAUTABASEST_FIELD_NAME = "precoPautaBaseST";
    public static final String CUSTOREPOSICAO_NP_FIELD_NAME = "custoReposicao";
    public static final String CUSTOREPOSICAOMEDIO_NP_FIELD_NAME = "custoReposicaoMedio";
    public static final String CUSTOATUAL_NP_FIELD_NAME = "custoAtual";
    public static final String CUSTOLIQUIDO_NP_FIELD_NAME = "custoLiquido";
    public static final String PESOBRUTO_NP_FIELD_NAME = "pesoBruto";
    public static final String PESOLIQUIDO_NP_FIELD_NAME = "pesoLiquido";
    public static final String REFERENCIAFORNECEDOR_NP_FIELD_NAME = "referenciaFornecedor";
    public static final String QUANTIDADEOC_NP_FIELD_NAME = "quantidadeOc";
    public static final String DATAPREVISTAOC_NP_FIELD_NAME = "dataPrevistaOc";
    public static final String IGNORALIMETEDESCONTO_FIELD_NAME = "ignoraLimiteDesconto";
    public static final String DATACADASTRO_NP_FIELD_NAME = "dataCadastro";
    public static final String LIMITEQTDEPORDF_NP_FIELD_NAME = "limiteQtdePorDf";
    public static final String LIMITEQTDEPORPESSOA_NP_FIELD_NAME = "limiteQtdePorPessoa";
    public static final String ITENSPORUNIDADE_NP_FIELD_NAME = "itensPorUnidade";
    public static final String SITUACAOTRIBUTARIA_FIELD_NAME = "situacaoTributaria";

    /**
     * Required column with no default, read from the JSON key codigo_produto. It must be set
     * before equals or hashCode is called, because both dereference it.
     */
    @DatabaseField(canBeNull = false, columnName = CODIGOPRODUTO_FIELD_NAME)
    @Expose()
    @SerializedName("codigo_produto")
    private String codigoProduto;

    /**
     * The empty-string defaultValue goes into the column definition, so a row inserted without
     * this column gets an empty text instead of violating the NOT NULL rule.
     */
    @DatabaseField(canBeNull = false, columnName = DESCRICAO_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("descricao")
    private String descricao;

    @DatabaseField(canBeNull = false, columnName = UNIDADE_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("unidade")
    private String unidade;

    @DatabaseField(canBeNull = false, columnName = CODIGOGRUPOESTOQUE_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("codigo_grupo_estoque")
    private String codigoGrupoEstoque;

    private String descricaoEstruturaEstoque;

    /**
     * A primitive int, so a row or JSON object without this value yields 0 rather than null.
     */
    @DatabaseField(canBeNull = false, columnName = GRUPOICMS_FIELD_NAME)
    @Expose()
    @SerializedName("grupo_icms")
    private int grupoIcms;

    @DatabaseField(canBeNull = false, columnName = GRUPOIPI_FIELD_NAME)
    @Expose()
    @SerializedName("grupo_ipi")
    private int grupoIpi;

    /**
     * Stock figures are kept as text and only in memory. Like descricaoEstruturaEstoque, they are
     * not parceled.
     */
    private String estoqueFisico;

    private String estoqueDisponivel;

    @DatabaseField(canBeNull = false, columnName = CATALOGO_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("catalogo")
    private String catalogo;

    @DatabaseField(canBeNull = false, columnName = SUGESTAODEVENDA_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("sugestao_de_venda")
    private String sugestaoDeVenda;

    @DatabaseField(canBeNull = false, columnName = PRODUTOSSUBSTITUTOS_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("produtos_substitutos")
    private String produtosSubstitutos;

    @DatabaseField(canBeNull = false, columnName = OBSERVACAO_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("observacao")
    private String observacao;

    /**
     * Read from desconto_maximo and kept as a double. This class applies no range check, and
     * callers decide how to use it together with permiteDesconto and ignoraLimiteDesconto.
     */
    @DatabaseField(canBeNull = false, columnName = DESCONTOMAXIMO_FIELD_NAME)
    @Expose()
    @SerializedName("desconto_maximo")
    private double descontoMaximo;

    /**
     * Stored as an int flag rather than a boolean, and exposed to callers only through
     * isPermiteDesconto and setPermiteDesconto.
     */
    @DatabaseField(canBeNull = false, columnName = PERMITEDESCONTO_FIELD_NAME)
    @Expose()
    @SerializedName("permite_desconto")
    private int permiteDesconto;

    @DatabaseField(canBeNull = false, columnName = DESCRICAOCOMPLETA_FIELD_NAME, defaultValue = "")
    @Expose()
    @SerializedName("descricao_completa")
    private String descricaoCompleta;

    @DatabaseField(canBeNull = false, columnName = UNIDADESPARAFORMARVOLUME_FIELD_NAME)
    @Expose()
    @SerializedName("unidades_para_formar_volume")
    private double unidadesParaFormarVolume;

    @DatabaseField(canBeNull = false, columnName = PRECOPAUTABASEST_FIELD_NAME)
    @Expose()
    @SerializedName("preco_pauta_base_st")
    private double precoPautaBaseST;

    /**
     * These four cost fields have no column and no JSON mapping, and they are not written to the
     * parcel. A Produto rebuilt from a parcel therefore has 0.0 in each of them.
     */
    private double custoReposicao;

    private double custoReposicaoMedio;

    private double custoAtual;

    private double custoLiquido;

    /**
     * Weights are mapped columns despite the constant names, and both are NOT NULL doubles, so a
     * missing value becomes 0.0.
     */
    @DatabaseField(canBeNull = false, columnName = PESOBRUTO_NP_FIELD_NAME)
    @Expose()
    @SerializedName("peso_bruto")
    private double pesoBruto;

    @DatabaseField(canBeNull = false, columnName = PESOLIQUIDO_NP_FIELD_NAME)
    @Expose()
    @SerializedName("peso_liquido")
    private double pesoLiquido;

    /**
     * One of the few text columns without canBeNull = false, so rows may hold null here.
     */
    @DatabaseField(columnName = REFERENCIAFORNECEDOR_NP_FIELD_NAME)
    @Expose()
    @SerializedName("referencia_fornecedor")
    private String referenciaFornecedor;

    /**
     * Held only in memory, but it is parceled together with dataPrevistaOc, so both survive a trip
     * through the parcel.
     */
    private double quantidadeOc;

    private String dataPrevistaOc;

    /**
     * A nullable Boolean column, so a row can leave it null.
     */
    @DatabaseField(columnName = IGNORALIMETEDESCONTO_FIELD_NAME)
    @Expose()
    @SerializedName("ignora_limite_desconto")
    private Boolean ignoraLimiteDesconto;

    /**
     * The date is kept as a String with a column default of "0"; this class never parses it.
     */
    @DatabaseField(canBeNull = false, columnName = DATACADASTRO_NP_FIELD_NAME, defaultValue = "0")
    @Expose()
    @SerializedName("data_cadastro")
    private String dataCadastro;

    /**
     * Both limits are NOT NULL ints with a default of "0".
     */
    @DatabaseField(canBeNull = false, columnName = LIMITEQTDEPORDF_NP_FIELD_NAME, defaultValue = "0")
    @Expose()
    @SerializedName("limite_qtde_por_df")
    private int limiteQtdePorDf;

    @DatabaseField(canBeNull = false, columnName = LIMITEQTDEPORPESSOA_NP_FIELD_NAME, defaultValue = "0")
    @Expose()
    @SerializedName("limite_qtde_por_pessoa")
    private int limiteQtdePorPessoa;

    /**
     * NOT NULL int with a column default of "0", like the two limits above.
     */
    @DatabaseField(canBeNull = false, columnName = ITENSPORUNIDADE_NP_FIELD_NAME, defaultValue = "0")
    @Expose()
    @SerializedName("itens_por_unidade")
    private int itensPorUnidade;

    /**
     * NOT NULL with no default, so inserting a row with a null value here fails at the database.
     */
    @DatabaseField(canBeNull = false, columnName = SITUACAOTRIBUTARIA_FIELD_NAME)
    @Expose()
    @SerializedName("situacao_tributaria")
    private String situacaoTributaria;

    /**
     * Held only in memory and written last in the parcel, after situacaoTributaria.
     */
    private double percMargemVenda;

    /**
     * Created eagerly so that the parcel constructor can call getPreco() setters straight away.
     * Replacing it with null through setPreco makes writeToParcel throw.
     */
    private Preco preco = new Preco();

    /**
     * ORMLite needs a no-argument constructor to build rows read from the table.
     */
    public Produto() {
        super();
    }

    public Preco getPreco() {
        return preco;
    }

    public void setPreco(Preco preco) {
        this.preco = preco;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, after the base class has
     * consumed its own part. A field added to one method must go at the same position in the
     * other, or every later value is read into the wrong field.
     */
    protected Produto(final Parcel in) {
        super(in);
        codigoProduto = in.readString();
        descricao = in.readString();
        unidade = in.readString();
        codigoGrupoEstoque = in.readString();
        grupoIcms = in.readInt();
        grupoIpi = in.readInt();
        catalogo = in.readString();
        sugestaoDeVenda = in.readString();
        produtosSubstitutos = in.readString();
        observacao = in.readString();
        descontoMaximo = in.readDouble();
        permiteDesconto = in.readInt();
        descricaoCompleta = in.readString();
        unidadesParaFormarVolume = in.readDouble();
        precoPautaBaseST = in.readDouble();
        pesoBruto = in.readDouble();
        pesoLiquido = in.readDouble();
        referenciaFornecedor = in.readString();
        quantidadeOc = in.readDouble();
        dataPrevistaOc = in.readString();
        // Non-zero means true. Because writeToParcel writes null as 0, a null ignoraLimiteDesconto
        // comes back as FALSE and does not survive the round trip as null.
        ignoraLimiteDesconto = in.readByte() != 0;
        dataCadastro = in.readString();
        limiteQtdePorDf = in.readInt();
        limiteQtdePorPessoa = in.readInt();
        itensPorUnidade = in.readInt();
        // Fills the Preco built by the field initializer. These eight values must keep the same
        // order as the Preco block in writeToParcel, and precoDeLista is set as a field because no
        // setter is used for it.
        this.getPreco().setAcima_desta_quantidade(in.readInt());
        this.getPreco().setPreco2(in.readDouble());
        this.getPreco().setPrecoMinimo(in.readDouble());
        this.getPreco().setPrecoPromocao(in.readDouble());
        this.getPreco().precoDeLista = in.readDouble();
        this.getPreco().setQtdePrecoEmbFechada(in.readDouble());
        this.getPreco().setValorEmbalagemFechada(in.readDouble());
        this.getPreco().setTipoVlEmbFechada(in.readString());
        // These two fields come after the Preco block, matching the end of writeToParcel.
        situacaoTributaria = in.readString();
        percMargemVenda = in.readDouble();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The base class writes first, so its data leads the parcel just as super(in) reads it
        // first.
        super.writeToParcel(dest, flags);
        dest.writeString(codigoProduto);
        dest.writeString(descricao);
        dest.writeString(unidade);
        dest.writeString(codigoGrupoEstoque);
        dest.writeInt(grupoIcms);
        dest.writeInt(grupoIpi);
        dest.writeString(catalogo);
        dest.writeString(sugestaoDeVenda);
        dest.writeString(produtosSubstitutos);
        dest.writeString(observacao);
        dest.writeDouble(descontoMaximo);
        dest.writeInt(permiteDesconto);
        dest.writeString(descricaoCompleta);
        dest.writeDouble(unidadesParaFormarVolume);
        dest.writeDouble(precoPautaBaseST);
        dest.writeDouble(pesoBruto);
        dest.writeDouble(pesoLiquido);
        dest.writeString(referenciaFornecedor);
        dest.writeDouble(quantidadeOc);
        dest.writeString(dataPrevistaOc);
        // nullable column: null is written as false
        dest.writeByte((byte) (Boolean.TRUE.equals(ignoraLimiteDesconto) ? 1 : 0));
        dest.writeString(dataCadastro);
        dest.writeInt(limiteQtdePorDf);
        dest.writeInt(limiteQtdePorPessoa);
        dest.writeInt(itensPorUnidade);
        // Unboxes through getPreco(), so preco must not be null here. The order here is the one
        // the constructor reads back.
        dest.writeInt(this.getPreco().getAcima_desta_quantidade());
        dest.writeDouble(this.getPreco().getPreco2());
        dest.writeDouble(this.getPreco().getPrecoMinimo());
        dest.writeDouble(this.getPreco().getPrecoPromocao());
        dest.writeDouble(this.getPreco().precoDeLista);
        dest.writeDouble(this.getPreco().getQtdePrecoEmbFechada());
        dest.writeDouble(this.getPreco().getValorEmbalagemFechada());
        dest.writeString(this.getPreco().getTipoVlEmbFechada());
        dest.writeString(situacaoTributaria);
        dest.writeDouble(percMargemVenda);
    }

    public String getEstoqueDisponivel() {
        return estoqueDisponivel;
    }

    public void setEstoqueDisponivel(String estoqueDisponivel) {
        this.estoqueDisponivel = estoqueDisponivel;
    }

    public String getDescricaoEstruturaEstoque() {
        return descricaoEstruturaEstoque;
    }

    public void setDescricaoEstruturaEstoque(String descricaoEstruturaEstoque) {
        this.descricaoEstruturaEstoque = descricaoEstruturaEstoque;
    }

    public String getEstoqueFisico() {
        return estoqueFisico;
    }

    public void setEstoqueFisico(String estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getCodigoGrupoEstoque() {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque) {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    public int getGrupoIcms() {
        return grupoIcms;
    }

    public void setGrupoIcms(int grupoIcms) {
        this.grupoIcms = grupoIcms;
    }

    public int getGrupoIpi() {
        return grupoIpi;
    }

    public void setGrupoIpi(int grupoIpi) {
        this.grupoIpi = grupoIpi;
    }

    public String getCatalogo() {
        return catalogo;
    }

    public void setCatalogo(String catalogo) {
        this.catalogo = catalogo;
    }

    public String getSugestaoDeVenda() {
        return sugestaoDeVenda;
    }

    public void setSugestaoDeVenda(String sugestaoDeVenda) {
        this.sugestaoDeVenda = sugestaoDeVenda;
    }

    public String getProdutosSubstitutos() {
        return produtosSubstitutos;
    }

    public void setProdutosSubstitutos(String produtosSubstitutos) {
        this.produtosSubstitutos = produtosSubstitutos;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public double getDescontoMaximo() {
        return descontoMaximo;
    }

    public void setDescontoMaximo(double descontoMaximo) {
        this.descontoMaximo = descontoMaximo;
    }

    /**
     * Any positive stored value counts as true. For example, 1 or 2 from JSON gives true, while 0
     * or -1 gives false.
     */
    public boolean isPermiteDesconto() {
        return permiteDesconto > 0;
    }

    /**
     * Always stores 1 or 0, whatever value came from the database or JSON before.
     */
    public void setPermiteDesconto(boolean permiteDesconto) {
        this.permiteDesconto = permiteDesconto ? 1 : 0;
    }

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }

    public void setDescricaoCompleta(String descricaoCompleta) {
        this.descricaoCompleta = descricaoCompleta;
    }

    public double getUnidadesParaFormarVolume() {
        return unidadesParaFormarVolume;
    }

    public void setUnidadesParaFormarVolume(double unidadesParaFormarVolume) {
        this.unidadesParaFormarVolume = unidadesParaFormarVolume;
    }

    public double getPrecoPautaBaseST() {
        return precoPautaBaseST;
    }

    public void setPrecoPautaBaseST(double precoPautaBaseST) {
        this.precoPautaBaseST = precoPautaBaseST;
    }

    public double getCustoReposicao() {
        return custoReposicao;
    }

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

    public double getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(double pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public double getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(double pesoLiquido) {
        this.pesoLiquido = pesoLiquido;
    }

    public String getReferenciaFornecedor() {
        return referenciaFornecedor;
    }

    public void setReferenciaFornecedor(String referenciaFornecedor) {
        this.referenciaFornecedor = referenciaFornecedor;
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

    /**
     * Returns the boxed value, which is null when the column or JSON left it unset. Callers that
     * unbox it must handle null.
     */
    public Boolean isIgnoraLimiteDesconto() {
        return ignoraLimiteDesconto;
    }

    public void setIgnoraLimiteDesconto(Boolean ignoraLimiteDesconto) {
        this.ignoraLimiteDesconto = ignoraLimiteDesconto;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public int getLimiteQtdePorDf() {
        return limiteQtdePorDf;
    }

    public void setLimiteQtdePorDf(int limiteQtdePorDf) {
        this.limiteQtdePorDf = limiteQtdePorDf;
    }

    public int getLimiteQtdePorPessoa() {
        return limiteQtdePorPessoa;
    }

    public void setLimiteQtdePorPessoa(int limiteQtdePorPessoa) {
        this.limiteQtdePorPessoa = limiteQtdePorPessoa;
    }

    public String getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(String situacaoTributaria) {
        this.situacaoTributaria = situacaoTributaria;
    }

    public int getItensPorUnidade() {
        return itensPorUnidade;
    }

    public void setItensPorUnidade(int itensPorUnidade) {
        this.itensPorUnidade = itensPorUnidade;
    }

    /**
     * Two products are equal when they are the same class and share codigoProduto. Every other
     * field, price included, is ignored.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // Produto that has the same code.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Produto produto = (Produto) o;

        // Throws NullPointerException if this object's codigoProduto is null.
        return codigoProduto.equals(produto.getCodigoProduto());

    }

    public double getPercMargemVenda() {
        return percMargemVenda;
    }

    public void setPercMargemVenda(final double percMargemVenda) {
        this.percMargemVenda = percMargemVenda;
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent for
     * HashSet and HashMap keys.
     */
    @Override
    public int hashCode() {
        return codigoProduto.hashCode();
    }

    /**
     * Android finds this public static CREATOR by reflection to rebuild Produto objects, and
     * arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Produto> CREATOR = new Parcelable.Creator<Produto>() {
        @Override
        public Produto createFromParcel(final Parcel in) {
            return new Produto(in);
        }

        @Override
        public Produto[] newArray(final int size) {
            return new Produto[size];
        }
    };

    /**
     * Returns only the product code, which is null until codigoProduto is set, so adapters that
     * print the object show just the code.
     */
    @Override
    public String toString() {
        return codigoProduto;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
