/*
 * Reads product data for the current company and branch from the local SQLite database and turns
 * each result row into a Produto, optionally priced against a price list, payment condition and
 * payment location. The price and product queries build a raw SQL string, collect positional
 * arguments in the same order as the ? markers appear, run it on Conexao's readable database and
 * pass every cursor row to criarProduto. criarProduto uses a ProdutoColumnIndices resolved once
 * per cursor and skips any optional column the query did not select. Company, branch and stock
 * behaviour come from the SiginMob application's EmpresaFilial, and an order open in
 * PedidoActivity adds a sales-restriction filter to two of the listing queries. The DAO field is
 * created lazily and serves only deletion and the code listing; units of measure and recent
 * customer purchases are read with their own raw queries.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;
import br.com.om.siginmob.util.NumFormat;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds a Context that is used to reach the Conexao singleton on every query and to
 * create a PessoaManager when needed.
 */
public class ProdutoManager implements IManager<Produto> {

    /**
     * Built on first use by initDaoIfNull; it stays null for callers that only use the raw-query
     * methods.
     */
    private ProdutoDAO mDao;
    /**
     * Passed to Conexao.getInstance on every query and to PessoaManager. Replacing it through
     * setContext does not rebuild an mDao that was already created.
     */
    private Context mContext;

