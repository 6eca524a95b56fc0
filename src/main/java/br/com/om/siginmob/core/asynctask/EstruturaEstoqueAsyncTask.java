/*
 * Loads stock structures in the background through the base task, choosing the manager query from
 * the first string argument: "1" selects the ABC-curve sales list, "2" selects the permitted-sales
 * list, and any other value selects the structures with stock. The constructors only pass their
 * arguments to the base class.
 */
package br.com.om.siginmob.core.asynctask;

import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.managers.EstruturaEstoqueManager;

import java.util.List;

public class EstruturaEstoqueAsyncTask extends BaseManagerAsyncTask<EstruturaEstoque, EstruturaEstoqueManager, String> {

    public EstruturaEstoqueAsyncTask(EstruturaEstoqueManager manager, ManagerAsyncTaskCallbacks<EstruturaEstoque> callbacks) {
        super(manager, callbacks);
    }

    public EstruturaEstoqueAsyncTask(EstruturaEstoqueManager manager, ManagerAsyncTaskCallbacks<EstruturaEstoque> callbacks, String progressDialogMsg, boolean showProgressDialogOnContext) {
        super(manager, callbacks, progressDialogMsg, showProgressDialogOnContext);
    }

    public EstruturaEstoqueAsyncTask(EstruturaEstoqueManager manager, ManagerAsyncTaskCallbacks<EstruturaEstoque> callbacks, String progressDialogMsg) {
        super(manager, callbacks, progressDialogMsg);
    }

    @Override
    protected List<EstruturaEstoque> loadData(EstruturaEstoqueManager manager, String... somenteCidadesComPessoas) throws Exception {
        // At least one argument is needed, since [0] is read in every case; with "2", [1] is
        // parsed as a boolean, so "true" in any letter case gives true and any other text gives
        // false.
        if (somenteCidadesComPessoas[0].equals("1")){
            return manager.listarEstruturasVendaCurvaAbc();
        }
        else if (somenteCidadesComPessoas[0].equals("2")){
            return manager.listarEstruturasVendaPermitida(Boolean.parseBoolean(somenteCidadesComPessoas[1]));
        }
        return  manager.listarEstruturasComEstoque();
    }

}
