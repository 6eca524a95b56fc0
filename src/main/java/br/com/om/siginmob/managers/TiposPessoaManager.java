/*
 * Reads TipoPessoa records not flagged excluido through a lazily created ORMLite DAO.
 * obterPorCodigo and listarTudo restrict the rows to the current company and sort them by
 * descricao ascending. listarTiposPessoa matches the code across all companies with no ordering.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.TipoPessoaDAO;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.util.GerenciaInformacoes;

import java.sql.SQLException;
import java.util.List;

public class TiposPessoaManager implements IManager<TipoPessoa> {

    private Context mContext;
    private TipoPessoaDAO mDao;

    public TiposPessoaManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Filters by company and type code; several rows can come back, sorted by description.
     */
    public List<TipoPessoa> obterPorCodigo(int codigoTipoPessoa) throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .and().eq("codigoTipoPessoa", codigoTipoPessoa)
                .query();
    }

    @Override
    public List<TipoPessoa> listarTudo() throws SQLException {
        // When the company and branch have not been loaded yet, carregarInformacoes runs first so
        // the company id below can be read; the other methods have no such step and need that
        // state already present.
        if (SiginMob.app().getEmpresaFilial() == null) {
            GerenciaInformacoes gerenciaInformacoes = new GerenciaInformacoes(getContext());
            gerenciaInformacoes.carregarInformacoes();
        }
        initDaoIfNull();
        return mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .query();
    }

    /**
     * There is no company filter, so a code shared by several companies returns one row for each.
     */
    public List<TipoPessoa> listarTiposPessoa(int codigo) throws Exception {
        initDaoIfNull();
        return mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .and().eq("codigoTipoPessoa", codigo)
                .query();
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new TipoPessoaDAO(Conexao.getInstance(mContext).getConnectionSource());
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
