/*
 * Reads non-deleted TituloFinanceiro rows for the current company, sales structure and branch from
 * SiginMob.app(), ordered by dataEmissao ascending, through a lazily created ORMLite DAO;
 * listarTudo is listarPorPessoa without a person filter.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.TituloFinanceiroDAO;
import br.com.om.siginmob.entidades.TituloFinanceiro;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class TituloFinanceiroManager implements IManager<TituloFinanceiro> {

    private TituloFinanceiroDAO mDao;
    private Context mContext;

    public TituloFinanceiroManager(Context context) {
        this.mContext = context;
    }

    @Override
    public List<TituloFinanceiro> listarTudo() throws SQLException {
        return listarPorPessoa(0);
    }

    /**
     * A codigoPessoa of 0 or below means every person. For example, 0 returns all titles of the
     * current company, structure and branch, while 42 adds the condition codigoPessoa = 42.
     */
    public List<TituloFinanceiro> listarPorPessoa(int codigoPessoa) throws SQLException {
        initDaoIfNull();

        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();

        // The raw QueryBuilder and Where types hold the shared conditions in one Where, so the
        // optional person filter can be chained onto it before query().
        QueryBuilder queryBuilder = mDao.queryBuilder()
                .orderBy("dataEmissao", true);
        Where whereClause = queryBuilder.where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("codigoEstrutura", codigoEstrutura)
                .and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
                .and()
                .eq("excluido", false);
        if (codigoPessoa > 0) {
            return whereClause.and().eq("codigoPessoa", codigoPessoa).query();
        } else {
            return whereClause.query();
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

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new TituloFinanceiroDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }
}
