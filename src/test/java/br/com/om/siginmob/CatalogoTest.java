/*
 * Drives the catalogue flow through real activities under Robolectric against the class's shared
 * server. abrirCatalogo opens the selection dialog from the main menu, picks the price list and
 * the two options, and builds the levels screen that OK starts. tocar taps a level button by its
 * label and builds whichever screen the tap started. botoes reads the button labels, and linha
 * forces a layout pass to reach a product row. The two tests differ only in the stock and price
 * options, and they check which levels and row fields appear.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The catalogue from the main menu: price list and options, the stock structure levels, the
 * products of a level.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogoTest extends ComServidor {
    @Test
    public void doMenuAteOsProdutosDeUmNivel() {
        // No stock filter and prices shown, so the promotion entry comes first and both top levels
        // are listed.
        Activity niveis = abrirCatalogo(false, true);
        assertEquals(Arrays.asList("Em Promoção", "C2 - Acessórios de pintura", "C1 - Pintura"), botoes(niveis));

        Activity subniveis = tocar(niveis, "C1 - Pintura", MenuPrincipalActivity.class);
        assertEquals("Pintura", subniveis.getTitle().toString());
        // "Pintura externa" holds no products, so it gets no button.
        assertEquals(Arrays.asList("C101 - Pintura interna"), botoes(subniveis));

        Activity catalogo = tocar(subniveis, "C101 - Pintura interna", ProdutosCatalogoActivity.class);
        assertEquals("Pintura interna", catalogo.getTitle().toString());
        assertEquals("2", ((TextView) catalogo.findViewById(R.id.activityProdutos_lblNumTotalDeRegistros)).getText().toString());
        View linha = linha(catalogo, 0);
        assertEquals("Tinta acrílica semibrilho gelo 3,6L", ((TextView) linha.findViewById(R.id.produtoListItem_lblDescricao)).getText().toString());
        // With prices shown, the promotional list price is visible, while the stock and quantity
        // fields stay hidden.
        assertTrue(linha.findViewById(R.id.produtoListItem_lblPrecoDeListaPromo).isShown());
        assertFalse(linha.findViewById(R.id.produtoListItem_lblEstoqueFisico).isShown());
        assertFalse(linha.findViewById(R.id.produtoListItem_lblQuantidadeProduto).isShown());
    }

    @Test
    public void somenteComEstoqueESemPreco() {
        // Stock filter on and prices off, which removes levels whose products have no stock here
        // and swaps price for stock in the row.
        Activity niveis = abrirCatalogo(true, false);
        // The roller, the only accessory and the only product on promotion, has no stock at this branch.
        assertEquals(Arrays.asList("C1 - Pintura"), botoes(niveis));

        Activity catalogo = tocar(tocar(niveis, "C1 - Pintura", MenuPrincipalActivity.class),
                "C101 - Pintura interna", ProdutosCatalogoActivity.class);
        View linha = linha(catalogo, 0);
        assertFalse(linha.findViewById(R.id.produtoListItem_lblPrecoDeListaPromo).isShown());
        assertTrue(linha.findViewById(R.id.produtoListItem_lblEstoqueFisico).isShown());
        // The physical stock is shown as a plain integer text.
        assertEquals("75", ((TextView) linha.findViewById(R.id.produtoListItem_lblEstoqueFisico)).getText().toString());
    }

    /** Main menu, Catálogo, the retail price list and the two options, OK. */
    private static Activity abrirCatalogo(boolean somenteComEstoque, boolean mostrarPrecos) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        menu.findViewById(R.id.activityMain_btnCatalogo).performClick();
        // The dialog is added asynchronously, so the code waits for the tagged fragment before
        // reading its view.
        AppTestSupport.esperar(5_000, () -> menu.getSupportFragmentManager().findFragmentByTag("SelecioneCatalogoFragment") != null);
        View dialogo = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("SelecioneCatalogoFragment")).getView();
        ((Spinner) dialogo.findViewById(R.id.spinnerOptions)).setSelection(2); // none, Tabela construtoras, Tabela varejo
        ((CheckBox) dialogo.findViewById(R.id.checkboxInStock)).setChecked(somenteComEstoque);
        ((CheckBox) dialogo.findViewById(R.id.checkboxShowPrice)).setChecked(mostrarPrecos);
        dialogo.findViewById(R.id.fragmentSelecioneCatalogo_btnOK).performClick();
        // Robolectric records the started intent without launching it, so the next screen is built
        // from that intent by hand.
        return Robolectric.buildActivity(MenuPrincipalActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The first line of each level button. */
    private static List<String> botoes(Activity niveis) {
        ViewGroup grade = niveis.findViewById(R.id.buttonContainer);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < grade.getChildCount(); i++) {
            // A button's text may span several lines; only the part before the first newline is
            // compared, so "C1 - Pintura\n…" gives "C1 - Pintura".
            textos.add(((Button) grade.getChildAt(i)).getText().toString().split("\n")[0]);
        }
        return textos;
    }

    private static <T extends Activity> T tocar(Activity niveis, String botao, Class<T> proxima) {
        ViewGroup grade = niveis.findViewById(R.id.buttonContainer);
        // If the label is absent, indexOf gives -1, getChildAt(-1) returns null and the click
        // throws, so a missing button fails the test with an exception rather than an assertion.
        grade.getChildAt(botoes(niveis).indexOf(botao)).performClick();
        Intent intent = shadowOf(niveis).getNextStartedActivity();
        // A level button may open another level screen or the product list, so the started class
        // is checked before building it.
        assertEquals(proxima.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(proxima, intent).setup().get();
    }

    private static View linha(Activity catalogo, int posicao) {
        RecyclerView lista = catalogo.findViewById(R.id.activityProdutosCatalogo_RVProdutos);
        // No layout happens on its own here; measuring to an exact 1080×5000 and laying out
        // creates holders for the visible rows.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 5000);
        // A position that was not laid out has no holder, so this would throw for a row beyond the
        // 5000-pixel height.
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }
}
