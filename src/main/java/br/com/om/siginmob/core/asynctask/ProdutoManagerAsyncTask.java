/*
 * Loads products in the background: all of them, or a priced list built from string arguments when
 * any are given.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ProdutoManager;

import java.util.List;

public class ProdutoManagerAsyncTask extends BaseManagerAsyncTask<Produto, ProdutoManager, String> {

    public ProdutoManagerAsyncTask(ProdutoManager manager, ManagerAsyncTaskCallbacks<Produto> callbacks) {
        super(manager, callbacks);
    }

    public ProdutoManagerAsyncTask(ProdutoManager manager, ManagerAsyncTaskCallbacks<Produto> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

    public ProdutoManagerAsyncTask(ProdutoManager manager, ManagerAsyncTaskCallbacks<Produto> callbacks, String progressDialogMsg, boolean showProgressDialogOnContext) {
        super(manager, callbacks, progressDialogMsg, showProgressDialogOnContext);
    }

    @Override
    protected List<Produto> loadData(ProdutoManager manager, String... lstParam) throws Exception {
        // Any argument means three are needed. [0] and [1] are parsed as ints and [2] is passed as
        // text, so fewer than three raise ArrayIndexOutOfBoundsException, and non-numeric text
        // such as "abc" raises NumberFormatException.
        if (lstParam.length > 0) {
            return manager.listarComPreco(Integer.parseInt(lstParam[0]), Integer.parseInt(lstParam[1]), String.valueOf(lstParam[2]), 0);
        } else {
            return manager.listarTudo();
        }
    }
}
