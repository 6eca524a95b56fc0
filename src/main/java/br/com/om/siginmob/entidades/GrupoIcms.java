/*
 * Holds one ICMS and ST rate row keyed by branch, ICMS group, destination UF and person type, as
 * received through Gson and stored by ORMLite. Getters exist for the UF, the two bases, the two
 * rates and the two extra ST values. filial, grupoIcms and codigoTipoPessoa have no getters, so
 * outside the class they are reached through their columns, named by the constants. Parcelling
 * copies all ten fields after the base entity's.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.GrupoIcmsDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table GrupoIcms: ICMS and ST rates of a product ICMS group for one destination UF and person
 * type. filial 0 rows apply to every branch. Bases and rates are percentages.
 */
@DatabaseTable(tableName = GrupoIcms.GRUPOICMS_TABLE_NAME, daoClass = GrupoIcmsDAO.class)
public class GrupoIcms extends BaseEntity {

    private static final long serialVersionUID = 0L;
    public static final String GRUPOICMS_TABLE_NAME = "GrupoIcms";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String GRUPOICMS_FIELD_NAME = "grupoIcms";
    public static final String UF_FIELD_NAME = "uf";
    public static final String CODIGOTIPOPESSOA_FIELD_NAME = "codigoTipoPessoa";
    public static final String BASEST_FIELD_NAME = "baseSt";
    public static final String ALIQUOTAST_FIELD_NAME = "aliquotaSt";
    /**
     * The column spells ICMS in capitals while the field is aliquotaIcms; SQL must use the column
     * name held here.
     */
    public static final String ALIQUOTAICMS_FIELD_NAME = "aliquotaICMS";
    public static final String BASEICMS_FIELD_NAME = "baseIcms";
    public static final String UTILIZAPRECOPAUTABASEST_FIELD_NAME = "utilizaPrecoPautaBaseST";
    public static final String ALIQSTIMPORTADOINTERESTA_FIELD_NAME = "aliqstImportadoInteresta";

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<GrupoIcms> CREATOR = new Parcelable.Creator<GrupoIcms>() {
        @Override
        public GrupoIcms createFromParcel(Parcel in) {
            return new GrupoIcms(in);
        }

        @Override
        public GrupoIcms[] newArray(int size) {
            return new GrupoIcms[size];
        }
    };

    /**
     * No schema default; an int left unset is stored as 0, which by the table rule makes the row
     * apply to every branch.
     */
    @SerializedName("filial")
    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    /**
     * The JSON key is grupo_icms while the column is grupoIcms, so JSON and SQL use different
     * spellings for the same value.
     */
    @SerializedName("grupo_icms")
    @Expose
    @DatabaseField(columnName = GRUPOICMS_FIELD_NAME, canBeNull = false)
    private int grupoIcms;

    @SerializedName("uf")
    @Expose
    @DatabaseField(columnName = UF_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String uf;

    @SerializedName("codigo_tipo_pessoa")
    @Expose
    @DatabaseField(columnName = CODIGOTIPOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoTipoPessoa;

    /**
     * A percentage, so a value of 18 means 18 %, not 0.18; the same holds for the rates and bases
     * below.
     */
    @SerializedName("base_st")
    @Expose
    @DatabaseField(columnName = BASEST_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double baseSt;

    @SerializedName("aliquota_st")
    @Expose
    @DatabaseField(columnName = ALIQUOTAST_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double aliquotaSt;

    @SerializedName("aliquota_icms")
    @Expose
    @DatabaseField(columnName = ALIQUOTAICMS_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double aliquotaIcms;

    @SerializedName("base_icms")
    @Expose
    @DatabaseField(columnName = BASEICMS_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double baseIcms;

    /**
     * 1 when ST is computed from the product's pauta price.
     */
    @SerializedName("utiliza_preco_pauta_base_st")
    @Expose
    @DatabaseField(columnName = UTILIZAPRECOPAUTABASEST_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int utilizaPrecoPautaBaseST;

    /**
     * ST rate for imported goods sold to another UF.
     */
    @SerializedName("aliqst_importado_interesta")
    @Expose
    @DatabaseField(columnName = ALIQSTIMPORTADOINTERESTA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double aliqstImportadoInteresta;

    /**
     * ORMLite needs a no-argument constructor to create instances before filling them.
     */
    public GrupoIcms() {
        super();
    }

    public GrupoIcms(Empresa empresa) {
        super(empresa);
    }

    public String getUf() {
        return uf;
    }

    public double getBaseSt() {
        return baseSt;
    }

    public double getAliquotaSt() {
        return aliquotaSt;
    }

    public double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public double getBaseIcms() {
        return baseIcms;
    }

    /**
     * Returns the raw int flag rather than a boolean; only 1 is named by the field rule.
     */
    public int getUtilizaPrecoPautaBaseST() {
        return utilizaPrecoPautaBaseST;
    }

    public double getAliqstImportadoInteresta() {
        return aliqstImportadoInteresta;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order.
     */
    protected GrupoIcms(Parcel in) {
        // Base fields are read first, matching writeToParcel, then each value in write order; an
        // int read in a double's place would shift every later field.
        super(in);
        filial = in.readInt();
        grupoIcms = in.readInt();
        uf = in.readString();
        codigoTipoPessoa = in.readInt();
        baseSt = in.readDouble();
        aliquotaSt = in.readDouble();
        aliquotaIcms = in.readDouble();
        baseIcms = in.readDouble();
        utilizaPrecoPautaBaseST = in.readInt();
        aliqstImportadoInteresta = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the ten fields in the constructor's order.
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(grupoIcms);
        dest.writeString(uf);
        dest.writeInt(codigoTipoPessoa);
        dest.writeDouble(baseSt);
        dest.writeDouble(aliquotaSt);
        dest.writeDouble(aliquotaIcms);
        dest.writeDouble(baseIcms);
        dest.writeInt(utilizaPrecoPautaBaseST);
        dest.writeDouble(aliqstImportadoInteresta);
    }
}
