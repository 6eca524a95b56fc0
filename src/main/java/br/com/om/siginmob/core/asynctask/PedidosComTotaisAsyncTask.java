/*
 * Loads a filtered list of orders together with their summed values in one background run and
 * hands both to the callbacks as a single ResultadoFiltro. The constructor builds a PedidoManager
 * from the context, and the progress dialog uses that manager's context. doInBackground runs two
 * queries chosen by the same argument count, first the orders and then a map of totals. Any
 * exception is stored in a field and null is returned, so onPostExecute picks the error or the
 * success callback and closes the dialog in both cases.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.om.siginmob.R;
import br.com.om.siginmob.core.adapters.lists.PedidoListItemAdapter;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.managers.PedidoManager;

import java.util.HashMap;
import java.util.List;

import org.joda.time.Interval;

public class PedidosComTotaisAsyncTask extends AsyncTask<Object, Void, PedidoListItemAdapter.ResultadoFiltro> {

    /**
     * Set only by doInBackground and read in onPostExecute to choose the error callback.
     */
    private Exception mException;
    private ProgressDialog mProgressDialog;
    private PedidoManager mManager;
    private PedidosComTotaisCallbacks mCallbacks;

    public PedidosComTotaisAsyncTask(Context context, PedidosComTotaisCallbacks callbacks) {
        mManager = new PedidoManager(context);
        mCallbacks = callbacks;
    }
    private void showProgDialog(Context context) {
        // The dialog is built from the manager's context; the context argument is not read.
        mProgressDialog = new ProgressDialog(this.mManager.getContext());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(mManager.getContext().getString(R.string.managerAsyncTextDefaultLoadingMessage));

        mProgressDialog.show();
    }

    private void closeProgDialog() {
        // The null check covers a dialog that was never shown, since onPreExecute skips it when
        // the manager has no context.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        if (mManager.getContext() != null) {
            showProgDialog(mManager.getContext());
        }
    }


    @Override
    protected PedidoListItemAdapter.ResultadoFiltro doInBackground(Object... params) {
        try {
            // Carregar os itens do filtro
            List<Pedido> pedidos;
            if (params.length == 3) {
                pedidos = mManager.listarPorPessoa((int)params[0], null, (boolean)params[2]);
            } else if (params.length == 2) {
                pedidos = mManager.listarPorPessoa((int)params[0], (Interval)params[1]);
            } else if (params.length == 1) {
                pedidos = mManager.listarTudo((Interval) params[0]);
            } else {
                pedidos = mManager.listarTudo();
            }

            // Carregar os totais destes itens
            /*Parâmetros:
                3 parâmetros: [0] - Integer: id da pessoa; [2] - Boolean.
                2 parâmetros: [0] - Integer: id da pessoa; [1] - Interval: período.
                1 parâmetro:  [0] - Interval: período.*/
            double total = 0, produtos = 0;
            int quantidade = 0;
            HashMap<String, Double> totais;
            if (params.length == 3) {
                totais = mManager.listarTotalPorPessoa((int)params[0], null,  (boolean) params[2]);
            } else if (params.length == 2) {
                totais = mManager.listarTotalPorPessoa((int)params[0], (Interval)params[1]);
            } else if (params.length == 1) {
                totais = mManager.listarTotalTudo((Interval) params[0]);
            } else {
                totais = mManager.listarTotalTudo();
            }
            if (totais != null) {
                // Missing keys count as zero. Quantity arrives as a Double and is truncated, so
                // 3.0 gives 3.
                total = totais.get("totalValorTotal") != null ? totais.get("totalValorTotal") : 0d;
                produtos = totais.get("totalValorProdutos") != null ? totais.get("totalValorProdutos") : 0d;
                quantidade = totais.get("quantidade") != null ? totais.get("quantidade").intValue() : 0;
            }

            // Reached only when both queries succeed.
            return new PedidoListItemAdapter.ResultadoFiltro(pedidos, total, produtos, quantidade);
        } catch (Exception e) {
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(PedidoListItemAdapter.ResultadoFiltro resultado) {
        // With no callbacks, only the dialog is closed.
        if (mCallbacks == null) {
            closeProgDialog();
            return;
        } else if (mException != null) {
            mCallbacks.onPedidosComTotaisError(mException);
        } else {
            mCallbacks.onPedidosComTotaisLoaded(resultado);
        }
        // Closed after the callback runs, so the dialog stays up while the caller handles the
        // result.
        closeProgDialog();
    }

    public static interface PedidosComTotaisCallbacks {
        public void onPedidosComTotaisLoaded(PedidoListItemAdapter.ResultadoFiltro resultado);
        public void onPedidosComTotaisError(Exception erro);
    }
}
