/*
 * Holds one image of a product as a row of the ProdutoImagens table, a Gson-mapped JSON object and
 * an Android Parcel. Each row is a product code, a sequence value and the image itself, all as
 * non-null strings. The Parcel constructor and writeToParcel move the three strings in the same
 * order, after the BaseEntity fields.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutoImagensDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds ProdutoImagensDAO for this table.
 */
@DatabaseTable(daoClass = ProdutoImagensDAO.class, tableName = ProdutoImagens.PRODUTOIMAGENS_TABLE_NAME)
public class ProdutoImagens extends BaseEntity {

    private static final long serialVersionUID = 0;

    // variáveis usadas internamente no ORM

    public static final String PRODUTOIMAGENS_TABLE_NAME = "ProdutoImagens";

    // variáveis usadas internamente no ORM ligadas aos campos da tabela

    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String SEQUENCIA_FIELD_NAME = "sequencia";
    public static final String FOTO_FIELD_NAME = "foto";

    // variáveis/objetos ligados aos campos da tabela

    @Expose
    @SerializedName("codigo_produto")
    @DatabaseField(columnName = CODIGOPRODUTO_FIELD_NAME, canBeNull = false)
    private String codigProduto;

    /**
     * The sequence is text, so ordering by this column compares strings: "10" sorts before "2".
     */
    @Expose
    @SerializedName("sequencia")
    @DatabaseField(columnName = SEQUENCIA_FIELD_NAME, canBeNull = false)
    private String sequencia;

    /**
     * The image travels as a single string in JSON, in the column and in the Parcel; this class
     * never decodes it.
     */
    @Expose
    @SerializedName("foto")
    @DatabaseField(columnName = FOTO_FIELD_NAME, canBeNull = false)
    private String foto;

    public ProdutoImagens() {}

    public ProdutoImagens(Empresa empresa) {
        super(empresa);
    }


    /**
     * The accessor follows the field name codigProduto, while the column is codigoProduto and the
     * JSON key is codigo_produto; queries must use CODIGOPRODUTO_FIELD_NAME.
     */
    public String getCodigProduto() {
        return codigProduto;
    }

    public void setCodigProduto(String codigProduto) {
        this.codigProduto = codigProduto;
    }

    public String getSequencia() {
        return sequencia;
    }

    public void setSequencia(String sequencia) {
        this.sequencia = sequencia;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }


    // Parcelable
    public static final Parcelable.Creator<ProdutoImagens> CREATOR = new Parcelable.Creator<ProdutoImagens>() {
        @Override
        public ProdutoImagens createFromParcel(Parcel in) {
            return new ProdutoImagens(in);
        }

        @Override
        public ProdutoImagens[] newArray(int size) {
            return new ProdutoImagens[size];
        }
    };

    /**
     * Reads the base fields, then the code, sequence and foto, which is the order writeToParcel
     * writes them; changing one method alone misassigns the strings.
     */
    protected ProdutoImagens(Parcel in) {
        super(in);
        this.codigProduto = in.readString();
        this.sequencia = in.readString();
        this.foto = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) reads them back first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.codigProduto);
        dest.writeString(this.sequencia);
        dest.writeString(this.foto);
    }
}
