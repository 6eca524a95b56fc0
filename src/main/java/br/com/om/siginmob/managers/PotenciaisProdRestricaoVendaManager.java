/*
 * Reads PotenciaisProdRestricaoVenda rows not marked excluido through a DAO built on first use
 * from the Conexao connection source for mContext. Neither query filters by company or branch, and
 * SQLException reaches the caller.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PotenciaisProdRestricaoVendaDAO;
import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;

import java.sql.SQLException;
import java.util.List;

public class PotenciaisProdRestricaoVendaManager implements IManager<PotenciaisProdRestricaoVenda> {

    private PotenciaisProdRestricaoVendaDAO mDao;
    private Context mContext;

    public PotenciaisProdRestricaoVendaManager(Context context) {
        mContext = context;
    }

    @Override
    public List<PotenciaisProdRestricaoVenda> listarTudo() throws Exception {
        initDaoIfNull();

        List<PotenciaisProdRestricaoVenda> potenciaisProdRestricaoVenda = mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .query();

        return potenciaisProdRestricaoVenda;
    }

    /**
     * The codigoCliente argument is matched against the codigoPotencial column, and only rows with
     * that code and excluido false are returned.
     */
    public List<PotenciaisProdRestricaoVenda> listarPotenciaisProdRestricaoVenda(int codigoCliente) throws Exception {
        initDaoIfNull();

        List<PotenciaisProdRestricaoVenda> potenciaisProdRestricaoVenda = mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .and()
                .eq("codigoPotencial", codigoCliente)
                .query();

        return potenciaisProdRestricaoVenda;
    }

    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        // Runs only while mDao is null, so the first query fixes which context's connection source
        // the DAO uses. A later setContext does not rebuild it.
        if (mDao == null) {
            mDao = new PotenciaisProdRestricaoVendaDAO(Conexao.getInstance(mContext).getConnectionSource());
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
