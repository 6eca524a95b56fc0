/*
 * Reads city-level product sale restrictions through a lazily created DAO and runs one raw SQL
 * count over Pessoas. The DAO queries drop rows with excluido set. listarPorCidade also filters on
 * the current filial from SiginMob. quantidadeClientes goes directly to Conexao's readable SQLite
 * database with positional arguments and reads one counted column.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CidadesProdutosRestricaoVendaDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.CidadesProdutosRestricaoVenda;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CidadesProdutosRestricaoVendaManager implements IManager<CidadesProdutosRestricaoVenda>{


    private CidadesProdutosRestricaoVendaDAO mDao;
    private Context mContext;

    public CidadesProdutosRestricaoVendaManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns every non-deleted restriction, with no company or filial filter.
     */
    @Override
    public List<CidadesProdutosRestricaoVenda> listarTudo() throws Exception {

        initDaoIfNull();
        QueryBuilder<CidadesProdutosRestricaoVenda, Integer> qb = mDao.queryBuilder();
        Where<CidadesProdutosRestricaoVenda, Integer> where = qb.where();
        where.eq("excluido", false);
        return qb.query();
    }

    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new CidadesProdutosRestricaoVendaDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Restricts to the filial of SiginMob's current EmpresaFilial, read at call time, so the same
     * city code can give different results after the filial changes.
     */
    public List<CidadesProdutosRestricaoVenda> listarPorCidade(int cidCliente) throws SQLException {
        initDaoIfNull();
        QueryBuilder<CidadesProdutosRestricaoVenda, Integer> qb = mDao.queryBuilder();

        qb.where()
                .eq("excluido", false)
                .and()
                .eq("codigoCidade", cidCliente)
                .and()
                .eq("filial", SiginMob.app().getEmpresaFilial().getFilial());

        return qb.query();
    }


    /**
     * Counts distinct city codes, not people, among the company's non-deleted Pessoas with the
     * given codigoEstrutura whose city has no non-deleted restriction for this filial and stock
     * group. For example, people in cities 1, 1, 2 and 3 with a restriction on city 2 give 2.
     */
    public int quantidadeClientes(String codigoGrupoEstoque,
                                  int idEmpresa,
                                  String codigoEstrutura,
                                  int filial) throws SQLException {
        initDaoIfNull();
        String sql = "SELECT COUNT(" +
                " DISTINCT c.codigoCidade) as cont " +
                "\nFROM Pessoas c " +
                "\nWHERE c.idEmpresa = ? " +
                "\nAND c.codigoEstrutura = ? " +
                "\nAND c.excluido = 0 " +
                "\nAND c.codigoCidade NOT IN ( " +
                "\nSELECT cpr.codigoCidade " +
                "\nFROM CidadesProdutosRestricaoVenda cpr " +
                "\nWHERE cpr.idEmpresa = c.idEmpresa " +
                "\nAND cpr.excluido = 0 " +
                "\nAND cpr.filial = ? " +
                "\nAND cpr.codigoGrupoEstoque = ? " +
                "\n)";

        // The arguments are added in the same order as the four ? placeholders: idEmpresa,
        // codigoEstrutura, filial, then codigoGrupoEstoque.
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(idEmpresa));
        args.add(codigoEstrutura);
        args.add(String.valueOf(filial));
        args.add(String.valueOf(codigoGrupoEstoque));

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
        int quantidadeClientes = 0;
        // If there is no row, or the cont column is not found, the method returns 0.
        if (cursor.moveToNext()) {
            int index = cursor.getColumnIndex("cont");
            if (index != -1) {
                quantidadeClientes = cursor.getInt(index);
            }
        }
        cursor.close();
        return quantidadeClientes;
    }

    /**
     * Returns null whatever context was given, and setContext ignores its argument; only the
     * constructor's mContext is used for database access.
     */
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }
}
