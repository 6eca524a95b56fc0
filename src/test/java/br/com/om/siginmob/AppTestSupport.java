package br.com.om.siginmob;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import br.com.om.siginmob.dao.Conexao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the app's tests share: the stand-in ERP server on the port that the surefire setting
 * siginmob.baseUrl names, a device with network, location and the permissions the app asks for,
 * and the login that the user makes on LoginActivity (the first one syncs every table).
 */
public final class AppTestSupport {
    public static final String LOGIN = "vendedor@modelo.com.br";
    public static final String SENHA = "modelo123";
    public static final int PORTA = 8089;

    private AppTestSupport() {
    }

    /** Starts the stand-in server; the caller stops it. */
    public static StubServer iniciarServidor() throws Exception {
        return StubServer.start(PORTA);
    }

    /**
     * A device on Wi-Fi, with GPS on and the app's permissions granted, and a new database:
     * dao.Conexao keeps its helper in a static, which outlives the test's app.
     */
    public static void prepararDispositivo() {
        ReflectionHelpers.setStaticField(Conexao.class, "sDb", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Runs the main looper until the condition holds, letting the app's background tasks work; fails after the time. */
    public static void esperar(long millis, BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("the app did not get there in " + millis + " ms; last dialog: " + mensagemDoDialogo());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the dialog shown last, or null. */
    public static String mensagemDoDialogo() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null ? null : d.findViewById(android.R.id.message);
        return msg == null ? null : msg.getText().toString();
    }

    /**
     * The texts shown under the view, and under the views it holds that are not hidden, that no user
     * should see: the words of a view's own id, as the layouts written from binding classes had
     * them ("1" for lbl1, "Nome Cor" for lblNomeCor, "Retry Button" for retryButton). Returns
     * "id=text" for each.
     */
    public static List<String> marcadores(View view) {
        List<String> achados = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return achados;
        }
        if (view instanceof TextView && !(view instanceof EditText) && view.getId() > 0) {
            String texto = ((TextView) view).getText().toString().trim();
            String nome;
            try {
                nome = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException semNome) {
                nome = "";
            }
            String[] palavras = nome.substring(nome.indexOf('_') + 1).split("(?<=[a-z])(?=[A-Z0-9])|(?<=[0-9])(?=[A-Za-z])");
            palavras[0] = palavras[0].isEmpty() ? "" : Character.toUpperCase(palavras[0].charAt(0)) + palavras[0].substring(1);
            String semPrefixo = String.join(" ", Arrays.copyOfRange(palavras, 1, palavras.length));
            if (!texto.isEmpty() && (palavras.length > 1 && texto.equals(String.join(" ", palavras))
                    || texto.equals(semPrefixo) && (palavras.length > 2 || texto.matches("\\d+")))) {
                achados.add(nome + "=" + texto);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                achados.addAll(marcadores(((ViewGroup) view).getChildAt(i)));
            }
        }
        return achados;
    }

    /** Presses a button of the AlertDialog shown last (DialogInterface.BUTTON_POSITIVE or _NEGATIVE). */
    public static void responderDialogo(int botao) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the credentials on the login screen and presses Entrar. */
    public static void digitarEEntrar(Activity login, String usuario, String senha) {
        ((EditText) login.findViewById(R.id.activityLogin_txtUsuario)).setText(usuario);
        ((EditText) login.findViewById(R.id.activityLogin_txtSenha)).setText(senha);
        login.findViewById(R.id.activityLogin_btnEntrar).performClick();
    }

    /**
     * The user's first day: logs in on LoginActivity against the server, which syncs every table,
     * logs in again and picks the first branch. Returns the intent that opens MainActivity.
     */
    public static Intent entrarESincronizar() {
        prepararDispositivo();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        digitarEEntrar(login, LOGIN, SENHA);
        esperar(120_000, () -> "Sincronização finalizada, por favor tente fazer login novamente.".equals(mensagemDoDialogo()));
        responderDialogo(DialogInterface.BUTTON_POSITIVE);
        login.findViewById(R.id.activityLogin_btnEntrar).performClick();
        esperar(20_000, () -> shadowOf(login).peekNextStartedActivity() != null || filialPicker(login) != null);
        FilialPickerFragment picker = filialPicker(login);
        if (picker != null) {
            ListView filiais = picker.getView().findViewById(R.id.fragmentFilialPicker_lstFiliais);
            filiais.performItemClick(filiais.getChildAt(0), 0, filiais.getItemIdAtPosition(0));
            picker.getView().findViewById(R.id.fragmentFilialPicker_btnOk).performClick();
            esperar(20_000, () -> shadowOf(login).peekNextStartedActivity() != null);
        }
        Intent main = shadowOf(login).getNextStartedActivity();
        assertNotNull(main);
        return main;
    }

    /** Sincronização, "Enviar pedidos", yes: the orders not yet sent go to the server. */
    public static void enviarPedidos(Activity principal) {
        principal.findViewById(R.id.activityMain_btnSincronizacao).performClick();
        Activity sincronizacao = Robolectric.buildActivity(SincronizacaoActivity.class, shadowOf(principal).getNextStartedActivity()).setup().get();
        sincronizacao.findViewById(R.id.activitySincronizacao_btnEnviarPedidos).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.esperar(20_000, () -> String.valueOf(AppTestSupport.mensagemDoDialogo()).startsWith("Envio dos pedidos finalizado com sucesso"));
    }

    /** From the main menu, with the retail price list chosen in the spinner, once it lists that many products. */
    public static ActivityController<ProdutosActivity> abrirProdutos(Intent main, int quantos) {
        Activity menu = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        menu.findViewById(R.id.activityMain_btnProdutos).performClick();
        ActivityController<ProdutosActivity> controller = Robolectric.buildActivity(ProdutosActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        ProdutosActivity produtos = controller.get();
        RecyclerView lista = produtos.findViewById(R.id.activityProdutos_RVProdutos);
        esperar(10_000, () -> lista.getAdapter() != null);
        ((Spinner) produtos.findViewById(R.id.activityProdutos_btnFiltrarListaPreco)).setSelection(2); // none, Tabela construtoras, Tabela varejo
        esperar(10_000, () -> lista.getAdapter().getItemCount() == quantos);
        return controller;
    }

    private static FilialPickerFragment filialPicker(Activity login) {
        return (FilialPickerFragment) ((LoginActivity) login).getSupportFragmentManager()
                .findFragmentByTag("FilialPickerFragment");
    }
}
