/*
 * Wraps an ORMLite UsuarioDAO over the Usuario table for listing, refresh, create-or-update,
 * deletion by login, credential lookup and lookups by login. Every data method calls initDaoIfNull
 * first, so the DAO is built lazily on first use from the Conexao connection source of whatever
 * context is held at that moment.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.UsuarioDAO;
import br.com.om.siginmob.entidades.Usuario;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class UsuarioManager implements IManager<Usuario> {
    /**
     * Created on first use and reused afterwards; a later setContext does not rebuild it.
     */
    private UsuarioDAO mDao;
    private Context mContext;

    public UsuarioManager(Context context) {
        mContext = context;
    }

    @Override
    public List<Usuario> listarTudo() throws SQLException {
        initDaoIfNull();
        return mDao.queryForAll();
    }

    public void refresh(Usuario usuario) throws SQLException {
        initDaoIfNull();
        mDao.refresh(usuario);
    }

    public void criarOuAtualizar(Usuario usuario) throws SQLException {
        initDaoIfNull();
        mDao.createOrUpdate(usuario);
    }

    public void excluirTudo() throws SQLException {
        initDaoIfNull();
        // Empties the table by dropping it, with errors ignored so a missing table does not throw,
        // and then recreating it from the Usuario mapping.
        TableUtils.dropTable(mDao.getConnectionSource(), Usuario.class, true);
        TableUtils.createTable(mDao.getConnectionSource(), Usuario.class);
    }

    public void excluir(Usuario usuario) throws SQLException {
        initDaoIfNull();
        DeleteBuilder<Usuario, String> builder = mDao.deleteBuilder();
        // Deletes every row whose login equals this user's, not just the row behind the passed
        // object.
        builder.where().eq("login", usuario.getLogin());
        mDao.delete(builder.prepare());
    }

    public Usuario login(String login, String senha) throws SQLException {
        initDaoIfNull();
        // Returns the first row that matches both login and senha, or null when none does.
        return mDao.queryBuilder().where().eq("login", login).and().eq("senha", senha).queryForFirst();
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new UsuarioDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    public Usuario retornarUsuarioPorEmail(String email) throws SQLException {
        initDaoIfNull();
        // The email is compared against the login column; the result is null when no row matches.
        return mDao.queryBuilder().where().eq("login", email).queryForFirst();
    }

    public List<Usuario> retornarUsuarioDiferenteDoEmail(String email) throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where().not().eq("login", email).query();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
