/*
 * Carries filial, numeroDaLista and codigoProduto together with several double amounts, stored by
 * ORMLite in table Precos and loaded from JSON. Three more values, precoPromocao, precoDeLista and
 * codigoPromocao, have neither @DatabaseField nor @Expose, so they live only in memory and in the
 * Parcel. writeToParcel writes the base fields and then thirteen values, and the Parcel
 * constructor reads the same thirteen in the same order and types. The getters and setters only
 * read or assign fields, with no checks.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PrecoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PrecoDAO.class, tableName = Preco.PRECO_TABLE_NAME)
public class Preco extends BaseEntity {

    private static final long serialVersionUID = 0;

    public static final String PRECO_TABLE_NAME = "Precos";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String PRECO_FIELD_NAME = "preco";
    /**
     * This column name is snake_case like its JSON key, while the other columns use camelCase, so
     * queries must refer to acima_desta_quantidade.
     */
    public static final String ACIMA_DESTA_QUANTIDADE_FIELD_NAME = "acima_desta_quantidade";
    public static final String PRECO2_FIELD_NAME = "preco2";
    public static final String PRECO_MINIMO_FIELD_NAME = "precoMinimo";
    public static final String QTDE_PRECO_EMB_FECHADA_FIELD_NAME = "qtdePrecoEmbFechada";
    public static final String VALOR_EMBALAGEM_FECHADA_FIELD_NAME = "valorEmbalagemFechada";
    public static final String TIPO_VL_EMB_FECHADA_FIELD_NAME = "tipoVlEmbFechada";
    public static final String PRECOPROMOCAO_NP_FIELD_NAME = "precoPromocao";
    public static final String PRECODELISTA_NP_FIELD_NAME = "precoDeLista";

    @Expose
    @SerializedName(value = "filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @Expose
    @SerializedName(value = "numero_da_lista")
    @DatabaseField(columnName = NUMERODALISTA_FIELD_NAME, canBeNull = false)
    private int numeroDaLista;

    /**
     * codigoProduto is a String with an empty-string column default. filial and numeroDaLista are
     * ints with no default.
     */
    @Expose
    @SerializedName(value = "codigo_produto")
    @DatabaseField(columnName = CODIGOPRODUTO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoProduto;

    @Expose
    @SerializedName(value = "preco")
    @DatabaseField(columnName = PRECO_FIELD_NAME, canBeNull = false)
    private double preco;

    @Expose
    @SerializedName(value = "acima_desta_quantidade")
    @DatabaseField(columnName = ACIMA_DESTA_QUANTIDADE_FIELD_NAME, canBeNull = false)
    private int acima_desta_quantidade;

    @Expose
    @SerializedName(value = "preco2")
    @DatabaseField(columnName = PRECO2_FIELD_NAME, canBeNull = false)
    private double preco2;

    @Expose
    @SerializedName(value = "preco_minimo")
    @DatabaseField(columnName = PRECO_MINIMO_FIELD_NAME, canBeNull = false)
    private double precoMinimo;

    @Expose
    @SerializedName(value = "qtde_preco_emb_fechada")
    @DatabaseField(columnName = QTDE_PRECO_EMB_FECHADA_FIELD_NAME, canBeNull = false)
    private double qtdePrecoEmbFechada;

    @Expose
    @SerializedName(value = "valor_embalagem_fechada")
    @DatabaseField(columnName = VALOR_EMBALAGEM_FECHADA_FIELD_NAME, canBeNull = false)
    private double valorEmbalagemFechada;

    /**
     * Besides codigoProduto, this is the only text column, and it has no default. It must be
     * non-null when the row is written.
     */
    @Expose
    @SerializedName(value = "tipo_vl_emb_fechada")
    @DatabaseField(columnName = TIPO_VL_EMB_FECHADA_FIELD_NAME, canBeNull = false)
    private String tipoVlEmbFechada;

    /**
     * The next three fields carry no ORMLite or Gson annotation, so the table has no column for
     * them. They keep their values across a Parcel round trip but are 0 on objects loaded from the
     * database.
     */
    private double precoPromocao;

    /**
     * precoDeLista and codigoPromocao are public, so code can assign them directly as well as
     * through their setters.
     */
    public double precoDeLista;

    public int codigoPromocao;

    /**
     * The static CREATOR Parcelable requires. createFromParcel calls the protected Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Preco> CREATOR = new Parcelable.Creator<Preco>() {
        @Override
        public Preco createFromParcel(Parcel in) {
            return new Preco(in);
        }

        @Override
        public Preco[] newArray(int size) {
            return new Preco[size];
        }
    };

    public Preco() {
    }

    public Preco (Empresa empresa) {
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

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public int getAcima_desta_quantidade() {
        return acima_desta_quantidade;
    }

    public void setAcima_desta_quantidade(int acima_desta_quantidade) {
        this.acima_desta_quantidade = acima_desta_quantidade;
    }

    public double getPreco2() {
        return preco2;
    }

    public void setPreco2(double preco2) {
        this.preco2 = preco2;
    }

    public double getPrecoMinimo() {
        return precoMinimo;
    }

    public void setPrecoMinimo(double precoMinimo) {
        this.precoMinimo = precoMinimo;
    }

    public double getQtdePrecoEmbFechada() {
        return qtdePrecoEmbFechada;
    }

    public void setQtdePrecoEmbFechada(double qtdePrecoEmbFechada) {
        this.qtdePrecoEmbFechada = qtdePrecoEmbFechada;
    }

    public double getValorEmbalagemFechada() {
        return valorEmbalagemFechada;
    }

    public void setValorEmbalagemFechada(double valorEmbalagemFechada) {
        this.valorEmbalagemFechada = valorEmbalagemFechada;
    }

    public String getTipoVlEmbFechada() {
        return tipoVlEmbFechada;
    }

    public void setTipoVlEmbFechada(String tipoVlEmbFechada) {
        this.tipoVlEmbFechada = tipoVlEmbFechada;
    }

    public double getPrecoPromocao() {
        return precoPromocao;
    }

    public void setPrecoPromocao(double precoPromocao) {
        this.precoPromocao = precoPromocao;
    }

    public double getPrecoDeLista() {
        return precoDeLista;
    }

    public void setPrecoDeLista(double precoDeLista) {
        this.precoDeLista = precoDeLista;
    }

    public int getCodigoPromocao() {
        return codigoPromocao;
    }

    public void setCodigoPromocao(int codigoPromocao) {
        this.codigoPromocao = codigoPromocao;
    }

    /**
     * Reads the base fields, then in order: int filial, int numeroDaLista, String codigoProduto,
     * double preco, int acima_desta_quantidade, the doubles preco2, precoMinimo,
     * qtdePrecoEmbFechada and valorEmbalagemFechada, String tipoVlEmbFechada, the doubles
     * precoPromocao and precoDeLista, and int codigoPromocao. Reading a double where an int was
     * written misaligns every later value.
     */
    protected Preco(Parcel in) {
        super(in);
        filial = in.readInt();
        numeroDaLista = in.readInt();
        codigoProduto = in.readString();
        preco = in.readDouble();
        acima_desta_quantidade = in.readInt();
        preco2 = in.readDouble();
        precoMinimo = in.readDouble();
        qtdePrecoEmbFechada = in.readDouble();
        valorEmbalagemFechada = in.readDouble();
        tipoVlEmbFechada = in.readString();
        // The last three reads go through setters that only assign the field, so the effect equals
        // the direct assignments above.
        setPrecoPromocao(in.readDouble());
        setPrecoDeLista(in.readDouble());
        setCodigoPromocao(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(numeroDaLista);
        dest.writeString(codigoProduto);
        dest.writeDouble(preco);
        dest.writeInt(acima_desta_quantidade);
        dest.writeDouble(preco2);
        dest.writeDouble(precoMinimo);
        dest.writeDouble(qtdePrecoEmbFechada);
        dest.writeDouble(valorEmbalagemFechada);
        dest.writeString(tipoVlEmbFechada);
        // Written after all ten persisted fields, matching the three setter calls at the end of
        // the Parcel constructor.
        dest.writeDouble(precoPromocao);
        dest.writeDouble(precoDeLista);
        dest.writeInt(codigoPromocao);
    }

}
