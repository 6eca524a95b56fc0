/*
 * Drives the product lookup screen end to end under Robolectric, against the test server that
 * ComServidor keeps running. Each test first logs in and syncs through AppTestSupport, then opens
 * ProdutosActivity with AppTestSupport.abrirProdutos and asserts on the RecyclerView rows. The
 * first test also downloads the product images and filters by stock structure and by search text.
 * It then follows the image click into ProdutoDadosActivity and on to ProdutoDadosImagemActivity,
 * building each screen from the intent the previous one started. The private helpers lay out the
 * list so its rows exist, read TextView text, and recognise the placeholder drawable by the
 * resource it came from.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The product lookup from the main menu: list, search, stock structure filter, details and image.
 */
@RunWith(RobolectricTestRunner.class)
public class ProdutosTest extends ComServidor {
    @Test
    public void consultaPesquisaFiltraEAbreDadosEImagem() {
        // The returned intent is the one MainActivity is built from, so it is kept and handed to
        // abrirProdutos below.
        Intent main = AppTestSupport.entrarESincronizar();
        // The product images come with their own download on the sync screen.
        Activity sincronizacao = Robolectric.buildActivity(SincronizacaoActivity.class).setup().get();
        // The download only starts after the confirmation dialog is accepted. Without it the image
        // checks further down would find only the placeholder.
        sincronizacao.findViewById(R.id.activitySincronizacao_btnDownloadImagensProdutosBase64).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        // Polls for up to 20 s until the dialog shows the success message, because the download
        // runs in the background.
        AppTestSupport.esperar(20_000, () -> "Download realizado com sucesso!".equals(AppTestSupport.mensagemDoDialogo()));

        ActivityController<ProdutosActivity> controller = AppTestSupport.abrirProdutos(main, 4);
        // The structure picker opens as a fragment under EstruturasEstoqueFragment.TAG. Waiting
        // for it before recreate ensures the rotation happens with the dialog really open.
        controller.get().findViewById(R.id.activityProdutos_btnFiltrarEstruturaEstoque).performClick();
        AppTestSupport.esperar(5_000, () -> controller.get().getSupportFragmentManager().findFragmentByTag(EstruturasEstoqueFragment.TAG) != null);
        // Rotated with the structures open: a pick in the recreated dialog still filters.
        ProdutosActivity produtos = controller.recreate().get();
        RecyclerView lista = produtos.findViewById(R.id.activityProdutos_RVProdutos);
        // The recreated activity sets its adapter asynchronously, so rows cannot be read until it
        // exists.
        AppTestSupport.esperar(10_000, () -> lista.getAdapter() != null);
        AppTestSupport.esperar(5_000, () -> produtos.getSupportFragmentManager().findFragmentByTag(EstruturasEstoqueFragment.TAG) != null);
        ListView estruturas = ((EstruturasEstoqueFragment) produtos.getSupportFragmentManager()
                .findFragmentByTag(EstruturasEstoqueFragment.TAG)).getView().findViewById(R.id.fragmentEstruturasEstoque_lstEstruturasDeEstoque);
        // Waits for the three structures to load; picking earlier would hit an empty adapter.
        AppTestSupport.esperar(5_000, () -> estruturas.getAdapter() != null && estruturas.getAdapter().getCount() == 3);
        // A null view and id 0 are enough: performItemClick calls the list's item click listener
        // directly with position 2, the third entry.
        estruturas.performItemClick(null, 2, 0); // Acessórios, Esmaltes, Tintas acrílicas
        // The 0101 structure leaves two of the products. The filter button then shows the picked
        // structure as code and name.
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 2);
        assertEquals("0101 - Tintas acrílicas", ((TextView) produtos.findViewById(R.id.activityProdutos_btnFiltrarEstruturaEstoque)).getText().toString());

