/*
 * Loads orders in the background and chooses the manager query by how many arguments execute
 * receives. Three mean a person ID with a boolean in [2], and the middle one is not read. Two mean
 * a person ID and an Interval, one means an Interval over all orders, and none lists every order.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.managers.PedidoManager;

import java.util.List;

import org.joda.time.Interval;

public class PedidoManagerAsyncTask extends BaseManagerAsyncTask<Pedido, PedidoManager, Object> {

    public PedidoManagerAsyncTask(PedidoManager manager, ManagerAsyncTaskCallbacks<Pedido> callbacks) {
        super(manager, callbacks);
    }

    public PedidoManagerAsyncTask(PedidoManager manager, ManagerAsyncTaskCallbacks<Pedido> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

    @Override
    protected List<Pedido> loadData(PedidoManager manager, Object... params) throws Exception {
        // Arguments are cast without checks, so a wrong type, such as a Long in [0], raises
        // ClassCastException.
        if (params.length == 3) {
            return manager.listarPorPessoa((int)params[0], null, (boolean)params[2]);
        } else if (params.length == 2) {
            return manager.listarPorPessoa((int)params[0], (Interval)params[1]);
        } else if (params.length == 1) {
            return manager.listarTudo((Interval) params[0]);
        } else {
            return manager.listarTudo();
        }
    }
}
