/*
 * Home screen for a logged-in user: it shows the current branch's number and name, sends each menu
 * button to another screen or dialog, and ends the session through logout. onCreate binds the
 * views first, then reads the branch held by the SiginMob.app() singleton and logs out at once if
 * none is set. Next it sets Firebase Remote Config defaults, starts the force-update check
 * (answered by onUpdateNeeded) and checks the device location settings, whose resolution dialog
 * reports back through onActivityResult. The singleton's logged user, branch and sales structure
 * are the shared state: logout clears all three and onOkClicked replaces the branch when the user
 * picks another one.
 */
package br.com.om.siginmob;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.Mensagem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.EmpresaFilialManager;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.MensagemManager;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.util.ForceUpdateChecker;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.MensagemDialog;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.TipoEvento;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.UsuarioApi;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
        implements ForceUpdateChecker.OnUpdateNeededListener,
        TesteParenteFragment.OnFragmentInteractionListener,
        TesteChildFragment.OnFragmentInteractionListener,
        ListaClientesFragment.OnInteractionListener,
        BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Usuario>,
        FilialPickerFragment.OnInteractionListener {

    private static final String TAG = "SiginMob";
    /**
     * Request codes tag results. REQUEST_CHECK_SETTINGS and REQUEST_LOCATION_SETTINGS are matched
     * in onActivityResult, and REQUEST_PERMISSIONS_CODE tags the camera permission request. The
     * values must stay distinct from each other so results can be told apart.
     */
    public static final int REQUEST_CHECK_SETTINGS = 613;
    public static final int REQUEST_LOCATION_CLIENTE_SETTINGS = 617;
    public static final int REQUEST_LOCATION_SETTINGS = 622;
    public static final int REQUEST_PERMISSIONS_CODE = 128;
    /**
     * Built by createLocationRequest; it must exist before askForLocationChange adds it to the
     * settings request, or the builder gets a null request.
     */
    private LocationRequest mLocationRequest;

    //<editor-fold desc="Members">
    Usuario u;

    /**
     * All views below are assigned in initUIComponents, which onCreate calls before any of them is
     * read.
     */
    private TextView lblNumeroFilial;
    private TextView lblNomeFilial;
    private Button btnNovoPedido;
    private Button btnParaTestes;
    private Button btnPedidos;
    private Button btnClientes;
    private Button btnProdutos;
    private Button btnMetas;
    private Button btnCotas;
    private Button btnSincronizar;
    private Button btnSuporte;
    private Button btnLogout;
    private TextView lblHomologacao;
    private Button btnRegistrarEvento;
    private Button btnDashboard;
    private Button btnCatalogo;
    private Button btnTirarFoto;
    private Button btnRegistrarProdutosFaltante;
    private Button btnFilial;
    private RelativeLayout rlBtnFilial;

    private View.OnClickListener btnNovoPedido_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(PedidoActivity.newIntent(MainActivity.this, null));
        }
    };

    private View.OnClickListener btnParaTestes_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
        }
    };

    /**
     * This and the following plain listeners each start their named activity with no extras.
     */
    private View.OnClickListener btnPedidos_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, PedidosActivity.class));
        }
    };

    private View.OnClickListener btnClientes_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, ClientesActivity.class));
        }
    };

    private View.OnClickListener btnProdutos_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, ProdutosActivity.class));
        }
    };

    private View.OnClickListener btnMetas_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, MetasActivity.class));
        }
    };

    private View.OnClickListener btnCotas_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, CotasActivity.class));
        }
    };

    private View.OnClickListener btnSincronizacao_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, SincronizacaoActivity.class));
        }
    };

    private View.OnClickListener btnSuporte_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            startActivity(new Intent(MainActivity.this, SuporteActivity.class));
        }
    };

    private View.OnClickListener btnLogout_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // logout runs only from the confirming button of the yes/no dialog; no listener is
            // given for the other choice.
            Msg.showYesNoDialog(MainActivity.this, null, "Sair?", true, 0,
                    new DialogInterface.OnClickListener() {
                        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            logout();
        }
    }, null);
        }
    };


    private View.OnClickListener btnRegistrarEvento_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onActivityResult's REQUEST_LOCATION_SETTINGS branch reads static fields of
            // InserirEventosFragment (route spinner, observation, odometer), so that dialog's
            // state feeds the event saved there.
            InserirEventosFragment frag = InserirEventosFragment.newInstance("Criar Evento", MainActivity.this, MainActivity.this);
            showDialogFragment(frag, "EstruturasEstoqueFragment");

        }
    };

    private View.OnClickListener btnDashboard_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The API call uses a blocking execute(), and Android forbids network I/O on the main
            // thread, so the whole fetch-save-open sequence runs on a new worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UsuarioApi apiUsuario = ApiGenerator.createApi(UsuarioApi.class);
                        // Asks the server for the records of the logged login; only the first
                        // element of a non-empty list is used.
                        List<Usuario> usuarios = apiUsuario.obter(SiginMob.app().getUsuarioLogado().getLogin()).execute().body();

                        if (usuarios != null && usuarios.size() > 0) {
                            //obtem os dados do usuario logado
                            Usuario usuario = usuarios.get(0);
                            // Copies the locally held password onto the fetched record before
                            // saving, so the stored row keeps the local password rather than
                            // whatever the server record holds.
                            usuario.setSenha(SiginMob.app().getUsuarioLogado().getSenha());

                            UsuarioManager usuarioManager = new UsuarioManager(MainActivity.this);
                            usuarioManager.criarOuAtualizar(usuario);

                            // The dashboard address is built from the branch's dashboard name, the
                            // login, the user's password hash as key, the sales structure code,
                            // the branch number and the company's web id, then opened with
                            // ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://dashboard.example/sis/pan/" +
                                            SiginMob.app().getEmpresaFilial().getNomeDashboard() +
                                            ".php?login=" + usuario.getLogin() +
                                            "&key=" + usuario.getSenhaHash() +
                                            "&estrutura=" + SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura() +
                                            "&filial=" + SiginMob.app().getEmpresaFilial().getFilial() +
                                            "&id_empresa=" + SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()));
                            startActivity(intent);
                        }
                        else {
                            // A null or empty user list ends here; the message names the login
                            // that was searched.
                            final String mensagem = "Usuário não encontrado com login: [" + SiginMob.app().getUsuarioLogado().getLogin() + "]";
                            // Toasts must be shown from the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainActivity.this, mensagem, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    catch (IOException | SQLException e) {
                        // Both network (IOException) and local save (SQLException) failures land
                        // here; the toast is posted to the UI thread because this code runs on the
                        // worker thread.
                        final String mensagem = "Erro: " + e.getMessage();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, mensagem, Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };

    private View.OnClickListener btnCatalogo_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // This listener is only attached in onCreate, and only when the branch has
            // isExibirCatalogo set.
            SelecioneCatalogoFragment frag = SelecioneCatalogoFragment.newInstance();
            showDialogFragment(frag, "SelecioneCatalogoFragment");
        }
    };

    private View.OnClickListener btnTirarFoto_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // If the camera permission is not granted, the click only requests it and does not
            // open the camera. Both rationale branches make the same request, so no explanation is
            // shown first. If it is already granted, the camera opens directly.
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                        Manifest.permission.CAMERA)) {

                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_PERMISSIONS_CODE);

                }
                else {

                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_PERMISSIONS_CODE);
                }
            }
            else {
                openCamera();
                // Permission has already been granted
            }
        }
    };

    private View.OnClickListener btnRegistrarProdutoFaltante_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            startActivity(new Intent(MainActivity.this, ProdutosFaltantesActivity.class));
        }
    };

    private View.OnClickListener btnFilial_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Reloads the branch list from local storage on every click. On a database error it
            // shows a toast and returns without opening the picker.
            List<EmpresaFilial> empresaFilialList;

            try {
                EmpresaFilialManager empresaFilialManager = new EmpresaFilialManager(MainActivity.this);
                empresaFilialList = empresaFilialManager.listarPorEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
            }
            catch (SQLException erro) {
                Msg.showToast(MainActivity.this, "Erro ao obter as filiais da empresa: " + erro.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
                return;
            }

            // The branch picked in this dialog comes back through onOkClicked.
            FilialPickerFragment frag = FilialPickerFragment.newInstance(empresaFilialList);
            showDialogFragment(frag, "FilialPickerFragment");
        }
    };

    //</editor-fold>

    //<editor-fold desc="Default Methods">
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.activityMain_toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.logo_sigin_mob2);

        // Pads the toolbar's top by the status bar height so it is not drawn under the status bar.
        // The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar,
                (v, insets) -> {
                    Insets insetsCompat = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    v.setPadding(0, insetsCompat.top, 0, 0);
                    return insets;
                });

        // region Firebase Remote Config
        SiginMob.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Remote Config returns these defaults for these keys until fetched values are activated;
        // with them, force_update_active and force_update_required are both false.
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("force_update_active", false);
        remoteConfigDefaults.put("force_update_message", "");
        remoteConfigDefaults.put("force_update_required", false);
        remoteConfigDefaults.put("force_update_current_version", "1.10.1.18100");
        remoteConfigDefaults.put("force_update_store_url",
                "https://play.google.com/store/apps/details?id=br.com.om.siginmob");
        SiginMob.firebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);

        // end region

        initUIComponents();

        // Without a selected branch every label below would dereference null, so logout finishes
        // the activity and the early return skips the rest of setup.
        if (SiginMob.app().getEmpresaFilial() == null) {
            logout();
            return;
        }

        lblNumeroFilial.setText(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        lblNomeFilial.setText(SiginMob.app().getEmpresaFilial().getNome());

        // The homologation banner appears only when the API base URL contains "homologacao"; for
        // example, a base URL with "/homologacao/" in its path shows it, and any other URL hides
        // it.
        if (ApiGenerator.getBaseUrl().indexOf("homologacao") > -1) {
            lblHomologacao.setVisibility(View.VISIBLE);
        }
        else {
            lblHomologacao.setVisibility(View.GONE);
        }

        // Looks up the stored message with key "1" and shows it in a dialog only when one exists.
        Mensagem lastMessage = new MensagemManager(this).getMensagem("1");
        if (lastMessage != null) {
            MensagemDialog.MyCustomAlertDialog(this, lastMessage);
        }

        // Any update found is reported to onUpdateNeeded below, since this activity is passed as
        // the listener.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // A branch with a non-empty dashboard name gets the Dashboard button instead of Metas and
        // Cotas. A null or "" name gives the reverse. onResume repeats this same rule.
        if (SiginMob.app().getEmpresaFilial().getNomeDashboard() != null && !SiginMob.app().getEmpresaFilial().getNomeDashboard().equals("")) {
            btnDashboard.setVisibility(View.VISIBLE);
            btnMetas.setVisibility(View.GONE);
            btnCotas.setVisibility(View.GONE);
        }
        else {
            btnDashboard.setVisibility(View.GONE);
            btnMetas.setVisibility(View.VISIBLE);
            btnCotas.setVisibility(View.VISIBLE);
        }

        // Visibility and listener both follow isExibirCatalogo, so a hidden catalog button never
        // has a handler.
        btnCatalogo.setVisibility(SiginMob.app().getEmpresaFilial().isExibirCatalogo() ? View.VISIBLE : View.GONE);
        if (SiginMob.app().getEmpresaFilial().isExibirCatalogo()) {
            btnCatalogo.setOnClickListener(btnCatalogo_OnClick);
        }

        //region Verifica se deve exibir o botão para trocar a filial
        List<EmpresaFilial> empresaFilialList;

        // On a database error the early return also skips createLocationRequest and
        // askForLocationChange, so no location check and no app-open event happen on that launch.
        try {
            EmpresaFilialManager empresaFilialManager = new EmpresaFilialManager(this);
            empresaFilialList = empresaFilialManager.listarPorEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
        }
        catch (SQLException erro) {
            Msg.showToast(this, "Erro ao obter as filiais da empresa: " + erro.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }

        // With zero or one branch in the company there is nothing to switch to, so the switch
        // button's container is hidden; with two or more it keeps its layout visibility.
        if (empresaFilialList.size() <= 1) {
            rlBtnFilial.setVisibility(View.GONE);
        }

        //endregion

        createLocationRequest();
        // Must follow createLocationRequest, because it reads mLocationRequest.
        askForLocationChange();

    }

    /**
     * The request asks for high accuracy, a nominal update interval of 10 * 1000 = 10000 ms and a
     * fastest interval of 5 * 1000 = 5000 ms. It is used here only to check device settings, not
     * to subscribe to updates.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.

        mLocationRequest.setInterval(10 * 1000);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(5 * 1000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks whether the device location settings satisfy mLocationRequest. If they do, the
     * app-open event is saved at once. If the failure is resolvable, a system dialog opens, and
     * onActivityResult saves the same event for REQUEST_CHECK_SETTINGS. Any other failure saves no
     * event.
     */
    private void askForLocationChange() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied. The client can initialize
                // location requests here.

                Funcao.salvarEvento(getApplicationContext(), MainActivity.this, 0, TipoEvento.AbrirSiginMob.getValor(), "", 0, "", 0, "", "", "");

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only a ResolvableApiException carries a dialog to show. If starting that dialog
                // throws SendIntentException, nothing is saved and nothing is shown.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }


    //</editor-fold>


    private void initUIComponents() {
        // Each lookup must match an id in activity_main. btnCatalogo gets its listener in
        // onCreate, not here, because that depends on the branch.
        this.lblNumeroFilial = (TextView) findViewById(R.id.activityMain_lblNumeroFilial);
        this.lblNomeFilial = (TextView) findViewById(R.id.activityMain_lblNomeFilial);

        this.btnNovoPedido = (Button) findViewById(R.id.activityMain_btnNovoPedido);
        this.btnNovoPedido.setOnClickListener(btnNovoPedido_OnClick);

        this.btnParaTestes = (Button) findViewById(R.id.activityMain_btnParaTestes);
        this.btnParaTestes.setOnClickListener(btnParaTestes_OnClick);
        // The test button is hidden right after binding; the photo button below is hidden the same
        // way.
        this.btnParaTestes.setVisibility(View.GONE);

        this.btnPedidos = (Button) findViewById(R.id.activityMain_btnPedidos);
        this.btnPedidos.setOnClickListener(btnPedidos_OnClick);

        this.btnClientes = (Button) findViewById(R.id.activityMain_btnClientes);
        this.btnClientes.setOnClickListener(btnClientes_OnClick);

        this.btnProdutos = (Button) findViewById(R.id.activityMain_btnProdutos);
        this.btnProdutos.setOnClickListener(btnProdutos_OnClick);

        this.btnMetas = (Button) findViewById(R.id.activityMain_btnMetas);
        this.btnMetas.setOnClickListener(btnMetas_OnClick);

        this.btnCotas = (Button) findViewById(R.id.activityMain_btnCotas);
        this.btnCotas.setOnClickListener(btnCotas_OnClick);

        this.btnSincronizar = (Button) findViewById(R.id.activityMain_btnSincronizacao);
        this.btnSincronizar.setOnClickListener(btnSincronizacao_OnClick);

        this.btnSuporte = (Button) findViewById(R.id.activityMain_btnSuporte);
        this.btnSuporte.setOnClickListener(btnSuporte_OnClick);

        this.btnLogout = (Button) findViewById(R.id.activityMain_btnLogout);
        this.btnLogout.setOnClickListener(btnLogout_OnClick);

        this.lblHomologacao = (TextView) findViewById(R.id.activityMain_lblHomologacao);
        this.btnRegistrarEvento = (Button) findViewById(R.id.activityMain_btnRegistroEventos);

        this.btnRegistrarEvento.setOnClickListener(btnRegistrarEvento_OnClick);

        this.btnDashboard = (Button) findViewById(R.id.activityMain_btnDashboard);
        this.btnDashboard.setOnClickListener(btnDashboard_OnClick);

        this.btnTirarFoto = (Button) findViewById(R.id.activityMain_btnTirarFoto);
        this.btnTirarFoto.setOnClickListener(btnTirarFoto_OnClick);
        this.btnTirarFoto.setVisibility(View.GONE);

        this.btnRegistrarProdutosFaltante = (Button) findViewById(R.id.activityMain_btnRegistrarProdutoFaltante);
        this.btnRegistrarProdutosFaltante.setOnClickListener(btnRegistrarProdutoFaltante_OnClick);


        this.btnFilial = (Button) findViewById(R.id.activityMain_btnFilial);
        this.btnFilial.setOnClickListener(btnFilial_OnClick);

        this.rlBtnFilial = (RelativeLayout) findViewById(R.id.activityMain_rlBtnFilial);

        this.btnCatalogo = (Button) findViewById(R.id.activityMain_btnCatalogo);

    }

    /**
     * Reached only from the photo listener, once the camera permission is granted.
     */
    private void openCamera() {
        startActivity(CameraTest.newIntent(MainActivity.this));
    }

    /**
     * Clears the sales structure, branch and logged user from the singleton, finishes this
     * activity, and opens the login screen. onCreate and the forced-update dialog both rely on
     * this to leave the home screen.
     */
    private void logout() {
        SiginMob.app().setEstruturaDeVendas(null);
        SiginMob.app().setEmpresaFilial(null);
        SiginMob.app().setUsuarioLogado(null);

        this.finish();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    //region ForceUpdateChecker.OnUpdateNeededListener

    @Override
    public void onUpdateNeeded(final String updateUrl, final Boolean updateRequired, final String updateMessage, final String appVersion, final String currentVersion) {
        // Builds the message as the current version line, the new version line, a blank line, then
        // the mandatory or optional sentence. updateMessage is appended after another blank line
        // only when it is non-empty; an empty updateMessage adds nothing.
        String mensagem = "";

        mensagem += "Versão atual: " + appVersion + "\n";
        mensagem += "Nova versão: " + currentVersion + "\n\n";

        if (updateRequired) {
            mensagem += "Está disponível uma atualização OBRIGATÓRIA do SIGINMOB, é necessário que você atualize o aplicativo para continuar utilizando.";
        }
        else {
            mensagem += "Está disponível uma atualização do SIGINMOB, deseja atualizar agora?";
        }

        mensagem += updateMessage.length() > 0 ? "\n\n" + updateMessage : "";

        // When updateRequired is true, both buttons log out: "Atualizar" also opens the store URL
        // and "Fechar" only logs out, so the old version cannot keep being used. When it is false,
        // "Sim" opens the store and "Agora não" just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Nova versão disponível")
                .setMessage(mensagem)
                .setPositiveButton(updateRequired ? "Atualizar" : "Sim", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (updateRequired) {
                            logout();
                        }

                        startActivity(Funcao.redirectStore(updateUrl));
                    }
                }).setNegativeButton(updateRequired ? "Fechar" : "Agora não", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (updateRequired) {
                            logout();
                        }
                    }
                });

        builder.create().show();
    }
    //endregion

    //region INTERFACE GOES HERE

    @Override
    public void messageFromParentFragment(Uri uri) {
        // These fragment callbacks only write a log line.
        Log.i("TAG", "received communication from parent fragment");
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.i("TAG", "BBBBBBreceived communication from parent fragment");
    }

    @Override
    public void onClienteClicked(Pessoa cliente) {
        Log.i("TAG", "Agora vai");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        // Result of the resolution dialog started in askForLocationChange. The app-open event is
        // saved whether the user accepted (RESULT_OK) or declined (RESULT_CANCELED), matching the
        // success path there.
        if (requestCode == REQUEST_CHECK_SETTINGS) {

            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {

                Funcao.salvarEvento(this, this, 0, TipoEvento.AbrirSiginMob.getValor(), "", 0, "", 0, "", "", "");


            }
        }

        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (resultCode == RESULT_OK) {
                int tipoEvento;

                // Spinner position 0 records InicioRoteiro and any other position records
                // FimRoteiro. For example, position 1 with odometer text "1520" saves FimRoteiro
                // with km 1520, the observation text and CameraTest.encodedImage.
                tipoEvento = InserirEventosFragment.spinnerRoteiro.getSelectedItemPosition() == 0 ? TipoEvento.InicioRoteiro.getValor() : TipoEvento.FimRoteiro.getValor();

                Funcao.salvarEvento(this, this, 0, tipoEvento,
                        InserirEventosFragment.txtObservacao.getText().toString(), 0, "",
                        Integer.parseInt(InserirEventosFragment.txtKmOdometro.getText().toString()), "", "", CameraTest.encodedImage);
            }
            // Activity.RESULT_CANCELED is 0, so declining the location prompt shows this toast and
            // no event is saved.
            if (resultCode == 0) {
                Toast.makeText(this, "Evento não salvo! Ative a localização!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    //endregion

    //region Implementation of ManagerAsyncTaskCallbacks<Usuario>
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Usuario>> result) {

        // On success, takes the first user in the result, restores the local password on it and
        // saves it; a save failure is only printed. Any reported error shows a toast instead.
        if (result.getError() == null) {
            u = result.getResult().get(0);

            u.setSenha(SiginMob.app().getUsuarioLogado().getSenha());

            UsuarioManager usuarioManager = new UsuarioManager(this);

            try {
                usuarioManager.criarOuAtualizar(u);
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(this, "Erro ao buscar os dados", Toast.LENGTH_LONG).show();
        }
    }
    //endregion

    @Override
    protected void onResume() {
        // Recomputes the Dashboard/Metas/Cotas visibility on each resume with the same rule as
        // onCreate, so a branch changed while the screen was away is reflected.
        super.onResume();

        if (SiginMob.app().getEmpresaFilial().getNomeDashboard() != null && !SiginMob.app().getEmpresaFilial().getNomeDashboard().equals("")) {
            this.btnDashboard.setVisibility(View.VISIBLE);
            this.btnMetas.setVisibility(View.GONE);
            this.btnCotas.setVisibility(View.GONE);
        }
        else {
            this.btnDashboard.setVisibility(View.GONE);
            this.btnMetas.setVisibility(View.VISIBLE);
            this.btnCotas.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOkClicked(EmpresaFilial filialSelecionada) {
        // Loads the company of the picked branch by id. Any exception leaves the list null, which
        // falls into the toast below.
        List<Empresa> empresa = null;

        try {
            empresa = new EmpresaManager(this).retornaEmpresa(filialSelecionada.getEmpresa().getId());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // On a null or empty result the current branch stays unchanged and nothing else runs.
        if (empresa == null || empresa.isEmpty()) {
            Msg.showToast(this, "Falha ao buscar empresa! Favor limpe os dados!", Toast.LENGTH_SHORT, Gravity.BOTTOM);
            return;
        }

        // Replaces the singleton's branch, then attaches the freshly loaded company to it, and
        // refreshes the two labels. Button visibility is not recomputed here; that happens in
        // onResume.
        SiginMob.app().setEmpresaFilial(filialSelecionada);
        SiginMob.app().getEmpresaFilial().setEmpresa(empresa.get(0));

        lblNumeroFilial.setText(String.valueOf(SiginMob.app().getEmpresaFilial().getFilial()));
        lblNomeFilial.setText(SiginMob.app().getEmpresaFilial().getNome());
    }
}
