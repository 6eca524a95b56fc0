/*
 * Background loader for CompraClienteItem lists that picks its query from how many String
 * arguments it gets, with BaseManagerAsyncTask handling dialog and callback.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.managers.CompraClienteItemManager;

import java.util.List;

public class CompraClienteItemManagerAsyncTask 
					extends BaseManagerAsyncTask<CompraClienteItem, CompraClienteItemManager, String>{

	public CompraClienteItemManagerAsyncTask(CompraClienteItemManager manager,
	 	ManagerAsyncTaskCallbacks<CompraClienteItem> callbacks) {
		super(manager, callbacks);		
	}
	
	public CompraClienteItemManagerAsyncTask(CompraClienteItemManager manager,
			ManagerAsyncTaskCallbacks<CompraClienteItem> callbacks, String callbackId){
		super(manager, callbacks, callbackId);
	}
	
	public CompraClienteItemManagerAsyncTask(CompraClienteItemManager manager,
			ManagerAsyncTaskCallbacks<CompraClienteItem> callbacks, String callbackId, boolean showprogressDialOnContext){
		super(manager, callbacks, callbackId, showprogressDialOnContext);
	}
	
	@Override
	protected List<CompraClienteItem> loadData(CompraClienteItemManager manager, String... tipoDf_e_numeroDf) throws Exception {
    	// Two or more strings filter by purchase using the first two, extras ignored: execute("A",
    	// "7") calls listarPorCompra("A", "7"); a single string or none lists every item.
    	if(tipoDf_e_numeroDf.length > 1)
			return manager.listarPorCompra(tipoDf_e_numeroDf[0],  tipoDf_e_numeroDf[1]);
		else
			return manager.listarTudo();
	}
	
}
