/*
 * Maps one promotional price row to the PrecosPromocao table through ORMLite and reads most of its
 * fields from JSON through Gson. It also crosses Android component boundaries as a Parcelable.
 * Each public *_FIELD_NAME constant is the column name passed to its @DatabaseField, so the DAO
 * named in the table annotation and any query can use the same strings. The Parcel constructor
 * must read in exactly the order writeToParcel writes: base-class data first, then filial,
 * numeroDaLista, codigoProduto, the two dates, preco and codigo_promocao.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PrecoPromocaoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * ORMLite creates a PrecoPromocaoDAO, not a generic DAO, when a DAO is requested for this class.
 */
@DatabaseTable(tableName = PrecoPromocao.PRECOPROMOCAO_TABLE_NAME, daoClass = PrecoPromocaoDAO.class)
public class PrecoPromocao extends BaseEntity {

    public static final String PRECOPROMOCAO_TABLE_NAME = "PrecosPromocao";

    private static final long serialVersionUID = 0L;

    public static final String FILIAL_FIELD_NAME = "filial";
    @SerializedName("filial")
    @Expose
    @DatabaseField(canBeNull = false, columnName = FILIAL_FIELD_NAME)
    private int filial;

    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    @SerializedName("numero_da_lista")
    @Expose
    @DatabaseField(canBeNull = false, columnName = NUMERODALISTA_FIELD_NAME)
    private int numeroDaLista;

    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    /**
     * The column is NOT NULL and has the empty string as its declared default.
     */
    @SerializedName("codigo_produto")
    @Expose
    @DatabaseField(canBeNull = false, columnName = CODIGOPRODUTO_FIELD_NAME, defaultValue = "")
    private String codigoProduto;

    public static final String DATAINICIAL_FIELD_NAME = "dataInicial";
    @DatabaseField(canBeNull = false, columnName = DATAINICIAL_FIELD_NAME, defaultValue = "0")
    private DateTime dataInicial;

    public static final String DATAFINAL_FIELD_NAME = "dataFinal";
    /**
     * The end date is the only nullable column in this class, so a row can be stored without one.
     */
    @DatabaseField(canBeNull = true, columnName = DATAFINAL_FIELD_NAME)
    private DateTime dataFinal;

    public static final String PRECO_FIELD_NAME = "preco";
    @SerializedName("preco")
    @Expose
    @DatabaseField(canBeNull = false, columnName = PRECO_FIELD_NAME)
    private double preco;

    public static final String CODIGOPROMOCAO_FIELD_NAME = "codigoPromocao";
    /**
     * The JSON key codigo_promocao and the column codigoPromocao both feed this one field; the
     * accessors keep the field's underscore spelling.
     */
    @SerializedName("codigo_promocao")
    @Expose
    @DatabaseField(canBeNull = false, columnName = CODIGOPROMOCAO_FIELD_NAME, defaultValue = "0")
    private int codigo_promocao;


    /**
     * ORMLite needs a no-argument constructor to build rows read from the table.
     */
    public PrecoPromocao() {
        super();
    }

    public PrecoPromocao(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public int getNumeroDaLista() {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista) {
        this.numeroDaLista = numeroDaLista;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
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

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public int getCodigo_promocao() {
        return codigo_promocao;
    }

    public void setCodigo_promocao(int codigo_promocao) {
        this.codigo_promocao = codigo_promocao;
    }

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel; each read must match the type and
     * position of the corresponding write, or later fields get the wrong bytes.
     */
    protected PrecoPromocao(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.numeroDaLista = in.readInt();
        this.codigoProduto = in.readString();
        // A date travels as epoch milliseconds, and -1 stands for null; any negative value reads
        // back as null. For example, 1000 becomes new DateTime(1000) in the default zone, and -1
        // becomes null.
        Long expiresOnMillis = in.readLong();
        this.dataInicial = (expiresOnMillis >= 0) ? new DateTime(expiresOnMillis) : null;
        expiresOnMillis = in.readLong();
        this.dataFinal = (expiresOnMillis >= 0) ? new DateTime(expiresOnMillis) : null;
        this.preco = in.readDouble();
        this.codigo_promocao = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first because the Parcel constructor calls super(in) before reading
        // the fields below.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeInt(this.numeroDaLista);
        dest.writeString(this.codigoProduto);
        dest.writeLong(dataInicial != null ? dataInicial.getMillis() : -1);
        dest.writeLong(dataFinal != null ? dataFinal.getMillis() : -1);
        dest.writeDouble(this.preco);
        dest.writeInt(this.codigo_promocao);
    }


    /**
     * Android finds this public static field by name to recreate instances; newArray only
     * allocates an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<PrecoPromocao> CREATOR = new Parcelable.Creator<PrecoPromocao>() {
        public PrecoPromocao createFromParcel(Parcel in) {
            return new PrecoPromocao(in);
        }

        public PrecoPromocao[] newArray(int size) {
            return new PrecoPromocao[size];
        }
    };

}
