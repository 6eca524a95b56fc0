/*
 * Holds one product row of ORMLite's "Produtos" table, mapped through ProdutoDAO_old; the same
 * record is read and written as JSON under the @SerializedName names and passed between Android
 * components as a Parcelable. The first fifteen fields are both table columns and exposed JSON
 * properties. The fields from descricaoEstruturaEstoque on carry neither annotation, so they exist
 * only in memory and in the parcel. The Parcel constructor and writeToParcel must walk the fields
 * in the same order, each after the BaseEntity part. Three money setters pass their input through
 * NumFormat before storing it, while the other setters store the value as given.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutoDAO_old;
import br.com.om.siginmob.util.NumFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName=Produto_old.PRODUTO_TABLE_NAME, daoClass = ProdutoDAO_old.class)
public class Produto_old extends BaseEntity {
	private static final long serialVersionUID = 0L;
	public static final String PRODUTO_TABLE_NAME = "Produtos";
	public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
	public static final String DESCRICAO_FIELD_NAME = "descricao";
	public static final String UNIDADE_FIELD_NAME = "unidade";
	public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";
	public static final String GRUPOICMS_FIELD_NAME = "grupoIcms";
	public static final String GRUPOIPI_FIELD_NAME = "grupoIpi";
	public static final String CATALOGO_FIELD_NAME = "catalogo";
	public static final String SUGESTAODEVENDA_FIELD_NAME = "sugestaoDeVenda";
	public static final String PRODUTOSSUBSTITUTOS_FIELD_NAME = "produtosSubstitutos";
	public static final String OBSERVACAO_FIELD_NAME = "observacao";
	public static final String DESCONTOMAXIMO_FIELD_NAME = "descontoMaximo";
	public static final String PERMITEDESCONTO_FIELD_NAME = "permiteDesconto";
	public static final String DESCRICAOCOMPLETA_FIELD_NAME = "descricaoCompleta";
	public static final String UNIDADESPARAFORMARVOLUME_FIELD_NAME = "unidadesParaFormarVolume";
	public static final String PRECOPAUTABASEST_FIELD_NAME = "precoPautaBaseST";
	public static final String DESCRICAOESTRUTURAESTOQUE_NP_FIELD_NAME = "descricaoEstruturaEstoque";
	public static final String PRECODELISTA_NP_FIELD_NAME = "precoDeLista";
	public static final String PRECOPROMOCAO_NP_FIELD_NAME = "precoPromocao";
	public static final String ESTOQUEFISICO_NP_FIELD_NAME = "estoqueFisico";
	public static final String ESTOQUEDISPONIVEL_NP_FIELD_NAME = "estoqueDisponivel";
	public static final String CUSTOREPOSICAO_NP_FIELD_NAME = "custoReposicao";
	public static final String CUSTOREPOSICAOMEDIO_NP_FIELD_NAME = "custoReposicaoMedio";
	public static final String CUSTOATUAL_NP_FIELD_NAME = "custoAtual";
	public static final String CUSTOLIQUIDO_NP_FIELD_NAME = "custoLiquido";
	public static final String ACIMADESTAQUANTIDADE_FIELD_NAME = "acima_desta_quantidade";
	public static final String PRECO2_FIELD_NAME = "preco2";
	public static final String UTILIZAPRECOPAUTABASEST_NP_FIELD_NAME = "utilizaPrecoPautaBaseST";
    public static final String BASEICMS_NP_FIELD_NAME = "baseIcms";
	
	/**
	 * Android finds this static CREATOR to rebuild instances. createFromParcel delegates to the
	 * protected Parcel constructor, so what it reads depends entirely on the order writeToParcel
	 * uses.
	 */
	public static final Parcelable.Creator<Produto_old> CREATOR = new Parcelable.Creator<Produto_old>() {
		public Produto_old createFromParcel(Parcel source) {
			return new Produto_old(source);
		}

		// Returns an array of size null slots, which the caller fills.
		public Produto_old[] newArray(int size) {
			return new Produto_old[size];
		}
	};

	/**
	 * This column is NOT NULL with no defaultValue, unlike the other string columns, which declare
	 * an empty-string default. It therefore has no fallback and needs a value before the row is
	 * inserted.
	 */
	@Expose
	@SerializedName("codigo_produto")
	@DatabaseField(canBeNull=false ,columnName = CODIGOPRODUTO_FIELD_NAME)
	private String codigoProduto;
	
	@Expose
	@SerializedName("descricao")
	@DatabaseField(canBeNull = false, columnName = DESCRICAO_FIELD_NAME, defaultValue = "")
	private String descricao;
	
	@Expose
	@SerializedName("unidade")
	@DatabaseField(canBeNull = false, columnName = UNIDADE_FIELD_NAME, defaultValue = "")
	private String unidade;

	@Expose
	@SerializedName("codigo_grupo_estoque")
	@DatabaseField(canBeNull = false, columnName = CODIGOGRUPOESTOQUE_FIELD_NAME, defaultValue = "")
	private String codigoGrupoEstoque;

	/**
	 * As a primitive int it can never be null, so canBeNull=false always holds, and an unset value
	 * is simply 0.
	 */
	@Expose
	@SerializedName("grupo_icms")
	@DatabaseField(canBeNull = false, columnName = GRUPOICMS_FIELD_NAME)
	private int grupoIcms;

	@Expose
	@SerializedName("grupo_ipi")
	@DatabaseField(canBeNull = false, columnName = GRUPOIPI_FIELD_NAME)
	private int grupoIpi;

	@Expose
	@SerializedName("catalogo")
	@DatabaseField(canBeNull = false, columnName = CATALOGO_FIELD_NAME, defaultValue = "")
	private String catalogo;

	@Expose
	@SerializedName("sugestao_de_venda")
	@DatabaseField(canBeNull = false, columnName = SUGESTAODEVENDA_FIELD_NAME, defaultValue = "")
	private String sugestaoDeVenda;

	@Expose
	@SerializedName("produtos_substitutos")
	@DatabaseField(canBeNull = false, columnName = PRODUTOSSUBSTITUTOS_FIELD_NAME, defaultValue = "")
	private String produtosSubstitutos;

	@Expose
	@SerializedName("observacao")
	@DatabaseField(canBeNull = false, columnName = OBSERVACAO_FIELD_NAME, defaultValue = "")
	private String observacao;

	@Expose
	@SerializedName("desconto_maximo")
	@DatabaseField(canBeNull = false, columnName = DESCONTOMAXIMO_FIELD_NAME)
	private double descontoMaximo;

	/**
	 * Kept as an int rather than a boolean, so the database and JSON carry the raw number.
	 * isPermiteDesconto turns it into a flag and setPermiteDesconto writes only 1 or 0.
	 */
	@Expose
	@SerializedName("permite_desconto")
	@DatabaseField(canBeNull = false, columnName = PERMITEDESCONTO_FIELD_NAME)
	private int permiteDesconto;

	@Expose
	@SerializedName("descricao_completa")
	@DatabaseField(canBeNull = false, columnName = DESCRICAOCOMPLETA_FIELD_NAME, defaultValue = "")
	private String descricaoCompleta;

	@Expose
	@SerializedName("unidades_para_formar_volume")
	@DatabaseField(canBeNull = false, columnName = UNIDADESPARAFORMARVOLUME_FIELD_NAME)
	private double unidadesParaFormarVolume;

	@Expose
	@SerializedName("preco_pauta_base_st")
	@DatabaseField(canBeNull = false, columnName = PRECOPAUTABASEST_FIELD_NAME)
	private double precoPautaBaseST;
	
	private String descricaoEstruturaEstoque;
	
	private double precoDeLista;
	
	private double precoPromocao;
	
	private double estoqueFisico;
	
	private double estoqueDisponivel;
	private double custoReposicao;
	private double custoReposicaoMedio;
	private double custoAtual;
	private double custoLiquido;
	private int acima_desta_quantidade;
	private double  preco2;
	private int utilizaPrecoPautaBaseST;
	private double baseIcms;

	/**
	 * ORMLite builds the rows it loads through a no-argument constructor, so this one must stay.
	 */
	public Produto_old() {

    }

	/**
	 * Hands empresa to BaseEntity; every field declared here keeps its default until set.
	 */
	public Produto_old(Empresa empresa) {
		super(empresa);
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
		// Unlike most setters, this one passes the value through NumFormat.toMoneyRoudWithoutSign
		// before storing it. The Parcel constructor assigns the field directly and skips that
		// step.
		this.descontoMaximo = NumFormat.toMoneyRoudWithoutSign(descontoMaximo);
	}

	public boolean isPermiteDesconto() {
		// Any positive stored number counts as allowed, while zero and negatives give false. For
		// example, a value of 2 loaded from the table reads true, and calling
		// setPermiteDesconto(true) would then store it as 1.
		return permiteDesconto > 0;
	}

	public void setPermiteDesconto(boolean permiteDesconto) {
		// Normalizes the flag to exactly 1 or 0, the only values this class itself writes.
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

	public String getDescricaoEstruturaEstoque() {
		return descricaoEstruturaEstoque;
	}

	public void setDescricaoEstruturaEstoque(String descricaoEstruturaEstoque) {
		this.descricaoEstruturaEstoque = descricaoEstruturaEstoque;
	}

	public double getPrecoDeLista() {
		return precoDeLista;
	}

	public void setPrecoDeLista(double precoDeLista) {
		// Goes through the same NumFormat step as setDescontoMaximo; a value read from a parcel is
		// stored as written.
		this.precoDeLista = NumFormat.toMoneyRoudWithoutSign(precoDeLista);
	}

	public double getPrecoPromocao() {
		return precoPromocao;
	}

	public void setPrecoPromocao(double precoPromocao) {
		// Same NumFormat step as setPrecoDeLista, so both prices are stored in the same form when
		// set through these setters.
		this.precoPromocao = NumFormat.toMoneyRoudWithoutSign(precoPromocao);
	}

	/**
	 * Entende-se como estoque Físico, a quantidade que consta fisicamente no estoque.
	 */
	public double getEstoqueFisico() {
		return estoqueFisico;
	}

	public void setEstoqueFisico(double estoqueFisico) {
		this.estoqueFisico = estoqueFisico;
	}

	/**
	 * Entende-se como estoque disponivel, a quantidade de estoque fisico, descontando-se quantidades ja vendidas.
	 */
	public double getEstoqueDisponivel() {
		return estoqueDisponivel;
	}

	public void setEstoqueDisponivel(double estoqueDisponivel) {
		this.estoqueDisponivel = estoqueDisponivel;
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

	public int getAcima_desta_quantidade() {
		return acima_desta_quantidade;
	}

	public void setAcima_desta_quantidade(int acima_desta_quantidade) {
		this.acima_desta_quantidade = acima_desta_quantidade;
	}

	public double getPreco2() {
		return preco2;
	}

	public void setPreco2(double preco2) {
		this.preco2 = preco2;
	}

	public int getUtilizaPrecoPautaBaseST() {
		return utilizaPrecoPautaBaseST;
	}

	public void setUtilizaPrecoPautaBaseST(int utilizaPrecoPautaBaseST) {
		this.utilizaPrecoPautaBaseST = utilizaPrecoPautaBaseST;
	}

    public double getBaseIcms() {
        return baseIcms;
    }

    public void setBaseIcms(double baseIcms) {
        this.baseIcms = baseIcms;
    }

    /**
     * Reads every field in exactly the order writeToParcel writes it, after super(in) consumes the
     * BaseEntity part. Adding, removing or reordering a read on one side only shifts every later
     * read, for example a string read where an int was written.
     */
    protected Produto_old(Parcel in) {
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
		// Restores the raw int, so a positive value other than 1 survives the round trip
		// unchanged.
		permiteDesconto = in.readInt();
		descricaoCompleta = in.readString();
		unidadesParaFormarVolume = in.readDouble();
		precoPautaBaseST = in.readDouble();
		descricaoEstruturaEstoque = in.readString();
		precoDeLista = in.readDouble();
		precoPromocao = in.readDouble();
		estoqueFisico = in.readDouble();
		estoqueDisponivel = in.readDouble();
		custoReposicao = in.readDouble();
		custoReposicaoMedio = in.readDouble();
		custoAtual = in.readDouble();
		custoLiquido = in.readDouble();
		acima_desta_quantidade = in.readInt();
		preco2 = in.readDouble();
		utilizaPrecoPautaBaseST = in.readInt();
		// This is the last value read; a new field should be appended here and at the end of
		// writeToParcel.
		baseIcms = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass writes first so that its data leads the parcel, matching super(in) in the
		// Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeString(this.codigoProduto);
		dest.writeString(this.descricao);
		dest.writeString(this.unidade);
		dest.writeString(this.codigoGrupoEstoque);
		dest.writeInt(this.grupoIcms);
		dest.writeInt(this.grupoIpi);
		dest.writeString(this.catalogo);
		dest.writeString(this.sugestaoDeVenda);
		dest.writeString(this.produtosSubstitutos);
		dest.writeString(this.observacao);
		dest.writeDouble(this.descontoMaximo);
		// Writes the raw int, not the isPermiteDesconto result, so the stored number is preserved.
		dest.writeInt(this.permiteDesconto);
		dest.writeString(this.descricaoCompleta);
		dest.writeDouble(this.unidadesParaFormarVolume);
		dest.writeDouble(this.precoPautaBaseST);
		dest.writeString(this.descricaoEstruturaEstoque);
		dest.writeDouble(this.precoDeLista);
		dest.writeDouble(this.precoPromocao);
		dest.writeDouble(this.estoqueFisico);
		dest.writeDouble(this.estoqueDisponivel);
		dest.writeDouble(this.custoReposicao);
		dest.writeDouble(this.custoReposicaoMedio);
		dest.writeDouble(this.custoAtual);
		dest.writeDouble(this.custoLiquido);
		dest.writeInt(this.acima_desta_quantidade);
		dest.writeDouble(this.preco2);
		dest.writeInt(this.utilizaPrecoPautaBaseST);
		dest.writeDouble(this.baseIcms);
	}
}
