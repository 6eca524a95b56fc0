/*
 * Sends the seller's unsynchronized orders to the server one by one and marks each accepted order
 * as synchronized in the local database. For each order, doInBackground chains three asynchronous
 * calls: a lookup of whether the server already has it, the upload, and a confirmation. A shared
 * counter drops on each successful path, and the callbacks object gets one success report when the
 * counter reaches zero. Each error on any path is reported on its own. When no order qualifies, a
 * flag set in the background tells onPostExecute to report that there was nothing to send.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.collection.ArrayMap;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.core.executors.AsyncTaskExecutorService;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.dao.PedidoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.PedidoApi;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

import retrofit2.Call;

public class EnvioPedidosAsyncTask extends AsyncTaskExecutorService<Void, Integer, Exception> {
    private static final String PROG_MSG = "%s pedidos estão sendo enviados ao servidor... A duração desta operação varia de acordo com a velocidade da conexão e a quantidade de pedidos.";
    private Context mContext;
    private EnvioPedidosCallbacks mCallbacks;
    private String mCurrentProgMessage;
    /**
     * Raised at the start of doInBackground and lowered in its finally block. It therefore
     * reflects only the synchronous part of the work, not the network callbacks still pending.
     */
    private boolean mRunning = false;
    /**
     * Written on the background thread and read in onPostExecute, where it decides whether
     * OnNenhumPedidoParaEnviar is called.
     */
    private boolean mNenhumPedidoParaEnviar = false;

    public EnvioPedidosAsyncTask(Context context, EnvioPedidosCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private ProgressDialog createBasicProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Aguarde...");

        return progressDialog;
    }

    @Override
    protected Exception doInBackground(Void... voids) {

        mRunning = true;
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 5, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

        try {
            ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();

            EmpresaDAO empresaDao = new EmpresaDAO(connectionSource);
            PedidoDAO pedidoDao = new PedidoDAO(connectionSource);

            ArrayMap<String, Object> criteria = new ArrayMap<>();

            // The query matches orders of the current company, branch and sales structure that are
            // neither excluded from sync nor already synced. The map keys are the column names
            // passed to queryForFieldValuesArgs.
            criteria.put("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId());
            criteria.put("filial", SiginMob.app().getEmpresaFilial().getFilial());
            criteria.put("codigoEstrutura", SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
            criteria.put("naoSincronizar", false);
            criteria.put("sincronizado", false);

            List<Pedido> pedidos = pedidoDao.queryForFieldValuesArgs(criteria);

            // Apenas pedidos com itens são enviados
            List<Pedido> pedidos2 = new ArrayList<>();
            for (int i = 0; i < pedidos.size();i++)
            {
                if(pedidos.get(i).getItens().size()>0)
                {
                    pedidos2.add(pedidos.get(i));
                }
            }

            if (pedidos2.size() > 0) {

               // Publishes the number of orders to send, for example 3 when three of five stored
               // orders have items.
               publishProgress(pedidos2.size());

                Empresa empresa = SiginMob.app().getEmpresaFilial().getEmpresa();
                // Reloads the company row so the web id used for the upload matches the database.
                empresaDao.refresh(empresa);

               PedidoApi ped = ApiGenerator.createApi(PedidoApi.class);
                // Counts the orders still waiting for a final success. With 3 orders, the third
                // success takes it from 1 to 0 and triggers the single success report. Error paths
                // never decrement it, so any failed order means the success report is not made.
                // Being atomic, it keeps a correct count even if callbacks for different orders
                // run on different threads.
                AtomicInteger pendentes = new AtomicInteger(pedidos2.size());

                for (int i = 0; i < pedidos2.size(); i++)
                {
                    // A fresh local in each iteration, so every callback chain captures its own
                    // order.
                    Pedido pedido = pedidos2.get(i);

                    // The lookup sends the company web id with the order's branch, document type,
                    // number and sales structure. Its Integer body is compared with 0 below.
                    Call<Integer> call2 = ped.buscaPedidoNuvem(
                            SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb(),
                            pedido.getFilial(),
                            pedido.getTipoDf(),
                            pedido.getNumero(),
                            pedido.getCodigoEstrutura());

                    call2.enqueue(new retrofit2.Callback<Integer>()
                    {
                        @Override
                        public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response)
                        {
                            // Objects.equals also copes with a null body, as from a non-200 reply.
                            // A null is not equal to 0, so it falls to the else branch, where the
                            // status code decides.
                            if (Objects.equals(response.body(), 0)) // não achou o pedido, entao seguir o processo normal
                            {
                                // The upload API takes a list, so a one-element list is built. The
                                // same list is walked later to mark that order once the server
                                // confirms it.
                                List<Pedido> peds = new ArrayList<>();
                                peds.add(pedido);

                                Call<Void> call3 = ped.enviarPedidos(peds, empresa.getIdWeb());

                                call3.enqueue(new retrofit2.Callback<Void>() {
                                    @Override
                                    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response)
                                    {
                                        if (response.code() == 200) // o metodo 200 significa que mandou realmente os dados para o servidor
                                        {
                                            // The confirmation is sent per company web id and
                                            // sales structure, not per order.
                                            Call <Void> call4 = ped.confirmarPedido(
                                                    SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb(),
                                                    SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());

                                            call4.enqueue(new retrofit2.Callback<Void>() {
                                                @Override
                                                public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                                                    // Success here is judged by the status code.
                                                    if (response.isSuccessful()) // o servidor confirmou o recebimento
                                                    {
                                                        for (Pedido pd : peds) {
                                                            // A new update builder is made for each order. Only
                                                            // the erroEnvio and sincronizado columns of the row
                                                            // with that id change.
                                                            UpdateBuilder<Pedido, Integer> updateBuilder = pedidoDao.updateBuilder();
                                                            try {
                                                                // Appends a line with the current time to the
                                                                // order's existing error text, so "X" becomes "X"
                                                                // followed by a new line and "Enviado em: " plus the
                                                                // time.
                                                                updateBuilder.updateColumnValue("erroEnvio", pd.getErroPedido() + "\nEnviado em: " + DateTime.now());
                                                                updateBuilder.updateColumnValue("sincronizado", true);
                                                                updateBuilder.where().eq("id", pd.getId());

                                                                updateBuilder.update();
                                                            } catch (SQLException e) {
                                                                // A failed update is only printed, and the counter
                                                                // is still decremented below.
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Success is reported only once every order has been
                                                        // confirmed. Errors are
                                                        // reported by whichever order hits them.
                                                        if (pendentes.decrementAndGet() == 0)
                                                            mCallbacks.OnEnvioPedidosFinalizado(null);
                                                    } else {
                                                        // Each failing order reports its own error, so the
                                                        // callbacks object can be called several times in
                                                        // one run.
                                                        mCallbacks.OnEnvioPedidosFinalizado(new Exception(response.message()));
                                                    }

                                                }


                                                @Override
                                                public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                                                    // A transport failure of the confirmation wraps the
                                                    // throwable's message in a new Exception and leaves
                                                    // the counter unchanged.
                                                    mCallbacks.OnEnvioPedidosFinalizado(new Exception(t.getMessage()));

                                                }
                                            });

                                        } else {
                                            // A non-200 upload reply reports its reason phrase,
                                            // and no confirmation is requested for that order.
                                            mCallbacks.OnEnvioPedidosFinalizado(new Exception(response.message()));
                                        }

                                    }

                                    @Override
                                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                                        mCallbacks.OnEnvioPedidosFinalizado(new Exception(t.getMessage()));

                                    }
                                });
                            }
                            else // caso contrario é pq ele achou o pedido, entao nao precisa mandar
                            {

                                // When the order already exists, it is marked synced only if the
                                // lookup itself returned 200. Success is reported once every
                                // order has been confirmed.
                                if(response.code() == 200)
                                {
                                    UpdateBuilder<Pedido, Integer> updateBuilder = pedidoDao.updateBuilder();
                                    try {
                                        updateBuilder.updateColumnValue("erroEnvio", pedido.getErroPedido() + "\nEnviado em: " + DateTime.now());
                                        updateBuilder.updateColumnValue("sincronizado", true);
                                        updateBuilder.where().eq("id", pedido.getId());

                                        updateBuilder.update();
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }

                                    if (pendentes.decrementAndGet() == 0)
                                        mCallbacks.OnEnvioPedidosFinalizado(null);

                                }
                                else
                                {
                                    mCallbacks.OnEnvioPedidosFinalizado(new Exception(response.message()));
                                }
                            }

                        }

                        @Override
                        public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
                            // A network failure of the lookup is reported as a new Exception
                            // carrying the throwable's message. The counter is not touched.
                            mCallbacks.OnEnvioPedidosFinalizado(new Exception(t.getMessage()));
                        }
                    });
                }

            } else {
                mNenhumPedidoParaEnviar = true;
            }


        } catch (Exception ex) {
            // An exception in the synchronous part is reported through the callbacks at once and
            // also returned as the task result.
            mCallbacks.OnEnvioPedidosFinalizado(ex);
            return ex;

        } finally {
            mRunning = false;
        }

        return null;
    }


    @Override
    protected void onProgressUpdate(Integer value) {
    }

    private void setProgressDialogMessage(String message) {
        SpannableString smallMessage = new SpannableString(message);
        smallMessage.setSpan(new RelativeSizeSpan(1.2f), 0, smallMessage.length(), 0);

        if (!message.equals(mCurrentProgMessage))
            mCurrentProgMessage = message;
    }

    @Override
    protected void onPostExecute(Exception e) {
        // Runs once doInBackground returns, which can come before any network callback. It only
        // handles the nothing-to-send case, because success and errors are reported from the
        // callbacks.
        if (mNenhumPedidoParaEnviar) {
            mCallbacks.OnNenhumPedidoParaEnviar();
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Drops both references so a closing screen is not held. attach supplies a new context and
     * callbacks for the screen that takes over.
     */
    public void detach() {
        mContext = null;
        mCallbacks = null;
    }

    public void attach(Context context, EnvioPedidosCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the caller to receive the final result, progress text and the nothing-to-send
     * notice.
     */
    public interface EnvioPedidosCallbacks {
        void OnEnvioPedidosFinalizado(Exception e);

        void setProgressDialogMessage(String message);

        void OnNenhumPedidoParaEnviar();
    }
}
