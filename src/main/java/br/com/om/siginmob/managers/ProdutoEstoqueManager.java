/*
 * Queries product stock records through the query builder of ProdutoEstoqueDAO, which is created
 * lazily from the shared Conexao connection source. Most lookups are limited to the company in
 * SiginMob's current EmpresaFilial, and one is limited further to the current branch. The listing
 * by numeric product id applies no company filter. Each method builds a fresh query on every call,
 * so a change of current company or branch takes effect on the next call.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutoEstoqueDAO;
import br.com.om.siginmob.entidades.ProdutoEstoque;

import java.sql.SQLException;
import java.util.List;

public class ProdutoEstoqueManager implements IManager<ProdutoEstoque> {
    private Context mContext;
    private ProdutoEstoqueDAO mDao;

    public ProdutoEstoqueManager(Context context) {
        mContext = context;
    }

    @Override
    public List<ProdutoEstoque> listarTudo() throws Exception {
        initDaoIfNull();
        // Returns the current company's non-deleted stock, sorted ascending by product code.
        return mDao.queryBuilder()
                .orderBy("codigoProduto", true)
                .where().eq("excluido", false).and()
                .eq("idEmpresa",
                        SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .query();
    }

    /*
     * Estoques não excluídos de um produto
     */
    public List<ProdutoEstoque> listarProdutoEstoque(int idProduto)
            throws Exception {
        initDaoIfNull();
        // Takes the product code as an int and filters only on it and on the deleted flag, across
        // all companies.
        return mDao.queryBuilder()
                .where()
                .eq("excluido", false).and()
                .eq("codigoProduto", idProduto).query();
    }

    /**
     * Utilizado para encontrar o estoque do produto na empresa e filial atuais
     *
     * @param codigoProduto
     * @return
     */
    public ProdutoEstoque getProdutoEstoqueByCodigoProduto(String codigoProduto)
            throws Exception {
        initDaoIfNull();
        // Matches product, company and branch without testing excluido, and queryForFirst returns
        // only the first matching row.
        return mDao.queryBuilder()
                .where().eq("codigoProduto", codigoProduto).and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId()).and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
                .queryForFirst();
    }

    /**
     * Encontra todos os estoques
     * de um produto, que podem ser de mais de uma filial
     *
     * @param codigoProduto
     * @return
     */

    public List<ProdutoEstoque> getAllProdutoEstoqueByCodigoProduto(
            String codigoProduto) throws Exception {
        initDaoIfNull();
        // Covers every branch of the current company, unlike the single-branch lookup above, and
        // skips deleted rows.
        return mDao.queryBuilder()
                .where().eq("codigoProduto", codigoProduto).and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId()).and()
                .eq("excluido", false).query();
    }

    /**
     * Every public query method calls this first so that mDao is non-null.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new ProdutoEstoqueDAO(Conexao.getInstance(mContext).getConnectionSource());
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
