/*
 * Lists the current company's stock-structure groups, narrowed by product existence, sale
 * restrictions, stock levels, parent group, search text or one customer's past purchases. The
 * company comes from SiginMob.app().getEmpresaFilial(). Some methods build ORMLite queries whose
 * IN and NOT IN conditions are subqueries over products, prices, stock and restrictions. The
 * others run raw SQLite through Conexao and map each cursor row with criarEstruturaEstoque, using
 * column positions resolved once by EstruturaEstoqueColumnIndices. The DAO is created lazily, so
 * initDaoIfNull must run before mDao is used, and several methods read static state of
 * PedidoActivity, ProdutosActivity and CadastroClienteActivity.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.CadastroClienteActivity;
import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.ProdutosActivity;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EstruturaEstoqueDAO;
import br.com.om.siginmob.dao.PotenciaisProdRestricaoVendaDAO;
import br.com.om.siginmob.dao.PrecoDAO;
import br.com.om.siginmob.dao.ProdutoDAO;
import br.com.om.siginmob.dao.ProdutoEstoqueDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;
import br.com.om.siginmob.entidades.Preco;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoEstoque;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EstruturaEstoqueManager implements IManager<EstruturaEstoque> {

	/**
	 * Source of the database connection for every query; setContext replaces it but keeps any mDao
	 * already created from the earlier context.
	 */
	private Context mContext;
	/**
	 * Null until initDaoIfNull first runs; the raw-SQL methods read through Conexao and do not use
	 * it for their queries.
	 */
	private EstruturaEstoqueDAO mDao;

	public EstruturaEstoqueManager(Context context) {
		mContext = context;
	}
	
	@Override
	public List<EstruturaEstoque> listarTudo() throws SQLException {
        final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        ProdutoDAO produtoDAO = new ProdutoDAO(Conexao.getInstance(mContext).getConnectionSource());

        // Subquery of the distinct group codes that have at least one non-deleted product of the
        // company, so groups with no products are left out of the result.
        QueryBuilder<Produto, Integer> quProdutos = produtoDAO.queryBuilder();
        quProdutos.selectColumns("codigoGrupoEstoque")
                .groupBy("codigoGrupoEstoque")
                .where().eq("idEmpresa", idEmpresa).and().eq("excluido" , false);

        initDaoIfNull();
		// Result is sorted by description ascending and is empty when no group of the company has
		// a non-deleted product.
		return mDao.queryBuilder()
		           .orderBy("descricao", true)
		           .where().eq("idEmpresa", idEmpresa).and().eq("excluido" , false).and().in("codigoGrupoEstoque", quProdutos)
		           .query();
	}

    /**
     * Returns top-level additional groups, meaning those with an empty-string parent code and
     * grupoAdicional 1, whose "code - description" text contains newText. For code 01 and
     * description Bebidas the text is "01 - Bebidas", so newText "Beb" builds the pattern %Beb%
     * and the row matches. An empty newText gives %% and keeps every such group, and a null one is
     * concatenated as the word null.
     */
    public List<EstruturaEstoque> listarTudoSemPai(String newText) throws SQLException {

        List<String> params = new ArrayList<>();
        final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        // Parameters bind by position, so this order must match the two placeholders in the SQL.
        params.add(String.valueOf(idEmpresa));
        params.add("%"+ newText +"%");
        String sql = "SELECT *, " +
                "       (codigoGrupoEstoque || ' - ' || descricao) AS descricaoCompleta" +
                " FROM EstruturaEstoque WHERE "+
                "idEmpresa = ? AND excluido = 0 AND codigoGrupoEstoquePai = '' AND grupoAdicional = 1 AND descricaoCompleta LIKE ? ORDER BY descricao ASC";
        Cursor myCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, params.toArray(new String[]{}));
        List<EstruturaEstoque> EstruturaEstoquees = new ArrayList<>();
        // Resolved before the loop, even for an empty result; getColumnIndexOrThrow throws if a
        // mapped column is absent, and the extra descricaoCompleta column is not mapped.
        EstruturaEstoqueColumnIndices cIdx = new EstruturaEstoqueColumnIndices(myCursor);
        try {
            while (myCursor.moveToNext()){
                EstruturaEstoquees.add(criarEstruturaEstoque(myCursor, cIdx));
            }
        } finally {
            // Runs in finally, so the cursor is closed even when mapping a row throws.
            myCursor.close();
        }
        return EstruturaEstoquees;
    }

    /**
     * Same search as listarTudoSemPai but for the direct children of codigoGrupoPai; the three
     * parameters follow the placeholder order company, parent, pattern.
     */
    public List<EstruturaEstoque> listarTudoComPai(String codigoGrupoPai, String newText) throws SQLException {

        List<String> params = new ArrayList<>();
        final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        params.add(String.valueOf(idEmpresa));
        params.add(codigoGrupoPai);
        params.add("%"+ newText +"%");
        String sql = "SELECT *, " +
                "       (codigoGrupoEstoque || ' - ' || descricao) AS descricaoCompleta" +
                " FROM EstruturaEstoque WHERE "+
                "idEmpresa = ? AND excluido = 0 AND codigoGrupoEstoquePai = ? AND grupoAdicional = 1 AND descricaoCompleta LIKE ? ORDER BY descricao ASC";
        Cursor myCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, params.toArray(new String[]{}));
        EstruturaEstoqueColumnIndices cIdx = new EstruturaEstoqueColumnIndices(myCursor);
        List<EstruturaEstoque> EstruturaEstoquees = new ArrayList<>();
        try {
            while (myCursor.moveToNext()){
                EstruturaEstoquees.add(criarEstruturaEstoque(myCursor, cIdx));
            }
        } finally {
            myCursor.close();
        }
        return EstruturaEstoquees;
    }

	public List<EstruturaEstoque> listarEstruturasVendaPermitida (boolean checkFiltrarApenasComEstoque) throws SQLException {
		// Company id shared by every subquery below and by the outer query.
		final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
		ProdutoDAO produtoDAO = new ProdutoDAO(Conexao.getInstance(mContext).getConnectionSource());
		PotenciaisProdRestricaoVendaDAO potenciaisDAO = new PotenciaisProdRestricaoVendaDAO(Conexao.getInstance(mContext).getConnectionSource());
		QueryBuilder<PotenciaisProdRestricaoVenda, Integer> quProdutosPermitidos = potenciaisDAO.queryBuilder();
        QueryBuilder<Produto, Integer> quProdutos = produtoDAO.queryBuilder();
        // This subquery yields the group codes to exclude: the company's restrictions that are
        // not deleted, and with an open order only those for the customer's potential.
        quProdutosPermitidos.selectColumns("codigoGrupoEstoque");

        // With an open order, a group qualifies only if it has a product priced above zero in the
        // order's price list. Groups restricted for the customer's potential are excluded. Without
        // an order, any non-deleted product of the company qualifies the group, and a group
        // restricted for any potential is excluded.
        if(PedidoActivity.mPedido != null) {
			// The order's customer is loaded only to read its potential code for the restriction
			// filter.
			Pessoa cliente = new PessoaManager(mContext).getPessoa(PedidoActivity.mPedido.getCodigoPessoa());
			PrecoDAO precoDAO = new PrecoDAO(Conexao.getInstance(mContext).getConnectionSource());
			// Product codes present, not deleted, with a price greater than zero in the order's
			// price list.
			QueryBuilder<Preco, Integer> quProdutosNaLista = precoDAO.queryBuilder();
			quProdutosNaLista.selectColumns("codigoProduto")
					.where()
					.eq("numeroDaLista", PedidoActivity.mPedido.getNumeroDaLista()).and().eq("excluido", false).and().gt("preco", 0);

			quProdutos.selectColumns("codigoGrupoEstoque")
					.groupBy("codigoGrupoEstoque")
					.where().eq("idEmpresa", idEmpresa).and()
					.in("codigoProduto", quProdutosNaLista).and().eq("excluido" , false);
			quProdutosPermitidos.groupBy("codigoGrupoEstoque")
					.where().eq("idEmpresa", idEmpresa).and()
					.eq("codigoPotencial", cliente.getCodigoPotencial()).and().eq("excluido" , false);
		}else{
            quProdutos.selectColumns("codigoGrupoEstoque")
                    .groupBy("codigoGrupoEstoque")
                    .where().eq("idEmpresa", idEmpresa).and().eq("excluido" , false);
            // Without an order the restriction subquery is not grouped; repeated codes do not
            // change the outcome of a NOT IN test.
            quProdutosPermitidos.where().eq("idEmpresa", idEmpresa).and().eq("excluido" , false);
        }

		QueryBuilder<ProdutoEstoque, Integer> quProdutoEstoque = new ProdutoEstoqueDAO(Conexao.getInstance(mContext).getConnectionSource()).queryBuilder();
        ProdutoDAO produtoDao = new ProdutoDAO(Conexao.getInstance(mContext).getConnectionSource());
		initDaoIfNull();

		// Adds a third condition: the group must also hold at least one non-deleted product with
		// stock above zero.
		if (checkFiltrarApenasComEstoque){

            QueryBuilder<Produto, Integer> quProdutoGrupoEstoque = produtoDao.queryBuilder();
            quProdutoEstoque.selectColumns("codigoProduto");
            // Stock behaviour 1 counts physical stock; any other value counts available stock.
            if(SiginMob.app().getEmpresaFilial().getComportamentoEstoque() ==1)
            {
                quProdutoEstoque.where().gt("estoqueFisico", 0).and().eq("excluido", false);
            }
            else{
                quProdutoEstoque.where().gt("estoqueDisponivel", 0).and().eq("excluido", false);
            }
            // Group codes of the products that passed the stock subquery.
            quProdutoGrupoEstoque.selectColumns("codigoGrupoEstoque").where()
                    .in("codigoProduto", quProdutoEstoque).and().eq("excluido" , false);

            // A group is kept only if it belongs to the company, is not deleted, is not
            // restricted, has a qualifying product and has a product in stock.
            return mDao.queryBuilder()
                    .orderBy("descricao", true)
                    .where()
                    .eq("idEmpresa", idEmpresa)
                    .and()
                    .eq("excluido" , false)
                    .and()
                    .notIn("codigoGrupoEstoque", quProdutosPermitidos).and().in("codigoGrupoEstoque", quProdutos).and()
                    .in("codigoGrupoEstoque", quProdutoGrupoEstoque)
                    .query();
        }

        // Same query without the stock condition.
        return mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", idEmpresa)
                .and()
                .eq("excluido" , false)
                 .and()
                .notIn("codigoGrupoEstoque", quProdutosPermitidos).and().in("codigoGrupoEstoque", quProdutos)
                .query();

	}

	/**
	 * Delegates to listarTudo when the products screen's stock checkbox is unchecked; otherwise
	 * returns only groups whose company products have positive stock. It reads that static
	 * checkbox, so the view must exist when this runs.
	 */
	public List<EstruturaEstoque> listarEstruturasComEstoque () throws SQLException {

		final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
		final List<EstruturaEstoque> estruturas = new ArrayList<>();
		initDaoIfNull();

		if(!ProdutosActivity.checkFiltrarApenasComEstoque.isChecked()) return listarTudo();

		// The LEFT JOIN behaves as an inner join here: a product with no ProdutoEstoque row has
		// NULL stock and fails the greater-than-zero test.
		String sql = "SELECT * FROM EstruturaEstoque E WHERE E.codigoGrupoEstoque IN (SELECT p.codigoGrupoEstoque FROM Produtos p LEFT JOIN ProdutoEstoque pe ON p.codigoProduto = pe.codigoProduto\n WHERE ";

        // Same rule as listarEstruturasVendaPermitida: behaviour 1 uses estoqueFisico, otherwise
        // estoqueDisponivel.
        if(SiginMob.app().getEmpresaFilial().getComportamentoEstoque() ==1){
            sql += "pe.estoqueFisico > 0 ";
        }else{
            sql += "pe.estoqueDisponivel > 0 ";
        }
		
		// The company id is an int written straight into the SQL, so the parameter list passed
		// below stays empty. There is no ORDER BY, so rows come back in database order.
		sql += "AND p.idEmpresa = "+ idEmpresa +" AND p.excluido = 0\nGROUP BY p.codigoGrupoEstoque)\n"+
				"AND E.idEmpresa = " + idEmpresa + " AND E.excluido = 0";

		final List<String> params = new ArrayList<>();
		Cursor myCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
				sql,
				params.toArray(new String[params.size()])
		);
		EstruturaEstoqueColumnIndices columnIndices = new EstruturaEstoqueColumnIndices(myCursor);
		try {
			while (myCursor.moveToNext()){
				estruturas.add(criarEstruturaEstoque(myCursor, columnIndices));
			}
		} finally {
			myCursor.close();
		}
		return estruturas;
	}

	/**
	 * Returns the company's non-deleted groups that contain items bought by one customer, joining
	 * purchase headers to their items by numeroDf.
	 */
	public List<EstruturaEstoque> listarEstruturasVendaCurvaAbc () throws SQLException {

		final int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
		final List<EstruturaEstoque> estruturas = new ArrayList<>();
		initDaoIfNull();

		String sql = "select * from EstruturaEstoque E WHERE E.codigoGrupoEstoque IN (SELECT CCI.codigoGrupoEstoque from ComprasClientes CC LEFT JOIN ComprasClientesItens CCI on CC.numeroDf = CCI.numeroDf\n"+
				"WHERE CC.codigoPessoa = ?\n"+
				"AND E.idEmpresa = " + idEmpresa +"\n" +
				"GROUP BY CCI.codigoGrupoEstoque)\n"+
				"AND E.idEmpresa = " + idEmpresa + " AND E.excluido = 0";

		final List<String> params = new ArrayList<>();
		// The customer code comes from the client being edited when set, otherwise from the open
		// order; if both are null this line throws NullPointerException.
		params.add(String.valueOf(CadastroClienteActivity.mCliente != null ? CadastroClienteActivity.mCliente.getCodigoPessoa() : PedidoActivity.mPedido.getCodigoPessoa()));
		Cursor myCursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
				sql,
				params.toArray(new String[params.size()])
		);
		EstruturaEstoqueColumnIndices columnIndices = new EstruturaEstoqueColumnIndices(myCursor);
		try {
			while (myCursor.moveToNext()){
				estruturas.add(criarEstruturaEstoque(myCursor, columnIndices));
			}
		} finally {
			myCursor.close();
		}
		return estruturas;
	}

	/**
	 * Builds an entity from the current cursor row. excluido is stored as an integer, and any
	 * non-zero value means deleted. The Empresa carries only its id; no other company data is
	 * loaded.
	 */
	private EstruturaEstoque criarEstruturaEstoque(Cursor myCursor , EstruturaEstoqueColumnIndices cIdx) {
        EstruturaEstoque est = new EstruturaEstoque();
        est.setId(myCursor.getInt(cIdx.idCol));
        est.setCodigoGrupoEstoque(myCursor.getString(cIdx.codigoGrupoEstoqueCol));
        est.setIdWeb(myCursor.getInt(cIdx.idWebCol));
        est.setCodigoGrupoEstoquePai(myCursor.getString(cIdx.codigoGrupoEstoquePaiCol));
        est.setExcluido(myCursor.getShort(cIdx.excluidoCol) != 0);
        est.setDescricao(myCursor.getString(cIdx.descricaoCol));
        est.setFoto(myCursor.getString(cIdx.fotoCol));
        est.setGrupoAdicional(myCursor.getInt(cIdx.grupoAdicionalCol));
        est.setNaoPermiteProdutoNessa(myCursor.getInt(cIdx.naoPermiteProdutoNessaCol));
        Empresa empresa = new Empresa();
        empresa.setId(myCursor.getInt(cIdx.empresaFkCol));
        est.setEmpresa(empresa);

        return est;
    }

	/**
	 * Holds the cursor position of each mapped column so the per-row mapping does no name lookups.
	 */
	private static class EstruturaEstoqueColumnIndices {
		final int idCol;
		final int empresaFkCol;
        final int codigoGrupoEstoqueCol;
        final int idWebCol;
        final int codigoGrupoEstoquePaiCol;
        final int excluidoCol;
        final int descricaoCol;
        final int fotoCol;
        final int grupoAdicionalCol;
        final int naoPermiteProdutoNessaCol;

		public EstruturaEstoqueColumnIndices(Cursor cursor) {
			idCol = cursor.getColumnIndexOrThrow("id");
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            codigoGrupoEstoqueCol = cursor.getColumnIndexOrThrow("codigoGrupoEstoque");
            idWebCol = cursor.getColumnIndexOrThrow("idWeb");
            codigoGrupoEstoquePaiCol = cursor.getColumnIndexOrThrow("codigoGrupoEstoquePai");
            excluidoCol = cursor.getColumnIndexOrThrow("excluido");
            descricaoCol = cursor.getColumnIndexOrThrow("descricao");
            fotoCol = cursor.getColumnIndexOrThrow("foto");
            grupoAdicionalCol = cursor.getColumnIndexOrThrow("grupoAdicional");
            naoPermiteProdutoNessaCol = cursor.getColumnIndexOrThrow("naoPermiteProdutoNessa");
		}
	}

	/**
	 * Creates the DAO on first use from the current context's connection source; later calls reuse
	 * it.
	 */
	private void initDaoIfNull() throws SQLException {
		if (mDao == null)
			mDao = new EstruturaEstoqueDAO(Conexao.getInstance(mContext).getConnectionSource());
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public void setContext(Context context) {
		mContext = context;
	}
	
}
