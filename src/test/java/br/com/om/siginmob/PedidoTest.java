/*
 * Tests order entry through PedidoActivity. novoPedido syncs, opens MainActivity, presses its
 * new-order button and picks the first document type; escolherCliente searches ClientesActivity
 * and hands the chosen client back as an activity result; abrirProdutos and abrirItem open the
 * product list and the item screen for a product code and a quantity; salvar uses the save menu
 * item on either the item screen or the order screen. Results are read from screen text, from the
 * local store through PedidoManager and PedidoItemManager, and from what the server received. The
 * helpers share the static inicio, PedidoActivity.mPedido and
 * ProdutoRecyclerViewItemAdapter2.mProdutosFiltrados.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.joda.time.LocalDate;

/** A new order from the main screen, its items priced on the item screen, and saving it. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTest extends ComServidor {
    /**
     * Set by each novoPedido call to the MainActivity it built; one test later reopens and sends
     * orders from it.
     */
    private static MainActivity inicio;

    /** After the first sync: "Novo Pedido" on the main screen, document type PED. */
    private static PedidoActivity novoPedido() {
        Intent main = AppTestSupport.entrarESincronizar();
        inicio = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        inicio.findViewById(R.id.activityMain_btnNovoPedido).performClick();
        PedidoActivity tela = Robolectric.buildActivity(PedidoActivity.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
        // The picker is found by its TAG; its list fills asynchronously, so the first row is
        // clicked only once it has children.
        TipoDfPickerFragment tipos = (TipoDfPickerFragment) tela.getSupportFragmentManager().findFragmentByTag(TipoDfPickerFragment.TAG);
        ListView lista = tipos.getView().findViewById(R.id.fragmentTipoDfPicker_lstTiposDf);
        AppTestSupport.esperar(5_000, () -> lista.getChildCount() > 0);
        // The first document type is chosen, which one test expects to be saved as PED.
        lista.performItemClick(lista.getChildAt(0), 0, lista.getItemIdAtPosition(0));
        tipos.getView().findViewById(R.id.fragmentTipoDfPicker_btnOK).performClick();
        // The client button exists only once the order's data fragment is shown.
        AppTestSupport.esperar(5_000, () -> tela.findViewById(R.id.fragmentPedidoDados_btnSetCliente) != null);
        return tela;
    }

    /** The client button opens the clients screen; the one found by the search goes back to the order. */
    private static void escolherCliente(PedidoActivity tela, String busca) {
        tela.findViewById(R.id.fragmentPedidoDados_btnSetCliente).performClick();
        // The Intent the order screen started is used both to build ClientesActivity and to return
        // its result, which ties the result to that request.
        Intent pedido = shadowOf(tela).getNextStartedActivity();
        ClientesActivity clientes = Robolectric.buildActivity(ClientesActivity.class, pedido).setup().get();
        Toolbar toolbar = clientes.findViewById(R.id.activityClientes_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menuClientes_actionPesquisar).getActionView()).setQuery(busca, true);
        // The search is submitted and exactly one match is awaited.
        RecyclerView lista = clientes.findViewById(R.id.rv);
        AppTestSupport.esperar(5_000, () -> lista.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand so the RecyclerView has child views for getChildAt to
        // return.
        lista.measure(0, 0);
        lista.layout(0, 0, 480, 800);
        lista.getChildAt(0).findViewById(R.id.clienteListItem2_itemCliente).performClick();
        // Delivers the result ClientesActivity set after the click to the order screen as if the
        // clients screen had returned.
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, shadowOf(clientes).getResultIntent());
        // The client's price list, then its payment condition, are selected once they load.
        AppTestSupport.esperar(5_000, () -> PedidoActivity.mPedido.getCondicao() > 0);
    }

    /** The add button opens the product list of the order's price list and condition. */
    private static RecyclerView abrirProdutos(PedidoActivity tela) {
        tela.findViewById(R.id.activityPedido_fabAddPedidoItem).performClick();
        ProdutosActivity produtos = Robolectric.buildActivity(ProdutosActivity.class, shadowOf(tela).getNextStartedActivity()).setup().get();
        RecyclerView lista = produtos.findViewById(R.id.activityProdutos_RVProdutos);
        // Waits until the adapter exists and holds at least one product.
        AppTestSupport.esperar(5_000, () -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0);
        lista.measure(0, 0);
        // The tall layout gives the unscrolled list a child for each product that fits, so child i
        // matches position i in the filtered list.
        lista.layout(0, 0, 480, 4000);
        return lista;
    }

    /** A tap on the product's prices opens its item screen, where the quantity is typed. */
    private static PedidoItemActivity abrirItem(PedidoActivity tela, RecyclerView produtos, String codigo, String qtde) {
        // Scans the adapter's static filtered list for the code; if none matches, nothing is
        // clicked and no item screen is queued.
        for (int i = 0; i < ProdutoRecyclerViewItemAdapter2.mProdutosFiltrados.size(); i++) {
            if (ProdutoRecyclerViewItemAdapter2.mProdutosFiltrados.get(i).getCodigoProduto().equals(codigo)) {
                produtos.getChildAt(i).findViewById(R.id.llValores).performClick();
            }
        }
        // The item screen's Intent is read from the order screen's queue of started activities.
        PedidoItemActivity item = Robolectric.buildActivity(PedidoItemActivity.class, shadowOf(tela).getNextStartedActivity()).setup().get();
        digitar(item, R.id.activityPedidoItem_txtQtde, qtde);
        return item;
    }

    private static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    private static String texto(Activity tela, int id) {
        // Non-breaking spaces, which currency formatting can place after "R$", become plain spaces
        // and runs of whitespace collapse, so "R$ 3.000,00" compares as written.
        return ((TextView) tela.findViewById(id)).getText().toString().replace('\u00A0', ' ').replaceAll("\\s+", " ").trim();
    }

    private static void salvar(Activity tela) {
        // Triggers the save option as a menu selection would.
        shadowOf(tela).clickMenuItem(R.id.menuPedido_actionSalvar);
        AppTestSupport.esperar(5_000, () -> true);
    }

    /**
     * Returns the first order not marked as synced, or null; orders received in the sync are
     * expected to be marked synced, so this is the one the test saved.
     */
    private static Pedido pedidoGravado(PedidoActivity tela) throws Exception {
        for (Pedido pedido : new PedidoManager(tela).listarTudo()) {
            if (!pedido.isSincronizado()) {
                return pedido;
            }
        }
        return null;
    }

    @Test
    public void novoPedidoComDoisItensEGravadoComOsTotais() throws Exception {
        PedidoActivity tela = novoPedido();
        // João Pereira: a person in PE, so ICMS ST of 20.5% and no IPI; cash payment takes 3% off.
        escolherCliente(tela, "Pereira");
        // He has no titles, so all his 3,000.00 limit is left.
        assertEquals("R$ 3.000,00", texto(tela, R.id.fragmentPedidoDados_lblLimiteDeCredito));
        tela.findViewById(R.id.fragmentPedidoDados_btnSetDataEmissao).performClick();
        // Three days after today; Joda months run 1 to 12 and DatePicker months 0 to 11, hence the
        // minus one.
        LocalDate data = LocalDate.now().plusDays(3);
        DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
        calendario.updateDate(data.getYear(), data.getMonthOfYear() - 1, data.getDayOfMonth());
        // Confirms the picker with its positive button, which must set the order's issue date.
        calendario.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView produtos = abrirProdutos(tela);
        // Promotion 439.90 less 3% = 426.70; ST 2 x 87.47 = 174.95.
        salvar(abrirItem(tela, produtos, "100001", "2"));
        // Promotion 29.90 less 3% = 29.00; ST 4 x 5.945 = 23.78.
        salvar(abrirItem(tela, produtos, "200001", "4"));

        // Each save on an item screen adds one line to the order's item list.
        assertEquals(2, ((ListView) tela.findViewById(R.id.fragmentPedidoItens_lstPedidoItens)).getAdapter().getCount());
        ((ViewPager) tela.findViewById(R.id.activityPedido_viewPager)).setCurrentItem(3);
        // Tab 3 holds the totals, whose fragment view exists only after that page is created.
        AppTestSupport.esperar(5_000, () -> tela.findViewById(R.id.fragmentPedidoTotais_lblValorTotal) != null);
        // 426.70 x 2 + 29.00 x 4 = 969.40 in products, plus 174.95 + 23.78 = 198.73 in ST, gives
        // 1,168.13.
        assertEquals("1.168,13", texto(tela, R.id.fragmentPedidoTotais_lblValorTotal));
        salvar(tela);
        assertEquals("Pedido salvo. Será enviado na próxima sincronização.", ShadowToast.getTextOfLatestToast());

        Pedido pedido = pedidoGravado(tela);
        assertEquals(5003, pedido.getCodigoPessoa());
        assertEquals("PED", pedido.getTipoDf());
        assertEquals(data, pedido.getDataEmissao().toLocalDate());
        assertEquals(969.40, pedido.getValorProdutos(), 0.001);
        assertEquals(198.73, pedido.getValorIcmsSt(), 0.001);
        assertEquals(1168.13, pedido.getValorTotal(), 0.001);
        // An empty code filter lists every item of the order.
        assertEquals(2, new PedidoItemManager(tela).listarPorPedido(pedido.getId(), "").size());
    }

    @Test
    public void freteGravadoSemAbrirTotaisEValoresEmCentavosMantidosAoReabrir() throws Exception {
        PedidoActivity tela = novoPedido();
        // Boa Viagem: its carrier's table charges freight on these products; cash takes 3% off.
        escolherCliente(tela, "Boa Viagem");
        RecyclerView produtos = abrirProdutos(tela);
        salvar(abrirItem(tela, produtos, "100101", "6"));
        salvar(abrirItem(tela, produtos, "200001", "6"));
        // Saved without opening the totals tab, so the freight must be computed without that tab.
        salvar(tela);

        Pedido pedido = pedidoGravado(tela);
        // The carrier's freight of 30.00 is stored on the order.
        assertEquals(30.0, pedido.getValorFrete(), 0.001);
        double total = pedido.getValorTotal();
        // Products 421.38, ST 95.02, IPI 3.51 and freight 30.00.
        assertEquals(549.91, total, 0.001);
        for (PedidoItem item : new PedidoItemManager(tela).listarPorPedido(pedido.getId(), "")) {
            for (double valor : new double[]{item.getValorUn(), item.getValorUnComDesconto(), item.getValorDescontoTotal(), item.getValorTotalComDesconto()}) {
                // Each stored money value must be in whole cents: 41.225, for instance, differs
                // from its rounded 41.23 by far more than 1e-9.
                assertEquals(Math.round(valor * 100) / 100.0, valor, 1e-9);
            }
        }

        // Opened from the orders list and left unchanged: its items are priced again, to the same total.
        inicio.findViewById(R.id.activityMain_btnPedidos).performClick();
        // Opens the orders list from the MainActivity kept in inicio.
        PedidosActivity pedidos = Robolectric.buildActivity(PedidosActivity.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
        ListView lista = pedidos.findViewById(R.id.fragmentPedidos_lstPedidos);
        // The list must hold only the order just saved.
        AppTestSupport.esperar(10_000, () -> lista.getChildCount() == 1);
        // Clears the recorded dialogs so the wait below sees only a dialog shown by the reopened
        // order.
        ShadowDialog.reset();
        lista.performItemClick(lista.getChildAt(0), 0, lista.getItemIdAtPosition(0));
        PedidoActivity reaberto = Robolectric.buildActivity(PedidoActivity.class, shadowOf(pedidos).getNextStartedActivity()).setup().get();
        // Waits until the reopened screen has shown a dialog and closed it again.
        AppTestSupport.esperar(10_000, () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Leaves the order without changes; the stored total must still be the same.
        reaberto.onBackPressed();
        assertEquals(total, pedidoGravado(tela).getValorTotal(), 0.001);

        // Sends the unsynced orders from the main screen to the server.
        AppTestSupport.enviarPedidos(inicio);
        // The first JSON body the server recorded for pedidos must carry the same freight and
        // total as the local record.
        JsonObject enviado = servidor.posted("pedidos").get(0);
        assertEquals(30.0, enviado.get("valor_frete").getAsDouble(), 0.001);
        assertEquals(total, enviado.get("valor_total").getAsDouble(), 0.001);
    }

    @Test
    public void pedidoNovoSemItensTemSoOFreteNosTotais() {
        PedidoActivity tela = novoPedido();
        escolherCliente(tela, "Boa Viagem");
        // Before any item the totals hold only the carrier's minimum freight, however often their tab is opened.
        ViewPager abas = tela.findViewById(R.id.activityPedido_viewPager);
        // The totals tab is opened twice with other work in between, so freight counted again on
        // the second visit would show above 30,00.
        for (int vez = 0; vez < 2; vez++) {
            abas.setCurrentItem(3);
            // Runs the main looper's pending work so the tab's fragment is updated before its text
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("30,00", texto(tela, R.id.fragmentPedidoTotais_lblValorTotal));
            abas.setCurrentItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void itemTemPrecoDaFaixaImpostosDoGrupoDoClienteEDescontoLimitado() throws Exception {
        PedidoActivity tela = novoPedido();
        // Casa das Tintas: a company in PE (IPI 5%, ST 20.5%).
        escolherCliente(tela, "Casa das Tintas");
        RecyclerView produtos = abrirProdutos(tela);

        // 24 units fall in the promotion band up to 9999 units: 114.90, below price 2 and the
        // closed-package price.
        PedidoItemActivity faixa = abrirItem(tela, produtos, "100002", "24");
        // The editable price field uses a decimal point, unlike the comma formatting of the
        // labels.
        assertEquals("114.90", texto(faixa, R.id.activityPedidoItem_txtValorUnitDeVendaPadrao));

        // 42.50 less 3% = 41.23 (41.225); IPI 5% = 2.06; ST 20.5% of price and IPI, plus IPI at
        // the ICMS rate of 20.5% = 9.30.
        PedidoItemActivity item = abrirItem(tela, produtos, "100101", "1");
        // 41.225 x 5% = 2.061, shown as R$ 2,06.
        assertEquals("R$ 2,06", texto(item, R.id.activityPedidoItem_lblValorIpi));
        assertEquals("R$ 9,30", texto(item, R.id.activityPedidoItem_lblValorIcmsSt));

        // The product allows 5% off at most; the commission screen still shows the price asked.
        digitar(item, R.id.activityPedidoItem_txtPercDescUnit, "10");
        // A 10% discount is above the product's 5% limit, so saving is refused with a dialog.
        salvar(item);
        assertTrue(AppTestSupport.mensagemDoDialogo().contains("Desconto máximo permitido"));
        // The item screen stays open and nothing is stored for code 100101.
        assertFalse(item.isFinishing());
        assertEquals(0, new PedidoItemManager(tela).listarPorPedido(PedidoActivity.mPedido.getId(), "100101").size());

        item.findViewById(R.id.pedidoListItem_fabComissaoMarkup).performClick();
        ComissaoMarkupActivity comissao = Robolectric.buildActivity(ComissaoMarkupActivity.class, shadowOf(item).getNextStartedActivity()).setup().get();
        // 42.50 less 3% rounds to 41.23, and 10% off that gives 37.107, shown as 37,11, so the
        // discount is applied to the rounded cash price.
        assertEquals("37,11 (10.0% de desconto)", texto(comissao, R.id.activityComissaoMarkup_lblRSVenda));
    }

    @Test
    public void estoqueBloqueiaSemDisponivelEAvisaAcimaDele() throws Exception {
        PedidoActivity tela = novoPedido();
        // The branch blocks sales without stock, by the available quantity reaching zero.
        ReflectionHelpers.setField(SiginMob.app().getEmpresaFilial(), "bloquearVendaSemEstoque", true);
        escolherCliente(tela, "Casa das Tintas");
        RecyclerView produtos = abrirProdutos(tela);

        // Nothing available: refused, and offered as a missing product.
        PedidoItemActivity semEstoque = abrirItem(tela, produtos, "200001", "1");
        // With nothing available the save is refused, and the dialog offers to keep the product as
        // missing instead.
        salvar(semEstoque);
        String aviso = AppTestSupport.mensagemDoDialogo();
        assertTrue(aviso.startsWith("O produto teve seu máximo de estoque vendido."));
        assertTrue(aviso.endsWith("Deseja salvar nos produtos faltantes?"));
        // The refused item's screen stays open.
        assertFalse(semEstoque.isFinishing());

        // 40 available, 48 ordered: a warning, and the item is saved.
        PedidoItemActivity acima = abrirItem(tela, produtos, "100101", "48");
        salvar(acima);
        // Ordering above the available stock only warns: the toast shows and the screen closes.
        assertTrue(ShadowToast.showedToast("Produto sendo vendido acima do estoque!"));
        assertTrue(acima.isFinishing());
        // The refused 200001 item was not stored, so only the 48-unit item is counted.
        assertEquals(1, new PedidoItemManager(tela).listarPorPedido(PedidoActivity.mPedido.getId(), "").size());
    }

    @Test
    public void semClienteNaoAdicionaProdutos() {
        PedidoActivity tela = novoPedido();
        // Without a client, the add button shows a dialog listing the missing fields and starts no
        // product list.
        tela.findViewById(R.id.activityPedido_fabAddPedidoItem).performClick();
        assertTrue(AppTestSupport.mensagemDoDialogo().contains("- Cliente"));
        assertNull(shadowOf(tela).getNextStartedActivity());
    }
}
