package br.com.om.siginmob.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.EmpresaFilialManager;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.EstruturaDeVendasManager;
import br.com.om.siginmob.managers.UsuarioManager;

import java.sql.SQLException;

/**
 * Keeps the session held in SiginMob (logged-in user, sales structure and branch) across a
 * recreated process: salvarInformacoes stores which ones are in use, and carregarInformacoes
 * reads them back from the database.
 */
public class GerenciaInformacoes {

    private static final String PREFERENCIAS = "preferencias";
    private static final String CHAVE_LOGIN = "sessao_login";
    private static final String CHAVE_ID_ESTRUTURA = "sessao_id_estrutura_de_vendas";
    private static final String CHAVE_ID_FILIAL = "sessao_id_empresa_filial";

    private Context mContext;

    public GerenciaInformacoes(Context context) {
        mContext = context;
    }

    /**
     * Stores the user, structure and branch currently in SiginMob. A part that is not set (as
     * after a logout) is removed, so it is not loaded again.
     */
    public void salvarInformacoes() {
        SiginMob app = SiginMob.app();
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit();

        if (app.getUsuarioLogado() != null) {
            editor.putString(CHAVE_LOGIN, app.getUsuarioLogado().getLogin());
        } else {
            editor.remove(CHAVE_LOGIN);
        }
        if (app.getEstruturaDeVendas() != null) {
            editor.putInt(CHAVE_ID_ESTRUTURA, app.getEstruturaDeVendas().getId());
        } else {
            editor.remove(CHAVE_ID_ESTRUTURA);
        }
        if (app.getEmpresaFilial() != null) {
            editor.putInt(CHAVE_ID_FILIAL, app.getEmpresaFilial().getId());
        } else {
            editor.remove(CHAVE_ID_FILIAL);
        }
        editor.apply();
    }

    /**
     * Loads the stored user, structure and branch, each with its company, into SiginMob. One that
     * was never stored, or is no longer in the database, stays unset.
     */
    public void carregarInformacoes() throws SQLException {
        SiginMob app = SiginMob.app();
        SharedPreferences pref = mContext.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
        EmpresaManager empresaManager = new EmpresaManager(mContext);

        String login = pref.getString(CHAVE_LOGIN, null);
        if (login != null) {
            Usuario usuario = new UsuarioManager(mContext).retornarUsuarioPorEmail(login);
            if (usuario != null) {
                app.setUsuarioLogado(usuario);
            }
        }

        int idEstrutura = pref.getInt(CHAVE_ID_ESTRUTURA, 0);
        if (idEstrutura > 0) {
            EstruturaDeVendas estruturaDeVendas = new EstruturaDeVendasManager(mContext).retornarPorId(idEstrutura);
            if (estruturaDeVendas != null) {
                empresaManager.recarregar(estruturaDeVendas.getEmpresa());
                app.setEstruturaDeVendas(estruturaDeVendas);
            }
        }

        int idFilial = pref.getInt(CHAVE_ID_FILIAL, 0);
        if (idFilial > 0) {
            EmpresaFilial empresaFilial = new EmpresaFilialManager(mContext).recuperarEmpresaPorId(idFilial);
            if (empresaFilial != null) {
                empresaManager.recarregar(empresaFilial.getEmpresa());
                app.setEmpresaFilial(empresaFilial);
            }
        }
    }
}
