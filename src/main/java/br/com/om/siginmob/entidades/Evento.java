/*
 * Maps one event or customer visit to an ORMLite row, a Gson JSON object and an Android Parcel.
 * Setters fill nearly every field on the device, and ORMLite stores each under a column spelled
 * like its JSON key. id_app is exposed to Gson but has no column, so it only lives in memory, JSON
 * and parcels. data_hora is the one stored field without Gson annotations, and it travels through
 * parcels as epoch milliseconds.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.EventoDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * Table Eventos: events and customer visits recorded on the device and sent to the server. The
 * column names are the JSON names. data_hora is written to the JSON by EventoPostProcessor, and
 * id_app carries the local id.
 */
@DatabaseTable(tableName = Evento.EVENTO_TABLE_NAME, daoClass = EventoDAO.class)
public class Evento extends BaseEntity {

    private static final long serialVersionUID = 0L;
    /**
     * The table is named Eventos, unlike the class; queries must use this constant, not the class
     * name.
     */
    public static final String EVENTO_TABLE_NAME = "Eventos";
    /**
     * Column constants use the snake_case JSON spellings, so the stored column and the serialized
     * key of each field match.
     */
    public static final String DATAHORA_FIELD_NAME = "data_hora";
    public static final String IDPESSOA_FIELD_NAME = "id_pessoa";
    public static final String CPFCNPJ_FIELD_NAME = "cpf_cnpj";
    public static final String KMODOMETRO_FIELD_NAME = "km_odometro";
    public static final String RESPONSAVEL_FIELD_NAME = "responsavel";
    public static final String TELEFONERESPONSAVEL_FIELD_NAME = "telefone_responsavel";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigo_estrutura";
    public static final String GEOLATITUDE_FIELD_NAME = "geo_latitude";
    public static final String GEOLONGITUDE_FIELD_NAME = "geo_longitude";
    public static final String TIPOEVENTO_FIELD_NAME = "tipo_evento";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigo_pessoa";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    public static final String FOTO_FIELD_NAME = "foto";

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<Evento> CREATOR = new Parcelable.Creator<Evento>() {
        @Override
        public Evento createFromParcel(Parcel in) {
            return new Evento(in);
        }

        @Override
        public Evento[] newArray(int size) {
            return new Evento[size];
        }
    };

