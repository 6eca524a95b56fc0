/*
 * Client list screen. It loads the clients through PessoaManager into the static mClientesFullList
 * and shows them in a RecyclerView through ClienteRecyclerViewItemAdapter. The list can be
 * filtered by city, chosen in a CidadesFragment dialog, by a pre-registration checkbox, and by
 * search text typed in the toolbar SearchView. fazFiltroCompleto combines the city and checkbox
 * filters and passes the result, with the current search text, to the adapter. It runs on every
 * filter change and in onResume after the full list is reloaded. Clicking a client either returns
 * it as the activity result, when an order or a missing-product record is open elsewhere, or opens
 * its registration screen.
 */
package br.com.om.siginmob;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ClienteRecyclerViewItemAdapter;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.Msg;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import xdroid.core.Global;

public class ClientesActivity extends BaseActivity 
implements ClienteRecyclerViewItemAdapter.OnDataSetChangedListener, CidadesFragment.CidadesFragmentCallbacks,
ClienteRecyclerViewItemAdapter.ClienteClickListener{

	private static final String M_LISTACLIENTESFRAGMENT = "listaClientesFragment";
	private RecyclerView.LayoutManager layoutManager;
	private ClienteRecyclerViewItemAdapter mClientesRecyclerAdapter;
	private RecyclerView mRVClientes;
	private String mPesquisa;
	private TextView mLblNumTotalDeRegistros;
	private Button mBtnFiltrarCidade;
	private ImageButton mImgBtnLimparFiltroCidade;
	private FloatingActionButton fabAddCliente;
	private ListaClientesFragment listaClientesFragment;
	public static boolean mostrouAviso;
	private ArrayList<Cidade> mCidades;
	private Cidade mCidadeSelecionada;
	private CheckBox mCheckApenasPreCadastros;
	public static final String CLIENTE_SELECIONADO = "clienteSelecionado";
	Pessoa clienteSelecionado;
	/**
	 * Unfiltered client list that every filter pass starts from. It is replaced in onCreate and in
	 * onResume; being static, it is visible to other classes.
	 */
	public static List<Pessoa> mClientesFullList;

	/**
	 * Result of the city filter step in the last fazFiltroCompleto run. When no city is selected
	 * it is the full list itself.
	 */
	List<Pessoa> newList;

	private View.OnClickListener mCheckPreCadastro_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fazFiltroCompleto();
		}
	};

	private View.OnClickListener mImgBtnLimparFiltroCidade_OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			definirCidadeSelecionada(null);
			fazFiltroCompleto();
		}
	};

	private View.OnClickListener mBtnFiltrarCidades_OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The dialog receives the cached cities and the current selection. mCidades is null
			// until onCidadesLoaded fills it, and onResume sets it back to null.
			showDialogFragment(CidadesFragment.newInstance("Selecione uma Cidade", null, mCidades, mCidadeSelecionada),
					"EstruturasEstoqueFragment");
		}
	};

	private View.OnClickListener fabAddCliente_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// A null client opens the pre-registration screen to register a new client.
			Intent intentPreCadastro = PreCadastroClientesActivity.newIntent(getApplicationContext(), null);
			startActivity(intentPreCadastro);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clientes);
		this.forcaOnResume();



		Toolbar toolbar = (Toolbar)findViewById(R.id.activityClientes_toolbar);
		setSupportActionBar(toolbar);

		initUIComponents();

		// Loaded synchronously on the main thread using the global application context. The
		// adapter below is built on this same list object.
		mClientesFullList = new PessoaManager(Global.getContext()).obterApenasCodigos_v2();
		layoutManager = new LinearLayoutManager(this);
		mRVClientes.setLayoutManager(layoutManager);
		mRVClientes.setHasFixedSize(true);

		mClientesRecyclerAdapter = new ClienteRecyclerViewItemAdapter(Global.getContext(), mClientesFullList, 
				this, this);
		mRVClientes.setAdapter(mClientesRecyclerAdapter);
		// Starts the count label from the adapter. Later changes arrive through onDataSetChanged
		// and fazFiltroCompleto.
		mLblNumTotalDeRegistros.setText(String.valueOf(mClientesRecyclerAdapter.getCount()));

	}

	private void initUIComponents() {
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// The add button is found and shown only when the branch allows registering people;
		// otherwise fabAddCliente stays null.
		if (SiginMob.app().getEmpresaFilial().getPermiteCadastrarPessoas()) {
			fabAddCliente = (FloatingActionButton) findViewById(R.id.activityClientes_fabAddCliente);
			fabAddCliente.setVisibility(View.VISIBLE);
			fabAddCliente.setOnClickListener(fabAddCliente_OnClick);
		}
		mRVClientes = (RecyclerView) findViewById(R.id.rv);

		mCheckApenasPreCadastros = (CheckBox) findViewById(R.id.activityClientes_checkFiltrarApenasPreCadastros);
		mCheckApenasPreCadastros.setOnClickListener(mCheckPreCadastro_OnClick);

		mImgBtnLimparFiltroCidade = (ImageButton) findViewById(R.id.activityClientes_imgBtnLimparFiltroCidade);
		mImgBtnLimparFiltroCidade.setOnClickListener(mImgBtnLimparFiltroCidade_OnClick);

		mBtnFiltrarCidade = (Button) findViewById(R.id.activityClientes_btnFiltrarCidade);
		mBtnFiltrarCidade.setOnClickListener(mBtnFiltrarCidades_OnClick);

		mLblNumTotalDeRegistros = (TextView) findViewById(R.id.activityClientes_lblNumTotalDeRegistros);
	}

	/**
	 * mPesquisa is kept only when the adapter exists. fazFiltroCompleto passes it back to the
	 * adapter, and onCreateOptionsMenu uses it to restore the query.
	 */
	public void pesquisar(String pesquisa) {
		if (mClientesRecyclerAdapter != null) {
			mClientesRecyclerAdapter.getFilter().filter(pesquisa);
			mPesquisa = pesquisa;
		}
	}

	public void limparPesquisa() {
		if (mClientesRecyclerAdapter != null) {
			// Filtering with an empty string clears the text filter, and mPesquisa becomes null so
			// the menu does not restore an old query.
			mClientesRecyclerAdapter.getFilter().filter("");
			mPesquisa = null;
		}
	}

	public String getPesquisa() {
		return mPesquisa;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_clientes, menu);

		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menuClientes_actionPesquisar));

		// Puts the previous query back into a recreated SearchView without submitting it again.
		if (getPesquisa() != null && getPesquisa().length() > 0 ) {
			searchView.setQuery(getPesquisa(), false);
		}

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				pesquisar(s);
				// Each submit and each keystroke re-filters the list. Returning false leaves the
				// SearchView's default handling in place.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				pesquisar(s);
				return false;
			}
		});

		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				limparPesquisa();
				return false;
			}
		});

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			voltar();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Empties the bundle after the superclass has filled it, so nothing saved here is
		// restored. A recreated activity rebuilds its list from scratch in onCreate.
		outState.clear();
	}

	@Override
	public void onDataSetChanged(int dataCount) {
		mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
	}

	@Override
	public boolean onCidadeClicked(Cidade cidade) {
		definirCidadeSelecionada(cidade);
		fazFiltroCompleto();
		return true;
	}

	/**
	 * Applies the city filter first and then the pre-registration filter to what is left. For
	 * example, 10 clients with 4 in the selected city, one of them pre-registered and the checkbox
	 * ticked, hand 1 client to the adapter. With no city and the checkbox clear, the adapter
	 * receives mClientesFullList itself rather than a copy.
	 */
	public void fazFiltroCompleto() {
		newList = new ArrayList<>();
		List<Pessoa> preCadastros = new ArrayList<>();

		if (mCidadeSelecionada != null) {

			for (Pessoa pessoa : mClientesFullList) {
				if (pessoa.getCodigoCidade() == mCidadeSelecionada.getCodigoCidade()) {
					newList.add(pessoa);
				}
			}
		} else {
			newList = mClientesFullList;
		}
		if (mCheckApenasPreCadastros.isChecked()) {
			for (Pessoa pessoa : newList) {
				if (pessoa.getEPreCadastro()) {
					preCadastros.add(pessoa);
				}
			}
		} else {
			preCadastros = newList;
		}
		mClientesRecyclerAdapter.replaceDataAndNotifyChanges(preCadastros, mPesquisa);
		// Counts the list after the city and pre-registration filters. The search text goes to the
		// adapter separately and is not reflected in this size.
		mLblNumTotalDeRegistros.setText(String.valueOf(preCadastros.size()));
	}

	@Override
	public void onCidadesLoaded(List<Cidade> cidades) {
		// cópia defensiva
		mCidades = new ArrayList<>(cidades);
	}

	private void definirCidadeSelecionada(Cidade cidade) {
		mCidadeSelecionada = cidade;
		final String cidadeFiltrada;
		if (cidade != null) {
			// The button shows the city code and description joined by " - ", e.g. code 12 and
			// description "Centro" give "12 - Centro". The clear button appears only while a city
			// is selected.
			cidadeFiltrada = String.format("%s - %s", String.valueOf(cidade.getCodigoCidade()), cidade.getDescricao());
			mImgBtnLimparFiltroCidade.setVisibility(View.VISIBLE);
		} else {
			cidadeFiltrada = getString(R.string.fragmentListaClientes_btnFiltrarCidade_defaultText);
			mImgBtnLimparFiltroCidade.setVisibility(View.GONE);
		}
		mBtnFiltrarCidade.setText(cidadeFiltrada);
		// bold se algum item foi selecionado
		mBtnFiltrarCidade.setTypeface(Typeface.create(mBtnFiltrarCidade.getTypeface(), cidade == null? Typeface.NORMAL : Typeface.BOLD));
	}

	@Override
	public boolean OnClienteClickListener(Pessoa cliente) throws SQLException {
		try {

			// Re-reads the full client record by code and id. An empty result makes get(0) throw
			// inside the try, and the toast below reports it.
			clienteSelecionado = new PessoaManager(getApplicationContext()).obterPorCodigo(
					cliente.getCodigoPessoa(), cliente.getId(), true).get(0);

			// A non-null order in PedidoActivity or record in ProdutosFaltantesCadastroActivity
			// means this screen was opened to pick a client. The chosen client is then returned as
			// a parcelable result and the activity finishes.
			if (PedidoActivity.mPedido != null )
			{
				Intent returnIntent = new Intent();
				returnIntent.putExtra(CLIENTE_SELECIONADO, (Parcelable) clienteSelecionado);
				setResult(RESULT_OK, returnIntent);
				finish();
			}
			else if (ProdutosFaltantesCadastroActivity.mProdutoFaltante != null )
			{
				Intent returnIntent = new Intent();
				returnIntent.putExtra(CLIENTE_SELECIONADO, (Parcelable) clienteSelecionado);
				setResult(RESULT_OK, returnIntent);
				finish();
			} else {

				// The screen opened depends on the clicked list item's pre-registration flag, not
				// the re-read record. The intent carries the list item too.
				if (cliente.getEPreCadastro()) {
					Intent n = PreCadastroClientesActivity.newIntent(this, cliente);
					startActivity(n);
				} else {
					Intent n = CadastroClienteActivity.newIntent(this, cliente);
					startActivity(n);
				}
			}
		} catch (Exception e) {
			Msg.showToast(this, "Erro ao abrir tela de cadastro de cliente: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
		}
		// Every path returns false, including errors.
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mClientesRecyclerAdapter != null) {
			// Reloading refreshes the full set, then the city, pre-registration and text filters
			// are applied again.
			mClientesFullList = new PessoaManager(Global.getContext()).obterApenasCodigos_v2();
			fazFiltroCompleto();
			// Drops the cached cities, so the next city dialog is given null instead of the
			// earlier list.
			if (mCidades != null) {
				mCidades = null;
			}
		}
	}
}
