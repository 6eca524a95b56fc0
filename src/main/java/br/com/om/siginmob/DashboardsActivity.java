/*
 * Opens the web dashboard for the logged user after refreshing that user's data. On creation, a
 * UsuarioAsyncTask fetches the user by login, and the callback saves the first result locally with
 * the logged password. open repeats the fetch on a background thread. It then launches a view
 * intent whose query carries the login, the password hash, the sales structure, the branch and the
 * company's web id.
 */
package br.com.om.siginmob;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.UsuarioAsyncTask;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.UsuarioApi;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import retrofit2.Response;

public class DashboardsActivity extends BaseActivity implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Usuario> {

    public static final String BASE_URL = "http://portal-homologacao.example/";
    Usuario usuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_relatorios);

        Toolbar toolbarActivityRelatorios = findViewById(R.id.activityRelatorios_toolbar);
        setSupportActionBar(toolbarActivityRelatorios);

        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The logged user's login is the task's parameter; the result arrives in
        // onManagerAsyncTaskFinished.
        UsuarioAsyncTask usuarioAsyncTask = new UsuarioAsyncTask(new UsuarioManager(this), this);
        usuarioAsyncTask.execute(SiginMob.app().getUsuarioLogado().getLogin());
    }

    /**
     * Performs a suitable action according to the item clicked
     *
     * @param item Menu item selected
     * @return true once handled the click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void open(View view) {
        // The Retrofit call uses execute, which blocks, so the whole sequence runs on a separate
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Usuario usuarioObtido;

                    Response<List<Usuario>> resUsuario = ApiGenerator.createApi(UsuarioApi.class).obter(SiginMob.app().getUsuarioLogado().getLogin()).execute();

                    // Takes the first user of the response; the response is expected to hold at
                    // least one.
                    usuarioObtido = resUsuario.body().get(0);
                    // The password from the logged session is copied onto the fetched user before
                    // it is saved.
                    usuarioObtido.setSenha(SiginMob.app().getUsuarioLogado().getSenha());
                    UsuarioManager mUsuarioManager = new UsuarioManager(DashboardsActivity.this);
                    mUsuarioManager.criarOuAtualizar(usuarioObtido);

                    // The page comes from the branch's dashboard name: a name of vendas gives the
                    // path sis/pan/vendas.php, followed by the query parameters.
                    Intent vIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URL + "sis/pan/"+ SiginMob.app().getEmpresaFilial().getNomeDashboard()+".php?login=" + usuarioObtido.getLogin() + "&key=" + usuarioObtido.getSenhaHash() + "&estrutura=" + SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura() + "&filial=" + SiginMob.app().getEmpresaFilial().getFilial() + "&id_empresa=" + SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()));
                    startActivity(vIntent);
                } catch (IOException | SQLException | RuntimeException e) {
                    // Failures are only printed; no dialog or toast tells the user the dashboard
                    // did not open.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Usuario>> defAsyncTaskResult) {
        // On success, the first returned user is saved with the session password; a database
        // failure is only printed.
        if (defAsyncTaskResult.getError() == null) {
            usuario = defAsyncTaskResult.getResult().get(0);
            usuario.setSenha(SiginMob.app().getUsuarioLogado().getSenha());

            UsuarioManager mUsuarioManager = new UsuarioManager(this);

            try {
                mUsuarioManager.criarOuAtualizar(usuario);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(this, "Erro ao buscar os dados", Toast.LENGTH_LONG).show();
        }
    }
}
