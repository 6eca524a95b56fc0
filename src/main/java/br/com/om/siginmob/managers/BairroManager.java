/*
 * Reads Bairro rows through a BairroDAO created lazily on first use over Conexao's connection
 * source. Both queries drop rows whose excluido flag is set.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.BairroDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.Bairro;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class BairroManager implements IManager<Bairro> {
    private BairroDAO mDao;

    private Context mContext;

    public BairroManager(Context context) {
        mContext = context;
    }

    /**
     * Returns only the current company's neighbourhoods, with idEmpresa taken from SiginMob's
     * EmpresaFilial at call time, sorted ascending by descricao.
     */
    @Override
    public List<Bairro> listarTudo() throws Exception {
        initDaoIfNull();

        QueryBuilder<Bairro, Integer> qb = mDao.queryBuilder().orderBy("descricao", true);
        Where<Bairro, Integer> where = qb.where();
        where.eq("excluido", false).and()
        .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId());

        return qb.query();
    }

    /**
     * Matches codigoBairro without an idEmpresa filter or ordering, so rows with that code from
     * any company are returned.
     */
    public List<Bairro> listarBairros(int codigoBairro) throws Exception {
        initDaoIfNull();

        QueryBuilder<Bairro, Integer> qb = mDao.queryBuilder();

        Where<Bairro, Integer> where = qb.where();
        where.eq("excluido", false);
        where.and();
        where.eq("codigoBairro", codigoBairro);

        return qb.query();
    }

    /**
     * Creates the DAO only once per manager, using the context stored in mContext.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new BairroDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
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
