/*
 * Loads Transportadora records through the base manager task, filtered through listarCidade when
 * an Integer is given and unfiltered otherwise; the constructors only forward to the base class.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.managers.TransportadoraManager;

import java.util.List;

public class TransportadoraManagerAsyncTask extends BaseManagerAsyncTask<Transportadora, TransportadoraManager, Integer> {

    public TransportadoraManagerAsyncTask(TransportadoraManager manager, ManagerAsyncTaskCallbacks<Transportadora> callbacks) {
        super(manager, callbacks);
    }

    public TransportadoraManagerAsyncTask(TransportadoraManager manager, ManagerAsyncTaskCallbacks<Transportadora> callbacks, String messageLoading) {
        super(manager, callbacks, messageLoading);
    }

    public TransportadoraManagerAsyncTask(TransportadoraManager manager, ManagerAsyncTaskCallbacks<Transportadora> callbacks, String messageLoading, boolean showProgressDialogOnContext) {
        super(manager, callbacks, messageLoading, showProgressDialogOnContext);
    }

    @Override
    protected List<Transportadora> loadData(TransportadoraManager manager, Integer... params) throws Exception {
        // Only params[0] is used, as the first argument to listarCidade with a fixed 0 as the
        // second; with no params, listarTudo returns every record.
        if (params.length > 0) {
            return manager.listarCidade(params[0], 0);
        } else {
            return manager.listarTudo();
        }
    }
}
