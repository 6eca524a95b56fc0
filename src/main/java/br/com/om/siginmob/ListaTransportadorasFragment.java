/*
 * Shows a searchable, selectable list of Transportadora items in a dialog fragment, taken from the
 * arguments or loaded in the background for a city code. The factory methods put the list, the
 * preselected item and the city code into the arguments. onAttach picks the callback receiver, and
 * onActivityCreated builds the adapter from saved state or arguments, or reattaches to a running
 * load. onStart starts a load only when neither an adapter nor a task exists, and
 * onManagerAsyncTaskFinished then builds and binds the adapter. Search text filters the adapter,
 * and clicks pass the filtered item to the listener.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.TransportadoraListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.TransportadoraManagerAsyncTask;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.managers.TransportadoraManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListaTransportadorasFragment extends BaseDialogFragment implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Transportadora>, TransportadoraListItemAdapter.OnDataSetChangedListener {
    private static final String ARG_TRANSPORTADORAS = "transportadoras";
    private static final String ARG_TRANSPORTADORASELECIONADO = "transportadoraSelecionado";
    private static final String ARG_CODIGOCIDADE = "codigoCidade";
    /**
     * The value matches ARG_TRANSPORTADORAS, but it is read from the saved-state bundle rather
     * than the arguments, so the two keys never collide.
     */
    private static final String TRANSPORTADORAS = "transportadoras";
    private static final String TRANSPORTADORAS_FILTRADOS = "transportadorasFiltrados";
    private static final String M_CIDADES = "mCidades";
    private static final String M_CIDADESELECIONADA = "mCidadeSelecionada";
    private static final String M_PESQUISA = "mPesquisa";
    private static final String M_TRANSPORTADORASFULLLIST = "mTransportadorasFullList";

    /**
     * Static so a load survives the fragment being recreated; every instance shares this one
     * reference, which newInstance and onDetach reset to null.
     */
    private static TransportadoraManagerAsyncTask sTransportadoraManagerAsyncTask;

    /**
     * Required receiver of clicks; onAttach throws when the host does not implement it.
     */
    private OnInteractionListener mOnInteractionListener;
    /**
     * Optional receiver; when absent, a finished load is simply not reported.
     */
    private onTransportadorasLoadedListener mOnTransportadorasLoadedListener;

    private ArrayList<Cidade> mCidades;
    private String mPesquisa;
    private Cidade mCidadeSelecionada;

    /**
     * Unfiltered list from the arguments, saved state or the background load; it is the list
     * handed to the adapter.
     */
    private List<Transportadora> mTransportadorasFullList;
    private TransportadoraListItemAdapter mTransportadorasAdapter;

    private Toolbar toolbar;
    private SearchView searchView;
    private ListView mLstTransportadoras;
    private TextView mLblLstTransportadorasEmpty;

    public interface OnInteractionListener {
        void onTransportadoraClicked(Transportadora transportadora) throws SQLException;
    }

    public interface onTransportadorasLoadedListener {
        void onTransportadorasLoaded(List<Transportadora> transportadoras);
    }

    /**
     * putInt unboxes codigoCidade, so a null city code throws here. Unlike newInstance, this sets
     * no target fragment and leaves the shared task untouched.
     */
    public static ListaTransportadorasFragment Novo(ArrayList<Transportadora> transportadoras, Transportadora transportadoraSelecionado, Integer codigoCidade) {
        ListaTransportadorasFragment fragment = new ListaTransportadorasFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_TRANSPORTADORAS, transportadoras);
        args.putParcelable(ARG_TRANSPORTADORASELECIONADO, transportadoraSelecionado);
        args.putInt(ARG_CODIGOCIDADE, codigoCidade);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A non-null targetFragment becomes the callback receiver in onAttach instead of the host
     * activity.
     */
    public static ListaTransportadorasFragment newInstance(Fragment targetFragment, ArrayList<Transportadora> transportadoras, Transportadora transportadoraSelecionado, Integer codigoCidade) {
        ListaTransportadorasFragment fragment = new ListaTransportadorasFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_TRANSPORTADORAS, transportadoras);
        args.putParcelable(ARG_TRANSPORTADORASELECIONADO, transportadoraSelecionado);
        args.putInt(ARG_CODIGOCIDADE, codigoCidade);

        fragment.setArguments(args);

        if (targetFragment != null)
            fragment.setTargetFragment(targetFragment, 0);

        // Dropping any earlier task lets onStart of this new instance start its own load instead
        // of being blocked by a leftover reference.
        sTransportadoraManagerAsyncTask = null;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The target fragment, when set, takes precedence over the host context as the listener.
        Object parent = context;

        if (getTargetFragment() != null)
            parent = getTargetFragment();

        if (parent instanceof OnInteractionListener) {
            mOnInteractionListener = (OnInteractionListener) parent;

            if (parent instanceof onTransportadorasLoadedListener) {
                mOnTransportadorasLoadedListener = (onTransportadorasLoadedListener) parent;
            } else {
                Log.w(getClass().getName(), "ListaTransportadorasFragment.OnClientesLoadedListener not implemented on " + parent.toString());
            }
        } else {
            throw new RuntimeException(parent.toString()
                    + " must implement ListaTransportadorasFragment.OnInteractionListener");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_transportadoras, container, false);
        initUIComponents(view);
        return view;
    }

    private void initUIComponents(View fragmentView) {
        toolbar = fragmentView.findViewById(R.id.fragmentListaTransportadora_toolbar);
        toolbar.setTitle("Selecione uma Transportadora");
        toolbar.inflateMenu(R.menu.menu_transportadoras);

        // The SearchView is the action view of the search item in the toolbar menu, so the menu
        // must be inflated first.
        searchView = (SearchView) MenuItemCompat
                .getActionView(toolbar.getMenu().findItem(R.id.menuTransportadoras_actionPesquisar));
        searchView.setOnQueryTextListener(searchView_OnQueryText);
        searchView.setOnCloseListener(searchView_OnClose);

        mLstTransportadoras = fragmentView.findViewById(R.id.fragmentListaTransportadoras_lstTransportadoras);
        mLstTransportadoras.setOnItemClickListener(mLstTransportadoras_OnItemClick);

        mLblLstTransportadorasEmpty = fragmentView.findViewById(R.id.fragmentListaTransportadoras_lblLstTransportadorasEmpty);
    }

    /**
     * Runs after initUIComponents, so the list views exist before the adapter is bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (sTransportadoraManagerAsyncTask != null && sTransportadoraManagerAsyncTask.isDoingInBackgroung()) {
            // While a load is still running, the result is routed to this instance; binding then
            // happens in onManagerAsyncTaskFinished rather than below.
            sTransportadoraManagerAsyncTask.attach(getContext(), this);
        } else {
            if (savedInstanceState != null) {
                ArrayList<Transportadora> transportadoras = savedInstanceState.getParcelableArrayList(TRANSPORTADORAS);
                ArrayList<Transportadora> transportadorasFiltrados = savedInstanceState.getParcelableArrayList(TRANSPORTADORAS_FILTRADOS);

                // The adapter is rebuilt only when both lists were saved. The saved filtered list
                // is passed in directly, so the filter is not rerun.
                if (transportadoras != null && transportadorasFiltrados != null) {
                    mTransportadorasAdapter = new TransportadoraListItemAdapter(getContext(), transportadoras, transportadorasFiltrados, this);
                }

                mCidades = savedInstanceState.getParcelableArrayList(M_CIDADES);
                mTransportadorasFullList = savedInstanceState.getParcelableArrayList(M_TRANSPORTADORASFULLLIST);

                mPesquisa = savedInstanceState.getString(M_PESQUISA);
            } else {
                // First creation: the list from the arguments is used when present; if it is null,
                // no adapter exists and onStart starts a load.
                if (getArguments() != null) {
                    mTransportadorasFullList = getArguments().getParcelableArrayList(ARG_TRANSPORTADORAS);
                    if (mTransportadorasFullList != null) {
                        mTransportadorasAdapter = new TransportadoraListItemAdapter(getContext(), mTransportadorasFullList, this);
                    }
                }
            }

            vincularAdapterALista();
        }
    }

    /**
     * The empty-list label is attached only along with an adapter. The preselection from the
     * arguments is applied on every bind, including after a load finishes.
     */
    private void vincularAdapterALista() {
        if (mTransportadorasAdapter != null) {
            mLstTransportadoras.setAdapter(mTransportadorasAdapter);
            mLstTransportadoras.setEmptyView(mLblLstTransportadorasEmpty);
        }

        if (getArguments() != null) {
            Transportadora transportadoraSelecionado = getArguments().getParcelable(ARG_TRANSPORTADORASELECIONADO);
            selecionarSeExistirNaLista(transportadoraSelecionado);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only when no list came from arguments or saved state and no task is already
        // running or waiting.
        if (mTransportadorasAdapter == null && sTransportadoraManagerAsyncTask == null) {
            sTransportadoraManagerAsyncTask = new TransportadoraManagerAsyncTask(new TransportadoraManager(getContext()), this, "Carregando transportadoras...");

            // getInt yields 0 when the key is absent.
            Integer codigoCidade = getArguments().getInt(ARG_CODIGOCIDADE);
            sTransportadoraManagerAsyncTask.execute(codigoCidade);
        }
    }

    /**
     * Scans the filtered list, so an item hidden by the current search is not selected. The loop
     * does not stop at a match, so the last matching position wins.
     */
    private void selecionarSeExistirNaLista(Transportadora transportadoraSelecionado) {
        if (transportadoraSelecionado != null) {
            if (mTransportadorasAdapter != null) {
                for (int i = 0; i < mTransportadorasAdapter.getTransportadorasFiltrados().size(); i++) {
                    if (mTransportadorasAdapter.getTransportadorasFiltrados().get(i).getCodigoTransportadora() == transportadoraSelecionado.getCodigoTransportadora()) {
                        mTransportadorasAdapter.setSelectedItem(transportadoraSelecionado);
                        mLstTransportadoras.setSelection(i);
                    }
                }
            }
        }
    }

    private AdapterView.OnItemClickListener mLstTransportadoras_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Position indexes the filtered list, not the full list. A SQLException from the
                // listener is printed and shown to the user.
                mOnInteractionListener.onTransportadoraClicked(mTransportadorasAdapter.getTransportadorasFiltrados().get(position));
            } catch (SQLException ex) {
                ex.printStackTrace();
                Msg.showToast(getContext(), "Erro ao selecionar transportadora: " + ex.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };

    private SearchView.OnQueryTextListener searchView_OnQueryText = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Both submit and every text change filter immediately. Returning false leaves
            // SearchView's default handling in place.
            pesquisar(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            pesquisar(newText);
            return false;
        }
    };

    /**
     * Without an adapter, the query is neither applied nor stored, so getPesquisa keeps its
     * earlier value.
     */
    public void pesquisar(String query) {
        if (mTransportadorasAdapter != null) {
            mTransportadorasAdapter.getFilter().filter(query);
            mPesquisa = query;
        }
    }

    private SearchView.OnCloseListener searchView_OnClose = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            limparPesquisa();
            return false;
        }
    };

    public void limparPesquisa() {
        if (mTransportadorasAdapter != null) {
            // Filters with an empty query and forgets the stored text, so saved state records no
            // search.
            mTransportadorasAdapter.getFilter().filter("");
            mPesquisa = null;
        }
    }

    public String getPesquisa() {
        return mPesquisa;
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Transportadora>> result) {
        Exception error = result.getError();
        List<Transportadora> transportadoras = result.getResult();

        // Overwrites the full list even when the load failed, leaving it null in that case.
        mTransportadorasFullList = transportadoras;

        if (mTransportadorasFullList != null) {
            // The optional listener is told before the adapter is rebuilt and bound.
            onTransportadorasLoaded(mTransportadorasFullList);

            mTransportadorasAdapter = new TransportadoraListItemAdapter(getContext(), mTransportadorasFullList, this);
            vincularAdapterALista();
        } else
        if (error != null)
            Msg.showToast(getContext(), "Erro ao carregar lista de transportadora: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    public void onDataSetChanged(int itemCount) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mTransportadorasAdapter != null) {
            // Copied into new ArrayLists because putParcelableArrayList accepts only ArrayList.
            outState.putParcelableArrayList(TRANSPORTADORAS, new ArrayList<>(mTransportadorasAdapter.getTransportadoras()));
            outState.putParcelableArrayList(TRANSPORTADORAS_FILTRADOS, new ArrayList<>(mTransportadorasAdapter.getTransportadorasFiltrados()));
        }

        if (mTransportadorasFullList != null)
            outState.putParcelableArrayList(M_TRANSPORTADORASFULLLIST, new ArrayList<>(mTransportadorasFullList));

        // Stores null when these fields were never set. onActivityCreated restores mCidades but
        // does not read mCidadeSelecionada back.
        outState.putParcelableArrayList(M_CIDADES, mCidades);
        outState.putParcelable(M_CIDADESELECIONADA, mCidadeSelecionada);

        outState.putString(M_PESQUISA, mPesquisa);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Detaching keeps the task from calling back into a fragment that is going away.
        if (sTransportadoraManagerAsyncTask != null)
            sTransportadoraManagerAsyncTask.detach(true);

        mOnInteractionListener = null;
        mOnTransportadorasLoadedListener = null;

        // Clearing the shared reference means the next instance's onStart starts a new load
        // instead of waiting on this one.
        sTransportadoraManagerAsyncTask = null;
    }

    /**
     * Forwards the loaded list only when the receiver from onAttach implements the optional
     * interface.
     */
    private void onTransportadorasLoaded(List<Transportadora> transportadoras) {
        if (mOnTransportadorasLoadedListener != null)
            mOnTransportadorasLoadedListener.onTransportadorasLoaded(transportadoras);
    }
}
