/*
 * Exercises the clients screen against the class's shared server. abrirClientes logs in, syncs and
 * starts ClientesActivity from the main screen. pesquisar types into the toolbar search view, and
 * abrirPrimeiroCliente lays out the list and opens the first client's record. texto, total and
 * esperarLista read labels and wait for lists that fragments fill in the background. The tests
 * check the list counter under search and city filter, the record's address, financial and
 * purchase tabs, and a purchase's items.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.core.adapters.pagers.CadastroClientePagerAdapter;
import br.com.om.siginmob.entidades.Cidade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clients screen, the client's record with its tabs, and a purchase's items. */
@RunWith(RobolectricTestRunner.class)
public class ClientesTest extends ComServidor {
    @Test
    public void pesquisaClienteEAbreSeuCadastroComEnderecosETitulos() {
        ClientesActivity tela = abrirClientes();
        // The seller's sales structure (101) holds three of the server's four clients.
        assertEquals("3", total(tela));

        // The search matches one client, and that client is the row abrirPrimeiroCliente then
        // opens.
        pesquisar(tela, "Casa das Tintas");
        assertEquals("1", total(tela));
        CadastroClienteActivity ficha = abrirPrimeiroCliente(tela);
        assertEquals("Casa das Tintas Boa Viagem Ltda", ficha.getTitle().toString());
        ViewPager abas = ficha.findViewById(R.id.activityCadastroCliente_viewPager);

        // Switching tabs makes the pager create that tab's fragment, so its views only exist after
        // the wait below.
        abas.setCurrentItem(CadastroClientePagerAdapter.ENDERECOS_TAB_INDEX);
        AppTestSupport.esperar(5_000, () -> ficha.findViewById(R.id.fragmentClienteEnderecos_lstEnderecos) != null);
        // findViewById returns the first match in the hierarchy, so these labels come from the
        // first address row.
        assertEquals("Recife", texto(ficha, R.id.pessoaEnderecoListItem_lblCidade));
        assertEquals("Bairro: Boa Viagem", texto(ficha, R.id.pessoaEnderecoListItem_lblBairro));
        ListView enderecos = ficha.findViewById(R.id.fragmentClienteEnderecos_lstEnderecos);
        assertEquals(2, enderecos.getAdapter().getCount());

        abas.setCurrentItem(CadastroClientePagerAdapter.FINANCEIRO_TAB_INDEX);
        // Titles load in the background, so the list is awaited until its adapter is set.
        ListView titulos = esperarLista(ficha, R.id.fragmentClienteFinanceiro_lstTitulos);
        assertEquals(2, titulos.getAdapter().getCount());
        assertEquals("2", texto(ficha, R.id.fragmentClienteFinanceiro_lblNumTotalDeTitulos));
        // Only the title still open counts in the balance.
        assertEquals("R$ 1.500,00", texto(ficha, R.id.fragmentClienteFinanceiro_lblSaldoEmAberto).replaceAll("\\p{Zs}+", " "));
    }

    @Test
    public void filtraPorCidadeComClientesEPesquisaSemResultado() {
        ClientesActivity tela = abrirClientes();
        // The city picker is added under the tag "EstruturasEstoqueFragment", which is the tag
        // looked up here.
        tela.findViewById(R.id.activityClientes_btnFiltrarCidade).performClick();
        AppTestSupport.esperar(5_000, () -> tela.getSupportFragmentManager().findFragmentByTag("EstruturasEstoqueFragment") != null);
        CidadesFragment cidades = (CidadesFragment) tela.getSupportFragmentManager().findFragmentByTag("EstruturasEstoqueFragment");
        ListView lista = esperarLista(cidades.getView(), R.id.fragmentCidades_lstCidades);
        // Only the cities where a synced client lives are offered, by name: Jaboatão and Recife.
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("Recife", ((Cidade) lista.getAdapter().getItem(1)).getDescricao());
        // Position 1 is Recife, as the assertion above shows, and no row view is needed for the
        // click.
        lista.performItemClick(null, 1, lista.getItemIdAtPosition(1));
        // Picking a city dismisses the dialog, so the code waits until it is no longer added
        // before reading the button label.
        AppTestSupport.esperar(5_000, () -> !cidades.isAdded());

        assertEquals("2611606 - Recife", texto(tela, R.id.activityClientes_btnFiltrarCidade));
        assertEquals("2", total(tela));
        // Back from a client's record, the list is reloaded with the city filter still applied.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tela);
        // A pause and resume run the screen's reload path as after returning from a record; the
        // total must still reflect the city.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tela);
        assertEquals("2", total(tela));
        // Search and city filter combine: "Alfa" leaves one of the two Recife clients.
        pesquisar(tela, "Alfa");
        assertEquals("1", total(tela));
        pesquisar(tela, "Inexistente");
        assertEquals("0", total(tela));

        // Clearing the city does not clear the search text, so the empty query below is what
        // brings the count back to 3.
        tela.findViewById(R.id.activityClientes_imgBtnLimparFiltroCidade).performClick();
        assertEquals("Todas as cidades", texto(tela, R.id.activityClientes_btnFiltrarCidade));
        pesquisar(tela, "");
        assertEquals("3", total(tela));
    }

