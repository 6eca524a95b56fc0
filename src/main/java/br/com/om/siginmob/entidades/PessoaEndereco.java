/*
 * Keeps one address linked to a person code. ORMLite stores it in table PessoasEnderecos, Gson
 * fills it from snake_case JSON keys, and Android passes it between components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the base fields first and then the same seven
 * values in the same order, because a Parcel is read by position. toString joins the text fields
 * into one display line.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PessoaEnderecoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PessoaEnderecoDAO.class, tableName = PessoaEndereco.PESSOAENDERECO_TABLE_NAME)
public class PessoaEndereco extends BaseEntity {

    private static final long serialVersionUID = 0;

    public static final String PESSOAENDERECO_TABLE_NAME = "PessoasEnderecos";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String ENDERECO_FIELD_NAME = "endereco";
    public static final String NUMEROENDERECO_FIELD_NAME = "numeroEndereco";
    public static final String COMPLEMENTO_FIELD_NAME = "complemento";
    public static final String CEP_FIELD_NAME = "cep";
    public static final String CODIGOBAIRRO_FIELD_NAME = "codigoBairro";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";

    @Expose
    @SerializedName(value = "codigo_pessoa")
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoPessoa;

    /**
     * The text columns reject null and declare an empty-string column default. toString calls
     * length() on numeroEndereco, complemento and cep, so those three must be non-null before it
     * runs, including on objects built with a constructor.
     */
    @Expose
    @SerializedName(value = "endereco")
    @DatabaseField(columnName = ENDERECO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String endereco;

    @Expose
    @SerializedName(value = "numero_endereco")
    @DatabaseField(columnName = NUMEROENDERECO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String numeroEndereco;

    @Expose
    @SerializedName(value = "complemento")
    @DatabaseField(columnName = COMPLEMENTO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String complemento;

    @Expose
    @SerializedName(value = "cep")
    @DatabaseField(columnName = CEP_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String cep;

    @Expose
    @SerializedName(value = "codigo_bairro")
    @DatabaseField(columnName = CODIGOBAIRRO_FIELD_NAME, canBeNull = false)
    private int codigoBairro;

    @Expose
    @SerializedName(value = "codigo_cidade")
    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false)
    private int codigoCidade;

    /**
     * Android requires this static CREATOR for Parcelable types. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates a typed array of null slots.
     */
    public static final Parcelable.Creator<PessoaEndereco> CREATOR = new Parcelable.Creator<PessoaEndereco>() {
        @Override
        public PessoaEndereco createFromParcel(Parcel in) {
            return new PessoaEndereco(in);
        }

        @Override
        public PessoaEndereco[] newArray(int size) {
            return new PessoaEndereco[size];
        }
    };

    public PessoaEndereco() {
    }

    /**
     * Hands the Empresa to the BaseEntity constructor. The address fields keep their Java
     * defaults, 0 and null, until they are set.
     */
    public PessoaEndereco (Empresa empresa) {
        super(empresa);
    }

    public int getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumeroEndereco() {
        return numeroEndereco;
    }

    public void setNumeroEndereco(String numeroEndereco) {
        this.numeroEndereco = numeroEndereco;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public int getCodigoBairro() {
        return codigoBairro;
    }

    public void setCodigoBairro(int codigoBairro) {
        this.codigoBairro = codigoBairro;
    }

    public int getCodigoCidade() {
        return codigoCidade;
    }

    public void setCodigoCidade(int codigoCidade) {
        this.codigoCidade = codigoCidade;
    }

    @Override
    public String toString() {

        // Example: endereco Rua A, numeroEndereco 12, complemento fundos and cep 01000-000 give
        // Rua A, 12 (fundos) - 01000-000. With numeroEndereco empty or 0, the comma part is
        // dropped and the result is Rua A (fundos) - 01000-000.
        String result = this.endereco;

        // The number is trimmed only for the comparison. So " 0 " is skipped, but " 12 " is
        // appended with its spaces kept.
        if (this.numeroEndereco.length() > 0 && !this.numeroEndereco.trim().equals("0"))
            result += ", " + this.numeroEndereco;

        if (this.complemento.length() > 0)
            result += " (" + this.complemento + ")";

        if (this.cep.length() > 0)
            result += " - " + this.cep;

        return result;

    }

    /**
     * Reads the base fields through super(in) before the seven values of this class, mirroring
     * writeToParcel. Changing the order or type of any one read shifts every later value.
     */
    protected PessoaEndereco(Parcel in) {
        super(in);
        codigoPessoa = in.readInt();
        endereco = in.readString();
        numeroEndereco = in.readString();
        complemento = in.readString();
        cep = in.readString();
        codigoBairro = in.readInt();
        codigoCidade = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoPessoa);
        dest.writeString(endereco);
        dest.writeString(numeroEndereco);
        dest.writeString(complemento);
        dest.writeString(cep);
        dest.writeInt(codigoBairro);
        dest.writeInt(codigoCidade);
    }

}
