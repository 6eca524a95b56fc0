/*
 * Lists a customer's contacts and forwards a tapped contact to the host activity. The contacts are
 * read synchronously from PessoaManager inside newInstance and stored in the arguments, so the
 * fragment itself never queries. onCreate builds the adapter from them, and onCreateView binds it
 * to the list.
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
import br.com.om.siginmob.core.adapters.lists.PessoaContatoListItemAdapter;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A simple {@link BaseFragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link OnInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ClienteContatosFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClienteContatosFragment extends BaseFragment {
    private static final String ARG_CONTATOS = "contatos";

    private ListView lstContatos;
    private TextView lblLstContatosEmpty;

    private OnInteractionListener onInteractionListener;

    private PessoaContatoListItemAdapter pessoaContatosAdapter;

    public ClienteContatosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment ClienteContatosFragment.
     */
    public static ClienteContatosFragment newInstance(Pessoa cliente, Context ctx) {
        // ctx serves both the manager query and the error toast. On an SQLException the toast is
        // shown, and an empty list is stored, so the fragment shows its empty view.
        ClienteContatosFragment fragment = new ClienteContatosFragment();
        Bundle args = new Bundle();
        ArrayList<PessoaContato> contatos = new ArrayList<>();
        try {
            contatos = new ArrayList<>(
                    new PessoaManager(ctx).listarContatos(cliente)
            );
        } catch (SQLException e){
            Msg.showToast(ctx, "Erro ao obter lista de contatos do cliente '" + cliente.getNome() + "': " +
                    e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        args.putParcelableArrayList(ARG_CONTATOS, contatos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before the view exists, and onCreateView binds it.
        if (getArguments() != null) {
            ArrayList<PessoaContato> contatos = getArguments().getParcelableArrayList(ARG_CONTATOS);
            if (contatos != null) {
                pessoaContatosAdapter = new PessoaContatoListItemAdapter(getContext(), contatos);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for fragment
        View view = inflater.inflate(R.layout.fragment_cliente_contatos, container, false);
        initUIComponents(view);

        if (pessoaContatosAdapter != null) {
            lstContatos.setAdapter(pessoaContatosAdapter);
        }
        // The empty view is set even without an adapter, so missing contacts still show the empty
        // label.
        lstContatos.setEmptyView(lblLstContatosEmpty);

        return view;
    }

    private void initUIComponents(View fragmentView) {
        lstContatos = fragmentView.findViewById(R.id.fragmentClienteContatos_lstContatos);
        // The listener field is declared below, but field initializers run at construction, so it
        // is already set here.
        lstContatos.setOnItemClickListener(lstEnderecos_OnItemClick);
        lblLstContatosEmpty = fragmentView.findViewById(R.id.fragmentClienteContatos_lblLstContatosEmpty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, or attaching throws a RuntimeException.
        if(context instanceof  OnInteractionListener) {
            onInteractionListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClienteContatosFragment.OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onInteractionListener = null;
    }

    private AdapterView.OnItemClickListener lstEnderecos_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes getContatos(). The listener is used without a null check, which
            // relies on the fragment being attached when a row is tapped.
            if(pessoaContatosAdapter != null)
                onInteractionListener.onContatoClick(pessoaContatosAdapter.getContatos().get(position));
        }
    };

    /**
     * Implemented by the host activity to receive the tapped contact.
     */
    public interface OnInteractionListener {
        void onContatoClick(PessoaContato contato);
    }
}
