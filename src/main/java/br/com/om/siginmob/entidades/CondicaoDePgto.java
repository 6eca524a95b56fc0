/*
 * Holds one payment condition with its discount and surcharge percentages. It is mapped to the
 * CondicoesDePgto table through CondicaoDePgtoDAO, to JSON through Gson snake_case names, and to
 * Android Parcels. Getters and setters are plain field access. Parceling writes and reads the
 * BaseEntity data first and then this class's six values in one fixed order, so both Parcel
 * methods must change together.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.CondicaoDePgtoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CondicaoDePgto.CONDICAODEPGTO_TABLE_NAME, daoClass = CondicaoDePgtoDAO.class)
public class CondicaoDePgto extends BaseEntity
{
    /**
     * The column-name constants match the Java field names and feed columnName in the annotations,
     * so DAO queries written with them address the same columns.
     */
    public static final String CONDICAODEPGTO_TABLE_NAME = "CondicoesDePgto";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CONDICAO_FIELD_NAME = "condicao";
    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String PERCENTUALDESCONTO_FIELD_NAME = "percentualDesconto";
    public static final String PERCENTUALACRESCIMO_FIELD_NAME = "percentualAcrescimo";

    private static final long serialVersionUID = 0l;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("filial")
    @DatabaseField(
            canBeNull = false,
            columnName = FILIAL_FIELD_NAME)
    private int filial;

    /**
     * Declared between filial and condicao, and the Parcel code keeps that same order: filial,
     * numeroDaLista, condicao.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("numero_da_lista")
    @DatabaseField(
            canBeNull = false,
            columnName = NUMERODALISTA_FIELD_NAME)
    private int numeroDaLista;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("condicao")
    @DatabaseField(
            canBeNull = false,
            columnName = CONDICAO_FIELD_NAME)
    private int condicao;

    /**
     * The only String field here. Its column defaults to the empty string and may not be null.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("descricao")
    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = DESCRICAO_FIELD_NAME)
    private String descricao;

    /**
     * Both percentages are plain doubles with no range checks in this class, and nothing here
     * applies them to a price.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("percentual_desconto")
    @DatabaseField(
            canBeNull = false,
            columnName = PERCENTUALDESCONTO_FIELD_NAME)
    private double percentualDesconto;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("percentual_acrescimo")
    @DatabaseField(
            canBeNull = false,
            columnName = PERCENTUALACRESCIMO_FIELD_NAME)
    private double percentualAcrescimo;

    /**
     * No-argument constructor used by ORMLite to create instances when it reads rows.
     */
    public CondicaoDePgto()
    {

    }

    /**
     * Forwards the Empresa to BaseEntity and leaves every field of this class at its Java default.
     */
    public CondicaoDePgto(Empresa e)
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

    public int getNumeroDaLista()
    {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista)
    {
        this.numeroDaLista = numeroDaLista;
    }

    public int getCondicao()
    {
        return condicao;
    }

    public void setCondicao(int condicao)
    {
        this.condicao = condicao;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public double getPercentualDesconto()
    {
        return percentualDesconto;
    }

    public void setPercentualDesconto(double percentualDesconto)
    {
        this.percentualDesconto = percentualDesconto;
    }

    public double getPercentualAcrescimo()
    {
        return percentualAcrescimo;
    }

    public void setPercentualAcrescimo(double percentualAcrescimo)
    {
        this.percentualAcrescimo = percentualAcrescimo;
    }

    /**
     * The read sequence is int, int, int, string, double, double, mirroring writeToParcel after
     * the base-class portion.
     */
    protected CondicaoDePgto(Parcel in)
    {
        super(in);
        filial = in.readInt();
        numeroDaLista = in.readInt();
        condicao = in.readInt();
        descricao = in.readString();
        percentualDesconto = in.readDouble();
        percentualAcrescimo = in.readDouble();
    }

    /**
     * Static CREATOR that Android looks up to rebuild a CondicaoDePgto, or an array of nulls of
     * the given size, from a Parcel.
     */
    public static final Parcelable.Creator<CondicaoDePgto> CREATOR = new Parcelable.Creator<CondicaoDePgto>()
    {
        @Override
        public CondicaoDePgto createFromParcel(Parcel in)
        {
            return new CondicaoDePgto(in);
        }

        @Override
        public CondicaoDePgto[] newArray(int size)
        {
            return new CondicaoDePgto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base-class portion goes first so the Parcel constructor's super(in) consumes exactly
        // those bytes before reading filial.
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(numeroDaLista);
        dest.writeInt(condicao);
        dest.writeString(descricao);
        dest.writeDouble(percentualDesconto);
        dest.writeDouble(percentualAcrescimo);
    }
}
