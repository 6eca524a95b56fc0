/*
 * Reads product data for the current company and branch from the local SQLite database and turns
 * rows into Produto_old objects, ProdutoUnidadeMedida objects, a list of codes or a formatted text
 * summary. The company id and branch come from SiginMob.app().getEmpresaFilial() each time a query
 * runs, so results follow whatever company and branch the app holds at that moment. Most methods
 * run raw SQL on the readable database from Conexao for mContext, and listarCodigos goes through a
 * lazily built ORMLite DAO instead. listarTudo and both listarComPreco overloads end in the
 * two-argument listarComPreco. That method and getProduto both map rows through criarProduto, so
 * each query must return the columns it reads.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutoDAO_old;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;
import br.com.om.siginmob.entidades.Produto_old;
import br.com.om.siginmob.util.NumFormat;

import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manager for Produto_old whose queries all depend on mContext. A Context swapped in later by
 * setContext is used by raw queries from then on, but not by an mDao that has already been built.
 */
public class ProdutoManager_old  implements IManager<Produto_old> {

    /**
     * Null until the first listarCodigos call creates it through initDaoIfNull; no other method
     * uses it.
     */
    private ProdutoDAO_old mDao;
    private Context mContext = null;

    public ProdutoManager_old(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the codigoProduto of every non-deleted product of the current company, in the order
     * the database yields them, or an empty list if there are none. ORMLite's queryRaw returns
     * each row as a String array with one entry per selected column, so with one column campo[0]
     * is the code.
     */
    public List<String> listarCodigos() throws SQLException {
        // mDao must exist before queryBuilder is called, otherwise this would throw a
        // NullPointerException on the first call.
        initDaoIfNull();

        List<String> lista = new ArrayList<String>();
        String[] campos = new String[1];
        String[] campo;

        campos[0] = "codigoProduto";

        GenericRawResults<String[]> resultados;
        resultados = mDao.queryBuilder()
                .selectColumns(campos)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false).queryRaw();
        for (Iterator iterator = resultados.iterator(); iterator.hasNext();
        ) {
            campo = (String[]) iterator.next();
            lista.add(campo[0]);
        }
        return lista;
    }

    /**
     * Passing list number 0 selects the stock-only query in listarComPreco, so the products come
     * without precoDeLista or precoPromocao.
     */
    @Override
    public List<Produto_old> listarTudo() throws SQLException {
        return this.listarComPreco(0);
    }

    /**
     * Payment condition 0 means the CondicoesDePgto join looks for rows whose condicao is 0.
     */
    public List<Produto_old> listarComPreco(int numeroDaListaDePrecos) throws SQLException {
        return this.listarComPreco(numeroDaListaDePrecos, 0);
    }

