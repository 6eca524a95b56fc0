/*
 * Lists the carriers of the current company and branch by joining Transportadora with
 * TransportadoraCidade in raw SQL on the readable database, optionally narrowed to one city and
 * one carrier. Each result row is mapped by criarTransportadora and then given a text summary of
 * its price tables from TransportadoraTabelaPrecoManager, with one lookup per row. listarTudo and
 * obterPorCodigo both go through listarCidade, passing 0 for the filters they do not use.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.TransportadoraDAO;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;
import br.com.om.siginmob.util.NumFormat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TransportadoraManager implements IManager<Transportadora> {

    private Context mContext;
    private TransportadoraDAO mDao;

    public TransportadoraManager(Context context) {
        mContext = context;
    }

    @Override
    public List<Transportadora> listarTudo() throws Exception {
        return listarCidade(0, 0);
    }

    /**
     * A code of 0 or less leaves that filter out. Placeholders and bind values must stay in the
     * same order: company id, branch, then city and carrier when present. For example,
     * listarCidade(0, 7) binds [companyId, branch, "7"].
     */
    public List<Transportadora> listarCidade(int codigoCidade, int codigoTransportadora) throws Exception {
        String sql = "";
        // The two branches differ only in the last WHERE line, where the city branch adds
        // c.codigoCidade = ?.
        if (codigoCidade > 0) {
            // Selecionando dados da tabela Transportadora atraves de um Inner Join na tabela TransportadoraCidade.
            sql = "SELECT\n" +
                    "    t.descricao\n" +
                    "    ,c.filial\n" +
                    "    ,t.codigoTransportadora\n" +
                    "    ,c.codigoCidade\n" +
                    "    ,c.preferencial\n" +
                    "FROM\n" +
                    "    Transportadora AS t\n" +
                    "        INNER JOIN TransportadoraCidade AS c ON\n" +
                    "           t.codigoTransportadora = c.codigoTransportadora           AND t.idEmpresa = c.idEmpresa\n" +
                    "           AND c.excluido = 0\n" +
                    "WHERE\n" +
                    "    t.idEmpresa = ? \n" +
                    "    AND c.filial = ? \n" +
                    "    AND c.codigoCidade = ? \n";
        } else {
            // Selecionando dados da tabela Transportadora atraves de um Inner Join na tabela TransportadoraCidade.
            sql = "SELECT\n" +
                    "    t.descricao\n" +
                    "    ,c.filial\n" +
                    "    ,t.codigoTransportadora\n" +
                    "    ,c.codigoCidade\n" +
                    "    ,c.preferencial\n" +
                    "FROM\n" +
                    "    Transportadora AS t\n" +
                    "        INNER JOIN TransportadoraCidade AS c ON\n" +
                    "           t.codigoTransportadora = c.codigoTransportadora           AND t.idEmpresa = c.idEmpresa\n" +
                    "           AND c.excluido = 0\n" +
                    "WHERE\n" +
                    "    t.idEmpresa = ? \n" +
                    "    AND c.filial = ? \n";
        }

        // Appended after the city condition so that its placeholder lines up with the bind value
        // added after the city value.
        if (codigoTransportadora > 0) {
            sql += "    AND c.codigoTransportadora = ? \n";
        }

        // GROUP BY gives one row per carrier even when it serves several cities; rows with a
        // higher preferencial sort first, then by description.
        sql += "    AND t.excluido = 0 \n" +
                "    GROUP BY t.codigoTransportadora\n" +
                "    ORDER BY\n" +
                "    c.preferencial DESC, t.descricao";

        ArrayList<String> valoresParametros = new ArrayList<>();

        valoresParametros.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        valoresParametros.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        if (codigoCidade > 0) {
            valoresParametros.add(String.valueOf(codigoCidade));
        }

        if (codigoTransportadora > 0) {
            valoresParametros.add(String.valueOf(codigoTransportadora));
        }

        // The reading loop and the per-row price lookup both run while this cursor is open; it is
        // closed in finally.
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase()
                .rawQuery(sql, valoresParametros.toArray(new String[valoresParametros.size()]));

        List<Transportadora> listaTransportadora = new ArrayList<>();
        TransportadoraColumnIndices indices = new TransportadoraColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                Transportadora transportadora = criarTransportadora(cursor, indices);
                // Uses the row's city and carrier codes, so each carrier triggers its own
                // price-table query.
                transportadora.setListaTabelaPreco(
                        obterTabelaPreco(transportadora)
                );

                // The price-table text starts hidden.
                transportadora.setListaTabelaPrecoVisible(false);
                listaTransportadora.add(transportadora);
            }
        } finally {
            cursor.close();
        }

        return listaTransportadora;
    }

    /**
     * City 0 means any city of the branch; grouping by carrier with this carrier filter yields at
     * most one element.
     */
    public List<Transportadora> obterPorCodigo(int codigoTransportadora) throws Exception {
        return listarCidade(0, codigoTransportadora);
    }

    /**
     * Builds display text in which each table becomes "F.Min.: <minimum freight with currency
     * sign>, Percentual: <percent>%", plus "\nInf. entrega: ..." when the delivery info is
     * non-empty. Tables are separated by a blank line, and having no tables gives an empty string.
     */
    private String obterTabelaPreco(Transportadora transportadora) throws Exception {
        String mensagem = "";
        TransportadoraTabelaPrecoManager transportadoraTabelaPrecoManager =
                new TransportadoraTabelaPrecoManager(getContext());
        List<TransportadoraTabelaPreco> listaTabelaPreco =
                transportadoraTabelaPrecoManager.listarTabelaPreco(
                        transportadora.getCodigoCidade(),
                        transportadora.getCodigoTransportadora()
                );

        for (TransportadoraTabelaPreco tabelaPreco : listaTabelaPreco) {
            // mensagem is the literal "" only before the first entry, because every concatenation
            // yields a new string, so the separator goes before each later entry.
            if (mensagem != "") {
                mensagem += "\n\n";
            }
            // Construindo primeira linha.
            mensagem += "F.Min.: " + NumFormat.moneyWithSign(tabelaPreco.getFreteMinimo());
            mensagem += ", Percentual: " + NumFormat.moneyWithoutSign(tabelaPreco.getPercentualFrete()) + "%";
            // Construindo segunda linha.
            if (!tabelaPreco.getInformacoesEntrega().equals("")) {
                mensagem += "\nInf. entrega: " + tabelaPreco.getInformacoesEntrega();
            }
        }
        return mensagem;
    }

    /**
     * Reads only description, carrier code, city and preferencial, so the selected filial column
     * is ignored; preferencial is false when the column is absent or NULL.
     */
    private Transportadora criarTransportadora(Cursor cursor, TransportadoraColumnIndices indices) {
        Transportadora transportadora = new Transportadora();
        transportadora.setDescricao(cursor.getString(indices.descricaoCol));
        transportadora.setCodigoTransportadora(cursor.getInt(indices.codigoTransportadoraCol));
        transportadora.setCodigoCidade(cursor.getInt(indices.codigoCidadeNpCol));
        transportadora.setPreferencial(
                indices.preferencialNpCol != -1
                        && !cursor.isNull(indices.preferencialNpCol)
                        && cursor.getShort(indices.preferencialNpCol) != 0
        );
        return transportadora;
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new TransportadoraDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Resolves column positions once per cursor; preferencial is looked up with getColumnIndex, so
     * a missing column gives -1, which criarTransportadora treats as not preferred.
     */
    private static class TransportadoraColumnIndices {

        private final int descricaoCol;
        private final int codigoTransportadoraCol;
        private final int codigoCidadeNpCol;
        private final int preferencialNpCol;

        public TransportadoraColumnIndices(Cursor cursor) {
            this.descricaoCol = cursor.getColumnIndexOrThrow(
                    "descricao"
            );

            this.codigoTransportadoraCol = cursor.getColumnIndexOrThrow(
                    "codigoTransportadora"
            );

            this.codigoCidadeNpCol = cursor.getColumnIndexOrThrow(
                    "codigoCidade"
            );

            this.preferencialNpCol = cursor.getColumnIndex(
                    "preferencial"
            );
        }
    }
}
