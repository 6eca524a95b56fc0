/*
 * Reads and writes orders in the local SQLite database, scoped to the company, branch and sales
 * structure that SiginMob.app() reports for the current session. The listing methods build a
 * SELECT that joins Pedidos to Pessoas and TiposDF and append optional filters for person,
 * emission interval and the naoSincronizar flag. Each row is then mapped through
 * PedidoColumnIndices and criarPedido, while the total methods apply the same filters inside SUM.
 * Saves and deletes go through a PedidoDAO rebuilt from mContext, and the copy methods run raw
 * INSERT ... SELECT statements that reserve an id with getProximoId before duplicating the order
 * and its items. mContext must be set, through the constructor or setContext, before any database
 * call.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PedidoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.util.GPSTracker;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;

public class PedidoManager implements IManager<Pedido>{
	
	/**
	 * Every query and DAO creation reaches the database through Conexao.getInstance(mContext), so
	 * this must be set before those calls.
	 */
	private Context mContext;
	/**
	 * Used only by recarregarItens, adicionarOuAtualizar and both excluir overloads, each of which
	 * refreshes it through initDaoIfNull first.
	 */
	private PedidoDAO mDao;

	/**
	 * Leaves mContext null; setContext has to be called before any query or DAO method.
	 */
	public PedidoManager(){
		
	}
	
	public PedidoManager(Context ctx){
		mContext = ctx;
	}

	@Override
	public List<Pedido> listarTudo()throws SQLException {
		return listarPorPessoa(0,null);// Codigo zerado! Pegará todos os pedidos.
	}

	public List<Pedido> listarTudo(Interval intervaloDeEmissao)throws SQLException {
		return listarPorPessoa(0, intervaloDeEmissao);// Codigo zerado! Pegará todos os pedidos para um intervalo de datas.
	}

	
	/**
	 * Passes false for naoSincronizar, which adds no filter on that flag, so orders with either
	 * flag value are returned.
	 */
	public List<Pedido> listarPorPessoa(int codigoPessoa, Interval intervaloDeEmissao)throws SQLException {
		return listarPorPessoa(codigoPessoa, intervaloDeEmissao, false);
	}
	
	/**
	 * Every query keeps the company id, branch and sales structure code of the current session and
	 * drops rows marked excluido in Pedidos, Pessoas or TiposDF. Because both joins are INNER, an
	 * order without a matching person or document type row is not returned.
	 */
	public List<Pedido> listarPorPessoa(int codigoPessoa, Interval intervaloDeEmissao, boolean naoSincronizar) throws SQLException {		
		// Used only in the ORDER BY appended at the end.
		final String colunaNumero = "numero";
		

		// The order of values here must follow the order of the ? placeholders: idEmpresa, filial
		// and codigoEstrutura first, then the optional codigoPessoa, interval start and end, and
		// naoSincronizar value, added in the same order as their clauses.
		List<String> args = new ArrayList<String>();		
		
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		args.add(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
		
		String colunasQueNaoSeranPopuladas = "";
		
		String sql = 
			"SELECT PD.*, \n" + 
			"       PS.nome AS nomePessoa, \n" +
			"       PS.fantasia AS fantasiaPessoa, \n" +
			"       PS.cpfCnpj AS cpfCnpjPessoa, \n" + 
			"       TDF.descricao AS descricaoTipoDf \n" + colunasQueNaoSeranPopuladas +
			"FROM Pedidos AS PD \n" +
			"INNER JOIN Pessoas AS PS \n" +
			"     ON PD.idEmpresa = PS.idEmpresa AND \n" +
			"        PD.codigoPessoa = PS.codigoPessoa \n" +
			"INNER JOIN TiposDF AS TDF \n" +
			"     ON PD.idEmpresa = TDF.idEmpresa AND \n" +
			"        PD.filial = TDF.filial AND \n" +
			"        PD.tipoDF = TDF.tipoDF \n" +
			"WHERE PD.idEmpresa = ? AND \n" +
			"      PD.filial = ? AND \n" +
			"      PD.codigoEstrutura = ? AND \n" +
			"      PD.excluido = 0 AND \n" +
			"      TDF.excluido = 0 AND PS.excluido = 0 \n";			

		// A code of zero or less means no person filter. The base query is replaced by a copy with
		// the extra clause, and this has to happen before the interval and flag clauses are
		// appended to sql, or they would be lost.
		if(codigoPessoa > 0){
			sql = 
				"SELECT PD.*, \n" + 
				"       PS.nome AS nomePessoa, \n" +
				"       PS.fantasia AS fantasiaPessoa, \n" +
				"       PS.cpfCnpj AS cpfCnpjPessoa, \n" + 
				"       TDF.descricao AS descricaoTipoDf \n" + colunasQueNaoSeranPopuladas +
				"FROM Pedidos AS PD \n" +
				"INNER JOIN Pessoas AS PS \n" +
				"     ON PD.idEmpresa = PS.idEmpresa AND \n" +
				"        PD.codigoPessoa = PS.codigoPessoa \n" +
				"INNER JOIN TiposDF AS TDF \n" +
				"     ON PD.idEmpresa = TDF.idEmpresa AND \n" +
				"        PD.filial = TDF.filial AND \n" +
				"        PD.tipoDF = TDF.tipoDF \n" +
				"WHERE PD.idEmpresa = ? AND \n" +
				"      PD.filial = ? AND \n" +
				"      PD.codigoEstrutura = ? AND \n" +
				"      PD.excluido = 0 AND \n" +
				"      TDF.excluido = 0 AND PS.excluido = 0 \n" +	
					String.format("AND PD.%s = ? \n", "codigoPessoa");
			args.add(String.valueOf(codigoPessoa));
		}
		// dataEmissao is compared as epoch milliseconds, matching how criarPedido reads it with
		// getLong. Both bounds use >= and <=, so a row stamped exactly at getEndMillis is
		// included.
		if(intervaloDeEmissao != null){
			sql = sql + String.format("AND (PD.%s >= ? AND PD.%s <= ?) \n", "dataEmissao", "dataEmissao");
			args.add(String.valueOf(intervaloDeEmissao.getStartMillis()));
			args.add(String.valueOf(intervaloDeEmissao.getEndMillis()));
		}
		// When true, only rows with naoSincronizar = 1 are kept. When false, the clause is omitted
		// entirely.
		if(naoSincronizar){
			sql = sql + String.format(" AND PD.%s = ? \n ", "naoSincronizar");
			args.add(String.valueOf(1));
		}


		// Appended after every WHERE clause so the newest numero comes first in the list.
		sql = sql + String.format(" ORDER BY PD.%s DESC \n ", colunaNumero);
		
		Cursor cursor = 
			Conexao.getInstance(mContext)
				.getReadableDatabase()
					.rawQuery(sql, args.toArray(new String[args.size()]));
		
		// Column positions are looked up once for the whole cursor instead of once per row.
		PedidoColumnIndices cols = new PedidoColumnIndices(cursor);
		List<Pedido> resultado = new ArrayList<Pedido>();
		// The finally block closes the cursor even if mapping a row throws.
		try{
			while(cursor.moveToNext()){
				resultado.add(criarPedido(cursor, cols));
			}
		}finally{
			cursor.close();
		}
		
		return resultado;
	}
	
	public HashMap<String,Double> listarTotalTudo()throws SQLException {
		return listarTotalPorPessoa(0, null);// Codigo zerado! Pegará todos os pedidos.
	}

	public HashMap<String,Double> listarTotalTudo(Interval intervaloDeEmissao)throws SQLException {
		return listarTotalPorPessoa(0, intervaloDeEmissao);// Codigo zerado! Pegará todos os pedidos para um intervalo de datas.
	}

	
	public HashMap<String,Double> listarTotalPorPessoa(int codigoPessoa, Interval intervaloDeEmissao)throws SQLException {
		return listarTotalPorPessoa(codigoPessoa,intervaloDeEmissao,false);
	}
	
	
	/**
	 * Uses the same WHERE clause and placeholder order as listarPorPessoa but returns only two
	 * sums. They are keyed by the SQL aliases totalValorTotal and totalValorProdutos.
	 */
	public HashMap<String,Double> listarTotalPorPessoa(int codigoPessoa, Interval intervaloDeEmissao, boolean naoSincronizar) throws SQLException {		
		List<String> args = new ArrayList<String>();
		
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		args.add(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
		
		String sql = 
				"SELECT SUM(PD.valorTotal) AS totalValorTotal, \n" +
				"       SUM(PD.valorProdutos) AS totalValorProdutos \n" +
				"FROM Pedidos AS PD \n" +
				"INNER JOIN Pessoas AS PS \n" +
				"     ON PD.idEmpresa = PS.idEmpresa AND \n" +
				"        PD.codigoPessoa = PS.codigoPessoa \n" +
				"INNER JOIN TiposDF AS TDF \n" +
				"     ON PD.idEmpresa = TDF.idEmpresa AND \n" +
				"        PD.filial = TDF.filial AND \n" +
				"        PD.tipoDF = TDF.tipoDF \n" +
				"WHERE PD.idEmpresa = ? AND \n" +
				"      PD.filial = ? AND \n" +
				"      PD.codigoEstrutura = ? AND \n" +
				"      PD.excluido = 0 AND \n" +
				"      TDF.excluido = 0 AND PS.excluido = 0 \n";			

		// As in listarPorPessoa, the query is rebuilt with the person clause before the interval
		// and flag clauses are appended.
		if(codigoPessoa > 0){


			sql = 
					"SELECT SUM(PD.valorTotal) AS totalValorTotal, \n" +
							"       SUM(PD.valorProdutos) AS totalValorProdutos \n" +
							"FROM Pedidos AS PD \n" +
							"INNER JOIN Pessoas AS PS \n" +
							"     ON PD.idEmpresa = PS.idEmpresa AND \n" +
							"        PD.codigoPessoa = PS.codigoPessoa \n" +
							"INNER JOIN TiposDF AS TDF \n" +
							"     ON PD.idEmpresa = TDF.idEmpresa AND \n" +
							"        PD.filial = TDF.filial AND \n" +
							"        PD.tipoDF = TDF.tipoDF \n" +
							"WHERE PD.idEmpresa = ? AND \n" +
							"      PD.filial = ? AND \n" +
							"      PD.codigoEstrutura = ? AND \n" +
							"      PD.excluido = 0 AND \n" +
							"      TDF.excluido = 0 AND PS.excluido = 0 \n" +
							String.format("AND PD.%s = ? \n", "codigoPessoa");
			args.add(String.valueOf(codigoPessoa));
		}
		if(intervaloDeEmissao != null){
			sql = sql + String.format("AND (PD.%s >= ? AND PD.%s <= ?) \n", "dataEmissao", "dataEmissao");
			args.add(String.valueOf(intervaloDeEmissao.getStartMillis()));
			args.add(String.valueOf(intervaloDeEmissao.getEndMillis()));
		}
		if(naoSincronizar){
			sql = sql + String.format(" AND PD.%s = ? \n ", "naoSincronizar");
			args.add(String.valueOf(1));
		}



		
		Cursor cursor = 
			Conexao.getInstance(mContext)
				.getReadableDatabase()
					.rawQuery(sql, args.toArray(new String[args.size()]));
		
		// These zeros remain in the result when the cursor has no row.
		double totalValorTotal = 0;
		double totalValorProdutos= 0;
		
		// An aggregate without GROUP BY yields one row even when nothing matches; SQLite's SUM is
		// then NULL for both columns.
		if(cursor.moveToFirst()){
			int idxTotalValorTotal = cursor.getColumnIndex("totalValorTotal");
			int idxTotalValorProdutos = cursor.getColumnIndex("totalValorProdutos");
			// getColumnIndex returns -1 for a missing alias, and that case falls back to 0 instead
			// of reading an invalid index.
			totalValorTotal = idxTotalValorTotal >= 0 ? cursor.getDouble(idxTotalValorTotal):0;
			totalValorProdutos = idxTotalValorProdutos >= 0 ? cursor.getDouble(idxTotalValorProdutos):0;
		}
		
		cursor.close();
		
		HashMap<String,Double> resultado = new HashMap<String,Double>();
		resultado.put("totalValorTotal", totalValorTotal);
		resultado.put("totalValorProdutos", totalValorProdutos);
		
		return resultado;
	}
	
	
	
	/**
	 * Returns the numero, not the id, of the order with the highest numero for the current company
	 * and branch. It does not filter by sales structure or the excluido flags, but the INNER JOINs
	 * still require matching person and document type rows. It returns 0 when nothing matches.
	 */
	public Integer retornaUltimoIdPedido()throws SQLException {
		final String colunaNumero = "numero";
		

		// Only two values, matching the two placeholders in this query.
		List<String> args = new ArrayList<String>();		
		
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		
		String colunasQueNaoSeranPopuladas = "";

		// LIMIT 0,1 skips zero rows and takes one, so only the row with the largest numero is
		// read.
		String sql = 
				"SELECT PD.*, \n" + 
				"       PS.nome AS nomePessoa, \n" +
				"       PS.fantasia AS fantasiaPessoa, \n" +
				"       PS.cpfCnpj AS cpfCnpjPessoa, \n" + 
				"       TDF.descricao AS descricaoTipoDf \n" + colunasQueNaoSeranPopuladas +
				"FROM Pedidos AS PD \n" +
				"INNER JOIN Pessoas AS PS \n" +
				"     ON PD.idEmpresa = PS.idEmpresa AND \n" +
				"        PD.codigoPessoa = PS.codigoPessoa \n" +
				"INNER JOIN TiposDF AS TDF \n" +
				"     ON PD.idEmpresa = TDF.idEmpresa AND \n" +
				"        PD.filial = TDF.filial AND \n" +
				"        PD.tipoDF = TDF.tipoDF \n" +
				"WHERE PD.idEmpresa = ? AND \n" +
				"      PD.filial = ? \n" +
				(String.format(" ORDER BY PD.%s DESC \n ", colunaNumero)) +
				String.format(" LIMIT 0,1 \n ");



		Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase()
					.rawQuery(sql, args.toArray(new String[args.size()]));
		
		// The full row is mapped through criarPedido even though only numero is used afterwards.
		PedidoColumnIndices cols = new PedidoColumnIndices(cursor);
		List<Pedido> resultado = new ArrayList<Pedido>();
		try{
			while(cursor.moveToNext()){
				resultado.add(criarPedido(cursor, cols));
			}
		}finally{
			cursor.close();
		}
		
		return resultado.size() > 0 ? resultado.get(0).getNumero(): 0;
	}
	

	/**
	 * Maps the cursor's current row into a new Pedido. Required columns are read directly through
	 * the indices in cols. The optional columns sincronizado, naoSincronizar, naLojaDoCliente and
	 * the two date-time columns are checked for index -1 first.
	 */
	private Pedido criarPedido(Cursor cursor, PedidoColumnIndices cols) {
		Pedido pedido = new Pedido();
		
		pedido.setId(cursor.getInt(cols.idCol));
		pedido.setFilial(cursor.getInt(cols.filialCol));
		pedido.setTipoDf(cursor.getString(cols.tipoDfCol));
		pedido.setNumero(cursor.getInt(cols.numeroCol));
		pedido.setCodigoPessoa(cursor.getInt(cols.codigoPessoaCol));
		// dataEmissao is stored as epoch milliseconds and becomes a DateTime in the default time
		// zone, unlike the two date-time fields further down.
		pedido.setDataEmissao(new DateTime(cursor.getLong(cols.dataEmissaoCol)));
		pedido.setCodigoEstrutura(cursor.getString(cols.codigoEstruturaCol));
		pedido.setCodigoLocalPgto(cursor.getInt(cols.codigoLocalPgtoCol));
		pedido.setNumeroDaLista(cursor.getInt(cols.numeroDaListaCol));
		pedido.setCondicao(cursor.getInt(cols.condicaoCol));
		pedido.setObservacao(cursor.getString(cols.observacaoCol));
		pedido.setValorTotal(cursor.getDouble(cols.valorTotalCol));
		pedido.setValorProdutos(cursor.getDouble(cols.valorProdutosCol));
		pedido.setValorIcmsSt(cursor.getDouble(cols.valorIcmsStCol));
		pedido.setValorIpi(cursor.getDouble(cols.valorIpiCol));
		pedido.setValorFrete(cursor.getDouble(cols.valorFreteCol));
		pedido.setValorDesconto(cursor.getDouble(cols.valorDescontoCol));
		// Any nonzero value counts as deleted; for example, 0 maps to false and both 1 and 2 map
		// to true.
		pedido.setExcluido(cursor.getShort(cols.excluidoCol)== 0? false : true);
		pedido.setIdWeb(cursor.getInt(cols.idWebCol));
		pedido.setFretePorConta(cursor.getInt(cols.fretePorContaCol));
		pedido.setCodigoTransportadora(cursor.getInt(cols.codigoTransportadoraCol));
		pedido.setAltura(cursor.getDouble(cols.alturaCol));
		pedido.setLatitude(cursor.getDouble(cols.latitudeCol));
		pedido.setLongitude(cursor.getDouble(cols.longitudeCol));
		pedido.setPrecisao(cursor.getDouble(cols.precisaoCol));
		pedido.setProvedor(cursor.getString(cols.provedorCol));
		pedido.setNomePessoa(cursor.getString(cols.nomePessoaNpCol));
		pedido.setFantasiaPessoa(cursor.getString(cols.fantasiaPessoaNpCol));
		pedido.setCpfCnpjPessoa(cursor.getString(cols.cpfCnpjPessoaNpCol));
		pedido.setDescricaoTipoDf(cursor.getString(cols.descricaoTipoDfNpCol));
		pedido.setNumeroOrdemDeCompra(cursor.getString(cols.numeroOrdemDeCompraCol));
		pedido.setPesoTotal(cursor.getDouble(cols.pesoTotalCol));
		pedido.setPrecoMinimoTotal(cursor.getDouble(cols.precoMinimoTotalCol));

		// Only the company id is filled in; the rest of this Empresa keeps whatever defaults its
		// constructor sets.
		Empresa empresa = new Empresa();
		empresa.setId(cursor.getInt(cols.empresaFkCol));
		pedido.setEmpresa(empresa);
		
		// The checks run left to right and stop early. An index of -1 gives false before isNull is
		// called, and a NULL value gives false before getShort. For example, NULL maps to false
		// and 3 maps to true.
		pedido.setSincronizado(
			cols.sincronizadoCol != -1 && 
				!cursor.isNull(cols.sincronizadoCol) && 
					cursor.getShort(cols.sincronizadoCol) != 0);

		pedido.setNaoSincronizar(
			cols.naoSincronizarCol != -1 &&
				!cursor.isNull(cols.naoSincronizarCol) &&
					cursor.getShort(cols.naoSincronizarCol) != 0);
		
		pedido.setNaLojaDoCliente(
			cols.naLojaCol!= -1 &&
				!cursor.isNull(cols.naLojaCol) &&
					cursor.getShort(cols.naLojaCol) != 0);

		pedido.setRevisarPedido(
			cols.revisarPedidoCol!= -1 &&
					!cursor.isNull(cols.revisarPedidoCol) &&
					cursor.getShort(cols.revisarPedidoCol) != 0);

		// Uses the fixed America/Recife time zone rather than the device default. When the column
		// is absent from the cursor, the field is set to null.
		pedido.setDataHoraUltimaAlteracao(
			cols.dataHoraUltimaAlteracaoCol != -1 
			?
			new DateTime(
				cursor.getLong(cols.dataHoraUltimaAlteracaoCol), DateTimeZone.forID("America/Recife"))
			:
			null);
		
		pedido.setDataHoraInclusao(
			cols.dataHoraInclusaoCol != -1 
			?
				new DateTime(
					cursor.getLong(cols.dataHoraInclusaoCol), DateTimeZone.forID("America/Recife"))

			:
			null);
		
		
		return pedido;
	}
	
	/**
	 * Ids of zero or less are skipped. Otherwise the stored order with the same id is fetched
	 * through the DAO and its item list replaces the one on the given object.
	 */
	public void recarregarItens(Pedido pedido)throws SQLException{
		if(pedido.getId() > 0){
			initDaoIfNull();
			pedido.setItens(mDao.queryForSameId(pedido).getItens());
		}
	}

	/**
	 * This and both excluir overloads call initDaoIfNull first so that mDao is built from the
	 * current context before use.
	 */
	public void adicionarOuAtualizar(Pedido pedido)throws SQLException {
		initDaoIfNull();
		mDao.createOrUpdate(pedido);
	}
	
	public void excluir(Pedido pedido)throws SQLException{		
		initDaoIfNull();
		mDao.delete(pedido);
	}
	
	public void excluir(Collection<Pedido> pedidos)throws SQLException{
		initDaoIfNull();
		mDao.delete(pedidos);
	}
	
	/**
	 * Despite the name, this builds a new PedidoDAO on every call and replaces any existing one,
	 * so a context changed through setContext takes effect on the next DAO operation.
	 */
	private void initDaoIfNull() throws SQLException {
		mDao = new PedidoDAO(Conexao.getInstance(mContext).getConnectionSource());
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public void setContext(Context ctx) {
		// Affects only calls made afterwards, including the next DAO rebuild.
		mContext = ctx;
	}
	
	/**
	 * Returns MAX(id) + 1 over the whole Pedidos table, across all companies, or 1 when the table
	 * is empty; for example, ids 3 and 7 give 8. The result is 0 only if the cursor returns no
	 * row.
	 */
	public int getProximoId(){
		Cursor c = 
			Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
				"SELECT CASE WHEN MAX(id) IS NOT NULL THEN MAX(id) + 1 ELSE 1 END AS proximo FROM Pedidos"
				, 
				null);
		
		int proximo = 0;
		if(c.moveToNext()){
			proximo = c.getInt(c.getColumnIndex("proximo"));
		}
		c.close();
		return proximo;
	}
	
	/**
	 * Duplicates order idDocumento into a new row and gives it a new document type. The row's id
	 * is reserved up front with getProximoId, and numero becomes MAX(numero) + 1 over the whole
	 * table (41 becomes 42), or 1 if the table is empty. dataEmissao is set to the current time in
	 * milliseconds and sincronizado to 0, while every other listed column is copied. If no order
	 * has that id, the SELECT yields no rows and nothing is inserted.
	 */
	public void copiarDocumento(int idDocumento,String novoTipoDf) {

		// Read before either insert so that the order row and its copied items share the same id.
		int proximoId = this.getProximoId();
		
		String sql = 
				"INSERT INTO Pedidos ("+
				"codigoEstrutura,"+
				"codigoLocalPgto,"+
				"codigoPessoa,"+
				"condicao"+
				",dataEmissao,"+
				"filial,"+
				"naoSincronizar,"+
				"numero,"+
				"numeroDaLista,"+
				"observacao,"+
				"sincronizado"+
				",tipoDF,"+
				"valorDesconto,"+
				"valorFrete,"+
				"valorIcmsST,"+
				"valorIPI,"+
				"valorProdutos,"+
				"valorTotal,"+
				"idEmpresa,"+
				"excluido,"+
				"idWeb,"+
				"id,"+
				"fretePorConta,"+
				"latitude,"+
				"longitude,"+
				"altura,"+
				"precisao,"+
				"provedor,"+
				"codigoTransportadora,"+
				"naLojaDoCliente,"+
				"pesoTotal,"+
				"precoMinimoTotal) "+
				"SELECT "+
				"   codigoEstrutura "+
				"   ,codigoLocalPgto "+
				"   ,codigoPessoa "+
				"   ,condicao "+
				"   ,'"+DateTime.now().getMillis()+"' AS dataEmissao "+
				"   ,filial "+
				"   ,naoSincronizar "+
				"   ,(SELECT CASE WHEN MAX(numero) IS NOT NULL THEN MAX(numero) + 1 ELSE 1 END FROM Pedidos) AS numero "+
				"   ,numeroDaLista "+
				"   ,observacao "+
				"   ,'0' AS sincronizado "+
				"   ,? AS tipoDF "+
				"   ,valorDesconto "+
				"   ,valorFrete "+
				"   ,valorIcmsST "+
				"   ,valorIPI "+
				"   ,valorProdutos "+
				"   ,valorTotal "+
				"   ,idEmpresa "+
				"   ,excluido "+
				"   ,idWeb "+
				"   ,"+String.valueOf(proximoId)+" AS id "+
				"   ,fretePorConta "+
				"   ,latitude "+
				"   ,longitude "+
				"   ,altura "+
				"   ,precisao "+
				"   ,provedor "+
				"   ,codigoTransportadora "+
				"   ,naLojaDoCliente "+
				"   ,pesoTotal "+
				"    ,precoMinimoTotal "+
				"FROM "+
				"   Pedidos "+
				"WHERE "+
				"   id = \n"+
				String.valueOf(idDocumento); 
		// The single bound value fills the ? that supplies tipoDF; the id values are concatenated
		// into the SQL text instead.
		Conexao.getInstance(mContext).getWritableDatabase().execSQL(sql, new Object[]{novoTipoDf});
		
		// Copies every item of the source order, including items whose excluido is set, and points
		// each copy at proximoId through idPedido.
		String sqlItens = "INSERT INTO PedidosItens ("+
				"codigoProduto "+
				",observacao "+
				",idPedido "+
				",percentualDesconto "+ 
				"   ,qtde "+
				",valorDesconto "+
				",valorIcmsST "+
				",valorIpi "+
				",valorTotal "+
				",valorTotalComDesconto "+
				",valorUn "+ 
				"   ,valorUnComDesconto "+
				",idEmpresa "+
				",excluido, idWeb, pesoBruto, precoMinimo, tipoItem, detalheTipoItem"+") "+
				"SELECT "+
				"    codigoProduto "+
				"   ,observacao "+ 
				"   ,"+String.valueOf(proximoId)+" AS idPedido "+
				"    ,percentualDesconto "+ 
				"   ,qtde "+ 
				"   ,valorDesconto "+ 
				"   ,valorIcmsST "+ 
				"   ,valorIpi "+ 
				"    ,valorTotal "+ 
				"    ,valorTotalComDesconto "+ 
				"   ,valorUn "+
				"    ,valorUnComDesconto "+ 
				"   ,idEmpresa "+
				"    ,excluido "+ 
				"   ,idWeb "+
				"   ,pesoBruto "+
				"    ,precoMinimo "+
				"    ,tipoItem "+
				"    ,detalheTipoItem "+
				"FROM PedidosItens WHERE idPedido = "+idDocumento;
		
		// Runs after the order insert, so the items refer to an id that now exists in Pedidos.
		Conexao.getInstance(mContext).getWritableDatabase().execSQL(sqlItens);
	}

	/**
	 * Copia o pedido para um novo tipo DF, registrando na observação o pedido de origem e a data da cópia
	 * e, quando possível, gravando a localização atual do aparelho.
	 *
	 * @param pedido Pedido
	 * @param novoTipoDf Tipo DF
	 */
	public void copiarDocumentoV2(Pedido pedido,String novoTipoDf) {

		// Reserved before the insert because the later observation update and item copy both
		// target this id.
		int proximoId = this.getProximoId();

		String sql =
				"INSERT INTO Pedidos ("+
						"codigoEstrutura,"+
						"codigoLocalPgto,"+
						"codigoPessoa,"+
						"condicao"+
						",dataEmissao,"+
						"filial,"+
						"naoSincronizar,"+
						"numero,"+
						"numeroDaLista,"+
						"observacao,"+
						"sincronizado"+
						",tipoDF,"+
						"valorDesconto,"+
						"valorFrete,"+
						"valorIcmsST,"+
						"valorIPI,"+
						"valorProdutos,"+
						"valorTotal,"+
						"idEmpresa,"+
						"excluido,"+
						"idWeb,"+
						"id,"+
						"fretePorConta,"+
						"latitude,"+
						"longitude,"+
						"altura,"+
						"precisao,"+
						"provedor,"+
						"codigoTransportadora,"+
						"naLojaDoCliente,"+
						"pesoTotal,"+
						"precoMinimoTotal) "+
						"SELECT "+
						"   codigoEstrutura "+
						"   ,codigoLocalPgto "+
						"   ,codigoPessoa "+
						"   ,condicao "+
						"   ,'"+DateTime.now().getMillis()+"' AS dataEmissao "+
						"   ,filial "+
						"   ,naoSincronizar "+
						"   ,(SELECT CASE WHEN MAX(numero) IS NOT NULL THEN MAX(numero) + 1 ELSE 1 END FROM Pedidos) AS numero "+
						"   ,numeroDaLista "+
						"   ,observacao "+
						"   ,'0' AS sincronizado "+
						"   ,? AS tipoDF "+
						"   ,valorDesconto "+
						"   ,valorFrete "+
						"   ,valorIcmsST "+
						"   ,valorIPI "+
						"   ,valorProdutos "+
						"   ,valorTotal "+
						"   ,idEmpresa "+
						"   ,excluido "+
						"   ,idWeb "+
						"   ,"+String.valueOf(proximoId)+" AS id "+
						"   ,fretePorConta "+
						"   ,latitude "+
						"   ,longitude "+
						"   ,altura "+
						"   ,precisao "+
						"   ,provedor "+
						"   ,codigoTransportadora "+
						"   ,naLojaDoCliente "+
						"   ,pesoTotal "+
						"    ,precoMinimoTotal "+
						"FROM "+
						"   Pedidos "+
						"WHERE "+
						"   id = \n"+
						String.valueOf(pedido.getId());
		// Same row copy as copiarDocumento, using the id of the given Pedido as the source.
		Conexao.getInstance(mContext).getWritableDatabase().execSQL(sql, new Object[]{novoTipoDf});

		// data e hora atuais, usadas somente na observação; a data do pedido não é alterada
		Date data = DateTime.now().toDate();
		// Formats the date as day/month/year with a 24-hour time in the America/Recife zone,
		// independent of the device's default zone.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone("America/Recife"));
		String dataFormatada = sdf.format(data);

		// Prefixes the source order's number and the copy time, then appends the source
		// observation after a space when it is not null.
		String observacao = "Pedido duplicado do pedido numero "
				+ pedido.getNumero()
				+ " no dia "
				+ dataFormatada
				+ (pedido.getObservacao() != null ? " " + pedido.getObservacao() : "");
		// atualizar o pedido para adicionar as coordenadas do aparelho
		GPSTracker gps = null;
		// Any exception while creating the tracker is swallowed and leaves gps null, in which case
		// only the observation is updated below.
		try {
			gps = new GPSTracker(mContext);
		}catch (Exception ignore){

		}
		// With a tracker, its latitude and longitude overwrite the coordinates copied from the
		// source order; without one, the copied coordinates stay.
		String sql2 = (gps==null)
				?
				"UPDATE Pedidos SET observacao = ? WHERE id = "+proximoId
				:
				"UPDATE Pedidos SET " +
						"observacao = ?, "
						+ "latitude = " + gps.getLatitude() + ", "
						+ "longitude = " + gps.getLongitude() + " "
						+ "WHERE id = "+proximoId;

		// Must run after the insert above, since it updates the row that the insert created under
		// proximoId.
		Conexao.getInstance(mContext).getWritableDatabase().execSQL(sql2, new Object[]{observacao});

		// Same item copy as copiarDocumento, reading the items of pedido.getId() and writing them
		// under proximoId.
		String sqlItens = "INSERT INTO PedidosItens ("+
				"codigoProduto "+
				",observacao "+
				",idPedido "+
				",percentualDesconto "+
				"   ,qtde "+
				",valorDesconto "+
				",valorIcmsST "+
				",valorIpi "+
				",valorTotal "+
				",valorTotalComDesconto "+
				",valorUn "+
				"   ,valorUnComDesconto "+
				",idEmpresa "+
				",excluido, idWeb, pesoBruto, precoMinimo, tipoItem, detalheTipoItem"+") "+
				"SELECT "+
				"    codigoProduto "+
				"   ,observacao "+
				"   ,"+String.valueOf(proximoId)+" AS idPedido "+
				"    ,percentualDesconto "+
				"   ,qtde "+
				"   ,valorDesconto "+
				"   ,valorIcmsST "+
				"   ,valorIpi "+
				"    ,valorTotal "+
				"    ,valorTotalComDesconto "+
				"   ,valorUn "+
				"    ,valorUnComDesconto "+
				"   ,idEmpresa "+
				"    ,excluido "+
				"   ,idWeb "+
				"   ,pesoBruto "+
				"    ,precoMinimo "+
				"    ,tipoItem "+
				"    ,detalheTipoItem "+
				"FROM PedidosItens WHERE idPedido = "+pedido.getId();

		Conexao.getInstance(mContext).getWritableDatabase().execSQL(sqlItens);
	}
	/**
	 * Counts every Pedidos row for the current company, branch and sales structure, including rows
	 * marked excluido, with no join to Pessoas or TiposDF. SQLite treats the lowercase table name
	 * as the same table.
	 */
	public int contadorPedidos(){

		List<String> params = new ArrayList<>();
		params.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
		params.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
		params.add(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());

		Cursor c =
				Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
						"SELECT COUNT() AS contador FROM pedidos WHERE idEmpresa = ? AND filial = ? AND codigoEstrutura = ?"
						,

						params.toArray(new String[params.size()]));

		int contador = 0;
		// COUNT returns exactly one row, so this loop assigns once; the initial 0 would remain
		// only if the cursor were empty.
		while(c.moveToNext()){
			contador = c.getInt(c.getColumnIndex("contador"));
		}
		c.close();
		return contador;

	}
	/**
	 * Holds the cursor positions of every column that criarPedido reads, so names are resolved
	 * once per query. Each cursor built from the PD.* queries in this class needs its own
	 * instance.
	 */
	private static class PedidoColumnIndices{
		final int idCol;
		final int empresaFkCol;
		final int filialCol;
		final int tipoDfCol;
		final int numeroCol;
		final int codigoPessoaCol;
		final int dataEmissaoCol;
		final int codigoEstruturaCol;
		final int codigoLocalPgtoCol;
		final int numeroDaListaCol;
		final int condicaoCol;
		final int observacaoCol;
		final int valorTotalCol;
		final int valorProdutosCol;
		final int valorIcmsStCol;
		final int valorIpiCol;
		final int valorFreteCol;
		final int valorDescontoCol;
		final int excluidoCol;
		final int idWebCol;
		final int fretePorContaCol;
		final int codigoTransportadoraCol;
		final int alturaCol;
		final int latitudeCol;
		final int longitudeCol;
		final int precisaoCol;
		final int provedorCol;
		final int nomePessoaNpCol;
		final int fantasiaPessoaNpCol;
		final int cpfCnpjPessoaNpCol;
		final int descricaoTipoDfNpCol;
		final int numeroOrdemDeCompraCol;
		final int pesoTotalCol;
		final int precoMinimoTotalCol;
		final int revisarPedidoCol;


		
		
		final int sincronizadoCol;
		final int naoSincronizarCol;
		final int  naLojaCol;
		final int dataHoraUltimaAlteracaoCol;
		final int dataHoraInclusaoCol;
		
		public PedidoColumnIndices(Cursor cursor) {
			// getColumnIndexOrThrow makes every column in this group mandatory: a cursor without
			// one of them fails here with an IllegalArgumentException before any row is mapped.
			idCol = cursor.getColumnIndexOrThrow("id");
			empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
			filialCol = cursor.getColumnIndexOrThrow("filial");
			tipoDfCol = cursor.getColumnIndexOrThrow("tipoDF");
			numeroCol = cursor.getColumnIndexOrThrow("numero");
			codigoPessoaCol = cursor.getColumnIndexOrThrow("codigoPessoa");
			dataEmissaoCol = cursor.getColumnIndexOrThrow("dataEmissao");
			codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigoEstrutura");
			codigoLocalPgtoCol = cursor.getColumnIndexOrThrow("codigoLocalPgto");
			
			numeroDaListaCol = cursor.getColumnIndexOrThrow("numeroDaLista");
			condicaoCol = cursor.getColumnIndexOrThrow("condicao");
			observacaoCol = cursor.getColumnIndexOrThrow("observacao");
			valorTotalCol = cursor.getColumnIndexOrThrow("valorTotal");
			valorProdutosCol = cursor.getColumnIndexOrThrow("valorProdutos");
			valorIcmsStCol = cursor.getColumnIndexOrThrow("valorIcmsST");
			valorIpiCol = cursor.getColumnIndexOrThrow("valorIPI");
			valorFreteCol = cursor.getColumnIndexOrThrow("valorFrete");
			valorDescontoCol = cursor.getColumnIndexOrThrow("valorDesconto");
			excluidoCol = cursor.getColumnIndexOrThrow("excluido");
			idWebCol = cursor.getColumnIndexOrThrow("idWeb");
			
			fretePorContaCol = cursor.getColumnIndexOrThrow("fretePorConta");
			codigoTransportadoraCol = cursor.getColumnIndexOrThrow("codigoTransportadora");
			alturaCol = cursor.getColumnIndexOrThrow("altura");
			latitudeCol = cursor.getColumnIndexOrThrow("latitude");
			longitudeCol = cursor.getColumnIndexOrThrow("longitude");
			precisaoCol = cursor.getColumnIndexOrThrow("precisao");
			provedorCol = cursor.getColumnIndexOrThrow("provedor");
			// These four come from the AS aliases in the SELECT, so any query passed to
			// criarPedido must keep those alias names.
			nomePessoaNpCol = cursor.getColumnIndexOrThrow("nomePessoa");
			fantasiaPessoaNpCol = cursor.getColumnIndexOrThrow("fantasiaPessoa");
			cpfCnpjPessoaNpCol = cursor.getColumnIndexOrThrow("cpfCnpjPessoa");
			descricaoTipoDfNpCol = cursor.getColumnIndexOrThrow("descricaoTipoDf");
			numeroOrdemDeCompraCol = cursor.getColumnIndexOrThrow("numeroOrdemDeCompra");
			pesoTotalCol = cursor.getColumnIndexOrThrow("pesoTotal");
			precoMinimoTotalCol  = cursor.getColumnIndexOrThrow("precoMinimoTotal");
			revisarPedidoCol = cursor.getColumnIndexOrThrow("revisarPedido");

			// These five use getColumnIndex, which yields -1 for an absent column. criarPedido
			// then falls back to false or null for the matching field instead of failing.
			sincronizadoCol = cursor.getColumnIndex("sincronizado");
			naoSincronizarCol = cursor.getColumnIndex("naoSincronizar");
			naLojaCol = cursor.getColumnIndex("naLojaDoCliente");
			dataHoraUltimaAlteracaoCol = cursor.getColumnIndex("dataHoraUltimaAlteracao");
			dataHoraInclusaoCol = cursor.getColumnIndex("dataHoraInclusao");
		}
	}
}
