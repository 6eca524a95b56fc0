/*
 * Runs a remote login off the main thread: doInBackground stores the credentials on ApiGenerator,
 * asks UsuarioApi for users with the given login and keeps the first match, wrapping it or any
 * error in a DefAsyncTaskResult. onPreExecute opens a non-cancelable progress dialog that
 * onPostExecute closes before reporting to the callback. detach and attach swap the context and
 * callback and close or reopen the dialog, so the task can outlive the screen that started it.
 * mRunning is true only while doInBackground runs.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.util.StrChrUtil;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.UsuarioApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteLoginAsyncTask extends AsyncTask<Void, String, DefAsyncTaskResult<Usuario>> {

    private Context mContext;
    private String mLogin;
    private String mPassword;
    private boolean mRunning = false;
    private RemoteLoginTaskCallback mCallback;

    private ProgressDialog mProgressDialog;

    public RemoteLoginAsyncTask(Context context, String login, String password, RemoteLoginTaskCallback callback) {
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

    private void showProgressDialog() {
        super.onPreExecute();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Tentando efetuar login remoto. Aguarde...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Expects a dialog to be open: it calls dismiss without a null check, so it must follow
     * showProgressDialog and must not run twice in a row.
     */
    private void closeProgressDialog() {
        mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected DefAsyncTaskResult<Usuario> doInBackground(Void... params) {

        DefAsyncTaskResult<Usuario> result;

        mRunning = true;

        try {

            // Set before createApi is called, so the credentials are already in place when the api
            // below is built.
            ApiGenerator.setAuthCredentials(mLogin, mPassword);

            UsuarioApi usuarioApi = ApiGenerator.createApi(UsuarioApi.class);
            Call<List<Usuario>> call = usuarioApi.obter(mLogin);
            Response<List<Usuario>> response = call.execute();

            List<Usuario> usuariosFound = response.body();

            // An empty list yields an error result, so onPostExecute reports it through
            // onRemoteLoginFailure, not onRemoteLoginUserNotFound.
            if (usuariosFound.size() < 1) {
                return new DefAsyncTaskResult<>(null, new Exception("Usuário não encontrado."));
            } else {

                Usuario usuario = usuariosFound.get(0);

                // Keeps the password typed by the user when the server sends none.
                if (StrChrUtil.isNullOrEmpty(usuario.getSenha())) {
                    usuario.setSenha(mPassword);
                }

                // Desconsiderar possiveis espaços entre letras.
                usuario.setLogin(usuario.getLogin().replaceAll("\\s+",""));

                result = new DefAsyncTaskResult<>(usuario, null);
            }

        } catch (Exception e) {
            result = new DefAsyncTaskResult<>(null, e);
        } finally {
            // Also runs on the early return above, so mRunning is reset on every path.
            mRunning = false;
        }

        return result;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // The dialog is null between detach and attach.
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(values[0]);
        }
    }

    @Override
    protected void onPostExecute(DefAsyncTaskResult<Usuario> result) {
        super.onPostExecute(result);

        closeProgressDialog();
        // onRemoteLoginTaskFinished always comes first, then exactly one outcome callback.
        mCallback.onRemoteLoginTaskFinished();

        if (result.getError() != null) {
            mCallback.onRemoteLoginFailure(result.getError());
        } else if (result.getResult() != null) {
            mCallback.onRemoteLoginUserFound(result.getResult());
        } else {
            mCallback.onRemoteLoginUserNotFound();
        }
    }

    public void detach() {
        mContext = null;
        mCallback = null;
        closeProgressDialog();
    }

    public void attach(Context context, RemoteLoginTaskCallback callback) {
        mContext = context;
        mCallback = callback;
        showProgressDialog();
    }

    public boolean isRunning() {
        return mRunning;
    }

    public interface RemoteLoginTaskCallback {

        void onRemoteLoginUserFound(Usuario usuario);

        void onRemoteLoginUserNotFound();

        void onRemoteLoginFailure(Exception exception);

        void onRemoteLoginTaskFinished();
    }
}
