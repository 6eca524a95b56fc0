/*
 * Holds valorMeta for a filial and a codigoEstrutura over a date range; ORMLite persists these in
 * the Metas table. The reached and total amounts are kept only in memory. Gson maps filial,
 * codigoEstrutura and valorMeta through their snake-case names, while the two dates have no Gson
 * annotations. The Parcelable code writes the BaseEntity data first and then seven fields in a
 * fixed order. The Parcel constructor reads them back in that same order, with dates as epoch
 * milliseconds and -1 for null.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.MetaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(daoClass = MetaDAO.class, tableName = Meta.META_TABLE_NAME)
public class Meta extends BaseEntity {

    public static final String META_TABLE_NAME = "Metas";

    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String DATAINICIAL_FIELD_NAME = "dataInicial";
    public static final String DATAFINAL_FIELD_NAME = "dataFinal";
    public static final String VALORMETA_FIELD_NAME = "valorMeta";
    public static final String VALORATINGIDO_NP_FIELD_NAME = "valorAtingido";
    public static final String VALORTOTAL_NP_FIELD_NAME = "valorTotal";

    private static final long serialVersionUID = 0;

    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @Expose
    @SerializedName("codigo_estrutura")
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoEstrutura;

    /**
     * Neither date has Gson annotations, so a Gson set to skip unexposed fields does not fill them
     * from JSON. Both columns default to "0".
     */
    @DatabaseField(columnName = DATAINICIAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataInicial;

    @DatabaseField(columnName = DATAFINAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataFinal;

    @Expose
    @SerializedName("valor_meta")
    @DatabaseField(columnName = VALORMETA_FIELD_NAME, canBeNull = false)
    private double valorMeta;

    private double valorAtingido;
    private double valorTotal;

    public Meta() {
    }

    public Meta(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(String codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public DateTime getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(DateTime dataInicial) {
        this.dataInicial = dataInicial;
    }

    public DateTime getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(DateTime dataFinal) {
        this.dataFinal = dataFinal;
    }

    public double getValorMeta() {
        return valorMeta;
    }

    public void setValorMeta(double valorMeta) {
        this.valorMeta = valorMeta;
    }

    public double getValorAtingido() {
        return valorAtingido;
    }

    public void setValorAtingido(double valorAtingido) {
        this.valorAtingido = valorAtingido;
    }

    public double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(double valorTotal) {
        this.valorTotal = valorTotal;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<Meta> CREATOR = new Parcelable.Creator<Meta>() {

        public Meta createFromParcel(Parcel source) {
            return new Meta(source);
        }

        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel: filial, codigoEstrutura, dataInicial, dataFinal,
     * valorMeta, valorAtingido, valorTotal.
     */
    protected Meta(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.codigoEstrutura = in.readString();
        long tmpDataInicial = in.readLong();
        // Any negative long, including the -1 sentinel, becomes null. For example, 86400000
        // becomes one day after the epoch.
        this.dataInicial = tmpDataInicial >= 0 ? new DateTime(tmpDataInicial) : null;
        long tmpDataFinal = in.readLong();
        this.dataFinal = tmpDataFinal >= 0 ? new DateTime(tmpDataFinal) : null;
        this.valorMeta = in.readDouble();
        // The in-memory amounts travel with the Parcel even though the database never holds them.
        this.valorAtingido = in.readDouble();
        this.valorTotal = in.readDouble();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeString(this.codigoEstrutura);
        // A null date is written as -1, which the Parcel constructor turns back into null.
        dest.writeLong(this.dataInicial != null ? this.dataInicial.getMillis() : -1);
        dest.writeLong(this.dataFinal != null ? this.dataFinal.getMillis() : -1);
        dest.writeDouble(this.valorMeta);
        dest.writeDouble(this.valorAtingido);
        dest.writeDouble(this.valorTotal);
    }
}
