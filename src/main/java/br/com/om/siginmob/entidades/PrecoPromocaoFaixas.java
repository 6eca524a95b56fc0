/*
 * Maps a promotional price row that also carries an ateQtde quantity to the PrecosPromocaoFaixas
 * table through ORMLite. Gson fills the annotated fields from JSON, and the class moves between
 * Android components as a Parcelable. Each column name comes from the public *_FIELD_NAME constant
 * next to its field, so the DAO and queries can share the same strings. writeToParcel and the
 * Parcel constructor must handle the base class first, then the same seven fields in the same
 * order with matching types.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PrecoPromocaoFaixasDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * ORMLite uses PrecoPromocaoFaixasDAO as the DAO for this table.
 */
@DatabaseTable(tableName = PrecoPromocaoFaixas.PRECOPROMOCAOFAIXAS_TABLE_NAME, daoClass = PrecoPromocaoFaixasDAO.class)
public class PrecoPromocaoFaixas extends BaseEntity {
    public static final String PRECOPROMOCAOFAIXAS_TABLE_NAME = "PrecosPromocaoFaixas";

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
     * Non-null column, declared with the empty string as its default.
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
     * Only this column accepts null, so an open-ended row can be saved.
     */
    @DatabaseField(canBeNull = true, columnName = DATAFINAL_FIELD_NAME)
    private DateTime dataFinal;

    public static final String PRECO_FIELD_NAME = "preco";
    @SerializedName("preco")
    @Expose
    @DatabaseField(canBeNull = false, columnName = PRECO_FIELD_NAME)
    private double preco;

    /**
     * The constant's name differs from its value: the column is called ateQtde.
     */
    public static final String ATEQTD_FIELD_NAME = "ateQtde";
    /**
     * Stored as a double, so fractional quantities are kept, and it travels through the Parcel
     * with writeDouble/readDouble.
     */
    @SerializedName("ate_qtde")
    @Expose
    @DatabaseField(canBeNull = false, columnName = ATEQTD_FIELD_NAME)
    private double ateQtde;


    /**
     * ORMLite needs this no-argument constructor to build rows from query results.
     */
    public PrecoPromocaoFaixas() {
        super();
    }

    public PrecoPromocaoFaixas(Empresa empresa) {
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

    public double getAteQtde() {
        return ateQtde;
    }

    public void setAteQtde(double ateQtde) {
        this.ateQtde = ateQtde;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Inserting or reordering a
     * field on one side only shifts every later read.
     */
    protected PrecoPromocaoFaixas(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.numeroDaLista = in.readInt();
        this.codigoProduto = in.readString();
        // A null date arrives as -1 and any negative millisecond value maps back to null. A stored
        // value of 5000 yields new DateTime(5000) in the default zone.
        Long expiresOnMillis = in.readLong();
        this.dataInicial = (expiresOnMillis >= 0) ? new DateTime(expiresOnMillis) : null;
        expiresOnMillis = in.readLong();
        this.dataFinal = (expiresOnMillis >= 0) ? new DateTime(expiresOnMillis) : null;
        this.preco = in.readDouble();
        this.ateQtde = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, to match super(in) being the first step of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeInt(this.numeroDaLista);
        dest.writeString(this.codigoProduto);
        dest.writeLong(dataInicial != null ? dataInicial.getMillis() : -1);
        dest.writeLong(dataFinal != null ? dataFinal.getMillis() : -1);
        dest.writeDouble(this.preco);
        dest.writeDouble(this.ateQtde);
    }

    /**
     * Android locates this field by name to rebuild instances; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PrecoPromocaoFaixas> CREATOR = new Parcelable.Creator<PrecoPromocaoFaixas>() {
        public PrecoPromocaoFaixas createFromParcel(Parcel in) {
            return new PrecoPromocaoFaixas(in);
        }

        public PrecoPromocaoFaixas[] newArray(int size) {
            return new PrecoPromocaoFaixas[size];
        }
    };


}
