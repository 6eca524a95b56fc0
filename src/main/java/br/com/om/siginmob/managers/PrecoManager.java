/*
 * Reads price rows for one product and one price list directly from the SQLite database behind
 * Conexao, and turns each row into a Preco. The listing overloads all lead to the three-argument
 * listarPreco. That method runs a parameterised raw query, resolves every column position once
 * through PrecoColumnIndices, then walks the cursor and builds entities with criarPreco.
 * initDaoIfNull fills mDao lazily from the same Conexao before the query, but the rows are read
 * from the readable database, not through the DAO.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PrecoDAO;
import br.com.om.siginmob.entidades.Preco;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PrecoManager implements IManager<Preco> {
    private Context mContext;
    private PrecoDAO mDao;

    public PrecoManager(Context context) {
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
    public List<Preco> listarTudo() throws Exception {
        // Delegates with price list 1 and product id 0, so only rows whose codigoProduto equals 0
        // and whose list number is 1 come back.
        return this.listarPreco(1, 0);
    }

    public List<Preco> listarPreco(int nLista, int idProduto)
            throws SQLException {

        return this.listarPreco(nLista, 0, idProduto);
    }

    /**
     * Filters on product code and list number only; when nothing matches, the result is an empty
     * list, never null.
     */
    public List<Preco> listarPreco(int nLista, int condicaoPagamento, int idProduto)
            throws SQLException {
        // Ensures mDao exists before the read, even though the query below goes through Conexao
        // directly.
        initDaoIfNull();

        String sql = "SELECT P.* " +
                "FROM Precos P " +
                "WHERE P.codigoProduto = ? AND numeroDaLista = ? ";

        ArrayList<String> selectionArgs = new ArrayList<String>();
        // Argument order must follow the placeholders, product code first and then list number;
        // idProduto 15 with nLista 2 binds {"15", "2"}.
        selectionArgs.add(String.valueOf(idProduto));
        selectionArgs.add(String.valueOf(nLista));

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase()
                .rawQuery(sql, selectionArgs.toArray(new String[selectionArgs.size()]));

        List<Preco> precos = new ArrayList<Preco>();
        // Column positions are resolved once per query instead of once per row; a missing column
        // makes getColumnIndexOrThrow throw IllegalArgumentException here, before any row is read.
        PrecoColumnIndices columns = new PrecoColumnIndices(cursor);

        try {
            while (cursor.moveToNext()) {
                Preco preco = criarPreco(cursor, columns);
                precos.add(preco);
            }
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            cursor.close();
        }

        return precos;
    }

    /**
     * Maps the row the cursor currently sits on, so it relies on the loop's moveToNext having
     * returned true.
     */
    private Preco criarPreco(Cursor cursor, PrecoColumnIndices columns) {
        Preco preco = new Preco();

        preco.setCodigoProduto(cursor.getString(columns.codigoProdutoCol));
        preco.setAcima_desta_quantidade(cursor.getInt(columns.acimaDestaQuantidadeCol));
        preco.setFilial(cursor.getInt(columns.filialCol));
        preco.setNumeroDaLista(cursor.getInt(columns.numeroDaListaCol));
        preco.setPreco(cursor.getDouble(columns.precoCol));
        preco.setPreco2(cursor.getDouble(columns.preco2Col));
        preco.setPrecoMinimo(cursor.getDouble(columns.precoMinimoCol));
        preco.setQtdePrecoEmbFechada(cursor.getDouble(columns.qtdePrecoEmbFechadaCol));
        preco.setValorEmbalagemFechada(cursor.getDouble(columns.valorEmbalagemFechadaCol));
        preco.setTipoVlEmbFechada(cursor.getString(columns.tipoVlEmbFechadaCol));

        return preco;
    }

    /**
     * Creates the DAO on first use and reuses it for later calls on this manager.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new PrecoDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Holds column positions looked up by name from one cursor, so they are valid only for that
     * cursor's result set.
     */
    private static class PrecoColumnIndices {
        final int codigoProdutoCol;
        final int acimaDestaQuantidadeCol;
        final int filialCol;
        final int numeroDaListaCol;
        final int precoCol;
        final int preco2Col;
        final int precoMinimoCol;
        final int qtdePrecoEmbFechadaCol;
        final int valorEmbalagemFechadaCol;
        final int tipoVlEmbFechadaCol;

        public PrecoColumnIndices(Cursor cursor) {
            codigoProdutoCol =  cursor.getColumnIndexOrThrow("codigoProduto");
            acimaDestaQuantidadeCol =  cursor.getColumnIndexOrThrow("acima_desta_quantidade");
            filialCol =  cursor.getColumnIndexOrThrow("filial");
            numeroDaListaCol =  cursor.getColumnIndexOrThrow("numeroDaLista");
            precoCol =  cursor.getColumnIndexOrThrow("preco");
            preco2Col =  cursor.getColumnIndexOrThrow("preco2");
            precoMinimoCol =  cursor.getColumnIndexOrThrow("precoMinimo");
            qtdePrecoEmbFechadaCol =  cursor.getColumnIndexOrThrow("qtdePrecoEmbFechada");
            valorEmbalagemFechadaCol =  cursor.getColumnIndexOrThrow("valorEmbalagemFechada");
            tipoVlEmbFechadaCol =  cursor.getColumnIndexOrThrow("tipoVlEmbFechada");
        }
    }
}
