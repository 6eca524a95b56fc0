/*
 * Shows the list of structures linked to a client. The structures are queried once through
 * PessoaManager inside newInstance and stored in the argument Bundle as a parcelable ArrayList.
 * onCreate then builds the adapter from those arguments, and onCreateView binds it to the
 * ListView, with a label that appears when the list has no items. If the query fails with an
 * SQLException, a toast is shown and an empty list is stored, so the fragment still opens with
 * nothing listed.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.adapters.lists.PessoaEstruturaListItemAdapter;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;

public class ClienteEstruturasFragment extends Fragment {

	private ListView lstEstruturas;
	private PessoaEstruturaListItemAdapter pessoaEstruturaAdapter; 
	private TextView lblLstEstruturasEmpty;

	/**
	 * Bundle key that newInstance writes the structure list under and onCreate reads it back from.
	 */
	private static final String ARG_ESTRUTURAS = "estruturas";

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment ClienteEstruturasFragment.
	 */
	public static ClienteEstruturasFragment newInstance(Pessoa cliente, Context ctx) {
		ClienteEstruturasFragment fragment = new ClienteEstruturasFragment();
		Bundle args = new Bundle();
		
		// aparentemente não é possível trabalhar com List do jeito que estamos trabalhando (putParcelable), por isso estamos trabalhando com ArrayList.
		ArrayList estruturas = new ArrayList<>();
		// The database query runs on the thread that calls newInstance, before the fragment is
		// attached. That is why the error toast uses the ctx passed in rather than the fragment's
		// own context.
		try {
			estruturas = new ArrayList<>(new PessoaManager(ctx).listarEstruturas(cliente));
		} catch (SQLException e) {
			Msg.showToast(ctx, "Erro ao obter lista de contatos do cliente '" + cliente.getNome() + "': " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
		}
		// When the query failed, the list stored here is the empty one created above, never null.
		args.putParcelableArrayList(ARG_ESTRUTURAS, estruturas);
		fragment.setArguments(args);
		
		return fragment;
	}

	public ClienteEstruturasFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null only when the fragment was built through the empty constructor
		// instead of newInstance. In that case no adapter is created and onCreateView leaves the
		// ListView without one.
		if (getArguments() != null) {
			ArrayList estruturas = getArguments().getParcelableArrayList(ARG_ESTRUTURAS);
			if (estruturas != null) {
				pessoaEstruturaAdapter = new PessoaEstruturaListItemAdapter(getContext(), estruturas);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_cliente_estruturas, container, false);
		
		// Must run before the adapter and empty view are set, because the list and label fields
		// stay null until they are looked up here.
		initUIComponents(view);
		
		if (pessoaEstruturaAdapter != null) {
			lstEstruturas.setAdapter(pessoaEstruturaAdapter);
		}
		
		// The label replaces the ListView whenever the adapter has no items, for example after a
		// failed query stored an empty list.
		lstEstruturas.setEmptyView(lblLstEstruturasEmpty);
		
		return view;
	}
	
	private void initUIComponents(View fragmentView) {
		lstEstruturas = (ListView) fragmentView.findViewById(R.id.fragmentClienteEstruturas_lstEstruturas);
		lblLstEstruturasEmpty = (TextView) fragmentView.findViewById(R.id.fragmentClienteEstruturas_lblLstEstruturasEmpty);
	}

}
