/*
 * Shows one client's orders in a tab of the client record, taking the client from the arguments
 * bundle and loading that client's orders through PedidosComTotaisAsyncTask on every resume. The
 * task's callback replaces the list adapter and fills the count and total labels. The fragment is
 * also the adapter's listener for deletions and recalculated results. A confirmed delete removes
 * the items and then the order, and reloads. There is no search or date filter here, so each load
 * lists all the client's orders.
 */
package br.com.om.siginmob;

import android.content.DialogInterface;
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
import br.com.om.siginmob.core.adapters.lists.PedidoListItemAdapter;
import br.com.om.siginmob.core.asynctask.PedidosComTotaisAsyncTask;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.sql.SQLException;

/**
 * "Pedidos" tab of the client record: the client's orders with their count and total. A tap opens
 * the order, and orders not yet synchronized can be deleted. The list is loaded again on every
 * resume, so changes made in the order screen show up on return.
 */
public class PedidosFragment extends BaseFragment implements PedidosComTotaisAsyncTask.PedidosComTotaisCallbacks,
        PedidoListItemAdapter.OnExcluirPedidoButtonClickedListener,
        PedidoListItemAdapter.OnResultadosRecalculadosListener {
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARG_CLIENTE = "cliente";

    /**
     * Set in onCreate; its code is the only filter passed to the task.
     */
    private Pessoa mCliente;
    private PedidoListItemAdapter mPedidosAdapter;

    private ListView mLstPedidos;
    private TextView mLblLstPedidosEmpty;
    private TextView mLblNumTotalDeRegistros;
    private TextView mLblValorTotal;

    public PedidosFragment() {
        // Required empty public constructor
    }

    /**
     * The client travels in the arguments bundle, which is kept when the system recreates the
     * fragment, unlike constructor parameters.
     */
    public static PedidosFragment newInstance(Pessoa cliente) {
        PedidosFragment fragment = new PedidosFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CLIENTE, cliente);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment was built through newInstance, so that factory
        // is the required way in.
        mCliente = getArguments().getParcelable(ARG_CLIENTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pedidos, container, false);
        mLstPedidos = view.findViewById(R.id.fragmentPedidos_lstPedidos);
        mLstPedidos.setOnItemClickListener(mLstPedidos_OnItemClick);
        mLblLstPedidosEmpty = view.findViewById(R.id.fragmentPedidos_lblLstPedidosEmpty);
        mLblNumTotalDeRegistros = view.findViewById(R.id.fragmentPedidos_lblNumTotalDeRegistros);
        mLblValorTotal = view.findViewById(R.id.fragmentPedidos_lblValorTotal);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        carregarPedidos();
    }

    /**
     * Two parameters make the task list one person's orders with no date limit.
     */
    private void carregarPedidos() {
        // Relies on mCliente being set in onCreate, which always runs before onResume.
        new PedidosComTotaisAsyncTask(getContext(), this).execute(mCliente.getCodigoPessoa(), null);
    }

    private final AdapterView.OnItemClickListener mLstPedidos_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast is needed because getItem returns Object; the adapter exists once rows are
            // shown.
            Pedido pedido = (Pedido) mPedidosAdapter.getItem(position);
            startActivity(PedidoActivity.newIntent(getContext(), pedido));
        }
    };

    @Override
    public void onPedidosComTotaisLoaded(PedidoListItemAdapter.ResultadoFiltro resultado) {
        // The task may finish after the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        mPedidosAdapter = new PedidoListItemAdapter(getContext(), resultado.getListaFiltrada(), this, this);
        mLstPedidos.setAdapter(mPedidosAdapter);
        mLstPedidos.setEmptyView(mLblLstPedidosEmpty);
        // The labels are filled from the same result the adapter was built from.
        onResultadosRecalculados(resultado);
    }

    @Override
    public void onPedidosComTotaisError(Exception erro) {
        // getContext is null once the fragment is detached, so the toast is shown only while it is
        // added.
        if (isAdded()) {
            Msg.showToast(getContext(), "Erro ao carregar pedidos do cliente: " + erro.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    public void onResultadosRecalculados(PedidoListItemAdapter.ResultadoFiltro resultadoFiltro) {
        // Here the count label holds only the number of orders, without the item value the full
        // order list adds.
        mLblNumTotalDeRegistros.setText(String.valueOf(resultadoFiltro.getListaFiltrada().size()));
        mLblValorTotal.setText(NumFormat.moneyWithSign(resultadoFiltro.getValorTotal()));
    }

    /**
     * The adapter offers deletion only for orders not yet synchronized. The order's items are
     * deleted with it.
     */
    @Override
    public void onExcluirPedidoButtonClicked(final Pedido pedido) {
        Msg.showYesNoDialog(getContext(), "Excluir",
                String.format("Confirma a exclusão do pedido %s?", pedido.getNumero()), 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            PedidoItemManager pedidoItemManager = new PedidoItemManager(getContext());
                            pedidoItemManager.excluir(pedidoItemManager.listarPorPedido(pedido.getId(), ""));
                            new PedidoManager(getContext()).excluir(pedido);
                            // The reload runs only if both deletions succeed; otherwise the catch
                            // shows the error and the list stays as it was.
                            carregarPedidos();
                        } catch (SQLException e) {
                            Msg.showToast(getContext(), "Erro ao excluir pedido: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }, null);
    }
}
