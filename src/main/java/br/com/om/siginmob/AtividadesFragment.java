/*
 * Shows a list of Atividade items inside a dialog with a toolbar search box, a record counter and
 * an empty-list label, and reports clicks and loaded data to the target fragment or the host
 * context. The list comes from the arguments, from saved state after recreation, or from an
 * AtividadeManagerAsyncTask started in onStart when neither source gives one. That task is kept in
 * a static field so a recreated instance can reattach to it in onActivityCreated instead of
 * starting another. The field is cleared when the task finishes or a new instance is built. Search
 * text filters the adapter and is saved so the same filter is applied again on restore.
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
import br.com.om.siginmob.core.adapters.lists.AtividadeListItemAdapter;
import br.com.om.siginmob.core.asynctask.AtividadeManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.managers.AtividadeManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's count listener to update the counter label, and the task callback to
 * receive the loaded list.
 */
public class AtividadesFragment extends BaseDialogFragment
        implements AtividadeListItemAdapter.OnDataSetChangedListener,
        BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Atividade> {

    /**
     * Argument keys written by newInstance and read in onActivityCreated and
     * vincularAdapterALista.
     */
    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private static final String ARG_ATIVIDADES = "atividades";
    private static final String ARG_ATIDADESELECIONADA = "atidadeSelecionada";
    public static final String TAG = "AtividadesFragment";

    /**
     * Keys for the saved-state Bundle only; they never clash with the argument keys because the
     * two live in separate Bundles.
     */
    private static final String ATIVIDADES = "atidades";
    private static final String ATIVIDADES_FILTRADAS = "atidadesFiltradas";
    private static final String M_PESQUISA = "mPesquisa";

    /**
     * A null list here leaves the adapter unset, so onStart loads the list in the background. A
     * non-null target fragment becomes the receiver of the callbacks in onAttach.
     */
    public static AtividadesFragment newInstance(String dialogTitle, Fragment targetFragment,
                                                 ArrayList<Atividade> atividades,
                                                 Atividade atividadeSelecionada) {
        AtividadesFragment atividadesFragment = new AtividadesFragment();

        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_ATIVIDADES, atividades);
        args.putParcelable(ARG_ATIDADESELECIONADA, atividadeSelecionada);
        atividadesFragment.setArguments(args);

        if (targetFragment != null)
            atividadesFragment.setTargetFragment(targetFragment, 0);

        // Drops any task left by an earlier dialog so this instance does not reattach to it and
        // onStart can start its own load.
        sAtividadeManagerAsyncTask = null;

        return atividadesFragment;
    }

    private Toolbar mToolbar;
    private SearchView mSearchView;
    private TextView mLblNumTotalDeRegistros;
    private ListView mLstAtividades;
    private TextView mLblLstAtidadesEmpty;

    private AtividadeListItemAdapter mAtidadesListAdapter;
    private String mPesquisa;

    /**
     * Static, so it outlives the fragment instance across recreation; it is non-null from the
     * start of a load until onManagerAsyncTaskFinished or the next newInstance.
     */
    private static AtividadeManagerAsyncTask sAtividadeManagerAsyncTask;

    /**
     * Set in onAttach and nulled in onDetach; the click and load forwarders check it for null.
     */
    private AtividadesFragmentCallbacks mCallbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Callbacks go to the target fragment when one is set, otherwise to the host context;
        // whichever it is must implement the interface or attaching fails with a RuntimeException.
        Object ll = context;
        if (getTargetFragment() != null)
            ll = getTargetFragment();
        if (!(ll instanceof AtividadesFragmentCallbacks))
            throw new RuntimeException(ll.toString() + " must implement AtividadesFragment.AtividadesFragmentCallbacks");

        mCallbacks = (AtividadesFragmentCallbacks) ll;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's own title bar because the toolbar shows the title. Android requires
        // requestFeature before content is added, which is why it runs here and not in
        // onCreateView.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_atividades, container, false);

        initUIComponents(v);

        return v;
    }

    /**
     * Runs from onCreateView, so every view field is set before onActivityCreated and
     * vincularAdapterALista use them.
     */
    private void initUIComponents(View v) {
        mToolbar = v.findViewById(R.id.fragmentAtividades_toolbar);
        mToolbar.inflateMenu(R.menu.menu_atividades);

        MenuItem mnuItemPesquisar = mToolbar.getMenu().findItem(R.id.menuAtividades_actionPesquisar);
        // The search field is the action view of the toolbar's search menu item.
        mSearchView = (SearchView) MenuItemCompat.getActionView(mnuItemPesquisar);
        mSearchView.setOnQueryTextListener(mSearchView_OnQueryText);
        mSearchView.setOnCloseListener(mSearchView_OnClose);

        mLblNumTotalDeRegistros = v.findViewById(R.id.fragmentAtividades_lblNumTotalDeRegistros);

        mLstAtividades = v.findViewById(R.id.fragmentAtividades_lstAtividades);
        mLstAtividades.setOnItemClickListener(mLstAtividades_OnItemClick);
        mLblLstAtidadesEmpty = v.findViewById(R.id.fragmentAtividades_lblLstAtividadesEmpty);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        mToolbar.setTitle(dialogTitle);

        //verifica se existe uma instancia de tarefa assíncrona a ser atendida
        if (sAtividadeManagerAsyncTask != null && sAtividadeManagerAsyncTask.isDoingInBackgroung()) {
            // A load started by an earlier instance is still running, so this fragment takes over
            // its callbacks and restore is skipped. The list arrives later through
            // onManagerAsyncTaskFinished.
            sAtividadeManagerAsyncTask.attach(getContext(), this);
            return;
        }

        // After recreation, both the saved full list and the saved filtered list must be present
        // to rebuild the adapter. On first creation, the argument list is used with no filter.
        if (savedInstanceState != null) {
            ArrayList<Atividade> atividades = savedInstanceState.getParcelableArrayList(ATIVIDADES);
            ArrayList<Atividade> atividadesFiltradas = savedInstanceState.getParcelableArrayList(ATIVIDADES_FILTRADAS);
            if (atividades != null && atividadesFiltradas != null) {
                mAtidadesListAdapter = new AtividadeListItemAdapter(getContext(), atividades, atividadesFiltradas, this);
            }
            mPesquisa = savedInstanceState.getString(M_PESQUISA);
        }
        else if (getArguments() != null) {
            ArrayList<Atividade> atividades = getArguments().getParcelableArrayList(ARG_ATIVIDADES);
            if (atividades != null) {
                mAtidadesListAdapter = new AtividadeListItemAdapter(getContext(), atividades,this);
            }
        }

        // Runs even with no adapter so that the item passed in the arguments is still looked up.
        vincularAdapterALista();

        // Setting the restored text fires onQueryTextChange, which filters the adapter again;
        // false keeps it from counting as a submit.
        if (mPesquisa != null && mPesquisa.length() > 0) {
            mSearchView.setQuery(mPesquisa, false);
        }
    }

    /**
     * Binds the adapter, if any, with the empty label as the list's empty view, then reselects the
     * argument's item. Called on creation and again after a background load.
     */
    private void vincularAdapterALista() {
        if (mAtidadesListAdapter != null) {
            mLstAtividades.setAdapter(mAtidadesListAdapter);
            mLstAtividades.setEmptyView(mLblLstAtidadesEmpty);
        }

        if (getArguments() != null) {
            Atividade atividadeSelecionada = getArguments().getParcelable(ARG_ATIDADESELECIONADA);
            selecionarSeExistirNaLista(atividadeSelecionada);
        }
    }

    private void selecionarSeExistirNaLista(Atividade atividade) {
        if (atividade != null && mAtidadesListAdapter != null) {
            // Matches by id within the filtered list. For ids [4, 7, 9] and a selected id 7, the
            // adapter marks the item and the list scrolls to position 1.
            for (int i= 0; i < mAtidadesListAdapter.getAtividadesFiltradas().size(); i++) {
                Atividade next = mAtidadesListAdapter.getAtividadesFiltradas().get(i);
                if (next.getId() ==  atividade.getId()) {
                    mAtidadesListAdapter.setSelectedItem(atividade);
                    mLstAtividades.setSelection(i);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts a load only when no list exists yet and none is pending, which covers a null
        // argument list.
        if (mAtidadesListAdapter == null && sAtividadeManagerAsyncTask == null) {
            sAtividadeManagerAsyncTask = new AtividadeManagerAsyncTask(new AtividadeManager(getContext()), this);
            sAtividadeManagerAsyncTask.execute(true);
        }
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        // The adapter reports its row count after each change, such as a filter, and the label
        // shows it.
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Atividade>> result) {
        // Cleared first so any later instance sees no pending task in onStart or
        // onActivityCreated.
        sAtividadeManagerAsyncTask = null;

        Exception error = result.getError();
        List<Atividade> atividades = result.getResult();

        // A returned list wins over an error. The host is told first, then the adapter is built
        // and bound, which also reselects the argument's item. With neither a list nor an error,
        // nothing is shown.
        if (atividades != null) {
            onAtividadesLoaded(atividades);
            mAtidadesListAdapter = new AtividadeListItemAdapter(getContext(), atividades, this);
            vincularAdapterALista();
        }
        else if (error != null) {
            Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(),
                    Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mAtidadesListAdapter != null) {
            // Copied into new ArrayLists because putParcelableArrayList takes an ArrayList. The
            // filtered copy lets the same subset show before the query is applied again.
            outState.putParcelableArrayList(ATIVIDADES, new ArrayList<>(mAtidadesListAdapter.getAtividades()));
            outState.putParcelableArrayList(ATIVIDADES_FILTRADAS, new ArrayList<>(mAtidadesListAdapter.getAtividadesFiltradas()));
        }
        // Stored even when null, for example after the search box was closed, so no query is
        // restored.
        outState.putString(M_PESQUISA, mPesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (sAtividadeManagerAsyncTask != null) {
            // Unhooks this instance from a running task; the task stays in the static field so a
            // recreated instance can reattach to it.
            sAtividadeManagerAsyncTask.detach(true);
        }
        mCallbacks = null;
    }

    public void onAtividadeClicked(Atividade atividade) {
        // With no callbacks, as after onDetach, a click does nothing.
        if (mCallbacks != null) {
            //se retornar true, fecha a janela de diálogo
            if (mCallbacks.onAtividadeClicked(atividade)) {
                // The dialog closes only when the host's callback returned true.
                getDialog().dismiss();
            }
        }
    }

    public void onAtividadesLoaded(List<Atividade> atividades) {
        if (mCallbacks != null)
            mCallbacks.onAtividadesLoaded(atividades);
    }

    /**
     * Both handlers filter the adapter and store the text in mPesquisa. Returning false keeps
     * SearchView's default handling.
     */
    private SearchView.OnQueryTextListener mSearchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            if (mAtidadesListAdapter != null) {
                mAtidadesListAdapter.getFilter().filter(query);
            }
            mPesquisa = query;
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (mAtidadesListAdapter != null) {
                mAtidadesListAdapter.getFilter().filter(newText);
            }
            mPesquisa = newText;
            return false;
        }
    };

    private SearchView.OnCloseListener mSearchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            if (mAtidadesListAdapter != null) {
                // An empty filter string plus a null mPesquisa. Returning false lets SearchView
                // clear and collapse as usual.
                mAtidadesListAdapter.getFilter().filter("");
            }
            mPesquisa = null;
            return false;
        }
    };

    private AdapterView.OnItemClickListener mLstAtividades_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position is used as an index into the filtered list, not the full list.
            onAtividadeClicked(mAtidadesListAdapter.getAtividadesFiltradas().get(position));
        }
    };

    //region || INTERFACES ||
    public interface AtividadesFragmentCallbacks {

        /**
         * Returning true closes the dialog.
         */
        boolean onAtividadeClicked(Atividade atividade);

        /**
         * Called only after a background load, not for lists from the arguments or from saved
         * state.
         */
        void onAtividadesLoaded(List<Atividade> atividades);

    }
    //endregion
}
