/*
 * Uploads the seller's pending events to the server in one request and deletes them locally once
 * the server accepts them. doInBackground reads the events and the current company, then refreshes
 * the company so its web id is current. It then enqueues the call. The reply arrives later in the
 * callback, so the task's return value only covers failures up to the moment of enqueuing.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.dao.EventoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.managers.EventoManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.EventoApi;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class EnvioEventosAsyncTask extends AsyncTask<Void, Integer, Exception> {
    private Context mContext;
    private boolean mRunning = false;

    public EnvioEventosAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {

        EventoManager em = new EventoManager(mContext);
        em.listarTudo();
        super.onPreExecute();
    }

    @Override
    protected Exception doInBackground(Void... voids) {

        mRunning = true;
        try {

            final ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();

            EmpresaDAO empresaDao = new EmpresaDAO(connectionSource);

            EventoManager eventoManager = new EventoManager(mContext);
            final List<Evento> eventos = eventoManager.listarPorVendedor();

            // With an empty list no request is sent and the task returns null.
            if (eventos.size() > 0) {

                Empresa empresa = SiginMob.app().getEmpresaFilial().getEmpresa();
                // Refreshing reloads the company row from the database, so getIdWeb below reads
                // the stored value rather than whatever the in-memory object held.
                empresaDao.refresh(empresa);

                retrofit2.Call<Void> call = ApiGenerator.createApi(EventoApi.class).enviarEventos(eventos, empresa.getIdWeb());

                retrofit2.Callback<Void> callback = new retrofit2.Callback<Void>() {
                    @Override
                    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                        // Only status 200 counts as success. Only the events that were sent are
                        // then deleted, and a delete error is only printed.
                        if (response.code() == 200) {

                            try {
                                // Deletes the very list object that was sent, which is why it is
                                // declared final for use inside the callback.
                                new EventoDAO(connectionSource).delete(eventos);

                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }

                        }else{
                            Toast.makeText(mContext, "Erro ao enviar os eventos: "+response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                        Log.e("TAG", "onResponse: ");
                    }
                };
                try {
                    call.enqueue(callback);
                } catch (Exception ex) {
                    throw ex;
                }
            }
        } catch (Exception ex) {
            // Any exception from the database, or from building and enqueuing the call, is handed
            // to onPostExecute as the result instead of being thrown.
            return ex;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception e) {
        super.onPostExecute(e);
    }
}
