/*
 * Shows the items of the activity's current order in a list, loading them on a background task the
 * first time and rebuilding the list adapter whenever the item set changes. Item data comes from
 * the static PedidoActivity.mPedido, not from the fragment arguments. onStart starts the load and
 * onManagerAsyncTaskFinished receives it, and each list update goes through loadPedidoItensList,
 * which replaces the adapter. Clicks and long clicks go to a host listener resolved in onAttach.
 * Deletion is confirmed in a dialog and handed to the activity. Items, checkbox mode and margins
 * are carried across recreation in the saved state bundle.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.PedidoItemListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTaskV2;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.PedidoItemManagerAsycnTask;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the adapter's change and delete listener, as the callback for the async item load and as
 * the callback for the margins dialog, so all of these report back into this one instance.
 */
public class PedidoItensFragment extends BaseFragment
        implements
        PedidoItemListItemAdapter.OnDataSetChangedListener,
        PedidoItemListItemAdapter.OnExcluirPedidoButtonClickedListener,
        BaseManagerAsyncTaskV2.ManagerAsyncTaskCallbacks<PedidoItem>, MargensFragment.MargensFragmentCallbacks {
    private static final String ARG_PEDIDO = "pedido";
    private static final String CHECKBOX_VISIBLE = "checkBoxVisible";

    //region Fragment
    private static final String M_PEDIDO = "pedido";
    /**
     * Bundle key for the margin list; onSaveInstanceState writes it and onActivityCreated reads it
     * back.
     */
    private static final String M_MARGENS = "mMargens";
    private static final String PEDIDOITENS = "pedidoItens";
    /**
     * Held statically, so a load still running when the fragment is recreated can be reattached in
     * onActivityCreated and detached in onDetach. Each newInstance call clears it, so a new
     * fragment starts its own load in onStart.
     */
    private static PedidoItemManagerAsycnTask pedidoItemManagerAsycnTask;
    //endregion

    //region Views
    private TextView lblNumTotalDeItens;
    private ImageView ivMargens;

    private ListView lstPedidoItens;
    /**
     * Null until the first list load; onStart treats null as the sign that the items still have to
     * be loaded.
     */
    private PedidoItemListItemAdapter pedidoItemListItemAdapter;

    private TextView lblLstPedidoItensEmpty;
    private static Context ctxPedido;
    /**
     * Margins received from MargensFragment through onMargensLoaded and handed back to it when the
     * dialog opens; may be null before that.
     */
    private ArrayList<Margem> mMargens;

    public ListView getLstPedidoItens() {
        return lstPedidoItens;
    }

    public PedidoItemListItemAdapter getPedidoItemListItemAdapter() {
        return pedidoItemListItemAdapter;
    }

    //endregion

    public PedidoItensFragment() {
    }

    /**
     * Registers the parent fragment as target, so onAttach takes the interaction listener from it
     * instead of from the activity. The context goes into a static field shared by every instance.
     */
    public static PedidoItensFragment newInstance(Fragment parentFragment, Pedido pedido, Context ctx) {
        PedidoItensFragment fragment = new PedidoItensFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEDIDO, pedido);
        fragment.setArguments(args);
        fragment.setTargetFragment(parentFragment, 0);
        ctxPedido = ctx;
        pedidoItemManagerAsycnTask = null;
        return fragment;
    }

    /**
     * With no target fragment, the hosting activity itself must implement OnInteractionListener,
     * or onAttach throws.
     */
    public static PedidoItensFragment newInstance(Pedido pedido) {
        PedidoItensFragment fragment = new PedidoItensFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEDIDO, pedido);
        fragment.setArguments(args);
        pedidoItemManagerAsycnTask = null;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the target fragment when one is set, otherwise the host context; a
        // caller that does not implement the interface fails here at attach time rather than later
        // on a click.
        Object callerObject = context;

        if (this.getTargetFragment() != null)
            callerObject = this.getTargetFragment();

        if (callerObject instanceof OnInteractionListener)
            onInteractionListener = (OnInteractionListener) callerObject;
        else {
            throw new RuntimeException(callerObject.toString() + " must implement PedidoItens.OnInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pedido_itens, container, false);
        initUIComponents(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reconnects a load started by an earlier instance, so its result is delivered to this
        // fragment.
        if (null != pedidoItemManagerAsycnTask) {
            pedidoItemManagerAsycnTask.attach(getContext(), this);
        }

        Pedido pedido = PedidoActivity.mPedido;

        // With no saved state the list is left for onStart to fill.
        if (savedInstanceState == null) {
            return;
        }


        ArrayList<PedidoItem> pedidoItens =
                savedInstanceState.getParcelableArrayList(PEDIDOITENS);

        mMargens = savedInstanceState.getParcelableArrayList(M_MARGENS);


        // Without saved items an empty list is shown with its checkboxes hidden.
        if (pedidoItens != null) {
            loadPedidoItensList(
                    pedidoItens,
                    savedInstanceState.getBoolean(CHECKBOX_VISIBLE)
            );
        } else {
            loadPedidoItensList(new ArrayList<PedidoItem>());
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        Pedido pedido = PedidoActivity.mPedido;

        // verifica se será necessário carregar a lista de itens do pedido
        // se a referência à ListAdapter não existir, isso indica que o processo
        // de carga dos itens ainda não terminou, portanto, iniciar o processo
        // garante que o usuário irá aguardar até que todos sejam carregados
        // porém, se esta referência existir, podemos inferir que o usuário alternou
        // a paginação dos fragmentos e está retornando para este fragmento
        // sendo assim, não faz sentido recarregar sempre estes itens. Apenas exibi-los.

        if (this.pedidoItemListItemAdapter == null) {
            // An existing task means a load is already in progress, so no second one starts; its
            // result arrives in onManagerAsyncTaskFinished.
            if (pedidoItemManagerAsycnTask == null) {
                // Only an order with a positive id has stored items to load; an order with id 0 or
                // below gets an empty list at once.
                if (pedido.getId() > 0) {
                    pedidoItemManagerAsycnTask = new PedidoItemManagerAsycnTask(
                            this.getContext(),
                            this,
                            "Carregando itens do pedido...");
                    pedidoItemManagerAsycnTask.execute(pedido.getId());
                } else
                    loadPedidoItensList(new ArrayList<PedidoItem>());
            }
        } else {
            // Sets an adapter rebuilt from the existing one on the current list view, keeping its
            // checkbox mode, so returning to this page does not reload from storage.
            loadPedidoItensList(this.pedidoItemListItemAdapter.getPedidoItens(),
                    this.pedidoItemListItemAdapter.isCheckBoxVisible());
        }
    }

    private void initUIComponents(View view) {
        lblNumTotalDeItens = view.findViewById(R.id.fragmentPedidoItens_lblNumTotalDeItens);
        ivMargens = view.findViewById(R.id.fragmentPedidoItens_ivMargens);
        ivMargens.setOnClickListener(ivMargens_OnClick);

        SiginMob.app().getEmpresaFilial().getMostrarMarkupPedidoSobMob().equals("Custos Grupo de Form. de Preço");
        lstPedidoItens = view.findViewById(R.id.fragmentPedidoItens_lstPedidoItens);
        lstPedidoItens.setOnItemClickListener(lstPedidoItens_OnItemClick);
        lstPedidoItens.setOnItemLongClickListener(lstPedidoItens_OnItemLongClick);
        lblLstPedidoItensEmpty = view.findViewById(R.id.fragmentPedidoItens_lblLstPedidoItensEmpty);
    }


    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<PedidoItem>> result) {
        Exception resError = result.getError();
        List<PedidoItem> resObject = result.getResult();
        // A result list takes precedence over an error; if both are null the list is left
        // unchanged.
        if (resObject != null) {
            loadPedidoItensList(resObject);
        } else if (resError != null) {
            Msg.showToast(
                    this.getContext(),
                    "Erro ao carregar lista de produtos: " + resError.getMessage(),
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
            );
        }
    }

    private void loadPedidoItensList(List<PedidoItem> pedidoItens) {
        loadPedidoItensList(pedidoItens, false);
    }

    /**
     * Each call replaces the adapter, so pedidoItemListItemAdapter always matches what the list
     * shows; the empty view shows the placeholder label while the list has no items.
     */
    private void loadPedidoItensList(List<PedidoItem> pedidoItens, boolean checkBoxesVisible) {
        this.pedidoItemListItemAdapter = new PedidoItemListItemAdapter(
                getContext(),
                pedidoItens,
                this,
                this,
                checkBoxesVisible);
        lstPedidoItens.setAdapter(pedidoItemListItemAdapter);
        lstPedidoItens.setEmptyView(lblLstPedidoItensEmpty);
    }

    @Override
    public void onDataSetChanged(int itemCount, List<PedidoItem> pedidoItens) {
        // Only the count is displayed; the list argument is not used here.
        lblNumTotalDeItens.setText(String.valueOf(itemCount));
    }

    @Override
    public void onDataSetChangedItem(List<PedidoItem> pedidoItens) {
        // Rebuilding through the one-argument overload resets the checkboxes to hidden.
        loadPedidoItensList(pedidoItens);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Clearing after the super call removes what the base class wrote, so the bundle holds
        // only the keys set below.
        outState.clear();

        outState.putParcelable(M_PEDIDO, PedidoActivity.mPedido);
        outState.putParcelableArrayList(M_MARGENS, mMargens);

        // Items and checkbox mode are saved only once an adapter exists; without them
        // onActivityCreated restores an empty list.
        if (pedidoItemListItemAdapter != null) {
            ArrayList<PedidoItem> pedidoItens = new ArrayList<>(pedidoItemListItemAdapter.getPedidoItens());
            outState.putParcelableArrayList(PEDIDOITENS, pedidoItens);
            outState.putBoolean(CHECKBOX_VISIBLE, pedidoItemListItemAdapter.isCheckBoxVisible());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (null != pedidoItemManagerAsycnTask) {
            // Releases this fragment from the running task so its result is not delivered to a
            // detached fragment.
            pedidoItemManagerAsycnTask.detach(true);
        }

        this.onInteractionListener = null;
    }

    @Override
    public void onExcluirPedidoButtonClicked(final PedidoItem obj) {
        Msg.showYesNoDialog(
                this.getContext(),
                "Excluir item?",
                String.format("Confirma a exclusão do produto %s?", obj.getDescricaoProduto()),
                true,
                0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity performs the removal; the toast is shown as soon as
                        // excluirItem returns.
                        final PedidoActivity activity = (PedidoActivity) PedidoItensFragment.this.getActivity();
                        activity.excluirItem(obj);
                        Msg.showToast(PedidoItensFragment.this.getContext(), "Item " + obj.getDescricaoProduto() + " excluído com sucesso", Toast.LENGTH_LONG, Gravity.CENTER_HORIZONTAL);
                    }
                },
                null);
    }

    /**
     * Implemented by the target fragment or the activity that hosts this list; both methods
     * receive the item taken from the adapter at the touched position.
     */
    public static interface OnInteractionListener {
        public void onPedidoItemClicked(PedidoItem pedido);
        public void onPedidoItemLongClicked(ListView parent, View view, PedidoItemListItemAdapter adapter, int position, long id, PedidoItem targetItem);
    }

    private OnInteractionListener onInteractionListener;


    private AdapterView.OnItemClickListener lstPedidoItens_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PedidoItem selectedItem = pedidoItemListItemAdapter.getItem(position);
            onInteractionListener.onPedidoItemClicked(selectedItem);
        }
    };

    private AdapterView.OnItemLongClickListener lstPedidoItens_OnItemLongClick = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            PedidoItem selectedItem = pedidoItemListItemAdapter.getItem(position);
            onInteractionListener.onPedidoItemLongClicked(
                    (ListView)parent,
                    view,
                    pedidoItemListItemAdapter,
                    position,
                    id,
                    selectedItem
            );

            // Returning true consumes the long press, so no ordinary click is delivered for the
            // same touch.
            return true;
        }
    };

    // #region Margens
    @Override
    public void onMargensLoaded(List<Margem> margens) {
        // Copies the list so later changes to the caller's list do not affect the saved margins.
        mMargens = new ArrayList<Margem>(margens);
    }

    private final View.OnClickListener ivMargens_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Passes this fragment as the callback and the last known margins, which
            // onMargensLoaded fills.
            MargensFragment mMargemFragment = MargensFragment.newInstance(
                    "Listagem de Margens",
                    PedidoItensFragment.this,
                    mMargens
            );

            PedidoItensFragment.this.showDialogFragment(mMargemFragment, "EstruturasEstoqueFragment");
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        Pedido mPedido = PedidoActivity.mPedido;

        // Reloads the shared order's items from storage before the list is refreshed; an SQL
        // failure is only printed and the old items are used.
        try {
            PedidoManager pedidoManager = new PedidoManager(getActivity());
            pedidoManager.recarregarItens(mPedido);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Refreshes only a list that already has an adapter; the first load stays with onStart.
        if (this.pedidoItemListItemAdapter != null) {
            if (mPedido.getItens() != null) {
                ArrayList<PedidoItem> itens = new ArrayList<PedidoItem>(PedidoActivity.mPedido.getItens());
                PedidoItemManager pedidoItemManager = new PedidoItemManager(getContext());
                ArrayList<PedidoItem> novosItens = new ArrayList<>();
                for (PedidoItem pedidoItem : itens) {
                    try {
                        // Items whose type is not "Tinta" are read again from storage by order id
                        // and product code, taking the first match. "Tinta" items are rebuilt from
                        // their JSON detail: the description becomes the reference and packaging
                        // description on two lines, and the list price is set to the unit price.
                        if (!pedidoItem.getTipoItem().equals("Tinta")) {
                            novosItens.add(pedidoItemManager.listarPorPedido(PedidoActivity.mPedido.getId(), pedidoItem.getCodigoProduto()).get(0));
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(pedidoItem.getDetalheTipoItem());
                                pedidoItem.setDescricaoProduto(jsonObject.getString("referencia") + "\n" + jsonObject.getString("descricao_embalagem"));
                                pedidoItem.setPrecoListaProduto(pedidoItem.getValorUn());
                                novosItens.add(pedidoItem);
                            } catch (Exception e) {
                                // An item whose JSON detail cannot be parsed or lacks either key
                                // is left out of the list.
                                continue;
                            }
                        }
                    } catch (SQLException e) {
                        // A storage error also leaves the item out; the loop continues with the
                        // next one.
                        e.printStackTrace();
                    }
                }
                // This local adapter only holds the rebuilt items; loadPedidoItensList then
                // creates the adapter actually set on the list, keeping the current checkbox mode.
                final PedidoItemListItemAdapter pedidoItemListItemAdapter = new PedidoItemListItemAdapter(
                        getContext(),
                        novosItens,
                        PedidoItensFragment.this,
                        PedidoItensFragment.this,
                        false);
                this.loadPedidoItensList(pedidoItemListItemAdapter.getPedidoItens(),
                        this.pedidoItemListItemAdapter.isCheckBoxVisible());
                pedidoItemListItemAdapter.notifyDataSetChanged();
            }
        }
    }


    // #endregion
}
