/*
 * Binds each IPI group row to ORMLite columns, to the snake_case JSON keys Gson reads, and to an
 * Android Parcel. Only the base and rate are exposed through getters. The four identifying fields
 * are set only by ORMLite, Gson or the Parcel constructor. The Parcel constructor and
 * writeToParcel exchange the same six values in one fixed order, after the base class's own
 * fields.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.GrupoIpiDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table GrupoIpi: IPI base and rate of a product IPI group for one UF and person type. filial 0
 * rows apply to every branch. Both values are percentages.
 */
@DatabaseTable(tableName = GrupoIpi.GRUPOIPI_TABLE_NAME, daoClass = GrupoIpiDAO.class)
public class GrupoIpi extends BaseEntity {

    private static final long serialVersionUID = 0L;
    /**
     * Column names match the Java field names, while JSON uses snake_case keys such as grupo_ipi,
     * so queries must use these constants and not the JSON names.
     */
    public static final String GRUPOIPI_TABLE_NAME = "GrupoIpi";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String GRUPOIPI_FIELD_NAME = "grupoIpi";
    public static final String UF_FIELD_NAME = "uf";
    public static final String CODIGOTIPOPESSOA_FIELD_NAME = "codigoTipoPessoa";
    public static final String BASEIPI_FIELD_NAME = "baseIpi";
    public static final String ALIQUOTAIPI_FIELD_NAME = "aliquotaIpi";

    /**
     * Android looks this static field up by name to rebuild a GrupoIpi, and it hands the Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<GrupoIpi> CREATOR = new Parcelable.Creator<GrupoIpi>() {
        @Override
        public GrupoIpi createFromParcel(Parcel in) {
            return new GrupoIpi(in);
        }

        @Override
        public GrupoIpi[] newArray(int size) {
            return new GrupoIpi[size];
        }
    };

    @SerializedName("filial")
    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    /**
     * The JSON key is grupo_ipi but the column is grupoIpi; the two annotations name the same
     * field differently.
     */
    @SerializedName("grupo_ipi")
    @Expose
    @DatabaseField(columnName = GRUPOIPI_FIELD_NAME, canBeNull = false)
    private int grupoIpi;

    @SerializedName("uf")
    @Expose
    @DatabaseField(columnName = UF_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String uf;

    @SerializedName("codigo_tipo_pessoa")
    @Expose
    @DatabaseField(columnName = CODIGOTIPOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoTipoPessoa;

    @SerializedName("base_ipi")
    @Expose
    @DatabaseField(columnName = BASEIPI_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double baseIpi;

    @SerializedName("aliquota_ipi")
    @Expose
    @DatabaseField(columnName = ALIQUOTAIPI_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double aliquotaIpi;

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads from the table.
     */
    public GrupoIpi() {
        super();
    }

    public GrupoIpi(Empresa empresa) {
        super(empresa);
    }

    public double getBaseIpi() {
        return baseIpi;
    }

    public double getAliquotaIpi() {
        return aliquotaIpi;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order.
     */
    protected GrupoIpi(Parcel in) {
        super(in);
        // These are read right after super(in), in writeToParcel's order: the ints, then the uf
        // string, then the two doubles.
        filial = in.readInt();
        grupoIpi = in.readInt();
        uf = in.readString();
        codigoTipoPessoa = in.readInt();
        baseIpi = in.readDouble();
        aliquotaIpi = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(grupoIpi);
        dest.writeString(uf);
        dest.writeInt(codigoTipoPessoa);
        dest.writeDouble(baseIpi);
        dest.writeDouble(aliquotaIpi);
    }
}
