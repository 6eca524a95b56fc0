/*
 * Lists one company's holidays from the Feriado table through raw SQLite. Each row is mapped with
 * criarFeriado, using column positions resolved once by FeriadoColumnIndices. A DAO is also
 * created in the constructor, and any failure there is only printed.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.FeriadoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Feriado;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FeriadoManager {

    private Context mContext;
    private FeriadoDAO mDao;

    public FeriadoManager(Context context) {
        mContext = context;

        try {
            initDaoIfNull();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initDaoIfNull() throws SQLException {

        if (mDao == null)
            mDao = new FeriadoDAO(Conexao.getInstance(mContext).getConnectionSource());
    }

    /**
     * Returns every holiday row of idEmpresa in database order, or an empty list when the company
     * has none.
     */
    public List<Feriado> listarPorEmpresa(int idEmpresa) {

        List<Feriado> feriadoList = new ArrayList<>();

        List<String> partialParams = new ArrayList<>();
        partialParams.add(String.valueOf(idEmpresa));

        String sql = "SELECT * \n";
        sql += "FROM Feriado e \n";
        sql += "WHERE e.idEmpresa = ? \n";

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
                sql,
                partialParams.toArray(new String[partialParams.size()])
        );

        FeriadoColumnIndices cursorIndices = new FeriadoColumnIndices(cursor);
        try {
            while(cursor.moveToNext()) {
                Feriado feriado = criarFeriado(cursor,cursorIndices);
                feriadoList.add(feriado);
            }
        } finally {
            // Runs in finally, so the cursor is closed even when mapping a row throws.
            cursor.close();
        }

        return feriadoList;
    }


    /**
     * Each Feriado gets only the company id and the date exactly as stored text; no other columns
     * are read.
     */
    public Feriado criarFeriado(Cursor cursor, FeriadoColumnIndices cursorIndices) {
        Feriado feriado = new Feriado();
        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(cursorIndices.empresaFkCol));
        feriado.setEmpresa(empresa);
        feriado.setData(cursor.getString(cursorIndices.dataFeriadoCol));
        return feriado;
    }

    /**
     * Positions of the two columns read; getColumnIndexOrThrow throws if either is absent from the
     * result.
     */
    private static class FeriadoColumnIndices {
        final int empresaFkCol;
        final int dataFeriadoCol;

        public FeriadoColumnIndices(Cursor cursor) {
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            dataFeriadoCol = cursor.getColumnIndexOrThrow("data");
        }
    }
}
