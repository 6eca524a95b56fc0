/*
 * Lists commission-markup rows through a ComissaoMarkupDAO created on first use. The DAO uses
 * Conexao's connection source for the stored context.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.ComissaoMarkupDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.ComissaoMarkup;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class ComissaoMarkupManager implements IManager<ComissaoMarkup> {
    private ComissaoMarkupDAO mDao;

    private Context mContext;

    public ComissaoMarkupManager(Context context) {
        mContext = context;
    }

    /**
     * Keeps only non-deleted rows matching both the current company and the current filial from
     * SiginMob, each read at call time. The rows are sorted ascending by the percentual_comissao
     * column.
     */
    @Override
    public List<ComissaoMarkup> listarTudo() throws Exception {
        initDaoIfNull();
        QueryBuilder<ComissaoMarkup, Integer> qb = mDao.queryBuilder()
                .orderBy("percentual_comissao", true);

        Where<ComissaoMarkup, Integer> where = qb.where();
        where.eq("excluido", false)
                .and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial());

        return qb.query();
    }

    /**
     * Creates the DAO once per manager and caches it, so mContext must be set before the first
     * query.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new ComissaoMarkupDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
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
