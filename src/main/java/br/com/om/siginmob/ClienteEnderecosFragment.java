/*
 * Shows a client's main address and a list of its extra addresses, and forwards a tapped address
 * to the host activity. newInstance queries the extra addresses through PessoaManager when it is
 * called and stores them, with a snapshot of the client's own address fields, in the arguments.
 * onCreate turns the list into an adapter and obtains the Cidade and Bairro DAOs. onCreateView
 * then hands the snapshot, the labels and those DAOs to PessoaEnderecoDataViewHandler to fill the
 * main-address labels. The host must implement OnInteractionListener, which onAttach enforces.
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
import br.com.om.siginmob.core.adapters.lists.pessoaendereco.PessoaEnderecoDataHolder;
import br.com.om.siginmob.core.adapters.lists.pessoaendereco.PessoaEnderecoDataViewHandler;
import br.com.om.siginmob.core.adapters.lists.pessoaendereco.PessoaEnderecoListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.pessoaendereco.PessoaEnderecoViewHolder;
import br.com.om.siginmob.dao.BairroDAO;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;

public class ClienteEnderecosFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance, onCreate and onCreateView.
     */
    private static final String ARG_ENDERECOS = "enderecos";
    private static final String ARG_DATAHOLDER = "dataHolder";

    private TextView lblUf;
    private TextView lblCidade;
    private TextView lblBairro;
    private TextView lblEndereco;
    private TextView lblNumeroEndereco;
    private TextView lblComplemento;
    private TextView lblCep;
    private ListView lstEnderecos;
    /**
     * Set in onAttach and cleared in onDetach so the fragment does not keep a reference to a
     * detached activity.
     */
    private OnInteractionListener onInteractionListener;
    private PessoaEnderecoListItemAdapter pessoaEnderecosAdapter;
    /**
     * Passed to the data view handler, presumably to resolve the city and neighbourhood codes held
     * by the data holder.
     */
    private BairroDAO bairroDao;
    private CidadeDAO cidadeDao;
    private TextView lblLstEnderecosEmpty;

    /**
     * The position indexes the adapter's address list directly; taps are ignored when no adapter
     * was created because the arguments lacked a list.
     */
    private AdapterView.OnItemClickListener lstEnderecos_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (pessoaEnderecosAdapter != null) {
                PessoaEndereco endereco = pessoaEnderecosAdapter.getEnderecos().get(position);

                onInteractionListener.onEnderecoClick(endereco);
            }
        }
    };

    public ClienteEnderecosFragment() { }

    /**
     * Queries the database on the caller's thread. On SQLException it shows a toast naming the
     * client and stores an empty list, so the fragment still opens and shows its empty view.
     */
    public static ClienteEnderecosFragment newInstance(Pessoa cliente, Context ctx) {
        ClienteEnderecosFragment fragment = new ClienteEnderecosFragment();

        Bundle args = new Bundle();

        ArrayList<PessoaEndereco> enderecos = new ArrayList<>();

        try {
            PessoaManager pessoaManager = new PessoaManager(ctx);
            enderecos = new ArrayList<>(pessoaManager.listarEnderecos(cliente));
        } catch (SQLException e) {
            // Mostra mensagem de erro
            Msg.showToast(
                    ctx,
                    "Erro ao obter lista de endereços do cliente '" + cliente.getNome() + "': " + e.getMessage(),
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
            );
        }

        args.putParcelableArrayList(ARG_ENDERECOS, enderecos);

        // The main address comes from the client's own fields, not from the queried list.
        PessoaEnderecoDataHolder dataHolder =
                new PessoaEnderecoDataHolder(
                        cliente.getCodigoCidade(),
                        cliente.getCodigoBairro(),
                        cliente.getEndereco(),
                        cliente.getNumeroEndereco(),
                        cliente.getComplemento(),
                        cliente.getCep()
                );

        args.putParcelable(ARG_DATAHOLDER, dataHolder);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            ArrayList<PessoaEndereco> enderecos = getArguments().getParcelableArrayList(ARG_ENDERECOS);

            // The adapter is created only when the argument list is present; an empty list still
            // gets an adapter.
            if(enderecos != null)
                pessoaEnderecosAdapter = new PessoaEnderecoListItemAdapter(getContext(), enderecos);
        }

        // Each DAO is fetched once per instance. On failure a toast is shown and the DAO stays
        // null, and it is still passed as null to the data view handler.
        try {
            if(this.cidadeDao == null)
                this.cidadeDao = Conexao.getInstance(getContext()).getDao(Cidade.class);

            if(this.bairroDao == null)
                this.bairroDao = Conexao.getInstance(getContext()).getDao(Bairro.class);
        } catch (SQLException e) {
            // Mostra mensagem de erro
            Msg.showToast(
                    getContext(),
                    "Erro inicializar DAO: " + e.getMessage(),
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cliente_enderecos, container, false);

        initUIComponents(view);

        // The main-address labels are filled only when arguments exist; the parcelable read here
        // is used without a null check.
        if (getArguments() != null) {
            PessoaEnderecoDataHolder dataHolder = getArguments().getParcelable(ARG_DATAHOLDER);

            PessoaEnderecoViewHolder viewHolder = new PessoaEnderecoViewHolder(
                    lblCidade,
                    lblUf,
                    lblBairro,
                    lblEndereco,
                    lblNumeroEndereco,
                    lblComplemento,
                    lblCep
            );

            PessoaEnderecoDataViewHandler dataViewHandler = new PessoaEnderecoDataViewHandler(
                    getContext(),
                    dataHolder,
                    viewHolder,
                    this.cidadeDao,
                    this.bairroDao
            );

            dataViewHandler.handleDataIntoViews();
        }

        if(pessoaEnderecosAdapter != null) {
            // Define adapters
            lstEnderecos.setAdapter(pessoaEnderecosAdapter);
        }

        // Set empty view to list
        lstEnderecos.setEmptyView(lblLstEnderecosEmpty);

        return view;
    }

    private void initUIComponents(View fragmentView) {
        lblUf = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblUf);
        lblCidade = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblCidade);
        lblBairro = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblBairro);
        lblEndereco = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblEndereco);
        lblNumeroEndereco = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblNumeroEndereco);
        lblComplemento = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblComplemento);
        lblCep = fragmentView.findViewById(R.id.pessoaEnderecoListItem_lblCep);

        lstEnderecos = fragmentView.findViewById(R.id.fragmentClienteEnderecos_lstEnderecos);
        lstEnderecos.setOnItemClickListener(lstEnderecos_OnItemClick);

        lblLstEnderecosEmpty = fragmentView.findViewById(R.id.fragmentClienteEnderecos_lblLstEnderecosEmpty);
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement OnInteractionListener,
     * because item clicks call it without checking.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Recupera "interfaces" para comunicação
        if (context instanceof OnInteractionListener) {
            onInteractionListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ClienteEnderecosFragment.OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onInteractionListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this fragment to allow an
     * interaction
     */
    public interface OnInteractionListener {
        /**
         * Receives the PessoaEndereco at the tapped list position.
         */
        void onEnderecoClick(PessoaEndereco endereco);
    }
}
