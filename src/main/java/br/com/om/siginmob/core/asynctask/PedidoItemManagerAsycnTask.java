/*
 * Loads the items of one order in the background through the second-version base task, which
 * receives a context instead of a manager. The context is also kept here so that loadData can
 * build its own item manager and list the items for the given order ID.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;

import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;

import java.util.List;

public class PedidoItemManagerAsycnTask extends BaseManagerAsyncTaskV2<PedidoItem, PedidoItemManager, Integer> {

    private final Context context;
    public PedidoItemManagerAsycnTask(PedidoItemManager manager, ManagerAsyncTaskCallbacks<PedidoItem> callbacks, Context context) {
        super(context, callbacks);
        this.context = context;
    }

    public  PedidoItemManagerAsycnTask(Context context, ManagerAsyncTaskCallbacks<PedidoItem> callbacks, String progressDialogMsg){
        super(context, callbacks, progressDialogMsg);
        this.context = context;
    }

    public PedidoItemManagerAsycnTask(Context context, ManagerAsyncTaskCallbacks<PedidoItem> callbacks, String progressDialogMsg, boolean showProgressDialogOnContext){
        super(context, callbacks, progressDialogMsg, showProgressDialogOnContext);
        this.context = context;
    }
    @Override
    protected List<PedidoItem> loadData(PedidoItemManager manager, Integer... idPedido) throws Exception {
        PedidoItemManager context = new PedidoItemManager(this.context);
        // An empty argument list or an ID below 1, such as 0 or -5, is rejected with
        // IllegalArgumentException before any query runs.
        if (idPedido.length < 1 || (idPedido[0] < 1)) {
            throw new IllegalArgumentException("É necessário informar um ID de pedido válido.");
        }
        return context.listarPorPedido(idPedido[0], "" );
    }
}
