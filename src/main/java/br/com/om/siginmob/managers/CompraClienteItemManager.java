/*
 * Reads the items of one customer purchase from the local SQLite database and turns each row into
 * a CompraClienteItem. listarPorCompra runs a raw query limited to the current company taken from
 * SiginMob.app(), resolves the column positions once through ColumnIndices, then walks the cursor
 * and builds one item per row with criarCompraClienteItem. The generic listarTudo is refused, so
 * callers must always name the purchase. The held Context picks the database that Conexao opens
 * and can be replaced through setContext.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CompraClienteItemDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.entidades.Empresa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CompraClienteItemManager implements IManager<CompraClienteItem> {

    private CompraClienteItemDAO mDao;
    private Context mContext;

    public CompraClienteItemManager(Context context) {
        mContext = context;
    }

    @Override
    public List<CompraClienteItem> listarTudo() throws UnsupportedOperationException {
        // Always throws, whatever the state; a listing without a purchase key is not offered, and
        // the message points callers to listarPorCompra.
        throw new UnsupportedOperationException("Método CompraClienteItemManager#listarTudo() não suportado. " +
                "Use CompraClienteItemManager#listarPorCompra(String, String)");
    }

    /**
     * Traz os itens correspondentes a uma compra de cliente.
     *
     * @param tipoDf O tipo de documento fiscal
     * @param numeroDf O número do documento fiscal
     * @return A lista de ComprasClientessItens correspondente á compra identificada pelos parâmetros
     * @throws SQLException
     */
    public List<CompraClienteItem> listarPorCompra(String tipoDf, String numeroDf) throws SQLException {
        // Arguments are added in the same order as the three ? placeholders in the query: company
        // id, then document type, then document number.
        List<String> argumentos = new ArrayList<>();

        // The company comes from the app-wide session, so items of other companies in the same
        // database are never returned, even when tipoDf and numeroDf match.
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        argumentos.add(tipoDf);
        argumentos.add(numeroDf);

        // The LEFT JOIN keeps items whose product is missing from PRODUTOS; for those rows
        // unidadeProduto is NULL. Rows with excluido set are left out. There is no ORDER BY, so
        // row order is whatever SQLite yields.
        final String SQL_BASE = "SELECT CCI.*, \n" +
                "       PR.unidade AS unidadeProduto \n" +
                "FROM ComprasClientesItens AS CCI \n" +
                "LEFT JOIN PRODUTOS AS PR \n" +
                "    ON CCI.idEmpresa = PR.idEmpresa AND \n" +
                "       CCI.codigoProduto = PR.codigoProduto \n" +
                "WHERE CCI.idEmpresa = ? AND \n" +
                "      CCI.tipoDf = ? AND \n" +
                "      CCI.numeroDf = ? AND \n" +
                "      CCI.excluido = 0";

        Cursor c = Conexao.getInstance(mContext).getReadableDatabase()
                .rawQuery(SQL_BASE, argumentos.toArray(new String[argumentos.size()]));

        List<CompraClienteItem> resultado = new ArrayList<>();
        // Column positions are resolved once before the loop; getColumnIndexOrThrow raises
        // IllegalArgumentException if any expected column is absent from the result.
        ColumnIndices index = new ColumnIndices(c);
        try {
            // An empty result leaves the loop at once, so an empty list is returned rather than
            // null.
            while (c.moveToNext()) {
                resultado.add(criarCompraClienteItem(c, index));
            }
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            c.close();
        }
        return resultado;
    }

    /**
     * Copies the current cursor row into a new entity, so the cursor must already sit on a valid
     * row. Flag columns are read as short and any non-zero value becomes true.
     */
    private CompraClienteItem criarCompraClienteItem(Cursor c, ColumnIndices index) {
        CompraClienteItem compraClienteItem = new CompraClienteItem();

        compraClienteItem.setId(c.getInt(index.idCol));
        compraClienteItem.setFilial(c.getInt(index.filialCol));
        compraClienteItem.setTipoDf(c.getString(index.tipoDfCol));
        compraClienteItem.setNumeroDf(c.getInt(index.numeroDfCol));
        compraClienteItem.setSequencia(c.getInt(index.sequenciaCol));
        compraClienteItem.setCodigoProduto(c.getString(index.codigoProdutoCol));
        compraClienteItem.setQuantidade(c.getDouble(index.quantidadeCol));
        compraClienteItem.setPreco(c.getDouble(index.precoCol));
        compraClienteItem.setIdWeb(c.getInt(index.idWebCol));
        compraClienteItem.setEmPromocao(c.getShort(index.emPromocaoCol) != 0);
        compraClienteItem.setExcluido(c.getShort(index.excluidoCol) != 0);

        // Colunas não presentes na entidade
        compraClienteItem.setDescricaoProduto(c.getString(index.descricaoProdutoNpCol));
        compraClienteItem.setUnidadeProduto(c.getString(index.unidadeProdutoNpCol));

        // Only the company id is filled in; the Empresa is a bare reference and is not loaded from
        // its own table.
        Empresa e = new Empresa();
        e.setId(c.getInt(index.empresaFkCol));
        compraClienteItem.setEmpresa(e);

        return compraClienteItem;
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
     * Creates the DAO on first need from the connection source Conexao gives for the current
     * context, and keeps it afterwards.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new CompraClienteItemDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Holds the result's column positions so each row is read by int index instead of a name
     * search per field.
     */
    private static class ColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int filialCol;
        final int tipoDfCol;
        final int numeroDfCol;
        final int sequenciaCol;
        final int codigoProdutoCol;
        final int quantidadeCol;
        final int precoCol;
        final int emPromocaoCol;
        final int excluidoCol;
        final int idWebCol;

        // Campos não presentes na entidade
        final int descricaoProdutoNpCol;
        final int unidadeProdutoNpCol;

        public ColumnIndices(Cursor c) {
            idCol = c.getColumnIndexOrThrow("id");
            empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
            filialCol = c.getColumnIndexOrThrow("filial");
            tipoDfCol = c.getColumnIndexOrThrow("tipoDf");
            numeroDfCol = c.getColumnIndexOrThrow("numeroDf");
            sequenciaCol = c.getColumnIndexOrThrow("sequencia");
            codigoProdutoCol = c.getColumnIndexOrThrow("codigoProduto");
            quantidadeCol = c.getColumnIndexOrThrow("quantidade");
            precoCol = c.getColumnIndexOrThrow("preco");
            emPromocaoCol = c.getColumnIndexOrThrow("emPromocao");
            excluidoCol = c.getColumnIndexOrThrow("excluido");
            idWebCol = c.getColumnIndexOrThrow("idWeb");
            descricaoProdutoNpCol = c.getColumnIndexOrThrow("descricaoProduto");
            unidadeProdutoNpCol = c.getColumnIndexOrThrow("unidadeProduto");
        }
    }
}
