/*
 * Three Robolectric tests cover the order screens, each starting from the Intent that
 * AppTestSupport.entrarESincronizar returns after logging in and syncing. salvarPedido stores
 * one-item orders directly through PedidoManager and PedidoItemManager. abrirPedidos opens the
 * order list from MainActivity so its rows, totals and period filter can be checked. The first
 * test also writes one order's PDF and reads its text back with PdfReader. Orders are sent with
 * AppTestSupport.enviarPedidos, and the test checks what the inherited servidor recorded under
 * "pedidos".
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.NumFormat;

import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The stored orders with their totals, an order as a PDF file, and sending orders to the server. */
@RunWith(RobolectricTestRunner.class)
public class PedidosTest extends ComServidor {
    @Test
    public void listaComTotaisPdfDoPedidoEEnvio() throws Exception {
        Activity principal = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        // Order 2001 has 2 × 459.9 = 919.8, and order 2002 below has 3 × 34.9 = 104.7.
        salvarPedido(principal, 2001, 5001, "100001", 2, 459.9);
        salvarPedido(principal, 2002, 5002, "200001", 3, 34.9);

        PedidosActivity pedidos = abrirPedidos(principal);
        ListView lista = pedidos.findViewById(R.id.fragmentPedidos_lstPedidos);
        // The list fills after setup, so the test waits for the adapter and both rows before
        // reading them.
        AppTestSupport.esperar(10_000, () -> lista.getAdapter() != null && lista.getChildCount() == 2);
        // The footer holds the sum over the listed orders: 919.8 + 104.7 = 1024.5.
        assertEquals(NumFormat.moneyWithSign(919.8 + 104.7), texto(pedidos, R.id.fragmentPedidos_lblValorTotal));
        // Order 2001 sits at position 1, so the list shows order 2002 first.
        View linha = lista.getChildAt(1);
        assertEquals("Nº 2001", texto(linha, R.id.pedidoListItem_lblNumeroPedido));
        assertEquals("Casa das Tintas Boa Viagem Ltda", texto(linha, R.id.pedidoListItem_lblNomeCliente));
        assertEquals(NumFormat.moneyWithSign(919.8), texto(linha, R.id.pedidoListItem_lblValorTotal));
        assertEquals(NumFormat.moneyWithSign(104.7), texto(lista.getChildAt(0), R.id.pedidoListItem_lblValorTotal));

        // The order opens; "Enviar documento", without images, writes the PDF file and offers it by e-mail.
        lista.performItemClick(linha, 1, lista.getItemIdAtPosition(1));
        // performItemClick only records the started Intent, so the test builds PedidoActivity from
        // it itself.
        PedidoActivity pedido = Robolectric.buildActivity(PedidoActivity.class, shadowOf(pedidos).getNextStartedActivity()).setup().get();
        // The button belongs to a fragment that appears after setup, hence the wait before
        // clicking it.
        AppTestSupport.esperar(10_000, () -> pedido.findViewById(R.id.fragmentPedidoDados_btnEnviarDocumentoEmail) != null);
        pedido.findViewById(R.id.fragmentPedidoDados_btnEnviarDocumentoEmail).performClick();
        assertEquals("Gerar com imagens?", AppTestSupport.mensagemDoDialogo());
        // The negative answer to "Gerar com imagens?" makes the document without images.
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(pedido).getNextStartedActivity().getAction());
        // Only this order was exported, so the "Pedido de venda" folder under the app's Documentos
        // holds exactly one file.
        File[] arquivos = new File(new AppExtDir(pedido).Documentos(), "Pedido de venda").listFiles();
        assertEquals(1, arquivos.length);
        PdfReader pdf = new PdfReader(arquivos[0].getPath());
        String paginas = new PdfTextExtractor(pdf).getTextFromPage(1);
        assertTrue(paginas, paginas.contains("Número do Pedido: 2001"));
        assertTrue(paginas, paginas.contains("Casa das Tintas Boa Viagem Ltda - 5001"));
        assertTrue(paginas, paginas.contains("100001 Tinta acrílica fosca branco 18L"));
        // The PDF shows the open order's total, read from PedidoActivity.mPedido and formatted
        // without the currency sign.
        assertTrue(paginas, paginas.contains(NumFormat.moneyWithoutSign(PedidoActivity.mPedido.getValorTotal())));
        assertTrue(paginas, paginas.contains("TOTAL Líquido:"));
        // When the file can't be written, as a file stands where its folder goes, the error shows and no e-mail is offered.
        File pasta = arquivos[0].getParentFile();
        // Each step must succeed for the folder path to end up as a plain file, and && stops at
        // the first one that fails.
        assertTrue(arquivos[0].delete() && pasta.delete() && pasta.createNewFile());
        pedido.findViewById(R.id.fragmentPedidoDados_btnEnviarDocumentoEmail).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao gerar o documento: "));
        // The chooser was already consumed above, so null here means the failed attempt started
        // nothing.
        assertNull(shadowOf(pedido).getNextStartedActivity());