        SearchView pesquisa = (SearchView) ((Toolbar) produtos.findViewById(R.id.activityProdutos_toolbar)).getMenu()
                .findItem(R.id.menuProdutos_actionPesquisar).getActionView();
        // Passing true submits the query. "gelo" narrows the two structure-filtered products to
        // one, so the search applies on top of the structure filter.
        pesquisa.setQuery("gelo", true);
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 1);
        // The total label counts the filtered rows, not every product.
        assertEquals("1", ((TextView) produtos.findViewById(R.id.activityProdutos_lblNumTotalDeRegistros)).getText().toString());

        // linha forces a layout first; otherwise no view holder exists for position 0.
        View linha = linha(lista, 0);
        assertEquals("Tinta acrílica semibrilho gelo 3,6L", ((TextView) linha.findViewById(R.id.produtoListItem_lblDescricao)).getText().toString());
        // A lookup is no order: the row has no quantity to type.
        assertFalse(linha.findViewById(R.id.produtoListItem_lblQuantidadeProduto).isShown());

        // Robolectric does not launch started activities itself, so the intent is taken from the
        // shadow and the details screen is built from it.
        linha.findViewById(R.id.iv_produto).performClick();
        Activity dados = Robolectric.buildActivity(ProdutoDadosActivity.class, shadowOf(produtos).getNextStartedActivity()).setup().get();
        assertEquals("100002", texto(dados, R.id.activityProdutoDados_lblCodigoProduto));
        // endsWith keeps the check independent of whatever text comes before the price.
        assertTrue(texto(dados, R.id.activityProdutoDados_lblValorUnitDeLista).endsWith("129,90"));
        // Compare with "0/0" for the product without an image in
        // produtoSemImagemMostraOPlaceholder.
        assertEquals("1/1", texto(dados, R.id.activityProdutoDados_textImageView));
        ViewGroup estoque = dados.findViewById(R.id.fragmentPedidoItem_tabelaestoque);
        assertEquals(2, estoque.getChildCount()); // header and the branch that holds it
        // Row 1, column 1 of the stock table holds the quantity, rendered as a decimal string.
        assertEquals("75.0", ((TextView) ((ViewGroup) estoque.getChildAt(1)).getChildAt(1)).getText().toString());

        dados.findViewById(R.id.activityProdutoDados_imageProdutoView).performClick();
        Activity imagem = Robolectric.buildActivity(ProdutoDadosImagemActivity.class, shadowOf(dados).getNextStartedActivity()).setup().get();
        assertEquals("Tinta acrílica semibrilho gelo 3,6L", imagem.getTitle().toString());
        // The synced picture is 16 x 16; the placeholder is larger.
        assertEquals(16, ((BitmapDrawable) ((ImageView) imagem.findViewById(R.id.activityProdutoDadosImagem_imageProdutoView)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void apenasComEstoqueLigadoEDesligado() {
        ProdutosActivity produtos = AppTestSupport.abrirProdutos(AppTestSupport.entrarESincronizar(), 4).get();
        RecyclerView lista = produtos.findViewById(R.id.activityProdutos_RVProdutos);
        CheckBox apenasComEstoque = produtos.findViewById(R.id.activityProdutos_checkFiltrarApenasComEstoque);

        // The roller has no stock left at this branch.
        apenasComEstoque.setChecked(true);
        // Checking the box refilters the list from four products to three.
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 3);
        // None of the three remaining rows may be the product with code 200001.
        for (int i = 0; i < 3; i++) {
            assertFalse("200001".equals(texto(linha(lista, i), R.id.produtoListItem_lblCodigoProduto)));
        }

        apenasComEstoque.setChecked(false);
        // Unchecking brings back all four products.
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 4);
    }

    @Test
    public void produtoSemImagemMostraOPlaceholder() {
        ProdutosActivity produtos = AppTestSupport.abrirProdutos(AppTestSupport.entrarESincronizar(), 4).get();
        RecyclerView lista = produtos.findViewById(R.id.activityProdutos_RVProdutos);
        SearchView pesquisa = (SearchView) ((Toolbar) produtos.findViewById(R.id.activityProdutos_toolbar)).getMenu()
                .findItem(R.id.menuProdutos_actionPesquisar).getActionView();
        // "rolo" matches only the product that has no synced image.
        pesquisa.setQuery("rolo", true);
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 1);
        View linha = linha(lista, 0);
        // The placeholder must appear in all three places: the list row, the details screen (with
        // "0/0") and the full image screen.
        assertTrue(ePlaceholder(linha.findViewById(R.id.iv_produto)));

        linha.findViewById(R.id.iv_produto).performClick();
        Activity dados = Robolectric.buildActivity(ProdutoDadosActivity.class, shadowOf(produtos).getNextStartedActivity()).setup().get();
        assertEquals("0/0", texto(dados, R.id.activityProdutoDados_textImageView));
        assertTrue(ePlaceholder(dados.findViewById(R.id.activityProdutoDados_imageProdutoView)));

        dados.findViewById(R.id.activityProdutoDados_imageProdutoView).performClick();
        Activity imagem = Robolectric.buildActivity(ProdutoDadosImagemActivity.class, shadowOf(dados).getNextStartedActivity()).setup().get();
        assertTrue(ePlaceholder(imagem.findViewById(R.id.activityProdutoDadosImagem_imageProdutoView)));
    }

    /**
     * RecyclerView binds rows only during layout. Measuring and laying out at an exact 1080 x 5000
     * gives room for the rows the tests read. A position that still gets no holder makes
     * findViewHolderForAdapterPosition return null, and the test then fails with an exception.
     */
    private static View linha(RecyclerView lista, int posicao) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 5000);
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as above, for a view such as a list row instead of an activity.
     */
    private static String texto(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean ePlaceholder(ImageView imagem) {
        // The Robolectric shadow records the resource id a drawable was created from. A missing
        // drawable counts as not the placeholder.
        return imagem.getDrawable() != null && shadowOf(imagem.getDrawable()).getCreatedFromResId() == R.drawable.produto_placeholder;
    }
}
