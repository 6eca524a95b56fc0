/*
 * Gives access to Empresa records through a DAO that is created lazily from the Conexao of the
 * current Context. It lists non-deleted companies, fetches one by id and reloads an entity from
 * the database. Each DAO-backed method calls initDaoIfNull first.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.entidades.Empresa;

import java.sql.SQLException;
import java.util.List;

public class EmpresaManager implements IManager<Empresa> {

    private Context mContext;
    private EmpresaDAO mDao;

    public EmpresaManager(Context context) {
        mContext = context;
    }

    @Override
    public List<Empresa> listarTudo() throws Exception {
        initDaoIfNull();
        return mDao.queryBuilder().where().eq("excluido", false).query();
    }

    /**
     * Returns a list rather than a single entity; the list is empty when the id does not exist or
     * its row is marked excluido.
     */
    public List<Empresa> retornaEmpresa(int idEmpresa) throws Exception{
        initDaoIfNull();
        return mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .and()
                .eq("id",idEmpresa)
                .query();
    }

    /**
     * Refreshes e in place with the stored column values, matched by e's id, so the caller's
     * object changes rather than a new one being returned.
     */
    public void recarregar(Empresa e) throws SQLException {
        initDaoIfNull();
        mDao.refresh(e);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null)
            mDao = new EmpresaDAO(Conexao.getInstance(mContext).getConnectionSource());
    }
}
