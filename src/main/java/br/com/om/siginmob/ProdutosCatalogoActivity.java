package br.com.om.siginmob;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.databinding.ActivityProdutosCatalogoBinding;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ProdutoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog page of one stock structure, opened from MenuPrincipalActivity or FilhoActivity with the
 * extras TEM_PRECO, TEM_ESTOQUE, CODIGO_ESTRUTURA, NOME_ESTRUTURA and LISTA_DE_PRECO. An empty
 * structure code is the "Em Promoção" page, which lists the products on promotion instead.
 */
public class ProdutosCatalogoActivity extends BaseActivity implements ProdutoRecyclerViewItemAdapter2.OnDataSetChangedListener,
        ProdutoRecyclerViewItemAdapter2.onDetalheProdutoButtonClickedListener,
        ProdutoRecyclerViewItemAdapter2.onInfoValoresOnClickListener,
        ProdutoRecyclerViewItemAdapter2.onQuantidadeEditadaListener {

    /**
     * Read by ProdutoRecyclerViewItemAdapter2 while it binds rows of this screen: whether stock and
     * prices are shown. Static, so they hold the values of the catalog page opened last.
     */
    public static boolean temEstoque;
    public static boolean temPreco;

    private ActivityProdutosCatalogoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProdutosCatalogoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityProdutosCatalogoToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        temPreco = getIntent().getBooleanExtra("TEM_PRECO", false);
        temEstoque = getIntent().getBooleanExtra("TEM_ESTOQUE", false);
        String codigoEstrutura = getIntent().getStringExtra("CODIGO_ESTRUTURA");
        ListaDePrecos listaPreco = getIntent().getParcelableExtra("LISTA_DE_PRECO");
        setTitle(getIntent().getStringExtra("NOME_ESTRUTURA"));

        // A load failure is only printed, and the page then opens empty.
        List<Produto> produtos = new ArrayList<>();
        try {
            ProdutoManager produtoManager = new ProdutoManager(this);
            int numeroDaLista = listaPreco != null ? listaPreco.getNumeroDaLista() : 0;
            if (codigoEstrutura == null || codigoEstrutura.equals("")) {
                produtos = produtoManager.listarPromocoesComPrecoPorEstrutura(numeroDaLista, 0, "", 0, temEstoque);
            } else {
                produtos = produtoManager.listarComPrecoPorEstrutura(numeroDaLista, "", codigoEstrutura, temEstoque);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.activityProdutosCatalogoRVProdutos.setLayoutManager(new LinearLayoutManager(this));
        mBinding.activityProdutosCatalogoRVProdutos.setHasFixedSize(true);
        mBinding.activityProdutosCatalogoRVProdutos.setAdapter(new ProdutoRecyclerViewItemAdapter2(
                this, produtos, temPreco,
                null, this,
                this, this,
                this));
        onDataSetChanged(produtos.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            voltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSetChanged(int tamanho) {
        mBinding.activityProdutosLblNumTotalDeRegistros.setText(String.valueOf(tamanho));
        mBinding.activityProdutosLblLstProdutosEmpty.setVisibility(tamanho == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The product image opens the product's detail screen.
     */
    @Override
    public void onDetalheProdutoButtonClicked(Produto produto) {
        startActivity(ProdutoDadosActivity.newIntent(this, produto));
    }

    /**
     * The catalog only shows products, so price taps and quantities have no effect here.
     */
    @Override
    public boolean onInfoValoresOnClickListener(Produto produto) {
        return false;
    }

    @Override
    public void onQuantidadeEditadaChanged(Produto produto, String qtd) {
    }
}
