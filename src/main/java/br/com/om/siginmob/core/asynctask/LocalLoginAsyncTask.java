package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.webservices.ApiGenerator;

import java.sql.SQLException;

/**
 *  Tarefa assincrona para executar o login local
 */
public class LocalLoginAsyncTask extends AsyncTask<Void, Integer, AsyncTaskResult<Usuario, SQLException>> {

    private LocalLoginTaskCallback mCallback;
    private Context mContext;
    private String mLogin;
    private String mPassword;
    private ProgressDialog mProgressDialog;
    /**
     * This is true only while doInBackground runs. It is false before the task starts and again
     * after it ends, even when login threw.
     */
    private boolean mRunning = false;

    public LocalLoginAsyncTask(Context context, String login, String password, LocalLoginTaskCallback callback) {
        mContext = context;
        mLogin = login;
        mPassword = password;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showProgressDialog();
    }

    /**
     * A new dialog is built on every call. attach calls this again, so after a detach the dialog
     * reappears on the new context.
     */
    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Tentando efetuar login localmente. Aguarde...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * There must be a dialog shown by showProgressDialog. The field is null afterwards, so a
     * second close without a show in between throws NullPointerException.
     */
    private void closeProgressDialog() {
        mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected AsyncTaskResult<Usuario, SQLException> doInBackground(Void... params) {
        mRunning = true;
        try {
            UsuarioManager usuarioManager = new UsuarioManager(mContext);
            // Only the login is lowercased. The password goes through exactly as typed.
            Usuario usuario = usuarioManager.login(mLogin.toLowerCase(), mPassword);
            return new AsyncTaskResult<>(usuario, null);
        } catch (SQLException e) {
            return new AsyncTaskResult<>(null, e);
        } finally {
            // This runs on both return paths, so isRunning turns false whatever the outcome.
            mRunning = false;
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Usuario, SQLException> result) {
        super.onPostExecute(result);
        closeProgressDialog();
        // The finished callback always fires first, before the callback for success, failure or
        // invalid credentials.
        mCallback.onLocalLoginTaskFinished();
        if (result.getError() != null) {
            mCallback.onLocalLoginFailure(result.getError());
        } else if (result.getResult() != null){
            Usuario usuarioResultado = result.getResult();
            // The user's login and password are handed to ApiGenerator before the success
            // callback. Code in that callback can then call the API.
            ApiGenerator.setAuthCredentials(usuarioResultado.getLogin(), usuarioResultado.getSenha());
            mCallback.onLocalLoginSuccess(usuarioResultado);
        } else { //Usuário não existe
            mCallback.onLocalLoginInvalidCredentials();
        }
    }

    /**
     * Removendo todas as referências do objeto. Deverá ser chamado quando a tarefa não for mais utilizada, para evitar
     * <i>memory leaks</i>.
     */
    public void detach() {
        mContext = null;
        mCallback = null;
        // The dialog is closed here. attach must run before the task finishes, because
        // onPostExecute closes the dialog again and uses the callback.
        closeProgressDialog();
    }

    /**
     * Restaurando o estado da AsyncTask. Deverá ser chamado após a execução de {@link #detach()} mas antes de {@link #onPostExecute(AsyncTaskResult)}
     * @param context Context utilizado para exibir a caixa de diálogo.
     * @param callback Callback para processar o resultado.
     */
    public void attach(Context context, LocalLoginTaskCallback callback) {
        mContext = context;
        mCallback = callback;
        showProgressDialog();
    }

    /**
     * Checar se a tarefa ainda está sendo processada.
     * @return Se a tarefa ainda está sendo processada (true) ou não (false).
     */
    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Callbacks que serão executadas quando o processo de login for concluído.
     */
    public interface LocalLoginTaskCallback {
        /**
         * Chamado quando o login é realizado com sucesso.
         * @param usuario Usuário autenticado.
         */
        void onLocalLoginSuccess(Usuario usuario);

        /**
         * Chamado quando o login encontrou um erro.
         * @param erro Exceção disparada.
         */
        void onLocalLoginFailure(SQLException erro);

        /**
         * Chamado quando não há registro de usuário.
         */
        void onLocalLoginInvalidCredentials();

        /**
         * Chamado quando o login finaliza (seja com sucesso ou falha)
         */
        void onLocalLoginTaskFinished();
    }
}
