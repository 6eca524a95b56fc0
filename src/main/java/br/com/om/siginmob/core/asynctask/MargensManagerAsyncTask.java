/*
 * Background task that loads margins through the base task by calling the manager's per-company
 * listing; the Boolean parameter type is set for the base class, and the three constructors simply
 * forward their arguments.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.managers.MargemManager;

import java.util.List;

public class MargensManagerAsyncTask extends BaseManagerAsyncTask<Margem, MargemManager, Boolean> {

    public MargensManagerAsyncTask(MargemManager manager, ManagerAsyncTaskCallbacks<Margem> callbacks) {
        super(manager, callbacks);
    }

    public MargensManagerAsyncTask(MargemManager manager, ManagerAsyncTaskCallbacks<Margem> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

    public MargensManagerAsyncTask(MargemManager manager, ManagerAsyncTaskCallbacks<Margem> callbacks, String progressDialogMsg, boolean showProgessDialogOnContext) {
        super(manager, callbacks, progressDialogMsg, showProgessDialogOnContext);
    }

    @Override
    protected List<Margem> loadData(MargemManager manager, Boolean... hasUfClientePedido) throws Exception {
        return manager.listarTudoPorEmpresa();
    }
}
