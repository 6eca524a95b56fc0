package br.com.om.siginmob.core;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.util.GerenciaInformacoes;

import java.sql.SQLException;

/**
 * Base of the app's screens. It keeps the session held in SiginMob (branch, sales structure and
 * logged-in user) across a recreated process, and offers the navigation helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        forcaOnResume();
    }

    /**
     * The session lives only in memory: when the process was recreated it is empty, and it is
     * loaded again from what was stored when the last screen left the foreground. Screens that
     * read the session in onCreate call this first.
     */
    protected void forcaOnResume() {
        if (SiginMob.app().getEmpresaFilial() == null) {
            try {
                new GerenciaInformacoes(this).carregarInformacoes();
            } catch (SQLException e) {
                Log.e("BaseActivity", "Erro ao carregar as informações da sessão", e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Whenever a screen leaves the foreground the session is stored as it is, so one ended by
        // a logout is not loaded again.
        new GerenciaInformacoes(this).salvarInformacoes();
    }

    /**
     * Closes this screen and returns to the one that opened it.
     */
    protected void voltar() {
        finish();
    }

    /**
     * Shows the dialog under the tag, first removing a dialog still shown under the same tag.
     */
    protected void showDialogFragment(DialogFragment dialogFragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment anterior = fm.findFragmentByTag(tag);

        if (anterior != null) {
            ft.remove(anterior);
        }

        dialogFragment.show(ft, tag);
    }

    /**
     * Puts the fragment in the container, in place of whatever it held. A fragment that is already
     * there (restored by the FragmentManager) is kept as it is.
     */
    protected void loadFragment(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
