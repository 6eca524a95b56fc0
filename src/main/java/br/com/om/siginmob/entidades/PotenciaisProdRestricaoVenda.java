/*
 * Ties a filial and a codigoPotencial to a codigoGrupoEstoque string. ORMLite persists the row in
 * table PotenciaisProdRestricaoVenda, and Gson reads it from JSON. The Parcel constructor and
 * writeToParcel move the base fields first, then two ints and one string, in matching order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PotenciaisProdRestricaoVendaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PotenciaisProdRestricaoVendaDAO.class, tableName = PotenciaisProdRestricaoVenda.POTENCIAISPRODRESTRICAOVENDA_TABLE_NAME)
public class PotenciaisProdRestricaoVenda extends BaseEntity {

    public static final String POTENCIAISPRODRESTRICAOVENDA_TABLE_NAME = "PotenciaisProdRestricaoVenda";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOPOTENCIAL_FIELD_NAME = "codigoPotencial";
    public static final String CODIGOGRUPOESTOQUE_FIELD_NAME = "codigoGrupoEstoque";

    @Expose
    @SerializedName(value = "filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @Expose
    @SerializedName(value = "codigo_potencial")
    @DatabaseField(columnName = CODIGOPOTENCIAL_FIELD_NAME, canBeNull = false)
    private int codigoPotencial;

    /**
     * Unlike the two int codes, this one is a String, so the Parcel carries it with writeString
     * and readString. The column rejects null and declares no default.
     */
    @Expose
    @SerializedName(value = "codigo_grupo_estoque")
    @DatabaseField(columnName = CODIGOGRUPOESTOQUE_FIELD_NAME, canBeNull = false)
    private String codigoGrupoEstoque;

    /**
     * Package-private and empty, so code outside br.com.om.siginmob.entidades cannot call it. The
     * three fields start at 0, 0 and null.
     */
    PotenciaisProdRestricaoVenda() {
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public int getCodigoPotencial() {
        return codigoPotencial;
    }

    public void setCodigoPotencial(int codigoPotencial) {
        this.codigoPotencial = codigoPotencial;
    }

    public String getCodigoGrupoEstoque() {
        return codigoGrupoEstoque;
    }

    public void setCodigoGrupoEstoque(String codigoGrupoEstoque) {
        this.codigoGrupoEstoque = codigoGrupoEstoque;
    }

    /**
     * The static CREATOR Parcelable requires. It sits after the accessors here, which is harmless
     * because Android finds it by name.
     */
    public static final Parcelable.Creator<PotenciaisProdRestricaoVenda> CREATOR = new Parcelable.Creator<PotenciaisProdRestricaoVenda>() {
        @Override
        public PotenciaisProdRestricaoVenda createFromParcel(Parcel in) {
            return new PotenciaisProdRestricaoVenda(in);
        }

        @Override
        public PotenciaisProdRestricaoVenda[] newArray(int size) {
            return new PotenciaisProdRestricaoVenda[size];
        }
    };

    /**
     * Reads the base fields via super(in), then filial, codigoPotencial and codigoGrupoEstoque,
     * the same order writeToParcel uses.
     */
    protected PotenciaisProdRestricaoVenda(Parcel in) {
        super(in);
        filial = in.readInt();
        codigoPotencial = in.readInt();
        codigoGrupoEstoque = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(filial);
        dest.writeInt(codigoPotencial);
        dest.writeString(codigoGrupoEstoque);
    }

}
