/*
 * Lists customer purchases of the current company, newest first, either for every customer or for
 * one customer code. listarTudo delegates to listarPorCliente_v2 with 0; that method runs a raw
 * SQLite query joined to EmpresasFiliais to get the branch name, resolves columns once through
 * CompraClienteColumnIndices and maps each row with criarCompraCliente. listarPorCliente gives a
 * similar listing through the ORMLite query builder on a lazily created DAO and also filters by
 * the current sales structure code. Both paths read the company from SiginMob.app() and skip rows
 * marked excluido.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CompraClienteDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.CompraCliente;

import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CompraClienteManager implements IManager<CompraCliente> {
    private CompraClienteDAO mDao;
    private Context mContext;

    public CompraClienteManager(Context context) {
        mContext = context;
    }

    @Override
    public List<CompraCliente> listarTudo() throws SQLException {
        // Passing 0 takes the branch with no customer filter, so every non-deleted purchase of the
        // company is returned.
        return listarPorCliente_v2(0);
    }

    /**
     * Obtem todas as compras do cliente
     *
     * @return Lista de Compras de clientes
     */
    public List<CompraCliente> listarPorCliente(int codigoPessoa) throws SQLException {
        // The DAO must exist before queryBuilder is called; initDaoIfNull creates it on the first
        // call and reuses it later.
        initDaoIfNull();
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();

        // orderBy with false sorts dataEmissao descending. The codigoEstrutura filter limits
        // results to the sales structure currently selected in the app, a filter
        // listarPorCliente_v2 does not apply.
        Where<CompraCliente, Integer> w = mDao.queryBuilder()
                .orderBy("dataEmissao", false)
                .where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("codigoEstrutura", codigoEstrutura)
                .and()
                .eq("excluido", false);

        // Zero or negative codes add no customer filter; for example listarPorCliente(0) returns
        // all purchases of the company and structure.
        if (codigoPessoa > 0) {
            w.and().eq("codigoPessoa", codigoPessoa);
        }
        return w.query();
    }

    public List<CompraCliente> listarPorCliente_v2(int codigoPessoa) throws SQLException {
        initDaoIfNull();

        // The argument list follows the chosen SQL: the company id always, plus the customer code
        // only when the second placeholder is present.
        List<String> argumentos = new ArrayList<>();
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        String SQL_BASE;

        if (codigoPessoa > 0) {
            argumentos.add(String.valueOf(codigoPessoa));
            // SELECT * with the join yields a filial column from both tables, so the purchase's
            // own branch is aliased as filialCompra to be read without ambiguity. The lowercase c
            // in c.excluido still refers to C because SQLite identifiers are case-insensitive.
            SQL_BASE = "SELECT *, C.filial AS filialCompra FROM ComprasClientes C LEFT JOIN EmpresasFiliais E ON C.filial = E.filial AND C.idEmpresa = E.idEmpresa WHERE C.idEmpresa= ?  AND c.excluido = 0 AND C.codigoPessoa = ?";
        } else {
            SQL_BASE = "SELECT *, C.filial AS filialCompra FROM ComprasClientes C LEFT JOIN EmpresasFiliais E ON C.filial = E.filial AND C.idEmpresa = E.idEmpresa WHERE C.idEmpresa= ?  AND c.excluido = 0";
        }
        // Appended after both branches so the same newest-first sort applies whichever WHERE
        // clause was chosen.
        SQL_BASE += " ORDER BY C.dataEmissao DESC";

        Cursor c = Conexao.getInstance(mContext).getReadableDatabase()
                .rawQuery(SQL_BASE, argumentos.toArray(new String[argumentos.size()]));

        List<CompraCliente> resultado = new ArrayList<>();
        // Column lookups run once per query; any missing required column raises
        // IllegalArgumentException before rows are read.
        CompraClienteColumnIndices index = new CompraClienteColumnIndices(c);
        try {
            while (c.moveToNext()) {
                resultado.add(criarCompraCliente(c, index));
            }
        } finally {
            c.close();
        }
        return resultado;
    }

    /**
     * Copies the current cursor row into a new CompraCliente; the cursor must be positioned on a
     * row. Only the fields mapped below are set.
     */
    private CompraCliente criarCompraCliente(
            Cursor c, CompraClienteColumnIndices index) {
        CompraCliente cc = new CompraCliente();

        cc.setFilial(c.getInt(index.filialCol));// chave
        cc.setTipoDf(c.getString(index.tipoDfCol));// chave
        cc.setNumeroDf(c.getInt(index.numeroDfCol));// chave
        cc.setCodigoEstrutura(c.getString(index.codigoEstruturaCol));
        cc.setCodigoPessoa(c.getInt(index.codigoPessoaCol));
        cc.setValorMercadoria(c.getDouble(index.valorMercadoriaCol));
        cc.setValorTotal(c.getDouble(index.valorTotalCol));
        cc.setDescricaoLista(c.getString(index.descricaoListaCol));
        cc.setDescricaoCondicao(c.getString(index.descricaoCondicaoCol));
        cc.setObservacao(c.getString(index.observacaoCol));
        cc.setNome_transportador(c.getString(index.nomeTransportadorCol));
        cc.setFrete_por_conta(c.getString(index.fretePorContaCol));
        cc.setValor_do_frete(c.getDouble(index.valorDoFreteCol));
        cc.setHora_da_emissao(c.getString(index.horaDaEmissaoCol));
        // dataEmissao is read as epoch milliseconds and wrapped in a DateTime in the
        // America/Recife zone; the instant is unchanged, but fields such as day and hour are given
        // in that zone.
        cc.setDataEmissao(new DateTime(c.getLong(index.dataEmissaoCol),
                DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"))));

        // getColumnIndex returns -1 instead of throwing when nome is absent, so the branch name is
        // set only when the column exists. When the join finds no branch the column is present but
        // holds NULL.
        if (index.nomeFilialCol != -1) {
            cc.setNomeFilial(c.getString(index.nomeFilialCol));
        }

        return cc;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new CompraClienteDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    private static class CompraClienteColumnIndices {
        final int filialCol;
        final int tipoDfCol;
        final int numeroDfCol;
        final int codigoEstruturaCol;
        final int codigoPessoaCol;
        final int dataEmissaoCol;
        final int valorMercadoriaCol;
        final int valorTotalCol;
        final int descricaoListaCol;
        final int descricaoCondicaoCol;
        final int observacaoCol;
        final int nomeTransportadorCol;
        final int fretePorContaCol;
        final int valorDoFreteCol;
        final int horaDaEmissaoCol;

        final int nomeFilialCol;

        public CompraClienteColumnIndices(Cursor c) {
            // Reads the alias rather than filial, since with SELECT * and the join a plain filial
            // name is present twice in the result.
            filialCol = c.getColumnIndexOrThrow("filialCompra");
            tipoDfCol = c.getColumnIndexOrThrow("tipoDf");
            numeroDfCol = c.getColumnIndexOrThrow("numeroDf");
            codigoEstruturaCol = c.getColumnIndexOrThrow("codigoEstrutura");
            codigoPessoaCol = c.getColumnIndexOrThrow("codigoPessoa");
            dataEmissaoCol = c.getColumnIndexOrThrow("dataEmissao");
            valorMercadoriaCol = c.getColumnIndexOrThrow("valorMercadoria");
            valorTotalCol = c.getColumnIndexOrThrow("valorTotal");
            descricaoListaCol = c.getColumnIndexOrThrow("descricaoLista");
            descricaoCondicaoCol = c.getColumnIndexOrThrow("descricaoCondicao");
            observacaoCol = c.getColumnIndexOrThrow("observacao");
            // The column is named nomeTransportadora while the setter and field use transportador.
            nomeTransportadorCol = c.getColumnIndexOrThrow("nomeTransportadora");
            fretePorContaCol = c.getColumnIndexOrThrow("fretePorConta");
            valorDoFreteCol = c.getColumnIndexOrThrow("valorDoFrete");
            horaDaEmissaoCol = c.getColumnIndexOrThrow("horaDaEmissao");

            // Optional lookup; -1 marks the column as absent and is checked in criarCompraCliente.
            nomeFilialCol = c.getColumnIndex("nome");
        }
    }
}
