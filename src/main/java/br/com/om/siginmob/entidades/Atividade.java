/*
 * Maps a record holding an integer code and a description to the Atividades table through ORMLite
 * and fills it from the JSON keys codigo_atividade and descricao. It travels between Android
 * components as a Parcelable. The parcel holds the BaseEntity fields first, then codigoAtividade,
 * then descricao, and the Parcel constructor must read them back in that same order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.AtividadeDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Atividade.ATIVIDADES_TABLE_NAME, daoClass = AtividadeDAO.class)
public class Atividade extends BaseEntity {

    public static final String ATIVIDADES_TABLE_NAME = "Atividades";
    public static final String CODIGOATIVIDADE_FIELD_NAME = "codigoAtividade";
    public static final String DESCRICAOATIVIDADE_FIELD_NAME = "descricao";

    /**
     * Android rebuilds parcelled instances through this static field, which hands the parcel to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Atividade> CREATOR = new Parcelable.Creator<Atividade>() {
        @Override
        public Atividade createFromParcel(Parcel in) {
            return new Atividade(in);
        }

        @Override
        public Atividade[] newArray(int size) {
            return new Atividade[size];
        }
    };

    @DatabaseField(columnName = CODIGOATIVIDADE_FIELD_NAME, canBeNull = false)
    @SerializedName("codigo_atividade")
    @Expose
    private int codigoAtividade;

    /**
     * The column is NOT NULL and has no default, so inserting a row whose descricao is null fails;
     * the int code above always holds a value, 0 when unset.
     */
    @DatabaseField(columnName = DESCRICAOATIVIDADE_FIELD_NAME, canBeNull = false)
    @SerializedName("descricao")
    @Expose
    private String descricao;

    /**
     * ORMLite and Gson create instances through this no-argument constructor, which leaves empresa
     * null until setEmpresa is called.
     */
    public Atividade() { super(); }

    public Atividade(Empresa empresa) { super(empresa); }

    public int getCodigoAtividade() { return codigoAtividade; }

    public void setCodigoAtividade(int codigoAtividade) { this.codigoAtividade = codigoAtividade; }

    public String getDescricao() { return descricao; }

    public void setDescricao(String descricao) { this.descricao = descricao; }

    protected Atividade(Parcel in) {
        super(in);
        codigoAtividade = in.readInt();
        descricao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoAtividade);
        dest.writeString(descricao);
    }
}
