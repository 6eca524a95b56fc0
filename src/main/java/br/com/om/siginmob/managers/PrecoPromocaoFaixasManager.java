/*
 * Finds the one promotional price band that applies to a product, given a branch, a price list,
 * the current moment and a cart quantity. listarPrecoPromocaoFaixa builds a raw query filtered by
 * these values and by the non-deleted flag. It sorts the matching bands by upper quantity, keeps
 * the first one, and maps that row with criarPrecoPromocaoFaixas using indices resolved once by
 * PrecoPromocaoFaixasColumnIndices. When no band matches, the method returns null.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PrecoDAO;
import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PrecoPromocaoFaixasManager implements IManager<PrecoPromocaoFaixas> {
    private Context mContext;
    private PrecoDAO mDao;

    public PrecoPromocaoFaixasManager(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setContext(Context context) {
    }

    @Override
    public List<PrecoPromocaoFaixas> listarTudo() throws Exception {
        return null;
    }

    public PrecoPromocaoFaixas listarPrecoPromocaoFaixa(int filial, int numeroDaLista, String codigoProduto, double qtdeProdutosNoCarrinho)
            throws SQLException {
        initDaoIfNull();

        // A band qualifies when its date range contains now and its ateQtde is at least the cart
        // quantity; ascending ateQtde with LIMIT 1 picks the smallest such band, so with bands 10,
        // 50 and 100 and a cart of 30, band 10 is filtered out and band 50 is returned.
        String sql = "SELECT * FROM PrecosPromocaoFaixas \n" +
        "WHERE filial = ?\n" +
        "AND numeroDaLista = ?\n" +
        "AND codigoProduto = ?\n" +
        "AND dataInicial <= ?\n" +
        "AND dataFinal >= ?\n" +
        "AND ateQtde >= ? AND excluido = '" + 0 + "' " +
        "ORDER BY ateQtde LIMIT 1";

        // The current time in epoch milliseconds is sent as a decimal string and used for both
        // date comparisons.
        long data = System.currentTimeMillis();
        String dataAtual = String.valueOf(data);


        ArrayList<String> selectionArgs = new ArrayList<String>();
        // Six arguments, bound in placeholder order: branch, list, product, the current time
        // twice, then quantity.
        selectionArgs.add(String.valueOf(filial));
        selectionArgs.add(String.valueOf(numeroDaLista));
        selectionArgs.add(String.valueOf(codigoProduto));
        selectionArgs.add(dataAtual);
        selectionArgs.add(dataAtual);
        // String.valueOf on a double always keeps a decimal point, so a quantity of 3 is bound as
        // "3.0".
        selectionArgs.add(String.valueOf(qtdeProdutosNoCarrinho));

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase()
                .rawQuery(sql, selectionArgs.toArray(new String[selectionArgs.size()]));

        PrecoPromocaoFaixas precopromocaofaixa = null;
        PrecoPromocaoFaixasColumnIndices columns = new PrecoPromocaoFaixasColumnIndices(cursor);

        try {
            // Because of LIMIT 1, the loop body runs at most once, and the variable stays null
            // when no row matches.
            while (cursor.moveToNext()) {
                precopromocaofaixa = criarPrecoPromocaoFaixas(cursor, columns);
            }
        } finally {
            cursor.close();
        }

        return precopromocaofaixa;
    }

    /**
     * Copies id, product, branch, list, ateQtde and price from the current row into a new entity.
     */
    private PrecoPromocaoFaixas criarPrecoPromocaoFaixas(Cursor cursor, PrecoPromocaoFaixasColumnIndices columns) {
        PrecoPromocaoFaixas preco = new PrecoPromocaoFaixas();

        preco.setCodigoProduto(cursor.getString(columns.codigoProdutoCol));
        preco.setId(cursor.getInt(columns.idCol));
        preco.setAteQtde(cursor.getInt(columns.ateQtdeCol));
        preco.setFilial(cursor.getInt(columns.filialCol));
        preco.setNumeroDaLista(cursor.getInt(columns.numeroDaListaCol));
        preco.setPreco(cursor.getDouble(columns.precoCol));

        return preco;
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new PrecoDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Each needed column position is resolved by name once; a missing column makes construction
     * throw IllegalArgumentException.
     */
    private static class PrecoPromocaoFaixasColumnIndices {
        final int codigoProdutoCol;
        final int ateQtdeCol;
        final int filialCol;
        final int numeroDaListaCol;
        final int idCol;
        final int precoCol;

        public PrecoPromocaoFaixasColumnIndices(Cursor cursor) {
            idCol =  cursor.getColumnIndexOrThrow("id");
            ateQtdeCol =  cursor.getColumnIndexOrThrow("ateQtde");
            codigoProdutoCol =  cursor.getColumnIndexOrThrow("codigoProduto");
            filialCol =  cursor.getColumnIndexOrThrow("filial");
            numeroDaListaCol =  cursor.getColumnIndexOrThrow("numeroDaLista");
            precoCol =  cursor.getColumnIndexOrThrow("preco");
        }
    }
}
