/*
 * Holds one unit of measure for a product, together with two numbers describing how that unit is
 * composed. It is a row of the ProdutoUnidadeMedida table, a Gson-mapped JSON object and an
 * Android Parcel. ORMLite takes column names from the constants, and Gson takes JSON keys from
 * @SerializedName. The Parcel constructor and writeToParcel copy the fields in the same order
 * after the BaseEntity part. The class only stores the two numbers; nothing here combines them.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutoUnidadeMedidaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds ProdutoUnidadeMedidaDAO for this table, named by the constant below.
 */
@DatabaseTable(daoClass = ProdutoUnidadeMedidaDAO.class, tableName = ProdutoUnidadeMedida.PRODUTOUNIDADEMEDIDA_TABLE_NAME)
public class ProdutoUnidadeMedida extends BaseEntity {

    private static final long serialVersionUID = 0;

    // variáveis usadas internamente no ORM

    public static final String PRODUTOUNIDADEMEDIDA_TABLE_NAME = "ProdutoUnidadeMedida";

    // variáveis usadas internamente no ORM ligadas aos campos da tabela

    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    /**
     * The annotations reuse these constants as column names, so queries built with them stay
     * aligned with the schema.
     */
    public static final String UNIDADE_FIELD_NAME = "unidade";
    public static final String QUANTIDADECOMPOSICAO_FIELD_NAME = "quantidadeComposicao";
    public static final String FATORCOMPOSICAO_FIELD_NAME = "fatorComposicao";

    // variáveis/objetos ligados aos campos da tabela

    @Expose
    @SerializedName("codigo_produto")
    @DatabaseField(columnName = CODIGOPRODUTO_FIELD_NAME, canBeNull = false)
    private String codigoProduto;

    @Expose
    @SerializedName("unidade")
    @DatabaseField(columnName = UNIDADE_FIELD_NAME, canBeNull = false)
    private String unidade;

    /**
     * Filled from the JSON key quantidade_composicao; stored as a non-null double, so fractional
     * values are kept.
     */
    @Expose
    @SerializedName("quantidade_composicao")
    @DatabaseField(columnName = QUANTIDADECOMPOSICAO_FIELD_NAME, canBeNull = false)
    private double quantidadeComposicao;

    /**
     * Filled from the JSON key fator_composicao; like quantidadeComposicao it is non-null and
     * stored unchanged.
     */
    @Expose
    @SerializedName("fator_composicao")
    @DatabaseField(columnName = FATORCOMPOSICAO_FIELD_NAME, canBeNull = false)
    private double fatorComposicao;

    /**
     * ORMLite and Gson need this no-argument constructor to create an instance before setting
     * fields by reflection.
     */
    public ProdutoUnidadeMedida() {}

    /**
     * Passes the Empresa to BaseEntity; the unit fields stay null or 0 until set.
     */
    public ProdutoUnidadeMedida(Empresa empresa) {
        super(empresa);
    }


    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public double getQuantidadeComposicao() {
        return quantidadeComposicao;
    }

    public void setQuantidadeComposicao(double quantidadeComposicao) {
        this.quantidadeComposicao = quantidadeComposicao;
    }

    public double getFatorComposicao() {
        return fatorComposicao;
    }

    public void setFatorComposicao(double fatorComposicao) {
        this.fatorComposicao = fatorComposicao;
    }


    // Parcelable
    public static final Parcelable.Creator<ProdutoUnidadeMedida> CREATOR = new Parcelable.Creator<ProdutoUnidadeMedida>() {
        @Override
        public ProdutoUnidadeMedida createFromParcel(Parcel in) {
            return new ProdutoUnidadeMedida(in);
        }

        @Override
        public ProdutoUnidadeMedida[] newArray(int size) {
            return new ProdutoUnidadeMedida[size];
        }
    };

    /**
     * Read order must equal writeToParcel's write order: base fields, two strings, then two
     * doubles. Swapping the doubles in one method alone would exchange quantity and factor
     * silently.
     */
    protected ProdutoUnidadeMedida(Parcel in) {
        super(in);
        this.codigoProduto = in.readString();
        this.unidade = in.readString();
        this.quantidadeComposicao = in.readDouble();
        this.fatorComposicao = in.readDouble();
    }

    /**
     * super.writeToParcel runs first to match super(in) in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.codigoProduto);
        dest.writeString(this.unidade);
        dest.writeDouble(this.quantidadeComposicao);
        dest.writeDouble(this.fatorComposicao);
    }
}
