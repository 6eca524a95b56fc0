/*
 * Keeps the app's local configuration in the ConfigGeral table: a login name, a login password
 * value, and two last-update markers. It does not extend BaseEntity and has no Gson annotations.
 * It implements Parcelable and Serializable directly, so its Parcel layout is only the five fields
 * below, starting with id. Instances are meant to share one row, so saving another instance
 * targets the same primary key.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ConfigGeralDAO;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = ConfigGeral.CONFIGGERAL_TABLE_NAME, daoClass = ConfigGeralDAO.class)
public class ConfigGeral implements Parcelable, Serializable
{
    public static final String CONFIGGERAL_TABLE_NAME = "ConfigGeral";
    public static final String ID_PK_FIELD_NAME = "id";
    public static final String LOGINUSER_FIELD_NAME = "loginUser";
    public static final String LOGINPWENCRIP_FIELD_NAME = "loginPwEncrip";
    public static final String ULTIMA_SINCRONIZACAO_FIELD_NAME = "ultimaAtualizacao";
    public static final String ULTIMA_SINCRONIZACAOIMAGENSBASE64_FIELD_NAME = "ultimaAtualizacaoImagensBase64";


    /**
     * serialVersionUID stays fixed at zero for Java serialization through the Serializable
     * interface.
     */
    private static final long serialVersionUID = 0l;

    /**
     * id is the ORMLite primary key and has no setter. Every instance starts at 1, so each save
     * and lookup targets the same single row.
     */
    @DatabaseField(
            id = true,
            columnName = ID_PK_FIELD_NAME)
    private int id = 1; /* Inicializado por convencao com o valor inicial 1 por nao houver necessidade de mais de uma entidade ConfigGeral no app android. */

    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = LOGINUSER_FIELD_NAME)
    private String loginUser;

    @DatabaseField(
            canBeNull = false,
            defaultValue = "",
            columnName = LOGINPWENCRIP_FIELD_NAME)
    private String loginPwEncrip;

    /**
     * Both update markers are Strings whose column default is the text "0". A row created without
     * setting them holds "0" rather than null.
     */
    @DatabaseField(
            canBeNull = false,
            defaultValue = "0",
            columnName = ULTIMA_SINCRONIZACAO_FIELD_NAME)
    private String ultimaAtualizacao;

    @DatabaseField(
            canBeNull = false,
            defaultValue = "0",
            columnName = ULTIMA_SINCRONIZACAOIMAGENSBASE64_FIELD_NAME)
    private String ultimaAtualizacaoImagensBase64;

    public ConfigGeral()
    {

    }

    /**
     * Read order is id, loginUser, loginPwEncrip, ultimaAtualizacao,
     * ultimaAtualizacaoImagensBase64. This must match writeToParcel exactly.
     */
    protected ConfigGeral(Parcel in)
    {
        id = in.readInt();
        loginUser = in.readString();
        loginPwEncrip = in.readString();
        ultimaAtualizacao = in.readString();
        ultimaAtualizacaoImagensBase64 = in.readString();
    }

    public String getLoginUser()
    {
        return loginUser;
    }

    public void setLoginUser(String loginUser)
    {
        this.loginUser = loginUser;
    }

    public String getLoginPwEncrip()
    {
        return loginPwEncrip;
    }

    public void setLoginPwEncrip(String loginPwEncrip)
    {
        this.loginPwEncrip = loginPwEncrip;
    }

    public String getUltimaAtualizacao()
    {
        return ultimaAtualizacao;
    }

    public void setUltimaAtualizacao(String ultimaAtualizacao)
    {
        this.ultimaAtualizacao = ultimaAtualizacao;
    }

    public String getUltimaAtualizacaoImagensBase64()
    {
        return ultimaAtualizacaoImagensBase64;
    }

    public void setUltimaAtualizacaoImagensBase64(String ultimaAtualizacaoImagensBase64)
    {
        this.ultimaAtualizacaoImagensBase64 = ultimaAtualizacaoImagensBase64;
    }

    public static final Parcelable.Creator<ConfigGeral> CREATOR = new Parcelable.Creator<ConfigGeral>()
    {
        @Override
        public ConfigGeral createFromParcel(Parcel in)
        {
            return new ConfigGeral(in);
        }

        @Override
        public ConfigGeral[] newArray(int size)
        {
            return new ConfigGeral[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writing id first lets the Parcel constructor restore the primary key before the four
        // strings.
        dest.writeInt(id);
        dest.writeString(loginUser);
        dest.writeString(loginPwEncrip);
        dest.writeString(ultimaAtualizacao);
        dest.writeString(ultimaAtualizacaoImagensBase64);
    }
}
