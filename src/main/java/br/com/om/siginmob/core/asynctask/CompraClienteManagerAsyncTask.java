/*
 * Background loader for CompraCliente lists that filters by one client code when given one, with
 * BaseManagerAsyncTask handling dialog and callback.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.managers.CompraClienteManager;

import java.util.List;

public class CompraClienteManagerAsyncTask extends BaseManagerAsyncTask<CompraCliente, CompraClienteManager, Integer>{
		
	public CompraClienteManagerAsyncTask(CompraClienteManager manager, 
				ManagerAsyncTaskCallbacks<CompraCliente> aCallbacks) {
		// With no callbackId the base shows its progress dialog with the default message.
		super(manager, aCallbacks);
	}
	
	public CompraClienteManagerAsyncTask(CompraClienteManager manager, 
			ManagerAsyncTaskCallbacks<CompraCliente> aCallbacks, String callbackId) {
		super(manager, aCallbacks, callbackId);
	}
	
	public CompraClienteManagerAsyncTask(CompraClienteManager manager, 
			ManagerAsyncTaskCallbacks<CompraCliente> aCallbacks, String callbackId,
			boolean showProgressDialogOnContext) {
		super(manager, aCallbacks, callbackId, showProgressDialogOnContext);
	}
	
	
	@Override
	protected List<CompraCliente> loadData(CompraClienteManager manager, Integer... codigoPessoaCliente) throws Exception {
		// Only the first Integer counts: execute(42, 7) calls listarPorCliente_v2(42), while
		// execute() lists every purchase.
		if(codigoPessoaCliente.length > 0)
			return manager.listarPorCliente_v2(codigoPessoaCliente[0]);
		else
			return manager.listarTudo();
		
	}
	
}
