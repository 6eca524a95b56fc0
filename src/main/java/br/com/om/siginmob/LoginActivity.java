/*
 * Runs the login screen: it checks the typed user and password, tries a local login first, and
 * falls back to a remote login when the local check rejects the credentials and a connection
 * exists. A successful login is checked against the login already stored on the device. It then
 * settles the sales structure (empresa) and branch (filial), either directly or through picker
 * dialogs, and opens MainActivity. When no company or branch is available, or the branch's last
 * sync is too old, a five-second countdown starts a full data sync, after which the user must log
 * in again. Running tasks are detached on a configuration change and reattached in onCreate, and
 * mConfigGeral is kept across recreation through the saved-state bundle.
 */
package br.com.om.siginmob;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.asynctask.LocalLoginAsyncTask;
import br.com.om.siginmob.core.asynctask.RemoteLoginAsyncTask;
import br.com.om.siginmob.core.asynctask.SincronizacaoBackupPedidosAsyncTask;
import br.com.om.siginmob.core.asynctask.SincronizacaoDadosAsyncTask;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.managers.EmpresaFilialManager;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.util.InstallationIdProvider;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NetworkUtil;
import br.com.om.siginmob.util.StrChrUtil;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.RealmMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the callback interface of each task and picker fragment it starts, so the results of
 * those tasks and dialogs come back into this activity's methods.
 */
