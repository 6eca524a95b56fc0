/*
 * Shows the commission markup bands for one product of the order item being edited. The product
 * code comes from the intent, while the order and the item are read from the static fields
 * PedidoActivity.mPedido and PedidoItemActivity.mPedidoItem, so those must already be set when
 * this screen starts. onCreate loads stock costs, all bands, the client and the product, then
 * gives each band a price range and a discount range. It picks the band that matches the item's
 * discount, reverses the list and shows it with that band selected. A failure anywhere in that
 * loading is rethrown as a RuntimeException.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ComissaoMarkupListItemAdapter;
import br.com.om.siginmob.entidades.ComissaoMarkup;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoEstoque;
import br.com.om.siginmob.managers.ComissaoMarkupManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.ProdutoEstoqueManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.NumFormat;

import java.util.Collections;
import java.util.List;

public class ComissaoMarkupActivity extends BaseActivity {

    private static final String CODIGO_PRODUTO = "CODIGO_PRODUTO";

    private String codigoProduto;

    private ListView mLstComissaoMarkup;
    private TextView lblCliente;
    private TextView lblProduto;
    private TextView lblRSTabela;
    private TextView lblRSVenda;
    private TextView lblTotalItens;
    private List<ComissaoMarkup> comissaoMarkupList;

    /**
     * Stays 0 when the commission type matches neither label below; every band then gets a
     * ValorAte of 0.
     */
    private double precoBase = 0;
    private ComissaoMarkupListItemAdapter mComissaoMarkupListAdapter;

    //Criação da Intent para receber o código do produto como argumento.
    public static Intent newIntent(Context packageContext, String codigoProduto) {
        Intent i = new Intent(packageContext, ComissaoMarkupActivity.class);
        i.putExtra(CODIGO_PRODUTO, codigoProduto);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comissao_markup);
        Toolbar toolbar = findViewById(R.id.activityComissaoMarkup_toolbar);
        setSupportActionBar(toolbar);
        // Must run before the loading below, which writes into the labels bound here.
        initUiComponents();

        codigoProduto = getIntent().getStringExtra(CODIGO_PRODUTO);

        try {
            ProdutoEstoque produtoEstoque = new ProdutoEstoqueManager(this).getProdutoEstoqueByCodigoProduto(codigoProduto);

            comissaoMarkupList = new ComissaoMarkupManager(this).listarTudo();

            Pessoa pessoa = new PessoaManager(this).getPessoa(PedidoActivity.mPedido.getCodigoPessoa());
            lblCliente.setText(pessoa.getCodigoPessoa() + " - " + pessoa.getNome());

            Produto produto = new ProdutoManager(this).getProduto(PedidoActivity.mPedido.getNumeroDaLista(), PedidoActivity.mPedido.getCondicao(), codigoProduto, PedidoActivity.mPedido.getCodigoLocalPgto());
            lblProduto.setText(produto.getCodigoProduto() + " - " + produto.getDescricao());

            lblRSTabela.setText(NumFormat.moneyWithoutSign(PedidoItemActivity.mPedidoItem.getPrecoListaProduto()));
            lblRSVenda.setText(NumFormat.moneyWithoutSign(PedidoItemActivity.mPedidoItem.getValorUnComDesconto()) + " (" + PedidoItemActivity.mPedidoItem.getPercentualDesconto() + "% de desconto)");

            lblTotalItens.setText(String.valueOf(comissaoMarkupList.size()));

            //REVER CUSTOS
            if (SiginMob.app().getEstruturaDeVendas().getTipoComissao().equals("MK Atual")) {
                precoBase = produtoEstoque.getCustoAtual();
            } else if (SiginMob.app().getEstruturaDeVendas().getTipoComissao().equals("MK Reposição")) {
                precoBase = produtoEstoque.getCustoReposicao();
            }

            // Cada faixa começa onde a anterior terminou; a faixa selecionada é a última cujo desconto máximo ainda supera o desconto do item
            double precoBaseCalculo = precoBase;
            ComissaoMarkup foundComissaoMarkup = new ComissaoMarkup();
            for (ComissaoMarkup item : comissaoMarkupList) {
                item.setPrecoBase(precoBaseCalculo);
                // The upper price always marks up the original base cost, not the previous band's
                // upper price.
                item.setValorAte((1 + (item.getPercentualMarkup() / 100.0)) * precoBase);
                // Converts a price into the discount off the list price that yields it: a higher
                // price means a smaller discount.
                item.setPercentMinimo(100 - (item.getValorAte() * 100 / PedidoItemActivity.mPedidoItem.getPrecoListaProduto()));
                item.setPercentMaximo(100 - (item.getPrecoBase() * 100 / PedidoItemActivity.mPedidoItem.getPrecoListaProduto()));
                precoBaseCalculo = item.getValorAte();

                if (PedidoItemActivity.mPedidoItem.getPercentualDesconto() < item.getPercentMaximo()) {
                    // Later matches overwrite earlier ones; if none matches, the selection stays
                    // the new, empty ComissaoMarkup created above.
                    foundComissaoMarkup = item;
                }
            }
            // Reversed after the selection is found, so the display lists the bands in the
            // opposite order from how they were computed.
            Collections.reverse(comissaoMarkupList);

            if (comissaoMarkupList != null) {
                mComissaoMarkupListAdapter = new ComissaoMarkupListItemAdapter(this, comissaoMarkupList, null);
                mComissaoMarkupListAdapter.setSelectedItem(foundComissaoMarkup);
                mLstComissaoMarkup.setAdapter(mComissaoMarkupListAdapter);
            }

        } catch (Exception ex) {
            // Any checked or unchecked failure while loading ends up uncaught here, so the
            // activity does not open half-filled.
            throw new RuntimeException(ex);
        }
    }

    private void initUiComponents() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mLstComissaoMarkup = findViewById(R.id.activityComissaoMarkup_listComissaoMarkup);
        lblCliente = findViewById(R.id.activityComissaoMarkup_lblCliente);
        lblProduto = findViewById(R.id.activityComissaoMarkup_lblProduto);
        lblRSTabela = findViewById(R.id.activityComissaoMarkup_lblRSTabela);
        lblRSVenda = findViewById(R.id.activityComissaoMarkup_lblRSVenda);
        lblTotalItens = findViewById(R.id.activityCompraCliente_lblTotalDeItens);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