    @Test
    public void compraDoClienteAbreSeusItens() {
        ClientesActivity tela = abrirClientes();
        CadastroClienteActivity ficha = abrirPrimeiroCliente(tela);
        ViewPager abas = ficha.findViewById(R.id.activityCadastroCliente_viewPager);
        abas.setCurrentItem(CadastroClientePagerAdapter.COMPRAS_TAB_INDEX);
        ListView compras = esperarLista(ficha, R.id.fragmentClienteCompras_lstComprasCliente);
        assertEquals(1, compras.getAdapter().getCount());
        // Tapping a purchase starts CompraClienteActivity, whose intent is taken from the shadow
        // below.
        compras.performItemClick(null, 0, compras.getItemIdAtPosition(0));

        Intent intent = shadowOf(ficha).getNextStartedActivity();
        assertEquals(CompraClienteActivity.class.getName(), intent.getComponent().getClassName());
        CompraClienteActivity compra = Robolectric.buildActivity(CompraClienteActivity.class, intent).setup().get();
        assertEquals("901", texto(compra, R.id.activityCompraCliente_lblNumeroDf));
        ListView itens = esperarLista(compra, R.id.activityCompraCliente_lstCompraItens);
        assertEquals(2, itens.getAdapter().getCount());
        assertEquals("2", texto(compra, R.id.activityCompraCliente_lblTotalDeItens));
    }

    /** Logs in with the first sync and opens the clients screen from the main screen. */
    private static ClientesActivity abrirClientes() {
        Intent main = AppTestSupport.entrarESincronizar();
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        inicio.findViewById(R.id.activityMain_btnClientes).performClick();
        // getNextStartedActivity returns null if the click started nothing, which would make the
        // build below fail.
        Intent clientes = shadowOf(inicio).getNextStartedActivity();
        return Robolectric.buildActivity(ClientesActivity.class, clientes).setup().get();
    }

    /** Types in the toolbar's search field; the list filters as the text changes. */
    private static void pesquisar(ClientesActivity tela, String texto) {
        Toolbar toolbar = tela.findViewById(R.id.activityClientes_toolbar);
        SearchView busca = (SearchView) toolbar.getMenu().findItem(R.id.menuClientes_actionPesquisar).getActionView();
        // With submit false, only the query-text change fires, which is what filters the list.
        busca.setQuery(texto, false);
        AppTestSupport.esperar(5_000, () -> true);
    }

    /** Taps the first client of the list and opens the record it starts. */
    private static CadastroClienteActivity abrirPrimeiroCliente(ClientesActivity tela) {
        RecyclerView lista = tela.findViewById(R.id.rv);
        // measure(0, 0) passes UNSPECIFIED specs, and the 480×800 layout then creates the rows, so
        // child 0 is the first client.
        lista.measure(0, 0);
        lista.layout(0, 0, 480, 800);
        View item = lista.getChildAt(0);
        // The click listener sits on this inner view, not on the row root.
        item.findViewById(R.id.clienteListItem2_itemCliente).performClick();
        Intent cadastro = shadowOf(tela).getNextStartedActivity();
        assertEquals(CadastroClienteActivity.class.getName(), cadastro.getComponent().getClassName());
        return Robolectric.buildActivity(CadastroClienteActivity.class, cadastro).setup().get();
    }

    private static String total(ClientesActivity tela) {
        return texto(tela, R.id.activityClientes_lblNumTotalDeRegistros);
    }

    private static String texto(android.app.Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Waits until the list that the screen loads in the background has its adapter. */
    private static ListView esperarLista(Object tela, int id) {
        // Both checks are needed: the view is null until the fragment creates it, and the adapter
        // is set only when loading ends.
        AppTestSupport.esperar(10_000, () -> {
            ListView lista = vista(tela, id);
            return lista != null && lista.getAdapter() != null;
        });
        return vista(tela, id);
    }

    private static ListView vista(Object tela, int id) {
        // Accepts a fragment's root View or an Activity; any other object fails with a
        // ClassCastException.
        return tela instanceof View ? ((View) tela).findViewById(id) : ((android.app.Activity) tela).findViewById(id);
    }
}
