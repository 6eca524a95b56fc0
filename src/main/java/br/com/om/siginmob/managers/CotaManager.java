/*
 * Lists the Cota rows of the current company, branch and sales structure whose date falls in the
 * current month, each with an amount reached so far. listarTudo joins a base query, a GROUP BY
 * part and an ORDER BY part into one raw SQLite query, resolves the result columns once through
 * CotaColumnIndices and maps each row with criarCota. The reached amount and the stock structure
 * description are computed by the query rather than read from the Cota table.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.CotaDAO;
import br.com.om.siginmob.entidades.Cota;
import br.com.om.siginmob.entidades.Empresa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CotaManager implements IManager<Cota> {

	private CotaDAO mDao;
	private Context mContext;

	public CotaManager(Context context) {
		mContext = context;
	}

	@Override
	public List<Cota> listarTudo() throws Exception {
		// valorAtingido is a correlated subquery that sums preco of purchase items whose
		// codigoGrupoEstoque starts with the row's code (LIKE code || '%') and whose purchase was
		// issued in the same year-month as the row's data; IFNULL makes no match yield 0. For
		// example, code '01' counts items in groups '01' and '0105'. The outer WHERE keeps rows
		// whose data, read without 'localtime', shares year-month with date('now'). The
		// EstruturaEstoque join compares trimmed codes and leaves the description NULL when
		// nothing matches.
		final String SQL_BASE = "SELECT \n" +
				"   C.id \n" +
				"   ,C.filial, C.idEmpresa, C.excluido, C.idWeb \n" +
				"   ,C.codigoEstrutura \n" +
				"   ,C.codigoProduto \n" +
				"   ,C.codigoPessoa \n" +
				"   ,C.codigoGrupoEstoque \n" +
				"   ,C.data \n" +
				"   ,C.cota \n" +
				"   ,(  SELECT \n" +
				"           IFNULL(SUM(CCI.preco), 0) \n" +
				"       FROM \n" +
				"           ComprasClientes AS CC \n" +
				"               LEFT JOIN ComprasClientesItens AS CCI ON \n" +
				"                   CCI.idEmpresa = CC.idEmpresa \n" +
				"                   AND CCI.numeroDF = CC.numeroDF \n" +
				"                   AND CCI.tipoDF = CC.tipoDF \n" +
				"                   AND CCI.filial = CC.filial \n" +
				"       WHERE \n" +
				"           CCI.idEmpresa = C.idEmpresa \n" +
				"           AND CCI.codigoGrupoEstoque LIKE C.codigoGrupoEstoque || '%' \n" +
				"           AND strftime('%Y-%m',date(CC.dataEmissao /1000,'unixepoch','localtime')) = strftime('%Y-%m',date((C.data + 3600000) /1000,'unixepoch','localtime')) \n" +
				"   ) AS valorAtingido \n" +
				"   ,ET.descricao AS descricaoEstrutruaEstoque\n" +
				"FROM \n" +
				"   Cota AS C \n" +
				"       LEFT JOIN EstruturaEstoque AS ET ON \n" +
				"           ET.excluido = 0 \n" +
				"           AND ET.idEmpresa = C.idEmpresa \n" +
				"           AND TRIM(ET.codigoGrupoEstoque) = TRIM(C.codigoGrupoEstoque) \n" +
				"WHERE \n" +
				"   C.idEmpresa = ? \n" +
				"   AND C.filial = ? \n" +
				"   AND C.codigoEstrutura = ? \n" +
				"   AND C.excluido = 0 \n" +
				"   AND strftime('%Y-%m', date(C.data / 1000,'unixepoch')) = strftime('%Y-%m', date('now'))";

		// Grouping by structure, stock group, date and amount folds rows that the EstruturaEstoque
		// join would otherwise repeat into one per combination.
		final String SQL_GROUP_BY = "GROUP BY \n" +
				"   C.codigoEstrutura \n" +
				"   ,C.codigoGrupoEstoque \n" +
				"   ,C.data \n" +
				"   ,C.cota \n";

		// Newest dates first; ties are ordered by the stock structure description.
		final String SQL_ORDER_BY = "ORDER BY \n" +
				"   C.data DESC, ET.descricao ";

		// Values are added in placeholder order: company, branch, then structure code.
		String idEmpresa = String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId());
		String filial = String.valueOf(SiginMob.app().getEmpresaFilial().getFilial());
		String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();

		List<String> args = new ArrayList<>();
		args.add(idEmpresa);
		args.add(filial);
		args.add(codigoEstrutura);

		String sqlFinal = SQL_BASE + SQL_GROUP_BY + SQL_ORDER_BY;
		Cursor c = Conexao.getInstance(mContext).getReadableDatabase()
				.rawQuery(sqlFinal, args.toArray(new String[args.size()]));

		List<Cota> resultado = new ArrayList<>();
		// All lookups here throw IllegalArgumentException if a column is absent, before any row is
		// read.
		CotaColumnIndices index = new CotaColumnIndices(c);
		try {
			while (c.moveToNext()) {
				resultado.add(criarCota(c, index));
			}
		} finally {
			c.close();
		}
		return resultado;
	}

	/**
	 * Copies the current cursor row into a new Cota; the cursor must be positioned on a row. Flag
	 * columns become true for any non-zero value.
	 */
	private Cota criarCota(Cursor c, CotaColumnIndices index) {
		Cota cota = new Cota();

		cota.setId(c.getInt(index.idCol));
		cota.setFilial(c.getInt(index.filialCol));
		cota.setCodigoEstrutura(c.getString(index.codigoEstruturaCol));
		// No zone is passed, so the DateTime uses the default time zone, unlike the fixed zone
		// used for purchase dates in CompraClienteManager.
		cota.setData(new DateTime(c.getLong(index.dataCol)));
		cota.setCota(c.getDouble(index.cotaCol));
		cota.setExcluido(c.getShort(index.excluidoCol) != 0);
		cota.setIdWeb(c.getInt(index.idWebCol));

		Empresa e = new Empresa();
		e.setId(c.getInt(index.empresaFkCol));
		cota.setEmpresa(e);

		//Campos não persistentes
		cota.setValorAtingido(c.getDouble(index.valorAtingidoNpCol));
		cota.setDescricaoEstrutruaEstoque(c.getString(index.descEstruturaNpCol));

		return cota;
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
			mDao = new CotaDAO(Conexao.getInstance(mContext).getConnectionSource());
		}
	}

	private static class CotaColumnIndices {
		final int idCol;
		final int empresaFkCol;
		final int filialCol;
		final int codigoEstruturaCol;
		final int dataCol;
		final int cotaCol;
		final int excluidoCol;
		final int idWebCol;

		final int valorAtingidoNpCol;
		final int descEstruturaNpCol;

		public CotaColumnIndices(Cursor c) {
			idCol = c.getColumnIndexOrThrow("id");
			empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
			filialCol = c.getColumnIndexOrThrow("filial");
			codigoEstruturaCol = c.getColumnIndexOrThrow("codigoEstrutura");
			dataCol = c.getColumnIndexOrThrow("data");
			cotaCol = c.getColumnIndexOrThrow("cota");
			excluidoCol = c.getColumnIndexOrThrow("excluido");
			idWebCol = c.getColumnIndexOrThrow("idWeb");

			valorAtingidoNpCol = c.getColumnIndexOrThrow("valorAtingido");
			// The name must match the alias spelling in the query exactly, since lookup is by
			// exact column name.
			descEstruturaNpCol = c.getColumnIndexOrThrow("descricaoEstrutruaEstoque");
		}
	}
}
