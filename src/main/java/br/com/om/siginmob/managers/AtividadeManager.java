/*
 * Lists Atividade rows through an AtividadeDAO that each query creates lazily via initDaoIfNull.
 * The DAO uses Conexao's connection source for the stored context. Every query keeps only rows
 * whose excluido flag is false. One query narrows the results to activities actually used by
 * people of the current company, by feeding a grouped Pessoa subquery into an IN clause.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.AtividadeDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.entidades.Pessoa;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class AtividadeManager implements IManager<Atividade> {
    private AtividadeDAO mDao;

    private Context mContext;

    public AtividadeManager(Context context) {
        mContext = context;
    }

    /**
     * Returns every non-deleted activity of all companies, in no set order, because no idEmpresa
     * filter or orderBy is applied.
     */
    @Override
    public List<Atividade> listarTudo() throws Exception {
        initDaoIfNull();

        QueryBuilder<Atividade, Integer> qb = mDao.queryBuilder();

        Where<Atividade, Integer> where = qb.where();
        where.eq("excluido", false);

        return qb.query();
    }

    /**
     * Filters by codigoAtividade only, with no company filter, so matching rows from several
     * companies can all come back.
     */
    public List<Atividade> listarAtividade(int codigoAtividade) throws Exception {
        initDaoIfNull();

        QueryBuilder<Atividade, Integer> qb = mDao.queryBuilder();

        Where<Atividade, Integer> where = qb.where();
        where.eq("excluido", false);
        where.and();
        where.eq("codigoAtividade", codigoAtividade);

        return qb.query();
    }

    /**
     * Returns the current company's non-deleted activities whose codigoAtividade is among the
     * values the subquery returns, sorted by descricao. The subquery yields the distinct
     * codigoAtividade values of the company's non-deleted people, made distinct by groupBy.
     */
    public List<Atividade> listarAtividadesComPessoasCadastradas() throws SQLException {
        initDaoIfNull();
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        // A new PessoaDAO is built on each call and used only to build the subquery; it is not
        // kept in a field.
        QueryBuilder<Pessoa, Integer> pessoaQb = new PessoaDAO(Conexao.getInstance(mContext).getConnectionSource()).queryBuilder();
        pessoaQb.selectColumns("codigoAtividade").groupBy("codigoAtividade");
        pessoaQb.where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("excluido", false);


        QueryBuilder<Atividade, Integer> qb = mDao.queryBuilder().orderBy("descricao", true);
        qb.where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("excluido", false)
                .and()
                .in("codigoAtividade", pessoaQb);

        return qb.query();
    }

    /**
     * Creates the DAO on first use and reuses it afterwards; every query calls this first, so
     * mContext must be non-null by then.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new AtividadeDAO(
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
