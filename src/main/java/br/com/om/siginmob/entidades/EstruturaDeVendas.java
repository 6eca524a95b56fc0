/*
 * Maps one sales structure row across ORMLite storage, Gson exchange and Android parcelling, using
 * one set of fields for all three. Gson fills the annotated fields from their snake_case keys, and
 * ORMLite persists them under the FIELD_NAME column constants. writeToParcel and the protected
 * Parcel constructor copy the same fields after the base entity's fields. The usuario link is set
 * only through setUsuario and stored as a foreign column, but it has no Gson annotations and is
 * not parcelled, so a parcelled copy arrives with usuario null.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.EstruturaDeVendasDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table EstruturaDeVendas: a sales structure (salesperson) of a company, linked to the user whose
 * login is in loginUsuario. The JSON carries the user's e-mail, which
 * EstruturaDeVendasPostProcessor turns into that Usuario.
 */
@DatabaseTable(tableName = EstruturaDeVendas.ESTRUTURADEVENDAS_TABLE_NAME, daoClass = EstruturaDeVendasDAO.class)
public class EstruturaDeVendas extends BaseEntity {

    private static final long serialVersionUID = 0L;
    /**
     * Table and column names are constants so the annotations below and any query share one
     * spelling; changing a value changes the SQLite schema the rows live in.
     */
    public static final String ESTRUTURADEVENDAS_TABLE_NAME = "EstruturaDeVendas";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String DESCRICAO_FIELD_NAME = "descricao";
    public static final String LOGINUSUARIO_FIELD_NAME = "loginUsuario";
    public static final String NUMERODALISTAFIXA_FIELD_NAME = "numeroDaListaFixa";
    public static final String NUMEROULTIMOPEDIDO_FIELD_NAME = "numeroUltimoPedido";
    public static final String RECEBEFINANCEIRO_FIELD_NAME = "recebeFinanceiro";
    public static final String VENDESOMENTEVOLUMEFECHADO_FIELD_NAME = "vendeSomenteVolumeFechado";
    public static final String TIPOCOMISSAO_FIELD_NAME = "tipoComissao";

    /**
     * Android finds this static CREATOR by name to rebuild instances. createFromParcel hands the
     * parcel to the protected constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<EstruturaDeVendas> CREATOR = new Parcelable.Creator<EstruturaDeVendas>() {
        @Override
        public EstruturaDeVendas createFromParcel(Parcel in) {
            return new EstruturaDeVendas(in);
        }

        @Override
        public EstruturaDeVendas[] newArray(int size) {
            return new EstruturaDeVendas[size];
        }
    };

    /**
     * Required column whose declared default is the empty string; Gson reads it from
     * codigo_estrutura while the column is codigoEstrutura.
     */
    @SerializedName("codigo_estrutura")
    @Expose
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoEstrutura;

    @SerializedName("descricao")
    @Expose
    @DatabaseField(columnName = DESCRICAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String descricao;

    /**
     * Only the login is filled in when loaded, since foreignAutoRefresh is off.
     */
    @DatabaseField(columnName = LOGINUSUARIO_FIELD_NAME, foreign = true, foreignAutoRefresh = false)
    private Usuario usuario;

    /**
     * 0 when the structure has no fixed price list.
     */
    @SerializedName("numero_da_lista_fixa")
    @Expose
    @DatabaseField(columnName = NUMERODALISTAFIXA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int numeroDaListaFixa;

    /**
     * Only a getter exists, so within this class the value comes solely from Gson, ORMLite or the
     * parcel constructor.
     */
    @SerializedName("numero_ultimo_pedido")
    @Expose
    @DatabaseField(columnName = NUMEROULTIMOPEDIDO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int numeroUltimoPedido;

    /**
     * Which titles the salesperson sees, e.g. "Ambos" or "Em Aberto".
     */
    @SerializedName("recebe_financeiro")
    @Expose
    @DatabaseField(columnName = RECEBEFINANCEIRO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String recebeFinanceiro;

    /**
     * Above 0 when quantities must form whole volumes.
     */
    @SerializedName("vende_somente_volume_fechado")
    @Expose
    @DatabaseField(columnName = VENDESOMENTEVOLUMEFECHADO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int vendeSomenteVolumeFechado;

    /**
     * The markup the commission is based on, e.g. "MK Atual" or "MK Reposição".
     */
    @SerializedName("tipo_comissao")
    @Expose
    @DatabaseField(columnName = TIPOCOMISSAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String tipoComissao;

    /**
     * ORMLite needs a no-argument constructor to create instances before it fills the fields
     * reflectively.
     */
    public EstruturaDeVendas() {
        super();
    }

    /**
     * Passes the owning company to BaseEntity; the fields declared here stay null or 0 until
     * filled.
     */
    public EstruturaDeVendas(Empresa empresa) {
        super(empresa);
    }

    public String getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * The only mutator in the class; ORMLite stores the reference it sets as the loginUsuario
     * column.
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public int getNumeroDaListaFixa() {
        return numeroDaListaFixa;
    }

    public int getNumeroUltimoPedido() {
        return numeroUltimoPedido;
    }

    public String getRecebeFinanceiro() {
        return recebeFinanceiro;
    }

    /**
     * Despite the is prefix, returns the raw int; by the field's rule any value above 0, e.g. 1 or
     * 2, means whole volumes only.
     */
    public int isVendeSomenteVolumeFechado() {
        return vendeSomenteVolumeFechado;
    }

    public String getTipoComissao() {
        return tipoComissao;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order. The user is
     * not parcelled.
     */
    protected EstruturaDeVendas(Parcel in) {
        // super(in) must come first because BaseEntity's fields were written first. Each read
        // below consumes the next value, so one read out of order shifts every later field.
        super(in);
        codigoEstrutura = in.readString();
        descricao = in.readString();
        numeroDaListaFixa = in.readInt();
        numeroUltimoPedido = in.readInt();
        recebeFinanceiro = in.readString();
        vendeSomenteVolumeFechado = in.readInt();
        tipoComissao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then these in the constructor's order; usuario is skipped on both
        // sides.
        super.writeToParcel(dest, flags);
        dest.writeString(codigoEstrutura);
        dest.writeString(descricao);
        dest.writeInt(numeroDaListaFixa);
        dest.writeInt(numeroUltimoPedido);
        dest.writeString(recebeFinanceiro);
        dest.writeInt(vendeSomenteVolumeFechado);
        dest.writeString(tipoComissao);
    }
}
