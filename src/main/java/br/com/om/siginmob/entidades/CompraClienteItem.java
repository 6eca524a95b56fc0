/*
 * Holds one item line of a customer purchase and carries it in three forms: an ORMLite row in the
 * ComprasClientesItens table managed through CompraClienteItemDAO, a Gson JSON object with
 * snake_case keys, and an Android Parcel. The getters and setters only read and write fields, with
 * no checks or conversions. Parceling is layered on BaseEntity. The Parcel constructor calls
 * super(in) before reading its own fields, and writeToParcel calls super.writeToParcel before
 * writing, so this class's values always follow the base values in one fixed order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CompraClienteItemDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CompraClienteItem.COMPRACLIENTEITEM_TABLE_NAME, daoClass = CompraClienteItemDAO.class)
public class CompraClienteItem extends BaseEntity
{
    /* essas constantes nao sao usadas no banco sql */
    public static final String DESCRICAOPRODUTO_NP_FIELD_NAME = "descricaoProduto";
    public static final String UNIDADEPRODUTO_NP_FIELD_NAME = "unidadeProduto";
    public static final String DESCRICAOPRODUTO_FIELD_NAME = "descricaoProduto";
    /* essas constantes nao sao usadas no banco sql */

    public static final String COMPRACLIENTEITEM_TABLE_NAME = "ComprasClientesItens";
    /**
     * Each *_FIELD_NAME constant is the same text as its Java field and is also passed as
     * columnName below. Queries that use these constants therefore hit the columns the annotations
     * create, and renaming one side alone would break them.
     */
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String TIPODF_FIELD_NAME = "tipoDf";
    public static final String NUMERODF_FIELD_NAME = "numeroDf";
    public static final String SEQUENCIA_FIELD_NAME = "sequencia";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String QUANTIDADE_FIELD_NAME = "quantidade";
    public static final String PRECO_FIELD_NAME = "preco";
    public static final String EMPROMOCAO_FIELD_NAME = "emPromocao";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";

    private static final long serialVersionUID = 0l;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("filial")
    @DatabaseField(
            canBeNull = false,
            columnName = FILIAL_FIELD_NAME)
    private int filial;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("tipo_df")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = TIPODF_FIELD_NAME)
    private String tipoDf;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("numero_df")
    @DatabaseField(
            canBeNull = false,
            columnName = NUMERODF_FIELD_NAME)
    private int numeroDf;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("sequencia")
    @DatabaseField(
            canBeNull = false,
            columnName = SEQUENCIA_FIELD_NAME)
    private int sequencia;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_produto")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = CODIGOPRODUTO_FIELD_NAME)
    private String codigoProduto;

    /**
     * Quantity and price are kept as separate doubles. This class never multiplies them into a
     * line total.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("quantidade")
    @DatabaseField(
            canBeNull = false,
            columnName = QUANTIDADE_FIELD_NAME)
    private double quantidade;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("preco")
    @DatabaseField(
            canBeNull = false,
            columnName = PRECO_FIELD_NAME)
    private double preco;

    /**
     * The boolean is stored by ORMLite as a column but written to the Parcel as a single byte.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("em_promocao")
    @DatabaseField(
            canBeNull = false,
            columnName = EMPROMOCAO_FIELD_NAME)
    private boolean emPromocao;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_grupo_estoque")
    @DatabaseField(
            canBeNull = false,
            columnName = CODIGOGRUPOESTOQUE_FIELD_NAME)
    private String codigoGrupoEstoque;

    /* propriedades que nao existem na tabela do banco sql sao somente usados no app android*/
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("descricao_produto")
    @DatabaseField(
            canBeNull = false,
            columnName = DESCRICAOPRODUTO_NP_FIELD_NAME)
    private String descricaoProduto;

    /**
     * Has no ORMLite or Gson annotations, so no table column or JSON key is declared for it. It is
     * filled through its setter and travels only through the Parcel.
     */
    private String unidadeProduto;



    /**
     * ORMLite builds each row it reads through a no-argument constructor, so this one must stay.
     */
    public CompraClienteItem()
    {

    }

    /**
     * Only forwards the Empresa to the BaseEntity constructor; no field of this class is set here.
     */
    public CompraClienteItem(Empresa e)
    {
        super(e);
    }

    public int getFilial()
    {
        return filial;
    }

    public void setFilial(int filial)
    {
        this.filial = filial;
    }

    public String getTipoDf()
    {
        return tipoDf;
    }

    public void setTipoDf(String tipoDf)
    {
        this.tipoDf = tipoDf;
    }

    public int getNumeroDf()
    {
        return numeroDf;
    }

    public void setNumeroDf(int numeroDf)
    {
        this.numeroDf = numeroDf;
    }

    public int getSequencia()
    {
        return sequencia;
    }

    public void setSequencia(int sequencia)
    {
        this.sequencia = sequencia;
    }

    public String getCodigoProduto()
    {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto)
    {
        this.codigoProduto = codigoProduto;
    }

    public double getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(double quantidade)
    {
        this.quantidade = quantidade;
    }

    public double getPreco()
    {
        return preco;
    }

    public void setPreco(double preco)
    {
        this.preco = preco;
    }

    public boolean isEmPromocao()
    {
        return emPromocao;
    }

    public void setEmPromocao(boolean emPromocao)
    {
        this.emPromocao = emPromocao;
    }

    public String getUnidadeProduto()
    {
        return unidadeProduto;
    }

    public void setUnidadeProduto(String unidadeProduto)
    {
        this.unidadeProduto = unidadeProduto;
    }

    public String getCodigoGrupoEstoque()
    {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque)
    {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    public String getDescricaoProduto()
    {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto)
    {
        this.descricaoProduto = descricaoProduto;
    }

    /**
     * Reads in exactly the sequence writeToParcel writes: int, string, int, int, string, double,
     * double, byte, then three strings. Adding a field means adding it at the same position in
     * both methods, or every later value is read from the wrong bytes.
     */
    protected CompraClienteItem(Parcel in)
    {
        super(in);
        filial = in.readInt();
        tipoDf = in.readString();
        numeroDf = in.readInt();
        sequencia = in.readInt();
        codigoProduto = in.readString();
        quantidade = in.readDouble();
        preco = in.readDouble();
        // Any nonzero byte becomes true. writeToParcel only ever writes 1 or 0.
        emPromocao = in.readByte() != 0;
        codigoGrupoEstoque = in.readString();
        descricaoProduto = in.readString();
        unidadeProduto = in.readString();
    }

    /**
     * Android finds this static CREATOR by reflection to rebuild the object from a Parcel.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CompraClienteItem> CREATOR = new Parcelable.Creator<CompraClienteItem>()
    {
        @Override
        public CompraClienteItem createFromParcel(Parcel in)
        {
            return new CompraClienteItem(in);
        }

        @Override
        public CompraClienteItem[] newArray(int size)
        {
            return new CompraClienteItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must come before the subclass writes, matching super(in) at the top of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeString(tipoDf);
        dest.writeInt(numeroDf);
        dest.writeInt(sequencia);
        dest.writeString(codigoProduto);
        dest.writeDouble(quantidade);
        dest.writeDouble(preco);
        dest.writeByte((byte) (emPromocao ? 1 : 0));
        dest.writeString(codigoGrupoEstoque);
        dest.writeString(descricaoProduto);
        // This last write pairs with the last read in the Parcel constructor. unidadeProduto
        // survives parceling even though it is not persisted.
        dest.writeString(unidadeProduto);
    }
}
