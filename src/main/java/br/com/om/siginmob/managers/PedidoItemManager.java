/*
 * Reads and writes order items (PedidosItens) in the local SQLite database for the company
 * currently selected in SiginMob. listarPorPedido builds one large raw query from a price and
 * promotion prefix plus tax, stock and join clauses. It maps each row through a column-index
 * holder into a PedidoItem. When it lists a whole order, it then runs a second plain query for
 * 'Tinta' items and appends them last. Saves, deletes and existence checks go through a
 * PedidoItemDAO that is created lazily from the shared Conexao connection, so a Context must be
 * set by constructor or setContext before any database call.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.core.AppSQLiteDbHelper;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PedidoItemDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;

public class PedidoItemManager implements IManager<PedidoItem> {

    // Promoção vigente na data de inclusão do item.
    private static final String SQL_PEDIDO_ITENS_PADRAO_SUBITOGC = "   SELECT PDI.*, \n" +
            "       PR.catalogo AS catalogoProduto, \n" +
            "       PR.descricao AS descricaoProduto, \n" +
            "       PR.sugestaoDeVenda AS sugestaoDeVendaProduto, \n" +
            "       PR.produtosSubstitutos AS produtosSubstitutosProduto, \n" +
            "       PR.unidade AS unidadeProduto, \n" +
            "       PR.grupoIcms AS grupoIcmsProduto, \n" +
            "       PR.grupoIpi AS grupoIpiProduto, \n" +
            "       PR.permiteDesconto AS permiteDesconto, \n" +
            "       PR.descontoMaximo AS descontoMaximo, \n" +
            "       PR.unidadesParaFormarVolume AS unidadesParaFormarVolume, \n" +
            "       PR.referenciaFornecedor AS referenciaFornecedor, \n" +
            "       PR.ignoraLimiteDesconto AS ignoraLimiteDesconto, \n" +
            "       PR.itensPorUnidade AS itensPorUnidade \n" +
            "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "               PRC.preco2 - (PRC.preco2 * (CD.percentualDesconto / 100)) \n" +
            "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "               PRC.preco2 + (PRC.preco2 * (CD.percentualAcrescimo / 100)) \n" +
            "           ELSE \n" +
            "               PRC.preco2 \n" +
            "           END AS preco2 \n" +
            "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "               PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
            "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "               PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
            "           ELSE \n" +
            "               PRC.preco \n" +
            "           END AS precoListaProduto, \n" +
            "       (CASE WHEN (SELECT COUNT(*) FROM PrecosPromocaoCondicaoLocal AS PL WHERE PL.idEmpresa = PDI.idEmpresa AND PL.filial = PRC.filial AND PL.excluido = 0 AND PL.codigoProduto = PDI.codigoProduto) > 0 \n" +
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
            "                           ON PC.codigoProduto = PP.codigoProduto \n" +
            "                           AND PC.idEmpresa = PP.idEmpresa\n" +
            "                           AND PP.numeroDaLista = PC.numeroDaLista\n" +
            "                           AND PP.dataInicial = PC.dataInicial\n" +
            "                           AND PC.excluido = 0\n" +
            "               WHERE \n" +
            "                   PP.excluido = 0 \n" +
            "                   AND PP.codigoProduto = PDI.codigoProduto \n" +
            "                   AND PP.filial = PRC.filial \n" +
            "                   AND PP.numeroDaLista = PRC.numeroDaLista  \n" +
            "                   AND (PC.codigoLocalPgto = PD.codigoLocalPgto OR PC.codigoLocalPgto = 0) \n" +
            "                    AND (PC.condicao = PD.condicao OR PC.condicao = 0) \n" +
            "                    AND PP.idEmpresa = PDI.idEmpresa \n" +
            "                   AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(PDI.dataHoraInclusao /1000,'unixepoch','localtime') \n" +
            "                   AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(PDI.dataHoraInclusao /1000,'unixepoch','localtime') \n" +
            "                   ORDER BY PP.dataInicial DESC)       \n" +
            "           ELSE (   SELECT \n" +
            "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "                   preco - (preco * (CD.percentualDesconto / 100)) \n" +
            "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "                   preco+ (preco * (CD.percentualAcrescimo / 100)) \n" +
            "               ELSE \n" +
            "                   preco \n" +
            "               END AS preco \n" +
            "           FROM PrecosPromocao \n" +
            "           WHERE                excluido = 0 AND                idEmpresa = PDI.idEmpresa AND \n" +
            "               filial = PD.filial AND \n" +
            "               numeroDaLista = PD.numeroDaLista AND \n" +
            "               codigoProduto = PDI.codigoProduto AND \n" +
            "               (dataInicial <= PDI.dataHoraInclusao AND ((dataFinal IS NULL) OR dataFinal >= PDI.dataHoraInclusao)) \n" +
            "           ORDER BY dataInicial DESC \n" +
            "           LIMIT 1) END) AS precoPromocaoProduto, \n";

    // Promoção vigente na data atual (recebida como parâmetro).
    private static final String SQL_PEDIDO_ITENS_PADRAO = "   SELECT PDI.*, \n" +
            "       PR.catalogo AS catalogoProduto, \n" +
            "       PR.descricao AS descricaoProduto, \n" +
            "       PR.sugestaoDeVenda AS sugestaoDeVendaProduto, \n" +
            "       PR.produtosSubstitutos AS produtosSubstitutosProduto, \n" +
            "       PR.unidade AS unidadeProduto, \n" +
            "       PR.grupoIcms AS grupoIcmsProduto, \n" +
            "       PR.grupoIpi AS grupoIpiProduto, \n" +
            "       PR.permiteDesconto AS permiteDesconto, \n" +
            "       PR.descontoMaximo AS descontoMaximo, \n" +
            "       PR.unidadesParaFormarVolume AS unidadesParaFormarVolume, \n" +
            "       PR.referenciaFornecedor AS referenciaFornecedor, \n" +
            "       PR.ignoraLimiteDesconto AS ignoraLimiteDesconto, \n" +
            "       PR.itensPorUnidade AS itensPorUnidade \n" +
            "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "               PRC.preco2 - (PRC.preco2 * (CD.percentualDesconto / 100)) \n" +
            "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "               PRC.preco2 + (PRC.preco2 * (CD.percentualAcrescimo / 100)) \n" +
            "           ELSE \n" +
            "               PRC.preco2 \n" +
            "           END AS preco2 \n" +
            "       ,CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "               PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
            "           WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "               PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
            "           ELSE \n" +
            "               PRC.preco \n" +
            "           END AS precoListaProduto, \n" +
            "       (CASE WHEN (SELECT COUNT(*) FROM PrecosPromocaoCondicaoLocal AS PL WHERE PL.idEmpresa = PDI.idEmpresa AND PL.filial = PRC.filial AND PL.excluido = 0 AND PL.codigoProduto = PDI.codigoProduto) > 0 \n" +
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
            "                           ON PC.codigoProduto = PP.codigoProduto \n" +
            "                           AND PC.idEmpresa = PP.idEmpresa\n" +
            "                           AND PP.numeroDaLista = PC.numeroDaLista\n" +
            "                           AND PP.dataInicial = PC.dataInicial\n" +
            "                           AND PC.excluido = 0\n" +
            "               WHERE \n" +
            "                   PP.excluido = 0 \n" +
            "                   AND PP.codigoProduto = PDI.codigoProduto \n" +
            "                   AND PP.filial = PRC.filial \n" +
            "                   AND PP.numeroDaLista = PRC.numeroDaLista  \n" +
            "                   AND (PC.codigoLocalPgto = PD.codigoLocalPgto OR PC.codigoLocalPgto = 0) \n" +
            "                    AND (PC.condicao = PD.condicao OR PC.condicao = 0) \n" +
            "                    AND PP.idEmpresa = PDI.idEmpresa \n" +
            "                   AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
            "                   AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
            "                   ORDER BY PP.dataInicial DESC)       \n" +
            "           ELSE (   SELECT \n" +
            "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
            "                   preco - (preco * (CD.percentualDesconto / 100)) \n" +
            "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
            "                   preco+ (preco * (CD.percentualAcrescimo / 100)) \n" +
            "               ELSE \n" +
            "                   preco \n" +
            "               END AS preco \n" +
            "           FROM PrecosPromocao \n" +
            "           WHERE                excluido = 0 AND                idEmpresa = PDI.idEmpresa AND \n" +
            "               filial = PD.filial AND \n" +
            "               numeroDaLista = PD.numeroDaLista AND \n" +
            "               codigoProduto = PDI.codigoProduto AND \n" +
            "               (dataInicial <= ? AND ((dataFinal IS NULL) OR dataFinal >= ?)) \n" +
            "           ORDER BY dataInicial DESC \n" +
            "           LIMIT 1) END) AS precoPromocaoProduto, \n";

    /**
     * Context handed to Conexao for every database access. It is null after the no-argument
     * constructor until setContext is called.
     */
    private Context mContext;
    /**
     * Built on first need by initDaoIfNull and reused afterwards. Only the DAO-based methods use
     * it; the raw queries go to the database helper directly.
     */
    private PedidoItemDAO mDao;


    public PedidoItemManager() {
    }

    public PedidoItemManager(Context context) {
        this.mContext = context;
    }

    /**
     * Always throws, because items are listed only per order through listarPorPedido.
     */
    @Override
    public List<PedidoItem> listarTudo() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Método PedidoItemManager#listarTudo() não suportado. Use PedidoItemManager#listarPorPedido(int)");
    }

    /**
     * Same as the three-argument form with buscaPromocaoAntiga false, so promotions are evaluated
     * against the current time.
     */
    public List<PedidoItem> listarPorPedido(int idPedido, String codigoProduto) throws SQLException {

        return listarPorPedido(idPedido, codigoProduto, false);

    }

    /**
     * Returns the items of one order for the current company. An empty codigoProduto returns every
     * non-Tinta item followed by all Tinta items of the order; any other code returns only
     * non-Tinta rows of that product and skips the Tinta query. codigoProduto must not be null,
     * since equals is called on it. buscaPromocaoAntiga selects the promotion valid on each item's
     * inclusion date instead of today's. Each cursor is closed in a finally block even if row
     * mapping throws.
     */
    public List<PedidoItem> listarPorPedido(int idPedido, String codigoProduto, boolean buscaPromocaoAntiga) throws SQLException {
        // The chosen constant ends with a comma after precoPromocaoProduto, so it is only the
        // start of the select list. The text appended below supplies the remaining columns, the
        // FROM clause and the WHERE clause.
        String sql = buscaPromocaoAntiga ? SQL_PEDIDO_ITENS_PADRAO_SUBITOGC :
                SQL_PEDIDO_ITENS_PADRAO;
        // Each tax subquery picks one GrupoIcms or GrupoIpi row matching the company, customer
        // person type, the customer city's state and the product group, for the order's branch or
        // branch 0. ORDER BY filial DESC LIMIT 1 prefers the specific branch, so rows for filial 3
        // and 0 yield the filial 3 row. Only the ICMS rate maps null to 0. Rows come back only
        // when a ProdutoEstoque row for the company and the order's branch exists and the customer
        // row has excluido 0, because NULLs from these joins fail the WHERE tests.
        sql += "       (   SELECT baseST \n" +
                "           FROM GrupoIcms \n" +
                "           WHERE excluido = 0 AND idEmpresa = PDI.idEmpresa AND \n" +
                "              (filial = PD.filial OR filial = 0) AND \n" +
                "              codigoTipoPessoa = PS.codigoTipoPessoa AND \n" +
                "              uf = C.uf AND \n" +
                "              grupoIcms = PR.grupoIcms \n" +
                "           ORDER BY filial DESC \n" +
                "           LIMIT 1) AS baseStProduto, \n" +
                "       (   SELECT aliquotaST \n" +
                "           FROM GrupoIcms \n" +
                "           WHERE excluido = 0 AND idEmpresa = PDI.idEmpresa AND \n" +
                "              (filial = PD.filial OR filial = 0) AND \n" +
                "              codigoTipoPessoa = PS.codigoTipoPessoa AND \n" +
                "              uf = C.uf AND \n" +
                "              grupoIcms = PR.grupoIcms \n" +
                "           ORDER BY filial DESC \n" +
                "           LIMIT 1) AS aliquotaStProduto, \n" +
                "       (   SELECT CASE WHEN aliquotaICMS IS NULL THEN 0 ELSE aliquotaICMS END \n" +
                "           FROM GrupoIcms \n" +
                "           WHERE excluido = 0 AND idEmpresa = PDI.idEmpresa AND \n" +
                "              (filial = PD.filial OR filial = 0) AND \n" +
                "              codigoTipoPessoa = PS.codigoTipoPessoa AND \n" +
                "              uf = C.uf AND \n" +
                "              grupoIcms = PR.grupoIcms \n" +
                "           ORDER BY filial DESC \n" +
                "           LIMIT 1) AS aliquotaIcmsProduto, \n" +
                "           PR.observacao AS observacaoProduto, \n" +
                "           PDI.observacao AS observacao, \n" +
                "       (   SELECT baseIPI \n" +
                "           FROM GrupoIpi \n" +
                "           WHERE excluido = 0 AND idEmpresa = PDI.idEmpresa AND \n" +
                "              (filial = PD.filial OR filial = 0) AND \n" +
                "              codigoTipoPessoa = PS.codigoTipoPessoa AND \n" +
                "              uf = C.uf AND \n" +
                "              grupoIpi = PR.grupoIpi \n" +
                "           ORDER BY filial DESC \n" +
                "           LIMIT 1) AS baseIpiProduto, \n" +
                "      (   SELECT aliquotaIPI \n" +
                "           FROM GrupoIpi \n" +
                "           WHERE excluido = 0 AND idEmpresa = PDI.idEmpresa AND \n" +
                "              (filial = PD.filial OR filial = 0) AND \n" +
                "              codigoTipoPessoa = PS.codigoTipoPessoa AND \n" +
                "              uf = C.uf AND \n" +
                "              grupoIpi = PR.grupoIpi \n" +
                "           ORDER BY filial DESC \n" +
                "           LIMIT 1) AS aliquotaIpiProduto " +
                "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                "       ,PR.excluido AS produto_desativado \n" +
                "       ,PE.quantidadeOc \n" +
                "       ,PE.dataPrevistaOc \n" +
                "       ,PR.codigoGrupoEstoque \n" +
                "       ,PRC.qtdePrecoEmbFechada as qtdePrecoEmbFechada \n" +
                "        ,PRC.valorEmbalagemFechada as valorEmbalagemFechada \n" +
                "        ,PRC.tipoVlEmbFechada as tipoVlEmbFechada \n" +
                "        ,PE.custoReposicao as custoReposicao \n" +
                "        ,PE.custoReposicaoMedio as custoReposicaoMedio \n" +
                "        ,PE.custoAtual as custoAtual \n" +
                "        ,PE.custoLiquido as custoLiquido \n" +
                "        ,PE.estoqueDisponivel as estoqueDisponivel \n" +
                "        ,PE.estoqueFisico as estoqueFisico \n" +
                "        ,PE.percMargemVenda as percMargemVenda \n" +
                "    FROM PedidosItens AS PDI \n" +
                "       LEFT JOIN Produtos AS PR \n" +
                "           ON PDI.idEmpresa = PR.idEmpresa AND \n" +
                "               PDI.codigoProduto = PR.codigoProduto \n" +
                "       LEFT JOIN Pedidos AS PD \n" +
                "           ON PDI.idPedido = PD.id \n" +
                "       LEFT JOIN Precos AS PRC \n" +
                "           ON PDI.idEmpresa = PRC.idEmpresa AND \n" +
                "               PD.filial = PRC.filial AND \n" +
                "               PD.numeroDaLista = PRC.numeroDaLista AND \n" +
                "               PDI.codigoProduto = PRC.codigoProduto \n" +
                "       LEFT JOIN Pessoas PS \n" +
                "           ON PD.idEmpresa = PS.idEmpresa AND \n" +
                "           PD.codigoPessoa = PS.codigoPessoa \n" +
                "       LEFT JOIN Cidades C \n" +
                "           ON C.idEmpresa = PS.idEmpresa AND \n" +
                "           C.codigoCidade = PS.codigoCidade \n" +
                "       LEFT JOIN CondicoesDePgto AS CD ON \n" +
                "               PD.idEmpresa = CD.idEmpresa \n" +
                "               AND PRC.numeroDaLista = CD.numeroDaLista \n" +
                "               AND PRC.filial = CD.filial \n" +
                "               AND CD.condicao = PD.condicao \n" +
                "       LEFT JOIN ProdutoEstoque PE ON \n" +
                "           PDI.codigoProduto = PE.codigoProduto \n" +
                "           AND PE.filial = PD.filial \n" +
                "   WHERE PDI.idEmpresa = ? AND \n" +
                "       PDI.idPedido = ?" +
                "       AND PE.idEmpresa = ?" +
                //somente busca tintas caso esteja buscando todos os itens
                "       AND PDI.tipoItem != 'Tinta'" +
                "       AND PS.excluido = 0 ";
        //data atual usada para verificar a vigência da promoção.
        long currentTime = DateTime.now().getMillis();
        // Placeholders are bound by position, so the order added here must follow their order in
        // the text. For the current-date query, the two promotion-date markers come first, both
        // set to the same millisecond timestamp and compared with dataInicial and dataFinal. The
        // inclusion-date query has no date markers, so nothing is added for it.
        ArrayList<String> args = new ArrayList<String>();
        if (!buscaPromocaoAntiga) {
            args.add(String.valueOf(currentTime));
            args.add(String.valueOf(currentTime));
        }
        // The company comes from the app-wide SiginMob selection, not from the order. Its id is
        // bound twice, before and after the order id, for PDI.idEmpresa and PE.idEmpresa.
        args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        args.add(String.valueOf(idPedido));
        args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        // A non-empty product code narrows the result with one more placeholder. That placeholder
        // is last in the text, so its value is added last.
        if (!codigoProduto.equals("")) {
            sql = sql + " AND PDI.codigoProduto = ?";
            args.add(codigoProduto);
        }
        // Conexao supplies the shared helper for mContext, and the same helper also serves the
        // Tinta query below.
        AppSQLiteDbHelper sqLiteOpenHelper = Conexao.getInstance(mContext);
        Cursor c = sqLiteOpenHelper.getReadableDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
        List<PedidoItem> itensPedido = new ArrayList<PedidoItem>();
        PedidoItem item;
        // Column positions are resolved once per cursor rather than per row. If a required column
        // is missing from the select list, this throws before any row is read.
        PedidoItemColumnIndices cols = new PedidoItemColumnIndices(c);
        try {
            while (c.moveToNext()) {
                item = criarPedidoItem(c, cols);
                itensPedido.add(item);
            }
        } finally {
            // args is cleared so the same list carries only the two parameters of the Tinta query
            // below.
            args.clear();
            c.close();
        }
        // Only a full-order listing adds Tinta rows. They come from PedidosItens alone, without
        // product, price or tax joins, and are appended after all other items.
        if (codigoProduto.equals("")) {
            //itens de tinta ficam por último
            args.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
            args.add(String.valueOf(idPedido));
            c = sqLiteOpenHelper.getReadableDatabase()
                    .rawQuery("SELECT * FROM PedidosItens PDI WHERE PDI.idEmpresa = ? AND PDI.idPedido = ? AND PDI.tipoItem = 'Tinta'",
                            args.toArray(new String[args.size()]));
            // A separate index holder is needed because this SELECT * lacks the aliased columns
            // that PedidoItemColumnIndices requires and would throw on.
            PedidoItemTintaColumnIndices colsTinta = new PedidoItemTintaColumnIndices(c);
            try {
                while (c.moveToNext()) {
                    item = criarPedidoItemTinta(c, colsTinta);
                    itensPedido.add(item);
                }
            } finally {
                c.close();
            }
            return itensPedido;
        }
        return itensPedido;
    }

    /**
     * Copies one row of the joined query into a new PedidoItem. Required columns are read
     * unconditionally. Optional columns whose index is -1 are skipped, except the two timestamps,
     * which are then set to null. Empresa and Pedido are attached as new objects carrying only
     * their ids. Numeric flags become true for any nonzero value.
     */
    private PedidoItem criarPedidoItem(Cursor c, PedidoItemColumnIndices cols) {
        PedidoItem item = new PedidoItem();
        item.setId(c.getInt(cols.idCol));
        item.setCodigoProduto(c.getString(cols.codigoProdutoCol));
        item.setQtde(c.getDouble(cols.qtdeCol));
        item.setValorUn(c.getDouble(cols.valorUnCol));
        item.setValorUnComDesconto(c.getDouble(cols.valorUnComDescontoCol));
        item.setValorTotal(c.getDouble(cols.valorTotalCol));
        item.setValorTotalComDesconto(c.getDouble(cols.valorTotalComDescontoCol));
        item.setPercentualDesconto(c.getDouble(cols.percentualDescontoCol));
        item.setValorDescontoTotal(c.getDouble(cols.valorDescontoTotalCol));
        item.setExcluido(c.getShort(cols.excluidoCol) != 0);
        item.setIdWeb(c.getInt(cols.idWebCol));
        item.setObservacao(c.getString(cols.observacaoCol));
        item.setValorIpi(c.getDouble(cols.valorIpiCol));
        item.setValorIcmsSt(c.getDouble(cols.valorIcmsStCol));
        item.setDescricaoProduto(c.getString(cols.descricaoProdutoNpCol));
        item.setCatalogoProduto(c.getString(cols.catalogoProdutoNpCol));
        item.setSugestaoDeVendaProduto(c.getString(cols.sugestaoDeVendaProdutoNpCol));
        item.setProdutosSubstitutosProduto(c.getString(cols.produtosSubstitutosProdutoNpCol));
        item.setUnidadeProduto(c.getString(cols.unidadeProdutoNpCol));
        item.setPrecoListaProduto(c.getDouble(cols.precoListaProdutoNpCol));
        item.setPrecoPromocaoProduto(c.getDouble(cols.precoPromocaoProdutoNpCol));
        item.setGrupoIcmsProduto(c.getInt(cols.grupoIcmsProdutoNpCol));
        item.setBaseStProduto(c.getDouble(cols.baseStProdutoNpCol));
        item.setAliquotaStProduto(c.getDouble(cols.aliquotaStProdutoNpCol));
        item.setAliquotaIcmsProduto(c.getDouble(cols.aliquotaIcmsProdutoNpCol));
        item.setGrupoIpiProduto(c.getInt(cols.grupoIpiProdutoNpCol));
        item.setBaseIpiProduto(c.getDouble(cols.baseIpiProdutoNpCol));
        item.setAliquotaIpiProduto(c.getDouble(cols.aliquotaIpiProdutoNpCol));
        item.setPermiteDesconto(c.getShort(cols.permiteDescontoNpCol) != 0);
        item.setIgnoraLimiteDesconto(c.getShort(cols.ignoraLimiteDescontoNpCol) != 0);
        item.setDescontoMaximo(c.getDouble(cols.descontoMaximoNpCol));
        item.setObservacaoProduto(c.getString(cols.observacaoProdutoCol));
        item.setAcima_desta_quantidade(c.getInt(cols.acimaDestaQuantidadeCol));
        item.setPreco2(c.getDouble(cols.preco2Col));
        item.setUnidadesParaFormarVolume(c.getDouble(cols.unidadesParaFormarVolumeNpCol));
        item.setProdutoDesativado(c.getShort(cols.produtoDesativadoCol) != 0);
        item.setPesoBruto(c.getDouble(cols.pesoBrutoCol));
        item.setPrecoMinimo(c.getDouble(cols.precoMinimoCol));
        item.setQuantidadeOc(c.getDouble(cols.quantidadeOcCol));
        item.setDataPrevistaOc(c.getString(cols.dataPrevistaOcCol));
        item.setReferenciaFornecedor(c.getString(cols.referenciaFornecedorCol));
        item.setDescontoManual(c.getShort(cols.descontoManualCol) != 0);
        item.setCodigoGrupoEstoque(c.getString(cols.codigoGrupoEstoqueCol));
        item.setQtdePrecoEmbFechada(c.getDouble(cols.qtdePrecoEmbFechadaCol));
        item.setValorEmbalagemFechada(c.getDouble(cols.valorEmbalagemFechadaCol));
        item.setTipoVlEmbFechada(c.getString(cols.tipoVlEmbFechadaCol));
        item.setCustoAtual(c.getDouble(cols.custoAtualCol));
        item.setCustoLiquido(c.getDouble(cols.custoLiquidoCol));
        item.setCustoReposicao(c.getDouble(cols.custoReposicaoCol));
        item.setCustoReposicaoMedio(c.getDouble(cols.custoReposicaoMedioCol));
        Empresa empresa = new Empresa();
        empresa.setId(c.getInt(cols.empresaFkCol));
        item.setEmpresa(empresa);
        Pedido pedido = new Pedido();
        pedido.setId(c.getInt(cols.pedidoFkCol));
        item.setPedido(pedido);
        // Timestamps are stored as epoch milliseconds, which matches the /1000 'unixepoch'
        // conversion in the SQL, and are read into the America/Recife zone.
        if (cols.dataHoraUltimaAlteracaoCol != -1) {
            item.setDataHoraUltimaAlteracao(new DateTime(c.getLong(cols.dataHoraUltimaAlteracaoCol), DateTimeZone.forID("America/Recife")));
        } else {
            item.setDataHoraUltimaAlteracao(null);
        }
        if (cols.dataHoraInclusaoCol != -1) {
            item.setDataHoraInclusao(new DateTime(c.getLong(cols.dataHoraInclusaoCol), DateTimeZone.forID("America/Recife")));
        } else {
            item.setDataHoraInclusao(null);
        }
        if (cols.estoqueDisponivelCol != -1) {
            item.setEstoqueDisponivel(c.getString(cols.estoqueDisponivelCol));
        }
        if (cols.estoqueFisicoCol != -1) {
            item.setEstoqueFisico(c.getString(cols.estoqueFisicoCol));
        }
        if (cols.percMargemVendaCol != -1) {
            item.setPercMargemVenda(c.getDouble(cols.percMargemVendaCol));
        }
        if (cols.tipoItemCol != -1) {
            item.setTipoItem(c.getString(cols.tipoItemCol));
        }
        if (cols.detalheTipoItemCol != -1) {
            item.setDetalheTipoItem(c.getString(cols.detalheTipoItemCol));
        }
        if (cols.itensPorUnidadeCol != -1) {
            item.setItensPorUnidade(c.getInt(cols.itensPorUnidadeCol));
        }
        return item;
    }

    /**
     * Builds a PedidoItem from a plain PedidosItens row of a Tinta item, so product, tax and stock
     * fields stay at their defaults. detalheTipoItem is kept as stored. When it parses as JSON
     * with both keys present, it also yields the description:
     * {"referencia":"R1","descricao_embalagem":"Galão"} gives R1 and Galão on two lines.
     */
    private PedidoItem criarPedidoItemTinta(Cursor c, PedidoItemTintaColumnIndices cols) {
        PedidoItem item = new PedidoItem();
        item.setId(c.getInt(cols.idCol));
        item.setCodigoProduto(c.getString(cols.codigoProdutoCol));
        item.setQtde(c.getDouble(cols.qtdeCol));
        item.setValorUn(c.getDouble(cols.valorUnCol));
        item.setValorUnComDesconto(c.getDouble(cols.valorUnComDescontoCol));
        item.setValorTotal(c.getDouble(cols.valorTotalCol));
        item.setValorTotalComDesconto(c.getDouble(cols.valorTotalComDescontoCol));
        item.setPercentualDesconto(c.getDouble(cols.percentualDescontoCol));
        item.setValorDescontoTotal(c.getDouble(cols.valorDescontoTotalCol));
        item.setExcluido(c.getShort(cols.excluidoCol) != 0);
        item.setIdWeb(c.getInt(cols.idWebCol));
        item.setObservacao(c.getString(cols.observacaoCol));
        item.setValorIpi(c.getDouble(cols.valorIpiCol));
        item.setValorIcmsSt(c.getDouble(cols.valorIcmsStCol));
        item.setDescontoManual(c.getShort(cols.descontoManualCol) != 0);
        item.setPrecoMinimo(c.getDouble(cols.precoMinimoCol));
        // This query has no Precos join, so the list price is the stored unit value valorUn.
        item.setPrecoListaProduto(c.getDouble(cols.valorUnCol));
        Empresa empresa = new Empresa();
        empresa.setId(c.getInt(cols.empresaFkCol));
        item.setEmpresa(empresa);
        Pedido pedido = new Pedido();
        pedido.setId(c.getInt(cols.pedidoFkCol));
        item.setPedido(pedido);
        if (cols.tipoItemCol != -1) {
            item.setTipoItem(c.getString(cols.tipoItemCol));
        }
        if (cols.detalheTipoItemCol != -1) {
            String detalhe = c.getString(cols.detalheTipoItemCol);
            item.setDetalheTipoItem(detalhe);
            // Any failure here, whether invalid JSON, a null value or a missing key, is swallowed
            // and leaves descricaoProduto unset. A malformed detail therefore never aborts the
            // listing.
            try {
                JSONObject jsonObject = new JSONObject(detalhe);
                item.setDescricaoProduto(jsonObject.getString("referencia") + "\n" + jsonObject.getString("descricao_embalagem"));
            } catch (Exception e) {
            }
        }

        return item;
    }

    /**
     * Adds 1 to qtde on every row of the order with this product code, with no company filter,
     * through execSQL. It returns true however many rows changed, including none, so the result
     * does not show whether the item existed. The int product code is bound as text.
     */
    public boolean aumentaQuantidadeItem(int idPedido,int codigoProduto) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(String.valueOf(codigoProduto));
        strings.add(String.valueOf(idPedido));
        AppSQLiteDbHelper sqLiteOpenHelper = Conexao.getInstance(mContext);
        sqLiteOpenHelper.getReadableDatabase().execSQL("UPDATE PedidosItens SET qtde = qtde+1 WHERE codigoProduto = ? AND idPedido = ?", strings.toArray(new String[strings.size()]));
        return true;
    }

    /**
     * Verifica se Existe o item no banco.
     *
     * @param pedidoItemId Chave do PedidoItem a ser verificado.
     * @return true caso exista e false caso não.
     * @throws java.sql.SQLException
     */
    public boolean itemExistente(int pedidoItemId) throws SQLException {
        initDaoIfNull();
        return mDao.idExists(pedidoItemId);
    }

    public void adicionarOuAtualizar(PedidoItem entity) throws SQLException {
        initDaoIfNull();
        mDao.createOrUpdate(entity);
    }

    /**
     * Each entity is saved with its own createOrUpdate call, in iteration order. An exception
     * stops the loop at the failing entity, and the entities after it are not attempted.
     */
    public void adicionarOuAtualizar(Collection<PedidoItem> entities) throws SQLException {
        initDaoIfNull();
        for (PedidoItem entity : entities) {
            mDao.createOrUpdate(entity);
        }
    }

    public void excluir(PedidoItem entity) throws SQLException {
        initDaoIfNull();
        mDao.delete(entity);
    }

    /**
     * Unlike the single-entity overload, this passes the whole collection to the DAO in one delete
     * call instead of looping.
     */
    public void excluir(Collection<PedidoItem> entities) throws SQLException {
        initDaoIfNull();
        mDao.delete(entities);
    }

    /**
     * Creates the DAO once from Conexao's connection source and reuses it for all later calls on
     * this manager. mContext must already be set, since it is passed to Conexao. A later
     * setContext does not rebuild an existing DAO.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new PedidoItemDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Totals qtde of this product over all orders of the current company that are not yet
     * synchronized, leaving out the given order. For example, quantities 2 and 3 in two other
     * unsynchronized orders plus 5 in idPedido give 5. SUM without GROUP BY yields one row even
     * when nothing matches, and that row's value is then NULL.
     */
    public int getQuantidadePedidoItemPedidos(String codigoProduto, int idPedido) throws SQLException {
        initDaoIfNull();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(String.valueOf(codigoProduto));
        strings.add(String.valueOf(idPedido));
        strings.add(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getId()));
        AppSQLiteDbHelper sqLiteOpenHelper = Conexao.getInstance(mContext);
        Cursor cursor = sqLiteOpenHelper.getReadableDatabase().rawQuery("SELECT SUM(pi.qtde) as quantidade FROM PedidosItens pi LEFT JOIN Pedidos p ON pi.idPedido = p.id " +
                "WHERE p.sincronizado = 0 AND pi.codigoProduto = ? AND p.id <> ? AND p.idEmpresa = ?;", strings.toArray(new String[strings.size()]));
        try {
            if (cursor.moveToNext()) {
                // The value is looked up by its alias quantidade, and the finally block closes the
                // cursor even on this early return.
                return cursor.getInt(cursor.getColumnIndex("quantidade"));
            }
        } finally {
            cursor.close();
        }
        return 0;
    }

    @Override
    public Context getContext() {
        return this.mContext;
    }

    /**
     * Replaces the context used by later raw queries. It also feeds DAO creation, but only if the
     * DAO does not exist yet.
     */
    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Holds cursor column positions for the joined item query. Names resolved with
     * getColumnIndexOrThrow must be present, or construction throws IllegalArgumentException.
     * Names resolved with getColumnIndex are optional and hold -1 when absent, which
     * criarPedidoItem checks. Aliases such as descricaoProduto, baseStProduto and
     * produto_desativado come from the select list built in listarPorPedido. Names such as
     * pesoBruto, precoMinimo and descontoManual must come through PDI.*.
     */
    private static class PedidoItemColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int pedidoFkCol;
        final int codigoProdutoCol;
        final int qtdeCol;
        final int valorUnCol;
        final int valorUnComDescontoCol;
        final int valorTotalCol;
        final int valorTotalComDescontoCol;
        final int percentualDescontoCol;
        final int valorDescontoTotalCol;
        final int excluidoCol;
        final int idWebCol;
        final int observacaoCol;
        final int valorIpiCol;
        final int valorIcmsStCol;
        final int descricaoProdutoNpCol;
        final int catalogoProdutoNpCol;
        final int sugestaoDeVendaProdutoNpCol;
        final int produtosSubstitutosProdutoNpCol;
        final int unidadeProdutoNpCol;
        final int precoListaProdutoNpCol;
        final int precoPromocaoProdutoNpCol;
        final int grupoIcmsProdutoNpCol;
        final int baseStProdutoNpCol;
        final int aliquotaStProdutoNpCol;
        final int aliquotaIcmsProdutoNpCol;
        final int grupoIpiProdutoNpCol;
        final int baseIpiProdutoNpCol;
        final int aliquotaIpiProdutoNpCol;
        final int permiteDescontoNpCol;
        final int ignoraLimiteDescontoNpCol;
        final int descontoMaximoNpCol;
        final int observacaoProdutoCol;
        final int acimaDestaQuantidadeCol;
        final int preco2Col;
        final int unidadesParaFormarVolumeNpCol;
        final int produtoDesativadoCol;
        final int pesoBrutoCol;
        final int precoMinimoCol;
        final int quantidadeOcCol;
        final int dataPrevistaOcCol;
        final int referenciaFornecedorCol;
        final int descontoManualCol;
        final int codigoGrupoEstoqueCol;
        final int qtdePrecoEmbFechadaCol;
        final int valorEmbalagemFechadaCol;
        final int tipoVlEmbFechadaCol;
        final int custoAtualCol;
        final int custoLiquidoCol;
        final int custoReposicaoCol;
        final int custoReposicaoMedioCol;
        final int dataHoraUltimaAlteracaoCol;
        final int dataHoraInclusaoCol;
        final int estoqueDisponivelCol;
        final int estoqueFisicoCol;
        final int percMargemVendaCol;
        final int tipoItemCol;
        final int detalheTipoItemCol;
        final int itensPorUnidadeCol;

        public PedidoItemColumnIndices(Cursor c) {
            idCol = c.getColumnIndexOrThrow("id");
            empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
            pedidoFkCol = c.getColumnIndexOrThrow("idPedido");
            codigoProdutoCol = c.getColumnIndexOrThrow("codigoProduto");
            qtdeCol = c.getColumnIndexOrThrow("qtde");
            valorUnCol = c.getColumnIndexOrThrow("valorUn");
            valorUnComDescontoCol = c.getColumnIndexOrThrow("valorUnComDesconto");
            valorTotalCol = c.getColumnIndexOrThrow("valorTotal");
            valorTotalComDescontoCol = c.getColumnIndexOrThrow("valorTotalComDesconto");
            percentualDescontoCol = c.getColumnIndexOrThrow("percentualDesconto");
            // The table column valorDesconto feeds the field valorDescontoTotalCol, which sets
            // valorDescontoTotal on the item.
            valorDescontoTotalCol = c.getColumnIndexOrThrow("valorDesconto");
            excluidoCol = c.getColumnIndexOrThrow("excluido");
            idWebCol = c.getColumnIndexOrThrow("idWeb");
            // observacao appears twice in the select list, through PDI.* and as PDI.observacao.
            // Both carry the item's own value, so whichever index is returned reads the same data.
            observacaoCol = c.getColumnIndexOrThrow("observacao");
            valorIpiCol = c.getColumnIndexOrThrow("valorIpi");
            valorIcmsStCol = c.getColumnIndexOrThrow("valorIcmsST");
            descricaoProdutoNpCol = c.getColumnIndexOrThrow("descricaoProduto");
            catalogoProdutoNpCol = c.getColumnIndexOrThrow("catalogoProduto");
            sugestaoDeVendaProdutoNpCol = c.getColumnIndexOrThrow("sugestaoDeVendaProduto");
            produtosSubstitutosProdutoNpCol = c.getColumnIndexOrThrow("produtosSubstitutosProduto");
            unidadeProdutoNpCol = c.getColumnIndexOrThrow("unidadeProduto");
            precoListaProdutoNpCol = c.getColumnIndexOrThrow("precoListaProduto");
            precoPromocaoProdutoNpCol = c.getColumnIndexOrThrow("precoPromocaoProduto");
            grupoIcmsProdutoNpCol = c.getColumnIndexOrThrow("grupoIcmsProduto");
            baseStProdutoNpCol = c.getColumnIndexOrThrow("baseStProduto");
            aliquotaStProdutoNpCol = c.getColumnIndexOrThrow("aliquotaStProduto");
            aliquotaIcmsProdutoNpCol = c.getColumnIndexOrThrow("aliquotaIcmsProduto");
            grupoIpiProdutoNpCol = c.getColumnIndexOrThrow("grupoIpiProduto");
            baseIpiProdutoNpCol = c.getColumnIndexOrThrow("baseIpiProduto");
            aliquotaIpiProdutoNpCol = c.getColumnIndexOrThrow("aliquotaIpiProduto");
            permiteDescontoNpCol = c.getColumnIndexOrThrow("permiteDesconto");
            ignoraLimiteDescontoNpCol = c.getColumnIndexOrThrow("ignoraLimiteDesconto");
            descontoMaximoNpCol = c.getColumnIndexOrThrow("descontoMaximo");
            observacaoProdutoCol = c.getColumnIndexOrThrow("observacaoProduto");
            acimaDestaQuantidadeCol = c.getColumnIndexOrThrow("acima_desta_quantidade");
            preco2Col = c.getColumnIndexOrThrow("preco2");
            unidadesParaFormarVolumeNpCol = c.getColumnIndexOrThrow("unidadesParaFormarVolume");
            produtoDesativadoCol = c.getColumnIndexOrThrow("produto_desativado");
            pesoBrutoCol = c.getColumnIndexOrThrow("pesoBruto");
            precoMinimoCol = c.getColumnIndexOrThrow("precoMinimo");
            quantidadeOcCol = c.getColumnIndexOrThrow("quantidadeOc");
            dataPrevistaOcCol = c.getColumnIndexOrThrow("dataPrevistaOc");
            referenciaFornecedorCol = c.getColumnIndexOrThrow("referenciaFornecedor");
            descontoManualCol = c.getColumnIndexOrThrow("descontoManual");
            codigoGrupoEstoqueCol = c.getColumnIndexOrThrow("codigoGrupoEstoque");
            qtdePrecoEmbFechadaCol = c.getColumnIndexOrThrow("qtdePrecoEmbFechada");
            valorEmbalagemFechadaCol = c.getColumnIndexOrThrow("valorEmbalagemFechada");
            tipoVlEmbFechadaCol = c.getColumnIndexOrThrow("tipoVlEmbFechada");
            custoAtualCol = c.getColumnIndexOrThrow("custoAtual");
            custoLiquidoCol = c.getColumnIndexOrThrow("custoLiquido");
            custoReposicaoCol = c.getColumnIndexOrThrow("custoReposicao");
            custoReposicaoMedioCol = c.getColumnIndexOrThrow("custoReposicaoMedio");
            // From here on, lookups tolerate a missing column and yield -1.
            dataHoraUltimaAlteracaoCol = c.getColumnIndex("dataHoraUltimaAlteracao");
            dataHoraInclusaoCol = c.getColumnIndex("dataHoraInclusao");
            estoqueDisponivelCol = c.getColumnIndex("estoqueDisponivel");
            estoqueFisicoCol = c.getColumnIndex("estoqueFisico");
            percMargemVendaCol = c.getColumnIndex("percMargemVenda");
            tipoItemCol = c.getColumnIndex("tipoItem");
            detalheTipoItemCol = c.getColumnIndex("detalheTipoItem");
            itensPorUnidadeCol = c.getColumnIndex("itensPorUnidade");
        }
    }

    /**
     * Column positions for the plain SELECT * Tinta query, covering only PedidosItens columns,
     * with no product, price, tax or stock aliases. tipoItem and detalheTipoItem are optional and
     * may be -1, which criarPedidoItemTinta checks before reading them.
     */
    private static class PedidoItemTintaColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int pedidoFkCol;
        final int codigoProdutoCol;
        final int qtdeCol;
        final int valorUnCol;
        final int valorUnComDescontoCol;
        final int valorTotalCol;
        final int valorTotalComDescontoCol;
        final int percentualDescontoCol;
        final int valorDescontoTotalCol;
        final int excluidoCol;
        final int idWebCol;
        final int observacaoCol;
        final int valorIpiCol;
        final int valorIcmsStCol;
        final int descontoManualCol;
        final int precoMinimoCol;
        final int tipoItemCol;
        final int detalheTipoItemCol;

        public PedidoItemTintaColumnIndices(Cursor c) {
            idCol = c.getColumnIndexOrThrow("id");
            empresaFkCol = c.getColumnIndexOrThrow("idEmpresa");
            pedidoFkCol = c.getColumnIndexOrThrow("idPedido");
            codigoProdutoCol = c.getColumnIndexOrThrow("codigoProduto");
            qtdeCol = c.getColumnIndexOrThrow("qtde");
            valorUnCol = c.getColumnIndexOrThrow("valorUn");
            valorUnComDescontoCol = c.getColumnIndexOrThrow("valorUnComDesconto");
            valorTotalCol = c.getColumnIndexOrThrow("valorTotal");
            valorTotalComDescontoCol = c.getColumnIndexOrThrow("valorTotalComDesconto");
            percentualDescontoCol = c.getColumnIndexOrThrow("percentualDesconto");
            valorDescontoTotalCol = c.getColumnIndexOrThrow("valorDesconto");
            excluidoCol = c.getColumnIndexOrThrow("excluido");
            idWebCol = c.getColumnIndexOrThrow("idWeb");
            observacaoCol = c.getColumnIndexOrThrow("observacao");
            valorIpiCol = c.getColumnIndexOrThrow("valorIpi");
            valorIcmsStCol = c.getColumnIndexOrThrow("valorIcmsST");
            descontoManualCol = c.getColumnIndexOrThrow("descontoManual");
            precoMinimoCol = c.getColumnIndexOrThrow("precoMinimo");
            tipoItemCol = c.getColumnIndex("tipoItem");
            detalheTipoItemCol = c.getColumnIndex("detalheTipoItem");
        }
    }
}
