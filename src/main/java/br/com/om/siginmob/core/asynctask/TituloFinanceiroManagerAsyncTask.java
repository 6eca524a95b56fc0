/*
 * Loads TituloFinanceiro records through the base manager task, either for one person or for all
 * of them, depending on the Integer params that loadData receives.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.managers.TituloFinanceiroManager;

import java.util.List;

public class TituloFinanceiroManagerAsyncTask extends BaseManagerAsyncTask<TituloFinanceiro, TituloFinanceiroManager, Integer> {

    public TituloFinanceiroManagerAsyncTask(TituloFinanceiroManager manager, ManagerAsyncTaskCallbacks<TituloFinanceiro> callbacks) {
        super(manager, callbacks);
    }

    public TituloFinanceiroManagerAsyncTask(TituloFinanceiroManager manager, ManagerAsyncTaskCallbacks<TituloFinanceiro> callbacks, String messageLoading) {
        super(manager, callbacks, messageLoading);
    }

    public TituloFinanceiroManagerAsyncTask(TituloFinanceiroManager manager, ManagerAsyncTaskCallbacks<TituloFinanceiro> callbacks, String messageLoading, boolean showProgressDialogOnContext) {
        super(manager, callbacks, messageLoading, showProgressDialogOnContext);
    }

    @Override
    protected List<TituloFinanceiro> loadData(TituloFinanceiroManager manager, Integer... params) throws Exception {
        // With one or more params, only params[0] is used and is passed to listarPorPessoa; extra
        // values are ignored. With none, every record is returned. For example, loadData(manager,
        // 7) filters by 7, while loadData(manager) lists everything.
        if (params.length > 0) {
            return manager.listarPorPessoa(params[0]);
        } else {
            return manager.listarTudo();
        }
    }
}
