/*
 * Tests events recorded from the main screen and from a client's record. registrarEventoComFoto
 * opens the event dialog, writes a note, and goes through CameraTest via tirarFoto to attach the
 * odometer photo. eventos reads the Eventos table directly, and enviado finds an event among the
 * JSON the server received under "eventos". The tests check a route start stored with odometer,
 * location and photo and then sent, the outcome when the odometer or the location is missing, and
 * a client visit that shows in the visits list.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.TipoEvento;

/** Route events with an odometer photo (InserirEventosFragment, CameraTest), client visits, and their sending. */
@RunWith(RobolectricTestRunner.class)
public class EventosTest extends ComServidor {
    @Test
    public void inicioDeRoteiroComKmEFotoFicaGuardadoEVaiAoServidor() {
        Intent intent = AppTestSupport.entrarESincronizar();
        // A GPS fix is simulated before the main screen is built so it is available at save time;
        // these coordinates are compared with the stored columns.
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(-8.05);
        aqui.setLongitude(-34.9);
        aqui.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(aqui);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        View tela = registrarEventoComFoto(main).getView();
        ((EditText) tela.findViewById(R.id.fragmentRegistroEventos_txtKmOdometro)).setText("12345");
        // Pause and resume check that the captured-photo indicator survives the activity going to
        // the background.
        controller.pause().resume();
        assertEquals(View.VISIBLE, tela.findViewById(R.id.fragmentRegistroEventos_txtImagemCapturada).getVisibility());

        tela.findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the stored route start straight from the database, independently of any screen.
        try (Cursor c = eventos(TipoEvento.InicioRoteiro)) {
            assertTrue(c.moveToFirst());
            assertEquals(12345, c.getInt(c.getColumnIndexOrThrow("km_odometro")));
            assertEquals(-8.05, c.getDouble(c.getColumnIndexOrThrow("geo_latitude")), 1e-6);
            assertEquals(-34.9, c.getDouble(c.getColumnIndexOrThrow("geo_longitude")), 1e-6);
            assertTrue(c.getString(c.getColumnIndexOrThrow("foto")).length() > 0);
        }
        // The same event under the seller's other sales structure is not sent with these.
        Conexao.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("INSERT INTO Eventos "
                + "(filial, tipo_evento, codigo_estrutura, excluido, idWeb, idEmpresa) SELECT filial, tipo_evento, '102', excluido, idWeb, idEmpresa FROM Eventos");

        Activity sinc = Robolectric.buildActivity(SincronizacaoActivity.class).setup().get();
        sinc.findViewById(R.id.activitySincronizacao_btnEnviarPedidos).performClick();
        // Sending asks for confirmation; the positive button starts it.
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.esperar(20_000, () -> enviado(TipoEvento.InicioRoteiro) != null);
        JsonObject enviado = enviado(TipoEvento.InicioRoteiro);
        assertEquals(12345, enviado.get("km_odometro").getAsInt());
        // Only the sent event is deleted; the other structure's stays to be sent later.
        AppTestSupport.esperar(5_000, () -> {
            try (Cursor c = eventos(TipoEvento.InicioRoteiro)) {
                return c.getCount() == 1;
            }
        });
        try (Cursor c = eventos(TipoEvento.InicioRoteiro)) {
            assertTrue(c.moveToFirst());
            assertEquals("102", c.getString(c.getColumnIndexOrThrow("codigo_estrutura")));
        }
    }

