/*
 * Shows a searchable list of Bairro items in a dialog, with a record counter and an empty-list
 * label, and reports clicks and loaded data to the target fragment or the host context. The list
 * is taken from the arguments, or from saved state after recreation. Otherwise a
 * BairroManagerAsyncTask loads it, started in onStart and held in a static field. A recreated
 * instance reattaches to a task that is still running rather than starting a new one. Search text
 * filters the adapter and is saved so the filter is applied again on restore.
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
import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.BairroListItemAdapter;
import br.com.om.siginmob.core.asynctask.BairroManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.managers.BairroManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives adapter count changes for the counter label, and the task's result.
 */
public class BairrosFragment extends BaseDialogFragment
        implements BairroListItemAdapter.OnDataSetChangedListener,
        BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Bairro> {
    //region || CONSTANTES ||
    private static final String ARG_DIALOGTITLE = "dialogTitle";
    /**
     * Argument keys set in newInstance.
     */
    private static final String ARG_BAIRROS = "bairros";
    private static final String ARG_BAIRROSELECIONADO = "bairroSelecionado";

    /**
     * Saved-state keys; BAIRROS shares its text with ARG_BAIRROS without conflict, since the two
     * live in separate Bundles.
     */
    private static final String BAIRROS = "bairros";
    private static final String BAIRROS_FILTRADOS = "bairrosFiltrados";
    private static final String M_PESQUISA = "mPesquisa";
    //endregion

    //region || VARIÁVEIS ||
    private static BairroManagerAsyncTask sBairroManagerAsyncTask;

    /**
     * Views found in initUIComponents, which runs from onCreateView before onActivityCreated uses
     * them.
     */
    private Toolbar mToolbar;
    private SearchView mSearchView;
    private TextView mLblNumTotalDeRegistros;
    private ListView mLstBairros;
    private TextView mLblLstBairrosEmpty;

    /**
     * Built from the arguments, from saved state or from the loaded result; it stays null until
     * one of these supplies a list.
     */
    private BairroListItemAdapter mBairrosListAdapter;
    private String mPesquisa;

    /**
     * Null before onAttach and after onDetach; the forwarding methods check this.
     */
    private BairroFragmentCallbacks mCallbacks;
    //endregion

    //region || MÉTODOS ESTÁTICOS ||
    public static BairrosFragment newInstance(String dialogTitle, Fragment targetFragment, ArrayList<Bairro> bairros, Bairro bairroSelecionado) {
        // A null bairros list makes onStart load the list from BairroManager.
        BairrosFragment bairrosFragment = new BairrosFragment();

        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_BAIRROS, bairros);
        args.putParcelable(ARG_BAIRROSELECIONADO, bairroSelecionado);
        bairrosFragment.setArguments(args);

        if (targetFragment != null)
            bairrosFragment.setTargetFragment(targetFragment, 0);

        // Resets the shared static task so this new dialog neither reattaches to an earlier load
        // nor is blocked from starting one.
        sBairroManagerAsyncTask = null;

        return bairrosFragment;
    }
    //endregion

    //region || MÉTODOS SOBREESCRITOS ||
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The target fragment, if set, takes priority over the context as the callback receiver; a
        // receiver that lacks the interface makes attaching throw.
        Object ll = context;
        if (getTargetFragment() != null)
            ll = getTargetFragment();
        if (!(ll instanceof BairroFragmentCallbacks))
            throw new RuntimeException(ll.toString() + " must implement BairrosFragment.BairroFragmentCallbacks");

        mCallbacks = (BairroFragmentCallbacks) ll;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The toolbar carries the title, so the window title bar is dropped before any content is
        // set, as requestFeature requires.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    /**
     * Inflates the layout and wires the views right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bairros, container, false);

        initUIComponents(v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments is assumed non-null here, as newInstance always sets it.
        String dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        mToolbar.setTitle(dialogTitle);

        //verifica se existe uma instancia de tarefa assíncrona a ser atendida
        if (sBairroManagerAsyncTask != null && sBairroManagerAsyncTask.isDoingInBackgroung()) {
            // A running load from a previous instance now reports to this one, and restore is
            // skipped until its result arrives.
            sBairroManagerAsyncTask.attach(getContext(), this);
            return;
        }

        // Saved state needs both lists to rebuild the adapter; without saved state, the argument
        // list is used unfiltered.
        if (savedInstanceState != null) {
            ArrayList<Bairro> bairros = savedInstanceState.getParcelableArrayList(BAIRROS);
            ArrayList<Bairro> bairrosFiltrados = savedInstanceState.getParcelableArrayList(BAIRROS_FILTRADOS);
            if (bairros != null && bairrosFiltrados != null) {
                mBairrosListAdapter = new BairroListItemAdapter(getContext(), bairros, bairrosFiltrados, this);
            }
            mPesquisa = savedInstanceState.getString(M_PESQUISA);
        }
        else if (getArguments() != null) {
            ArrayList<Bairro> bairros = getArguments().getParcelableArrayList(ARG_BAIRROS);
            if (bairros != null) {
                mBairrosListAdapter = new BairroListItemAdapter(getContext(), bairros,this);
            }
        }

        // Called even with no adapter, so that the preselected Bairro is still checked.
        vincularAdapterALista();

        // setQuery triggers onQueryTextChange, which reapplies the filter; passing false means no
        // submit.
        if (mPesquisa != null && mPesquisa.length() > 0) {
            mSearchView.setQuery(mPesquisa, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only if no list is present and no task is pending; the task result comes back
        // through onManagerAsyncTaskFinished.
        if (mBairrosListAdapter == null && sBairroManagerAsyncTask == null) {
            sBairroManagerAsyncTask = new BairroManagerAsyncTask(new BairroManager(getContext()), this);
            sBairroManagerAsyncTask.execute(true);
        }
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        // Shows the adapter's current count, which changes as filtering narrows the list.
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Bairro>> result) {
        // Nulled before anything else so later lifecycle checks see no pending load.
        sBairroManagerAsyncTask = null;

        Exception error = result.getError();
        List<Bairro> bairros = result.getResult();

        // A list is handled even if an error is also set. The host is notified, then the adapter
        // is created and bound, which also reselects the argument's item.
        if (bairros != null) {
            onBairrosLoaded(bairros);
            mBairrosListAdapter = new BairroListItemAdapter(getContext(), bairros, this);
            vincularAdapterALista();
        }
        else if (error != null)
            Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(),
                    Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mBairrosListAdapter != null) {
            // Wrapped in new ArrayLists because putParcelableArrayList needs an ArrayList; saving
            // both lists keeps the filtered subset across recreation.
            outState.putParcelableArrayList(BAIRROS, new ArrayList<>(mBairrosListAdapter.getBairros()));
            outState.putParcelableArrayList(BAIRROS_FILTRADOS, new ArrayList<>(mBairrosListAdapter.getBairrosFiltrados()));
        }
        // A null value means no query is restored.
        outState.putString(M_PESQUISA, mPesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (sBairroManagerAsyncTask != null) {
            // Only unhooks this instance; the task remains reachable statically for the next
            // instance.
            sBairroManagerAsyncTask.detach(true);
        }
        mCallbacks = null;
    }
    //endregion

    //region || MÉTODOS PRIVADOS ||
    private void initUIComponents(View v) {
        // Toolbar menu supplies the search action; its action view is cast to the appcompat
        // SearchView.
        mToolbar = v.findViewById(R.id.fragmentBairros_toolbar);
        mToolbar.inflateMenu(R.menu.menu_bairros);

        MenuItem mnuItemPesquisar = mToolbar.getMenu().findItem(R.id.menuBairros_actionPesquisar);
        // The listeners below update both the adapter filter and mPesquisa.
        mSearchView = (SearchView) MenuItemCompat.getActionView(mnuItemPesquisar);
        mSearchView.setOnQueryTextListener(mSearchView_OnQueryText);
        mSearchView.setOnCloseListener(mSearchView_OnClose);

        mLblNumTotalDeRegistros = v.findViewById(R.id.fragmentBairros_lblNumTotalDeRegistros);

        mLstBairros = v.findViewById(R.id.fragmentBairros_lstBairros);
        mLstBairros.setOnItemClickListener(mLstBairros_OnItemClick);
        mLblLstBairrosEmpty = v.findViewById(R.id.fragmentBairros_lblLstBairrosEmpty);
    }

    /**
     * Attaches the adapter when present and always tries to reselect the argument's Bairro, both
     * on creation and after a load.
     */
    private void vincularAdapterALista() {
        if (mBairrosListAdapter != null) {
            mLstBairros.setAdapter(mBairrosListAdapter);
            mLstBairros.setEmptyView(mLblLstBairrosEmpty);
        }

        if (getArguments() != null) {
            Bairro bairroSelecionado = getArguments().getParcelable(ARG_BAIRROSELECIONADO);
            selecionarSeExistirNaLista(bairroSelecionado);
        }
    }

    /**
     * Does nothing without an item or an adapter.
     */
    private void selecionarSeExistirNaLista(Bairro bairro) {
        if (bairro != null && mBairrosListAdapter != null) {
            // Compares ids over the filtered list. With ids [2, 5] and a selected id 5, position 1
            // is selected.
            for (int i= 0; i < mBairrosListAdapter.getBairrosFiltrados().size(); i++) {
                Bairro next = mBairrosListAdapter.getBairrosFiltrados().get(i);
                if (next.getId() ==  bairro.getId()) {
                    mBairrosListAdapter.setSelectedItem(bairro);
                    mLstBairros.setSelection(i);
                }
            }
        }
    }

    /**
     * Ignored when callbacks are null.
     */
    public void onBairroClicked(Bairro bairro) {
        if (mCallbacks != null) {
            //se retornar true, fecha a janela de diálogo
            if (mCallbacks.onBairroClicked(bairro)) {
                // Closes only on a true reply from the host.
                getDialog().dismiss();
            }
        }
    }

    /**
     * Forwards the loaded list to the host's onBairroLoaded.
     */
    public void onBairrosLoaded(List<Bairro> bairros) {
        if (mCallbacks != null)
            mCallbacks.onBairroLoaded(bairros);
    }
    //endregion

    //region || LISTENERS ||
    private SearchView.OnQueryTextListener mSearchView_OnQueryText = new SearchView.OnQueryTextListener() {
        // Submit and change both filter the adapter with the text and keep it in mPesquisa; false
        // leaves the default SearchView behaviour.
        @Override
        public boolean onQueryTextSubmit(String query) {
            if (mBairrosListAdapter != null) {
                mBairrosListAdapter.getFilter().filter(query);
            }
            mPesquisa = query;
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (mBairrosListAdapter != null) {
                mBairrosListAdapter.getFilter().filter(newText);
            }
            mPesquisa = newText;
            return false;
        }
    };

    private SearchView.OnCloseListener mSearchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            // Closing clears the filter and sets mPesquisa to null, so a later save restores no
            // query.
            if (mBairrosListAdapter != null) {
                mBairrosListAdapter.getFilter().filter("");
            }
            mPesquisa = null;
            return false;
        }
    };

    private AdapterView.OnItemClickListener mLstBairros_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position indexes the filtered list.
            onBairroClicked(mBairrosListAdapter.getBairrosFiltrados().get(position));
        }
    };
    //endregion

    //region || INTERFACES ||
    public interface BairroFragmentCallbacks {

        /**
         * Returning true dismisses the dialog.
         */
        boolean onBairroClicked(Bairro bairro);

        /**
         * Called after a background load only.
         */
        void onBairroLoaded(List<Bairro> bairros);
    }
    //endregion
}