    /**
     * Builds one of two queries and fills argumentos in the exact order of their ? placeholders,
     * then maps every row with criarProduto. In the priced query a payment condition's discount
     * takes precedence over its surcharge. For example, preco 100 with percentualDesconto 10.0
     * gives 100 - 100 * 0.1 = 90, and with no discount but percentualAcrescimo 5.0 it gives 105.
     */
    public List<Produto_old> listarComPreco(int numeroDaListaDePrecos, int condicaoPagamento) throws SQLException {
        String rawQuery;
        ArrayList<String> argumentos = new ArrayList<String>();

        // The company id is always the first argument, bound to P.idEmpresa = ? in both queries.
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));

        // Any list number above zero takes the priced query; zero or a negative number takes the
        // stock-only query.
        if (numeroDaListaDePrecos > 0) {
            // CD is a LEFT JOIN, so with no matching condition row both percentages are NULL,
            // neither WHEN holds and the plain PRC.preco is used. The promotion subquery applies
            // the same adjustment to a PrecosPromocao price whose date range, stored in
            // milliseconds and divided by 1000 into Unix seconds, covers today's local date. It
            // yields NULL when no promotion matches. condicaoPagamento is written into the SQL
            // text as its int value rather than bound as an argument.
            rawQuery = "" +
                    "   SELECT \n" +
                    "       P.* \n" +
                    "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "               PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
                    "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "               PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "           ELSE \n" +
                    "               PRC.preco \n" +
                    "           END AS precoDeLista \n" +
                    "       ,(  SELECT \n" +
                    "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                    "                   PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                    "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                    "                   PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                    "               ELSE \n" +
                    "                   PP.preco \n" +
                    "               END AS preco \n" +
                    "           FROM \n" +
                    "               PrecosPromocao  AS PP \n" +
                    "           WHERE \n" +
                    "               PP.excluido = 0 \n" +
                    "               AND PP.codigoProduto = P.codigoProduto \n" +
                    "               AND PP.filial = PRC.filial \n" +
                    "               AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                    "               AND PP.idEmpresa = P.idEmpresa \n" +
                    "               AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                    "               AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime')) AS precoPromocao \n" +
                    "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                    "       ,PE.estoqueFisico AS estoqueFisico \n" +
                    "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                    "       ,PE.custoReposicao AS custoReposicao \n" +
                    "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                    "       ,PE.custoAtual AS custoAtual \n" +
                    "       ,PE.custoLiquido AS custoLiquido \n" +
                    "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                    "       ,PRC.preco2 AS preco2 \n" +
                    "       ,P.precoPautaBaseST AS precoPautaBaseST \n" +
                    "   FROM Produtos AS P \n" +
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
                    "       AND PRC.numeroDaLista = ?";

            // This filter's argument is added after the list number, because the arguments must
            // follow the placeholder order.
            rawQuery +=
                    "       AND PRC.filial = ?";

            // A product with no ProdutoEstoque row has NULL in PE.excluido, and NULL = 0 is not
            // true, so such products are also left out of the result.
            rawQuery +=
                    "       AND P.excluido = 0" +
                            "       AND PRC.excluido = 0" +
                            "       AND EE.excluido = 0" +
                            "       AND PE.excluido = 0";

            // With a condition code of 0, matching condition rows are joined whether or not they
            // are marked deleted, and they can still change the price.
            if (condicaoPagamento > 0) {
                rawQuery +=
                        "       AND CD.excluido = 0";
            }
            // Together with the company id these give the order idEmpresa, numeroDaLista, filial,
            // matching the three placeholders.
            argumentos.add(String.valueOf(numeroDaListaDePrecos));
            argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));


        } else {
            // Here the branch is the second and last argument and is bound to PE.filial = ?, so
            // stock rows decide which branch the products belong to. Literal zeros stand in for
            // acima_desta_quantidade and preco2 so that criarProduto still finds those columns.
            // precoDeLista and precoPromocao are absent, and criarProduto skips them.
            argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
            rawQuery =
                    "   SELECT        P.* \n" +
                            "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                            "       ,PE.estoqueFisico AS estoqueFisico \n" +
                            "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                            "       ,PE.custoReposicao AS custoReposicao \n" +
                            "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                            "       ,PE.custoAtual AS custoAtual \n" +
                            "       ,PE.custoLiquido AS custoLiquido \n" +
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
                            "       AND PE.filial = ?";
            rawQuery +=
                    "       AND P.excluido = 0" +
                            "       AND EE.excluido = 0" +
                            "       AND PE.excluido = 0";
        }


        Cursor cursor;
        SQLiteDatabase db = Conexao.getInstance(this.mContext).getReadableDatabase();
        // The arguments are bound as strings; SQLite compares them using the column's type
        // affinity.
        cursor = db.rawQuery(rawQuery, argumentos.toArray(new String[argumentos.size()]));

        List<Produto_old> lista = new ArrayList<Produto_old>();

        // One Produto_old per row; with no rows the returned list is empty.
        while (cursor.moveToNext()) {
            lista.add(criarProduto(cursor));
        }
        cursor.close();
        return lista;
    }

    /**
     * Looks up a single priced product in view_getProduto by condition, company, list, code and
     * branch, requiring all five deletion flags to be 0. It returns null when no row matches and
     * uses only the first row when several do. A null codigoProduto is bound as the text "null".
     */
    public Produto_old getProduto(int numeroDaListaDePrecos, int condicaoPagamento, String codigoProduto) {
        Cursor cursor;
        ArrayList<String> argumentos = new ArrayList<String>();
        // The condition goes first because the first placeholder in the WHERE clause is condicao.
        argumentos.add(String.valueOf(condicaoPagamento));
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        argumentos.add(String.valueOf(numeroDaListaDePrecos));
        argumentos.add(String.valueOf(codigoProduto));
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        SQLiteDatabase db = Conexao.getInstance(this.mContext).getReadableDatabase();
        cursor = db.rawQuery("select * from view_getProduto \n" +
                        "       WHERE condicao = ?   \n" +
                        "       AND idEmpresa = ? \n" +
                        "       AND numeroDaLista = ? \n" +
                        "       AND   codigoProduto = ?  \n" +
                        "       AND filial = ?       \n" +
                        "       AND   excluido = 0 \n" +
                        "       AND PRCExcluido = 0 \n" +
                        "       AND  EEExcluido = 0 \n" +
                        "       AND  PEExcluido = 0 \n" +
                        "       AND  CDExcluido = 0",

                argumentos.toArray(new String[argumentos.size()]));

        Produto_old produto = null;
        if (cursor.moveToNext()) {
            produto = criarProduto(cursor);
        }
        cursor.close();

        return produto;
    }


    /**
     * Builds a Produto_old by looking up each column by name. getColumnIndex returns -1 for a
     * missing column, and most reads pass that index straight to the getter, so the cursor must
     * hold every column read here without a check. Only precoDeLista and precoPromocao are checked
     * first, because the stock-only query in listarComPreco does not select them.
     */
    private Produto_old criarProduto(Cursor cursor) {
        Produto_old p = new Produto_old();

        p.setId(cursor.getInt(cursor.getColumnIndex("id")));

        // idEmpresa
        Empresa empresa = new Empresa();
        // The Empresa gets only its id; no other company fields are loaded here.
        empresa.setId(cursor.getInt(cursor.getColumnIndex("idEmpresa")));
        p.setEmpresa(empresa);

        p.setCodigoProduto(cursor.getString(cursor.getColumnIndex("codigoProduto")));
        p.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        p.setUnidade(cursor.getString(cursor.getColumnIndex("unidade")));
        p.setCodigoGrupoEstoque(cursor.getString(cursor.getColumnIndex("codigoGrupoEstoque")));
        p.setGrupoIcms(cursor.getInt(cursor.getColumnIndex("grupoIcms")));
        p.setGrupoIpi(cursor.getInt(cursor.getColumnIndex("grupoIpi")));
        // Flags are stored as integers, and any nonzero value reads as true.
        p.setExcluido(cursor.getShort(cursor.getColumnIndex("excluido")) != 0);
        p.setIdWeb(cursor.getInt(cursor.getColumnIndex("idWeb")));
        p.setUnidadesParaFormarVolume(cursor.getDouble(cursor.getColumnIndex("unidadesParaFormarVolume")));

        p.setDescricaoEstruturaEstoque(cursor.getString(cursor.getColumnIndex("descricaoEstruturaEstoque")));
        p.setDescricaoCompleta(cursor.getString(cursor.getColumnIndex("descricaoCompleta")));
        p.setProdutosSubstitutos(cursor.getString(cursor.getColumnIndex("produtosSubstitutos")));
        p.setSugestaoDeVenda(cursor.getString(cursor.getColumnIndex("sugestaoDeVenda")));
        p.setCatalogo(cursor.getString(cursor.getColumnIndex("catalogo")));
        p.setObservacao(cursor.getString(cursor.getColumnIndex("observacao")));
        p.setPermiteDesconto(cursor.getShort(cursor.getColumnIndex("permiteDesconto")) != 0);
        p.setDescontoMaximo(cursor.getDouble(cursor.getColumnIndex("descontoMaximo")));

        // Present only in the priced query of listarComPreco; otherwise the product keeps whatever
        // its default precoDeLista is.
        int indexPrecoLista = cursor.getColumnIndex("precoDeLista");
        if(indexPrecoLista > -1){
            p.setPrecoDeLista(cursor.getDouble(indexPrecoLista));
        }

        // Same check as precoDeLista, because the promotion column also comes only from the priced
        // query.
        int indexPrecoPromocao = cursor.getColumnIndex("precoPromocao");
        if(indexPrecoPromocao > -1){
            p.setPrecoPromocao(cursor.getDouble(indexPrecoPromocao));
        }

        p.setEstoqueFisico(cursor.getDouble(cursor.getColumnIndex("estoqueFisico")));
        p.setEstoqueDisponivel(cursor.getDouble(cursor.getColumnIndex("estoqueDisponivel")));
        p.setCustoReposicao(cursor.getDouble(cursor.getColumnIndex("custoReposicao")));
        p.setCustoReposicaoMedio(cursor.getDouble(cursor.getColumnIndex("custoReposicaoMedio")));
        p.setCustoAtual(cursor.getDouble(cursor.getColumnIndex("custoAtual")));
        p.setCustoLiquido(cursor.getDouble(cursor.getColumnIndex("custoLiquido")));

        // In the stock-only query this column and preco2 are the literal 0 from the SELECT.
        p.setAcima_desta_quantidade(cursor.getInt(cursor.getColumnIndex("acima_desta_quantidade")));
        p.setPreco2(cursor.getDouble(cursor.getColumnIndex("preco2")));
        p.setPrecoPautaBaseST(cursor.getDouble(cursor.getColumnIndex("precoPautaBaseST")));

        return p;
    }

    /**
     * Maps one ProdutoUnidadeMedida row; it relies on the SELECT * in getUnidadeMedida to supply
     * every column read here.
     */
    private ProdutoUnidadeMedida criarProdutoUnidadeMedida(Cursor cursor) {
        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(cursor.getColumnIndex("idEmpresa")));

        ProdutoUnidadeMedida pum = new ProdutoUnidadeMedida();
        pum.setEmpresa(empresa);
        pum.setCodigoProduto(cursor.getString(cursor.getColumnIndex("codigoProduto")));
        pum.setUnidade(cursor.getString(cursor.getColumnIndex("unidade")));
        pum.setFatorComposicao(cursor.getDouble(cursor.getColumnIndex("fatorComposicao")));
        pum.setQuantidadeComposicao(cursor.getDouble(cursor.getColumnIndex("quantidadeComposicao")));
        pum.setExcluido(cursor.getShort(cursor.getColumnIndex("excluido")) != 0);
        pum.setIdWeb(cursor.getInt(cursor.getColumnIndex("idWeb")));
        pum.setId(cursor.getInt(cursor.getColumnIndex("id")));
        return pum;
    }

    /**
     * Creates the DAO once, from the connection source of whichever Context mContext holds at the
     * first call; later calls reuse it even after setContext.
     */
    private void initDaoIfNull() throws SQLException{
        if (this.mDao == null) {
            this.mDao = new ProdutoDAO_old(Conexao.getInstance(mContext).getConnectionSource());

    }
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Raw queries call Conexao.getInstance(mContext) on each use, so they pick up the new Context,
     * but mDao is not reset.
     */
    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Returns up to three of the client's most recent purchases of the product, newest first, as
     * one line each in the form date dd/MM/yyyy, quantity, unit price as money and the DF text,
     * each ending in a newline. It returns an empty string when the code is empty, the client code
     * is zero or negative, or no purchase matches.
     */
    public String getUltimasComprasProduto (String codigoProduto, int codigoCliente) {
        ArrayList<String> argumentos = new ArrayList<String>();
        String result = "";

        // A null code passes this check, because "".equals(null) is false, and is then bound as
        // the text "null".
        if (!"".equals(codigoProduto) && codigoCliente > 0) {
            argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
            argumentos.add(String.valueOf(codigoProduto));
            argumentos.add(String.valueOf(codigoCliente));

            Cursor cursor;
            SQLiteDatabase db = Conexao.getInstance(this.mContext).getReadableDatabase();

            // DATE with 'unixepoch' and 'localtime' turns the millisecond timestamp into local
            // date text in yyyy-MM-dd form, which is the pattern sdf parses below. PrecoUN is
            // CI.preco divided by CI.quantidade and rounded to two places, so 30.0 and 4 give 7.5.
            String query = "SELECT \n" +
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
                    "   C.idEmpresa = ? \n" +
                    "   AND C.filial = ? \n" +
                    "   AND CI.codigoProduto = ? \n" +
                    "   AND C.codigoPessoa = ? \n" +
                    "ORDER BY \n" +
                    "   C.dataEmissao DESC \n" +
                    "LIMIT 3";

            cursor = db.rawQuery(query, argumentos.toArray(new String[argumentos.size()]));

            // For each row the date is re-parsed and written as dd/MM/yyyy before the other fields
            // are appended.
            while (cursor.moveToNext()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat newSdf = new SimpleDateFormat("dd/MM/yyyy");
                String date = cursor.getString(cursor.getColumnIndex("dataEmissao"));

                try {
                    // Parsing is the first step, so a row whose date fails to parse adds nothing
                    // at all to the result instead of half a line.
                    result = result + newSdf.format(sdf.parse(date));
                    result = result + " - Qtd: " + cursor.getString(cursor.getColumnIndex("quantidade"));
                    result = result + " - " + NumFormat.moneyWithSign(cursor.getDouble(cursor.getColumnIndex("PrecoUN")));
                    result = result + " - " + cursor.getString(cursor.getColumnIndex("DF"));
                    result = result + "\n";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            cursor.close();
        }
        return result;
    }

    /**
     * Returns every non-deleted unit of measure recorded for the product in the current company,
     * in no set order, or an empty list. No branch filter is applied, and a null code is bound as
     * the text "null".
     */
    public List<ProdutoUnidadeMedida> getUnidadeMedida (String codigoProduto) {
        Cursor cursor;
        ArrayList<String> argumentos = new ArrayList<String>();
        argumentos.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        argumentos.add(String.valueOf(codigoProduto));
        SQLiteDatabase db = Conexao.getInstance(this.mContext).getReadableDatabase();
        cursor = db.rawQuery("  SELECT *   "+
                        " FROM ProdutoUnidadeMedida AS PR "+
                        "   WHERE PR.excluido = 0 " +
                        "       AND PR.idEmpresa = ? " +
                        "       AND PR.codigoProduto = ? ",
                argumentos.toArray(new String[argumentos.size()]));


        List<ProdutoUnidadeMedida> pumList = new ArrayList<ProdutoUnidadeMedida>();
        while (cursor.moveToNext()) {
            pumList.add(criarProdutoUnidadeMedida(cursor));
        }
        cursor.close();
        return pumList;
    }

}
