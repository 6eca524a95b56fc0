/*
 * Tests SuporteActivity and the screens it opens, building each one from the intent its button
 * started, since Robolectric does not launch activities itself. Most tests log in and sync first,
 * then reach the support screen from MainActivity through abrirSuporte. The password-validation
 * and remote-access tests only prepare the device and build SuporteActivity directly. Dialog
 * buttons are pressed through responder and digitarSenhas, and both idle the main looper
 * afterwards so the click handlers run before the asserts. Database effects are checked by opening
 * the live or exported SQLite files read-only with contar. The test that changes the server
 * password restarts the server in a finally block.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.entidades.Transportadora;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * SuporteActivity, opened from MainActivity, and the lists it opens: database export,
 * password change against the stand-in server, remote access, clearing the data, holidays and
 * carriers.
 */
@RunWith(RobolectricTestRunner.class)
public class SuporteTest extends ComServidor {
    /**
     * File name of the live database. The exports keep it behind the prefixes "exported_" and
     * "exported1_".
     */
    private static final String BANCO = "siginmob.sqlite.db";
    /** "Com Imagens" copies the database as it is; "Sem Imagens" copies it without the product images. */
    @Test
    public void exportaOBancoComESemImagensEAbreOEnvioPorEmail() throws Exception {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());
        // One image row is inserted directly through the DAO, so the two exports differ in
        // ProdutoImagens.
        ProdutoImagens imagem = new ProdutoImagens(SiginMob.app().getEmpresaFilial().getEmpresa());
        imagem.setCodigProduto("100001");
        imagem.setSequencia("1");
        imagem.setFoto("iVBORw0KGgo=");
        Conexao.getInstance(suporte).getDao(ProdutoImagens.class).create(imagem);

        suporte.findViewById(R.id.activitySuporte_btnExportarBd).performClick();
        // Yes exports with images. The email intent is read from EXTRA_INTENT of the started
        // intent.
        responder(DialogInterface.BUTTON_POSITIVE);
        Intent email = shadowOf(suporte).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The second export answers No, for the copy without images. Its own email intent is not
        // checked.
        suporte.findViewById(R.id.activitySuporte_btnExportarBd).performClick();
        responder(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{AppTestSupport.LOGIN}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNotNull(email.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        File backup = suporte.getExternalFilesDir(null).toPath().resolve("SiginMob/Backup").toFile();
        File comImagens = new File(backup, "exported_" + BANCO);
        File semImagens = new File(backup, "exported1_" + BANCO);
        // Same byte length as the live database: the copy with images is taken file for file.
        assertEquals(suporte.getDatabasePath(BANCO).length(), comImagens.length());
        assertEquals(1, contar(comImagens, "ProdutoImagens"));
        // The copy without images lost only the images; the holidays are still there.
        assertEquals(0, contar(semImagens, "ProdutoImagens"));
        assertEquals(4, contar(semImagens, "Feriado"));
        // The live database still has its image, so the images are removed from the copy only.
        assertEquals(1, contar(suporte.getDatabasePath(BANCO), "ProdutoImagens"));
    }

    @Test
    public void senhaAlteradaChegaAoServidorEOProximoLoginPedeANova() throws Exception {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());
        // The password change stays on the server, so finally restarts it for the other tests even
        // when an assertion fails.
        try {
            AlterarSenhaFragment alterar = abrirAlterarSenha(suporte);
            digitarSenhas(alterar, "nova456", "nova456");
            AppTestSupport.esperar(20_000, () -> "Senha alterada com sucesso".equals(AppTestSupport.mensagemDoDialogo()));
            // The server's first user row must now hold the new password.
            assertEquals("nova456", servidor.table("usuarios").get(0).get("senha").getAsString());

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            EditText senha = login.findViewById(R.id.activityLogin_txtSenha);
            // The old password must now be refused, with the error shown on the password field.
            AppTestSupport.digitarEEntrar(login, AppTestSupport.LOGIN, AppTestSupport.SENHA);
            AppTestSupport.esperar(20_000, () -> senha.getError() != null);
            assertEquals(login.getString(R.string.error_invalid_user_or_passwd), senha.getError().toString());

            AppTestSupport.digitarEEntrar(login, AppTestSupport.LOGIN, "nova456");
            // The branch picker appears only after a successful login, so its presence proves the
            // new password works.
            AppTestSupport.esperar(20_000, () -> login.getSupportFragmentManager().findFragmentByTag("FilialPickerFragment") != null);
            assertNull(senha.getError());
        } finally {
            servidor.stop();
            servidor = AppTestSupport.iniciarServidor();
        }
    }

