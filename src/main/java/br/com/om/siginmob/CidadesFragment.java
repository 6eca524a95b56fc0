/*
 * Shows a searchable dialog list of cities and reports the chosen one. The cities come from the
 * arguments or from saved state. If neither gives an adapter, onStart starts a
 * CidadeManagerAsyncTask and keeps it in a static field, so that an instance recreated while the
 * load runs reattaches to it in onActivityCreated instead of starting another. When the task
 * finishes, the cities go to the callbacks and into a new adapter. The search box text drives the
 * adapter's filter and is kept in mPesquisa across state saves. A tap on a row hands the city to
 * the callbacks, whose return value decides whether the dialog closes.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import br.com.om.siginmob.core.adapters.lists.CidadeListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.CidadeManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.managers.CidadeManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link CidadesFragmentCallbacks} interface
 * to handle interaction events.
 * Use the {@link CidadesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CidadesFragment extends BaseDialogFragment implements CidadeListItemAdapter.OnDataSetChangedListener, BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Cidade> {
    public static final String TAG = "CidadesFragment";

    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private static final String ARG_CIDADES = "cidades";
    private static final String ARG_CIDADESELECIONADA = "cidadeSelecionada";
    private static final String CIDADES = "cidades";
    private static final String CIDADES_FILTRADAS = "cidadesFiltradas";
    private static final String M_PESQUISA = "mPesquisa";

    /**
     * Shared by all instances so that a load outlives the fragment that started it. newInstance
     * and onManagerAsyncTaskFinished set it back to null, and onStart only starts a load while it
     * is null.
     */
    private static CidadeManagerAsyncTask sCidadeManagerAsyncTask;

    /**
     * Taken in onAttach from the target fragment if there is one, otherwise from the host context.
     * It is null after onDetach, so every call through it checks for null first.
     */
    private CidadesFragmentCallbacks mCallbacks;

    private Toolbar mToolbar;
    private SearchView mSearchView;
    private TextView mLblNumTotalDeRegistros;
    private ListView mLstCidades;
    private TextView mLblLstCidadesEmpty;

    private CidadeListItemAdapter mCidadesListAdapter;

    /**
     * Current search text, restored from saved state and put back into the SearchView in
     * onActivityCreated. It is null once the search is closed.
     */
    private String mPesquisa;

    /**
     * Submit and change both apply the text to the adapter's filter and return false, leaving the
     * SearchView's own handling in place. The null check covers text typed before any adapter
     * exists.
     */
    private SearchView.OnQueryTextListener mSearchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            if (mCidadesListAdapter != null) {
                mCidadesListAdapter.getFilter().filter(query);
            }
            mPesquisa = query;
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (mCidadesListAdapter != null) {
                mCidadesListAdapter.getFilter().filter(newText);
            }
            mPesquisa = newText;
            return false;
        }

    };

    /**
     * Closing the search clears the filter with an empty string and forgets the query, so a later
     * state save stores null.
     */
    private SearchView.OnCloseListener mSearchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            if (mCidadesListAdapter != null) {
                mCidadesListAdapter.getFilter().filter("");
            }
            mPesquisa = null;
            return false;
        }
    };

    private AdapterView.OnItemClickListener mLstCidades_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is looked up in getCidadesFiltradas(), the same list
            // selecionarSeExistirNaLista walks when it sets the row selection.
            onCidadeClicked(mCidadesListAdapter.getCidadesFiltradas().get(position));
        }
    };

    public CidadesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment CidadesFragment.
     */
    public static CidadesFragment newInstance(String dialogTitle, Fragment target, ArrayList<Cidade> cidades,
                                              Cidade cidadeSelecionada){
        // The cities and the selection may be null. Null cities leave the adapter unset, so
        // onStart loads them instead.
        CidadesFragment fragment = new CidadesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_CIDADES, cidades);
        args.putParcelable(ARG_CIDADESELECIONADA, cidadeSelecionada);
        fragment.setArguments(args);
        // With a target, callbacks go to that fragment rather than to the activity (see onAttach).
        if(target != null) {
            fragment.setTargetFragment(target, 0);
        }
        // Drops a task left by an earlier dialog, so onStart for this instance is free to start
        // its own load.
        sCidadeManagerAsyncTask = null;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment takes precedence over the context. Whichever is chosen must
        // implement CidadesFragmentCallbacks, or attaching fails with a RuntimeException.
        Object callBacks = context;
        if (getTargetFragment() != null) {
            callBacks = getTargetFragment();
        }
        if (callBacks instanceof CidadesFragmentCallbacks) {
            mCallbacks = (CidadesFragmentCallbacks) callBacks;
        } else {
            throw new RuntimeException(callBacks.toString() + " must implement CidadesFragment.CidadesFragmentCallbacks");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog df = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before content is set. The dialog title
        // is removed because the toolbar shows it.
        df.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return df;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cidades, container, false);
        initUIComponents(view);
        return view;
    }

    private void initUIComponents(View fragmentView){
        mToolbar = (Toolbar) fragmentView.findViewById(R.id.fragmentCidades_toolbar);
        mToolbar.inflateMenu(R.menu.menu_cidades);

        // The SearchView is the action view of the toolbar's search menu item, so the menu must be
        // inflated before it can be looked up.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(mToolbar.getMenu().findItem(R.id.menuCidades_actionPesquisar));

        mSearchView = searchView;
        mSearchView.setOnQueryTextListener(mSearchView_OnQueryText);
        mSearchView.setOnCloseListener(mSearchView_OnClose);

        mLblNumTotalDeRegistros = fragmentView.findViewById(R.id.fragmentCidades_lblNumTotalDeRegistros);
        mLstCidades = fragmentView.findViewById(R.id.fragmentCidades_lstCidades);
        mLstCidades.setOnItemClickListener(mLstCidades_OnItemClick);
        mLblLstCidadesEmpty = fragmentView.findViewById(R.id.fragmentCidades_lblLstCidadesEmpty);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        mToolbar.setTitle(dialogTitle);

        // A load started by an earlier instance is still running, so this instance only reattaches
        // to it. The adapter is then built when the task reports back, and the rest of this method
        // is skipped.
        if(sCidadeManagerAsyncTask != null && sCidadeManagerAsyncTask.isDoingInBackgroung()) {
            sCidadeManagerAsyncTask.attach(getContext(), this);
            return;
        }

        // The adapter is rebuilt only when both the full and the filtered lists were saved, so the
        // list comes back filtered as before.
        if(savedInstanceState != null) {
            ArrayList<Cidade> cidades = savedInstanceState.getParcelableArrayList(CIDADES);
            ArrayList<Cidade> cidadesFiltradas = savedInstanceState.getParcelableArrayList(CIDADES_FILTRADAS);
            if (cidades != null && cidadesFiltradas != null) {
                mCidadesListAdapter = new CidadeListItemAdapter(getContext(), cidades, cidadesFiltradas, this);
            }
            mPesquisa = savedInstanceState.getString(M_PESQUISA);
        } else {
            // On first creation, argument cities build the adapter. Without them the adapter stays
            // null, and onStart triggers the load.
            if(getArguments() != null) {
                ArrayList<Cidade> cidades = getArguments().getParcelableArrayList(ARG_CIDADES);
                if (cidades != null) {
                    mCidadesListAdapter = new CidadeListItemAdapter(getContext(), cidades, this);
                }
            }
        }

        vincularAdapterALista();

        // Setting the query triggers onQueryTextChange, which reapplies the restored filter to the
        // new adapter. Passing false keeps it from counting as a submit.
        if(mPesquisa != null && mPesquisa.length() > 0) {
            mSearchView.setQuery(mPesquisa, false);
        }
    }

    /**
     * Runs both after the first setup and after an async load. It binds the list only when an
     * adapter exists, then tries to highlight the preselected city from the arguments.
     */
    private void vincularAdapterALista() {
        if(mCidadesListAdapter != null) {
            mLstCidades.setAdapter(mCidadesListAdapter);
            mLstCidades.setEmptyView(mLblLstCidadesEmpty);
        }

        if(getArguments() != null) {
            Cidade cidadeSelecionada = getArguments().getParcelable(ARG_CIDADESELECIONADA);
            selecionarSeExistirNaLista(cidadeSelecionada);
        }
    }

    /**
     * Matches by getId() over the filtered list. The loop does not break, so with duplicates the
     * last match wins: for filtered ids [5, 9, 5] and a city with id 5, the selection ends at
     * position 2. setSelectedItem receives the passed city, not the list item.
     */
    private void selecionarSeExistirNaLista(Cidade cidade) {
        if(cidade == null || mCidadesListAdapter == null) {
            return;
        }
        for(int i = 0; i < mCidadesListAdapter.getCidadesFiltradas().size(); i++) {
            Cidade itemCidade = mCidadesListAdapter.getCidadesFiltradas().get(i);
            if(itemCidade.getId() == cidade.getId()) {
                mCidadesListAdapter.setSelectedItem(cidade);
                mLstCidades.setSelection(i);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load starts only when no adapter was built and no task is pending. The flag passed to
        // execute is true when the host is PedidoActivity or ClientesActivity.
        if (mCidadesListAdapter == null && sCidadeManagerAsyncTask == null) {
            sCidadeManagerAsyncTask = new CidadeManagerAsyncTask(new CidadeManager(getContext()), this);
            sCidadeManagerAsyncTask.execute(getActivity() instanceof PedidoActivity
                    || getActivity() instanceof ClientesActivity);
        }
    }

    //region OnDataSetChangedListener
    @Override
    public void onDataSetChanged(int dataCount) {
        // Called by the adapter with a record count, which is shown in the total label.
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }
    //endregion OnDataSetChangedListener

    //region ManagerAsyncTaskCallbacks
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Cidade>> result) {
        // Cleared first, so a later onStart can start a new load even if this one failed.
        sCidadeManagerAsyncTask = null;

        Exception error = result.getError();
        List<Cidade> cidades = result.getResult();

        // The callbacks receive the list before the adapter is bound. With no result, an error is
        // shown as a toast, while a null result without an error shows nothing. In both cases the
        // adapter stays null, so the next onStart retries the load.
        if(cidades != null) {
            onCidadesLoaded(cidades);
            mCidadesListAdapter = new CidadeListItemAdapter(getContext(), cidades, this);
            vincularAdapterALista();
        } else {
            if(error != null) {
                Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }
    //endregion ManagerAsyncTaskCallbacks

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mCidadesListAdapter != null) {
            // Both lists are copied into new ArrayLists because the Bundle stores ArrayList
            // values. Nothing is stored when there is no adapter, and the load then runs again.
            outState.putParcelableArrayList(CIDADES, new ArrayList<>(mCidadesListAdapter.getCidades()));
            outState.putParcelableArrayList(CIDADES_FILTRADAS, new ArrayList<>(mCidadesListAdapter.getCidadesFiltradas()));
        }
        outState.putString(M_PESQUISA, mPesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The task's static reference is kept, so a recreated instance can find it and reattach.
        if(sCidadeManagerAsyncTask != null) sCidadeManagerAsyncTask.detach(true);
        mCallbacks = null;
    }

    public void onCidadeClicked(Cidade cidade) {
        if(mCallbacks != null) {
            // The dialog closes only when the callback returns true.
            if(mCallbacks.onCidadeClicked(cidade)){ getDialog().dismiss(); }
        }
    }

    public void onCidadesLoaded(List<Cidade> cidades) {
        if(mCallbacks != null) {
            mCallbacks.onCidadesLoaded(cidades);
        }
    }

    /**
     * Callbacks from the dialog. onCidadeClicked returns true to close it, and onCidadesLoaded is
     * called only for lists loaded by the task, never for lists from the arguments or from saved
     * state.
     */
    public interface CidadesFragmentCallbacks {
        boolean onCidadeClicked(Cidade cidade);
        void onCidadesLoaded(List<Cidade> cidades);
    }
}
