/*
 * Reads Margem rows not marked excluido through a MargemDAO built on first use from the Conexao
 * connection source for the constructor's context.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.MargemDAO;
import br.com.om.siginmob.entidades.Margem;

import java.sql.SQLException;
import java.util.List;

public class MargemManager implements IManager<Margem> {

    private MargemDAO mDao;
    private Context mContext;

    public MargemManager(Context context) {
        mContext = context;
    }

    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new MargemDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Covers every company and applies no sort order. A SQLException from building the DAO or from
     * the query reaches the caller.
     */
    @Override
    public List<Margem> listarTudo() throws Exception {
        initDaoIfNull();

        List<Margem> margens = mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .query();

        return margens;
    }

    /**
     * Limits rows to the current company and sorts by atePercentual ascending, so a caller walking
     * the list meets the lowest limit first, e.g. 10 before 25. getEmpresaFilial() must be set.
     */
    public List<Margem> listarTudoPorEmpresa() throws Exception {
        initDaoIfNull();

        List<Margem> margens = mDao.queryBuilder()
                .orderBy("atePercentual", true)
                .where()
                .eq("excluido", false)
                .and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .query();

        return margens;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }
}
