/*
 * Fetches users from the server by login inside the BaseManagerAsyncTask flow, calling
 * UsuarioApi.obter synchronously; loadData does not use its UsuarioManager argument.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.UsuarioApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UsuarioAsyncTask extends BaseManagerAsyncTask<Usuario, UsuarioManager, String>{
    public UsuarioAsyncTask(UsuarioManager manager, ManagerAsyncTaskCallbacks<Usuario> callbacks) {
        super(manager, callbacks);
    }

    public UsuarioAsyncTask(UsuarioManager manager, ManagerAsyncTaskCallbacks<Usuario> callbacks, String messageLoading) {
        super(manager, callbacks, messageLoading);
    }

    public UsuarioAsyncTask(UsuarioManager manager, ManagerAsyncTaskCallbacks<Usuario> callbacks, String messageLoading, boolean showProgressDialogOnContext) {
        super(manager, callbacks, messageLoading, showProgressDialogOnContext);
    }

    @Override
    protected List<Usuario> loadData(UsuarioManager manager, String... params) throws Exception {
        List<Usuario> usuariosFound;

        UsuarioApi usuarioApi = ApiGenerator.createApi(UsuarioApi.class);
        // params[0] is required; calling without params throws ArrayIndexOutOfBoundsException.
        Call<List<Usuario>> call = usuarioApi.obter(params[0]);
        Response<List<Usuario>> response = call.execute();
        // Turns any non-2xx status into an exception whose message carries the code and reason,
        // e.g. "HTTP 404 Not Found", so the failure leaves loadData instead of returning a null
        // body.
        if (!response.isSuccessful()) {
            throw new Exception("HTTP " + response.code() + " " + response.message());
        }

        // Only a 2xx response reaches here; its body is returned as is.
        usuariosFound = response.body();
        return usuariosFound;
    }
}
