/*
 * Holds one row of the TiposDF table, with filial, tipoDf, descricao and the
 * somenteProdutosSemEstoque option. ORMLite persists the row through TipoDfDAO, Gson maps it to
 * snake_case JSON keys, and the Parcelable section copies it between components. The option is a
 * boxed Boolean, so unlike the primitive filial it can be null, and the parcel code carries that
 * null through unchanged.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TipoDfDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = TipoDf.TIPODF_TABLE_NAME, daoClass = TipoDfDAO.class)
public class TipoDf extends BaseEntity {

    public static final String TIPODF_TABLE_NAME = "TiposDF";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String TIPODF_FIELD_NAME = "tipoDF";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String SOMENTEPRODUTOSSEMESTOQUE_FIELD_NAME = "somenteProdutosSemEstoque";

    private static final long serialVersionUID = 0;

    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    private int filial;

    /**
     * Both string columns are NOT NULL with an empty-string default at table creation, but the
     * Java fields still start as null until assigned or loaded.
     */
    @Expose
    @DatabaseField(columnName = TIPODF_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("tipo_df")
    private String tipoDf;

    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("descricao")
    private String descricao;

    /**
     * The column default "0" stands for false, but because the field is a Boolean object a fresh
     * Java instance holds null here until it is set or loaded.
     */
    @Expose
    @DatabaseField(columnName = SOMENTEPRODUTOSSEMESTOQUE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    @SerializedName("somente_produtos_sem_estoque")
    private Boolean somenteProdutosSemEstoque;

    public TipoDf() {
        super();
    }

    public TipoDf(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getTipoDf() {
        return tipoDf;
    }

    public void setTipoDf(String tipoDf) {
        this.tipoDf = tipoDf;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Boolean getSomenteProdutosSemEstoque() {
        return somenteProdutosSemEstoque;
    }

    public void setSomenteProdutosSemEstoque(Boolean somenteProdutosSemEstoque) {
        this.somenteProdutosSemEstoque = somenteProdutosSemEstoque;
    }

    //region Parcelable implementation

    protected TipoDf(Parcel in) {
        // The reads follow writeToParcel field for field: superclass data, then filial, tipoDf,
        // descricao and somenteProdutosSemEstoque. Changing one side alone shifts every later read.
        super(in);
        this.filial = in.readInt();
        this.tipoDf = in.readString();
        this.descricao = in.readString();
        // readValue returns the boxed value, or null, exactly as writeValue stored it; the cast to
        // Boolean depends on the matching writeValue call in writeToParcel.
        this.somenteProdutosSemEstoque = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeString(this.tipoDf);
        dest.writeString(this.descricao);
        // writeValue records a type tag before the value, so null, true and false all survive the
        // trip; writing a bare byte here would no longer match readValue.
        dest.writeValue(this.somenteProdutosSemEstoque);
    }


    public static final Parcelable.Creator<TipoDf> CREATOR = new Parcelable.Creator<TipoDf>() {
        @Override
        public TipoDf createFromParcel(Parcel source) {
            return new TipoDf(source);
        }

        @Override
        public TipoDf[] newArray(int size) {
            return new TipoDf[size];
        }
    };

    //endregion
}
