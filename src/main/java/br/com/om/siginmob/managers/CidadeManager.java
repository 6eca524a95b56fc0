/*
 * Reads Cidade rows through a CidadeDAO created lazily over Conexao's connection source. Every
 * query excludes rows whose excluido flag is set. Company-scoped queries take idEmpresa from
 * SiginMob's current EmpresaFilial at call time.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Pessoa;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class CidadeManager implements IManager<Cidade> {
    private CidadeDAO mDao;

    private Context mContext;

    public CidadeManager(Context context) {
        mContext = context;
    }

    /**
     * Returns the current company's cities, sorted ascending by descricao.
     */
    @Override
    public List<Cidade> listarTudo() throws Exception {
        initDaoIfNull();

        QueryBuilder<Cidade, Integer> qb = mDao.queryBuilder()
                .orderBy("descricao", true);

        Where<Cidade, Integer> where = qb.where();
        where.eq("excluido", false)
                .and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId());

        return qb.query();
    }

    /**
     * Filters by codigoCidade alone, with no company filter, so one city code can match rows from
     * several companies.
     */
    public List<Cidade> listarCidade(int codigoCidade) throws Exception {
        initDaoIfNull();

        QueryBuilder<Cidade, Integer> qb = mDao.queryBuilder();

        Where<Cidade, Integer> where = qb.where();
        where.eq("excluido", false);
        where.and();
        where.eq("codigoCidade", codigoCidade);

        return qb.query();
    }

    /**
     * Returns the current company's non-deleted cities that have at least one non-deleted person
     * of that company. For example, if those people live in cities 5, 5 and 9, groupBy reduces the
     * subquery to 5 and 9, and only cities with those codes come back, ordered by descricao.
     */
    public List<Cidade> listarCidadesComPessoasCadastradas() throws SQLException {
        initDaoIfNull();
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        // This PessoaDAO serves only to build the subquery; a new one is made on each call.
        QueryBuilder<Pessoa, Integer> pessoaQb = new PessoaDAO(Conexao.getInstance(mContext).getConnectionSource()).queryBuilder();
        pessoaQb.selectColumns("codigoCidade").groupBy("codigoCidade");
        pessoaQb.where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("excluido", false);


        QueryBuilder<Cidade, Integer> qb = mDao.queryBuilder().orderBy("descricao", true);
        qb.where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("excluido", false)
                .and()
                .in("codigoCidade", pessoaQb);

        return qb.query();
    }

    /**
     * Creates the DAO once and caches it in mDao; later calls reuse it.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new CidadeDAO(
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
