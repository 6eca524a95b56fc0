/*
 * Reads promotions not flagged excluido through an ORMLite DAO that is created lazily from the
 * context held at the first query. listarTudo spans every company, while listarPromocao narrows
 * the result to one promotion code in the current company and branch taken from SiginMob.app().
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PromocaoDAO;
import br.com.om.siginmob.entidades.Promocao;

import java.sql.SQLException;
import java.util.List;

public class PromocaoManager implements IManager<Promocao> {

    private PromocaoDAO mDao;
    private Context mContext;

    public PromocaoManager(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public List<Promocao> listarTudo() throws Exception {
        initDaoIfNull();
        return mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .query();
    }

    /**
     * All conditions are joined with AND; for example, code 5 returns only the non-deleted rows
     * with codigoPromocao 5 for the current company and branch, possibly several.
     */
    public List<Promocao> listarPromocao(int codigoPromocao) throws Exception {
        initDaoIfNull();
        return mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .and().eq("codigoPromocao", codigoPromocao)
                .and().eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and().eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
                .query();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new PromocaoDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }
}
