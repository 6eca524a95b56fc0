/*
 * Represents a message for a filial with a start and end DateTime, a display point code, a title
 * and a file reference, stored by ORMLite in the Mensagem table. Unlike the other fields, the two
 * dates carry no @Expose or @SerializedName. Parcel support writes the BaseEntity data first and
 * then the fields in one fixed order. Each date is encoded as epoch milliseconds, with -1 standing
 * for null, so the Parcel constructor can restore both present and absent dates.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.MensagemDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(daoClass = MensagemDAO.class, tableName = Mensagem.MENSAGEM_TABLE_NAME)
public class Mensagem extends BaseEntity {

    public static final String MENSAGEM_TABLE_NAME = "Mensagem";

    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String DATAINICIO_FIELD_NAME = "dataInicio";
    public static final String DATAFIM_FIELD_NAME = "dataFim";
    public static final String PONTOEXIBICAO_FIELD_NAME = "pontoExibicao";
    public static final String TITULO_FIELD_NAME = "titulo";
    public static final String ARQUIVO_FIELD_NAME = "arquivo";

    private static final long serialVersionUID = 0;

    @Expose
    @SerializedName("filial")
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @DatabaseField(columnName = DATAINICIO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataInicio;

    /**
     * Has the same lack of Gson annotations and the same "0" column default as dataInicio.
     */
    @DatabaseField(columnName = DATAFIM_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataFim;

    @Expose
    @SerializedName("ponto_exibicao")
    @DatabaseField(columnName = PONTOEXIBICAO_FIELD_NAME, canBeNull = false)
    private int pontoExibicao;

    @Expose
    @SerializedName("titulo")
    @DatabaseField(columnName = TITULO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String titulo;

    @Expose
    @SerializedName("arquivo")
    @DatabaseField(columnName = ARQUIVO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String arquivo;

    /**
     * ORMLite requires a no-argument constructor to create instances when it loads rows.
     */
    public Mensagem() {
    }

    public Mensagem(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public DateTime getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(DateTime dataInicio) {
        this.dataInicio = dataInicio;
    }

    public DateTime getDataFim() {
        return dataFim;
    }

    public void setDataFim(DateTime dataFim) {
        this.dataFim = dataFim;
    }

    public int getPontoExibicao() {
        return pontoExibicao;
    }

    public void setPontoExibicao(int pontoExibicao) {
        this.pontoExibicao = pontoExibicao;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    public static final Parcelable.Creator<Mensagem> CREATOR = new Parcelable.Creator<Mensagem>() {
        @Override
        public Mensagem createFromParcel(Parcel source) {
            return new Mensagem(source);
        }

        @Override
        public Mensagem[] newArray(int size) {
            return new Mensagem[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field. Each date arrives as a long, where -1 means the field
     * was null when it was written.
     */
    protected Mensagem(Parcel in) {
        super(in);
        this.filial = in.readInt();
        long tmpDataInicio = in.readLong();
        // A non-negative value becomes a DateTime from epoch milliseconds, and any negative value,
        // including the -1 sentinel, becomes null. For example, 0 gives the epoch instant and -1
        // gives null.
        this.dataInicio = tmpDataInicio >= 0 ? new DateTime(tmpDataInicio) : null;
        long tmpDataFim = in.readLong();
        this.dataFim = tmpDataFim >= 0 ? new DateTime(tmpDataFim) : null;
        this.pontoExibicao = in.readInt();
        this.titulo = in.readString();
        this.arquivo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        // getMillis() gives epoch milliseconds. A null date is written as -1 so the reader can
        // tell it apart from a real instant.
        dest.writeLong(this.dataInicio != null ? this.dataInicio.getMillis() : -1);
        dest.writeLong(this.dataFim != null ? this.dataFim.getMillis() : -1);
        dest.writeInt(this.pontoExibicao);
        dest.writeString(this.titulo);
        dest.writeString(this.arquivo);
    }
}
