/*
 * Holds one row of a product ranking result: product code, description, quantity, price, a
 * percentage and a stock-group code. It is neither an ORMLite entity nor Gson-annotated, so it
 * only moves between Android components as a Parcelable. Values are set through setters and travel
 * in a fixed six-value Parcel layout.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

public class CurvaAbc implements Parcelable
{
    /**
     * The _NP_ constants equal the Java field names. No annotation here uses them, so they serve
     * only as names callers can refer to.
     */
    public static final String CODIGOPRODUTO_NP_FIELD_NAME = "codigoProduto";
    public static final String DESCRICAO_NP_FIELD_NAME = "descricao";
    public static final String QUANTIDADE_NP_FIELD_NAME = "quantidade";
    public static final String PRECO_NP_FIELD_NAME = "preco";
    public static final String PERCENTUAL_NP_FIELD_NAME = "percentual";

    /**
     * These fields carry no annotations and no defaults. Strings are null and doubles are 0.0
     * until set.
     */
    private String codigoProduto;
    private String descricao;
    private double quantidade;
    private double preco;
    private double percentual;

    /**
     * This field is written to and read from the Parcel after the three doubles.
     */
    private String codigoGrupoEstoque;

    public CurvaAbc()
    {

    }

    /**
     * The order must match writeToParcel: two strings, then three doubles, then one string.
     */
    protected CurvaAbc(Parcel in)
    {
        codigoProduto = in.readString();
        descricao = in.readString();
        quantidade = in.readDouble();
        preco = in.readDouble();
        percentual = in.readDouble();
        codigoGrupoEstoque = in.readString();
    }

    /**
     * Android locates this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<CurvaAbc> CREATOR = new Creator<CurvaAbc>()
    {
        @Override
        public CurvaAbc createFromParcel(Parcel in)
        {
            return new CurvaAbc(in);
        }

        @Override
        public CurvaAbc[] newArray(int size)
        {
            return new CurvaAbc[size];
        }
    };

    /**
     * Returns 0 because none of the six values is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order mirrors the Parcel constructor. Reordering either method alone would shift
        // every later value.
        dest.writeString(codigoProduto);
        dest.writeString(descricao);
        dest.writeDouble(quantidade);
        dest.writeDouble(preco);
        dest.writeDouble(percentual);
        dest.writeString(codigoGrupoEstoque);
    }

    public String getCodigoProduto()
    {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto)
    {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public double getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(double quantidade)
    {
        this.quantidade = quantidade;
    }

    public double getPreco()
    {
        return preco;
    }

    public void setPreco(double preco)
    {
        this.preco = preco;
    }

    public double getPercentual()
    {
        return percentual;
    }

    public void setPercentual(double percentual)
    {
        this.percentual = percentual;
    }

    public String getCodigoGrupoEstoque()
    {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque)
    {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }
}
