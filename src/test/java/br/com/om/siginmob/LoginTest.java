/*
 * Drives LoginActivity through Robolectric: each test prepares the device through AppTestSupport,
 * builds the activity, types credentials and then reads the errors set on the user and password
 * fields or the activity started next. Logins that reach the server finish asynchronously, so
 * their results are awaited with AppTestSupport.esperar instead of being read at once. The offline
 * test stops the inherited servidor and restarts it in finally, so the field holds a running
 * server again whatever the outcome.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login on LoginActivity against the stand-in server. The first login and the wrong password
 * also take the app's own RemoteLoginAsyncTask and ApiGenerator token call.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ComServidor {
    @Test
    public void primeiroLoginSincronizaEOSegundoAbreAPrincipal() {
        Intent main = AppTestSupport.entrarESincronizar();

        // The Intent returned after login and sync must lead to MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // SiginMob.app() holds the logged user and the chosen branch, whose company must have id
        // 1.
        assertEquals(AppTestSupport.LOGIN, SiginMob.app().getUsuarioLogado().getLogin());
        assertEquals(1, SiginMob.app().getEmpresaFilial().getEmpresa().getId());
    }

    @Test
    public void campoVazioMostraCampoObrigatorio() {
        AppTestSupport.prepararDispositivo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String obrigatorio = login.getString(R.string.error_field_required);

        // Only the empty field gets the error: a blank password leaves the user field's error
        // null, and in the next call a blank user leaves the password's error null.
        AppTestSupport.digitarEEntrar(login, AppTestSupport.LOGIN, "");
        assertNull(campo(login, R.id.activityLogin_txtUsuario).getError());
        assertEquals(obrigatorio, campo(login, R.id.activityLogin_txtSenha).getError().toString());

        AppTestSupport.digitarEEntrar(login, "", AppTestSupport.SENHA);
        assertEquals(obrigatorio, campo(login, R.id.activityLogin_txtUsuario).getError().toString());
        assertNull(campo(login, R.id.activityLogin_txtSenha).getError());
    }

    @Test
    public void senhaErradaMostraUsuarioOuSenhaInvalidos() {
        AppTestSupport.prepararDispositivo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String invalidos = login.getString(R.string.error_invalid_user_or_passwd);

        AppTestSupport.digitarEEntrar(login, AppTestSupport.LOGIN, "errada");
        // The wrong password is rejected only after the server answers, so the test waits up to 20
        // seconds for the password field's error to appear.
        AppTestSupport.esperar(20_000, () -> campo(login, R.id.activityLogin_txtSenha).getError() != null);

        assertEquals(invalidos, campo(login, R.id.activityLogin_txtUsuario).getError().toString());
        assertEquals(invalidos, campo(login, R.id.activityLogin_txtSenha).getError().toString());
        // A rejected login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** After the first sync the stored user logs in with no server; "remember" keeps the credentials. */
    @Test
    public void semServidorEntraComOUsuarioGuardadoELembraAsCredenciais() throws Exception {
        AppTestSupport.entrarESincronizar();
        // With the server stopped, the login below can only succeed against the user stored by the
        // first sync.
        servidor.stop();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((Switch) login.findViewById(R.id.activityLogin_switchLembrarInfo)).setChecked(true);
            campo(login, R.id.activityLogin_txtUsuario).setText(AppTestSupport.LOGIN);
            EditText senha = campo(login, R.id.activityLogin_txtSenha);
            senha.setText(AppTestSupport.SENHA);
            // Sends the password field's IME action, with the id taken from resources, as the
            // keyboard's enter key would, instead of pressing a button.
            senha.onEditorAction(login.getResources().getInteger(R.integer.activityLogin_txtSenha_imeActionEntrar));
            AppTestSupport.esperar(20_000, () -> shadowOf(login).peekNextStartedActivity() != null
                    || login.getSupportFragmentManager().findFragmentByTag("FilialPickerFragment") != null);
            // The wait also ends if an activity starts, so a login that skips the branch picker
            // fails here at once rather than at the timeout.
            assertTrue(login.getSupportFragmentManager().findFragmentByTag("FilialPickerFragment") != null);

            // A fresh LoginActivity must come up with the remembered user, the password and the
            // switch still on.
            LoginActivity deNovo = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(AppTestSupport.LOGIN, campo(deNovo, R.id.activityLogin_txtUsuario).getText().toString());
            assertEquals(AppTestSupport.SENHA, campo(deNovo, R.id.activityLogin_txtSenha).getText().toString());
            assertTrue(((Switch) deNovo.findViewById(R.id.activityLogin_switchLembrarInfo)).isChecked());
        } finally {
            // Restarted in finally so the inherited field again holds a running server even when
            // an assertion above fails.
            servidor = AppTestSupport.iniciarServidor();
        }
    }

    /**
     * Looks up an EditText by id; findViewById's generic return type makes the cast implicit.
     */
    private static EditText campo(LoginActivity login, int id) {
        return login.findViewById(id);
    }
}
