/*
 * Holds one company in three forms: as an ORMLite row, as Gson reads it from the server's JSON,
 * and as a Parcel passed between Android components. Each field names its JSON key and, if stored,
 * its column. writeToParcel and the Parcel constructor move the same twelve fields in one fixed
 * order. The field initializer of 90 days stays in place until Gson, ORMLite or a parcel sets a
 * value.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.EmpresaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Table Empresas. Every other table points at a row here through its idEmpresa column. The JSON
 * "id" lands in idWeb; id is the local key. idSincronizacao and dataHoraServidorEnviada come with
 * each sync answer and are not stored.
 */
@DatabaseTable(tableName = Empresa.EMPRESA_TABLE_NAME, daoClass = EmpresaDAO.class)
public class Empresa implements Parcelable, Serializable {

    private static final long serialVersionUID = 0L;
    public static final String EMPRESA_TABLE_NAME = "Empresas";
    public static final String ID_FIELD_NAME = "id";
    public static final String IDWEB_FIELD_NAME = "idWeb";
    public static final String EXCLUIDO_FIELD_NAME = "excluido";
    public static final String NOME_FIELD_NAME = "nome";
    public static final String URLIMAGEMPRODUTO_FIELD_NAME = "urlImagemProduto";
    public static final String NUMERODIASLIMITECOMPRASLISTAGEMCLIENTE_FIELD_NAME = "numeroDiasLimiteComprasListagemCliente";
    public static final String LOGOBASE64_FIELD_NAME = "logoBase64";
    public static final String URLAPITINTOMETRICO_FIELD_NAME = "urlApiTintometrico";
    public static final String TOKEN_FIELD_NAME = "token";
    public static final String FABRICANTE_FIELD_NAME = "fabricante";
    public static final String VERSAO_FIELD_NAME = "versao";

    public static final Parcelable.Creator<Empresa> CREATOR = new Parcelable.Creator<Empresa>() {
        @Override
        public Empresa createFromParcel(Parcel in) {
            return new Empresa(in);
        }

        @Override
        public Empresa[] newArray(int size) {
            return new Empresa[size];
        }
    };

    /**
     * Assigned by ORMLite on insert because generatedId is set, so it is 0 on a company not yet
     * saved.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int id;

    /**
     * The server's number, read from the JSON key id, is stored beside the local key rather than
     * in it, so the two numbers can differ.
     */
    @SerializedName("id")
    @Expose
    @DatabaseField(columnName = IDWEB_FIELD_NAME, canBeNull = false)
    private int idWeb;

    @SerializedName("excluido")
    @Expose
    @DatabaseField(columnName = EXCLUIDO_FIELD_NAME, canBeNull = false)
    private boolean excluido;

    @SerializedName("nome")
    @Expose
    @DatabaseField(columnName = NOME_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String nome;

    /**
     * The only stored text field here without canBeNull false or a default, so it may be null both
     * in the row and after parsing.
     */
    @SerializedName("url_imagem_produto")
    @Expose
    @DatabaseField(columnName = URLIMAGEMPRODUTO_FIELD_NAME)
    private String urlImagemProduto;

    /**
     * Starts at the column's default, which a JSON without this key also leaves in place.
     */
    @SerializedName("numero_dias_limite_compras_listagem_cliente")
    @Expose
    @DatabaseField(columnName = NUMERODIASLIMITECOMPRASLISTAGEMCLIENTE_FIELD_NAME, canBeNull = false, defaultValue = "90")
    private int numeroDiasLimiteComprasListagemCliente = 90;

    /**
     * The company logo as base64 text; "" when the company has none.
     */
    @SerializedName("logo_base64")
    @Expose
    @DatabaseField(columnName = LOGOBASE64_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String logotipoBase64;

    @SerializedName("url_api_tintometrico")
    @Expose
    @DatabaseField(columnName = URLAPITINTOMETRICO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String urlApiTintometrico;

    @SerializedName("token")
    @Expose
    @DatabaseField(columnName = TOKEN_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String token;

    @SerializedName("fabricante")
    @Expose
    @DatabaseField(columnName = FABRICANTE_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String fabricante;

    @SerializedName("versao")
    @Expose
    @DatabaseField(columnName = VERSAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String versao;

    /**
     * Not a DatabaseField, so a company loaded from the table has 0 here; only a parsed answer or
     * a parcel sets it.
     */
    @SerializedName("id_sincronizacao")
    @Expose
    private int idSincronizacao;

    /**
     * The server's date and time of this answer, passed back as is in the next sync calls.
     */
    @SerializedName("data_hora_servidor_enviada")
    @Expose
    private String dataHoraServidorEnviada;

    /**
     * No-argument constructor for ORMLite and Gson to create instances; it leaves the 90-day
     * initializer in place.
     */
    public Empresa() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdWeb() {
        return idWeb;
    }

    public void setIdWeb(int idWeb) {
        this.idWeb = idWeb;
    }

    public void setExcluido(boolean excluido) {
        this.excluido = excluido;
    }

    public String getNome() {
        return nome;
    }

    public String getUrlImagemProduto() {
        return urlImagemProduto;
    }

    public int getNumeroDiasLimiteComprasListagemCliente() {
        return numeroDiasLimiteComprasListagemCliente;
    }

    public void setNumeroDiasLimiteComprasListagemCliente(int numeroDiasLimiteComprasListagemCliente) {
        this.numeroDiasLimiteComprasListagemCliente = numeroDiasLimiteComprasListagemCliente;
    }

    public String getLogotipoBase64() {
        return logotipoBase64;
    }

    public String getUrlApiTintometrico() {
        return urlApiTintometrico;
    }

    public void setUrlApiTintometrico(String urlApiTintometrico) {
        this.urlApiTintometrico = urlApiTintometrico;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public int getIdSincronizacao() {
        return idSincronizacao;
    }

    public String getDataHoraServidorEnviada() {
        return dataHoraServidorEnviada;
    }

    /**
     * This must mirror writeToParcel field by field. The logo is left out, so the many rows that
     * carry their Empresa stay small enough for a Bundle; it is read from the table where needed.
     */
    protected Empresa(Parcel in) {
        // Fields come back in exactly the order writeToParcel wrote them; reading one out of turn
        // would shift every value after it.
        id = in.readInt();
        idWeb = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        excluido = in.readByte() != 0;
        nome = in.readString();
        urlImagemProduto = in.readString();
        // Replaces the 90 initializer with the value sent, e.g. 30 written gives 30 here.
        numeroDiasLimiteComprasListagemCliente = in.readInt();
        urlApiTintometrico = in.readString();
        token = in.readString();
        fabricante = in.readString();
        versao = in.readString();
        idSincronizacao = in.readInt();
        // logotipoBase64 is not read, so a company rebuilt from a parcel returns null from
        // getLogotipoBase64, not "", even when its row holds a logo.
        dataHoraServidorEnviada = in.readString();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads back field by field.
        dest.writeInt(id);
        dest.writeInt(idWeb);
        // The boolean travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (excluido ? 1 : 0));
        dest.writeString(nome);
        dest.writeString(urlImagemProduto);
        dest.writeInt(numeroDiasLimiteComprasListagemCliente);
        dest.writeString(urlApiTintometrico);
        dest.writeString(token);
        dest.writeString(fabricante);
        dest.writeString(versao);
        dest.writeInt(idSincronizacao);
        dest.writeString(dataHoraServidorEnviada);
    }
}
