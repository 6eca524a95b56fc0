/*
 * Shows a searchable dialog list of TipoPessoa records and reports the picked one to a callback
 * owner. The data comes from the creation arguments or, after recreation, from saved state. When
 * neither yields an adapter, onStart launches a TipoPessoaManagerAsyncTask, and its result lands
 * in onManagerAsyncTaskFinished. That task is held in a static field so a recreated instance can
 * reattach to it in onActivityCreated instead of loading again; onDetach detaches it and its
 * completion clears it. Search text filters the adapter, the adapter reports its filtered count
 * through onDataSetChanged, and a click hands the filtered item to the callbacks, which decide
 * whether the dialog closes.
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
import br.com.om.siginmob.core.adapters.lists.TiposPessoaListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.TipoPessoaManagerAsyncTask;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.managers.TiposPessoaManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

public class TiposPessoaFragment extends BaseDialogFragment implements TiposPessoaListItemAdapter.OnDataSetChangedListener,
                                                                       BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<TipoPessoa> {
    /**
     * Bundle keys for the full and filtered lists kept across recreation; the saved adapter is
     * rebuilt only when both are present.
     */
    private static final String TIPOSPESSOA = "tipoPessoa";
    private static final String TIPOSPESSOA_FILTRADOS = "tiposPessoaFiltrados";

    /**
     * Argument keys written by newInstance and read in onActivityCreated and
     * vincularAdapterALista.
     */
    private static final String ARG_TIPOPESSOA = "tiposPessoa";
    private static final String ARG_TIPOPESSOASELECIONADA = "tipoPessoaSelecionada";
    private static final String ARG_DIALOGTITLE = "dialogTitle";

    private static final String M_PESQUISA = "mPesquisa";
    private TipoPessoaFragmentCallbacks mCallbacks;
    private ListView mLstTiposPessoa;
    private String mPesquisa;
    private Toolbar mToolbar;
    private SearchView mSearchView;
    private TextView mLblNumTotalDeRegistros;
    private TiposPessoaListItemAdapter mTiposPessoaListAdapter;
    private TextView mLblLstTiposPessoaEmpty;
    /**
     * Static so it outlives one fragment instance across recreation; null means no load is in
     * flight or the last one has finished.
     */
    private static TipoPessoaManagerAsyncTask sTipoPessoaManagerAsyncTask;


    public TiposPessoaFragment() {
        // Required empty public constructor
    }

    /**
     * Packs title, initial list and preselected item into the arguments so they survive
     * recreation; a given parent becomes the target fragment, which onAttach prefers as the
     * callback receiver. A null list leaves the adapter unbuilt, which makes onStart load through
     * the manager.
     */
    public static TiposPessoaFragment newInstance(String dialogTitle, Fragment parentFragment, ArrayList<TipoPessoa> tiposPessoa,
                                                      TipoPessoa tipoPessoaSelecionado) {
        TiposPessoaFragment fragment = new TiposPessoaFragment();

        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_TIPOPESSOA, tiposPessoa);
        args.putParcelable(ARG_TIPOPESSOASELECIONADA, tipoPessoaSelecionado);

        fragment.setArguments(args);

        if(parentFragment != null)
            fragment.setTargetFragment(parentFragment, 0);

        // Drops any task reference left by an earlier dialog, so a new instance never reattaches
        // to a load started for another one.
        sTipoPessoaManagerAsyncTask = null;

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Object callbackObj = context;

        // The target fragment wins over the host context, so a dialog opened from a fragment
        // reports to that fragment rather than to its activity; if the chosen object lacks the
        // interface, attaching fails with a RuntimeException.
        if (getTargetFragment() != null) {
            callbackObj = getTargetFragment();
        }

        if (callbackObj instanceof TiposPessoaFragment.TipoPessoaFragmentCallbacks) {
            mCallbacks = (TiposPessoaFragment.TipoPessoaFragmentCallbacks) callbackObj;
        } else {
            throw new RuntimeException(callbackObj.toString()
                    + " must implement TiposPessoaFragment.TipoPessoaFragmentCallbacks");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed because the toolbar shows the title; requestFeature must run
        // before the dialog gets its content, hence right after creation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tipos_pessoa, container, false);
        initUIComponents(root);
        return root;
    }

    /**
     * Wires the toolbar search action and the list click; the listener fields are initialized with
     * the instance, so they already exist when this runs from onCreateView.
     */
    private void initUIComponents(View fragmentView) {
        mToolbar = fragmentView.findViewById(R.id.fragmentTiposPessoa_toolbar);
        mToolbar.inflateMenu(R.menu.menu_tipos_pessaoa);

        mSearchView = (SearchView) MenuItemCompat.getActionView(mToolbar.getMenu().findItem(R.id.menuTiposPessoa_actionPesquisar));
        mSearchView.setOnQueryTextListener(mSearchView_OnQueryText);
        mSearchView.setOnCloseListener(mSearchView_OnClose);

        mLblNumTotalDeRegistros = fragmentView.findViewById(R.id.fragmentTiposPessoa_lblNumTotalDeRegistros);
        mLstTiposPessoa = fragmentView.findViewById(R.id.fragmentTiposPessoa_lstTiposPessoa);
        mLstTiposPessoa.setOnItemClickListener(mLstTiposPessoa_OnItemClick);
        mLblLstTiposPessoaEmpty = fragmentView.findViewById(R.id.fragmentTiposPessoa_lblLstTiposPessoaEmpty);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String dialogTitle = getArguments().getString(ARG_DIALOGTITLE);
        mToolbar.setTitle(dialogTitle);

        // A load still running from a previous instance is reattached instead of building an
        // adapter, so its result reaches this instance through onManagerAsyncTaskFinished.
        if(sTipoPessoaManagerAsyncTask != null && sTipoPessoaManagerAsyncTask.isDoingInBackgroung()) {
            sTipoPessoaManagerAsyncTask.attach(getContext(), this);
        }else {
            // Saved state takes precedence over the arguments because it holds the list as last
            // shown, including the filtered subset and the search text.
            if(savedInstanceState != null) {
                ArrayList<TipoPessoa> tiposPessoa = savedInstanceState.getParcelableArrayList(TIPOSPESSOA);
                ArrayList<TipoPessoa> tiposPessoaFiltradas = savedInstanceState.getParcelableArrayList(TIPOSPESSOA_FILTRADOS);
                if(tiposPessoa != null && tiposPessoaFiltradas != null)
                    mTiposPessoaListAdapter = new TiposPessoaListItemAdapter(getContext(), tiposPessoa, tiposPessoaFiltradas, this);

                mPesquisa = savedInstanceState.getString(M_PESQUISA);
            }else if(getArguments() != null) {
                ArrayList<TipoPessoa> tiposPessoa = getArguments().getParcelableArrayList(ARG_TIPOPESSOA);

                if(tiposPessoa != null)
                    mTiposPessoaListAdapter = new TiposPessoaListItemAdapter(getContext(), tiposPessoa, this);
            }

            // The query is reapplied after binding; setQuery without submit still fires
            // onQueryTextChange, which re-runs the filter on the restored adapter. A null or empty
            // search is skipped.
            vincularAdapterALista();
            if(mPesquisa != null && mPesquisa.length() > 0)
                mSearchView.setQuery(mPesquisa, false);
        }

    }

    /**
     * Both callbacks filter the adapter and remember the text for onSaveInstanceState; returning
     * false keeps the SearchView's default handling. Text typed before an adapter exists is stored
     * but filters nothing.
     */
    private SearchView.OnQueryTextListener mSearchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            if(mTiposPessoaListAdapter != null) {
                mTiposPessoaListAdapter.getFilter().filter(query);
            }

            mPesquisa = query;
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if(mTiposPessoaListAdapter != null)
                mTiposPessoaListAdapter.getFilter().filter(newText);
            mPesquisa = newText;
            return false;
        }
    };
    /**
     * Closing resets the filter with an empty query and forgets the text, so a later recreation
     * restores no search; false lets the SearchView clear and collapse itself.
     */
    private SearchView.OnCloseListener mSearchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            if(mTiposPessoaListAdapter != null)
                mTiposPessoaListAdapter.getFilter().filter("");
            mPesquisa = null;
            return false;
        }
    };
    private AdapterView.OnItemClickListener mLstTiposPessoa_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the filtered list, because that is what the ListView shows: if
            // a filter leaves two rows, position 1 is the second match, not the second record
            // overall.
            onTipoPessoaClicked(mTiposPessoaListAdapter.getmTipoPessoaFiltradas().get(position));
        }
    };

    /**
     * Binds the adapter and its empty label, then reapplies the preselected item from the
     * arguments; it runs both after a local restore and after an async load.
     */
    private void vincularAdapterALista() {
        if(mTiposPessoaListAdapter != null) {
            mLstTiposPessoa.setAdapter(mTiposPessoaListAdapter);
            mLstTiposPessoa.setEmptyView(mLblLstTiposPessoaEmpty);
        }

        if(getArguments() != null) {
            TipoPessoa tipoPessoa = getArguments().getParcelable(ARG_TIPOPESSOASELECIONADA);
            selecionarSeExistirNaLista(tipoPessoa);
        }
    }

    /**
     * Matches by id against the filtered list and, on a hit, marks the item selected and scrolls
     * to it: for ids [3, 7, 9] and selected id 7, the selection goes to position 1. The loop does
     * not stop at the first hit, so a repeated id ends at its last position; no match leaves the
     * list untouched.
     */
    private void selecionarSeExistirNaLista(TipoPessoa tipoPessoa) {
        if(tipoPessoa != null && mTiposPessoaListAdapter != null) {
            for (int i = 0; i < mTiposPessoaListAdapter.getmTipoPessoaFiltradas().size(); i++) {
                if(mTiposPessoaListAdapter.getmTipoPessoaFiltradas().get(i).getId() == tipoPessoa.getId()) {
                    mTiposPessoaListAdapter.setSelectedItem(tipoPessoa);
                    mLstTiposPessoa.setSelection(i);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A load starts only when nothing was restored and no task exists, so neither a rotation
        // mid-load nor a list passed in the arguments triggers a second query.
        if(mTiposPessoaListAdapter == null &&
                TiposPessoaFragment.sTipoPessoaManagerAsyncTask == null) {
            TiposPessoaFragment.sTipoPessoaManagerAsyncTask = new TipoPessoaManagerAsyncTask(new TiposPessoaManager(getContext()), this);
            TiposPessoaFragment.sTipoPessoaManagerAsyncTask.execute(true);
        }
    }

    @Override
    public void onDataSetChanged(int newDataCount) {
        // Keeps the count label in step with the adapter; a filter that leaves 4 of 12 rows shows
        // 4.
        mLblNumTotalDeRegistros.setText(String.valueOf(newDataCount));
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<TipoPessoa>> result) {
        // Cleared first, so a later onStart may load again and no recreated instance reattaches to
        // a finished task.
        TiposPessoaFragment.sTipoPessoaManagerAsyncTask = null;
        Exception error = result.getError();
        List<TipoPessoa> tiposPessoa = result.getResult();

        // A non-null list wins even if an error is also set, and the owner is told before the
        // adapter is rebuilt and bound; with neither a list nor an error, nothing is shown.
        if(tiposPessoa != null) {
            onTiposPessoaLoaded(tiposPessoa);
            mTiposPessoaListAdapter = new TiposPessoaListItemAdapter(getContext(), tiposPessoa, this);
            vincularAdapterALista();
        }else if(error != null) {
            Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(mTiposPessoaListAdapter != null) {
            // Copied into new ArrayLists because the Bundle stores ArrayList values; the search
            // text is saved even when there is no adapter.
            outState.putParcelableArrayList(TIPOSPESSOA, new ArrayList<>(mTiposPessoaListAdapter.getTipoPessoa()));
            outState.putParcelableArrayList(TIPOSPESSOA_FILTRADOS, new ArrayList<>(mTiposPessoaListAdapter.getmTipoPessoaFiltradas()));
        }

        outState.putString(M_PESQUISA, mPesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Only detaches the running task; the static reference stays so the next instance's
        // onActivityCreated can reattach to it.
        if (sTipoPessoaManagerAsyncTask != null) {
            sTipoPessoaManagerAsyncTask.detach(true);
        }
        mCallbacks = null;
    }

    /**
     * The callback's return value decides whether the dialog closes; once onDetach has cleared the
     * callbacks, clicks are ignored.
     */
    public void onTipoPessoaClicked(TipoPessoa tiposPessoa) {
        if (mCallbacks != null) {
            if (mCallbacks.onTipoPessoaClicked(tiposPessoa))
                getDialog().dismiss();
        }
    }

        public void onTiposPessoaLoaded(List<TipoPessoa> tiposPessoa) {
            if (mCallbacks != null) {
                mCallbacks.onTipoPessoaLoaded(tiposPessoa);
            }
        }


    /**
     * Implemented by the target fragment or the host context: onTipoPessoaClicked returns true to
     * close the dialog, and onTipoPessoaLoaded receives the list from a finished load.
     */
    public interface TipoPessoaFragmentCallbacks {
        boolean onTipoPessoaClicked(TipoPessoa tipoPessoa);
        void onTipoPessoaLoaded(List<TipoPessoa> tiposPessoa);
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged(int dataCount);
    }

}
