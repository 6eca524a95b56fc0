/*
 * Lists a customer's purchases. In onActivityCreated the list comes from saved state when present.
 * Otherwise a CompraClienteManagerAsyncTask held in a static field is reattached if it is still
 * running, or a new one is started with the customer's codigoPessoa read from the arguments. The
 * result is wrapped in an adapter, which reports its record count through onDataSetChanged. A tap
 * on a row passes the purchase to the host activity through OnCompraClickListener.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.CompraClienteListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.CompraClienteManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.CompraClienteManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link ClienteComprasFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClienteComprasFragment extends BaseFragment implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<CompraCliente>, CompraClienteListItemAdapter.OnDataSetChangedListener {
    private static final String ARG_CLIENTE = "cliente";
    private static final String COMPRAS_CLIENTE = "comprasCliente";

    /**
     * Static so a load survives the recreation of this fragment. newInstance and
     * onManagerAsyncTaskFinished reset it to null.
     */
    private static CompraClienteManagerAsyncTask sCompraClienteManagerAsyncTask;

    private Pessoa mCliente;

    private TextView mLblNumTotalDeRegistros;
    private ListView mLstComprasCliente;
    private TextView mLblLstCompraClienteEmpty;

    private OnCompraClickListener mCompraClickListener;
    private CompraClienteListItemAdapter mComprasClienteAdapter;

    private AdapterView.OnItemClickListener mLstComprasCliente_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener is set while the fragment is attached, and the purchase is read from
            // the adapter at the tapped position.
            CompraCliente compraCliente = mComprasClienteAdapter.getItem(position);
            mCompraClickListener.onCompraClicked(compraCliente);
        }
    };

    public ClienteComprasFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment ClienteComprasFragment.
     */
    public static ClienteComprasFragment newInstance(Pessoa cliente){
        // The customer must have codigoPessoa of 1 or more: for example, 0 or -1 throws here
        // before any fragment is made. A null customer fails here with a NullPointerException.
        if(cliente.getCodigoPessoa() < 1) throw new IllegalArgumentException("O codigoPessoa do cliente passado por parâmetro está indefinido.");
        // Forgets a task from an earlier customer, so onActivityCreated starts a fresh load rather
        // than reattaching.
        sCompraClienteManagerAsyncTask = null;
        ClienteComprasFragment fragment = new ClienteComprasFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CLIENTE, cliente);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the host context is checked, so the activity must implement the interface.
        if(context instanceof  OnCompraClickListener) {
            mCompraClickListener = (OnCompraClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClienteComprasFragment.OnCompraClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments always exist here when the fragment is built by newInstance.
        mCliente = getArguments().getParcelable(ARG_CLIENTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cliente_compras, container, false);
        initUiComponents(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On restore, the saved list builds the adapter, so the else branch below rebinds it and
        // sets the count from getCount().
        if(savedInstanceState != null) {
            ArrayList<CompraCliente> compras = savedInstanceState.getParcelableArrayList(COMPRAS_CLIENTE);
            if(compras != null) fillListView(compras);
        }
        if(mComprasClienteAdapter == null) {
            // A load from an earlier instance is still running, so this instance reattaches to it
            // and waits for its result.
            if (sCompraClienteManagerAsyncTask != null && sCompraClienteManagerAsyncTask.isDoingInBackgroung()) {
                sCompraClienteManagerAsyncTask.attach(getContext(), this);
                return;
            }
            // Also replaces a task that exists but is no longer running in the background.
            sCompraClienteManagerAsyncTask = new CompraClienteManagerAsyncTask(new CompraClienteManager(getContext()), this, "Carregando compras…");
            sCompraClienteManagerAsyncTask.execute(mCliente.getCodigoPessoa());
        } else {
            // The adapter already exists, so the total is read from getCount() here instead of
            // waiting for onDataSetChanged.
            hookAdapter();
            mLblNumTotalDeRegistros.setText(String.valueOf(mComprasClienteAdapter.getCount()));
        }
    }

    private void initUiComponents(View fragmentView) {
        mLblNumTotalDeRegistros = fragmentView.findViewById(R.id.fragmentClienteCompras_lblNumTotalDeRegistros);
        mLstComprasCliente = fragmentView.findViewById(R.id.fragmentClienteCompras_lstComprasCliente);
        mLstComprasCliente.setOnItemClickListener(mLstComprasCliente_OnItemClick);
        mLblLstCompraClienteEmpty = fragmentView.findViewById(R.id.fragmentClienteCompras_lblLstComprasClienteEmpty);
    }

    private void fillListView(List<CompraCliente> compras) {
        // This fragment is passed as the data-change listener, so the adapter's counts reach the
        // total label.
        mComprasClienteAdapter = new CompraClienteListItemAdapter(getContext(), compras, this);
        hookAdapter();
    }

    private void hookAdapter(){
        mLstComprasCliente.setAdapter(mComprasClienteAdapter);
        mLstComprasCliente.setEmptyView(mLblLstCompraClienteEmpty);
    }

    //region ManagerAsyncTaskCallbacks
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<CompraCliente>> result) {
        // Cleared so that a later onActivityCreated without an adapter starts a new load.
        sCompraClienteManagerAsyncTask = null;

        Exception error = result.getError();
        List<CompraCliente> compras = result.getResult();

        if(compras != null) {
            fillListView(compras);
        } else {
            if (error != null) {
                // Throwable.toString() puts the exception class name before its message.
                Msg.showToast(getContext(), "Erro ao carregar lista de compras do cliente: " + error.toString(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }
    //endregion

    //region OnDataSetChangedListener
    @Override
    public void onDataSetChanged(int dataCount) {
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }
    //endregion

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a list is loaded. Otherwise the next onActivityCreated loads it again.
        if(mComprasClienteAdapter != null && mComprasClienteAdapter.getComprasCliente() != null) {
            outState.putParcelableArrayList(COMPRAS_CLIENTE, new ArrayList<>(mComprasClienteAdapter.getComprasCliente()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only a task still running is detached. The static reference is kept so a recreated
        // instance can reattach to it.
        if(sCompraClienteManagerAsyncTask != null && sCompraClienteManagerAsyncTask.isDoingInBackgroung()) {
            sCompraClienteManagerAsyncTask.detach(true);
        }
        mCompraClickListener = null;
    }

    /**
     * Implemented by the host activity to receive the tapped purchase.
     */
    public interface OnCompraClickListener {
        void onCompraClicked(CompraCliente compra);
    }
}
