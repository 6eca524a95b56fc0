/*
 * Links a person code to a structure code, a description and an orientacaoAoVendedor text. ORMLite
 * persists it in table PessoaEstruturaVenda, Gson reads it from JSON keys, and Android carries it
 * as a Parcelable. writeToParcel writes the base fields, then two ints and two strings, and the
 * Parcel constructor reads them back in exactly that order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PessoaEstruturaVendaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PessoaEstruturaVendaDAO.class, tableName = PessoaEstruturaVenda.PESSOAESTRUTURAVENDA_TABLE_NAME)
public class PessoaEstruturaVenda extends BaseEntity {

    public static final String PESSOAESTRUTURAVENDA_TABLE_NAME = "PessoaEstruturaVenda";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String DESCRICAOESTRUTURA_FIELD_NAME = "descricaoEstrutura";
    public static final String ORIENTACAOAOVENDEDOR_FIELD_NAME = "orientacaoAoVendedor";

    @Expose
    @SerializedName(value = "codigo_pessoa")
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoPessoa;

    @Expose
    @SerializedName(value = "codigo_estrutura")
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false)
    private int codigoEstrutura;

    /**
     * The JSON key is plain descricao while the column is descricaoEstrutura. The column rejects
     * null and, unlike orientacaoAoVendedor, declares no default value, so a null here fails the
     * column constraint on insert.
     */
    @Expose
    @SerializedName(value = "descricao")
    @DatabaseField(columnName = DESCRICAOESTRUTURA_FIELD_NAME, canBeNull = false)
    private String descricaoEstrutura;

    @Expose
    @SerializedName(value = "orientacao_ao_vendedor")
    @DatabaseField(columnName = ORIENTACAOAOVENDEDOR_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String orientacaoAoVendedor;

    /**
     * Android looks up this static CREATOR by name to rebuild instances. It forwards to the
     * protected Parcel constructor and allocates null-filled arrays.
     */
    public static final Parcelable.Creator<PessoaEstruturaVenda> CREATOR = new Parcelable.Creator<PessoaEstruturaVenda>() {
        @Override
        public PessoaEstruturaVenda createFromParcel(Parcel in) {
            return new PessoaEstruturaVenda(in);
        }

        @Override
        public PessoaEstruturaVenda[] newArray(int size) {
            return new PessoaEstruturaVenda[size];
        }
    };

    /**
     * No-argument constructor, the form ORMLite needs to create instances before filling the
     * fields. There is no Empresa constructor in this class.
     */
    public PessoaEstruturaVenda() {
    }

    public int getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public int getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(int codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public String getDescricaoEstrutura() {
        return descricaoEstrutura;
    }

    public void setDescricaoEstrutura(String descricaoEstrutura) {
        this.descricaoEstrutura = descricaoEstrutura;
    }

    public String getOrientacaoAoVendedor() {
        return orientacaoAoVendedor;
    }

    public void setOrientacaoAoVendedor(String orientacaoAoVendedor) {
        this.orientacaoAoVendedor = orientacaoAoVendedor;
    }

    /**
     * Reads in write order: base fields, then codigoPessoa, codigoEstrutura, descricaoEstrutura
     * and orientacaoAoVendedor. A new field must be added at the same position here and in
     * writeToParcel.
     */
    protected PessoaEstruturaVenda(Parcel in) {
        super(in);
        codigoPessoa = in.readInt();
        codigoEstrutura = in.readInt();
        descricaoEstrutura = in.readString();
        orientacaoAoVendedor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoPessoa);
        dest.writeInt(codigoEstrutura);
        dest.writeString(descricaoEstrutura);
        dest.writeString(orientacaoAoVendedor);
    }

}
