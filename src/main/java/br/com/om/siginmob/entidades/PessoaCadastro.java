/*
 * Stores one document string per record in the PessoasCadastro table through ORMLite, using the
 * same key, documento, in JSON. Parcel support writes that string after the BaseEntity data
 * handled by super, and the Parcel constructor reads it back from the same position.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PessoaCadastroDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PessoaCadastroDAO.class, tableName = PessoaCadastro.PESSOACADASTRO_TABLE_NAME)
public class PessoaCadastro extends BaseEntity {

    public static final String PESSOACADASTRO_TABLE_NAME = "PessoasCadastro";

    public static final String DOCUMENTO_FIELD_NAME = "documento";

    private static final long serialVersionUID = 0;

    /**
     * A non-null column that defaults to an empty string.
     */
    @Expose
    @SerializedName("documento")
    @DatabaseField(columnName = DOCUMENTO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String documento;


    public PessoaCadastro() {
    }

    public PessoaCadastro(Empresa empresa) {
        super(empresa);
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<PessoaCadastro> CREATOR = new Parcelable.Creator<PessoaCadastro>() {
        @Override
        public PessoaCadastro createFromParcel(Parcel source) {
            return new PessoaCadastro(source);
        }

        @Override
        public PessoaCadastro[] newArray(int size) {
            return new PessoaCadastro[size];
        }
    };

    /**
     * The superclass has to read its own data first, or the document would be read from the wrong
     * position in the Parcel.
     */
    protected PessoaCadastro(Parcel in) {
        super(in);
        this.documento = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, in the same position the Parcel constructor reads it
        // from.
        dest.writeString(this.documento);
    }
}