public class LoginActivity extends BaseActivity
        implements LocalLoginAsyncTask.LocalLoginTaskCallback,
        RemoteLoginAsyncTask.RemoteLoginTaskCallback,
        SincronizacaoDadosAsyncTask.SincronizacaoCallbacks,
        EmpresaPickerFragment.OnInteractionListener,
        FilialPickerFragment.OnInteractionListener,
        SincronizacaoBackupPedidosAsyncTask.OnDownloadPedidosFinishListener {

    /////////////////////////////////////////////////////////////////////////
    // Propriedades
    /////////////////////////////////////////////////////////////////////////

    // Variables Globais - Componentes de View
    private EditText mTxtUsuario;
    private EditText mTxtSenha;
    /**
     * When it is checked at login time, salvarCredenciais stores the typed user and password in
     * ConfigGeral; when it is unchecked, the stored fields are blanked.
     */
    private Switch mSwitchLembrarInfo;
    private Button mBtnEntrar;
    private TextView mLblVersao;

    // Variáveis Locais
    Context context;
    /**
     * Cached general-configuration row. It holds the saved credentials and the last-update stamp
     * read by verificaSeAtualizada. obterCredenciaisSalvas reloads it, and it is set to null when
     * a sync finishes.
     */
    private ConfigGeral mConfigGeral;

    /**
     * At most one of these four task references is retained across a configuration change, picked
     * in onRetainCustomNonConfigurationInstance in this order; each is reset to null by its own
     * finish callback.
     */
    private LocalLoginAsyncTask mLocalLoginTask;
    private RemoteLoginAsyncTask mRemoteLoginAsyncTask;
    private SyncCountdown mSyncCountdown;
    private SincronizacaoDadosAsyncTask mSincronizacaoDadosAsyncTask;
    /**
     * Shown only when the API base URL contains "homologacao", hidden otherwise.
     */
    private TextView lblHomologacao;

    /////////////////////////////////////////////////////////////////////////
    // Constantes
    /////////////////////////////////////////////////////////////////////////
    private static final String M_CONFIGGERAL = "mConfigGeral";
    /**
     * Request code sent with the permission request made in solicitaPermissoes.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 128;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Initialises Realm and registers the default configuration (file default.realm, schema
        // version 1, migrations from RealmMigrations), so later default-instance lookups use this
        // file and schema.
        Realm.init(getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(1)
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(config);

        //Inicializa as referências aos componentes da View
        initUIComponents();

        mLblVersao.setText("Versão: 1.10.1.18100");
        // indexOf > -1 is a substring test: the warning label appears only when the base URL
        // contains "homologacao" anywhere.
        if(ApiGenerator.getBaseUrl().indexOf("homologacao") > -1){
            lblHomologacao.setVisibility(View.VISIBLE);
        }else{
            lblHomologacao.setVisibility(View.GONE);
        }

        // On recreation the cached config comes back from the bundle written in
        // onSaveInstanceState; only a fresh start reads the saved credentials from the database
        // into the form.
        if (savedInstanceState != null) {
            // Recuperar o estado dos objetos
            mConfigGeral = savedInstanceState.getParcelable(M_CONFIGGERAL);
        } else {
            // Tela nova, verificar se há informações a serem preenchidas
            obterCredenciaisSalvas();
        }

        // Recuperar a tarefa retida por meio do método getLastCustomNonConfigurationInstance()
        Object lastInstance = getLastCustomNonConfigurationInstance();
        // The retained object is whichever task onRetainCustomNonConfigurationInstance returned
        // before the old instance was destroyed; attaching it here points its callbacks at the new
        // activity.
        if (lastInstance != null) {
            //Recuperando Objetos
            if (lastInstance instanceof LocalLoginAsyncTask) {
                mLocalLoginTask = (LocalLoginAsyncTask) lastInstance;
                mLocalLoginTask.attach(this, this);
            } else if (lastInstance instanceof RemoteLoginAsyncTask) {
                mRemoteLoginAsyncTask = (RemoteLoginAsyncTask) lastInstance;
                mRemoteLoginAsyncTask.attach(this, this);
            } else if (lastInstance instanceof SyncCountdown) {
                mSyncCountdown = (SyncCountdown) lastInstance;
                mSyncCountdown.attach(this);
            } else if (lastInstance instanceof SincronizacaoDadosAsyncTask) {
                mSincronizacaoDadosAsyncTask = (SincronizacaoDadosAsyncTask) lastInstance;
                mSincronizacaoDadosAsyncTask.attach(this, this);
            }
        }
    }

    /**
     * Must run before anything reads the view fields; onCreate calls it before setting the labels
     * and before obterCredenciaisSalvas fills the text boxes.
     */
    private void initUIComponents() {
        mTxtUsuario = (EditText) findViewById(R.id.activityLogin_txtUsuario);
        mTxtSenha = (EditText) findViewById(R.id.activityLogin_txtSenha);
        // The keyboard action on the password field leads to the same solicitaPermissoes path as
        // the Entrar button.
        mTxtSenha.setOnEditorActionListener(txtSenha_OnEditorAction);

        mSwitchLembrarInfo = (Switch) findViewById(R.id.activityLogin_switchLembrarInfo);

        mBtnEntrar = (Button) findViewById(R.id.activityLogin_btnEntrar);
        mBtnEntrar.setOnClickListener(btnEntrar_OnClick);

        mLblVersao = (TextView) findViewById(R.id.activityLogin_lblVersao);
        lblHomologacao = (TextView) findViewById(R.id.activityLogin_lblHomologacao);
    }


    /**
     * Every login attempt starts here. If any of the three permissions is missing, all three are
     * requested and the login resumes from onRequestPermissionsResult; otherwise
     * tentarEfetuarLogin runs at once.
     */
    public void solicitaPermissoes(){
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE
        };

        // hasPermissions returns true when something is still missing, so the true branch is the
        // one that asks.
        if (hasPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS_CODE);
        } else {
            tentarEfetuarLogin();
        }
    }

    // Retorna true se alguma das permissões ainda não foi concedida
    public boolean hasPermissions( String... permissions) {
        // Stops at the first permission not granted; with an empty argument list the loop does
        // nothing and false is returned.
        for (String permission : permissions)
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        return false;
    }

    /**
     * Results are read by position, matching the order of the PERMISSIONS array (location, camera,
     * network state).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length checks keep a short or empty result array, as after a cancelled request, from
        // being indexed out of range, and they count the missing entry as a denial.
        boolean permissionLocationResult = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        boolean permissionCameraResult = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        boolean permissionNetworkResult = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
        // Login goes on only when all three were granted; any denial shows a toast and leaves the
        // form for another attempt.
        if (permissionLocationResult && permissionCameraResult && permissionNetworkResult) {
            tentarEfetuarLogin();
        } else {
            Toast.makeText(this, "Favor reveja as permissões do aplicativo!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called once the user check in verificarUsuarioAlterado has passed. It saves or clears the
     * remembered credentials, sets the logged-in user, and picks the next step from how many
     * non-deleted sales structures the user has.
     */
    private void procederComLogin(Usuario usuario) {
        // Saving and then reloading refreshes mConfigGeral from the database, so the freshness
        // check in verificaSeAtualizada reads the row as now stored.
        salvarCredenciais();
        obterCredenciaisSalvas();

        // Configurar o usuário logado
        SiginMob.app().setUsuarioLogado(usuario);

        // Verificar se o usuário possui mais de uma estrutura de venda
        // Se só houver um, usar a mesma e já ir para a seleção de filial
        EmpresaManager manager = new EmpresaManager(this);
        List<Empresa> empresas = new ArrayList<>();
        List<EstruturaDeVendas> estruturas = new ArrayList<>();

        // Montar a lista de empresas
        for (EstruturaDeVendas estruturaDeVendas : usuario.getEstruturasDeVendas()) {
            // Deleted structures are skipped, so they never appear in the picker or count toward
            // the single-company shortcut.
            if (estruturaDeVendas.isExcluido())
                continue;
            estruturas.add(estruturaDeVendas);
            Empresa empresa = estruturaDeVendas.getEmpresa();
            // A failed reload is reported, but the company is still added, so empresas keeps one
            // entry per non-deleted structure, in the same order as estruturas.
            try {
                // Recarregar a empresa
                manager.recarregar(empresa);
            } catch (SQLException e) {
                Msg.showToast(this, String.format("Erro ao obter detalhes da empresa %s: %s", empresa.getId(), e.toString()), Toast.LENGTH_LONG, Gravity.TOP);
            }
            empresas.add(empresa);
        }

        // Two or more active structures show EmpresaPickerFragment, and the choice returns through
        // onOkClicked(Empresa). Exactly one goes straight to logarComEstrutura with its reloaded
        // company. None starts the sync countdown.
        if (empresas.size() > 0) {
            if (empresas.size() > 1) {
                EmpresaPickerFragment fragment = EmpresaPickerFragment.newInstance(empresas);
                showDialogFragment(fragment, "EmpresaPickerFragment");
            } else {
                EstruturaDeVendas estruturaDeVendas = estruturas.get(0);
                // The reloaded company object replaces the structure's own reference before the
                // structure is stored as the current one.
                estruturaDeVendas.setEmpresa(empresas.get(0));
                logarComEstrutura(estruturaDeVendas);
            }
        } else {
            // Não possui empresa - então inicia a sincronização direto.
            startSync();
        }
    }

    /**
     * Maps the picked company back to one of the logged-in user's structures by id; the first
     * match wins, and nothing happens when no id matches.
     */
    @Override
    public void onOkClicked(Empresa empresaSelecionada) {
        SiginMob app = SiginMob.app();
        Usuario usuario = app.getUsuarioLogado();
        for (EstruturaDeVendas e : usuario.getEstruturasDeVendas()) {
            if (e.getEmpresa().getId() == empresaSelecionada.getId()) {
                logarComEstrutura(e);
                break;
            }
        }
    }

    /**
     * The structure is stored in the application instance first, so it stays set even when listing
     * the branches fails and the method returns early.
     */
    private void logarComEstrutura(EstruturaDeVendas estruturaDeVendas) {
        // Configura a estrutura de vendas na instância da aplicação
        SiginMob.app().setEstruturaDeVendas(estruturaDeVendas);

        List<EmpresaFilial> filiais;

        EmpresaFilialManager filialManager = new EmpresaFilialManager(this);
        try {
            filiais = filialManager.listarPorEmpresa(estruturaDeVendas.getEmpresa());
        } catch (SQLException e) {
            Msg.showToast(this, "Erro ao obter as filiais da empresa: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }

        // Em todos os casos, tem 0, 1 ou mais de uma filial
        boolean segueCom = false;
        // Zero branches always force the sync. With one or more branches, only the first branch's
        // day limit is checked: a stale sync starts the countdown instead of the login or the
        // picker.
        if (filiais.size() == 0) {
            startSync();
        } else if (filiais.size() == 1) {
            if(verificaSeAtualizada(filiais.get(0))){
                startSync();
            } else {
                // segueCom holds the single-branch login until after the branching, so only the
                // case with one up-to-date branch goes straight to logarComFilial.
                segueCom = true;
            }
        } else {
            if(verificaSeAtualizada(filiais.get(0))){
                startSync();
            } else{
                // Several branches with an up-to-date sync open the picker, whose choice returns
                // through onOkClicked(EmpresaFilial).
                FilialPickerFragment fragment = FilialPickerFragment.newInstance(filiais);
                showDialogFragment(fragment, "FilialPickerFragment");
            }
        }
        if(segueCom){
            logarComFilial(filiais.get(0));
        }
    }

    /**
     * Returns true when the last sync stamp in mConfigGeral is older than the branch's day limit,
     * or is the marker "0". In that case it also writes "0" to the stored ConfigGeral and to the
     * application instance, so later checks keep returning true while the stamp stays "0".
     */
    public boolean verificaSeAtualizada(EmpresaFilial filial) {

        int qtDias = filial.getDiasObrigarSincAndroid();
        // Defaults to the current time, so a null or unparsable stamp is compared as if the sync
        // had just happened; a parse error is only printed.
        Date dateUltimaSincronizacao = new Date();
        // Stamps are kept as fourteen digits, from year through seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        try {
            if (mConfigGeral.getUltimaAtualizacao() != null)
                dateUltimaSincronizacao = sdf.parse(mConfigGeral.getUltimaAtualizacao());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(new Date()); // Now use today date.
        // Cutoff is now minus qtDias days. Example: with qtDias 7, a stamp eight days old is
        // before the cutoff and forces a sync, while one six days old does not.
        c.add(Calendar.DATE, qtDias * -1); // Subtracting qtDias
        boolean sincronizar = false;
        // The explicit "0" check catches the marker written below, whatever parse made of it.
        if (dateUltimaSincronizacao.before(c.getTime()) || "0".equals(mConfigGeral.getUltimaAtualizacao())) {
            sincronizar = true;
            // Fetches the stored row afresh and saves the marker there; a database error is only
            // printed, and true is still returned.
            ConfigGeralManager confmanager = new ConfigGeralManager(this);
            try {
                ConfigGeral obj = confmanager.getConfigGeral();
                obj.setUltimaAtualizacao("0");
                confmanager.updateConfigGeral(obj);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            SiginMob.app().setUltimaSincronizacao("0");
        }
        return sincronizar;
    }

    @Override
    public void onOkClicked(EmpresaFilial filialSelecionada) {
        logarComFilial(filialSelecionada);
    }

    /**
     * Last step of the login path: it sets the branch, loads the branch's company by id, and opens
     * MainActivity only when that lookup returns a row.
     */
    private void logarComFilial(EmpresaFilial filialSelecionada) {
        // Configura a instância da filial selecionada
        SiginMob.app().setEmpresaFilial(filialSelecionada);

        // Configura a empresa da filial com a selecionada
        List<Empresa> empresas = null;
        try {
            // Any exception leaves empresas null, which falls into the failure toast below.
            empresas = new EmpresaManager(this).retornaEmpresa(filialSelecionada.getEmpresa().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (empresas == null || empresas.size() == 0) {
            Msg.showToast(this, "Falha ao buscar empresa! Favor limpe os dados!", Toast.LENGTH_SHORT, Gravity.BOTTOM);
        } else {
            // Com a empresa + filial selecionada, já vai para o Main
            SiginMob.app().getEmpresaFilial().setEmpresa(empresas.get(0));

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            Msg.showToast(this, "Login efetuado!", Toast.LENGTH_SHORT, Gravity.BOTTOM);
            // finish removes the login screen from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }
    }

    /**
     * Creates a new countdown and attaches it, which shows its dialog, then runs it; the data sync
     * itself starts in SyncCountdown.onPostExecute.
     */
    private void startSync() {
        mSyncCountdown = new SyncCountdown();
        mSyncCountdown.attach(this);
        mSyncCountdown.execute();
    }

    @Override
    public void OnSincronizacaoFinalizada(Throwable exception) {
        // Dropping both references stops retention on rotation and makes salvarCredenciais reload
        // the config row from the database on the next login.
        mSincronizacaoDadosAsyncTask = null;
        mConfigGeral = null;

        if (exception == null) {
            SharedPreferences sharedPref = getSharedPreferences("preferencias", MODE_PRIVATE);
            // The flag is stored as a string; Boolean.parseBoolean treats anything but "true"
            // (ignoring case), including the default "0", as false.
            String downloadPedidos = sharedPref.getString("download_pedidos", "0");
            Boolean iniciaDownload = Boolean.parseBoolean(downloadPedidos);
            // When the flag is set, the order backup download runs, and its onFinish shows the
            // completion dialog instead of this one.
            if (iniciaDownload) {
                sincronizarPedidos();
            } else {
                Msg.showOkDialog(this, "Fim", "Sincronização finalizada, por favor tente fazer login novamente.", R.drawable.ic_done_black_24dp, null);
            }

        } else {
            Msg.showOkDialog(this, "Erro", "Erro durante a sincronização: " + exception.getMessage(), R.drawable.ic_error_black_24dp, null);
        }
    }

    public void sincronizarPedidos() {
        // The task is not kept in a field, so it is never retained across a rotation.
        SincronizacaoBackupPedidosAsyncTask task = new SincronizacaoBackupPedidosAsyncTask(this);
        task.execute();
    }

    @Override
    public void onFinish(int qtd) {
        // Resets the flag to "false" with deletar false, so nothing is deleted and the next
        // finished sync skips the download; the count qtd is not used.
        salvarInformacoes("false", false);
        Msg.showOkDialog(this, "Fim", "Sincronização finalizada, por favor tente fazer login novamente.", R.drawable.ic_done_black_24dp, null);
    }

    /**
     * Runs after the permission check: it clears old field errors, records the installation id,
     * checks that both fields are filled and starts the local login, whose result comes back
     * through the LocalLoginTaskCallback methods.
     */
    private void tentarEfetuarLogin() {
        // Resetar o estado dos componentes de view, removendo mensagens de erro
        // anteriores, se houver.
        mTxtUsuario.setError(null);
        mTxtSenha.setError(null);

        // Guardar o IMEI:
        SiginMob.app().setImei("");
        String android_id;
        try {
            // Any failure reading the installation id leaves an empty id rather than stopping the
            // login.
            android_id = InstallationIdProvider.getInstallationId(this);
        } catch (Exception e) {
            android_id = "";
        }

        SiginMob.app().setAndroidId(android_id);

        // Efetuar a validação dos campos informados
        // Obter os valores dos componentes da tela
        String usuario = mTxtUsuario.getText().toString();
        String senha = mTxtSenha.getText().toString();

        // focusView ends as the last invalid field checked; with both fields empty it is the user
        // field, since that check runs second, while both still show errors.
        View focusView = null;
        boolean invalidFields = false;

        // Verificar se o campo está preenchido
        if (StrChrUtil.isNullOrEmpty(senha)) {
            invalidFields = true;
            mTxtSenha.setError(getString(R.string.error_field_required));
            focusView = mTxtSenha;
        }

        // Verificar se o campo está preenchido
        if (StrChrUtil.isNullOrEmpty(usuario)) {
            invalidFields = true;
            mTxtUsuario.setError(getString(R.string.error_field_required));
            focusView = mTxtUsuario;
        }

        if (invalidFields) {
            focusView.requestFocus();
        } else {
            // A new task is made for each attempt; onLocalLoginTaskFinished clears the field
            // again.
            mLocalLoginTask = new LocalLoginAsyncTask(this, usuario, senha, this);
            mLocalLoginTask.execute();
        }
    }

    /**
     * Writes the download_pedidos flag synchronously with commit. Only when the write succeeds and
     * deletar is true does it delete the local SQLite database and end the process.
     */
    public void salvarInformacoes(String valor, boolean deletar) {
        SharedPreferences sharedPref = getSharedPreferences("preferencias", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("download_pedidos", valor);
        if (editor.commit() && deletar) {
            deleteDatabase("siginmob.sqlite.db");
            System.exit(0);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Implementação da interface LocalLoginAsyncTask
    /////////////////////////////////////////////////////////////////////////
    @Override
    public void onLocalLoginTaskFinished() {
        // With the reference gone, onRetainCustomNonConfigurationInstance no longer retains this
        // task.
        mLocalLoginTask = null;
    }

    /**
     * isRemote is false because the user came from the local base, so it is not written back
     * before the login goes on.
     */
    @Override
    public void onLocalLoginSuccess(Usuario usuario) {
        // Usuário encontrado na base local: verificar se é o mesmo usado anteriormente
        verificarUsuarioAlterado(usuario, false);

    }

    /**
     * A connection status of 0 means offline here; any other value tries the server with the
     * current contents of the fields.
     */
    @Override
    public void onLocalLoginInvalidCredentials() {
        // Verificar se há conexão com a internet para tentar fazer o login remoto.
        if (NetworkUtil.getConnectionStatus(this) != 0) {
            // Está conectado à internet, adicionar validação do login apenas em
            // "Cloud".
            String usuario = mTxtUsuario.getText().toString();
            String senha = mTxtSenha.getText().toString();

            executeRemoteLoginTask(usuario, senha);
        } else {
            // Não está conectado à internet, informar que as credenciais não são
            // válidas e não há conexão para tentar remotamente autenticar.
            Msg.showToast(this,
                    "Credenciais inválidas para login local e não há conexão para tentar fazer login remotamente.",
                    Toast.LENGTH_LONG,
                    Gravity.TOP);
        }
    }

    @Override
    public void onLocalLoginFailure(final SQLException error) {
        // The fields are read now, so the remote option uses the credentials typed at the moment
        // of failure even if the fields change while the dialog is open.
        final String usuario = mTxtUsuario.getText().toString();
        final String senha = mTxtSenha.getText().toString();
        String title = "Erro no login local";
        String msg = "Erro interno ao tentar fazer login localmente.\n" +
                "Deseja tentar novamente ao proceder com o login remoto?\n" +

                "\nDetalhes do erro:\n\n" +
                error.getMessage();
        DialogInterface.OnClickListener btn1Listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tentar novamente reruns the whole local attempt and reads the fields again.
                tentarEfetuarLogin();
            }
        };
        DialogInterface.OnClickListener btn2Listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Login remoto skips the local check and goes straight to the server.
                executeRemoteLoginTask(usuario, senha);
            }
        };

        Msg.showTwoButtonsDialog(this,
                title,
                msg,
                true,
                "Tentar novamente",
                btn1Listener,
                "Login remoto",
                btn2Listener,
                0);

    }

    //////////////////////////////////////////////////////////////////////////////////
    // Implementação da interface RemoteLoginAsyncTask
    /////////////////////////////////////////////////////////////////////////////////

    private void executeRemoteLoginTask(String usuario, String senha) {
        // The reference is kept so a rotation can retain the running task;
        // onRemoteLoginTaskFinished clears it.
        mRemoteLoginAsyncTask = new RemoteLoginAsyncTask(this, usuario, senha, this);
        mRemoteLoginAsyncTask.execute();
    }

    @Override
    public void onRemoteLoginTaskFinished() {
        mRemoteLoginAsyncTask = null;
    }

    @Override
    public void onRemoteLoginUserFound(Usuario usuario) {
        // isRemote is true, so the user received from the server is saved to the local base before
        // the login goes on.
        verificarUsuarioAlterado(usuario, true);
    }


    /**
     * Guards against switching accounts on a device that holds another user's data. It takes the
     * login of the last user that retornarUsuarioDiferenteDoEmail returns for this login and
     * compares it with the ultimo_login preference. Remote users are created or updated locally
     * first; a storage failure there goes to onRemoteLoginFailure and stops the login.
     */
    public void verificarUsuarioAlterado(Usuario usuario, boolean isRemote) {
        String ultimoLoginBase = "";
        try {
            for (Usuario user : new UsuarioManager(this).retornarUsuarioDiferenteDoEmail(usuario.getLogin())) {
                ultimoLoginBase = user.getLogin();
            }

        } catch (SQLException e) {
            // A database error here is rethrown unchecked rather than shown as a message.
            throw new RuntimeException(e);
        }


        // No other login was found: the user is saved when remote, recorded as ultimo_login, and
        // the login goes on.
        if (ultimoLoginBase == null || ultimoLoginBase.equals("")) {
            if (isRemote) {
                try {
                    UsuarioManager manager = new UsuarioManager(this);
                    manager.criarOuAtualizar(usuario);
                    manager.refresh(usuario);
                } catch (Exception e) {
                    onRemoteLoginFailure(e);
                    return;
                }
            }

            SharedPreferences sharedPref = getSharedPreferences("preferencias", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("ultimo_login", usuario.getLogin());
            editor.apply();
            procederComLogin(usuario);


        } else if (!ultimoLoginBase.equalsIgnoreCase(usuario.getLogin())) {
            SharedPreferences sharedPref = getSharedPreferences("preferencias", MODE_PRIVATE);
            String ultimoLogin = sharedPref.getString("ultimo_login", "");


            // This comparison is case-sensitive. Example: base login "vendedor1", preference
            // "Vendedor2" and typed login "vendedor2" fall to the confirmation dialog.
            if (ultimoLogin.equals("") || ultimoLogin.equals(usuario.getLogin())) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("ultimo_login", usuario.getLogin());
                editor.apply();
                if (isRemote) {
                    try {
                        UsuarioManager manager = new UsuarioManager(this);
                        manager.criarOuAtualizar(usuario);
                        manager.refresh(usuario);
                    } catch (Exception e) {
                        onRemoteLoginFailure(e);
                        return;
                    }
                }
                procederComLogin(usuario);


            } else {

                // Needs two confirmations. Confirming the second stores download_pedidos as
                // "true", deletes the SQLite database and ends the process, so the next successful
                // sync also runs the order backup download; the login does not go on in this run.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Atenção")
                        .setMessage("Você está entrando (tentando fazer loggin) com uma conta/vendedor diferente daquela instalada/usada anteriormente nesse dispositivo. Se você prosseguir as informações da conta atual do dispositivo serão apagadas/removidas desse dispositivo.\n\nÉ recomendado enviar o(s) pedido(s) antes de realizar essa operação, caso contrário o(s) pedido(s) não enviado(s) serão \"APAGADO(s)\".\n\nO aplicativo será fechado após o processo.\n\nDeseja Prosseguir?")
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder builderSim = new AlertDialog.Builder(LoginActivity.this);

                                builderSim.setTitle("ATENÇÃO!!!")
                                        .setMessage("TODOS os DADOS SERÃO PERDIDOS\n\nProsseguir?")
                                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                salvarInformacoes("true", true);
                                            }
                                        })
                                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                // Cria e exibe o AlertDialog
                builder.create().show();


            }
        } else {
            // Same login as the one found in the base: only the save of a remote user is done
            // before going on.
            if (isRemote) {
                try {
                    UsuarioManager manager = new UsuarioManager(this);
                    manager.criarOuAtualizar(usuario);
                    manager.refresh(usuario);
                } catch (Exception e) {
                    onRemoteLoginFailure(e);
                    return;
                }
            }
            procederComLogin(usuario);
        }
    }

    @Override
    public void onRemoteLoginUserNotFound() {
        Msg.showOkDialog(this,
                "Divergência inesperada",
                "Não é possível fazer login devido a uma divergência: " +
                        "As credenciais informadas foram aceitas pelo servidor mas não foi encontrado nenhum usuário " +
                        "com as mesmas na base remota." +
                        " Esta situação não deveria acontecer, comunique o desenvolvedor caso persistir.",
                false,
                R.drawable.ic_mood_bad_black_24dp,
                null);
    }

    @Override
    public void onRemoteLoginFailure(Exception error) {
        // Errors whose message contains "invalid_credentials" are marked on both fields; any other
        // failure, including local save errors passed in from verificarUsuarioAlterado, opens a
        // dialog with the exception text.
        if (error.getMessage() != null && error.getMessage().contains("invalid_credentials")) {
            mTxtUsuario.setError(getString(R.string.error_invalid_user_or_passwd));
            mTxtSenha.setError(getString(R.string.error_invalid_user_or_passwd));
        } else {
            Msg.showOkDialog(this,
                    "Falha no login",
                    "Ocorreu um erro no processo de login. "
                            + "\nDetalhes:\n\n" + error.toString(),
                    false,
                    R.drawable.ic_error_black_24dp,
                    null);
        }
    }

    /*      Guardar o objeto referente ao login local ou remoto (AsyncTask) mediante uma mudança na orientação
            de tela.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Se houver alguma execução assíncrona em andamento reter o objeto
        // referente a essa tarefa, senão devolver o resultado de super
        if (mLocalLoginTask != null && mLocalLoginTask.isRunning()) {
            // Only one task can be retained, checked in this order; detach releases the old
            // activity before it is destroyed, and onCreate reattaches the returned object.
            mLocalLoginTask.detach();
            return mLocalLoginTask;
        } else if (mRemoteLoginAsyncTask != null && mRemoteLoginAsyncTask.isRunning()) {
            mRemoteLoginAsyncTask.detach();
            return mRemoteLoginAsyncTask;
        } else if (mSyncCountdown != null && mSyncCountdown.isRunning()) {
            mSyncCountdown.detach();
            return mSyncCountdown;
        } else if (mSincronizacaoDadosAsyncTask != null && mSincronizacaoDadosAsyncTask.isRunning()) {
            mSincronizacaoDadosAsyncTask.detach();
            return mSincronizacaoDadosAsyncTask;
        }
        return super.onRetainCustomNonConfigurationInstance();
    }


    /////////////////////////////////////////////////////////////////////////////////
    // Métodos próprios da classe
    //////////////////////////////////////////////////////////////////////////////////

    private void obterCredenciaisSalvas() {
        try {
            mConfigGeral = new ConfigGeralManager(this).getConfigGeral();

            // Fields are filled and the switch turned on only when a saved user name exists; an
            // empty name leaves the form as it is.
            if (mConfigGeral != null && mConfigGeral.getLoginUser().length() > 0) {
                mTxtUsuario.setText(mConfigGeral.getLoginUser());
                mTxtSenha.setText(mConfigGeral.getLoginPwEncrip());
                mSwitchLembrarInfo.setChecked(true);
            }
        } catch (Exception e) {
            Msg.showToast(this, "Erro ao obter credenciais salvas: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    private void salvarCredenciais() {
        try {
            String usuario = mTxtUsuario.getText().toString();
            String senha = mTxtSenha.getText().toString();

            ConfigGeralManager manager = new ConfigGeralManager(this);

            // Falls back from the cached row to the stored row and finally to a new ConfigGeral,
            // so a first login on a fresh install still creates the row.
            if (mConfigGeral == null)
                mConfigGeral = manager.getConfigGeral();

            if (mConfigGeral == null)
                mConfigGeral = new ConfigGeral();

            if (mSwitchLembrarInfo.isChecked()) {
                mConfigGeral.setLoginUser(usuario);
                mConfigGeral.setLoginPwEncrip(senha);
                manager.createOrUpdateConfigGeral(mConfigGeral);
            } else {
                // With the switch off, the saved fields are blanked rather than left alone, so
                // obterCredenciaisSalvas stops filling the form.
                mConfigGeral.setLoginUser("");
                mConfigGeral.setLoginPwEncrip("");
                manager.createOrUpdateConfigGeral(mConfigGeral);
            }

        } catch (Exception e) {
            Msg.showToast(this, "Erro ao salvar credenciais: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // Eventos da tela
    /////////////////////////////////////////////////////////////////////////

    private TextView.OnEditorActionListener txtSenha_OnEditorAction = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts the action id set in the layout resources or IME_NULL, reported for a
            // hardware Enter key, and consumes the event; other actions return false for default
            // handling.
            if (actionId == getResources().getInteger(R.integer.activityLogin_txtSenha_imeActionEntrar) ||
                    actionId == EditorInfo.IME_NULL) {
                solicitaPermissoes();
                return true;
            }
            return false;
        }
    };

    private View.OnClickListener btnEntrar_OnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hides the soft keyboard from whichever view has focus; with no focused view there is
            // nothing to hide.
            View view = LoginActivity.this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            solicitaPermissoes();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Salvar a configuração geral em "bundle" para recuperar em onCreate
        outState.putParcelable(M_CONFIGGERAL, mConfigGeral);
    }

    /**
     * Static, so it holds no implicit reference to an activity; parentInstance is swapped by
     * attach and detach across rotations. It shows a non-cancellable dialog that counts down once
     * per second and then starts SincronizacaoDadosAsyncTask on the activity attached at that
     * moment.
     */
    private static class SyncCountdown extends AsyncTask<Void, Void, Void> {
        LoginActivity parentInstance;
        ProgressDialog countdownDialog;

        /**
         * Decremented on the background thread and read by setDialogMessage on the UI thread.
         * Example: the dialog reads 5, 4, 3, 2, 1, and the sync starts about five seconds after
         * execute.
         */
        int countdown = 5;
        /**
         * Set only inside doInBackground, so a task that has not reached it yet reports false and
         * is not retained on rotation.
         */
        boolean running = false;

        void attach(LoginActivity parent) {
            this.parentInstance = parent;
            // Each attach builds a fresh dialog on the new activity, since detach dismissed the
            // old one.
            countdownDialog = new ProgressDialog(parentInstance);
            countdownDialog.setCancelable(false);
            setDialogMessage();
            countdownDialog.show();
        }

        void detach() {
            countdownDialog.dismiss();
            countdownDialog = null;
            parentInstance = null;
        }

        void setDialogMessage() {
            countdownDialog.setMessage("É necessária uma sincronização completa da base de dados antes de continuar. Iniciando em " +
                    countdown + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            running = true;
            try {
                while (countdown > 0) {
                    publishProgress();
                    SystemClock.sleep(1000);
                    countdown--;
                }
            } finally {
                // finally clears the flag even if the loop is interrupted by an exception.
                running = false;
            }
            return null;
        }

        public boolean isRunning() {
            return running;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            setDialogMessage();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            countdownDialog.dismiss();
            // Clears the countdown reference and stores the new sync task in the activity's field,
            // so that task can be retained on rotation and its end reaches
            // OnSincronizacaoFinalizada.
            parentInstance.mSyncCountdown = null;
            parentInstance.mSincronizacaoDadosAsyncTask = new SincronizacaoDadosAsyncTask(parentInstance, parentInstance, true);
            parentInstance.mSincronizacaoDadosAsyncTask.execute();
        }
    }
}
