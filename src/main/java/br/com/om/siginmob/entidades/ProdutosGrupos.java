/*
 * Pairs a product code with a group string as one row of ORMLite's "ProdutosGrupos" table through
 * ProdutosGruposDAO. The same pair is read and written as JSON under "grupo" and "codigo_produto"
 * and passed between Android components as a Parcelable.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutosGruposDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName=ProdutosGrupos.PRODUTOSGRUPOS_TABLE_NAME, daoClass = ProdutosGruposDAO.class)
public class ProdutosGrupos extends BaseEntity {

    public static final String PRODUTOSGRUPOS_TABLE_NAME = "ProdutosGrupos";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String GRUPO_FIELD_NAME = "grupo";

    public static final Parcelable.Creator<ProdutosGrupos> CREATOR = new Parcelable.Creator<ProdutosGrupos>() {
        @Override
        public ProdutosGrupos createFromParcel(Parcel source) {
            return new ProdutosGrupos(source);
        }

        @Override
        public ProdutosGrupos[] newArray(int size) {
            return new ProdutosGrupos[size];
        }
    };

    /**
     * Both columns are NOT NULL with no default, so grupo and codigoProduto each need a value
     * before insert.
     */
    @Expose
    @SerializedName("grupo")
    @DatabaseField(canBeNull=false, columnName = GRUPO_FIELD_NAME)
    private String grupo;

    @Expose
    @SerializedName("codigo_produto")
    @DatabaseField(canBeNull=false, columnName = CODIGOPRODUTO_FIELD_NAME)
    private String codigoProduto;

    /**
     * ORMLite builds the rows it loads through a no-argument constructor, so this one must stay.
     */
    public ProdutosGrupos() {

    }
    public ProdutosGrupos(Empresa empresa) {
        super(empresa);
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    protected ProdutosGrupos(Parcel in) {
        // Reads grupo and then codigoProduto, the order writeToParcel uses. Because both are
        // strings, swapping the order on one side would not fail; it would quietly exchange the
        // two values.
        super(in);
        this.grupo = in.readString();
        this.codigoProduto = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.grupo);
        dest.writeString(this.codigoProduto);
    }
}
