/*
 * Shows a client's ABC curve entries in a list and lets the user narrow them to one stock
 * structure group. newInstance loads the entries through CurvaAbcManager and stores them in the
 * fragment arguments. onCreate reads them back as the full list, and onCreateView binds an adapter
 * over that list. Picking a group in the EstruturasEstoqueFragment dialog calls back into
 * onEstruturaEstoqueClicked, which filters the full list, and the clear button puts the full list
 * back. Item clicks are passed on to the hosting context, which must implement
 * OnInteractionListener.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.CurvaAbcRecyclerViewItemAdapter;
import br.com.om.siginmob.entidades.CurvaAbc;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.CurvaAbcManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClienteCurvaAbcFragment extends BaseFragment implements EstruturasEstoqueFragment.OnEstruturaEstoqueClickedListener, CurvaAbcRecyclerViewItemAdapter.CurvaAbcClickListener {
    //region Constants
    private static final String ARG_CURVA = "curva";
    //endregion

    //region Properties
    private TextView lblLstCurvaAbcEmpty;
    private ImageButton mImgBtnLimparFiltroEstruturaEstoque;
    private Button mBtnFiltrarEstruturaEstoque;
    private RecyclerView mRVCurvaAbc;
    private CurvaAbcRecyclerViewItemAdapter curvaAbcRecyclerViewItemAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Unfiltered source for every filter and for the clear button; it is replaced by the arguments
     * in onCreate and by each refresh.
     */
    private List<CurvaAbc> mCurvaAbcFullList = new ArrayList<>();
    private EstruturasEstoqueFragment mEstruturaEstoqueFragment;
    /**
     * Result of the most recent group filter, rebuilt from scratch on every selection.
     */
    List<CurvaAbc> newList;
    /**
     * Currently selected group, or null when no filter is applied; it is handed to the dialog each
     * time the dialog opens.
     */
    private EstruturaEstoque mEstruturaEstqSelecionada;
    private ArrayList<EstruturaEstoque> mEstruturasEstoque;
    //endregion

    //region Fields
    private OnInteractionListener onInteractionListener;
    //endregion

    //region EventListeners
    private View.OnClickListener imgBtnLimparFiltroEstruturaEstoque_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            definirEstruturaEstqSelecionada(null);
            // Clearing the filter always restores the full list most recently loaded, not any
            // earlier filtered list.
            curvaAbcRecyclerViewItemAdapter.replaceDataAndNotifyChanges(mCurvaAbcFullList);
        }
    };

    private View.OnClickListener btnFiltrarEstruturaEstoque_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This fragment is passed as the listener, so the choice comes back through
            // onEstruturaEstoqueClicked. The dialog reference is kept so that callback can dismiss
            // it.
            mEstruturaEstoqueFragment = EstruturasEstoqueFragment.newInstance("Selecione uma Estrutura de Estoque", mEstruturasEstoque, mEstruturaEstqSelecionada, ClienteCurvaAbcFragment.this, "1", false);
            showDialogFragment(mEstruturaEstoqueFragment, "EstruturasEstoqueFragment");
        }
    };

    //endregion

    //region Constructors
    public ClienteCurvaAbcFragment() {
    }
    //endregion

    //region Public Methods
    public static ClienteCurvaAbcFragment newInstance(Pessoa cliente, Context ctx) {
        ClienteCurvaAbcFragment fragment = new ClienteCurvaAbcFragment();
        Bundle args = new Bundle();

        ArrayList<CurvaAbc> curvas = new ArrayList<>();
        try {
            // If the query throws SQLException, a toast is shown and the empty list created above
            // is stored instead, so the fragment opens with no rows.
            curvas = new ArrayList<CurvaAbc>(new CurvaAbcManager(ctx).obterPorCodigo(cliente.getCodigoPessoa()));
        } catch (SQLException e) {
            Msg.showToast(ctx, "Erro ao obter a CRUVA ABC do cliente '" + cliente.getNome() + "': " + e.getMessage(), 1, 17);
        }

        // The entries travel through the arguments Bundle as a parcelable list, so they are
        // restored with the fragment rather than queried again in onCreate.
        args.putParcelableArrayList(ARG_CURVA, curvas);
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the field's initial empty list with the entries stored by newInstance.
            mCurvaAbcFullList = getArguments().getParcelableArrayList(ARG_CURVA);

            if (mCurvaAbcFullList != null) {
                curvaAbcRecyclerViewItemAdapter = new CurvaAbcRecyclerViewItemAdapter(getContext(), mCurvaAbcFullList, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_cliente_curva_abc, container, false);

        initUIComponents(fragmentView);
        layoutManager = new LinearLayoutManager(getContext());
        mRVCurvaAbc.setLayoutManager(layoutManager);
        // Declares that item changes do not resize the RecyclerView itself, so RecyclerView can
        // skip that layout work.
        mRVCurvaAbc.setHasFixedSize(true);
        curvaAbcRecyclerViewItemAdapter = new CurvaAbcRecyclerViewItemAdapter(getContext(), mCurvaAbcFullList, this);
        mRVCurvaAbc.setAdapter(curvaAbcRecyclerViewItemAdapter);

        return fragmentView;
    }

    private void initUIComponents(View fragmentView) {
        lblLstCurvaAbcEmpty = fragmentView.findViewById(R.id.fragmentClienteContatos_lblLstCurvaAbcEmpty);
        mImgBtnLimparFiltroEstruturaEstoque = fragmentView.findViewById(R.id.fragmentClienteCurvaAbc_imgBtnLimparFiltroEstruturaEstoque);
        mImgBtnLimparFiltroEstruturaEstoque.setOnClickListener(imgBtnLimparFiltroEstruturaEstoque_OnClick);
        mBtnFiltrarEstruturaEstoque = fragmentView.findViewById(R.id.fragmentClienteCurvaAbc_btnFiltrarEstruturaEstoque);
        mBtnFiltrarEstruturaEstoque.setOnClickListener(btnFiltrarEstruturaEstoque_OnClick);
        // initUIComponents must run before the layout manager and adapter are set, because it
        // assigns mRVCurvaAbc.
        mRVCurvaAbc = fragmentView.findViewById(R.id.rv);
    }

    /**
     * Queries the client's entries again and installs a new adapter over them, which also becomes
     * the new full list. It uses mRVCurvaAbc, so it must be called after onCreateView. The filter
     * button and the clear button are left as they were.
     */
    public void refresh(Pessoa cliente, Context ctx) {
        try {
            ArrayList<CurvaAbc> abcArrayList = new ArrayList<CurvaAbc>(new CurvaAbcManager(ctx).obterPorCodigo(cliente.getCodigoPessoa()));
            mCurvaAbcFullList = abcArrayList;
            curvaAbcRecyclerViewItemAdapter = new CurvaAbcRecyclerViewItemAdapter(getContext(), abcArrayList, this);
            mRVCurvaAbc.setAdapter(curvaAbcRecyclerViewItemAdapter);
        } catch (SQLException e) {
            Msg.showToast(ctx, "Erro ao obter a CRUVA ABC do cliente '" + cliente.getNome() + "': " + e.getMessage(), 1, 17);
        }
    }
    //endregion

    //region onAttach onDetach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnInteractionListener; any other host makes attaching fail with
        // a RuntimeException.
        if (context instanceof OnInteractionListener) {
            onInteractionListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClienteContatosFragment.OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the detached host.
        onInteractionListener = null;
    }
    //endregion

    //region Nested Types
    public interface OnInteractionListener {
        void onCurvaAbcClick(CurvaAbc curvaAbc);
    }
    //endregion

    @Override
    public boolean onEstruturaEstoqueClicked(EstruturaEstoque estruturaEstoque) {
        // Relies on the reference stored when the dialog was opened from the filter button.
        mEstruturaEstoqueFragment.dismiss();

        definirEstruturaEstqSelecionada(estruturaEstoque);

        // Keep only the entries of the selected stock group
        newList = new ArrayList<>();
        // Filters the full list each time, never the previous result, so switching groups does not
        // stack filters. For example, with entries in groups "01", "02" and null, selecting "01"
        // keeps only the "01" entries. Entries with a null group code are always skipped.
        for (CurvaAbc e : mCurvaAbcFullList) {
            if (e.getCodigoGrupoEstoque() != null && e.getCodigoGrupoEstoque().equals(estruturaEstoque.getCodigoGrupoEstoque())) {
                newList.add(e);
            }
        }
        curvaAbcRecyclerViewItemAdapter.replaceDataAndNotifyChanges(newList);

        return true;
    }

    @Override
    public boolean OnCurvaAbcClickListener(CurvaAbc curvaAbc) throws SQLException {
        // Forwards the clicked entry to the host and reports the click as handled.
        onInteractionListener.onCurvaAbcClick(curvaAbc);
        return true;
    }

    /**
     * Keeps the selection field, the button label and the clear button in step. Null means no
     * filter: the button shows the default text in a normal typeface and the clear button is
     * hidden. Otherwise the label is "code - description" in bold, for example "10 - Tintas", and
     * the clear button is shown.
     */
    private void definirEstruturaEstqSelecionada(EstruturaEstoque estruturaEstoque) {
        mEstruturaEstqSelecionada = estruturaEstoque;
        String btnFiltrarCategoria;
        if (estruturaEstoque != null) {
            mImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.VISIBLE);
            btnFiltrarCategoria = String.format("%s - %s", estruturaEstoque.getCodigoGrupoEstoque(), estruturaEstoque.getDescricao());
        } else {
            btnFiltrarCategoria = getString(R.string.activityProdutos_btnFiltrarEstruturaEstoque_defaultText);
            mImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.GONE);
        }
        mBtnFiltrarEstruturaEstoque.setText(btnFiltrarCategoria);
        mBtnFiltrarEstruturaEstoque.setTypeface(Typeface.create(mBtnFiltrarEstruturaEstoque.getTypeface(), estruturaEstoque == null ? Typeface.NORMAL : Typeface.BOLD));
    }
}
