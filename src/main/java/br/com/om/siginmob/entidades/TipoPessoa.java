/*
 * Holds a codigoTipoPessoa and its descricao, stored by ORMLite in the TipoPessoa table through
 * TipoPessoaDAO. Gson reads the same fields from the keys codigo_tipo_pessoa and descricao, and
 * the Parcelable section passes the object between components. The Parcel constructor and
 * writeToParcel each let BaseEntity handle its part first, then move the int code followed by the
 * string.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.TipoPessoaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = TipoPessoa.TIPOPESSOA_TABLE_NAME, daoClass = TipoPessoaDAO.class)
public class TipoPessoa extends BaseEntity {

    public static final String TIPOPESSOA_TABLE_NAME = "TipoPessoa";
    public static final String CODIGOTIPOPESSOA_FIELD_NAME = "codigoTipoPessoa";
    public static final String DESCRICAO_FIELD_NAME = "descricao";

    private static final long serialVersionUID = 0;

    /**
     * This is a primitive int, so an instance built without data carries code 0 rather than null.
     */
    @Expose
    @DatabaseField(columnName = CODIGOTIPOPESSOA_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_tipo_pessoa")
    private int codigoTipoPessoa;

    /**
     * The empty-string default applies to rows inserted without this column; in Java the field
     * stays null until it is set or loaded.
     */
    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    @SerializedName("descricao")
    private String descricao;

    public TipoPessoa() {
        super();
    }

    public TipoPessoa(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoTipoPessoa() {
        return codigoTipoPessoa;
    }

    public void setCodigoTipoPessoa(int codigoTipoPessoa) {
        this.codigoTipoPessoa = codigoTipoPessoa;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    //region Parcelable implementation

    protected TipoPessoa(Parcel in) {
        super(in);

        this.codigoTipoPessoa = in.readInt();
        this.descricao = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is the same as in the Parcel constructor: the code first, then the
        // description.
        dest.writeInt(this.codigoTipoPessoa);
        dest.writeString(this.descricao);
    }


    public static final Parcelable.Creator<TipoPessoa> CREATOR = new Parcelable.Creator<TipoPessoa>() {
        @Override
        public TipoPessoa createFromParcel(Parcel source) {
            return new TipoPessoa(source);
        }

        @Override
        public TipoPessoa[] newArray(int size) {
            return new TipoPessoa[size];
        }
    };

    //endregion
}
