/*
 * Background loader for Cidade lists whose Boolean argument picks between all cities and only
 * those with registered people; the base task handles dialog and callback.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.managers.CidadeManager;

import java.util.List;

public class CidadeManagerAsyncTask extends BaseManagerAsyncTask<Cidade, CidadeManager, Boolean>{
	
	public CidadeManagerAsyncTask(CidadeManager manager, 
			ManagerAsyncTaskCallbacks<Cidade> aCallbacks) {
		super(manager, aCallbacks);
	}
	
	public CidadeManagerAsyncTask(CidadeManager manager, 
			ManagerAsyncTaskCallbacks<Cidade> callbacks,String callbackId, 
			boolean showProgressDialogOnContext) {
		super(manager, callbacks, callbackId, showProgressDialogOnContext);		
	}
	
	public CidadeManagerAsyncTask(CidadeManager manager, 
			ManagerAsyncTaskCallbacks<Cidade> aCallbacks, String callbackId) {
		super(manager, aCallbacks, callbackId);
	}
	
	@Override
	protected List<Cidade> loadData(CidadeManager manager, Boolean ...params) throws Exception {
		// Needs a non-null first Boolean: execute(true) lists cities with people, execute(false)
		// lists all, and execute() throws, which the base passes to the callback as the error.
		if(params[0]==true)
			return manager.listarCidadesComPessoasCadastradas();
		else
			return manager.listarTudo();		
	}
	
}
