/*
 * Connects each button of a support screen to a handler; most open another screen or app, and two
 * run multi-step dialog flows. Exporting builds an AppDbCarrier for the app database, asks whether
 * to include images, writes the export into the backup folder, stores its path in dir, then hands
 * that file to an email chooser. Wiping data goes through two confirmations before
 * salvarInformacoes records a preference, deletes the database, relaunches the app and ends the
 * process. Export and remote-access failures are caught and shown as a toast with the file name
 * and line of the first stack frame plus the message.
 */
package br.com.om.siginmob;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.util.AppDbCarrier;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;

import java.io.File;

/**
 * Support screen with these actions: email a database export, change the password, launch the
 * remote-access apps, view client visits, list the company's holidays and carriers, and wipe local
 * data.
 */
public class SuporteActivity extends BaseActivity {
    /**
     * Set by each export branch just before chamaEnvioEmail runs, which reads it to build the
     * attachment URI. The assignment must stay ahead of that call.
     */
    private File dir;
    private Button mBtnExportaBd;
    private Button btnLimparDados;
    private Button mBtnAlterarSenha;
    private Button mBtnAcessoRemotoInkwire;
    private Button mBtnAcessoRemotoTeamviewer;
    private Button mBtnVisitaCliente;
    private Button mBtnFeriados;
    private Button mBtnTransportadoras;
    /**
     * Path returned by the most recent export, reassigned on every export.
     */
    String bdPath;
    private OnClickListener mBtnExportaBd_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Created once per click and captured by both dialog branches, which differ only
                // in the export method they call.
                final AppDbCarrier export = new AppDbCarrier(SuporteActivity.this, "siginmob.sqlite.db");
                new Builder(SuporteActivity.this)
                        .setTitle("Escolha a opção de exportação")
                        .setMessage("Deseja exportar com ou sem a tabela de imagens?")
                        .setPositiveButton("Com Imagens", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The export returns the written file's path. If the export,
                                    // the URI or the email step throws, the catch below shows a
                                    // toast instead.
                                    bdPath = export.exportDb(new File(new AppExtDir(SuporteActivity.this.getApplicationContext()).Backup()));
                                    dir = new File(bdPath);
                                    chamaEnvioEmail();
                                } catch (Exception e) {
                                    StackTraceElement stEl = e.getStackTrace()[0];
                                    Msg.showToast(SuporteActivity.this, stEl.getFileName() + ":" + stEl.getLineNumber() + " - " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
                                }
                            }
                        })
                        .setNegativeButton("Sem Imagens", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Same flow as the branch above, but calls the variant that
                                    // leaves out the image table, as the dialog offers.
                                    bdPath = export.exportDBSemProdutosImagens(new File(new AppExtDir(SuporteActivity.this.getApplicationContext()).Backup()));
                                    dir = new File(bdPath);
                                    chamaEnvioEmail();
                                } catch (Exception e) {
                                    StackTraceElement stEl = e.getStackTrace()[0];
                                    Msg.showToast(SuporteActivity.this, stEl.getFileName() + ":" + stEl.getLineNumber() + " - " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
                                }
                            }
                        })
                        .show();
            } catch (Exception e) {
                // Catches failures while creating the exporter or building and showing the dialog.
                // The button handlers run later and have their own catches.
                StackTraceElement stEl = e.getStackTrace()[0];
                Msg.showToast(SuporteActivity.this, stEl.getFileName() + ":" + stEl.getLineNumber() + " - " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };
    private final OnClickListener mBtnAlterarSenha_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The activity is passed to the factory twice. The fragment is shown through
            // BaseActivity's showDialogFragment under a fixed tag.
            final AlterarSenhaFragment fragAlterarSenha = AlterarSenhaFragment.newInstance("Alterar Senha", SuporteActivity.this, SuporteActivity.this);
            showDialogFragment(fragAlterarSenha, "AlterarSenhaFragment");
        }
    };
    private OnClickListener mBtnAcessoRemotoInkwire_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Launches the app with this package name through Funcao.startNewActivity, and any
                // exception it throws becomes a toast.
                Funcao.startNewActivity(SuporteActivity.this, "com.koushikdutta.inkwire");
            } catch (Exception e) {
                StackTraceElement stEl = e.getStackTrace()[0];
                Msg.showToast(SuporteActivity.this, stEl.getFileName() + ":" + stEl.getLineNumber() + " - " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };
    private OnClickListener mBtnAcessoRemotoTeamviewer_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Same pattern as the handler above, with a different package name.
                Funcao.startNewActivity(SuporteActivity.this, "com.teamviewer.quicksupport.market");
            } catch (Exception e) {
                StackTraceElement stEl = e.getStackTrace()[0];
                Msg.showToast(SuporteActivity.this, stEl.getFileName() + ":" + stEl.getLineNumber() + " - " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };
    private OnClickListener mBtnVisitaCliente_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(SuporteActivity.this, VisitaClienteActivity.class));
        }
    };
    private OnClickListener mBtnFeriados_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(SuporteActivity.this, FeriadoActivity.class));
        }
    };
    private OnClickListener mBtnTransportadoras_OnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(SuporteActivity.this, TransportadorasActivity.class));
        }
    };
    private OnClickListener mBtnLimparDados_OnClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Two confirmations guard the wipe because it deletes unsent orders. Declining at
            // either step only closes the dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder(SuporteActivity.this);
            builder.setTitle("Atenção")
                    .setMessage("Se você prosseguir as informações da conta atual do dispositivo serão apagadas/removidas desse dispositivo.\n\nÉ recomendado enviar o(s) pedido(s) antes de realizar essa operação, caso contrário o(s) pedido(s) não enviado(s) serão \"APAGADO(s)\".\n\nO aplicativo será fechado após o processo.\n\nDeseja Prosseguir?")
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            new Builder(SuporteActivity.this).setTitle("ATENÇÃO!!!")
                                    .setMessage("TODOS os DADOS SERÃO PERDIDOS\n\nProsseguir?")
                                    .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Stores download_pedidos as "true" and asks for the
                                            // database to be deleted, which ends the process when
                                            // it succeeds.
                                            salvarInformacoes("true", true);
                                        }
                                    })
                                    .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                        @Override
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
            builder.create().show();
        }
    };

    /* Lifecyle events */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suporte);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activitySuporte_toolbar);
        setSupportActionBar(toolbar);

        // Runs after setSupportActionBar so that getSupportActionBar in initUIComponents finds the
        // toolbar.
        initUIComponents();
    }

    /* UI builder */
    private void initUIComponents() {
        ActionBar actionBar = getSupportActionBar();
        // Null when no action bar is set. The up arrow enabled here arrives in
        // onOptionsItemSelected as android.R.id.home.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mBtnExportaBd = (Button) findViewById(R.id.activitySuporte_btnExportarBd);
        mBtnExportaBd.setOnClickListener(mBtnExportaBd_OnClick);

        mBtnAlterarSenha = (Button) findViewById(R.id.activitySuporte_btnAlterarSenha);
        mBtnAlterarSenha.setOnClickListener(mBtnAlterarSenha_OnClick);

        mBtnAcessoRemotoInkwire = (Button) findViewById(R.id.activitySuporte_btnInkwire);
        mBtnAcessoRemotoInkwire.setOnClickListener(mBtnAcessoRemotoInkwire_OnClick);

        mBtnAcessoRemotoTeamviewer = (Button) findViewById(R.id.activitySuporte_btnTeamviewer);
        mBtnAcessoRemotoTeamviewer.setOnClickListener(mBtnAcessoRemotoTeamviewer_OnClick);

        mBtnVisitaCliente = (Button) findViewById(R.id.activitySuporte_btnVisualizarVisitas);
        mBtnVisitaCliente.setOnClickListener(mBtnVisitaCliente_OnClick);

        mBtnFeriados = (Button) findViewById(R.id.activitySuporte_btnFeriados);
        mBtnFeriados.setOnClickListener(mBtnFeriados_OnClick);

        mBtnTransportadoras = (Button) findViewById(R.id.activitySuporte_btnTransportadoras);
        mBtnTransportadoras.setOnClickListener(mBtnTransportadoras_OnClick);

        btnLimparDados = (Button) findViewById(R.id.activitySuporte_btnLimparDados);
        btnLimparDados.setOnClickListener(mBtnLimparDados_OnClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow is routed to BaseActivity's voltar and consumed; other items go to the
        // superclass.
        if (id == android.R.id.home) {
            voltar();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void chamaEnvioEmail() {
        // The authority string must match a FileProvider declared in the manifest, and dir must
        // lie inside one of its configured paths, or getUriForFile throws. That exception reaches
        // the caller's catch and becomes a toast.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "br.com.om.siginmob.provider", dir);
        // The logged-in user's login is used as the recipient, so a user must already be set in
        // SiginMob before exporting.
        String[] recipients = new String[]{SiginMob.app().getUsuarioLogado().getLogin()};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        // The read grant lets the app picked in the chooser open the content URI without storage
        // access of its own.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Banco de Dados");
        if (uri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // A chooser makes the system list the apps that handle ACTION_SEND each time, instead of
        // using a saved default.
        startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
    }

    /**
     * Writes the flag with commit, which saves synchronously and reports success, so the database
     * is deleted only after the flag is stored. If the commit or the deletion fails, nothing
     * further happens. With deletarBase false, it only stores the flag.
     */
    public void salvarInformacoes(String download_pedidos, boolean deletarBase) {
        SharedPreferences pref = getSharedPreferences("preferencias", MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString("download_pedidos", download_pedidos);

        if (ed.commit()) {
            if (deletarBase) {
                // deleteDatabase returns true only when the file was removed. Only then does the
                // app start its launcher intent and exit the process, which drops in-memory state
                // such as the user held by SiginMob so the relaunch begins afresh.
                if (deleteDatabase("siginmob.sqlite.db")) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // These flags let the launcher activity start from here, in a new task, with
                    // activities above it cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Runtime.getRuntime().exit(0);
                }
            }
        }
    }
}
