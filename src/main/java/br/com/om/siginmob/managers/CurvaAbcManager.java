/*
 * Reads one customer's purchases from the local SQLite database and turns them into a list of
 * CurvaAbc entries, one per product, ordered from the highest to the lowest total price.
 * obterPorCodigo takes the company id from the application's global EmpresaFilial and runs a raw
 * aggregate query through the Conexao tied to the stored Context. It resolves column positions
 * once with CurvaAbcColumnIndices, then maps each row through criarCurvaAbc.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.CurvaAbcClienteDAO;
import br.com.om.siginmob.entidades.CurvaAbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CurvaAbcManager implements IManager<CurvaAbc> {

    private Context mContext;
    /**
     * Built only by initDAOifNull from the Conexao of mContext; stays null until that runs.
     */
    private CurvaAbcClienteDAO mDao;

    public CurvaAbcManager(Context context) {
        mContext = context;
    }


    @Override
    public List<CurvaAbc> listarTudo() throws Exception {
        return null;
    }

    /**
     * The company id comes from the application's current EmpresaFilial, so that state must
     * already be loaded. The result is empty when the customer has no matching purchases.
     */
    public List<CurvaAbc> obterPorCodigo(int codigoPessoa) throws SQLException {

        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        List<String> getparams = new ArrayList<>();
        // Parameter order must match the placeholders: the first ? is c.idEmpresa and the second
        // is c.codigoPessoa.
        getparams.add(String.valueOf(idEmpresa));
        getparams.add(String.valueOf(codigoPessoa));
        // Produtos comprados pelo cliente, com o percentual de cada um sobre o total das compras
        String query_base = " " +
                " SELECT " +
                "      ci.codigoProduto " +
                "      ,ci.descricaoProduto as descricao " +
                "      ,SUM(ci.quantidade) AS quantidade " +
                "      ,SUM(ci.preco) AS preco " +
                "      ,(SUM(ci.preco) / (SELECT SUM(t.valorTotal) FROM ComprasClientes t WHERE t.idEmpresa = c.idEmpresa AND t.codigoPessoa = c.codigoPessoa AND t.excluido = 0)) * 100 AS percentual " +
                "      , (SELECT pr.codigoGrupoEstoque FROM Produtos pr WHERE pr.codigoProduto = ci.codigoProduto AND pr.idEmpresa = ci.idEmpresa) as codigoGrupoEstoque " +
                " FROM " +
                "      ComprasClientes AS c " +
                "          LEFT JOIN ComprasClientesItens AS ci ON " +
                "              ci.idEmpresa = c.idEmpresa " +
                "              AND ci.filial = c.filial " +
                "              AND ci.tipoDf = c.tipoDf " +
                "              AND ci.numeroDf = c.numeroDf " +
                " WHERE " +
                "      c.idEmpresa = ? " +
                "      AND c.codigoPessoa = ? " +
                "      AND c.excluido = 0 " +
                "      AND ci.excluido = 0 " +
                " GROUP BY " +
                "      ci.codigoProduto " +
                "      ,ci.descricaoProduto  " +
                " ORDER BY " +
                "      SUM(ci.preco) DESC";
        // The query's percentual divides a product's summed item prices by the sum of valorTotal
        // over all of the customer's non-deleted purchases in that company. For example, items
        // summing 250 against purchases totalling 1000 give (250 / 1000) * 100 = 25. The filter
        // ci.excluido = 0 also drops purchases with no joined item, because their item columns are
        // NULL.
        SQLiteDatabase database = Conexao.getInstance(mContext).getReadableDatabase();
        Cursor cursor = database.rawQuery(query_base, getparams.toArray(new String[getparams.size()]));

        List<CurvaAbc> toReturn = new ArrayList<>();
        // Indices are resolved once, before iteration, so every row reuses the same positions
        // instead of looking columns up by name.
        CurvaAbcColumnIndices indices = new CurvaAbcColumnIndices(cursor);

        try {
            while (cursor.moveToNext()) {
                toReturn.add(criarCurvaAbc(cursor, indices));
            }

        } finally {
            cursor.close();
        }

        return toReturn;
    }

    private CurvaAbc criarCurvaAbc(Cursor cursor, CurvaAbcColumnIndices indices) {
        CurvaAbc curvaAbc = new CurvaAbc();
        curvaAbc.setCodigoProduto(cursor.getString(indices.codigoProdutoNpCol));
        curvaAbc.setDescricao(cursor.getString(indices.descricaoNpCol));
        curvaAbc.setPercentual(cursor.getDouble(indices.percentualNpCol));
        curvaAbc.setPreco(cursor.getDouble(indices.precoNpCol));
        curvaAbc.setQuantidade(cursor.getDouble(indices.quantidadeNpCol));

        // getColumnIndex returns -1 when the column is absent from the cursor; in that case
        // codigoGrupoEstoque is left unset instead of failing.
        if (indices.codigoGrupoEstoqueCol != -1) {
            curvaAbc.setCodigoGrupoEstoque(cursor.getString(indices.codigoGrupoEstoqueCol));
        }

        return curvaAbc;
    }

    private void initDAOifNull() throws SQLException {
        if (mDao == null)
            mDao = new CurvaAbcClienteDAO(Conexao.getInstance(mContext).getConnectionSource());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Holds the cursor positions of the columns that criarCurvaAbc reads. All are required except
     * codigoGrupoEstoque, which may be missing.
     */
    private static class CurvaAbcColumnIndices {
        final int codigoProdutoNpCol;
        final int descricaoNpCol;
        final int percentualNpCol;
        final int precoNpCol;
        final int quantidadeNpCol;
        final int codigoGrupoEstoqueCol;

        public CurvaAbcColumnIndices(Cursor cursor) {
            this.codigoProdutoNpCol = cursor.getColumnIndexOrThrow("codigoProduto");
            this.descricaoNpCol = cursor.getColumnIndexOrThrow("descricao");
            this.percentualNpCol = cursor.getColumnIndexOrThrow("percentual");
            this.precoNpCol = cursor.getColumnIndexOrThrow("preco");
            this.quantidadeNpCol = cursor.getColumnIndexOrThrow("quantidade");
            this.codigoGrupoEstoqueCol = cursor.getColumnIndex("codigoGrupoEstoque");
        }
    }
}
