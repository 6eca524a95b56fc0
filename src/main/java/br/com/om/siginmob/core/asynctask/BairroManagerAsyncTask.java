/*
 * Background loader that lists every Bairro through its manager; BaseManagerAsyncTask supplies the
 * progress dialog, wraps the list or exception into a result and calls the callback.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.managers.BairroManager;

import java.util.List;

public class BairroManagerAsyncTask extends BaseManagerAsyncTask<Bairro, BairroManager, Boolean>{

    public BairroManagerAsyncTask(BairroManager manager,
                                  ManagerAsyncTaskCallbacks<Bairro> callbacks) {
        // With no callbackId the base shows the progress dialog with its default loading message.
        super(manager, callbacks);
    }

    public BairroManagerAsyncTask(BairroManager manager,
                                  ManagerAsyncTaskCallbacks<Bairro> callbacks, String callbackId,
                                  boolean showProgressDialogOnContext) {
        super(manager, callbacks, callbackId, showProgressDialogOnContext);
    }

    public BairroManagerAsyncTask(BairroManager manager,
                                  ManagerAsyncTaskCallbacks<Bairro> aCallbacks, String callbackId) {
        super(manager, aCallbacks, callbackId);
    }

    @Override
    protected List<Bairro> loadData(BairroManager manager, Boolean ...params) throws Exception {
        return manager.listarTudo();
    }

}
