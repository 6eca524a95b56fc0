/*
 * Holds a target value for a combination of filial, structure code, product, person and stock
 * group on a given date. It also carries two values computed elsewhere for display, the amount
 * reached and a structure description. Persisted fields map to the Cota table through CotaDAO and
 * to JSON through Gson names, and everything goes through Android Parcels after the BaseEntity
 * data. The date is the one field with special handling: it is stored as a Joda DateTime, and a
 * null date is encoded as -1 in the Parcel.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CotaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName = Cota.COTA_TABLE_NAME, daoClass = CotaDAO.class)
public class Cota extends BaseEntity
{
    /* essas constantes nao sao usadas no banco sql */
    public static final String VALORATINGIDO_NP_FIELD_NAME = "valorAtingido";
    public static final String DESCRICAOESTRUTURAESTOQUE_NP_FIELD_NAME = "descricaoEstrutruaEstoque";
    /* essas constantes nao sao usadas no banco sql */

    public static final String COTA_TABLE_NAME = "Cota";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String DATA_FIELD_NAME = "data";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";
    public static final String COTA_FIELD_NAME = "cota";

    private static final long serialVersionUID = 0l;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("filial")
    @DatabaseField(
            canBeNull = false,
            columnName = FILIAL_FIELD_NAME)
    private int filial;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_estrutura")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = CODIGOESTRUTURA_FIELD_NAME)
    private String codigoEstrutura;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_produto")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = CODIGOPRODUTO_FIELD_NAME)
    private String codigoProduto;

    /**
     * Declared canBeNull true but typed as a primitive int, so an object always carries a number,
     * zero when never set.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_pessoa")
    @DatabaseField(
            canBeNull = true,
            columnName = CODIGOPESSOA_FIELD_NAME)
    private int codigoPessoa;

    @DatabaseField(
            canBeNull = false,
            defaultValue = "0",
            columnName = DATA_FIELD_NAME)
    private DateTime data;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("codigo_grupo_estoque")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = CODIGOGRUPOESTOQUE_FIELD_NAME)
    private String codigoGrupoEstoque;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("cota")
    @DatabaseField(
            canBeNull = false,
            columnName = COTA_FIELD_NAME)
    private double cota;

    /**
     * Neither field is annotated for ORMLite or Gson. They get values only through their setters
     * or from a Parcel.
     */
    private double valorAtingido;
    private String descricaoEstrutruaEstoque;


    /**
     * ORMLite needs this no-argument constructor to instantiate rows it reads.
     */
    public Cota()
    {

    }

    /**
     * Passes the Empresa to BaseEntity; the Cota fields keep their Java defaults.
     */
    public Cota(Empresa e)
    {
        super(e);
    }

    public int getFilial()
    {
        return filial;
    }

    public void setFilial(int filial)
    {
        this.filial = filial;
    }

    public String getCodigoEstrutura()
    {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(String codigoEstrutura)
    {
        this.codigoEstrutura = codigoEstrutura;
    }

    public String getCodigoProduto()
    {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto)
    {
        this.codigoProduto = codigoProduto;
    }

    public int getCodigoPessoa()
    {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa)
    {
        this.codigoPessoa = codigoPessoa;
    }

    public DateTime getData()
    {
        return data;
    }

    public void setData(DateTime data)
    {
        this.data = data;
    }

    public String getCodigoGrupoEstoque()
    {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque)
    {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    public double getCota()
    {
        return cota;
    }

    public void setCota(double cota)
    {
        this.cota = cota;
    }

    public double getValorAtingido()
    {
        return valorAtingido;
    }

    public void setValorAtingido(double valorAtingido)
    {
        this.valorAtingido = valorAtingido;
    }

    public String getDescricaoEstrutruaEstoque()
    {
        return descricaoEstrutruaEstoque;
    }

    public void setDescricaoEstrutruaEstoque(String descricaoEstrutruaEstoque)
    {
        this.descricaoEstrutruaEstoque = descricaoEstrutruaEstoque;
    }

    protected Cota(Parcel in)
    {
        super(in);
        filial = in.readInt();
        codigoEstrutura = in.readString();
        codigoProduto = in.readString();
        codigoPessoa = in.readInt();
        // The date travels as epoch milliseconds, and any negative value means there was no date.
        // For example, a null data is written as -1, which fails the >= 0 test and is restored as
        // null. A value of 0 is restored as the epoch instant.
        long tmpData = in.readLong();
        data = tmpData >= 0 ? new DateTime(tmpData) : null;
        // The remaining reads follow the write order exactly: string, double, double, string.
        codigoGrupoEstoque = in.readString();
        cota = in.readDouble();
        valorAtingido = in.readDouble();
        descricaoEstrutruaEstoque = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild a Cota from a Parcel. newArray gives an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<Cota> CREATOR = new Parcelable.Creator<Cota>()
    {
        @Override
        public Cota createFromParcel(Parcel in)
        {
            return new Cota(in);
        }

        @Override
        public Cota[] newArray(int size)
        {
            return new Cota[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // BaseEntity data goes first to match super(in), then the fields in the same order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeString(codigoEstrutura);
        dest.writeString(codigoProduto);
        dest.writeInt(codigoPessoa);
        // A null date is written as the sentinel -1 so the reader can tell absence from a real
        // timestamp. Otherwise getMillis supplies the epoch milliseconds.
        dest.writeLong(data != null ? data.getMillis() : -1l);
        dest.writeString(codigoGrupoEstoque);
        dest.writeDouble(cota);
        // The two display-only fields are parceled even though they are never stored, so they
        // survive passing a Cota between components.
        dest.writeDouble(valorAtingido);
        dest.writeString(descricaoEstrutruaEstoque);
    }
}
