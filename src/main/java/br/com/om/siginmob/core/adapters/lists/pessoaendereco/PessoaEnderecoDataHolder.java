/*
 * Carries one address's city and neighbourhood codes plus its street, number, complement and CEP
 * text, and lets the address cross Parcel boundaries. writeToParcel writes the six fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package br.com.om.siginmob.core.adapters.lists.pessoaendereco;

import android.os.Parcel;
import android.os.Parcelable;

public class PessoaEnderecoDataHolder implements Parcelable {

    public int codigoCidade;
    public int codigoBairro;
    public String endereco;
    public String numeroEndereco;
    public String complemento;
    public String cep;

    public PessoaEnderecoDataHolder(int codigoCidade, int codigoBairro, String endereco, String numeroEndereco, String complemento, String cep) {
        this.codigoCidade = codigoCidade;
        this.codigoBairro = codigoBairro;
        this.endereco = endereco;
        this.numeroEndereco = numeroEndereco;
        this.complemento = complemento;
        this.cep = cep;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field in only one of the two methods would shift every later value.
     */
    protected PessoaEnderecoDataHolder(Parcel in) {
        codigoCidade = in.readInt();
        codigoBairro = in.readInt();
        endereco = in.readString();
        numeroEndereco = in.readString();
        complemento = in.readString();
        cep = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(codigoCidade);
        dest.writeInt(codigoBairro);
        dest.writeString(endereco);
        dest.writeString(numeroEndereco);
        dest.writeString(complemento);
        dest.writeString(cep);
    }

    /**
     * Android requires this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PessoaEnderecoDataHolder> CREATOR = new Creator<PessoaEnderecoDataHolder>() {

        @Override
        public PessoaEnderecoDataHolder createFromParcel(Parcel in) {
            return new PessoaEnderecoDataHolder(in);
        }

        @Override
        public PessoaEnderecoDataHolder[] newArray(int size) {
            return new PessoaEnderecoDataHolder[size];
        }
    };
}