        // After sending, order 2001 must be marked synchronized locally, and its posted JSON must
        // carry the item under "itens_ped".
        AppTestSupport.enviarPedidos(principal);
        assertTrue(new PedidoManager(principal).listarTudo().stream().filter(p -> p.getNumero() == 2001).findFirst().get().isSincronizado());
        JsonObject enviado = servidor.posted("pedidos").stream()
                .filter(p -> p.get("numero").getAsInt() == 2001).findFirst().get();
        assertEquals("100001", enviado.getAsJsonArray("itens_ped").get(0).getAsJsonObject().get("codigo_produto").getAsString());
    }

    /**
     * Order 1001 is one the server already has, so after sending it is marked synchronized while
     * no post under "pedidos" carries it.
     */
    @Test
    public void pedidoQueOServidorJaTemNaoEReenviado() throws Exception {
        Activity principal = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        salvarPedido(principal, 1001, 5001, "100001", 2, 459.9);

        AppTestSupport.enviarPedidos(principal);
        assertTrue(new PedidoManager(principal).listarTudo().get(0).isSincronizado());
        assertFalse(servidor.posted("pedidos").stream().anyMatch(p -> p.get("numero").getAsInt() == 1001));
    }

    /**
     * A period that excludes every stored order empties the list, shows the empty label and zeroes
     * the total.
     */
    @Test
    public void periodoSemPedidos() throws Exception {
        Activity principal = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        salvarPedido(principal, 2001, 5001, "100001", 2, 459.9);
        PedidosActivity pedidos = abrirPedidos(principal);
        ListView lista = pedidos.findViewById(R.id.fragmentPedidos_lstPedidos);
        AppTestSupport.esperar(10_000, () -> lista.getAdapter() != null && lista.getCount() == 1);

        Toolbar toolbar = pedidos.findViewById(R.id.activityPedidos_toolbar);
        // The period action is the toolbar menu's second item, and its title confirms the
        // position.
        MenuItem periodo = toolbar.getMenu().getItem(1);
        assertEquals("Período", periodo.getTitle().toString());
        toolbar.getMenu().performIdentifierAction(periodo.getItemId(), 0);
        AppTestSupport.esperar(5_000, () -> pedidos.getSupportFragmentManager().findFragmentByTag(DateRangePickerFragment.TAG) != null);
        // DatePicker months are zero-based, so the two updateDate calls select 1 January and 31
        // January 2020.
        View seletor = pedidos.getSupportFragmentManager().findFragmentByTag(DateRangePickerFragment.TAG).getView();
        ((DatePicker) seletor.findViewById(R.id.fragmentDateRangePicker_datePickerStart)).updateDate(2020, 0, 1);
        ((DatePicker) seletor.findViewById(R.id.fragmentDateRangePicker_datePickerEnd)).updateDate(2020, 0, 31);
        // The order was dated DateTime.now() in salvarPedido, so it falls outside January 2020.
        seletor.findViewById(R.id.fragmentDateRangePicker_btnSetTimeRange).performClick();

        AppTestSupport.esperar(10_000, () -> lista.getCount() == 0);
        assertEquals(View.VISIBLE, pedidos.findViewById(R.id.fragmentPedidos_lblLstPedidosEmpty).getVisibility());
        assertEquals(NumFormat.moneyWithSign(0), texto(pedidos, R.id.fragmentPedidos_lblValorTotal));
        // The subtitle shows the chosen range as dd/MM/yyyy a dd/MM/yyyy.
        assertEquals("01/01/2020 a 31/01/2020", pedidos.getSupportActionBar().getSubtitle().toString());
    }

    /**
     * Clicks the main screen's orders button and builds PedidosActivity from the Intent that click
     * recorded.
     */
    private static PedidosActivity abrirPedidos(Activity principal) {
        principal.findViewById(R.id.activityMain_btnPedidos).performClick();
        return Robolectric.buildActivity(PedidosActivity.class, shadowOf(principal).getNextStartedActivity()).setup().get();
    }

    /** An order of one item as the order screen stores it: header, then the item with its values. */
    private static void salvarPedido(Activity ctx, int numero, int cliente, String produto, double qtde, double preco) throws Exception {
        // Company, branch and sales structure come from SiginMob.app(), so the login and sync must
        // have run first.
        Pedido pedido = new Pedido(SiginMob.app().getEmpresaFilial().getEmpresa());
        pedido.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        pedido.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
        pedido.setTipoDf("PED");
        pedido.setNumero(numero);
        pedido.setCodigoPessoa(cliente);
        pedido.setNumeroDaLista(1);
        pedido.setCondicao(2);
        pedido.setCodigoLocalPgto(1);
        pedido.setObservacao("");
        pedido.setDataEmissao(DateTime.now());
        // Header and item totals are both qtde × preco, with no discount, so the list and the PDF
        // show that product.
        pedido.setValorProdutos(qtde * preco);
        pedido.setValorTotal(qtde * preco);
        new PedidoManager(ctx).adicionarOuAtualizar(pedido);
        // The item is built from the header, which is stored first.
        PedidoItem item = new PedidoItem(pedido);
        item.setCodigoProduto(produto);
        item.setQtde(qtde);
        item.setValorUn(preco);
        item.setValorUnComDesconto(preco);
        item.setValorTotal(qtde * preco);
        item.setValorTotalComDesconto(qtde * preco);
        item.setTipoItem("Produto");
        new PedidoItemManager(ctx).adicionarOuAtualizar(item);
    }

    /**
     * Two overloads read a label either from a whole screen or from a single list row.
     */
    private static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }
}
