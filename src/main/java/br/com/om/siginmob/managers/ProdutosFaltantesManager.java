/*
 * Keeps the local ProdutosFaltantes table. Inserts, updates and deletes go through an ORMLite DAO
 * that is created lazily from the shared Conexao connection source. Every read bypasses the DAO
 * and runs raw SQL on the readable SQLiteDatabase, filtered by the current sales structure code
 * held by the SiginMob.app() singleton, so that state must be loaded before any read runs. Each
 * read resolves column positions once per cursor, builds one entity per row with
 * criarProdutosFaltantes, and closes the cursor in a finally block.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutosFaltantesDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ProdutosFaltantes;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ProdutosFaltantesManager {

    private Context mContext;
    /**
     * Null until initDaoIfNull succeeds; only the write and delete methods use it.
     */
    private ProdutosFaltantesDAO mDao;

    /**
     * If the DAO cannot be built, the exception is only printed and mDao stays null. excluirTudo,
     * excluir, criarOuAtualizar and insert retry through initDaoIfNull before using it.
     */
    public ProdutosFaltantesManager(Context context) {
        this.mContext = context;
        try {
            initDaoIfNull();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the DAO on first use and reuses it afterwards; if construction throws, mDao stays
     * null and the next call tries again.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new ProdutosFaltantesDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * createOrUpdate inserts the entity when no row has its id and updates that row otherwise, so
     * this behaves the same as criarOuAtualizar.
     */
    public void insert(ProdutosFaltantes produtosFaltantes) throws SQLException {
        initDaoIfNull();
        mDao.createOrUpdate(produtosFaltantes);
    }

    public void excluirTudo() throws SQLException {
        initDaoIfNull();
        // There is no WHERE clause, so rows of every sales structure are removed, synced or not,
        // unlike the reads, which see only the current structure.
        mDao.executeRawNoArgs("DELETE FROM ProdutosFaltantes");
    }

    /**
     * Delegates to listarPorVendedor, so it returns only the unsynced rows of the current
     * structure rather than the whole table.
     */
    public List<ProdutosFaltantes> listarTudo() {
        return listarPorVendedor();
    }

    /**
     * Returns rows whose codigoEstrutura matches the current structure and whose sincronizado is
     * 0, in whatever order SQLite yields, since there is no ORDER BY.
     */
    public List<ProdutosFaltantes> listarPorVendedor() {
        List<ProdutosFaltantes> listaProdutosFaltantes = new ArrayList<>();

        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));

        SQLiteDatabase database = Conexao.getInstance(mContext).getReadableDatabase();
        Cursor cursor = database.rawQuery(
                        "SELECT * \n" +
                        "FROM ProdutosFaltantes e \n" +
                        "WHERE e.codigoEstrutura = ? \n" +
                        " AND sincronizado = 0",
                args.toArray(new String[args.size()]));

        ProdutosFaltantesColumnIndices indices = new ProdutosFaltantesColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                ProdutosFaltantes produtosFaltantes = criarProdutosFaltantes(cursor, indices);
                listaProdutosFaltantes.add(produtosFaltantes);
            }
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            cursor.close();
        }
        Log.e("listarPorVendedor","listarPorVendedor:  " +listaProdutosFaltantes.size());
        return listaProdutosFaltantes;
    }

    /**
     * Returns every row of the current structure, synced or not, newest first; the mapper reads
     * data_emissao as epoch milliseconds, so descending numeric order puts the latest emission
     * first.
     */
    public List<ProdutosFaltantes> listarTudoPorVendedor() {
        List<ProdutosFaltantes> listaProdutosFaltantes = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();

        args.add(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));

        SQLiteDatabase database = Conexao.getInstance(mContext).getReadableDatabase();
        Cursor cursor = database.rawQuery(
                "SELECT * \n" +
                        " FROM ProdutosFaltantes e \n" +
                        " WHERE e.codigoEstrutura = ? \n" +
                        " ORDER BY e.data_emissao DESC ",
                args.toArray(new String[args.size()]));

        ProdutosFaltantesColumnIndices indices = new ProdutosFaltantesColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                ProdutosFaltantes produtosFaltantes = criarProdutosFaltantes(cursor, indices);
                listaProdutosFaltantes.add(produtosFaltantes);
            }
        } finally {
            cursor.close();
        }
        Log.e("listarPorVendedor","listarPorVendedor:  " +listaProdutosFaltantes.size());
        return listaProdutosFaltantes;
    }

    /**
     * Deletes the row matching the entity's id outright instead of setting excluido, so the row is
     * gone for every read, not only those that filter on excluido = 0.
     */
    public void excluir(ProdutosFaltantes pedido) throws SQLException {
        initDaoIfNull();
        mDao.delete(pedido);
    }

    /**
     * Looks up one id within the current company and structure and skips rows flagged excluido.
     * The LEFT JOINs add the product descricao and the person nome, which are NULL when no
     * Produtos or Pessoas row matches. The result is an empty list when nothing qualifies.
     */
    public List<ProdutosFaltantes> obterPorCodigo(int codigo) throws SQLException {
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();
        String sql = "SELECT P.*, PP.descricao, PE.nome FROM ProdutosFaltantes P \n" +
                " LEFT JOIN Produtos PP ON P.codigoProduto = PP.codigoProduto \n" +
                " LEFT JOIN Pessoas PE ON P.codigoPessoa = PE.codigoPessoa \n" +
                " WHERE P.idEmpresa = ? \n" +
                " AND P.codigoEstrutura = ? \n" +
                " AND P.excluido = 0 \n" +
                " AND P.id = ?";

        List<String> args = new ArrayList<>();
        args.add(String.valueOf(idEmpresa));
        args.add(codigoEstrutura);
        args.add(String.valueOf(codigo));

        SQLiteDatabase database = Conexao.getInstance(mContext).getReadableDatabase();
        Cursor cursor = database.rawQuery(sql, args.toArray(new String[args.size()]));

        List<ProdutosFaltantes> listaProdutosFaltantes = new ArrayList<>();
        ProdutosFaltantesColumnIndices indices = new ProdutosFaltantesColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                ProdutosFaltantes pedidos = criarProdutosFaltantes(cursor, indices);
                listaProdutosFaltantes.add(pedidos);
            }
        } finally {
            cursor.close();
        }
        return listaProdutosFaltantes;
    }



    public void criarOuAtualizar(ProdutosFaltantes usuario) throws SQLException {
        initDaoIfNull();
        mDao.createOrUpdate(usuario);
    }

    /**
     * Maps the cursor's current row, so the caller must already have moved the cursor onto a row
     * and built the indices from that same cursor; Empresa is a new object carrying only the id.
     */
    public ProdutosFaltantes criarProdutosFaltantes(Cursor cursor, ProdutosFaltantesColumnIndices indices) {
        ProdutosFaltantes faltantes = new ProdutosFaltantes();

        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(indices.empresaFkCol));
        faltantes.setEmpresa(empresa);

        faltantes.setId(cursor.getInt(indices.idCol));
        faltantes.setFilial(cursor.getInt(indices.filialCol));
        faltantes.setCodigoPessoa(cursor.getInt(indices.codigoPessoaCol));
        faltantes.setCodigoProduto(cursor.getString(indices.codigoProdutoCol));
        faltantes.setQuantidade(cursor.getDouble(indices.quantidadeCol));
        faltantes.setCodigoEstrutura(cursor.getString(indices.codigoEstruturaCol));
        // data_emissao is read as epoch milliseconds; the America/Recife zone leaves the instant
        // unchanged and only sets the zone in which its date fields are shown.
        faltantes.setData_emissao(new DateTime(
                        cursor.getLong(indices.dataCol),
                        DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))
                )
        );
        faltantes.setObservacao(cursor.getString(indices.observacaoCol));
        faltantes.setIdWeb(cursor.getInt(indices.idWebCol));
        faltantes.setExcluido(cursor.getShort(indices.excluidoCol) != 0);
        // sincronizado is optional: an absent column (index -1) or a NULL value gives false, and a
        // stored 1 gives true.
        faltantes.setSincronizado(indices.sincronizadoCol != -1
                && !cursor.isNull(indices.sincronizadoCol)
                && cursor.getShort(indices.sincronizadoCol) != 0);

        // nome and descricao are present only in queries that select them, as the joins in
        // obterPorCodigo do; otherwise the index is -1 and the field stays unset.
        if (indices.nomePessoaCol != -1) {
            faltantes.setNomePessoa(cursor.getString(indices.nomePessoaCol));
        }

        if (indices.descricaoProdutoCol != -1) {
            faltantes.setDescricaoProduto(cursor.getString(indices.descricaoProdutoCol));
        }

        return faltantes;
    }

    /**
     * Holds the column positions for one cursor so rows are read by index; required columns use
     * getColumnIndexOrThrow, which throws IllegalArgumentException when one is missing.
     */
    private static class ProdutosFaltantesColumnIndices {
        final int empresaFkCol;
        final int filialCol;
        final int idCol;

        final int codigoPessoaCol;
        final int quantidadeCol;
        final int codigoProdutoCol;
        final int dataCol;
        final int observacaoCol;
        final int codigoEstruturaCol;
        final int idWebCol;
        final int excluidoCol;
        final int sincronizadoCol;

        final int nomePessoaCol;
        final int descricaoProdutoCol;

        public ProdutosFaltantesColumnIndices(Cursor cursor) {
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            idCol = cursor.getColumnIndexOrThrow("id");
            filialCol = cursor.getColumnIndexOrThrow("filial");

            codigoPessoaCol = cursor.getColumnIndexOrThrow("codigoPessoa");
            codigoProdutoCol = cursor.getColumnIndexOrThrow("codigoProduto");
            quantidadeCol = cursor.getColumnIndexOrThrow("quantidade");
            codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigoEstrutura");
            dataCol = cursor.getColumnIndexOrThrow("data_emissao");
            observacaoCol = cursor.getColumnIndexOrThrow("observacao");
            idWebCol = cursor.getColumnIndexOrThrow("idWeb");
            excluidoCol = cursor.getColumnIndexOrThrow("excluido");
            // These three use getColumnIndex, which returns -1 instead of throwing, and
            // criarProdutosFaltantes checks for -1 before reading them.
            sincronizadoCol = cursor.getColumnIndex("sincronizado");
            nomePessoaCol = cursor.getColumnIndex("nome");
            descricaoProdutoCol = cursor.getColumnIndex("descricao");
        }
    }
}