    /**
     * Only stores the context; no database access happens until a method runs a query.
     */
    public ProdutoManager(Context context){
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Creates the DAO from the shared connection source the first time it is needed, and later
     * calls reuse it. excluir and listarCodigos call this before touching mDao, so any new
     * DAO-based method must do the same.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null){
            mDao = new ProdutoDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Any SQLException from building the DAO or from the delete itself reaches the caller.
     */
    public void excluir(Produto item) throws SQLException {
        initDaoIfNull();
        mDao.delete(item);
    }

    /**
     * Returns the codigoProduto of each product of the current company whose excluido flag is
     * false, in the order the database returns them. The result is an empty list when no product
     * matches.
     */
    public List<String> listarCodigos() throws SQLException {
        initDaoIfNull();
        List<String> codigos = new ArrayList<>();
        ProdutoDAO dao = mDao;
        // Only one column is selected, so each raw row is a one-element array and col[0] holds the
        // code.
        for (String[] col : dao.queryBuilder()
                        .selectColumns("codigoProduto")
                        .where()
                        .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                        .and().eq("excluido",false)
                        .queryRaw()) {
            codigos.add(col[0]);
        }
        return codigos;
    }

    /**
     * Delegates with price list 0, which selects the product-only query without price columns; the
     * order string is then applied as in listarComPreco.
     */
    public List<Produto> listarTudo(String ordemSelecionada) throws SQLException {
        return listarComPreco(0, ordemSelecionada);
    }

    @Override
    public List<Produto> listarTudo() throws SQLException {
        // Empty order together with no price list means the query gets no ORDER BY at all.
        return listarComPreco(0, "");
    }

    /**
     * Uses payment condition 0 and payment location 0. The CondicoesDePgto join then looks for
     * condicao 0, and in the condition-specific promotion branch only rows whose condition and
     * location are 0 match.
     */
    public List<Produto> listarComPreco(int numeroDaListaDePrecos, String ordemSelecionada) throws SQLException {
        return listarComPreco(numeroDaListaDePrecos, 0, ordemSelecionada,0);
    }

    /**
     * Builds one of two queries. With a positive price list it joins Precos, EstruturaEstoque,
     * ProdutoEstoque and CondicoesDePgto for the current company and branch, and computes list,
     * second and promotional prices adjusted by the payment condition. Otherwise it reads products
     * with stock data only. The sales restriction and the ordering are then appended, and each row
     * becomes a Produto. ordemSelecionada must not be null, since contains is called on it.
     */
    public List<Produto> listarComPreco(int numeroDaListaDePrecos, int condicaoPagamento, String ordemSelecionada, int codigoLocalPgto) throws SQLException {
        // Positional arguments for rawQuery. They are bound to the ? markers strictly by position,
        // so values must be added in the order the markers appear in the final SQL text, including
        // any marker appended later.
        List<String> valoresParams = new ArrayList<String>();
        // In the priced query, precoPromocao comes from PrecosPromocao for the same product,
        // branch and list. When the product has any live PrecosPromocaoCondicaoLocal row, a
        // promotion qualifies only if it joins to a row whose codigoLocalPgto and condicao equal
        // the arguments or are 0 as a wildcard; otherwise any current promotion qualifies. The
        // promotional price gets the same discount or surcharge as the list price, and it is NULL
        // when nothing qualifies.
        String queryEfetiva;
        // Promotion dates are stored as epoch milliseconds, hence the division by 1000, and are
        // compared by local calendar day. A promotion therefore counts from the whole day of
        // dataInicial through the whole day of dataFinal. A scalar subquery that returns several
        // rows yields its first row in SQLite, so ORDER BY dataInicial DESC picks the most
        // recently started promotion; codigoPromocao uses the same ordering.
        if(numeroDaListaDePrecos > 0){
            // Each price column applies the payment condition. A positive percentualDesconto
            // lowers the price; otherwise a positive percentualAcrescimo raises it; otherwise the
            // raw price stays. For PRC.preco 200 and percentualDesconto 10.0, precoDeLista is 200
            // - 200 * 0.1 = 180. With no matching CondicoesDePgto row the CD columns are NULL,
            // neither test is true, and 200 is kept. condicaoPagamento is written into the join as
            // a number literal instead of being bound, so it adds no entry to valoresParams.
            queryEfetiva = "" +
                    "   SELECT \n" +
                    "        P.* \n" +
                    "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "               PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
                    "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "               PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "           ELSE \n" +
                    "               PRC.preco \n" +
                    "           END AS precoDeLista \n" +
                    "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "               PRC.preco2 - (PRC.preco2 * (CD.percentualDesconto / 100)) \n" +
                    "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "               PRC.preco2 + (PRC.preco2 * (CD.percentualAcrescimo / 100)) \n" +
                    "           ELSE \n" +
                    "               PRC.preco2 \n" +
                    "           END AS preco2 \n" +
                    "       ,(CASE WHEN (SELECT COUNT(*) FROM PrecosPromocaoCondicaoLocal AS PL WHERE PL.idEmpresa = P.idEmpresa AND PL.filial = PRC.filial AND PL.excluido = 0 AND PL.codigoProduto = P.codigoProduto) > 0 \n" +
                    "           THEN (  SELECT \n" +
                    "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "                   PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                    "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "                   PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "               ELSE \n" +
                    "                   PP.preco \n" +
                    "               END AS preco \n" +
                    "               FROM \n" +
                    "                   PrecosPromocao  AS PP \n" +
                    "                       LEFT JOIN PrecosPromocaoCondicaoLocal PC \n" +
                    "                           ON PP.codigoProduto = PC.codigoProduto \n" +
                    "                           AND PC.idEmpresa = PP.idEmpresa\n" +
                    "                           AND PP.numeroDaLista = PC.numeroDaLista\n" +
                    "                           AND PP.dataInicial = PC.dataInicial\n" +
                    "                           AND PC.excluido = 0\n" +
                    "               WHERE \n" +
                    "                   PP.excluido = 0 \n" +
                    "                   AND PP.codigoProduto = P.codigoProduto \n" +
                    "                   AND PP.filial = PRC.filial \n" +
                    "                   AND PP.numeroDaLista = PRC.numeroDaLista  \n" +
                    "                   AND (PC.codigoLocalPgto = ? OR PC.codigoLocalPgto = 0) \n" +
                    "                    AND (PC.condicao = ? OR PC.condicao = 0) \n" +
                    "                    AND PP.idEmpresa = P.idEmpresa \n" +
                    "                   AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "                   AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "                   ORDER BY PP.dataInicial DESC)       \n" +
                    "           ELSE (  SELECT \n" +
                    "                   CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "                       PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                    "                   WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "                       PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "                   ELSE \n" +
                    "                       PP.preco \n" +
                    "                   END AS preco \n" +
                    "               FROM \n" +
                    "                      PrecosPromocao  AS PP \n" +
                            "                  WHERE \n" +
                            "                      PP.excluido = 0 \n" +
                            "                      AND PP.codigoProduto = P.codigoProduto \n" +
                            "                      AND PP.filial = PRC.filial \n" +
                            "                      AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                            "                      AND PP.idEmpresa = P.idEmpresa \n" +
                            "                      AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                            "                      AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') " +
                            "          ORDER BY PP.dataInicial DESC ) END) AS precoPromocao \n" +
                            "       , (SELECT \n" +
                            "                   codigoPromocao \n" +
                            "               FROM \n" +
                            "                      PrecosPromocao  AS PP \n" +
                            "                  WHERE \n" +
                            "                      PP.excluido = 0 \n" +
                            "                      AND PP.codigoProduto = P.codigoProduto \n" +
                            "                      AND PP.filial = PRC.filial \n" +
                            "                      AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                            "                      AND PP.idEmpresa = P.idEmpresa \n" +
                            "                      AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                            "                      AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') " +
                            "          ORDER BY PP.dataInicial DESC ) AS codigoPromocao \n" +
                            "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                            "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                            "       ,PE.estoqueFisico AS estoqueFisico \n" +
                            "       ,PE.custoReposicao AS custoReposicao \n" +
                            "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                            "       ,PE.custoAtual AS custoAtual \n" +
                            "       ,PE.custoLiquido AS custoLiquido \n" +
                            "       ,PE.quantidadeOc AS quantidadeOc " +
                            "       ,PE.dataPrevistaOc AS dataPrevistaOc " +
                            "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                            "       ,PRC.precoMinimo AS precoMinimo \n" +
                            "       ,PRC.qtdePrecoEmbFechada as qtdePrecoEmbFechada \n" +
                            "        ,PRC.valorEmbalagemFechada as valorEmbalagemFechada \n" +
                            "        ,PRC.tipoVlEmbFechada as tipoVlEmbFechada \n" +
                            "    FROM Produtos AS P \n" +
                            "       INNER JOIN Precos AS PRC ON \n" +
                            "           P.idEmpresa = PRC.idEmpresa \n" +
                            "           AND P.codigoProduto = PRC.codigoProduto \n" +
                            "       INNER JOIN EstruturaEstoque AS EE ON \n" +
                            "           P.idEmpresa = EE.idEmpresa \n" +
                            "           AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                            "       LEFT JOIN ProdutoEstoque AS PE ON \n" +
                            "           P.idEmpresa = PE.idEmpresa \n" +
                            "           AND PRC.filial = PE.filial \n" +
                            "           AND P.codigoProduto = PE.codigoProduto \n" +
                            "       LEFT JOIN CondicoesDePgto AS CD ON \n" +
                            "           P.idEmpresa = CD.idEmpresa \n" +
                            "           AND PRC.numeroDaLista = CD.numeroDaLista \n" +
                            "           AND PRC.filial = CD.filial \n" +
                            "           AND CD.condicao = " + String.valueOf(condicaoPagamento) + " \n" +
                            "   WHERE  \n" +
                            "       P.idEmpresa = ? \n" +
                            "       AND PRC.numeroDaLista = ?" +
                            "       AND PRC.filial = ?" +
                            "       AND P.excluido = 0" +
                            "       AND PRC.excluido = 0" +
                            "       AND EE.excluido = 0" +
                            "       AND PE.excluido = 0 \n";
            // CD.excluido is tested only for a positive condition. With condition 0 and no
            // matching CondicoesDePgto row, the CD columns are NULL and a test on them would drop
            // every row. PE.excluido = 0, already in the WHERE, likewise drops products whose LEFT
            // JOIN found no ProdutoEstoque row.
            if(condicaoPagamento > 0){
                queryEfetiva = queryEfetiva.concat("       AND CD.excluido = 0 \n");
            }

            // The order matches the markers: location and condition inside the precoPromocao
            // subquery come first, then company, list and branch in the WHERE. Example: location
            // 5, condition 2, company 1, list 3 and branch 1 give {"5","2","1","3","1"}.
            valoresParams.add(String.valueOf(codigoLocalPgto));
            valoresParams.add(String.valueOf(condicaoPagamento));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(String.valueOf(numeroDaListaDePrecos));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        }else{
            // Product-only query: only company and branch are bound, matching its two markers.
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
            // There is no Precos join here, so precoDeLista, precoPromocao, codigoPromocao and the
            // packaging columns are absent, and criarProduto leaves those fields untouched.
            // acima_desta_quantidade and preco2 are selected as the constant 0. The branch filter
            // applies to ProdutoEstoque.filial in the WHERE.
            queryEfetiva =  "   SELECT " +
                    "        P.* \n" +
                    "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                    "       ,PE.estoqueFisico AS estoqueFisico \n" +
                    "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                    "       ,PE.custoReposicao AS custoReposicao \n" +
                    "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                    "       ,PE.custoAtual AS custoAtual \n" +
                    "       ,PE.custoLiquido AS custoLiquido \n" +
                    "       ,PE.quantidadeOc AS quantidadeOc " +
                    "       ,PE.dataPrevistaOc AS dataPrevistaOc " +
                    "       ,0 AS acima_desta_quantidade \n" +
                    "       ,0 AS preco2 \n" +
                    "       ,P.precoPautaBaseST AS precoPautaBaseST \n" +
                    "   FROM Produtos AS P \n" +
                    "       INNER JOIN EstruturaEstoque AS EE ON \n" +
                    "           P.idEmpresa = EE.idEmpresa \n" +
                    "           AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                    "       LEFT JOIN ProdutoEstoque AS PE ON \n" +
                    "           P.idEmpresa = PE.idEmpresa \n" +
                    "           AND P.codigoProduto = PE.codigoProduto \n" +
                    "   WHERE \n" +
                    "       P.idEmpresa = ? \n" +
                    "       AND PE.filial = ?" +
                    "       AND P.excluido = 0" +
                    "       AND EE.excluido = 0" +
                    "       AND PE.excluido = 0 \n";
        }
        // While an order is open in PedidoActivity, stock groups listed in
        // PotenciaisProdRestricaoVenda for the order customer's codigoPotencial are excluded. Its
        // marker is the last one in the text, so its value is added after all base arguments. The
        // clause must be appended before ORDER BY.
        if (PedidoActivity.mPedido != null) {
            PessoaManager manager = new PessoaManager(mContext);

            queryEfetiva = queryEfetiva + " AND EE.codigoGrupoEstoque NOT IN ( " +
                    "SELECT codigoGrupoEstoque FROM PotenciaisProdRestricaoVenda WHERE excluido = 0 AND codigoPotencial = ?" +
                    ")";
            // Resolves the customer of the open order through PessoaManager to obtain
            // codigoPotencial.
            valoresParams.add(String.valueOf(manager.getPessoa(PedidoActivity.mPedido.getCodigoPessoa()).getCodigoPotencial()));
        }

        // An empty string, or any value containing precoDeLista, sorts by precoDeLista, but only
        // when a price list is used, since the product-only query has no such column.
        // precoDeListaDESC adds DESC and precoDeListaASC adds ASC; other such values keep SQLite's
        // default ascending order. Any other value is appended verbatim and must be a valid ORDER
        // BY expression for the chosen query; for example, descricao gives ORDER BY descricao.
        if(ordemSelecionada.contains("precoDeLista") || ordemSelecionada.equals("")){
            if(numeroDaListaDePrecos > 0){
                queryEfetiva = queryEfetiva + " ORDER BY precoDeLista";
                if(ordemSelecionada.equals("precoDeListaDESC")){
                    queryEfetiva = queryEfetiva + " DESC";
                }else if(ordemSelecionada.equals("precoDeListaASC")){
                    queryEfetiva = queryEfetiva + " ASC";
                }
            }
        }else{
            queryEfetiva = queryEfetiva + " ORDER BY " + ordemSelecionada;
        }

        // The argument count must equal the marker count: five or two base values, plus one when
        // an order is open.
        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor c = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryEfetiva, arrayRawQueryParam);
        final List<Produto> results = new ArrayList<Produto>();
        // Column positions are resolved once for the whole cursor. A missing required Produtos
        // column makes getColumnIndexOrThrow throw here.
        final ProdutoColumnIndices colIdxs = new ProdutoColumnIndices(c);
        try {
            // Every row becomes a new Produto; an empty result yields an empty list.
            while (c.moveToNext()) {
                final Produto curr = this.criarProduto(c, colIdxs);
                results.add(curr);
            }
        } finally {
            // Closed in finally so that an exception while building a Produto still releases the
            // cursor.
            c.close();
        }
        return results;
    }

