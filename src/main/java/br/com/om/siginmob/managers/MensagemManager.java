/*
 * Finds the message to show at a given display point for the current company and branch by running
 * raw SQL on the readable database from Conexao. getMensagem binds the company id, branch and
 * display point as strings and reads the column positions once into MensagemColumnIndices. It then
 * turns the matching row into a Mensagem with criarMensagem.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.MensagemDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Mensagem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MensagemManager implements IManager<Mensagem> {
    private MensagemDAO mDao;
    private Context mContext;

    public MensagemManager(Context context) {
        mContext = context;
    }

    /**
     * Returns null when no row matches. Requires getEmpresaFilial() to be set, or
     * NullPointerException is thrown before any query.
     */
    public Mensagem getMensagem(String pontoExibicao) {
        String idEmpresa = String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId());
        String filial = String.valueOf(SiginMob.app().getEmpresaFilial().getFilial());

        List<String> whereArgs = new ArrayList<>();
        whereArgs.add(idEmpresa);
        whereArgs.add(filial);
        whereArgs.add(pontoExibicao);

        // dataInicio and dataFim hold epoch milliseconds, which are divided by 1000 to give
        // 'unixepoch' seconds. Both sides are cut to local calendar dates, so the window counts
        // whole days: a message ending at any time today still shows. Rows whose arquivo is NULL
        // or empty fail the <> test, and LIMIT 1 keeps only the highest id.
        String sql = "" +
                "  SELECT M.* \n" +
                "  FROM Mensagem AS M \n" +
                "  WHERE M.idEmpresa = ? AND \n" +
                "      M.filial = ? AND \n" +
                "      M.pontoExibicao = ? AND \n" +
                "      M.excluido = 0 AND M.arquivo <> ''\n" +
                "      AND date(M.dataInicio /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                "      AND date(M.dataFim /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                " ORDER BY M.id DESC LIMIT 1";

        // Values bind to the ? markers in list order (idEmpresa, filial, pontoExibicao), so
        // reordering the list changes which column each value is compared with.
        String[] wherinfArgsArray = whereArgs.toArray(new String[whereArgs.size()]);
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, wherinfArgsArray);

        MensagemColumnIndices mensagemColumnIndices = new MensagemColumnIndices(cursor);

        Mensagem mensagem = null;
        try {
            // Because of LIMIT 1 this loop runs at most once.
            while (cursor.moveToNext()) {
               mensagem = criarMensagem(cursor, mensagemColumnIndices);
            }
        } finally {
            // Closing in finally releases the cursor even if criarMensagem throws.
            cursor.close();
        }
        return mensagem;
    }

    /**
     * Copies values by the cached positions. Dates become Joda DateTime from epoch ms, excluido
     * becomes true for any nonzero value, and the Empresa is a new object holding only the
     * idEmpresa value.
     */
    private Mensagem criarMensagem(Cursor cursor, MensagemColumnIndices mensagemColumnIndices) {
        Mensagem mensagem;
        mensagem = new Mensagem();
        mensagem.setId(cursor.getInt(mensagemColumnIndices.idCol));
        mensagem.setFilial(cursor.getInt(mensagemColumnIndices.filialCol));
        mensagem.setDataInicio(new DateTime(cursor.getLong(mensagemColumnIndices.dataInicioCol)));
        mensagem.setDataFim(new DateTime(cursor.getLong(mensagemColumnIndices.dataFimCol)));
        mensagem.setArquivo(cursor.getString(mensagemColumnIndices.arquivoCol));
        mensagem.setTitulo(cursor.getString(mensagemColumnIndices.tituloCol));
        mensagem.setExcluido(cursor.getShort(mensagemColumnIndices.excluidoCol) != 0);
        mensagem.setIdWeb(cursor.getInt(mensagemColumnIndices.idWebCol));

        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(mensagemColumnIndices.empresaFkCol));
        mensagem.setEmpresa(empresa);
        return mensagem;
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
            mDao = new MensagemDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    @Override
    public List<Mensagem> listarTudo() throws Exception {
        return null;
    }

    private static class MensagemColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int filialCol;
        final int dataInicioCol;
        final int dataFimCol;
        final int arquivoCol;
        final int tituloCol;
        final int excluidoCol;
        final int idWebCol;

        public MensagemColumnIndices(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so the
            // SELECT must keep returning all nine columns.
            idCol = cursor.getColumnIndexOrThrow("id");
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            filialCol = cursor.getColumnIndexOrThrow("filial");
            dataInicioCol = cursor.getColumnIndexOrThrow("dataInicio");
            dataFimCol = cursor.getColumnIndexOrThrow("dataFim");
            arquivoCol = cursor.getColumnIndexOrThrow("arquivo");
            tituloCol = cursor.getColumnIndexOrThrow("titulo");
            excluidoCol = cursor.getColumnIndexOrThrow("excluido");
            idWebCol = cursor.getColumnIndexOrThrow("idWeb");
        }
    }
}
