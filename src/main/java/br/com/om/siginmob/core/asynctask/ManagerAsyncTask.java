/*
 * Generic background loader that fixes the base task's parameter type to String and adds no
 * behaviour of its own; both constructors pass their arguments straight to the base class.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.managers.IManager;

public class ManagerAsyncTask<ManagedType, Manager extends IManager<ManagedType>>
        extends BaseManagerAsyncTask<ManagedType, Manager, String> {

    public ManagerAsyncTask(Manager manager, ManagerAsyncTaskCallbacks<ManagedType> callbacks) {
        super(manager, callbacks);
    }

    public ManagerAsyncTask(Manager manager, ManagerAsyncTaskCallbacks<ManagedType> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

}