    @Test
    public void semKmOuSemLocalizacaoOEventoNaoESalvo() {
        Intent intent = AppTestSupport.entrarESincronizar();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialogo = registrarEventoComFoto(main);
        View tela = dialogo.getView();

        // With no odometer entered, saving shows an error dialog listing the missing field.
        tela.findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Erros: \n- KM Odômetro\n", AppTestSupport.mensagemDoDialogo());

        // The GPS is switched off: the save asks for the location settings and keeps nothing.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ((EditText) tela.findViewById(R.id.fragmentRegistroEventos_txtKmOdometro)).setText("12345");
        tela.findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the provider off, saving starts the location settings for result instead of storing
        // the event.
        ShadowActivity.IntentForResult ajustes = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, ajustes.intent.getAction());
        assertEquals(MainActivity.REQUEST_LOCATION_SETTINGS, ajustes.requestCode);
        // The dialog is already dismissed while the settings are open.
        assertFalse(dialogo.isAdded());
        // A cancelled settings result leads to the toast, and no row is stored.
        shadowOf(main).receiveResult(ajustes.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Evento não salvo! Ative a localização!", ShadowToast.getTextOfLatestToast());
        try (Cursor c = eventos(TipoEvento.InicioRoteiro)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void visitaAUmClienteApareceNasVisitas() {
        Intent intent = AppTestSupport.entrarESincronizar();
        // Client 5001 comes from the data synced above.
        Pessoa cliente = new PessoaManager(RuntimeEnvironment.getApplication()).getPessoa(5001);
        FragmentActivity cadastro = Robolectric.buildActivity(CadastroClienteActivity.class,
                CadastroClienteActivity.newIntent(RuntimeEnvironment.getApplication(), cliente)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The record's no-order button opens the visit dialog, found by its tag below.
        cadastro.findViewById(R.id.titulosFinanceiroListItem_fabNoClienteSemPedido).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tela = ((DialogFragment) cadastro.getSupportFragmentManager().findFragmentByTag("InserirVisitaClienteFragment")).getView();
        ((EditText) tela.findViewById(R.id.fragmentVisitaCLiente_txtObservacao)).setText("Cliente sem pedido hoje");
        ((EditText) tela.findViewById(R.id.fragmentVisitaCLiente_txtResponsavel)).setText("Maria");
        ((EditText) tela.findViewById(R.id.fragmentVisitaCLiente_txtTelefoneResponsavel)).setText("8199990000");
        tela.findViewById(R.id.fragmentVisitaCLiente_btnSalvarEvento).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // SuporteActivity needs no intent extras; its button starts the visits screen.
        Activity suporte = Robolectric.buildActivity(SuporteActivity.class).setup().get();
        suporte.findViewById(R.id.activitySuporte_btnVisualizarVisitas).performClick();
        Activity visitas = Robolectric.buildActivity(VisitaClienteActivity.class, shadowOf(suporte).getNextStartedActivity()).setup().get();
        ListView lista = visitas.findViewById(R.id.activityVisitaCliente_lstVisitas);
        assertEquals(1, lista.getAdapter().getCount());
        // The row is taken straight from the adapter, so no layout pass is needed.
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals(cliente.getNome(), ((TextView) linha.findViewById(R.id.visitaClienteListItem_lblPessoa)).getText().toString());
    }

    /**
     * Returns the first posted event of that type, or null if none has arrived yet, which the wait
     * above relies on.
     */
    private JsonObject enviado(TipoEvento tipo) {
        for (JsonObject o : servidor.posted("eventos")) {
            if (o.get("tipo_evento").getAsInt() == tipo.getValor()) {
                return o;
            }
        }
        return null;
    }

    /** The stored events of the type. */
    private static Cursor eventos(TipoEvento tipo) {
        // The type's numeric value is bound as a string parameter.
        return Conexao.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM Eventos WHERE tipo_evento = ?", new String[]{String.valueOf(tipo.getValor())});
    }

    /** MainActivity's "register event": the dialog, with a note and the odometer photo taken. */
    private static DialogFragment registrarEventoComFoto(MainActivity main) {
        main.findViewById(R.id.activityMain_btnRegistroEventos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The event dialog is added under the tag "EstruturasEstoqueFragment", which is the tag
        // looked up here.
        DialogFragment dialogo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EstruturasEstoqueFragment");
        ((EditText) dialogo.getView().findViewById(R.id.fragmentRegistroEventos_txtObservacao)).setText("Saída da base");
        // Earlier started intents are cleared so the next one read is the camera request.
        shadowOf(main).clearNextStartedActivities();
        dialogo.getView().findViewById(R.id.fragmentRegistroEventos_btnFotoOdometro).performClick();
        tirarFoto(shadowOf(main).getNextStartedActivityForResult().intent);
        return dialogo;
    }

    /** The user takes the photo in CameraTest through the device's camera app and confirms it. */
    private static void tirarFoto(Intent abrirCamera) {
        // Registers a camera activity for ACTION_IMAGE_CAPTURE with the default category, so
        // package-manager queries for that action find one.
        ComponentName app = new ComponentName("com.exemplo.camera", "com.exemplo.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filtro = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filtro);
        Activity camera = Robolectric.buildActivity(CameraTest.class, abrirCamera).setup().get();
        shadowOf(camera).clearNextStartedActivities();
        camera.findViewById(R.id.activityCameraTest_btnCapturar).performClick();
        // CameraTest starts its own capture request, answered below with an 8×8 bitmap in the
        // "data" extra.
        ShadowActivity.IntentForResult pedido = shadowOf(camera).getNextStartedActivityForResult();
        Bitmap foto = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().putExtra("data", foto));
        camera.findViewById(R.id.activityCameraTest_btnOk).performClick();
        // Confirming finishes CameraTest, which is what this assertion checks.
        assertTrue(camera.isFinishing());
    }
}
