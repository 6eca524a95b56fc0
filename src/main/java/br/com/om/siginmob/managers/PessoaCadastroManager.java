/*
 * Reads PessoaCadastro rows not marked excluido through a PessoaCadastroDAO built on first use
 * from the Conexao connection source for the constructor's context. The rows cover either every
 * company or only the current one. SQLException reaches the caller.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaCadastroDAO;
import br.com.om.siginmob.entidades.PessoaCadastro;

import java.sql.SQLException;
import java.util.List;

public class PessoaCadastroManager implements IManager<PessoaCadastro> {

    private PessoaCadastroDAO mDao;
    private Context mContext;

    public PessoaCadastroManager(Context context) {
        mContext = context;
    }

    /**
     * The DAO is initialised first, then the company id is read, so a null getEmpresaFilial()
     * throws NullPointerException before the query is built. Only rows of that idEmpresa are kept.
     */
    public List<PessoaCadastro> listarTudoPorEmpresa() throws Exception {
        initDaoIfNull();

        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();

        List<PessoaCadastro> estruturasVenda = mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .and()
                .eq("idEmpresa", idEmpresa)
                .query();

        return estruturasVenda;


    }

    /**
     * No company filter and no sort order, so rows of all companies come back.
     */
    @Override
    public List<PessoaCadastro> listarTudo() throws Exception {
        initDaoIfNull();

        List<PessoaCadastro> estruturasVenda = mDao.queryBuilder()
                .where()
                .eq("excluido", false)
                .query();

        return estruturasVenda;
    }

    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new PessoaCadastroDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }
}
