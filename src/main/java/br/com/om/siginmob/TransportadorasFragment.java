/*
 * Presents the carrier list as a titled dialog whose body is a child ListaTransportadorasFragment
 * and whose toolbar search drives that child's pesquisar and limparPesquisa. The title and city
 * code travel in the arguments, while the initial list, selected carrier and parent fragment sit
 * in plain fields set by newInstance. The child is built from those fields only on first creation;
 * after recreation it is recovered from saved state, because the plain fields are then empty.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.entidades.Transportadora;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class TransportadorasFragment extends BaseDialogFragment {

    public static final String TAG = "TransportadorasFragment";

    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private static final String ARG_CODIGOCIDADE = "codigoCidade";

    private static final String M_LISTATRANSPORTADORASFRAGMENT = "listaTransportadorasFragment";

    private Toolbar toolbar;
    private SearchView searchView;
    private String dialogTitle;
    private ListaTransportadorasFragment listaTransportadorasFragment;

    private Fragment tempParentFragment;
    private ArrayList<Transportadora> tempTransportadoras;
    private Transportadora tempTransportadoraSelecionado;

    public TransportadorasFragment() {}
    /**
     * putInt unboxes codigoCidade, so passing null throws a NullPointerException.
     */
    public static TransportadorasFragment newInstance(String dialogTitle, Fragment parentFragment, ArrayList<Transportadora> transportadoras, Transportadora transportadoraSelecionada, Integer codigoCidade) {
        TransportadorasFragment fragment = new TransportadorasFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_DIALOGTITLE, dialogTitle);
        bundle.putInt(ARG_CODIGOCIDADE, codigoCidade);
        fragment.setArguments(bundle);

        // These fields are not in the Bundle and do not survive recreation; they are read only
        // when onActivityCreated runs without saved state.
        fragment.tempParentFragment = parentFragment;
        fragment.tempTransportadoras = transportadoras;
        fragment.tempTransportadoraSelecionado = transportadoraSelecionada;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is dropped since the toolbar carries the title; the feature is requested
        // before any content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transportadora, container, false);
        initUIComponents(rootView);
        return rootView;
    }

    private void initUIComponents(View rootView) {
        toolbar = rootView.findViewById(R.id.fragmentTransportadora_toolbar);
        // dialogTitle was read in onCreate, which runs before onCreateView, so it is already set
        // here.
        toolbar.setTitle(dialogTitle);
        toolbar.inflateMenu(R.menu.menu_transportadoras);
        searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.menuTransportadoras_actionPesquisar));
        searchView.setOnQueryTextListener(searchView_OnQueryText);
        searchView.setOnCloseListener(searchView_OnClose);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On first creation the city code comes from the arguments, and getInt yields 0 if the key
        // is absent; commitNow attaches the child synchronously, so it is in place before this
        // method returns and before onSaveInstanceState can store it.
        if(savedInstanceState == null) {
            Integer codigoCidade = getArguments().getInt(ARG_CODIGOCIDADE);
            listaTransportadorasFragment = ListaTransportadorasFragment.Novo(tempTransportadoras, tempTransportadoraSelecionado, codigoCidade);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentTransportadora_fragmentHolder, listaTransportadorasFragment);
            transaction.commitNow();

        }else {
            listaTransportadorasFragment = (ListaTransportadorasFragment) getChildFragmentManager().getFragment(savedInstanceState, M_LISTATRANSPORTADORASFRAGMENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves a reference through the child manager so onActivityCreated recovers the same child
        // instance.
        getChildFragmentManager().putFragment(outState, M_LISTATRANSPORTADORASFRAGMENT, listaTransportadorasFragment);
    }

    /**
     * Both text events forward to the child; returning false keeps the SearchView's default
     * handling.
     */
    private SearchView.OnQueryTextListener searchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            listaTransportadorasFragment.pesquisar(query);

            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            listaTransportadorasFragment.pesquisar(newText);

            return false;
        }
    };
    /**
     * Clears the child's search on close; false lets the SearchView clear and collapse its field.
     */
    private SearchView.OnCloseListener searchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            listaTransportadorasFragment.limparPesquisa();

            return false;
        }
    };

}
