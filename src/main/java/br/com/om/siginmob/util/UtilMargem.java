/*
 * Works out profit margin percentages for order items and whole orders, and maps a percentage to a
 * margin band. An item's leftover is its net total, minus a tax share taken from the product's
 * percentage, minus unit cost times quantity; its percentage is that leftover over the net total
 * times 100. Product lookups read the current order from PedidoActivity.mPedido, so that must be
 * set before any item calculation. The band is the first listed margin whose upper percentage is
 * above the computed value.
 */
package br.com.om.siginmob.util;

import android.content.Context;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.MargemManager;
import br.com.om.siginmob.managers.ProdutoManager;

import com.j256.ormlite.dao.ForeignCollection;

import java.util.List;

public class UtilMargem {

    public static Margem buscaMargemProduto(Context context, PedidoItem pedidoItem) {
        Margem mMargem;
        // A null item, or one without a positive margin percentage, gets no band and the method
        // returns null.
        if (pedidoItem != null && pedidoItem.getPercMargemVenda() > 0) {

            double mPercentual = retornaPorcentagem(pedidoItem, context);

            try {
                MargemManager margemManager = new MargemManager(context);
                List<Margem> margens = margemManager.listarTudoPorEmpresa();

                for (Margem margem : margens) {
                    // The first match wins, so the result depends on list order; with bands 10,
                    // 20, 30 a value of 15 picks 20, and a value of 30 or more returns null.
                    if (margem.getAtePercentual() > mPercentual) {
                        mMargem = margem;
                        return mMargem;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static Margem buscaMargemPedido(Context context, Pedido pedido) {
        Margem mMargem;

        double mPercentual = retornaPorcentagemPedido(pedido, context);

        try {
            MargemManager margemManager = new MargemManager(context);
            List<Margem> margens = margemManager.listarTudoPorEmpresa();

            for (Margem margem : margens) {
                if (margem.getAtePercentual() > mPercentual) {
                    mMargem = margem;
                    return mMargem;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dados o valor total do produto, é retirado o preço de custo do produto e o valor do imposto configurado no produto
     * @param pedidoItem
     * @param context
     * @return
     */
    public static double retornaSobra(final PedidoItem pedidoItem, Context context){
        double mValorCustoProduto = retornaCustoProduto(pedidoItem, context);
        double mValorTotalProduto = retornaValorTotalComDesconto(pedidoItem);
        // Example: net total 100, product percentage 18 gives a tax share of 18; with cost 50 the
        // leftover is 32.
        double mSobra = mValorTotalProduto - buscarCustoImpostoProduto(pedidoItem, context) - mValorCustoProduto;
        return mSobra;
    }

    public static double retornaPorcentagem(PedidoItem pedidoItem, Context context){
        double mValorTotalProduto = retornaValorTotalComDesconto(pedidoItem);
        double mSobra = retornaSobra(pedidoItem, context);
        // Continuing the example, 32 / 100 * 100 gives 32; a zero net total yields infinity or NaN
        // in double arithmetic rather than an exception.
        double mValorPorcentagem = mSobra / mValorTotalProduto * 100;
        return mValorPorcentagem;
    }

    private static double retornaValorTotalComDesconto(PedidoItem pedidoItem) {
        //Retorna o valor descontado sem os impostos (IPI e ICMS-ST)
        return pedidoItem.getValorTotalComDesconto() - pedidoItem.getValorIpi() - pedidoItem.getValorIcmsSt();
    }

    private static double buscarCustoImpostoProduto(final PedidoItem pedidoItem, Context context){
        //Pedido
        Pedido mPedido = PedidoActivity.mPedido;

        //Busca o produto
        final ProdutoManager mProdutoManager = new ProdutoManager(context);
        // The product is fetched by the order's price list, payment condition and payment
        // location, so its values can differ between orders.
        Produto mProduto = mProdutoManager.getProduto(mPedido.getNumeroDaLista(), mPedido.getCondicao(), pedidoItem.getCodigoProduto(), mPedido.getCodigoLocalPgto());

        //Retorna o valor ate o imposto
        double mValorTotalDescontado = retornaValorTotalComDesconto(pedidoItem);

        // The product's percMargemVenda is used here as the tax rate on the net total.
        return mValorTotalDescontado  * (mProduto.getPercMargemVenda() / 100);
    }

    private static double retornaCustoProduto(PedidoItem pedidoItem, Context context) {
        Pedido mPedido = PedidoActivity.mPedido;
        final ProdutoManager mProdutoManager = new ProdutoManager(context);
        Produto mProduto = mProdutoManager.getProduto(mPedido.getNumeroDaLista(), mPedido.getCondicao(), pedidoItem.getCodigoProduto(), mPedido.getCodigoLocalPgto());
        // Unit cost times quantity gives the item's total cost.
        return mProduto.getCustoAtual() * pedidoItem.getQtde();
    }

    public static double retornaPorcentagemPedido(Pedido pedido, Context context) {
        double mSobra = 0;

        ForeignCollection<PedidoItem> itens = pedido.getItens();
        if (itens != null){
            for (PedidoItem item:pedido.getItens()) {
                mSobra += retornaSobra(item, context);
            }
        }

        // Item leftovers are summed and divided by the order's getValorProdutos, not by the summed
        // item net totals; a null item collection gives a leftover of 0.
        return mSobra / pedido.getValorProdutos() * 100;
    }
}