    @DatabaseField(columnName = DATAHORA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime data_hora;

    /**
     * The local id of the person (Pessoas.id), for people not yet known to the server.
     */
    @SerializedName("id_pessoa")
    @Expose
    @DatabaseField(columnName = IDPESSOA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int id_pessoa;

    @SerializedName("cpf_cnpj")
    @Expose
    @DatabaseField(columnName = CPFCNPJ_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String cpf_cnpj;

    /**
     * Whole kilometres as an int; default 0 in the schema.
     */
    @SerializedName("km_odometro")
    @Expose
    @DatabaseField(columnName = KMODOMETRO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int km_odometro;

    @SerializedName("responsavel")
    @Expose
    @DatabaseField(columnName = RESPONSAVEL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String responsavel;

    @SerializedName("telefone_responsavel")
    @Expose
    @DatabaseField(columnName = TELEFONERESPONSAVEL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String telefone_responsavel;

    /**
     * No schema default, unlike most columns; an int is never null, so a branch never set is
     * stored as 0.
     */
    @SerializedName("filial")
    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    @SerializedName("codigo_estrutura")
    @Expose
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoEstrutura;

    /**
     * Latitude and longitude default to 0, so an event whose position setters were never called
     * keeps 0.0, 0.0.
     */
    @SerializedName("geo_latitude")
    @Expose
    @DatabaseField(columnName = GEOLATITUDE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double geo_latitude;

    @SerializedName("geo_longitude")
    @Expose
    @DatabaseField(columnName = GEOLONGITUDE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double geo_longitude;

    /**
     * 2 marks a customer visit.
     */
    @SerializedName("tipo_evento")
    @Expose
    @DatabaseField(columnName = TIPOEVENTO_FIELD_NAME, canBeNull = false)
    private int tipo_evento;

    /**
     * One of only two fields with a getter; the schema default is 0.
     */
    @SerializedName("codigo_pessoa")
    @Expose
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigo_pessoa;

    /**
     * Required column with an empty-string default, while foto below may be null.
     */
    @SerializedName("observacao")
    @Expose
    @DatabaseField(columnName = OBSERVACAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String observacao;

    /**
     * A picture as base64 text; may be null.
     */
    @SerializedName("foto")
    @Expose
    @DatabaseField(columnName = FOTO_FIELD_NAME)
    private String foto;

    /**
     * Not a column: EventoManager fills it from the local id when the rows are read for sending.
     */
    @SerializedName("id_app")
    @Expose
    private int id_app;

    /**
     * ORMLite needs a no-argument constructor to create instances before filling them.
     */
    public Evento() {
        super();
    }

    public Evento(Empresa empresa) {
        super(empresa);
    }

    /**
     * Can return null, for instance after a parcel round trip of an event whose time was never
     * set.
     */
    public DateTime getData_hora() {
        return data_hora;
    }

    public void setData_hora(DateTime data_hora) {
        this.data_hora = data_hora;
    }

    public void setId_pessoa(int id_pessoa) {
        this.id_pessoa = id_pessoa;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public void setKm_odometro(int km_odometro) {
        this.km_odometro = km_odometro;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public void setTelefone_responsavel(String telefone_responsavel) {
        this.telefone_responsavel = telefone_responsavel;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public void setCodigoEstrutura(String codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public void setGeo_latitude(double geo_latitude) {
        this.geo_latitude = geo_latitude;
    }

    public void setGeo_longitude(double geo_longitude) {
        this.geo_longitude = geo_longitude;
    }

    public void setTipo_evento(int tipo_evento) {
        this.tipo_evento = tipo_evento;
    }

    public int getCodigo_pessoa() {
        return codigo_pessoa;
    }

    public void setCodigo_pessoa(int codigo_pessoa) {
        this.codigo_pessoa = codigo_pessoa;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    /**
     * Only affects JSON and parcels; id_app has no column, so the value is gone when the row is
     * read back from the database.
     */
    public void setId_app(int id_app) {
        this.id_app = id_app;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order. data_hora
     * travels as epoch milliseconds, -1 standing for null.
     */
    protected Evento(Parcel in) {
        // Base fields are read first, matching writeToParcel, then each value in write order.
        super(in);
        // -1 stands for null; a real time exactly one millisecond before the epoch would also come
        // back as null.
        long millis = in.readLong();
        data_hora = millis == -1 ? null : new DateTime(millis);
        id_pessoa = in.readInt();
        cpf_cnpj = in.readString();
        km_odometro = in.readInt();
        responsavel = in.readString();
        telefone_responsavel = in.readString();
        filial = in.readInt();
        codigoEstrutura = in.readString();
        geo_latitude = in.readDouble();
        geo_longitude = in.readDouble();
        tipo_evento = in.readInt();
        codigo_pessoa = in.readInt();
        observacao = in.readString();
        // Parcel carries null strings directly, so foto needs no sentinel unlike data_hora.
        foto = in.readString();
        // id_app is parcelled although it has no column, so a copy passed between components keeps
        // it.
        id_app = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only the instant is written: a DateTime at epoch + 1500 ms is written as 1500 and
        // rebuilt in the default time zone, losing its original zone.
        dest.writeLong(data_hora != null ? data_hora.getMillis() : -1);
        dest.writeInt(id_pessoa);
        dest.writeString(cpf_cnpj);
        dest.writeInt(km_odometro);
        dest.writeString(responsavel);
        dest.writeString(telefone_responsavel);
        dest.writeInt(filial);
        dest.writeString(codigoEstrutura);
        dest.writeDouble(geo_latitude);
        dest.writeDouble(geo_longitude);
        dest.writeInt(tipo_evento);
        dest.writeInt(codigo_pessoa);
        dest.writeString(observacao);
        dest.writeString(foto);
        dest.writeInt(id_app);
    }
}
