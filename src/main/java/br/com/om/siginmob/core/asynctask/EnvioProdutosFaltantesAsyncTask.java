/*
 * Uploads the seller's missing-product records in one request and marks each record synchronized
 * in the local database once the server replies with status 200. The background method refreshes
 * the company for its web id, builds the request and enqueues it. Success and failure are then
 * handled in the callback, and errors are shown to the user as toasts.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.core.executors.AsyncTaskExecutorService;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.dao.ProdutosFaltantesDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.ProdutosFaltantesManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.ProdutosFaltantesApi;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class EnvioProdutosFaltantesAsyncTask extends AsyncTaskExecutorService<Void, Integer, Exception> {
    private Context mContext;
    private boolean mRunning = false;

    public EnvioProdutosFaltantesAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected Exception doInBackground(Void... voids) {
        mRunning = true;
        try {
            ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();

            ProdutosFaltantesDAO produtosFaltantesDao = new ProdutosFaltantesDAO(connectionSource);
            EmpresaDAO empresaDao = new EmpresaDAO(connectionSource);

            ProdutosFaltantesManager produtosFaltantesManager = new ProdutosFaltantesManager(mContext);
            List<ProdutosFaltantes> produtosFaltantes = produtosFaltantesManager.listarPorVendedor();

            // No request is made when the list is empty, and the task then returns null.
            if (produtosFaltantes.size() > 0) {

                Empresa empresa = SiginMob.app().getEmpresaFilial().getEmpresa();
                empresaDao.refresh(empresa);

                retrofit2.Call<Void> call = ApiGenerator.createApi(ProdutosFaltantesApi.class).enviarProdutosFaltantes(produtosFaltantes, empresa.getIdWeb());

                retrofit2.Callback<Void> callback = new retrofit2.Callback<Void>() {

                    @Override
                    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                        // Only exactly 200 counts as success here. Any other code, including other
                        // 2xx codes, shows the error toast with the reason phrase.
                        if (response.code() == 200) {
                            // Os produtos faltantes enviados ao servidor serão atualizados como Sincronizado.
                            for (ProdutosFaltantes pf : produtosFaltantes) {
                                // Each record is flagged in memory and then written with a
                                // full-row update, one at a time.
                                pf.setSincronizado(true);
                                try {
                                    produtosFaltantesDao.update(pf);
                                } catch (SQLException throwables) {
                                    // A database error is rethrown unchecked, which ends the loop
                                    // at that record, so the records after it are not updated.
                                    throw new RuntimeException(throwables);
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Erro ao enviar os Produtos Faltantes: " + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                        Log.e("TAG", "onFailure: ", t);
                        // Network failures are logged with their stack trace and also shown to the
                        // user with the throwable's message.
                        Toast.makeText(mContext, "Erro ao enviar os Produtos Faltantes: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                };

                try {
                    call.enqueue(callback);
                } catch (Exception ex) {
                    throw ex;
                }
            }
        } catch (Exception ex) {
            // Exceptions up to enqueuing are returned as the result. onPostExecute has an empty
            // body, so that exception goes no further.
            return ex;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception result) {
    }
}