    /** Both fields empty: nothing happens; different passwords: a message, and nothing is sent. */
    @Test
    public void senhasVaziasOuDiferentesNaoAlteram() {
        // The device is prepared without logging in, since neither case should reach the server.
        AppTestSupport.prepararDispositivo();
        SuporteActivity suporte = Robolectric.buildActivity(SuporteActivity.class).setup().get();
        AlterarSenhaFragment alterar = abrirAlterarSenha(suporte);

        digitarSenhas(alterar, "", "");
        // With both fields empty the dialog stays open and no message appears.
        assertTrue(alterar.getDialog().isShowing());
        assertNull(AppTestSupport.mensagemDoDialogo());

        digitarSenhas(alterar, "nova456", "nova457");
        assertEquals("Senhas não conferem", AppTestSupport.mensagemDoDialogo());
        assertTrue(alterar.getDialog().isShowing());
        // The server still holds the original password, so nothing was sent.
        assertEquals(AppTestSupport.SENHA, servidor.table("usuarios").get(0).get("senha").getAsString());
    }

    /** A remote-access app that is installed opens; one that is not opens its store page. */
    @Test
    public void acessoRemotoAbreOAppOuSuaPaginaNaLojaEVisitasAbreAsVisitas() {
        AppTestSupport.prepararDispositivo();
        // This component is registered as installed, with a launcher filter, so the package
        // manager finds an activity to open it. The other remote-access package is not registered,
        // so its button has to open the store page.
        ComponentName teamviewer = new ComponentName("com.teamviewer.quicksupport.market", "com.teamviewer.quicksupport.Main");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(teamviewer);
        shadowOf(pm).addIntentFilterForActivity(teamviewer, lancador());
        SuporteActivity suporte = Robolectric.buildActivity(SuporteActivity.class).setup().get();

        suporte.findViewById(R.id.activitySuporte_btnInkwire).performClick();
        Intent inkwire = shadowOf(suporte).getNextStartedActivity();
        suporte.findViewById(R.id.activitySuporte_btnTeamviewer).performClick();
        Intent teamviewerAberto = shadowOf(suporte).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, inkwire.getAction());
        assertEquals("market://details?id=com.koushikdutta.inkwire", inkwire.getDataString());
        assertEquals(teamviewer, teamviewerAberto.getComponent());
        // The visits button must start VisitaClienteActivity.
        assertEquals(VisitaClienteActivity.class.getName(), abrir(suporte, R.id.activitySuporte_btnVisualizarVisitas).getComponent().getClassName());
    }

    @Test
    public void feriadosListaOsFeriadosSincronizadosDaEmpresa() {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());
        FeriadoActivity feriados = Robolectric.buildActivity(FeriadoActivity.class,
                abrir(suporte, R.id.activitySuporte_btnFeriados)).setup().get();

        RecyclerView lista = feriados.findViewById(R.id.activityFeriado_rvData);
        List<String> datas = new ArrayList<>();
        // Reads the laid-out child rows in order; the four synced holidays fit on screen.
        for (int i = 0; i < lista.getChildCount(); i++) {
            datas.add(((TextView) lista.getChildAt(i).findViewById(R.id.feriadoListItem_lblData)).getText().toString());
        }
        assertEquals(List.of("2026-01-01", "2026-04-03", "2026-06-24", "2026-12-25"), datas);
        assertEquals("Id: 1", ((TextView) feriados.findViewById(R.id.activityFeriado_lblId)).getText().toString());
    }

    @Test
    public void transportadorasListaAsTransportadorasSincronizadasDaFilial() {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());
        TransportadorasActivity transportadoras = Robolectric.buildActivity(TransportadorasActivity.class,
                abrir(suporte, R.id.activitySuporte_btnTransportadoras)).setup().get();

        ListView lista = transportadoras.findViewById(R.id.fragmentListaTransportadoras_lstTransportadoras);
        // The carrier list loads in the background, so the adapter may still be missing right
        // after setup.
        AppTestSupport.esperar(20_000, () -> lista.getAdapter() != null);
        List<String> nomes = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            nomes.add(((Transportadora) lista.getAdapter().getItem(i)).getDescricao());
        }
        // Sorted because the order of the adapter is not what is being tested.
        nomes.sort(null);
        assertEquals(List.of("Agreste Cargas", "Transportes Rápido Recife"), nomes);
    }

    @Test
    public void limparDadosApagaOBancoEVoltaAoLogin() {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());

        suporte.findViewById(R.id.activitySuporte_btnLimparDados).performClick();
        // First of two confirmations; the wipe itself follows the second.
        responder(DialogInterface.BUTTON_POSITIVE);
        // The app ends its process after the wipe; here that would end the test run.
        SecurityManager anterior = System.getSecurityManager();
        System.setSecurityManager(new SemSair());
        try {
            responder(DialogInterface.BUTTON_POSITIVE);
        } catch (SecurityException saiu) {
            // the process would end here
        } finally {
            System.setSecurityManager(anterior);
        }

        // After the wipe the database file is gone, LoginActivity is started, and the
        // download_pedidos preference is "true".
        assertFalse(suporte.getDatabasePath(BANCO).exists());
        assertEquals(LoginActivity.class.getName(), shadowOf(suporte).getNextStartedActivity().getComponent().getClassName());
        assertEquals("true", suporte.getSharedPreferences("preferencias", Activity.MODE_PRIVATE).getString("download_pedidos", null));
    }

    @Test
    public void naoEmQualquerDasDuasPerguntasMantemOsDados() throws Exception {
        SuporteActivity suporte = abrirSuporte(AppTestSupport.entrarESincronizar());

        suporte.findViewById(R.id.activitySuporte_btnLimparDados).performClick();
        // After No on the first question, the latest dialog is still the first one, so no second
        // question was shown.
        AlertDialog primeira = ShadowAlertDialog.getLatestAlertDialog();
        responder(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(primeira == ShadowAlertDialog.getLatestAlertDialog());

        suporte.findViewById(R.id.activitySuporte_btnLimparDados).performClick();
        // Yes, then No on the second question, must leave everything in place.
        responder(DialogInterface.BUTTON_POSITIVE);
        responder(DialogInterface.BUTTON_NEGATIVE);

        // Nothing was started, the holidays are still in the database, and the user is still
        // logged in.
        assertNull(shadowOf(suporte).getNextStartedActivity());
        assertEquals(4, contar(suporte.getDatabasePath(BANCO), "Feriado"));
        assertNotNull(SiginMob.app().getUsuarioLogado());
    }

    private static SuporteActivity abrirSuporte(Intent main) {
        MainActivity principal = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The support screen is reached through MainActivity's button, the way a user gets there.
        return Robolectric.buildActivity(SuporteActivity.class, abrir(principal, R.id.activityMain_btnSuporte)).setup().get();
    }

    /** Presses the button and returns the intent of the screen it starts. */
    private static Intent abrir(Activity tela, int botao) {
        tela.findViewById(botao).performClick();
        // Fails here with a clear assertion if the button started no screen.
        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static AlterarSenhaFragment abrirAlterarSenha(SuporteActivity suporte) {
        suporte.findViewById(R.id.activitySuporte_btnAlterarSenha).performClick();
        // Idling lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlterarSenhaFragment) suporte.getSupportFragmentManager().findFragmentByTag("AlterarSenhaFragment");
    }

    private static void digitarSenhas(AlterarSenhaFragment alterar, String senha, String confirmacao) {
        ((EditText) alterar.getView().findViewById(R.id.fragmentRegistroEventos_txtSenha)).setText(senha);
        ((EditText) alterar.getView().findViewById(R.id.fragmentRegistroEventos_txtConfirmarSenha)).setText(confirmacao);
        // Save runs the validation; idling lets the resulting dialog or request start before the
        // caller asserts.
        alterar.getView().findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the platform AlertDialog shown last (the ones SuporteActivity builds). */
    private static void responder(int botao) {
        // Uses the most recent platform AlertDialog; if none is showing, this throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long contar(File banco, String tabela) {
        // Opened read-only so counting never changes the file. The finally closes it even when the
        // query throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(banco.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, tabela);
        } finally {
            db.close();
        }
    }

    private static IntentFilter lancador() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the filter a launchable app's entry activity
        // declares.
        IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
        filtro.addCategory(Intent.CATEGORY_LAUNCHER);
        return filtro;
    }

    /** Turns the app's Runtime.exit into an exception. */
    private static final class SemSair extends SecurityManager {
        /**
         * Left empty so every other permission check passes and only exiting is blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The exception carries the exit status, and limparDadosApagaOBancoEVoltaAoLogin
            // catches it.
            throw new SecurityException("exit " + status);
        }
    }
}
