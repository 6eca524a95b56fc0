/*
 * Shows a client list inside a dialog, with the list held by a child ListaClientesFragment and a
 * toolbar SearchView whose text is forwarded to that child. newInstance puts the title in the
 * arguments bundle but hands the client list and selected client over through plain fields, which
 * are read only on first creation. On recreation the child is looked up again from the saved
 * state. The search listeners call into listaClientesFragment, so they rely on onActivityCreated
 * having set it before the user types.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.entidades.Pessoa;

import java.util.ArrayList;

public class ClientesFragment extends BaseDialogFragment {

    public static final String TAG = "ClientesFragment";
    /**
     * Key for the title in the arguments bundle; unlike the temp fields, the bundle survives
     * recreation of the fragment.
     */
    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private String dialogTitle;

    private ListaClientesFragment listaClientesFragment;

    private static final String M_LISTACLIENTESFRAGMENT = "listaClientesFragment";

    private SearchView searchView;
    private Toolbar toolbar;

    /**
     * Held only in memory and never saved, so after recreation these are null; onActivityCreated
     * reads them only when savedInstanceState is null.
     */
    private ArrayList<Pessoa> tempClientes;
    private Pessoa tempClienteSelecionado;
    private Fragment tempParentFragment;

    public ClientesFragment() {
    }

    /**
     * Submit and every text change both filter the child list, so it narrows on each keystroke;
     * returning false leaves the SearchView's default handling in place.
     */
    private SearchView.OnQueryTextListener searchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            listaClientesFragment.pesquisar(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            listaClientesFragment.pesquisar(newText);
            return false;
        }
    };

    /**
     * Clears the child's filter when the search box closes; returning false still lets the
     * SearchView clear its text and collapse.
     */
    private SearchView.OnCloseListener searchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            listaClientesFragment.limparPesquisa();
            return false;
        }
    };

    public static ClientesFragment newInstance(String dialogTitle, Fragment parentFragment, ArrayList<Pessoa> clientes, Pessoa clienteSelecionado) {
        ClientesFragment f = new ClientesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        f.setArguments(args);
        f.tempParentFragment = parentFragment;
        f.tempClientes = clientes;
        f.tempClienteSelecionado = clienteSelecionado;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The window title is removed because the layout's toolbar carries the title instead.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clientes, container, false);
        initUIComponents(rootView);
        return rootView;
    }

    private void initUIComponents(View rootView) {

        toolbar = rootView.findViewById(R.id.fragmentClientes_toolbar);
        toolbar.setTitle(dialogTitle);
        toolbar.inflateMenu(R.menu.menu_clientes);

        MenuItem actionPesquisarMenuItem = toolbar.getMenu().findItem(R.id.menuClientes_actionPesquisar);
        // Takes the SearchView that the menu item declares as its action view; the cast needs the
        // menu resource to use the androidx SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(actionPesquisarMenuItem);
        searchView.setOnQueryTextListener(searchView_OnQueryText);
        searchView.setOnCloseListener(searchView_OnClose);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First creation: build the child from the data handed to newInstance. commitNow attaches
        // it synchronously, so listaClientesFragment is usable as soon as this method returns.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            listaClientesFragment = ListaClientesFragment.Novo(tempClientes, tempClienteSelecionado);
            ft.replace(R.id.fragmentClientes_fragmentHolder, listaClientesFragment);
            ft.commitNow();
        } else {
            // The child manager has already restored the child; it is found by the key written in
            // onSaveInstanceState.
            listaClientesFragment = (ListaClientesFragment) getChildFragmentManager().getFragment(savedInstanceState, M_LISTACLIENTESFRAGMENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only a reference to the child, which the child manager resolves on restore; the
        // child must currently be added to that manager.
        getChildFragmentManager().putFragment(outState, M_LISTACLIENTESFRAGMENT, listaClientesFragment);
    }
}
