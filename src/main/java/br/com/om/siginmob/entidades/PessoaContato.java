/*
 * Represents one contact entry linked to a codigoPessoa, with a contact type, the contact value
 * and free-text notes. ORMLite persists it in the PessoasContatos table, and Gson reads it from
 * JSON with snake-case keys. Parcel support writes the BaseEntity data, then the code and the
 * three strings, and the Parcel constructor reads them in that exact order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PessoaContatoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PessoaContatoDAO.class, tableName = PessoaContato.PESSOACONTATO_TABLE_NAME)
public class PessoaContato extends BaseEntity {

    public static final String PESSOACONTATO_TABLE_NAME = "PessoasContatos";

    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String TIPOCONTATO_FIELD_NAME = "tipoContato";
    public static final String CONTATO_FIELD_NAME = "contato";
    public static final String OBSERVACOES_FIELD_NAME = "observacoes";

    private static final long serialVersionUID = 0;

    /**
     * A non-null int with no column default. It holds 0 until it is set or loaded.
     */
    @Expose
    @SerializedName("codigo_pessoa")
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoPessoa;

    /**
     * The type is a plain string rather than an enum, so whatever text arrives in the JSON is
     * stored as it is.
     */
    @Expose
    @SerializedName("tipo_contato")
    @DatabaseField(columnName = TIPOCONTATO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String tipoContato;

    @Expose
    @SerializedName("contato")
    @DatabaseField(columnName = CONTATO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String contato;

    /**
     * All three text columns are non-null and default to an empty string.
     */
    @Expose
    @SerializedName("observacoes")
    @DatabaseField(columnName = OBSERVACOES_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String observacoes;

    public PessoaContato() {
    }

    public PessoaContato(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public String getTipoContato() {
        return tipoContato;
    }

    public void setTipoContato(String tipoContato) {
        this.tipoContato = tipoContato;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<PessoaContato> CREATOR = new Parcelable.Creator<PessoaContato>() {
        @Override
        public PessoaContato createFromParcel(Parcel source) {
            return new PessoaContato(source);
        }

        @Override
        public PessoaContato[] newArray(int size) {
            return new PessoaContato[size];
        }
    };

    /**
     * Reads the strings in the order tipoContato, contato, observacoes. All three are strings, so
     * swapping two of them in only one method would raise no error but would put each value in the
     * wrong field.
     */
    protected PessoaContato(Parcel in) {
        super(in);
        this.codigoPessoa = in.readInt();
        this.tipoContato = in.readString();
        this.contato = in.readString();
        this.observacoes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass data first, matching super(in) at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.codigoPessoa);
        dest.writeString(this.tipoContato);
        dest.writeString(this.contato);
        dest.writeString(this.observacoes);
    }
}
