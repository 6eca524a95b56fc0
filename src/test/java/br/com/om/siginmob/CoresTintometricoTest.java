/*
 * Covers choosing a tint colour for an order item. abrirCores waits for PedidoItemTintaActivity to
 * fill its line spinner, then builds CoresTintometricoActivity for result. That screen pages
 * colours from the server's tint API and shows a load-state footer, which rodape scrolls to. The
 * first test stores an order, adds a tinted item through colour result, packaging and price, and
 * checks the stored item and the order's list; before that, it checks that a recreated item screen
 * with the server down drops the colour. The second routes RxJava io work to a TestScheduler, so
 * each page request runs only when carregarAte triggers it.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tint colours of a line, paged from the stand-in's tint API, and a tinted item added to an order. */
@RunWith(RobolectricTestRunner.class)
public class CoresTintometricoTest extends ComServidor {
    @Test
    public void coresDaLinhaEmPaginasEItemTingidoNoPedido() throws Exception {
        Activity principal = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        // The order is stored first so PedidoActivity.newIntent has a saved order to open;
        // company, branch and sales structure come from the logged-in app state.
        Pedido pedido = new Pedido(SiginMob.app().getEmpresaFilial().getEmpresa());
        pedido.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        pedido.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
        pedido.setTipoDf("PED");
        pedido.setNumero(3001);
        pedido.setCodigoPessoa(5001);
        pedido.setNumeroDaLista(1);
        pedido.setCondicao(2);
        pedido.setCodigoLocalPgto(1);
        pedido.setDataEmissao(DateTime.now());
        new PedidoManager(principal).adicionarOuAtualizar(pedido);
        ActivityController<PedidoActivity> ordem = Robolectric.buildActivity(PedidoActivity.class, PedidoActivity.newIntent(principal, pedido)).setup();
        PedidoActivity tela = ordem.get();
        // The tint button starts the item screen without launching it; its intent is read back
        // from the shadow.
        tela.findViewById(R.id.activityPedido_fabAddPedidoItemTinta).performClick();
        ActivityController<PedidoItemTintaActivity> item = Robolectric.buildActivity(PedidoItemTintaActivity.class,
                shadowOf(tela).getNextStartedActivity()).setup();
        CoresTintometricoActivity antes = abrirCores(item.get());
        RecyclerView listaAntes = antes.findViewById(R.id.recyclerViewReferencias);
        // Sixteen items and no progress bar in the footer mean the second page has arrived and
        // paging has stopped.
        AppTestSupport.esperar(10_000, () -> listaAntes.getAdapter().getItemCount() == 16 && rodape(listaAntes, R.id.progressBar) == null);
        listaAntes.scrollToPosition(0);
        // Scrolling back to the top and draining the main looper makes child 0 the first colour.
        shadowOf(Looper.getMainLooper()).idle();
        listaAntes.getChildAt(0).findViewById(R.id.corListItem_cardView).performClick();
        // Rotated while the colours are open, before the new screen has its manufacturer and line
        // again (the server is out of reach): the colour is dropped with them.
        servidor.stop();
        // recreate() simulates a configuration change, and the controller now holds a new activity
        // instance.
        PedidoItemTintaActivity girada = item.recreate().get();
        // The result goes to the new instance; receiveResult finds the request by the intent that
        // started the colour screen.
        shadowOf(girada).receiveResult(antes.getIntent(), Activity.RESULT_OK, shadowOf(antes).getResultIntent());
        assertEquals("", ((TextView) girada.findViewById(R.id.activityPedidoItemTinta_lblNomeCor)).getText().toString());
        // The static field is reassigned so @AfterClass stops the server that is now running.
        servidor = AppTestSupport.iniciarServidor();

        tela.findViewById(R.id.activityPedido_fabAddPedidoItemTinta).performClick();
        PedidoItemTintaActivity tinta = Robolectric.buildActivity(PedidoItemTintaActivity.class,
                shadowOf(tela).getNextStartedActivity()).setup().get();
        CoresTintometricoActivity cores = abrirCores(tinta);
        RecyclerView lista = cores.findViewById(R.id.recyclerViewReferencias);
        // 16 colours of the line hold "ar", the search sent when none is typed: a page of 15 and one more.
        AppTestSupport.esperar(10_000, () -> lista.getAdapter().getItemCount() == 16 && rodape(lista, R.id.progressBar) == null);
        lista.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView primeira = lista.getChildAt(0).findViewById(R.id.corListItem_lblReferencia);
        assertEquals("Areia Clara", primeira.getText().toString());
        lista.getChildAt(0).findViewById(R.id.corListItem_cardView).performClick();

        // The colour screen's result intent is handed back to the item screen as if the user had
        // returned from it.
        shadowOf(tinta).receiveResult(cores.getIntent(), Activity.RESULT_OK, shadowOf(cores).getResultIntent());
        Spinner embalagem = tinta.findViewById(R.id.activityPedidoItemTinta_spnEmbalagem);
        // The packaging spinner fills only after the colour arrives; four entries include the
        // empty first choice.
        AppTestSupport.esperar(10_000, () -> embalagem.getAdapter() != null && embalagem.getAdapter().getCount() == 4);
        embalagem.setSelection(2); // after the empty choice: 0,9 L, 3,6 L
        TextView preco = tinta.findViewById(R.id.activityPedidoItemTinta_textPreco);
        // The price is fetched asynchronously, so the code waits for the formatted value to
        // appear.
        AppTestSupport.esperar(10_000, () -> preco.getText().toString().contains("149,90"));
        assertEquals(new ArrayList<String>(), AppTestSupport.marcadores(tinta.getWindow().getDecorView()));
        // Saving from the menu stores the item and finishes the screen, as the next assertion
        // checks.
        shadowOf(tinta).clickMenuItem(R.id.menuPedido_actionSalvar);

        assertTrue(tinta.isFinishing());
        List<PedidoItem> itens = new PedidoItemManager(principal).listarPorPedido(pedido.getId(), "");
        assertEquals(1, itens.size());
        assertEquals("Tinta", itens.get(0).getTipoItem());
        assertEquals(149.9, itens.get(0).getValorTotalComDesconto(), 0.001);
        // The item's detail is stored as JSON text, so the colour and packaging are checked as
        // substrings.
        assertTrue(itens.get(0).getDetalheTipoItem().contains("\"referencia\":\"Areia Clara\""));
        assertTrue(itens.get(0).getDetalheTipoItem().contains("\"descricao_embalagem\":\"Galão 3,6L\""));

        // Back on the order, its items list shows the tinted item with its colour.
        ordem.pause().resume();
        ListView itensDoPedido = tela.findViewById(R.id.fragmentPedidoItens_lstPedidoItens);
        itensDoPedido.measure(0, 0);
        // The ListView has no layout until it is measured and laid out, and only then does it have
        // child 0.
        itensDoPedido.layout(0, 0, 480, 800);
        View linha = itensDoPedido.getChildAt(0);
        assertEquals("P", ((TextView) linha.findViewById(R.id.pedidoItemListItem_lblCodigoProduto)).getText().toString());
        // The row's description joins colour and packaging with a newline.
        assertEquals("Areia Clara\nGalão 3,6L", ((TextView) linha.findViewById(R.id.pedidoItemListItem_lblDescricaoProduto)).getText().toString());
        assertTrue(((TextView) linha.findViewById(R.id.pedidoItemListItem_lblValorTotalComDesconto)).getText().toString().contains("149,90"));
    }