    /**
     * Lists the products of one product group, where PG.grupo equals codigoEstrutura, priced by a
     * list. The list and promotional prices are not adjusted by any payment condition. Unlike
     * listarComPreco, it joins neither EstruturaEstoque nor CondicoesDePgto and adds no
     * sales-restriction filter, so cost, stock-structure description and packaging fields stay
     * unset in the results.
     */
    public List<Produto> listarComPrecoPorEstrutura(int numeroDaListaDePrecos, String ordemSelecionada, String codigoEstrutura, boolean temEstoque) throws SQLException {
        List<String> valoresParams = new ArrayList<String>();
        String queryEfetiva = "";
        if(numeroDaListaDePrecos > 0){

            // Arguments follow marker order: company, group, list, branch.
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(codigoEstrutura);
            valoresParams.add(String.valueOf(numeroDaListaDePrecos));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));

			// precoPromocao here is the raw PP.preco of the most recently started promotion active
			// today, taken with LIMIT 1, and is NULL when none is active. Because PG.excluido = 0
			// and PE.excluido = 0 sit in the WHERE, products without a matching stock row are
			// excluded despite the LEFT JOIN.
			queryEfetiva = "   SELECT \n" +
                    "       P.*, \n" +
                    "       PRC.preco AS precoDeLista, \n" +
                    "       (SELECT PP.preco \n" +
                    "        FROM PrecosPromocao AS PP \n" +
                    "        WHERE PP.excluido = 0 \n" +
                    "          AND PP.codigoProduto = P.codigoProduto \n" +
                    "          AND PP.filial = PRC.filial \n" +
                    "          AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                    "          AND PP.idEmpresa = P.idEmpresa \n" +
                    "          AND date(PP.dataInicial / 1000, 'unixepoch', 'localtime') <= date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "          AND date(PP.dataFinal / 1000, 'unixepoch', 'localtime') >= date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "        ORDER BY PP.dataInicial DESC \n" +
                    "        LIMIT 1) AS precoPromocao, \n" +
                    "       PE.estoqueDisponivel AS estoqueDisponivel, \n" +
                    "       PE.estoqueFisico AS estoqueFisico \n" +
                    "   FROM Produtos AS P \n" +
                    "   INNER JOIN Precos AS PRC ON \n" +
                    "       P.idEmpresa = PRC.idEmpresa \n" +
                    "       AND P.codigoProduto = PRC.codigoProduto \n" +
                    "   LEFT JOIN ProdutosGrupos AS PG ON \n" +
                    "       P.idEmpresa = PG.idEmpresa \n" +
                    "       AND P.codigoProduto = PG.codigoProduto \n" +
                    "   LEFT JOIN ProdutoEstoque AS PE ON \n" +
                    "       P.idEmpresa = PE.idEmpresa \n" +
                    "       AND PRC.filial = PE.filial \n" +
                    "       AND P.codigoProduto = PE.codigoProduto \n" +
                    "   WHERE \n" +
                    "       P.idEmpresa = ? \n" +
                    "       AND PG.grupo = ? \n" +
                    "       AND PRC.numeroDaLista = ? \n" +
                    "       AND PRC.filial = ? \n" +
                    "       AND P.excluido = 0 \n" +
                    "       AND PRC.excluido = 0 \n" +
                    "       AND PG.excluido = 0 \n" +
                    "       AND PE.excluido = 0 ";
        }
        // temEstoque adds a stock filter on the aliased column. Physical stock is tested when the
        // branch's comportamentoEstoque is 1, and available stock otherwise. A NULL stock value
        // fails the > 0 test and removes the row.
        if (temEstoque) {
            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
                queryEfetiva = queryEfetiva.concat("\n       AND estoqueFisico > 0 ");
            } else {
                queryEfetiva = queryEfetiva.concat("\n       AND estoqueDisponivel > 0");
            }
        }
        // Same ordering rule as in listarComPreco: precoDeLista ordering only applies when a price
        // list is used.
        if(ordemSelecionada.contains("precoDeLista") || ordemSelecionada.equals("")){
            if(numeroDaListaDePrecos > 0){
                queryEfetiva = queryEfetiva + " ORDER BY precoDeLista";
                if(ordemSelecionada.equals("precoDeListaDESC")){
                    queryEfetiva = queryEfetiva + " DESC";
                }else if(ordemSelecionada.equals("precoDeListaASC")){
                    queryEfetiva = queryEfetiva + " ASC";
                }
            }
        }else{
            queryEfetiva = queryEfetiva + " ORDER BY " + ordemSelecionada;
        }
        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor c = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryEfetiva, arrayRawQueryParam);
        final List<Produto> results = new ArrayList<Produto>();
        // Optional columns absent from this narrower SELECT resolve to -1, and criarProduto skips
        // them.
        final ProdutoColumnIndices colIdxs = new ProdutoColumnIndices(c);
        try {
            while (c.moveToNext()) {
                final Produto curr = this.criarProduto(c, colIdxs);
                results.add(curr);
            }
        } finally {
            // Released in finally even if mapping a row throws.
            c.close();
        }
        return results;
    }

    /**
     * Works like listarComPreco, but with a positive price list it keeps only products whose
     * condition-adjusted precoPromocao is above zero, and it can also filter by stock. With no
     * price list, it runs the same product-only query as listarComPreco, without any promotion
     * filter.
     */
    public List<Produto> listarPromocoesComPrecoPorEstrutura(int numeroDaListaDePrecos, int condicaoPagamento, String ordemSelecionada, int codigoLocalPgto, boolean temEstoque) throws SQLException {
        List<String> valoresParams = new ArrayList<String>();
        String queryEfetiva;
        if(numeroDaListaDePrecos > 0){
            // This is the priced SELECT of listarComPreco without the codigoPromocao column, so
            // codigoPromocao is left unset. The WHERE refers to the precoPromocao alias, which
            // SQLite resolves to the subquery; rows whose subquery is NULL fail > 0 and are
            // dropped. Example: PP.preco 50 with no discount and percentualAcrescimo 10.0 gives
            // 55, so the product is kept.
            queryEfetiva = "" +
                    "   SELECT \n" +
                    "        P.* \n" +
                    "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "               PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
                    "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "               PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "           ELSE \n" +
                    "               PRC.preco \n" +
                    "           END AS precoDeLista \n" +
                    "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "               PRC.preco2 - (PRC.preco2 * (CD.percentualDesconto / 100)) \n" +
                    "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "               PRC.preco2 + (PRC.preco2 * (CD.percentualAcrescimo / 100)) \n" +
                    "           ELSE \n" +
                    "               PRC.preco2 \n" +
                    "           END AS preco2 \n" +
                    "       ,(CASE WHEN (SELECT COUNT(*) FROM PrecosPromocaoCondicaoLocal AS PL WHERE PL.idEmpresa = P.idEmpresa AND PL.filial = PRC.filial AND PL.excluido = 0 AND PL.codigoProduto = P.codigoProduto) > 0 \n" +
                    "           THEN (  SELECT \n" +
                    "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "                   PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                    "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "                   PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "               ELSE \n" +
                    "                   PP.preco \n" +
                    "               END AS preco \n" +
                    "               FROM \n" +
                    "                   PrecosPromocao  AS PP \n" +
                    "                       LEFT JOIN PrecosPromocaoCondicaoLocal PC \n" +
                    "                           ON PP.codigoProduto = PC.codigoProduto \n" +
                    "                           AND PC.idEmpresa = PP.idEmpresa\n" +
                    "                           AND PP.numeroDaLista = PC.numeroDaLista\n" +
                    "                           AND PP.dataInicial = PC.dataInicial\n" +
                    "                           AND PC.excluido = 0\n" +
                    "               WHERE \n" +
                    "                   PP.excluido = 0 \n" +
                    "                   AND PP.codigoProduto = P.codigoProduto \n" +
                    "                   AND PP.filial = PRC.filial \n" +
                    "                   AND PP.numeroDaLista = PRC.numeroDaLista  \n" +
                    "                   AND (PC.codigoLocalPgto = ? OR PC.codigoLocalPgto = 0) \n" +
                    "                    AND (PC.condicao = ? OR PC.condicao = 0) \n" +
                    "                    AND PP.idEmpresa = P.idEmpresa \n" +
                    "                   AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "                   AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "                   ORDER BY PP.dataInicial DESC)       \n" +
                    "           ELSE (  SELECT \n" +
                    "                   CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "                       PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                    "                   WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "                       PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "                   ELSE \n" +
                    "                       PP.preco \n" +
                    "                   END AS preco \n" +
                    "               FROM \n" +
                    "                      PrecosPromocao  AS PP \n" +
                    "                  WHERE \n" +
                    "                      PP.excluido = 0 \n" +
                    "                      AND PP.codigoProduto = P.codigoProduto \n" +
                    "                      AND PP.filial = PRC.filial \n" +
                    "                      AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                    "                      AND PP.idEmpresa = P.idEmpresa \n" +
                    "                      AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "                      AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') " +
                    "          ORDER BY PP.dataInicial DESC ) END) AS precoPromocao \n" +
                    "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                    "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                    "       ,PE.estoqueFisico AS estoqueFisico \n" +
                    "       ,PE.custoReposicao AS custoReposicao \n" +
                    "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                    "       ,PE.custoAtual AS custoAtual \n" +
                    "       ,PE.custoLiquido AS custoLiquido \n" +
                    "       ,PE.quantidadeOc AS quantidadeOc " +
                    "       ,PE.dataPrevistaOc AS dataPrevistaOc " +
                    "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                    "       ,PRC.precoMinimo AS precoMinimo \n" +
                    "       ,PRC.qtdePrecoEmbFechada as qtdePrecoEmbFechada \n" +
                    "        ,PRC.valorEmbalagemFechada as valorEmbalagemFechada \n" +
                    "        ,PRC.tipoVlEmbFechada as tipoVlEmbFechada \n" +
                    "    FROM Produtos AS P \n" +
                    "       INNER JOIN Precos AS PRC ON \n" +
                    "           P.idEmpresa = PRC.idEmpresa \n" +
                    "           AND P.codigoProduto = PRC.codigoProduto \n" +
                    "       INNER JOIN EstruturaEstoque AS EE ON \n" +
                    "           P.idEmpresa = EE.idEmpresa \n" +
                    "           AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                    "       LEFT JOIN ProdutoEstoque AS PE ON \n" +
                    "           P.idEmpresa = PE.idEmpresa \n" +
                    "           AND PRC.filial = PE.filial \n" +
                    "           AND P.codigoProduto = PE.codigoProduto \n" +
                    "       LEFT JOIN CondicoesDePgto AS CD ON \n" +
                    "           P.idEmpresa = CD.idEmpresa \n" +
                    "           AND PRC.numeroDaLista = CD.numeroDaLista \n" +
                    "           AND PRC.filial = CD.filial \n" +
                    "           AND CD.condicao = " + String.valueOf(condicaoPagamento) + " \n" +
                    "   WHERE  \n" +
                    "       P.idEmpresa = ? \n" +
                    "       AND PRC.numeroDaLista = ?" +
                    "       AND PRC.filial = ?" +
                    "       AND P.excluido = 0" +
                    "       AND PRC.excluido = 0" +
                    "       AND EE.excluido = 0" +
                    "       AND precoPromocao > 0" +
                    "       AND PE.excluido = 0 \n";
            // Same rule as in listarComPreco: CD.excluido is required only when a real condition
            // is chosen.
            if(condicaoPagamento > 0){
                queryEfetiva = queryEfetiva + "       AND CD.excluido = 0 \n";
            }

            // Marker order: location and condition inside the precoPromocao subquery, then
            // company, list and branch.
            valoresParams.add(String.valueOf(codigoLocalPgto));
            valoresParams.add(String.valueOf(condicaoPagamento));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(String.valueOf(numeroDaListaDePrecos));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        }else{
            // Two markers: company, then branch.
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
            queryEfetiva =  "   SELECT " +
                    "        P.* \n" +
                    "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                    "       ,PE.estoqueFisico AS estoqueFisico \n" +
                    "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                    "       ,PE.custoReposicao AS custoReposicao \n" +
                    "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                    "       ,PE.custoAtual AS custoAtual \n" +
                    "       ,PE.custoLiquido AS custoLiquido \n" +
                    "       ,PE.quantidadeOc AS quantidadeOc " +
                    "       ,PE.dataPrevistaOc AS dataPrevistaOc " +
                    "       ,0 AS acima_desta_quantidade \n" +
                    "       ,0 AS preco2 \n" +
                    "       ,P.precoPautaBaseST AS precoPautaBaseST \n" +
                    "   FROM Produtos AS P \n" +
                    "       INNER JOIN EstruturaEstoque AS EE ON \n" +
                    "           P.idEmpresa = EE.idEmpresa \n" +
                    "           AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                    "       LEFT JOIN ProdutoEstoque AS PE ON \n" +
                    "           P.idEmpresa = PE.idEmpresa \n" +
                    "           AND P.codigoProduto = PE.codigoProduto \n" +
                    "   WHERE \n" +
                    "       P.idEmpresa = ? \n" +
                    "       AND PE.filial = ?" +
                    "       AND P.excluido = 0" +
                    "       AND EE.excluido = 0" +
                    "       AND PE.excluido = 0 \n";
        }

        // The stock filter has no marker, so valoresParams is unchanged; it only has to land in
        // the WHERE before ORDER BY is appended.
        if (temEstoque) {
            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
                queryEfetiva = queryEfetiva + "       AND estoqueFisico > 0 ";
            } else {
                queryEfetiva = queryEfetiva + "       AND estoqueDisponivel > 0";
            }
        }

        // Same open-order restriction as in listarComPreco; its value is added last to match its
        // marker, which is the last in the text.
        if (PedidoActivity.mPedido != null) {
            PessoaManager manager = new PessoaManager(mContext);

            queryEfetiva = queryEfetiva + " AND EE.codigoGrupoEstoque NOT IN ( " +
                    "SELECT codigoGrupoEstoque FROM PotenciaisProdRestricaoVenda WHERE excluido = 0 AND codigoPotencial = ?" +
                    ")";
            valoresParams.add(String.valueOf(manager.getPessoa(PedidoActivity.mPedido.getCodigoPessoa()).getCodigoPotencial()));
        }
        // Same ordering rule as the other listings; ordemSelecionada must be non-null.
        if(ordemSelecionada.contains("precoDeLista") || ordemSelecionada.equals("")){
            if(numeroDaListaDePrecos > 0){
                queryEfetiva = queryEfetiva + " ORDER BY precoDeLista";
                if(ordemSelecionada.equals("precoDeListaDESC")){
                    queryEfetiva = queryEfetiva + " DESC";
                }else if(ordemSelecionada.equals("precoDeListaASC")){
                    queryEfetiva = queryEfetiva + " ASC";
                }
            }
        }else{
            queryEfetiva = queryEfetiva + " ORDER BY " + ordemSelecionada;
        }




        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor c = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryEfetiva, arrayRawQueryParam);
        final List<Produto> results = new ArrayList<Produto>();
        // Resolved once per cursor; a missing required column throws before any row is read.
        final ProdutoColumnIndices colIdxs = new ProdutoColumnIndices(c);
        try {
            while (c.moveToNext()) {
                final Produto curr = this.criarProduto(c, colIdxs);
                results.add(curr);
            }
        } finally {
            // Closed whether the loop finishes or throws.
            c.close();
        }
        return results;
    }





    /**
     * Loads one product with prices for a list, payment condition and payment location, and
     * returns the first matching row or null when none matches. CD.excluido = 0 in the WHERE needs
     * a CondicoesDePgto row for that list, branch and condicao, so without such a row no product
     * is returned. It also selects PE.percMargemVenda, which the listing queries omit.
     */
    public Produto getProduto( int numeroDaListaDePrecos, int condicaoPagamento, String codigoProduto, int codigoLocalPgto) {
        List<String> valoresParams = new ArrayList<String>();
        // Seven values in marker order: location and condition for the promotion subquery, the
        // condition again for the CondicoesDePgto join, then company, list, product code and
        // branch. Example: location 0, condition 4, list 2 and product "A1" give
        // {"0","4","4",company,"2","A1",branch}.
        valoresParams.add(String.valueOf(codigoLocalPgto));
        valoresParams.add(String.valueOf(condicaoPagamento));
        valoresParams.add(String.valueOf(condicaoPagamento));

        valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        valoresParams.add(String.valueOf(numeroDaListaDePrecos));
        valoresParams.add(String.valueOf(codigoProduto));
        valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        // Unlike the listing queries, the condition is bound as a marker instead of being inlined.
        // There are no excluido tests on Produtos, Precos or ProdutoEstoque, so rows flagged there
        // can still be returned.
        String queryTeste = "" +
                "  SELECT \n" +
                "       P.* \n" +
                "       ,CASE   WHEN CD.percentualDesconto > 0 THEN \n" +
                "                   PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
                "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                "                   PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
                "               ELSE \n" +
                "                   PRC.preco \n" +
                "               END AS precoDeLista \n" +
                "       ,(CASE WHEN (SELECT COUNT(*) FROM PrecosPromocaoCondicaoLocal AS PL WHERE PL.idEmpresa = P.idEmpresa AND PL.filial = PRC.filial AND PL.excluido = 0 AND PL.codigoProduto = P.codigoProduto) > 0 \n" +
                "           THEN (  SELECT \n" +
                "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                "                   PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                "                   PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                "               ELSE \n" +
                "                   PP.preco \n" +
                "               END AS preco \n" +
                "               FROM \n" +
                "                   PrecosPromocao  AS PP \n" +
                "                       LEFT JOIN PrecosPromocaoCondicaoLocal PC \n" +
                "                           ON PP.codigoProduto = PC.codigoProduto \n" +
                "                           AND PC.idEmpresa = PP.idEmpresa\n" +
                "                           AND PP.numeroDaLista = PC.numeroDaLista\n" +
                "                           AND PP.dataInicial = PC.dataInicial\n" +
                "                           AND PC.excluido = 0\n" +
                "               WHERE \n" +
                "                   PP.excluido = 0 \n" +
                "                   AND PP.codigoProduto = P.codigoProduto \n" +
                "                   AND PP.filial = PRC.filial \n" +
                "                   AND PP.numeroDaLista = PRC.numeroDaLista  \n" +
                "                   AND (PC.codigoLocalPgto = ? OR PC.codigoLocalPgto = 0) \n" +
                "                    AND (PC.condicao = ? OR PC.condicao = 0) \n" +
                "                    AND PP.idEmpresa = P.idEmpresa \n" +
                "                   AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                "                   AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                "                   ORDER BY PP.dataInicial DESC)       \n" +
                "           ELSE (  SELECT \n" +
                "                   CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                "                       PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                "                   WHEN CD.percentualAcrescimo > 0 THEN \n" +
                "                       PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                "                   ELSE \n" +
                "                       PP.preco \n" +
                "                   END AS preco \n" +
                "               FROM \n" +
                "                      PrecosPromocao  AS PP \n" +
                "                  WHERE \n" +
                "                      PP.excluido = 0 \n" +
                "                      AND PP.codigoProduto = P.codigoProduto \n" +
                "                      AND PP.filial = PRC.filial \n" +
                "                      AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                "                      AND PP.idEmpresa = P.idEmpresa \n" +
                "                      AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                "                      AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') " +
                "          ORDER BY PP.dataInicial DESC ) END) AS precoPromocao \n" +
                "       , (SELECT \n" +
                "                   codigoPromocao \n" +
                "               FROM \n" +
                "                      PrecosPromocao  AS PP \n" +
                "                  WHERE \n" +
                "                      PP.excluido = 0 \n" +
                "                      AND PP.codigoProduto = P.codigoProduto \n" +
                "                      AND PP.filial = PRC.filial \n" +
                "                      AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                "                      AND PP.idEmpresa = P.idEmpresa \n" +
                "                      AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                "                      AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') " +
                "          ORDER BY PP.dataInicial DESC ) AS codigoPromocao \n" +
                "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                "       ,PE.estoqueFisico AS estoqueFisico \n" +
                "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                "       ,PE.custoReposicao AS custoReposicao \n" +
                "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                "       ,PE.custoAtual AS custoAtual \n" +
                "       ,PE.custoLiquido AS custoLiquido \n" +
                "       ,PE.quantidadeOc AS quantidadeOc " +
                "       ,PE.dataPrevistaOc AS dataPrevistaOc " +
                "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                "       ,CASE   WHEN CD.percentualDesconto > 0 THEN \n" +
                "                   PRC.preco2 - (PRC.preco2 * (CD.percentualDesconto / 100)) \n" +
                "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                "                   PRC.preco2 + (PRC.preco2 * (CD.percentualAcrescimo / 100)) \n" +
                "               ELSE \n" +
                "                   PRC.preco2 \n" +
                "               END AS preco2 \n" +
                "       ,PRC.qtdePrecoEmbFechada as qtdePrecoEmbFechada \n" +
                "        ,PRC.valorEmbalagemFechada as valorEmbalagemFechada \n" +
                "        ,PRC.tipoVlEmbFechada as tipoVlEmbFechada \n" +
                "        ,PE.percMargemVenda as percMargemVenda \n" +
                "    FROM \n" +
                "       Produtos AS P \n" +
                "           INNER JOIN Precos AS PRC ON \n" +
                "               P.idEmpresa = PRC.idEmpresa \n" +
                "               AND P.codigoProduto = PRC.codigoProduto \n" +
                "           INNER JOIN EstruturaEstoque AS EE ON \n" +
                "               P.idEmpresa = EE.idEmpresa \n" +
                "               AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                "           LEFT JOIN ProdutoEstoque AS PE ON \n" +
                "               P.idEmpresa = PE.idEmpresa \n" +
                "               AND PRC.filial = PE.filial \n" +
                "               AND P.codigoProduto = PE.codigoProduto \n" +
                "           LEFT JOIN CondicoesDePgto AS CD ON \n" +
                "               P.idEmpresa = CD.idEmpresa \n" +
                "               AND PRC.numeroDaLista = CD.numeroDaLista \n" +
                "               AND PRC.filial = CD.filial \n" +
                "               AND  CD.condicao = ? \n" +
                "   WHERE  \n" +
                "       P.idEmpresa = ? \n" +
                "       AND PRC.numeroDaLista = ? \n" +
                "       AND   P.codigoProduto = ? " +
                " " +
                "       AND PRC.filial = ?" +
                "       AND  EE.excluido = 0 \n" +
                "       AND  CD.excluido = 0 ";

        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryTeste, arrayRawQueryParam);
        // The indices are built before the try, so a missing required column throws before any row
        // is read.
        final ProdutoColumnIndices colIdxs = new ProdutoColumnIndices(cursor);
        try {
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToNext()) {
                final Produto curr = this.criarProduto(cursor, colIdxs);
                return curr;
            }
            return null;
        } finally {
            // finally closes the cursor on both the product return and the null return.
            cursor.close();
        }
    }

    /**
     * Loads a product of the current company by code from Produtos alone, with no price, stock or
     * excluido filter, and returns null when the code is unknown. Only Produtos columns are
     * present, so optional fields from other tables stay unset.
     */
    public Produto getProduto(String codigoProduto) {
        List<String> valoresParams = new ArrayList<String>();
        valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        valoresParams.add(String.valueOf(codigoProduto));
        String queryTeste = "" +
                "  SELECT \n" +
                "       P.* \n" +
                "   FROM \n" +
                "       Produtos AS P \n " +
                "   WHERE  \n" +
                "       P.idEmpresa = ? \n" +
                "       AND   P.codigoProduto = ? ";

        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryTeste, arrayRawQueryParam);
        // Resolved once; a missing required column throws before any row is read.
        final ProdutoColumnIndices colIdxs = new ProdutoColumnIndices(cursor);
        try {
            if (cursor.moveToNext()) {
                final Produto curr = this.criarProduto(cursor, colIdxs);
                return curr;
            }
            return null;
        } finally {
            // Closed on both return paths.
            cursor.close();
        }
    }

    /**
     * Maps the current cursor row to a new Produto. Required columns are read unconditionally.
     * Every optional column is read only when its index is not -1, so the same mapper serves
     * queries with different SELECT lists. Flags stored as integers become true for any non-zero
     * value. The attached Empresa is a new object that carries only the id.
     */
    private Produto criarProduto(Cursor c, ProdutoColumnIndices colIdxs) {
        final Produto produto = new Produto();
        final Empresa empresaFK = new Empresa();
        produto.setEmpresa(empresaFK);

        produto.setId(c.getInt(colIdxs.idCol));
        empresaFK.setId(c.getInt(colIdxs.empresaFkCol));
        produto.setCodigoProduto(c.getString(colIdxs.codigoProdutoCol));
        produto.setDescricao(c.getString(colIdxs.descricaoCol));
        produto.setUnidade(c.getString(colIdxs.unidadeCol));
        produto.setCodigoGrupoEstoque(c.getString(colIdxs.codigoGrupoEstoqueCol));
        produto.setGrupoIcms(c.getInt(colIdxs.grupoIcmsCol));
        produto.setGrupoIpi(c.getInt(colIdxs.grupoIpiCol));
        produto.setExcluido(c.getShort(colIdxs.excluidoCol) != 0);
        produto.setIdWeb(c.getInt(colIdxs.idWebCol));
        produto.setUnidadesParaFormarVolume(c.getDouble(colIdxs.unidadesParaFormarVolumeCol));
        produto.setDescricaoCompleta(c.getString(colIdxs.descricaoCompletaCol));
        produto.setProdutosSubstitutos(c.getString(colIdxs.produtosSubstitutosCol));
        produto.setSugestaoDeVenda(c.getString(colIdxs.sugestaoDeVendaCol));
        produto.setCatalogo(c.getString(colIdxs.catalogoCol));
        produto.setObservacao(c.getString(colIdxs.observacaoCol));
        produto.setPermiteDesconto(c.getShort(colIdxs.permiteDescontoCol) != 0);
        produto.setDescontoMaximo(c.getDouble(colIdxs.descontoMaximoCol));
        produto.setPrecoPautaBaseST(c.getDouble(colIdxs.precoPautaBaseSTCol));
        produto.setPesoBruto(c.getDouble(colIdxs.pesoBrutoNpCol));
        produto.setPesoLiquido(c.getDouble(colIdxs.pesoLiquidoNpCol));
        produto.setReferenciaFornecedor(c.getString(colIdxs.referenciaFornecedorNpCol));
        // The cost columns exist only in queries that join ProdutoEstoque with those aliases;
        // otherwise the Produto keeps its own defaults.
        if(colIdxs.custoReposicaoNpCol > -1){
            produto.setCustoReposicao(c.getDouble(colIdxs.custoReposicaoNpCol));
        }
        if(colIdxs.custoReposicaoMedioNpCol > -1){
            produto.setCustoReposicaoMedio(c.getDouble(colIdxs.custoReposicaoMedioNpCol));
        }
        if(colIdxs.custoAtualNpCol > -1){
            produto.setCustoAtual(c.getDouble(colIdxs.custoAtualNpCol));
        }
        if(colIdxs.custoLiquidoNpCol > -1){
            produto.setCustoLiquido(c.getDouble(colIdxs.custoLiquidoNpCol));
        }
        // Price-related values are written into the object returned by getPreco(), not onto
        // Produto itself.
        if(colIdxs.acimaDestaQuantidadeCol > -1){
            produto.getPreco().setAcima_desta_quantidade(c.getInt(colIdxs.acimaDestaQuantidadeCol));
        }

        if(colIdxs.descricaoEstruturaEstoqueNpCol > -1){
            produto.setDescricaoEstruturaEstoque(c.getString(colIdxs.descricaoEstruturaEstoqueNpCol));
        }

        // Present only in queries that join Precos under a positive price list.
        if(colIdxs.precoDeListaNpCol > -1){
            produto.getPreco().setPrecoDeLista(c.getDouble(colIdxs.precoDeListaNpCol));
        }
        if(colIdxs.codigoPromocaoCol > -1){
            produto.getPreco().setCodigoPromocao(c.getInt(colIdxs.codigoPromocaoCol));
        }
        if(colIdxs.precoPromocaoNpCol > -1){
            produto.getPreco().setPrecoPromocao(c.getDouble(colIdxs.precoPromocaoNpCol));
        }


        if (colIdxs.quantidadeOcNpCol > -1) {

            produto.setQuantidadeOc(c.getDouble(colIdxs.quantidadeOcNpCol));
        }
        if (colIdxs.dataPrevistaOcNpCol > -1) {

            produto.setDataPrevistaOc(c.getString(colIdxs.dataPrevistaOcNpCol));
        }


        // Stock quantities are read as strings, to match the setters' parameter type.
        if(colIdxs.estoqueFisicoNpCol > -1){
            produto.setEstoqueFisico(c.getString(colIdxs.estoqueFisicoNpCol));
        }
        if(colIdxs.estoqueDisponivelNpCol > -1){
            produto.setEstoqueDisponivel(c.getString(colIdxs.estoqueDisponivelNpCol));
        }
        if(colIdxs.preco2Col > -1){
            produto.getPreco().setPreco2(c.getDouble(colIdxs.preco2Col));
        }
        // ignoraLimiteDesconto is not aliased in any query here, so it is read only when Produtos
        // supplies a column with that name through P.*.
        if(colIdxs.ignoraLimiteDescontoCol > -1){
            produto.setIgnoraLimiteDesconto(c.getShort(colIdxs.ignoraLimiteDescontoCol) != 0);
        }
        if(colIdxs.precoMinimoCol > -1){
            produto.getPreco().setPrecoMinimo(c.getDouble(colIdxs.precoMinimoCol));
        }
        // One guard covers three columns, because every query here that selects
        // qtdePrecoEmbFechada also selects valorEmbalagemFechada and tipoVlEmbFechada. A query
        // that selected only the first would make the other two reads use index -1.
        if(colIdxs.qtdePrecoEmbFechadaCol > -1){
            produto.getPreco().setQtdePrecoEmbFechada(c.getDouble(colIdxs.qtdePrecoEmbFechadaCol));
            produto.getPreco().setValorEmbalagemFechada(c.getDouble(colIdxs.valorEmbalagemFechadaCol));
            produto.getPreco().setTipoVlEmbFechada(c.getString(colIdxs.tipoVlEmbFechadaCol));
        }

        // These columns can arrive only through P.*; each is read when the result set contains a
        // column with that name.
        if (colIdxs.dataCadastroNpCol > -1) {
            produto.setDataCadastro(c.getString(colIdxs.dataCadastroNpCol));
        }
        if (colIdxs.limiteQtdePorDfNpCol > -1) {
            produto.setLimiteQtdePorDf(c.getInt(colIdxs.limiteQtdePorDfNpCol));
        }
        if (colIdxs.limiteQtdePorPessoaNpCol > -1) {
            produto.setLimiteQtdePorPessoa(c.getInt(colIdxs.limiteQtdePorPessoaNpCol));
        }
        if (colIdxs.itensPorUnidadeNpCol > -1) {
            produto.setItensPorUnidade(c.getInt(colIdxs.itensPorUnidadeNpCol));
        }
        if (colIdxs.situacaoTributariaCol > -1) {
            produto.setSituacaoTributaria(c.getString(colIdxs.situacaoTributariaCol));
        }
        // percMargemVenda is selected only by the four-argument getProduto.
        if (colIdxs.percMargemVendaCol > -1) {
            produto.setPercMargemVenda(c.getDouble(colIdxs.percMargemVendaCol));
        }

        return produto;
    }

    /**
     * Maps one ProdutoUnidadeMedida row. All its columns are required, and the attached Empresa
     * holds only the id.
     */
    private ProdutoUnidadeMedida criarProdutoUnidadeMedida(Cursor c, ProdutoUnidadeMedidaColumnIndices colIdxs) {
        Empresa empresaFK = new Empresa();
        empresaFK.setId(c.getInt(colIdxs.empresaFkCol));
        final ProdutoUnidadeMedida medida = new ProdutoUnidadeMedida();

        medida.setEmpresa(empresaFK);
        medida.setCodigoProduto(c.getString(colIdxs.codigoProdutoCol));
        medida.setUnidade(c.getString(colIdxs.unidadeCol));
        medida.setFatorComposicao(c.getDouble(colIdxs.fatorComposicaoCol));
        medida.setQuantidadeComposicao(c.getDouble(colIdxs.quantidadeComposicaoCol));
        medida.setExcluido(c.getShort(colIdxs.excluidoCol) != 0);
        medida.setIdWeb(c.getInt(colIdxs.idWebCol));
        medida.setId(c.getInt(colIdxs.idCol));
        return medida;
    }

    /**
     * Builds a text with up to three of the customer's most recent purchases of a product, newest
     * first, one line each ending in a newline. Returns an empty string when idPessoa is not
     * positive or when no purchase is found.
     */
    public String getUltimasComprasProduto(String produto,int idPessoa) {
        List<String> valoresParams = new ArrayList<String>();
        String queryEfetiva;
        SimpleDateFormat dateFormat;
        String retorno = "";
        if (!(produto == "") && !(idPessoa <= 0)) {
            // Marker order: company, product code, customer.
            valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            valoresParams.add(String.valueOf(produto));
            valoresParams.add(String.valueOf(idPessoa));
            // Joins purchase items to their document by company, branch, document number and type.
            // PrecoUN is the item total divided by the quantity, rounded to two decimals; for
            // example, preco 30 and quantidade 4 give 7.5. DF concatenates the document type and
            // number after the 'DF: ' prefix. dataEmissao is epoch milliseconds turned into a
            // local yyyy-MM-dd date.
            queryEfetiva = "SELECT \n" +
                    "   DATE(C.dataEmissao /1000,'unixepoch','localtime') AS dataEmissao, \n" +
                    "   CI.quantidade, \n" +
                    "   ROUND(CI.preco/CI.quantidade,2) AS PrecoUN, \n" +
                    "   'DF: ' || C.tipoDF || ' - ' || C.numeroDF AS DF \n" +
                    "FROM \n" +
                    "   ComprasClientesItens CI \n" +
                    "       INNER JOIN ComprasClientes C ON \n" +
                    "           C.idEmpresa = CI.idEmpresa \n" +
                    "           AND C.filial = CI.filial \n" +
                    "           AND C.numeroDf = CI.numeroDf \n" +
                    "           AND C.tipoDf = CI.tipoDF\n" +
                    "WHERE \n" +
                    "   CI.idEmpresa = ? \n" +
                    "   AND CI.codigoProduto = ? \n" +
                    "   AND C.codigoPessoa = ? \n" +
                    "   AND CI.excluido = 0 \n" +
                    "   AND C.excluido = 0 \n" +
                    "ORDER BY \n" +
                    "   C.dataEmissao DESC \n" +
                    "LIMIT 3";
        } else {
            return retorno;
        }
        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);

        // Runs on the readable database; the cursor is closed after the loop.
        Cursor c = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(queryEfetiva, arrayRawQueryParam);
        while (c.moveToNext()) {
            // New formatters are created for each row. The stored yyyy-MM-dd text is parsed and
            // printed again as dd/MM/yyyy.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateFormatOut = new SimpleDateFormat("dd/MM/yyyy");
            try {
                int colDataEmissao = c.getColumnIndex("dataEmissao");
                int colQuantidade = c.getColumnIndex("quantidade");
                int colPrecoUN = c.getColumnIndex("PrecoUN");
                int colDf = c.getColumnIndex("DF");
                // Each line reads day/month/year - Qtd: quantity - price formatted by
                // NumFormat.moneyWithSign - DF: type - number.
                String data = dateFormatOut.format(dateFormat.parse(c.getString(colDataEmissao)));
                String Qtd = c.getString(colQuantidade);
                String Preco = NumFormat.moneyWithSign(c.getDouble(colPrecoUN));
                String DF = c.getString(colDf);
                retorno += data;
                retorno += " - Qtd: " + Qtd;
                retorno += " - " + Preco;
                retorno += " - " + DF;
                retorno += "\n";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        c.close();
        return retorno;
    }

    /**
     * Returns the non-deleted units of measure of a product in the current company, ordered by
     * quantidadeComposicao ascending, or an empty list when none exist. SELECT * supplies every
     * column that ProdutoUnidadeMedidaColumnIndices requires.
     */
    public List<ProdutoUnidadeMedida> getUnidadeMedida(String codigoProduto) {
        List<String> valoresParams = new ArrayList<String>();
        valoresParams.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        valoresParams.add(String.valueOf(codigoProduto));
        // Marker order: company, then product code.
        String query = "" +
                "  SELECT * \n" +
                "   FROM ProdutoUnidadeMedida AS PR \n " +
                "   WHERE PR.excluido = 0 \n" +
                "       AND PR.idEmpresa = ? \n" +
                "       AND PR.codigoProduto = ? \n" +
                "   ORDER BY quantidadeComposicao";
        String[] arrayRawQueryParam = valoresParams.toArray(new String[valoresParams.size()]);
        Cursor c = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(query, arrayRawQueryParam);

        final List<ProdutoUnidadeMedida> results = new ArrayList<ProdutoUnidadeMedida>();
        // Resolved once per cursor; a missing required column throws here, before iteration.
        final ProdutoUnidadeMedidaColumnIndices colIdxs = new ProdutoUnidadeMedidaColumnIndices(c);
        try {
            while (c.moveToNext()) {
                final ProdutoUnidadeMedida curr = this.criarProdutoUnidadeMedida(c, colIdxs);
                results.add(curr);
            }
        } finally {
            // Closed in finally so that a failed mapping still releases the cursor.
            c.close();
        }
        return results;
    }

    /**
     * Caches cursor column positions so that the per-row mapping avoids name lookups. Fields set
     * with getColumnIndexOrThrow must exist in every query passed to criarProduto. Fields set with
     * getColumnIndex hold -1 when the query lacks them, and criarProduto checks for that.
     */
    private static class ProdutoColumnIndices {

        /**
         * The fields from idCol through precoPautaBaseSTCol are required and come from P.* in
         * every query.
         */
        final int idCol;
        final int empresaFkCol;
        final int codigoProdutoCol;
        final int descricaoCol;
        final int unidadeCol;
        final int codigoGrupoEstoqueCol;
        final int grupoIcmsCol;
        final int grupoIpiCol;
        final int excluidoCol;
        final int idWebCol;
        final int unidadesParaFormarVolumeCol;
        final int descricaoCompletaCol;
        final int produtosSubstitutosCol;
        final int sugestaoDeVendaCol;
        final int catalogoCol;
        final int observacaoCol;
        final int permiteDescontoCol;
        final int descontoMaximoCol;
        final int precoPautaBaseSTCol;

        /**
         * pesoBruto, pesoLiquido and referenciaFornecedor are still required; every field from
         * custoReposicaoNpCol on is optional.
         */
        final int pesoBrutoNpCol;
        final int pesoLiquidoNpCol;
        final int referenciaFornecedorNpCol;
        final int custoReposicaoNpCol;
        final int custoReposicaoMedioNpCol;
        final int custoAtualNpCol;
        final int custoLiquidoNpCol;
        final int acimaDestaQuantidadeCol;
        final int descricaoEstruturaEstoqueNpCol;
        final int precoDeListaNpCol;
        final int codigoPromocaoCol;
        final int precoPromocaoNpCol;
        final int quantidadeOcNpCol;
        final int dataPrevistaOcNpCol;
        final int estoqueFisicoNpCol;
        final int estoqueDisponivelNpCol;
        final int preco2Col;
        final int ignoraLimiteDescontoCol;
        final int precoMinimoCol;
        final int qtdePrecoEmbFechadaCol;
        final int valorEmbalagemFechadaCol;
        final int tipoVlEmbFechadaCol;
        final int dataCadastroNpCol;
        final int limiteQtdePorDfNpCol;
        final int limiteQtdePorPessoaNpCol;
        final int itensPorUnidadeNpCol;
        final int situacaoTributariaCol;
        final int percMargemVendaCol;

        /**
         * Resolves the column indices used to build instances of Produto; optional
         * columns not present in the cursor are stored as -1.
         *
         * @param c              The cursor that will be iterated over to generate instances of it.
         */
        public ProdutoColumnIndices(Cursor c) {
            idCol = c.getColumnIndexOrThrow("id");
            empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
            codigoProdutoCol = c.getColumnIndexOrThrow("codigoProduto");
            descricaoCol = c.getColumnIndexOrThrow("descricao");
            unidadeCol = c.getColumnIndexOrThrow("unidade");
            codigoGrupoEstoqueCol = c.getColumnIndexOrThrow("codigoGrupoEstoque");
            grupoIcmsCol = c.getColumnIndexOrThrow("grupoIcms");
            grupoIpiCol = c.getColumnIndexOrThrow("grupoIpi");
            excluidoCol = c.getColumnIndexOrThrow("excluido");
            idWebCol = c.getColumnIndexOrThrow("idWeb");
            unidadesParaFormarVolumeCol = c.getColumnIndexOrThrow("unidadesParaFormarVolume");
            descricaoCompletaCol = c.getColumnIndexOrThrow("descricaoCompleta");
            produtosSubstitutosCol = c.getColumnIndexOrThrow("produtosSubstitutos");
            sugestaoDeVendaCol = c.getColumnIndexOrThrow("sugestaoDeVenda");
            catalogoCol = c.getColumnIndexOrThrow("catalogo");
            observacaoCol = c.getColumnIndexOrThrow("observacao");
            permiteDescontoCol = c.getColumnIndexOrThrow("permiteDesconto");
            descontoMaximoCol = c.getColumnIndexOrThrow("descontoMaximo");
            precoPautaBaseSTCol = c.getColumnIndexOrThrow("precoPautaBaseST");
            // These three still use getColumnIndexOrThrow and throw IllegalArgumentException when
            // absent.
            pesoBrutoNpCol = c.getColumnIndexOrThrow("pesoBruto");
            pesoLiquidoNpCol = c.getColumnIndexOrThrow("pesoLiquido");
            referenciaFornecedorNpCol = c.getColumnIndexOrThrow("referenciaFornecedor");
            // From here on, getColumnIndex returns -1 for a missing column instead of throwing.
            custoReposicaoNpCol = c.getColumnIndex("custoReposicao");
            custoReposicaoMedioNpCol = c.getColumnIndex("custoReposicaoMedio");
            custoAtualNpCol = c.getColumnIndex("custoAtual");
            custoLiquidoNpCol = c.getColumnIndex("custoLiquido");
            acimaDestaQuantidadeCol = c.getColumnIndex("acima_desta_quantidade");
            descricaoEstruturaEstoqueNpCol = c.getColumnIndex("descricaoEstruturaEstoque");
            precoDeListaNpCol = c.getColumnIndex("precoDeLista");
            codigoPromocaoCol = c.getColumnIndex("codigoPromocao");
            precoPromocaoNpCol = c.getColumnIndex("precoPromocao");
            quantidadeOcNpCol = c.getColumnIndex("quantidadeOc");
            dataPrevistaOcNpCol = c.getColumnIndex("dataPrevistaOc");
            estoqueFisicoNpCol = c.getColumnIndex("estoqueFisico");
            estoqueDisponivelNpCol = c.getColumnIndex("estoqueDisponivel");
            preco2Col = c.getColumnIndex("preco2");
            ignoraLimiteDescontoCol = c.getColumnIndex("ignoraLimiteDesconto");
            precoMinimoCol = c.getColumnIndex("precoMinimo");
            qtdePrecoEmbFechadaCol = c.getColumnIndex("qtdePrecoEmbFechada");
            valorEmbalagemFechadaCol= c.getColumnIndex("valorEmbalagemFechada");
            tipoVlEmbFechadaCol= c.getColumnIndex("tipoVlEmbFechada");
            dataCadastroNpCol = c.getColumnIndex("dataCadastro");
            limiteQtdePorDfNpCol = c.getColumnIndex("limiteQtdePorDf");
            limiteQtdePorPessoaNpCol = c.getColumnIndex("limiteQtdePorPessoa");
            itensPorUnidadeNpCol = c.getColumnIndex("itensPorUnidade");
            situacaoTributariaCol = c.getColumnIndex("situacaoTributaria");
            percMargemVendaCol = c.getColumnIndex("percMargemVenda");
        }
    }

    /**
     * Column positions for ProdutoUnidadeMedida rows; every one of them is required.
     */
    private static class ProdutoUnidadeMedidaColumnIndices {

        final int empresaFkCol;
        final int codigoProdutoCol;
        final int unidadeCol;
        final int fatorComposicaoCol;
        final int quantidadeComposicaoCol;
        final int excluidoCol;
        final int idWebCol;
        final int idCol;

        /**
         * Each lookup throws IllegalArgumentException when the column is missing, so the cursor
         * must come from a query over the whole ProdutoUnidadeMedida row.
         */
        public ProdutoUnidadeMedidaColumnIndices(Cursor c) {
            empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
            codigoProdutoCol = c.getColumnIndexOrThrow("codigoProduto");
            unidadeCol = c.getColumnIndexOrThrow("unidade");
            fatorComposicaoCol = c.getColumnIndexOrThrow("fatorComposicao");
            quantidadeComposicaoCol = c.getColumnIndexOrThrow("quantidadeComposicao");
            excluidoCol = c.getColumnIndexOrThrow("excluido");
            idWebCol = c.getColumnIndexOrThrow("idWeb");
            idCol = c.getColumnIndexOrThrow("id");


        }
    }

}
