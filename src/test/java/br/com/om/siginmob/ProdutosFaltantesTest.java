/*
 * Three Robolectric tests cover missing-product records, each starting after
 * AppTestSupport.entrarESincronizar. abrirLista opens the list from MainActivity, and novoCadastro
 * opens an empty registration from the list's add button. The client and product buttons start
 * picker activities for a result; the test builds each picker from the recorded Intent, taps a
 * row, and hands the picker's result code and Intent back with receiveResult. linha finds a
 * RecyclerView row by a label's text, and the sync screen's send button delivers the records to
 * the servidor, whose "produtos_faltantes" posts are then checked.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.ProdutosFaltantesManager;

/** Missing products: register one (ProdutosFaltantesCadastroActivity), list it and send it at the next sync. */
@RunWith(RobolectricTestRunner.class)
public class ProdutosFaltantesTest extends ComServidor {
    @Test
    public void produtoFaltanteDeUmClienteApareceNaListaEVaiAoServidor() {
        // The controller is kept so the list can be paused and resumed after the save, which makes
        // it show the new record.
        ActivityController<ProdutosFaltantesActivity> listaController = abrirLista();
        ProdutosFaltantesActivity lista = listaController.get();
        Activity cadastro = novoCadastro(lista);
        escolherCliente(cadastro, "5001");
        cadastro.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarProduto).performClick();
        // The product button starts ProdutosActivity for a result, and the test builds that screen
        // from the recorded request.
        ShadowActivity.IntentForResult pedido = shadowOf(cadastro).getNextStartedActivityForResult();
        Activity produtos = Robolectric.buildActivity(ProdutosActivity.class, pedido.intent).setup().get();
        AppTestSupport.esperar(20_000, () -> ((RecyclerView) produtos.findViewById(R.id.activityProdutos_RVProdutos)).getAdapter() != null);
        View produto = linha(produtos.findViewById(R.id.activityProdutos_RVProdutos), R.id.produtoListItem_lblCodigoProduto, "100001");
        // A pick outside an order has no quantities to type.
        assertEquals(View.GONE, produto.findViewById(R.id.llAdicionarDiminuirItens).getVisibility());
        // Tapping the description picks the product and sets ProdutosActivity's result, which the
        // next line delivers to the registration.
        produto.findViewById(R.id.produtoListItem_lblDescricao).performClick();
        shadowOf(cadastro).receiveResult(pedido.intent, shadowOf(produtos).getResultCode(), shadowOf(produtos).getResultIntent());
        ((EditText) cadastro.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtQuantidade)).setText("3");
        ((EditText) cadastro.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtObservacao)).setText("Pediu a lata de 18L");
        shadowOf(cadastro).clickMenuItem(R.id.menuPedido_actionSalvar);
        // A finishing registration means the save passed its checks.
        assertTrue(cadastro.isFinishing());

        listaController.pause().resume();
        View registro = linha(lista.findViewById(R.id.rv_ProdutosFaltantes), R.id.produtosFaltantesListItem_lblCodigoProduto, "100001");
        assertEquals("5001", ((TextView) registro.findViewById(R.id.produtosFaltantesListItem_lblCodigoPessoa)).getText().toString());
        // The total-records label counts the single saved record.
        assertEquals("1", ((TextView) lista.findViewById(R.id.activityClientes_lblNumTotalDeRegistros)).getText().toString());

        // The sync screen is built without an Intent, and its send-orders button also sends the
        // missing products.
        Activity sinc = Robolectric.buildActivity(SincronizacaoActivity.class).setup().get();
        sinc.findViewById(R.id.activitySincronizacao_btnEnviarPedidos).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        ProdutosFaltantesManager manager = new ProdutosFaltantesManager(lista);
        // Sent records leave listarPorVendedor, so an empty list marks the end of sending.
        AppTestSupport.esperar(20_000, () -> manager.listarPorVendedor().isEmpty());
        List<JsonObject> enviados = servidor.posted("produtos_faltantes");
        assertEquals(1, enviados.size());
        assertEquals(5001, enviados.get(0).get("codigo_pessoa").getAsInt());
        assertEquals("100001", enviados.get(0).get("codigo_produto").getAsString());
        // The quantity typed as "3" arrives as the number 3.0.
        assertEquals(3.0, enviados.get(0).get("quantidade").getAsDouble(), 0);
    }

    @Test
    public void semProdutoOCadastroPedeOCampoENaoSalva() {
        ProdutosFaltantesActivity lista = abrirLista().get();
        Activity cadastro = novoCadastro(lista);
        escolherCliente(cadastro, "5001");
        ((EditText) cadastro.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtQuantidade)).setText("3");
        shadowOf(cadastro).clickMenuItem(R.id.menuPedido_actionSalvar);

        // Client and quantity were given, so the dialog names only the product.
        assertEquals("Verifique o preenchimento dos seguintes campos:\n- Produto\n", AppTestSupport.mensagemDoDialogo());
        assertFalse(cadastro.isFinishing());
        assertTrue(new ProdutosFaltantesManager(lista).listarTudoPorVendedor().isEmpty());
    }

    /** An order's product list that hits the stock limit opens the registration with that product, which can't be changed. */
    @Test
    public void produtoSemEstoqueNoPedidoVemBloqueado() {
        // The returned Intent is not needed, because the registration is built directly with
        // product code "100001" and null in the second argument.
        AppTestSupport.entrarESincronizar();
        ActivityController<ProdutosFaltantesCadastroActivity> controller = Robolectric.buildActivity(ProdutosFaltantesCadastroActivity.class,
                ProdutosFaltantesCadastroActivity.newIntent(RuntimeEnvironment.getApplication(), null, "100001")).setup();
        // A rotation recreates the screen on the same record.
        Activity cadastro = controller.recreate().get();
        // Idling the main looper runs the tasks posted during setup and recreate, so the button
        // shows the loaded product.
        shadowOf(Looper.getMainLooper()).idle();
        Button produto = cadastro.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarProduto);
        assertFalse(produto.isEnabled());
        assertEquals("100001 - Tinta acrílica fosca branco 18L", produto.getText().toString());

        escolherCliente(cadastro, "5002");
        ((EditText) cadastro.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtQuantidade)).setText("2");
        shadowOf(cadastro).clickMenuItem(R.id.menuPedido_actionSalvar);
        List<ProdutosFaltantes> salvos = new ProdutosFaltantesManager(cadastro).listarTudoPorVendedor();
        assertEquals(1, salvos.size());
        assertEquals("100001", salvos.get(0).getCodigoProduto());
        assertEquals(5002, salvos.get(0).getCodigoPessoa());
    }

    /** After the login: MainActivity's "register missing product" opens the list. */
    private static ActivityController<ProdutosFaltantesActivity> abrirLista() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
        main.findViewById(R.id.activityMain_btnRegistrarProdutoFaltante).performClick();
        return Robolectric.buildActivity(ProdutosFaltantesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The list's "add" opens an empty registration. */
    private static Activity novoCadastro(Activity lista) {
        lista.findViewById(R.id.activityClientes_fabAddProdutosFaltantes).performClick();
        Activity cadastro = Robolectric.buildActivity(ProdutosFaltantesCadastroActivity.class,
                shadowOf(lista).getNextStartedActivity()).setup().get();
        // Idles the queued setup work, then clears the started activities so the next
        // getNextStartedActivityForResult returns a picker's request.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cadastro).clearNextStartedActivities();
        return cadastro;
    }

    /** The client button opens ClientesActivity as a picker; the user taps the client's row. */
    private static void escolherCliente(Activity cadastro, String codigo) {
        cadastro.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarClientes).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(cadastro).getNextStartedActivityForResult();
        Activity clientes = Robolectric.buildActivity(ClientesActivity.class, pedido.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The client's row is found by its code label, and its click sets ClientesActivity's
        // result, which is then handed back.
        linha(clientes.findViewById(R.id.rv), R.id.clienteListItem2_lblCodigo, codigo).performClick();
        shadowOf(cadastro).receiveResult(pedido.intent, shadowOf(clientes).getResultCode(), shadowOf(clientes).getResultIntent());
    }

    /** The row of the list whose label shows the text. */
    private static View linha(RecyclerView lista, int rotulo, String texto) {
        // RecyclerView creates its row views only on layout, so a tall 1080 × 20000 layout binds
        // the rows before they are searched.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 20000);
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView t = lista.getChildAt(i).findViewById(rotulo);
            if (texto.equals(t.getText().toString())) {
                return lista.getChildAt(i);
            }
        }
        // No row showed the text, so the test fails here.
        throw new AssertionError("no row shows " + texto);
    }
}
