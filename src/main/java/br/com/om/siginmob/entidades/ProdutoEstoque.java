/*
 * Holds one product's stock and cost figures for a branch, in three forms: a row of the
 * ProdutoEstoque table, a JSON object and an Android Parcel. ORMLite maps each field to the column
 * named by the matching constant, and Gson maps it to the snake_case key in @SerializedName. The
 * Parcel constructor and writeToParcel copy the same fields in the same order, after the
 * BaseEntity part. Values are stored as they arrive; no method checks or derives them.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutoEstoqueDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite creates ProdutoEstoqueDAO for this class and takes the table name from the constant
 * below, so queries written with these constants match the schema.
 */
@DatabaseTable(daoClass = ProdutoEstoqueDAO.class, tableName = ProdutoEstoque.PRODUTOESTOQUE_TABLE_NAME)
public class ProdutoEstoque extends BaseEntity {

    private static final long serialVersionUID = 0;

    // variáveis usadas internamente no ORM

    public static final String PRODUTOESTOQUE_TABLE_NAME = "ProdutoEstoque";

    // variáveis usadas internamente no ORM ligadas aos campos da tabela

    public static final String FILIAL_FIELD_NAME = "filial";
    /**
     * The annotations below reuse these constants as column names, so DAO queries and the schema
     * share one string; renaming a constant renames the column.
     */
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String ESTOQUEFISICO_FIELD_NAME = "estoqueFisico";
    public static final String ESTOQUEDISPONIVEL_FIELD_NAME = "estoqueDisponivel";
    public static final String CUSTOREPOSICAO_FIELD_NAME = "custoReposicao";
    public static final String CUSTOREPOSICAOMEDIO_FIELD_NAME = "custoReposicaoMedio";
    public static final String CUSTOATUAL_FIELD_NAME = "custoAtual";
    public static final String CUSTOLIQUIDO_FIELD_NAME = "custoLiquido";
    public static final String QUANTIDADEOC_FIELD_NAME = "quantidadeOc";
    public static final String DATAPREVISTAOC_FIELD_NAME = "dataPrevistaOc";
    public static final String PERCMARGEMVENDA_FIELD_NAME = "percMargemVenda";

    // variáveis/objetos ligados aos campos da tabela

    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    /**
     * The product code is kept as text, so codes keep leading zeros or letters exactly as received
     * in the codigo_produto JSON key.
     */
    @Expose
    @SerializedName("codigo_produto")
    @DatabaseField(columnName = CODIGOPRODUTO_FIELD_NAME, canBeNull = false)
    private String codigoProduto;

    /**
     * Quantities are doubles, so fractional stock such as 2.5 units can be stored.
     */
    @Expose
    @SerializedName("estoque_fisico")
    @DatabaseField(columnName = ESTOQUEFISICO_FIELD_NAME, canBeNull = false)
    private double estoqueFisico;

    @Expose
    @SerializedName("estoque_disponivel")
    @DatabaseField(columnName = ESTOQUEDISPONIVEL_FIELD_NAME, canBeNull = false)
    private double estoqueDisponivel;

    @Expose
    @SerializedName("custo_reposicao")
    @DatabaseField(columnName = CUSTOREPOSICAO_FIELD_NAME, canBeNull = false)
    private double custoReposicao;

    @Expose
    @SerializedName("custo_reposicao_medio")
    @DatabaseField(columnName = CUSTOREPOSICAOMEDIO_FIELD_NAME, canBeNull = false)
    private double custoReposicaoMedio;

    @Expose
    @SerializedName("custo_atual")
    @DatabaseField(columnName = CUSTOATUAL_FIELD_NAME, canBeNull = false)
    private double custoAtual;

    @Expose
    @SerializedName("custo_liquido")
    @DatabaseField(columnName = CUSTOLIQUIDO_FIELD_NAME, canBeNull = false)
    private double custoLiquido;

    /**
     * This is the only numeric column without canBeNull = false, so the column accepts NULL; the
     * Java field is a primitive double and holds 0 until it is set.
     */
    @Expose
    @SerializedName("quantidade_oc")
    @DatabaseField(columnName = QUANTIDADEOC_FIELD_NAME)
    private double quantidadeOc;

    /**
     * The date stays an unparsed String; the table is created with "0" as this column's default,
     * and the column rejects NULL.
     */
    @Expose
    @SerializedName("data_prevista_oc")
    @DatabaseField(columnName = DATAPREVISTAOC_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private String dataPrevistaOc;

    /**
     * Also created with a column default of "0", like dataPrevistaOc.
     */
    @Expose
    @SerializedName("perc_margem_venda")
    @DatabaseField(columnName = PERCMARGEMVENDA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double percMargemVenda;

    /**
     * No-argument constructor that ORMLite and Gson use to create an instance before filling its
     * fields by reflection.
     */
    public ProdutoEstoque() {}

    /**
     * Hands the Empresa to BaseEntity; the fields of this class stay at 0 or null until their
     * setters run.
     */
    public ProdutoEstoque(Empresa empresa) {
        super(empresa);
    }


    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public double getEstoqueFisico() {
        return estoqueFisico;
    }

    public void setEstoqueFisico(double estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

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

    public double getPercMargemVenda() {
        return percMargemVenda;
    }

    public void setPercMargemVenda(double percMargemVenda) {
        this.percMargemVenda = percMargemVenda;
    }


    // Parcelable
    public static final Parcelable.Creator<ProdutoEstoque> CREATOR = new Parcelable.Creator<ProdutoEstoque>() {
        // Android calls this to rebuild an instance from bytes written by writeToParcel.
        @Override
        public ProdutoEstoque createFromParcel(Parcel in) {
            return new ProdutoEstoque(in);
        }

        @Override
        public ProdutoEstoque[] newArray(int size) {
            // Lets Android allocate a typed array when a list of these is read from a Parcel.
            return new ProdutoEstoque[size];
        }
    };

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel's order exactly: base
     * fields, then an int, a string, seven doubles, another string and a final double. Adding,
     * removing or reordering a field in only one of the two methods shifts every later value.
     */
    protected ProdutoEstoque(Parcel in) {
        // The base fields are read first because super.writeToParcel writes them first.
        super(in);
        this.filial = in.readInt();
        this.codigoProduto = in.readString();
        this.estoqueFisico = in.readDouble();
        this.estoqueDisponivel = in.readDouble();
        this.custoReposicao = in.readDouble();
        this.custoReposicaoMedio = in.readDouble();
        this.custoAtual = in.readDouble();
        this.custoLiquido = in.readDouble();
        this.quantidadeOc = in.readDouble();
        // readString mirrors writeString, so a null dataPrevistaOc written to the Parcel comes
        // back as null.
        this.dataPrevistaOc = in.readString();
        this.percMargemVenda = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first write so that super(in) in the Parcel constructor finds the base
        // fields at the start.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeString(this.codigoProduto);
        dest.writeDouble(this.estoqueFisico);
        dest.writeDouble(this.estoqueDisponivel);
        dest.writeDouble(this.custoReposicao);
        dest.writeDouble(this.custoReposicaoMedio);
        dest.writeDouble(this.custoAtual);
        dest.writeDouble(this.custoLiquido);
        dest.writeDouble(this.quantidadeOc);
        dest.writeString(this.dataPrevistaOc);
        dest.writeDouble(this.percMargemVenda);
    }
}
