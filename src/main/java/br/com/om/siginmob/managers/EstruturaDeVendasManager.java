/*
 * Reads and writes EstruturaDeVendas records through a DAO built on first use from the Conexao of
 * the stored Context. Lookups by id and full listings keep only rows whose excluido is false.
 * recarregar pulls the stored values back into an existing object, and salvar writes an object's
 * fields to its existing row.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EstruturaDeVendasDAO;
import br.com.om.siginmob.entidades.EstruturaDeVendas;

import java.sql.SQLException;
import java.util.List;

public class EstruturaDeVendasManager implements IManager<EstruturaDeVendas> {

    private Context mContext;
    private EstruturaDeVendasDAO mDao;

    public EstruturaDeVendasManager(Context context) {
        mContext = context;
    }

    private void initDaoIfNull() throws SQLException {
        // Once created, the DAO is kept, so a later setContext does not switch it to another
        // Conexao.
        if (mDao == null) mDao = new EstruturaDeVendasDAO(Conexao.getInstance(mContext).getConnectionSource());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Matches the primary id among non-deleted rows and takes the first result of the query.
     */
    public EstruturaDeVendas retornarPorId(int id) throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where().eq("id", id).and().eq("excluido", false).queryForFirst();
    }

    @Override
    public List<EstruturaDeVendas> listarTudo() throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where().eq("excluido", false).query();
    }

    public void recarregar(EstruturaDeVendas ev) throws SQLException {
        initDaoIfNull();
        mDao.refresh(ev);
    }

    /**
     * Calls the DAO's update, which writes to the row matching ev's id; it does not insert a new
     * row.
     */
    public void salvar(EstruturaDeVendas ev ) throws SQLException {
        initDaoIfNull();
        mDao.update(ev);
    }
}
