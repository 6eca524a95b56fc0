/*
 * Lists all TipoPessoa records through TiposPessoaManager within the BaseManagerAsyncTask flow;
 * the constructors just forward their arguments to the base class.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.managers.TiposPessoaManager;

import java.util.List;

public class TipoPessoaManagerAsyncTask extends BaseManagerAsyncTask<TipoPessoa, TiposPessoaManager, Boolean> {

    public TipoPessoaManagerAsyncTask(TiposPessoaManager manager, ManagerAsyncTaskCallbacks<TipoPessoa> callbacks) {
        super(manager, callbacks);
    }

    public TipoPessoaManagerAsyncTask(TiposPessoaManager manager, ManagerAsyncTaskCallbacks<TipoPessoa> callbacks, String messageLoading) {
        super(manager, callbacks, messageLoading);
    }

    public TipoPessoaManagerAsyncTask(TiposPessoaManager manager, ManagerAsyncTaskCallbacks<TipoPessoa> callbacks, String messageLoading, boolean showProgressDialogOnContext) {
        super(manager, callbacks, messageLoading, showProgressDialogOnContext);
    }

    /**
     * The Boolean params are ignored: any arguments yield the full list, and exceptions from
     * listarTudo propagate out of loadData.
     */
    @Override
    protected List<TipoPessoa> loadData(TiposPessoaManager manager, Boolean... params) throws Exception {
        return manager.listarTudo();
    }
}
