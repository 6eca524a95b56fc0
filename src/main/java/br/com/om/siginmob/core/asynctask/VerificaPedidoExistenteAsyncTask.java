/*
 * Checks whether one order already exists on the server and brings its local row in line.
 * doInBackground only opens the database connection and starts a chain of enqueued Retrofit calls,
 * then returns at once. The real work happens in the callbacks: a search, then a send and a
 * confirm when the server reports 0, and finally an update of the local row's erroEnvio and
 * sincronizado columns. Errors inside the chain go through notificaErro to the callbacks. The
 * Exception returned by doInBackground covers only setup failures, and this class's onPostExecute
 * does nothing with it.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;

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

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificaPedidoExistenteAsyncTask extends AsyncTaskExecutorService<Pedido, Integer, Exception> {
    private Context mContext;
    /**
     * Receives errors from the request chain; only OnEnvioPedidosFinalizado is called from this
     * class.
     */
    private VerificaPedidoExistenteAsyncTaskCallbacks mCallbacks;



    public VerificaPedidoExistenteAsyncTask(Context context, VerificaPedidoExistenteAsyncTaskCallbacks callbacks) {
        this.mContext = context;
        this.mCallbacks = callbacks;
    }

    @Override
    protected Exception doInBackground(Pedido... params){
        try {

            final PedidoApi pedidoApi;
            // Only the first order passed in is checked.
            Pedido pedido = params[0];

            ConnectionSource connection = Conexao.getInstance(mContext).getConnectionSource();

            new EmpresaDAO(connection);

            PedidoDAO ped = new PedidoDAO(connection);

            pedidoApi = ApiGenerator.createApi(PedidoApi.class);

            // Captured for the send call; the search and confirm calls read the company from
            // SiginMob.app() again.
            final Empresa emp = SiginMob.app().getEmpresaFilial().getEmpresa();


            // Se o pedido nao existe na nuvem, envia e confirma; senao apenas marca como sincronizado.
            pedidoApi.buscaPedidoNuvem(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb(),pedido.getFilial(), pedido.getTipoDf(),pedido.getNumero(),pedido.getCodigoEstrutura())
            .enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    // Objects.equals compares without unboxing, so a null body is not treated as 0
                    // and falls through to the next branch.
                    if (Objects.equals(response.body(), 0)){

                        List<Pedido> pedidos = new ArrayList<>();

                        // enviarPedidos takes a list, so the single order is wrapped in one.
                        pedidos.add(pedido);

                        pedidoApi.enviarPedidos(pedidos, emp.getIdWeb()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {

                                // Only status 200 exactly moves on to confirmation; any other
                                // code, even another 2xx, is reported as an error below.
                                if (response.code() == 200) {
                                    // Confirmation uses the app's current sales structure code,
                                    // not the order's own codigoEstrutura.
                                    pedidoApi.confirmarPedido(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb(), SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()).enqueue(new Callback<Void>() {
                                        @Override
                                        public void onResponse(Call<Void> call, Response<Void> response) {

                                            // Only a successful status leads to the local
                                            // update. Other responses leave the order unsynced.
                                            if (response.isSuccessful()){
                                                // Retrofit on Android delivers enqueue callbacks on
                                                // the main thread, so this database update runs
                                                // there.
                                                UpdateBuilder updateBuilder = ped.updateBuilder();

                                                try {
                                                    // Appends the send time to the stored error text
                                                    // rather than replacing it, then flags the row as
                                                    // synced; the where clause limits the update to this
                                                    // order's id.
                                                    updateBuilder.updateColumnValue("erroEnvio", pedido.getErroPedido() + "\nEnviado em: " + DateTime.now());
                                                    updateBuilder.updateColumnValue("sincronizado", true);
                                                    updateBuilder.where().eq("id", pedido.getId());
                                                    updateBuilder.update();
                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                    notificaErro(e);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Void> call, Throwable t) {
                                            notificaErro(new Exception(t));
                                        }
                                    });

                                } else {
                                    // A non-200 send response is reported through the
                                    // callbacks. It is not returned from doInBackground.
                                    notificaErro(new Exception("Erro no SERVIDOR.\n " + response.message()));
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                notificaErro(new Exception(t));
                            }
                        });

                    }else if (response.code() == 200){
                        // The order already exists on the server, so it is only marked as synced
                        // locally. A non-zero answer with any status code other than 200 changes
                        // nothing and reports nothing.
                        UpdateBuilder updateBuilder = ped.updateBuilder();

                        try {
                            updateBuilder.updateColumnValue("erroEnvio", pedido.getErroPedido() + "\nEnviado em: " + DateTime.now());
                            updateBuilder.updateColumnValue("sincronizado", true);
                            updateBuilder.where().eq("id", pedido.getId());
                            updateBuilder.update();
                        } catch (SQLException e) {
                            // Unlike the confirm path, a failure here is only printed and not
                            // passed to the callbacks.
                            e.printStackTrace();
                        }
                    }
                }

                // Network or conversion failure of the existence check.
                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    notificaErro(new Exception(t));
                }
            });

        } catch (Exception e) {
            // Catches failures while opening the connection, building DAOs or reading app state,
            // before any request is queued.
            return e;
        }
        return null;
    }

    /**
     * Replaces only the context; mCallbacks keeps the value given to the constructor.
     */
    public void attach(Context context, EnvioPedidosAsyncTask.EnvioPedidosCallbacks callbacks) {
        this.mContext = context;
    }

    /**
     * The null check lets the task run without callbacks set.
     */
    private void notificaErro(Exception exception) {
        if (mCallbacks != null) {
            mCallbacks.OnEnvioPedidosFinalizado(exception);
        }
    }

    @Override
    protected void onPostExecute(Exception exception) {

    }

    public interface VerificaPedidoExistenteAsyncTaskCallbacks{

        void OnNenhumPedidoParaEnviar();

        void OnEnvioPedidosFinalizado(Exception exception);
    }
}
