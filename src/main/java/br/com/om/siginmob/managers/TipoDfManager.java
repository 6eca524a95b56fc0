/*
 * Reads TipoDf records for the current company and branch taken from SiginMob.app(), always
 * excluding rows flagged excluido, through an ORMLite DAO built on first use.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.TipoDfDAO;
import br.com.om.siginmob.entidades.TipoDf;

import java.sql.SQLException;
import java.util.List;

public class TipoDfManager implements IManager {

    private Context mContext;
    private TipoDfDAO mDao;

    public TipoDfManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns a raw List, matching the raw IManager type this class implements.
     */
    @Override
    public List listarTudo() throws SQLException {
        initDAOifNull();
        return mDao.queryBuilder()
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
                .and()
                .eq("excluido", false)
                .query();
    }

    /**
     * queryForFirst returns only the first matching row, or null when no row of the current
     * company and branch has that tipoDF.
     */
    public TipoDf listarPorTipoDf(String tipoDf) throws SQLException {
        initDAOifNull();
        return mDao.queryBuilder()
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
                .and()
                .eq("excluido", false)
                .and()
                .eq("tipoDF", tipoDf)
                .queryForFirst();
    }

    /**
     * Created once from the context held at the first call; later setContext calls do not rebuild
     * it.
     */
    private void initDAOifNull() throws SQLException {
        if (mDao == null) {
            mDao = new TipoDfDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }
}
