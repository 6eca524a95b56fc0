/*
 * Maps a row keyed by filial and codigoEstrutura, holding a markup percentage and a commission
 * percentage, to the ComissaoMarkup table through ORMLite. Its column names are snake_case and
 * match its JSON keys. The four mapped fields travel through the parcel after the BaseEntity
 * fields. valorAte, precoBase, percentMinimo and percentMaximo exist only on the in-memory object.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ComissaoMarkupDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ComissaoMarkup.COMISSAOMARKUP_TABLE_NAME, daoClass = ComissaoMarkupDAO.class)
public class ComissaoMarkup extends BaseEntity {

    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigo_estrutura";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String PERCENTUALCOMISSAO_FIELD_NAME = "percentual_comissao";
    public static final String PERCENTUALMARKUP_FIELD_NAME = "percentual_markup";
    private static final long serialVersionUID = 0L;
    public static final String COMISSAOMARKUP_TABLE_NAME = "ComissaoMarkup";

    public static final Parcelable.Creator<ComissaoMarkup> CREATOR = new Parcelable.Creator<ComissaoMarkup>() {
        @Override
        public ComissaoMarkup createFromParcel(Parcel in) {
            return new ComissaoMarkup(in);
        }

        @Override
        public ComissaoMarkup[] newArray(int size) {
            return new ComissaoMarkup[size];
        }
    };
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    @SerializedName("filial")
    @Expose
    private int filial;
    /**
     * The column defaults to the empty string; the two percentage columns below have no default
     * and, being primitive doubles, hold 0.0 until set.
     */
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, defaultValue = "", canBeNull = false)
    @SerializedName("codigo_estrutura")
    @Expose
    private String codigoEstrutura;
    @DatabaseField(columnName = PERCENTUALMARKUP_FIELD_NAME, canBeNull = false)
    @SerializedName("percentual_markup")
    @Expose
    private double percentualMarkup;
    @DatabaseField(columnName = PERCENTUALCOMISSAO_FIELD_NAME, canBeNull = false)
    @SerializedName("percentual_comissao")
    @Expose
    private double percentualComissao;
    /**
     * These four values have no column, no Gson annotation and no parcel slot, so any instance
     * loaded from the table or rebuilt from a parcel starts with all of them at 0.0.
     */
    private double valorAte;
    private double precoBase;
    private double percentMinimo;
    private double percentMaximo;

    public ComissaoMarkup() {
        super();
    }

    public ComissaoMarkup(Empresa empresa) {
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

    /**
     * Boxes the primitive field, so the returned Double is never null.
     */
    public Double getPercentualMarkup() {
        return percentualMarkup;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException
     * rather than clearing the value.
     */
    public void setPercentualMarkup(Double percentualMarkup) {
        this.percentualMarkup = percentualMarkup;
    }

    public Double getPercentualComissao() {
        return percentualComissao;
    }

    /**
     * Follows the same unboxing rule as setPercentualMarkup: a null argument throws
     * NullPointerException.
     */
    public void setPercentualComissao(Double percentualComissao) {
        this.percentualComissao = percentualComissao;
    }

    public double getValorAte() {
         return valorAte; }

    public void setValorAte(double valorAte) {
        this.valorAte = valorAte; }

    public double getPrecoBase() {
        return precoBase; }

    public void setPrecoBase(double precoBase) {
        this.precoBase = precoBase; }

    public double getPercentMinimo() {
        return percentMinimo; }

    public void setPercentMinimo(double percentMinimo) {
        this.percentMinimo = percentMinimo; }

    public double getPercentMaximo() {
        return percentMaximo; }

    public void setPercentMaximo(double percentMaximo) {
        this.percentMaximo = percentMaximo; }


    /**
     * Reads only the four mapped fields after the base ones, in the order writeToParcel writes
     * them; the in-memory-only fields keep their 0.0 defaults.
     */
    protected ComissaoMarkup(Parcel in) {
        super(in);
        filial = in.readInt();
        codigoEstrutura = in.readString();
        percentualMarkup = in.readDouble();
        percentualComissao = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeString(codigoEstrutura);
        dest.writeDouble(percentualMarkup);
        dest.writeDouble(percentualComissao);
    }
}
