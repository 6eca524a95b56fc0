package br.com.om.siginmob.managers;

import android.content.Context;

import java.util.List;

/**
 * Common contract for entity managers: full listing plus Context accessors.
 */
public interface IManager<T> {

    /**
     * Lista todos os registros da tabela
     * @throws Exception
     */
    public List<T> listarTudo() throws Exception;

    public Context getContext();
    public void setContext(final Context context);
}
