/*
 * Loads payment conditions for a manager task, either all of them or only those tied to one price
 * list. The work is handed to a manager built from the stored context.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;

import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.managers.CondicaoDePgtoManager;

import java.util.List;

public class CondicaoDePgtoManagerAsyncTask extends BaseManagerAsyncTaskV2<CondicaoDePgto, CondicaoDePgtoManager, Integer> {

    private final Context context;

    public CondicaoDePgtoManagerAsyncTask(CondicaoDePgtoManager criteria, ManagerAsyncTaskCallbacks<CondicaoDePgto> callbacks, Context context) {
        super(context, callbacks);
        this.context = context;
    }

    public CondicaoDePgtoManagerAsyncTask(Context context, ManagerAsyncTaskCallbacks<CondicaoDePgto> callbacks, String loadingMessage) {
        super(context, callbacks, loadingMessage);
        this.context = context;
    }

    @Override
    protected List<CondicaoDePgto> loadData(CondicaoDePgtoManager criteria, Integer... filters) throws Exception {

        CondicaoDePgtoManager condicaoDePgtoManager = new CondicaoDePgtoManager(context);

        // Only the first filter is read, as the price-list key. With no filters the full list is
        // returned, and any further filters are ignored.
        if (filters.length > 0)
            return condicaoDePgtoManager.listarPorListaDePrecos(filters[0]);

        return condicaoDePgtoManager.listarTudo();
    }
}
