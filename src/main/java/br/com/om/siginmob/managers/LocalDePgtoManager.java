/*
 * Reads payment places of the current company that are not excluido, through a LocalDePgtoDAO
 * created on the first initDaoIfNull call from the Conexao connection source for mContext. Every
 * query needs SiginMob.app().getEmpresaFilial() to be set and passes SQLException to the caller.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.LocalDePgtoDAO;
import br.com.om.siginmob.entidades.LocalDePgto;

import java.sql.SQLException;
import java.util.List;

public class LocalDePgtoManager implements IManager<LocalDePgto> {

    private LocalDePgtoDAO mDao;
    private Context mContext;

    public LocalDePgtoManager(Context context) {
        mContext = context;
    }

    /**
     * No ORDER BY, so rows come back in whatever order the database yields them.
     */
    @Override
    public List<LocalDePgto> listarTudo() throws SQLException {
        initDaoIfNull();

        List<LocalDePgto> condicaoPgtoList = mDao.queryBuilder()
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .query();

        return condicaoPgtoList;
    }
    /**
     * Uses the same filter as listarTudo(int), plus an ascending sort by descricao, and matches
     * the argument against the codigoLocalPgto column.
     */
    public List<LocalDePgto> obterPorCodigo(int codigoLocalDePgto) throws SQLException {
        initDaoIfNull();

        List<LocalDePgto> condicaoPgtoList = mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("codigoLocalPgto", codigoLocalDePgto)
                .and()
                .eq("excluido", false)
                .query();

        return condicaoPgtoList;
    }

    /**
     * This overload of listarTudo keeps one codigoLocalPgto and applies no sort order.
     */
    public List<LocalDePgto> listarTudo(int codigoLocal) throws SQLException {

        initDaoIfNull();

        List<LocalDePgto> localDePgtoList = mDao.queryBuilder()
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .and()
                .eq("codigoLocalPgto", codigoLocal)
                .query();

        return localDePgtoList;
    }

    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        // Runs only while mDao is null, so the DAO is built from the context that is current at
        // the first query.
        if (mDao == null) {
            mDao = new LocalDePgtoDAO(Conexao.getInstance(mContext).getConnectionSource());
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
