/*
 * Background loader for Produto_old entities that returns every record, or a priced list when
 * Integer arguments are passed; the constructors only forward to the base task.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Produto_old;
import br.com.om.siginmob.managers.ProdutoManager_old;

import java.util.List;

public class ProdutoManagerAsyncTask_old extends BaseManagerAsyncTask<Produto_old, ProdutoManager_old, Integer> {

    public ProdutoManagerAsyncTask_old(ProdutoManager_old manager, ManagerAsyncTaskCallbacks<Produto_old> callbacks) {
        super(manager, callbacks);
    }

    public ProdutoManagerAsyncTask_old(ProdutoManager_old manager, ManagerAsyncTaskCallbacks<Produto_old> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

    public ProdutoManagerAsyncTask_old(ProdutoManager_old manager, ManagerAsyncTaskCallbacks<Produto_old> callbacks, String progressDialogMsg, boolean showProgressDialogOnContext) {
        super(manager, callbacks, progressDialogMsg, showProgressDialogOnContext);
    }

    @Override
    protected List<Produto_old> loadData(ProdutoManager_old manager, Integer... lstParam) throws Exception {
        // With any argument, both [0] and [1] are read, so a single argument raises
        // ArrayIndexOutOfBoundsException; with no arguments, everything is listed.
        if (lstParam.length > 0) {
            return manager.listarComPreco(lstParam[0], lstParam[1]);
        } else {
            return manager.listarTudo();
        }
    }
}
