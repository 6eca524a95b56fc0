/*
 * Shows a dialog listing stock structures (EstruturaEstoque) with a search box that filters the
 * list and a label showing the count the adapter reports. The list comes from saved state after
 * recreation, or from the arguments on first creation. If neither supplies one, onStart runs
 * EstruturaEstoqueAsyncTask with the stored screen name and stock-only flag, and
 * onManagerAsyncTaskFinished builds the adapter from its result. The preselected structure from
 * the arguments is highlighted whenever a list is built. A click goes to a static listener, and
 * its boolean result decides whether the dialog closes.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.EstruturaEstoqueListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.EstruturaEstoqueAsyncTask;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.managers.EstruturaEstoqueManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for the async load and for adapter data changes, which update the record
 * count.
 */
public class EstruturasEstoqueFragment extends BaseDialogFragment
        implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<EstruturaEstoque>,
                    EstruturaEstoqueListItemAdapter.OnDataSetChangedListener{
    //constantes
    public static final String TAG = "EstruturasEstoqueFragment";
    //saves variaveis
    private static final String ESTRUTURASESTOQUE = "estruturasEstoque";
    /**
     * Keys for the state Bundle: the full list, the filtered list, and the current search text.
     */
    private static final String ESTRUTURASESTOQUE_FILTRADAS = "estruturasEstoqueFiltradas";
    private static final String M_PESQUISA = "pesquisa";
    //argumentos
    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private static final String ARG_ESTRUTURASDEESTOQUE = "estruturasDeEstoque";
    private static final String ARG_ESTRUTURADEESTOQUESELECIONADA = "estruturaDeEstoqueSelecionada";

    /**
     * Return true to close the dialog after a click, or false to keep it open.
     */
    public interface OnEstruturaEstoqueClickedListener{
        boolean onEstruturaEstoqueClicked(EstruturaEstoque selecionado);
    }

    /**
     * Receives the full list each time the async load finishes with a result.
     */
    public interface OnEstruturasEstoqueLoadedListener{
        void onEstruturasEstoqueLoaded(List<EstruturaEstoque> estruturasEstoque);
    }

    /**
     * These static fields are shared by every instance. newInstance resets the task and overwrites
     * the screen and stock-filter values, onDetach clears the click listener, and onAttach takes
     * it from a host that listens.
     */
    private static EstruturaEstoqueAsyncTask sEstruturaEstoqueManagerAsyncTask;
    private static OnEstruturaEstoqueClickedListener monEstruturaEstoqueClickedListener;
    //String para a tela que foi aberta
    static String mLocalTela;
    /**
     * Passed as the string "true" or "false" to the loading task.
     */
    static boolean mCheckFiltrarApenasComEstoque;

    private String dialogTitle;
    private String pesquisa;
    private EstruturaEstoqueListItemAdapter estruturasAdapter;
    private OnEstruturasEstoqueLoadedListener onEstruturasEstoqueLoadedListener;
    //UI
    private TextView lblNumTotalDeRegistros;
    private Toolbar toolbar;
    private SearchView searchView;
    private ListView lstEstruturasDeEstoque;
    private TextView lblLstEstruturasDeEstoqueEmpty;

    /**
     * Typing and submitting both filter at once; pesquisa keeps the text so it can be saved and
     * restored. Returning false leaves SearchView's own handling in place.
     */
    private SearchView.OnQueryTextListener searchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            estruturasAdapter.getFilter().filter(query);
            pesquisa = query;
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            estruturasAdapter.getFilter().filter(newText);
            pesquisa = newText;
            return false;
        }
    };

    private SearchView.OnCloseListener searchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            // Closing the search clears the filter and forgets the saved text.
            estruturasAdapter.getFilter().filter("");
            pesquisa = null;
            return false;
        }
    };

    private AdapterView.OnItemClickListener lstEstruturasDeEstoque_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the filtered list, because the adapter shows the filtered
            // entries.
            onEstruturaEstoqueClicked(estruturasAdapter.getEstruturasEstoqueFiltradas().get(position));
        }
    };

    public static EstruturasEstoqueFragment newInstance(String dialogTitle,
                                                        ArrayList<EstruturaEstoque> estruturasDeEstoque,
                                                        EstruturaEstoque estruturaDeEstoqueSelecionada,
                                                        OnEstruturaEstoqueClickedListener onEstruturaEstoqueClickedListener,
                                                        String localTela,
                                                        boolean checkFiltrarApenasComEstoque) {
        EstruturasEstoqueFragment fragment = new EstruturasEstoqueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_ESTRUTURASDEESTOQUE, estruturasDeEstoque);
        args.putParcelable(ARG_ESTRUTURADEESTOQUESELECIONADA, estruturaDeEstoqueSelecionada);
        fragment.setArguments(args);
        // Clears any task left by an earlier instance, so this dialog's onStart starts a fresh
        // load with the new screen and filter values.
        sEstruturaEstoqueManagerAsyncTask = null;
        // A null listener keeps whatever listener was stored before.
        if (onEstruturaEstoqueClickedListener != null) {
            monEstruturaEstoqueClickedListener = onEstruturaEstoqueClickedListener;
        }
        mLocalTela = localTela;
        mCheckFiltrarApenasComEstoque = checkFiltrarApenasComEstoque;
        return fragment;
    }

    public EstruturasEstoqueFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_estruturas_estoque, container, false);
        initUIComponents(view);


        // After recreation both saved lists are needed; if either is missing the adapter stays
        // null and onStart loads the list again.
        if (savedInstanceState != null) {
            ArrayList<EstruturaEstoque> estruturasEstoque = savedInstanceState.getParcelableArrayList(ESTRUTURASESTOQUE);
            ArrayList<EstruturaEstoque> estruturasEstoqueFiltradas = savedInstanceState.getParcelableArrayList(ESTRUTURASESTOQUE_FILTRADAS);
            if (estruturasEstoque != null && estruturasEstoqueFiltradas != null) {
                estruturasAdapter = new EstruturaEstoqueListItemAdapter(getContext(), estruturasEstoque, estruturasEstoqueFiltradas, this);
            }
            pesquisa = savedInstanceState.getString(M_PESQUISA);
        } else {
            if (getArguments() != null) {
                ArrayList<EstruturaEstoque> estruturasDeEstoque = getArguments().getParcelableArrayList(ARG_ESTRUTURASDEESTOQUE);
                if (estruturasDeEstoque != null) {
                    estruturasAdapter = new EstruturaEstoqueListItemAdapter(getContext(), estruturasDeEstoque, this);
                }
            }
        }
        // With no adapter the list stays blank until the async result arrives.
        if (estruturasAdapter != null ){
            lstEstruturasDeEstoque.setAdapter(estruturasAdapter);
            lstEstruturasDeEstoque.setEmptyView(lblLstEstruturasDeEstoqueEmpty);
        }
        if (getArguments() != null ){
            EstruturaEstoque estruturaDeEstoqueSelecionada = getArguments().getParcelable(ARG_ESTRUTURADEESTOQUESELECIONADA);
            // Highlighting and the title come from the arguments on every creation, including
            // after recreation.
            selecionarSeExistirNaLista(estruturaDeEstoqueSelecionada);
            dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        }
        toolbar.setTitle(dialogTitle);
        if (pesquisa != null && pesquisa.length()>0){
            // Setting the text fires onQueryTextChange, which filters the restored list again;
            // false keeps it from submitting.
            searchView.setQuery(pesquisa, false);
        }
        return view;
    }

    /**
     * Matches by id within the filtered list and scrolls to the match; when several rows share the
     * id, the last one is the one shown.
     */
    private void selecionarSeExistirNaLista(EstruturaEstoque estruturaDeEstoqueSelecionada) {
        if (estruturaDeEstoqueSelecionada != null && estruturasAdapter != null ){
            for (int i = 0; i < estruturasAdapter.getEstruturasEstoqueFiltradas().size(); i++) {
                if (estruturasAdapter.getEstruturasEstoqueFiltradas().get(i).getId() == estruturaDeEstoqueSelecionada.getId()){
                    estruturasAdapter.setSelectedItem(estruturaDeEstoqueSelecionada);
                    lstEstruturasDeEstoque.setSelection(i);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar is wanted because the toolbar shows the title; the feature must be
        // requested before the content view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when there is no list and no task from this run is pending; onStop clears the
        // task, so the next onStart can start again.
        if (estruturasAdapter == null) {
            if (sEstruturaEstoqueManagerAsyncTask == null) {
                sEstruturaEstoqueManagerAsyncTask =
                        new EstruturaEstoqueAsyncTask(
                                new EstruturaEstoqueManager(getContext()),
                                this);
                // Sends the screen name and the stock flag as String parameters, for example
                // "true" when only items with stock are wanted.
                sEstruturaEstoqueManagerAsyncTask.execute(mLocalTela, String.valueOf(mCheckFiltrarApenasComEstoque));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending load is dropped here, its progress dialog closed; onStart starts a new one if
        // the list is still missing.
        if (sEstruturaEstoqueManagerAsyncTask != null) {
            sEstruturaEstoqueManagerAsyncTask.detach();
            sEstruturaEstoqueManagerAsyncTask = null;
        }
    }

    private void initUIComponents(View fragmentView) {
        toolbar = fragmentView.findViewById(R.id.fragmentEstruturasEstoque_toolbar);
        toolbar.inflateMenu(R.menu.menu_estruturas_estoque);
        MenuItem menuPesquisar = toolbar.getMenu().findItem(R.id.menuEstruturasEstoque_actionPesquisar);
        // The search box is the action view of the toolbar's search menu item, so the menu must be
        // inflated first.
        searchView = (SearchView) MenuItemCompat.getActionView(menuPesquisar);
        searchView.setOnQueryTextListener(searchView_OnQueryText);
        searchView.setOnCloseListener(searchView_OnClose);
        lblNumTotalDeRegistros = fragmentView.findViewById(R.id.fragmentEstruturasEstoque_lblNumTotalDeRegistros);
        lstEstruturasDeEstoque = fragmentView.findViewById(R.id.fragmentEstruturasEstoque_lstEstruturasDeEstoque);
        lstEstruturasDeEstoque.setOnItemClickListener(lstEstruturasDeEstoque_OnItemClick);
        lblLstEstruturasDeEstoqueEmpty = fragmentView.findViewById(R.id.fragmentEstruturasEstoque_lblLstEstruturasDeEstoqueEmpty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A dialog the system recreates skips newInstance, and onDetach cleared the listener: a
        // host screen that listens takes it back.
        if (context instanceof OnEstruturaEstoqueClickedListener) {
            // A host that does not implement the interface leaves the listener untouched.
            monEstruturaEstoqueClickedListener = (OnEstruturaEstoqueClickedListener) context;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (estruturasAdapter != null){
            // Copies both lists into ArrayLists, as the Bundle requires, so the dialog can be
            // rebuilt without loading again.
            outState.putParcelableArrayList(ESTRUTURASESTOQUE, new ArrayList<>(estruturasAdapter.getEstruturasEstoque()));
            outState.putParcelableArrayList(ESTRUTURASESTOQUE_FILTRADAS, new ArrayList<>(estruturasAdapter.getEstruturasEstoqueFiltradas()));
        }
        outState.putString(M_PESQUISA, pesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared static listener; a dialog created afterwards needs a listener from
        // newInstance or a listening host.
        monEstruturaEstoqueClickedListener = null;
        onEstruturasEstoqueLoadedListener = null;
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        // Called by the adapter with its current count, so the label follows the filter.
        lblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<EstruturaEstoque>> result) {
        Exception error = result.getError();
        List<EstruturaEstoque> estruturasEstoque = result.getResult();
        // A non-null result wins over any error. If both are null nothing happens, and the list
        // stays blank.
        if (estruturasEstoque != null) {
            onEstruturasEstoqueLoaded(estruturasEstoque);
            // Replaces any earlier adapter, then highlights the preselected structure again, since
            // the new list is built here.
            estruturasAdapter = new EstruturaEstoqueListItemAdapter(getContext(), estruturasEstoque, this);
            lstEstruturasDeEstoque.setAdapter(estruturasAdapter);
            lstEstruturasDeEstoque.setEmptyView(lblLstEstruturasDeEstoqueEmpty);
            if (getArguments() != null ){
                EstruturaEstoque estruturaDeEstoqueSelecionada = getArguments().getParcelable(ARG_ESTRUTURADEESTOQUESELECIONADA);
                selecionarSeExistirNaLista(estruturaDeEstoqueSelecionada);
            }
        } else if (error != null) {
            // Shows the error's message in a long Toast at the centre of the screen; the dialog
            // stays open.
            Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    public void onEstruturaEstoqueClicked(EstruturaEstoque selecionado) {
        // With no listener a click does nothing.
        if (monEstruturaEstoqueClickedListener != null) {
            if (monEstruturaEstoqueClickedListener.onEstruturaEstoqueClicked(selecionado)){
                // Closes only when the listener accepts the choice by returning true.
                getDialog().dismiss();
            }
        }
    }

    public void onEstruturasEstoqueLoaded(List<EstruturaEstoque> estruturasEstoque) {
        // Calls this listener only when one is set; with none, the loaded list is not passed on.
        if (onEstruturasEstoqueLoadedListener != null) {
            onEstruturasEstoqueLoadedListener.onEstruturasEstoqueLoaded(estruturasEstoque);
        }
    }
}
