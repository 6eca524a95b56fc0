/*
 * Tests MainActivity after AppTestSupport.entrarESincronizar: the menu's branch labels, which
 * buttons show for the synced branch data, the first row stored in the Eventos table, the screens
 * the buttons open, and logout followed by an offline login. Each test starts its own StubServer
 * into the servidor field, either from the shared data file or through iniciarServidorCom from a
 * copy the caller edits, and pararServidor stops it after the test. MetasCotasTest reuses
 * iniciarServidorCom.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.util.TipoEvento;
import stubserver.StubServer;

/** The main menu after the seller's first login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null until a test starts a server, and set back to null by a test that stops it itself, so
     * pararServidor skips it.
     */
    private StubServer servidor;

    @After
    public void pararServidor() {
        if (servidor != null) {
            servidor.stop();
        }
    }

    /**
     * Starts the stand-in server on a copy of its data changed by the caller (also used by
     * MetasCotasTest).
     */
    static StubServer iniciarServidorCom(Consumer<JsonObject> mudanca) throws Exception {
        // Resolved against the working directory of the test run.
        Path original = Paths.get("stubs", "server", "data.json");
        JsonObject dados = new Gson().fromJson(new String(Files.readAllBytes(original), StandardCharsets.UTF_8), JsonObject.class);
        // The caller edits the parsed tree in place before it is written out.
        mudanca.accept(dados);
        // A fresh temp file for each call, deleted when the JVM exits, leaves the shared data file
        // unchanged for other tests.
        Path copia = Files.createTempFile("data", ".json");
        copia.toFile().deleteOnExit();
        Files.write(copia, dados.toString().getBytes(StandardCharsets.UTF_8));
        return StubServer.start(AppTestSupport.PORTA, copia);
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE as set on the view itself, without regard to whether its
     * parents are shown.
     */
    private static int visibilidade(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void menuMostraAFilialEOBotaoAbreSuaTela() throws Exception {
        servidor = AppTestSupport.iniciarServidor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();

        assertEquals("1", ((TextView) main.findViewById(R.id.activityMain_lblNumeroFilial)).getText().toString());
        assertEquals("Matriz Recife", ((TextView) main.findViewById(R.id.activityMain_lblNomeFilial)).getText().toString());
        // The latest dialog after setup must carry the campaign name in its titulo view.
        assertEquals("Campanha de primavera", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titulo)).getText().toString());
        // Only the first row returned is checked, and its tipo_evento must be the AbrirSiginMob
        // value.
        Cursor eventos = Conexao.getInstance(main).getReadableDatabase().rawQuery("SELECT tipo_evento FROM Eventos", null);
        assertTrue(eventos.moveToFirst());
        assertEquals(TipoEvento.AbrirSiginMob.getValor(), eventos.getInt(0));
        eventos.close();

        main.findViewById(R.id.activityMain_btnClientes).performClick();
        assertEquals(ClientesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void semFilialEscolhidaVoltaAoLogin() {
        // Started with no branch chosen (as when Android restores it after the app was killed);
        // Android runs no further step of an activity that finishes in onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // Built with create() only and no Intent, the activity must finish during onCreate and
        // start LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filialComDashboardECatalogoEntreVariasFiliais_eSairComSimEEntrarSemServidor() throws Exception {
        servidor = AppTestSupport.iniciarServidor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();

        // With the default data the dashboard button shows while goals and quotas stay hidden, and
        // the branch button is shown among several branches.
        assertEquals(View.VISIBLE, visibilidade(main, R.id.activityMain_btnDashboard));
        assertEquals(View.GONE, visibilidade(main, R.id.activityMain_btnMetas));
        assertEquals(View.GONE, visibilidade(main, R.id.activityMain_btnCotas));
        assertEquals(View.VISIBLE, visibilidade(main, R.id.activityMain_btnCatalogo));
        assertTrue(main.findViewById(R.id.activityMain_btnFilial).isShown());

        // The dashboard opens in the browser; the user fetched for it keeps the stored password.
        main.findViewById(R.id.activityMain_btnDashboard).performClick();
        // The browser Intent is started only after an asynchronous step, so the test waits up to
        // 10 seconds for it.
        AppTestSupport.esperar(10_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.activityMain_btnLogout).performClick();
        assertEquals("Sair?", AppTestSupport.mensagemDoDialogo());
        // Answers the logout confirmation with its positive button.
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logging out clears the logged user held by SiginMob.app().
        assertNull(SiginMob.app().getUsuarioLogado());

        // With the server out of reach, the same credentials log in against the stored user.
        servidor.stop();
        // Cleared so pararServidor does not stop this server a second time.
        servidor = null;
        // Built with the Intent that logout started, as the user would reach it.
        LoginActivity offline = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AppTestSupport.digitarEEntrar(offline, AppTestSupport.LOGIN, AppTestSupport.SENHA);
        // The branch picker appearing shows that the offline login was accepted.
        AppTestSupport.esperar(20_000, () -> offline.getSupportFragmentManager().findFragmentByTag("FilialPickerFragment") != null);
    }

    @Test
    public void filialUnicaSemDashboardNemCatalogo() throws Exception {
        // Removes the second branch so one is left, then clears its dashboard name and turns its
        // catalog off.
        servidor = iniciarServidorCom(dados -> {
            dados.getAsJsonArray("filiais").remove(1);
            JsonObject filial = dados.getAsJsonArray("filiais").get(0).getAsJsonObject();
            filial.addProperty("nome_dashboard", "");
            filial.addProperty("exibir_catalogo", false);
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();

        // Without a dashboard name the goals and quotas buttons show instead; with the catalog off
        // and a single branch, the catalog and branch buttons are hidden.
        assertEquals(View.GONE, visibilidade(main, R.id.activityMain_btnDashboard));
        assertEquals(View.VISIBLE, visibilidade(main, R.id.activityMain_btnMetas));
        assertEquals(View.VISIBLE, visibilidade(main, R.id.activityMain_btnCotas));
        assertEquals(View.GONE, visibilidade(main, R.id.activityMain_btnCatalogo));
        assertFalse(main.findViewById(R.id.activityMain_btnFilial).isShown());
    }
}
