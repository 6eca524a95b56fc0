/*
 * Background loader that lists every Atividade through its manager, relying on
 * BaseManagerAsyncTask for the progress dialog, callback delivery and detach/attach handling.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.managers.AtividadeManager;

import java.util.List;

public class AtividadeManagerAsyncTask extends BaseManagerAsyncTask<Atividade, AtividadeManager, Boolean>{

	public AtividadeManagerAsyncTask(AtividadeManager manager,
							ManagerAsyncTaskCallbacks<Atividade> callbacks) {
		// A null callbackId makes the base show the progress dialog with its default loading
		// message.
		this(manager, callbacks, null);
	}
	
	public AtividadeManagerAsyncTask(AtividadeManager manager,
			ManagerAsyncTaskCallbacks<Atividade> callbacks, String callbackId,
			boolean showProgressDialogOnContext) {
		super(manager, callbacks, callbackId, showProgressDialogOnContext);
	}

	public AtividadeManagerAsyncTask(AtividadeManager manager,
									 ManagerAsyncTaskCallbacks<Atividade> callbacks, String callbackId) {
		super(manager, callbacks, callbackId);
	}

	@Override
	protected List<Atividade> loadData(AtividadeManager manager, Boolean ...params) throws Exception {
		return manager.listarTudo();		
	}
	
}
