package br.com.om.siginmob.entidades;

import br.com.om.siginmob.dao.UsuarioDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table Usuarios, keyed by the login (the user's e-mail). The sales structures are the
 * EstruturaDeVendas rows whose loginUsuario column holds this login; they are loaded with the
 * user, so a user built from JSON has none until it is stored and refreshed.
 */
@DatabaseTable(tableName = Usuario.USUARIO_TABLE_NAME, daoClass = UsuarioDAO.class)
public class Usuario {

    public static final String USUARIO_TABLE_NAME = "Usuarios";
    public static final String LOGIN_FIELD_NAME = "login";
    public static final String SENHA_FIELD_NAME = "senha";
    public static final String SENHAHASH_FIELD_NAME = "senhaHash";
    public static final String NOME_FIELD_NAME = "nome";

    @SerializedName(value = "login", alternate = {"email"})
    @Expose
    @DatabaseField(columnName = LOGIN_FIELD_NAME, id = true)
    private String login;

    @SerializedName("senha")
    @Expose
    @DatabaseField(columnName = SENHA_FIELD_NAME)
    private String senha;

    @SerializedName("senha_hash")
    @Expose
    @DatabaseField(columnName = SENHAHASH_FIELD_NAME)
    private String senhaHash;

    @SerializedName("nome")
    @Expose
    @DatabaseField(columnName = NOME_FIELD_NAME)
    private String nome;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<EstruturaDeVendas> estruturasDeVendas;

    public Usuario() {
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getSenhaHash() {
        return senhaHash;
    }

    public String getNome() {
        return nome;
    }

    public ForeignCollection<EstruturaDeVendas> getEstruturasDeVendas() {
        return estruturasDeVendas;
    }
}
