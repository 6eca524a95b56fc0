/*
 * Reads GrupoIcms rows through a GrupoIcmsDAO that initDaoIfNull builds on first use from the
 * Conexao connection source for mContext. Both lookups match an ICMS group, a state code and a
 * person-type code. They also limit rows to the current company and to either the current branch
 * or branch 0. A SQLException is caught and printed, so callers get null instead of an exception.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.GrupoIcmsDAO;
import br.com.om.siginmob.entidades.GrupoIcms;

import java.sql.SQLException;
import java.util.List;

public class GrupoIcmsManager implements IManager<GrupoIcms> {
    /**
     * Set only by initDaoIfNull and never cleared, so a later setContext does not change the
     * connection this DAO uses.
     */
    private GrupoIcmsDAO mDao;
    private Context mContext;

    public GrupoIcmsManager(Context context) {
        mContext = context;

    }

    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new GrupoIcmsDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * The first four eq calls push excluido, idEmpresa, filial=current and filial=0 as separate
     * clauses. or(2) joins the last two into (filial=current OR filial=0), and(3) joins that with
     * the first two, and the later and() calls add grupoIcms, uf and codigoTipoPessoa. Sorting
     * filial descending puts branch rows first, e.g. filial 5 before 0 when the current branch is
     * 5. A null getEmpresaFilial() throws NullPointerException, which this method does not catch.
     */
    public List<GrupoIcms> getGrupo(int grupo, String uf, int tipoPessoa) {

        try {
            initDaoIfNull();
            List<GrupoIcms> grupoIcms = mDao.queryBuilder().
                    orderBy("filial", false).where().eq("excluido", false)
                    .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                    .eq("filial", SiginMob.app().getEmpresaFilial().getFilial()).eq("filial", 0).or(2).and(3)
                    .and()
                    .eq("grupoIcms", grupo)
                    .and()
                    .eq("uf", uf)
                    .and()
                    .eq("codigoTipoPessoa", tipoPessoa)
                    .query();
            return grupoIcms;

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs the same query as getGrupo with the same three parameters, and likewise returns null
     * after a SQLException.
     */
    public List<GrupoIcms> getGrupoByCodigo(int grupo, String uf, int tipoPessoa) {

        try {
            initDaoIfNull();
            List<GrupoIcms> grupoIcms = mDao.queryBuilder().
                    orderBy("filial", false).where().eq("excluido", false)
                    .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                    .eq("filial", SiginMob.app().getEmpresaFilial().getFilial()).eq("filial", 0).or(2).and(3)
                    .and()
                    .eq("grupoIcms", grupo)
                    .and()
                    .eq("uf", uf)
                    .and()
                    .eq("codigoTipoPessoa", tipoPessoa)
                    .query();
            return grupoIcms;

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public List<GrupoIcms> listarTudo() throws Exception {
        return null;
    }
}
