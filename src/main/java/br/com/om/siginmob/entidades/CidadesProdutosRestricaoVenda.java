/*
 * Maps a row of three codes, an int codigoCidade, a String codigoGrupoEstoque and an int filial,
 * to the CidadesProdutosRestricaoVenda table through ORMLite. Gson fills each of them from its
 * snake_case JSON key. The parcel carries the BaseEntity fields first and then these three in that
 * order, and the Parcel constructor reads them back in the same sequence.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CidadesProdutosRestricaoVendaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CidadesProdutosRestricaoVenda.CIDADESPRODUTOSRESTRICAOVENDA_TABLE_NAME, daoClass = CidadesProdutosRestricaoVendaDAO.class)
public class CidadesProdutosRestricaoVenda  extends BaseEntity {

    public static final String CIDADESPRODUTOSRESTRICAOVENDA_TABLE_NAME = "CidadesProdutosRestricaoVenda";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";
    public static final String FILIAL_FIELD_NAME = "filial";




    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_cidade")
    @Expose
    private int codigoCidade;

    /**
     * Unlike the two int columns, this String column can actually be null in memory; the column is
     * NOT NULL and has no default, so inserting with it unset fails.
     */
    @DatabaseField(columnName = CODIGOGRUPOESTOQUE_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_grupo_estoque")
    @Expose
    private String codigoGrupoEstoque;

    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    @Expose
    private int filial;

    public CidadesProdutosRestricaoVenda() { super(); }

    /**
     * Sets the required empresa foreign key up front; the no-argument constructor leaves it null.
     */
    public CidadesProdutosRestricaoVenda(Empresa empresa) {
        super(empresa);}

    public int getCodigoCidade() { return codigoCidade; }

    public void setCodigoCidade(int codigoCidade) { this.codigoCidade = codigoCidade; }

    public String getCodigoGrupoEstoque() { return codigoGrupoEstoque; }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque) { this.codigoGrupoEstoque = codigoGrupoEstoque; }

    public int getFilial() { return filial; }

    public void setFilial(int filial) { this.filial = filial; }

    /**
     * The super(in) call consumes id, empresa, excluido and idWeb, leaving the parcel positioned
     * at codigoCidade.
     */
    protected CidadesProdutosRestricaoVenda(Parcel in) {
        super(in);
        codigoCidade = in.readInt();
        codigoGrupoEstoque = in.readString();
        filial = in.readInt();

    }

    /**
     * Declared after the constructors, but it works the same as the other entities' CREATOR
     * fields, which Android uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<CidadesProdutosRestricaoVenda> CREATOR = new Parcelable.Creator<CidadesProdutosRestricaoVenda>() {
        @Override
        public CidadesProdutosRestricaoVenda createFromParcel(Parcel in) {
            return new CidadesProdutosRestricaoVenda(in);
        }

        @Override
        public CidadesProdutosRestricaoVenda[] newArray(int size) {
            return new CidadesProdutosRestricaoVenda[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(codigoCidade);
      dest.writeString(codigoGrupoEstoque);
      dest.writeInt(filial);
    }
}
