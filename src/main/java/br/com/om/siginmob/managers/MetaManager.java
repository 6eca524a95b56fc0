/*
 * Lists the current month's sales goals for the current company, branch and sales structure, each
 * with the purchase totals reached so far. It does this by running raw SQL on Conexao's readable
 * database. listarTudo binds the three keys, caches the column positions in MetaColumnIndices and
 * maps each row into a Meta with criarMeta.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.MetaDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Meta;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MetaManager implements IManager<Meta> {
    private MetaDAO mDao;
    private Context mContext;

    public MetaManager(Context context) {
        mContext = context;
    }

    @Override
    public List<Meta> listarTudo() throws SQLException {
        // getEmpresaFilial() and getEstruturaDeVendas() must both be set, or these calls throw
        // NullPointerException. Returns an empty list, not null, when no goal matches.
        String idEmpresa = String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId());
        String filial = String.valueOf(SiginMob.app().getEmpresaFilial().getFilial());
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();

        // The list order must follow the ? markers: idEmpresa, filial, codigoEstrutura.
        List<String> whereArgs = new ArrayList<>();
        whereArgs.add(idEmpresa);
        whereArgs.add(filial);
        whereArgs.add(codigoEstrutura);

        // LEFT JOIN keeps goals with no purchases. IFNULL turns their sums into 0, and the
        // CC.excluido IS NULL test keeps those rows past the WHERE. Each dataEmissao is shifted by
        // 3600000 ms (one hour) before the inclusive BETWEEN on the goal window. The year and month
        // of dataInicial, read as epoch ms divided by 1000, are compared with the current ones, for
        // example '2025-03' against '2025-03'. GROUP BY M.id yields one row per goal.
        String sql = "" +
                "SELECT M.*, IFNULL(SUM(CC.valorMercadoria), 0) AS valorAtingido, IFNULL(SUM(CC.valorTotal), 0) AS valorTotal \n" +
                "FROM Metas AS M \n" +
                "LEFT JOIN ComprasClientes AS CC \n" +
                "ON M.idEmpresa = CC.idEmpresa AND \n" +
                "   M.filial = CC.filial AND \n" +
                "   M.codigoEstrutura = CC.codigoEstrutura AND \n" +
                "   (CC.dataEmissao + 3600000 BETWEEN M.dataInicial AND M.dataFinal) \n" +
                "WHERE M.idEmpresa = ? AND \n" +
                "      M.filial = ? AND \n" +
                "      M.codigoEstrutura = ? AND \n" +
                "      M.excluido = 0 AND \n" +
                "      (CC.excluido = 0 OR CC.excluido IS NULL) AND \n" +
                "(SELECT strftime('%Y-%m', dataInicial / 1000, 'unixepoch')) = strftime('%Y-%m', date('now'))  \n" +
                "GROUP BY M.id \n" +
                "ORDER BY m.dataFinal DESC ";

        String[] wherinfArgsArray = whereArgs.toArray(new String[whereArgs.size()]);
        // Neither strftime call in the month test adds 'localtime', so the year-month of
        // dataInicial and the current year-month are both taken in UTC.
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, wherinfArgsArray);

        List<Meta> metas = new ArrayList<>();
        MetaColumnIndices metaColumnIndices = new MetaColumnIndices(cursor);
        try {
            // GROUP BY M.id gives one row per goal, so each goal appears in the list once.
            while (cursor.moveToNext()) {
                Meta meta = criarMeta(cursor, metaColumnIndices);
                metas.add(meta);
            }
        } finally {
            // The finally block closes the cursor even if criarMeta throws.
            cursor.close();
        }
        return metas;
    }

    /**
     * Dates become Joda DateTime from epoch ms, excluido is true for any nonzero value, and the
     * Empresa holds only the id. valorAtingido is the sum of valorMercadoria and valorTotal is the
     * sum of valorTotal over the matched purchases. For example, purchases of 100 and 50 give 150,
     * and a goal with no purchases gives 0.
     */
    private Meta criarMeta(Cursor cursor, MetaColumnIndices metaColumnIndices) {
        Meta meta;
        meta = new Meta();
        meta.setId(cursor.getInt(metaColumnIndices.idCol));
        meta.setFilial(cursor.getInt(metaColumnIndices.filialCol));
        meta.setCodigoEstrutura(cursor.getString(metaColumnIndices.codigoEstruturaCol));
        meta.setDataInicial(new DateTime(cursor.getLong(metaColumnIndices.dataInicialCol)));
        meta.setDataFinal(new DateTime(cursor.getLong(metaColumnIndices.dataFinalCol)));
        meta.setValorMeta(cursor.getDouble(metaColumnIndices.valorMetaCol));
        meta.setExcluido(cursor.getShort(metaColumnIndices.excluidoCol) != 0);
        meta.setIdWeb(cursor.getInt(metaColumnIndices.idWebCol));

        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(metaColumnIndices.empresaFkCol));
        meta.setEmpresa(empresa);

        meta.setValorAtingido(cursor.getDouble(metaColumnIndices.valorAtingidoNpCol));

        meta.setValorTotal(cursor.getDouble(metaColumnIndices.valorTotalNpCol));
        return meta;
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
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new MetaDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    private static class MetaColumnIndices {

        final int idCol;
        final int empresaFkCol;
        final int filialCol;
        final int codigoEstruturaCol;
        final int dataInicialCol;
        final int dataFinalCol;
        final int valorMetaCol;
        final int excluidoCol;
        final int idWebCol;
        final int valorAtingidoNpCol;
        final int valorTotalNpCol;


        /**
         * Only M.* plus the two aliases are selected, so id, excluido and the other plain names
         * resolve to Metas columns. valorAtingido and valorTotal exist only as SQL aliases, so
         * renaming one there makes getColumnIndexOrThrow throw IllegalArgumentException.
         */
        public MetaColumnIndices(Cursor cursor) {
            idCol = cursor.getColumnIndexOrThrow("id");
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            filialCol = cursor.getColumnIndexOrThrow("filial");
            codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigoEstrutura");
            dataInicialCol = cursor.getColumnIndexOrThrow("dataInicial");
            dataFinalCol = cursor.getColumnIndexOrThrow("dataFinal");
            valorMetaCol = cursor.getColumnIndexOrThrow("valorMeta");
            excluidoCol = cursor.getColumnIndexOrThrow("excluido");
            idWebCol = cursor.getColumnIndexOrThrow("idWeb");
            valorAtingidoNpCol = cursor.getColumnIndexOrThrow("valorAtingido");
            valorTotalNpCol = cursor.getColumnIndexOrThrow("valorTotal");
        }
    }
}
