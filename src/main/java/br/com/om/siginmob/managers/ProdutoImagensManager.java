/*
 * Handles product image rows in the ProdutoImagens table. Images are read with a parameterised raw
 * query over the readable database and deleted per company through the lazily created
 * ProdutoImagensDAO. The two-argument listarTudo returns a company's non-deleted images for one
 * product. Each image is mapped by criarProdutoImagem, which copies only the product code,
 * sequence and photo text.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutoImagensDAO;
import br.com.om.siginmob.entidades.ProdutoImagens;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProdutoImagensManager implements IManager<ProdutoImagens> {
    private Context mContext;
    private ProdutoImagensDAO mDao;

    public ProdutoImagensManager(Context pContext) {
        mContext = pContext;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }

    public void deleteAll(int idEmpresa) throws SQLException {
        initDaoIfNull();
        // Removes every image row of the given company in one statement, whatever its excluido
        // value.
        mDao.executeRawNoArgs("DELETE FROM ProdutoImagens WHERE idEmpresa = " + idEmpresa);
    }

    @Override
    public List<ProdutoImagens> listarTudo() throws Exception {
        return null;
    }

    public List<ProdutoImagens> listarTudo(int idEmpresa, String codigoProduto) throws SQLException {
        initDaoIfNull();
        // Binds company id and then product code in placeholder order, and the excluido = 0
        // condition leaves out deleted images.
        String sql = "SELECT P.* FROM ProdutoImagens P WHERE P.excluido = 0 AND P.idEmpresa = ? and codigoProduto = ?";
        ArrayList<String> selectionArgs = new ArrayList<String>();
        selectionArgs.add(String.valueOf(idEmpresa));
        selectionArgs.add(String.valueOf(codigoProduto));

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, selectionArgs.toArray(new String[selectionArgs.size()]));
        List<ProdutoImagens> allProdutoImagens = new ArrayList<ProdutoImagens>();
        // Each row becomes one entity in the order the cursor yields; the query has no ORDER BY,
        // so the order by sequence is not fixed.
        while (cursor.moveToNext()) {
            ProdutoImagens ProdutoImagens = criarProdutoImagem(cursor);
            allProdutoImagens.add(ProdutoImagens);

        }

        cursor.close();
        return allProdutoImagens;
    }

    /**
     * Looks up column positions by name for every row; getColumnIndex returns -1 for an absent
     * column instead of throwing.
     */
    private ProdutoImagens criarProdutoImagem(Cursor cursor) {
        ProdutoImagens imagens = new ProdutoImagens();

        imagens.setCodigProduto(cursor.getString(cursor.getColumnIndex("codigoProduto")));
        imagens.setSequencia(cursor.getString(cursor.getColumnIndex("sequencia")));
        imagens.setFoto(cursor.getString(cursor.getColumnIndex("foto")));

        return imagens;

    }

    /**
     * Creates the DAO on first use; of the methods here, only deleteAll issues statements through
     * it.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new ProdutoImagensDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }
}
