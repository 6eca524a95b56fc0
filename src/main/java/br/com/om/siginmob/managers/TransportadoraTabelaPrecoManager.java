/*
 * Reads rows of the local TransportadoraTabelaPreco table, each holding a value limit, minimum
 * freight, freight percentage and delivery information. Rows are limited to the company and branch
 * currently selected in the app and to one city and carrier. Both list methods bind their
 * arguments in placeholder order and run a raw query that skips rows flagged excluido. They
 * resolve column positions once, map each row through criarTransportadoraTabelaPreco, and close
 * the cursor. The second method also drops rows whose value limit is below a given amount.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;

import java.util.ArrayList;
import java.util.List;

public class TransportadoraTabelaPrecoManager implements IManager<TransportadoraTabelaPreco>{
	
	/**
	 * Used to reach the Conexao database on every query, so a context passed to setContext takes
	 * effect from the next call.
	 */
	private Context mContext;
	
	public TransportadoraTabelaPrecoManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Returns every matching row that is not marked excluido, or an empty list when none match;
	 * with no ORDER BY, callers cannot rely on the order of the rows.
	 */
	public List<TransportadoraTabelaPreco> listarTabelaPreco(int codigoCidade, int codigoTransportadora) throws Exception {
		// Arguments must be added in the same order as the ? placeholders below: company, branch,
		// city, carrier.
		List<String> whereArgs = new ArrayList<String>();
		whereArgs.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		whereArgs.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		whereArgs.add(String.valueOf(codigoCidade));
		whereArgs.add(String.valueOf(codigoTransportadora));
		Cursor transportadoraTabelaPrecoCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(""
				+ "SELECT "
				+ "\n   * "
				+ "\nFROM "
				+ "\n   TransportadoraTabelaPreco AS tp "
				+ "\nWHERE "
				+ "\n   tp.idEmpresa = ? "
				+ "\n   AND tp.filial = ? "
				+ "\n   AND tp.excluido = 0 "
				+ "\n   AND tp.codigoCidade = ? "
				+ "\n   AND tp.codigoTransportadora = ? ", whereArgs.toArray(new String[whereArgs.size()]));
		List<TransportadoraTabelaPreco> transportadoraTabelaPrecos = new ArrayList<TransportadoraTabelaPreco>();
		// Column positions are looked up once per cursor rather than per row;
		// getColumnIndexOrThrow throws if the table lacks one of the seven columns.
		TransportadoraTabelaPrecoColumnIndices columnIndices = new TransportadoraTabelaPrecoColumnIndices(transportadoraTabelaPrecoCursor);
		try {
			while (transportadoraTabelaPrecoCursor.moveToNext()) {
				transportadoraTabelaPrecos.add(criarTransportadoraTabelaPreco(transportadoraTabelaPrecoCursor, columnIndices));
			}
		} finally {
			// Runs in finally so the cursor is closed even when mapping a row throws.
			transportadoraTabelaPrecoCursor.close();
		}
		return transportadoraTabelaPrecos;
	}
	
	/**
	 * Same as listarTabelaPreco, but keeps only rows whose ateValor is at or above the given
	 * amount: for 150.0 and limits of 100, 200 and 500, the 200 and 500 rows come back.
	 */
	public List<TransportadoraTabelaPreco> listarTabelaPrecoAteValor(int codigoCidade, int codigoTransportadora, double ateValor) throws Exception {
		List<String> whereArgs = new ArrayList<String>();
		whereArgs.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		whereArgs.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		whereArgs.add(String.valueOf(codigoCidade));
		// Added before the carrier because its placeholder comes before codigoTransportadora in
		// the query below.
		whereArgs.add(String.valueOf(ateValor));
		whereArgs.add(String.valueOf(codigoTransportadora));
		Cursor transportadoraTabelaPrecoCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(""
				+ "SELECT "
				+ "\n   * "
				+ "\nFROM "
				+ "\n   TransportadoraTabelaPreco AS tp "
				+ "\nWHERE "
				+ "\n   tp.idEmpresa = ? "
				+ "\n   AND tp.filial = ? "
				+ "\n   AND tp.excluido = 0 "
				+ "\n   AND tp.codigoCidade = ? "
				+ "\n   AND tp.ateValor >= ? "
				+ "\n   AND tp.codigoTransportadora = ? ", whereArgs.toArray(new String[whereArgs.size()]));
		List<TransportadoraTabelaPreco> transportadoraTabelaPrecos = new ArrayList<TransportadoraTabelaPreco>();
		TransportadoraTabelaPrecoColumnIndices columnIndices = new TransportadoraTabelaPrecoColumnIndices(transportadoraTabelaPrecoCursor);
		try {
			while (transportadoraTabelaPrecoCursor.moveToNext()) {
				transportadoraTabelaPrecos.add(criarTransportadoraTabelaPreco(transportadoraTabelaPrecoCursor, columnIndices));
			}
		} finally {
			transportadoraTabelaPrecoCursor.close();
		}
		return transportadoraTabelaPrecos;
	}
	
	/**
	 * Copies seven columns of the current cursor row into a new entity; idEmpresa and excluido are
	 * used for filtering but are not copied.
	 */
	private TransportadoraTabelaPreco criarTransportadoraTabelaPreco(Cursor transportadoraTabelaPrecoCursor, TransportadoraTabelaPrecoColumnIndices columnIndices) {
		TransportadoraTabelaPreco transportadoraTabelaPreco = new TransportadoraTabelaPreco();
		transportadoraTabelaPreco.setFilial(transportadoraTabelaPrecoCursor.getInt(columnIndices.filialCol));
		transportadoraTabelaPreco.setCodigoTransportadora(transportadoraTabelaPrecoCursor.getInt(columnIndices.codigoTransportadoraCol));
		transportadoraTabelaPreco.setCodigoCidade(transportadoraTabelaPrecoCursor.getInt(columnIndices.codigoCidadeCol));
		transportadoraTabelaPreco.setAteValor(transportadoraTabelaPrecoCursor.getDouble(columnIndices.ateValorCol));
		transportadoraTabelaPreco.setFreteMinimo(transportadoraTabelaPrecoCursor.getDouble(columnIndices.freteMinimoCol));
		transportadoraTabelaPreco.setPercentualFrete(transportadoraTabelaPrecoCursor.getDouble(columnIndices.percentualFreteCol));
		transportadoraTabelaPreco.setInformacoesEntrega(transportadoraTabelaPrecoCursor.getString(columnIndices.informacoesEntregaCol));
		return transportadoraTabelaPreco;
	}
	
	@Override
	public Context getContext() {
		return mContext;
	}
	
	@Override
	public void setContext(Context context) {
		mContext = context;
	}
	
	@Override
	public List<TransportadoraTabelaPreco> listarTudo() throws Exception {
		return null;
	}

	private static class TransportadoraTabelaPrecoColumnIndices {
		final int filialCol;
		final int codigoTransportadoraCol;
		final int codigoCidadeCol;
		final int ateValorCol;
		final int freteMinimoCol;
		final int percentualFreteCol;
		final int informacoesEntregaCol;
		
		public TransportadoraTabelaPrecoColumnIndices(Cursor cursor) {
			filialCol = cursor.getColumnIndexOrThrow("filial");
			codigoTransportadoraCol = cursor.getColumnIndexOrThrow("codigoTransportadora");
			codigoCidadeCol = cursor.getColumnIndexOrThrow("codigoCidade");
			ateValorCol = cursor.getColumnIndexOrThrow("ateValor");
			freteMinimoCol = cursor.getColumnIndexOrThrow("freteMinimo");
			percentualFreteCol = cursor.getColumnIndexOrThrow("percentualFrete");
			informacoesEntregaCol = cursor.getColumnIndexOrThrow("informacoesEntrega");
		}
		
	}
}
