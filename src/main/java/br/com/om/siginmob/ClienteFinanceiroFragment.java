/*
 * Shows a client's financial titles in a list, together with the number of titles and the open
 * balance. Titles are loaded by a static TituloFinanceiroManagerAsyncTask that outlives
 * recreations of the fragment. onActivityCreated first tries the titles saved in
 * onSaveInstanceState. Otherwise it reattaches to a task still running or starts a new one, and
 * the result comes back through onManagerAsyncTaskFinished. The host activity must implement
 * OnTituloClickListener, which receives every clicked title. The open balance is kept in the
 * static field saldo, so it is shared by every instance.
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
import br.com.om.siginmob.core.adapters.lists.TituloFinanceiroListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.TituloFinanceiroManagerAsyncTask;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.managers.TituloFinanceiroManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.util.ArrayList;
import java.util.List;

public class ClienteFinanceiroFragment extends BaseFragment 
implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<TituloFinanceiro>,
TituloFinanceiroListItemAdapter.OnDataSetChangedListener 
{
	private static final String ARG_CLIENTE = "cliente";
	/**
	 * Bundle key under which onSaveInstanceState stores the adapter's titles as an ArrayList, so
	 * they survive recreation without a new load.
	 */
	private static final String TITULOS_FINANCEIROS = "titulosFinanceiros";
	
	private TextView mLblNumTotalDeTitulos;
	/**
	 * Open balance of the titles last shown. calcularSaldoEmAberto resets it to zero and
	 * recomputes it each time it runs; being static, it keeps the value from whichever instance
	 * ran last.
	 */
	public static double saldo;
	private TextView mLblSaldoEmAberto;
	private ListView mLstTitulos;
	private TituloFinanceiroListItemAdapter mTitulosAdapter;
	private TextView mLblLstTitulosEmpty;

	/**
	 * Retém a AsyncTask entre recriações do Fragment (ex.: mudança de orientação);
	 * a nova instância se anexa a ela através de {@code attach(Context, callbacks)}.
	 */
	private static TituloFinanceiroManagerAsyncTask sTituloFinanceiroManagerAsyncTask;

	private Pessoa mCliente;
	private OnTituloClickListener mOnTituloClickListener;

	public static ClienteFinanceiroFragment newInstance(Pessoa cliente) {
		// The client code is what the load task is executed with later, so a code below 1 is
		// rejected before the fragment exists.
		if (cliente.getCodigoPessoa() < 1) {
			throw new IllegalArgumentException("O codigoPessoa do cliente passado por parâmetro está indefinido.");
		}
		else {
			// Drops any task kept from an earlier fragment, so the new fragment starts its own
			// load for this client instead of attaching to another client's load.
			sTituloFinanceiroManagerAsyncTask = null;
			ClienteFinanceiroFragment fragment = new ClienteFinanceiroFragment();
			Bundle args = new Bundle();
			args.putParcelable(ARG_CLIENTE, cliente);
			fragment.setArguments(args);
			return fragment;
		}
	}

	public ClienteFinanceiroFragment() {
		// Required empty public constructor
	}


	/**
	 * Interface que deve ser implementada pela Activity que usa este Fragment.
	 */
	public interface OnTituloClickListener {
		void onTituloClicked(TituloFinanceiro tituloFinanceiro);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The click listener is required. A host that does not implement it makes attach fail with
		// a RuntimeException instead of failing later on the first click.
		if (context instanceof ClienteFinanceiroFragment.OnTituloClickListener) {
			mOnTituloClickListener = (OnTituloClickListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement ClienteFinanceiroFragment.OnTituloClickListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment was created through newInstance; without arguments this line
		// throws.
		mCliente = (Pessoa) getArguments().getParcelable(ARG_CLIENTE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_cliente_financeiro, container, false);

		initUiComponents(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			// está retornando com change of orientation
			ArrayList<TituloFinanceiro> titulosFinanceiros = savedInstanceState.getParcelableArrayList(TITULOS_FINANCEIROS);
			// The saved list is missing when the fragment was saved before any load finished,
			// because onSaveInstanceState writes it only when an adapter exists.
			if (titulosFinanceiros != null) {
				// foi possível recuperar o estado salvo
				// o estado da activity voltou, o estado do componente deve ser restaurado
				fillListView(titulosFinanceiros);
			} 
		}

		// After a successful restore, fillListView has just created the adapter, so the else
		// branch below also runs. It hooks the adapter again and fills in the count and the
		// balance. The null case covers a first start and a restore with nothing saved.
		if (mTitulosAdapter == null) {
			// não foi possivel recuperar os dados do estado salvo
			// caso a AsyncTask esteja em segundo plano, devemos anexar a nova Activity
			if (sTituloFinanceiroManagerAsyncTask != null 
					&& sTituloFinanceiroManagerAsyncTask.isDoingInBackgroung()) 
			{
				// Hands the running task the new context and this instance as callbacks, so its
				// result reaches the fragment now on screen rather than the one that started it.
				sTituloFinanceiroManagerAsyncTask.attach(getContext(), this);
			}
			else
			{
				// Não foi possível recuperar os dados do estado salvo
				// o ListView não foi preenchido com sucesso
				// Iniciar um carregamento dos títulos através do TituloFinanceiroManagerAsyncTask
				sTituloFinanceiroManagerAsyncTask = new TituloFinanceiroManagerAsyncTask(new TituloFinanceiroManager(getContext()), this, "Carregando títulos…");
				// The string is the progress message for the task. The task is kept in the static
				// field so a recreated fragment can find it while it is still running.
				sTituloFinanceiroManagerAsyncTask.execute(mCliente.getCodigoPessoa());
			}
		} else {
			hookAdapter();
			mLblNumTotalDeTitulos.setText(String.valueOf(mTitulosAdapter.getCount()));
			calcularSaldoEmAberto();
		}
	}

	private void initUiComponents(View fragmentView) {
		mLblNumTotalDeTitulos = (TextView) fragmentView.findViewById(R.id.fragmentClienteFinanceiro_lblNumTotalDeTitulos);
		mLblSaldoEmAberto = (TextView) fragmentView.findViewById(R.id.fragmentClienteFinanceiro_lblSaldoEmAberto);
		mLstTitulos = (ListView) fragmentView.findViewById(R.id.fragmentClienteFinanceiro_lstTitulos);
		mLstTitulos.setOnItemClickListener(mLstTitulos_OnItemClick);
		mLblLstTitulosEmpty = (TextView) fragmentView.findViewById(R.id.fragmentClienteFinanceiro_lblLstTitulosEmpty);
	}

	private AdapterView.OnItemClickListener mLstTitulos_OnItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Clicks can only arrive once the list has an adapter, so mTitulosAdapter is set
			// whenever this runs; the position indexes the adapter's items directly.
			final TituloFinanceiro titulo = mTitulosAdapter.getItem(position);
			mOnTituloClickListener.onTituloClicked(titulo);
		}

	};

	private void fillListView(List<TituloFinanceiro> titulos) {
		// This fragment is passed as the OnDataSetChangedListener, so the adapter's changes reach
		// onDataSetChanged and update the title count label.
		mTitulosAdapter = new TituloFinanceiroListItemAdapter(getContext(), titulos, this);
		hookAdapter();
	}

	private void hookAdapter() {
		mLstTitulos.setAdapter(mTitulosAdapter);
		mLstTitulos.setEmptyView(mLblLstTitulosEmpty);
	}
	
	/**
	 * Adds the saldo of every title that is neither marked paid off nor has a payment date. For
	 * example, titles with saldo 100 (open), 50 (paid off) and 30 (with a payment date) give 100,
	 * which is then formatted with its currency sign.
	 */
	private void calcularSaldoEmAberto() {
		saldo = 0d;
		for (TituloFinanceiro o : mTitulosAdapter.getTitulosFinanceiros()) {
			// se não estiver quitado
			if (!o.isTituloQuitado() && o.getDataPagamento() == null) {
				saldo += o.getSaldo();
			}
		}	
		mLblSaldoEmAberto.setText(NumFormat.moneyWithSign(saldo));
	}

	@Override
	public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<TituloFinanceiro>> result) {
		// Clears the static reference first, so a later onActivityCreated starts a fresh load and
		// onDetach no longer treats this task as running.
		sTituloFinanceiroManagerAsyncTask = null;

		Exception ex = result.getError();
		List<TituloFinanceiro> lista = result.getResult();
		// A null list with no error changes nothing on screen. The count label is not set here; it
		// is updated through onDataSetChanged.
		if (lista != null) {
			fillListView(lista);
			calcularSaldoEmAberto();
		} else {
			if (ex != null) {
				Msg.showToast(getContext(), "Erro ao carregar títulos do cliente: " + ex.toString(), Toast.LENGTH_LONG, Gravity.CENTER);
			}
		}
	}

	@Override
	public void onDataSetChanged(int dataCount) {
		mLblNumTotalDeTitulos.setText(String.valueOf(dataCount));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The titles are copied into a new ArrayList because the Bundle only accepts parcelable
		// lists of that type.
		if (mTitulosAdapter != null && mTitulosAdapter.getTitulosFinanceiros() != null) {
			outState.putParcelableArrayList(TITULOS_FINANCEIROS, new ArrayList<TituloFinanceiro>(mTitulosAdapter.getTitulosFinanceiros())); 
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only a task still running is detached. A finished task has already set the static field
		// to null in onManagerAsyncTaskFinished.
		if (sTituloFinanceiroManagerAsyncTask != null 
				&& sTituloFinanceiroManagerAsyncTask.isDoingInBackgroung())
		{
			sTituloFinanceiroManagerAsyncTask.detach(true);
		}

		// Released so the detached fragment no longer holds a reference to the old activity.
		mOnTituloClickListener = null;
	}

}