    @Test
    public void paginaComErroRefeitaEBuscaSemResultado() throws Exception {
        AppTestSupport.entrarESincronizar();
        // Only login and sync are needed; the item screen is built with no order in its intent.
        PedidoItemTintaActivity tinta = Robolectric.buildActivity(PedidoItemTintaActivity.class).setup().get();
        // The tint API calls of the list wait for the test, so the server can go away between two pages.
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io() request now returns this scheduler, so API work waits until the
        // test triggers it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            CoresTintometricoActivity cores = abrirCores(tinta);
            RecyclerView lista = cores.findViewById(R.id.recyclerViewReferencias);
            // The first page holds 15 colours.
            carregarAte(io, () -> lista.getAdapter().getItemCount() >= 15);
            // The server is stopped before the next page request has run, so that request fails.
            servidor.stop();
            // The failed page turns the footer into an error message with a retry button.
            carregarAte(io, () -> rodape(lista, R.id.retryButton) != null && rodape(lista, R.id.retryButton).isShown());
            assertTrue(rodape(lista, R.id.errorMsg).isShown());
            assertTrue(((TextView) rodape(lista, R.id.errorMsg)).getText().length() > 0);

            servidor = AppTestSupport.iniciarServidor();
            // Retry asks for the failed page again, now with the server back.
            rodape(lista, R.id.retryButton).performClick();
            carregarAte(io, () -> lista.getAdapter().getItemCount() == 16 && rodape(lista, R.id.errorMsg) == null);

            Toolbar toolbar = cores.findViewById(R.id.activityCoresTintometrico_toolbar);
            SearchView busca = (SearchView) toolbar.getMenu().findItem(R.id.menuProdutos_actionPesquisar).getActionView();
            busca.setQuery("turquesa", true);
            // Alternates main-looper draining, io triggering and short real sleeps twenty times,
            // so work that hops between threads has rounds to finish before the count is checked.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                io.triggerActions();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // No colour, and no footer asking for further pages.
            assertEquals(0, lista.getAdapter().getItemCount());
        } finally {
            // Restores RxJava's default schedulers even on failure, so later tests do not inherit
            // the TestScheduler.
            RxJavaPlugins.reset();
        }
    }

    /** Picks the first manufacturer and line, as the screen does by itself, and opens the colours. */
    private static CoresTintometricoActivity abrirCores(PedidoItemTintaActivity tinta) {
        Spinner linha = tinta.findViewById(R.id.activityPedidoItemTinta_spnLinha);
        // A filled line spinner means the screen has already picked a manufacturer and line.
        AppTestSupport.esperar(10_000, () -> linha.getAdapter() != null && linha.getAdapter().getCount() > 0);
        tinta.findViewById(R.id.activityPedidoItemTinta_spnCor).performClick();
        return Robolectric.buildActivity(CoresTintometricoActivity.class,
                shadowOf(tinta).getNextStartedActivityForResult().intent).setup().visible().get();
    }

    /** Runs the tint API calls that the list asks for, one round at a time, until the list is ready. */
    private static void carregarAte(TestScheduler io, BooleanSupplier pronto) {
        AppTestSupport.esperar(10_000, () -> {
            // The condition is checked before triggering, so no extra round runs once the list is
            // ready.
            if (pronto.getAsBoolean()) {
                return true;
            }
            // triggerActions runs only tasks due at the scheduler's current virtual time; the
            // clock is not advanced.
            io.triggerActions();
            return false;
        });
    }

    /** A view of the load-state footer, scrolled to as the user does; null while the list has no footer. */
    private static View rodape(RecyclerView lista, int id) {
        // Scrolls to the last adapter position and drains the looper so the footer, if present, is
        // bound and findable.
        lista.scrollToPosition(lista.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return lista.findViewById(id);
    }
}
