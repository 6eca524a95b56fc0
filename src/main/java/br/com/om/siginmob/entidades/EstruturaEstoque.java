/*
 * Maps one product group row across ORMLite, Gson and Android Parcel. Groups form a tree:
 * codigoGrupoEstoquePai holds another group's codigoGrupoEstoque. Every field has a setter, so
 * groups can be built on the device as well as loaded from JSON or a query. Parcelling copies
 * every field except foto, so a parcelled group arrives with foto null.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.EstruturaEstoqueDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table EstruturaEstoque: the product groups. A group whose codigoGrupoEstoquePai is "" is a root
 * group; grupoAdicional and naoPermiteProdutoNessa hold 1 or 0.
 */
@DatabaseTable(tableName = EstruturaEstoque.ESTRUTURAESTOQUE_TABLE_NAME, daoClass = EstruturaEstoqueDAO.class)
public class EstruturaEstoque extends BaseEntity {

    private static final long serialVersionUID = 0L;
    public static final String ESTRUTURAESTOQUE_TABLE_NAME = "EstruturaEstoque";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";
    public static final String CODIGOGRUPOESTOQUEPAI_FIELD_NAME = "codigoGrupoEstoquePai";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String FOTO_FIELD_NAME = "foto";
    public static final String GRUPOADICIONAL_FIELD_NAME = "grupoAdicional";
    public static final String NAOPERMITEPRODUTONESSA_FIELD_NAME = "naoPermiteProdutoNessa";

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<EstruturaEstoque> CREATOR = new Parcelable.Creator<EstruturaEstoque>() {
        @Override
        public EstruturaEstoque createFromParcel(Parcel in) {
            return new EstruturaEstoque(in);
        }

        @Override
        public EstruturaEstoque[] newArray(int size) {
            return new EstruturaEstoque[size];
        }
    };

    /**
     * Key of the group; child groups refer to it through codigoGrupoEstoquePai.
     */
    @SerializedName("codigo_grupo_estoque")
    @Expose
    @DatabaseField(columnName = CODIGOGRUPOESTOQUE_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoGrupoEstoque;

    /**
     * The column's declared default is the empty string, the same value that marks a root group.
     */
    @SerializedName("codigo_grupo_estoque_pai")
    @Expose
    @DatabaseField(columnName = CODIGOGRUPOESTOQUEPAI_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoGrupoEstoquePai;

    @SerializedName("descricao")
    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String descricao;

    /**
     * The group's picture as base64 text.
     */
    @SerializedName("foto")
    @Expose
    @DatabaseField(columnName = FOTO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String foto;

    /**
     * Holds 1 or 0; the class offers a setter but no getter for it.
     */
    @SerializedName("grupo_adicional")
    @Expose
    @DatabaseField(columnName = GRUPOADICIONAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int grupoAdicional;

    @SerializedName("nao_permite_produto_nessa")
    @Expose
    @DatabaseField(columnName = NAOPERMITEPRODUTONESSA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int naoPermiteProdutoNessa;

    /**
     * ORMLite needs a no-argument constructor to create instances before filling them.
     */
    public EstruturaEstoque() {
        super();
    }

    public EstruturaEstoque(Empresa empresa) {
        super(empresa);
    }

    public String getCodigoGrupoEstoque() {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque) {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoquePai(String codigoGrupoEstoquePai) {
        this.codigoGrupoEstoquePai = codigoGrupoEstoquePai;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setGrupoAdicional(int grupoAdicional) {
        this.grupoAdicional = grupoAdicional;
    }

    public int getNaoPermiteProdutoNessa() {
        return naoPermiteProdutoNessa;
    }

    public void setNaoPermiteProdutoNessa(int naoPermiteProdutoNessa) {
        this.naoPermiteProdutoNessa = naoPermiteProdutoNessa;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order. The picture
     * is left out, so lists of groups stay small enough for a Bundle.
     */
    protected EstruturaEstoque(Parcel in) {
        // Base fields are read first, matching writeToParcel, then each value in write order; foto
        // is not read.
        super(in);
        codigoGrupoEstoque = in.readString();
        codigoGrupoEstoquePai = in.readString();
        descricao = in.readString();
        grupoAdicional = in.readInt();
        naoPermiteProdutoNessa = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // foto is left out here and in the constructor alike; adding it to only one side would
        // misalign every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(codigoGrupoEstoque);
        dest.writeString(codigoGrupoEstoquePai);
        dest.writeString(descricao);
        dest.writeInt(grupoAdicional);
        dest.writeInt(naoPermiteProdutoNessa);
    }
}
