/*
 * Shows products loaded from the local database in a searchable list and passes a tapped product
 * to a listener supplied by the caller, which decides whether the screen closes. Callers build the
 * Intent through newIntent, which stores the listener and clears the query-only flag in static
 * fields; onDestroy resets both once the activity finishes. A background task, run with a price
 * list number and a payment condition, delivers the products to onManagerAsyncTaskFinished, which
 * builds the adapter and keeps the unfiltered list so stock-group filters and search can be
 * applied again over it. The running task is carried across configuration changes and reattached
 * in onCreate, and in query-only mode each new price list spinner choice starts a fresh load.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ListaDePrecosListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.ProdutoListItemAdapter_old;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.ProdutoManagerAsyncTask_old;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto_old;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.managers.ProdutoManager_old;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.UtilFresco;

import com.livefront.bridge.Bridge;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProdutosActivity_old extends BaseActivity
    implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Produto_old>
  , ProdutoListItemAdapter_old.OnDataSetChangedListener
  , ProdutoListItemAdapter_old.onDetalheProdutoButtonClickedListener
  , EstruturasEstoqueFragment.OnEstruturaEstoqueClickedListener
  , EstruturasEstoqueFragment.OnEstruturasEstoqueLoadedListener
{

    /**
     * Intent extra keys read in onCreate; ARG_ITENS_JA_ADICIONADOS has the same value as the
     * saved-state key ITENS_JA_ADICIONADOS.
     */
    private final static String ARG_SCREENTITLE = "screenTitle";
    private static final String ARG_NUMERO_DA_LISTA_DE_PRECOS = "numeroDaListaDePrecos";
    private static final String ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO = "numeroCondicaoPagamento";
    private static final String ARG_ITENS_JA_ADICIONADOS = "itensJaAdicionados";

    /**
     * Keys read back from the saved-state Bundle in onCreate to rebuild the adapter, stock filter,
     * full list and search term.
     */
    private final static String PRODUTOS = "produtos";
    private final static String PRODUTOS_FILTRADOS = "produtosFiltrados";
    private final static String M_ESTRUTURAS_ESTOQUE = "mEstruturasEstoque";
    private final static String M_ESTRUTURA_ESTQ_SELECIONADA = "mEstruturaEstqSelecionada";
    private final static String M_PESQUISA = "mPesquisa";
    private final static String ITENS_JA_ADICIONADOS = "itensJaAdicionados";
    private static final String LISTAS_DE_PRECOS = "listasDePrecos";
    private final static String M_PRODUTOS_FULL_LIST = "mProdutosFullList";

    /**
     * Indica se a tela foi aberta apenas para consulta dos produtos.
     */
    private static Boolean apenasConsulta =  true;
    /**
     * Static so that a price list load started by one instance can be attached to the next
     * instance in onCreate; newIntent sets it to null before each new screen.
     */
    private static ManagerAsyncTask<ListaDePrecos, ListaDePrecosManager> sListaDePrecosManagerAsyncTask;

    /**
     * Instância atual da activity.
     */
    private static ProdutosActivity_old sCurrentInstance;

    /**
     * Returns the most recently constructed instance, or null once onDestroy of any instance has
     * run.
     */
    public static ProdutosActivity_old getCurrentInstance() {
        return sCurrentInstance;
    }

    /**
     * The instance is published from the constructor, before onCreate has found any views.
     */
    public ProdutosActivity_old() {
        sCurrentInstance = this;
    }

    /**
     * Passes 0 as price list number and payment condition and no added items, so onCreate falls
     * back to the first stored price list; apenasConsulta is still set to false by the overload.
     */
    public static Intent newIntent(Context context, ProdutoClickListener produtoClickListener, String screenTitle) {
        return newIntent(context, produtoClickListener, screenTitle, 0, 0, null);
    }

    /**
     * Sets apenasConsulta to false until the opened screen finishes, so that opening skips the
     * price list spinner setup. A null item list becomes an empty
     * list. The listener is kept in a static field, not in the Intent.
     */
    public static Intent newIntent(Context context, ProdutoClickListener produtoClickListener, String screenTitle, int numeroDaListaDePrecos, int numeroCondicaoPagamento, List<PedidoItem> itensJaAdicionados){
        // Without this, onCreate could attach the new screen to a price list load left over from
        // an earlier screen.
        sListaDePrecosManagerAsyncTask = null;

        apenasConsulta = false;

        Intent i = new Intent(context, ProdutosActivity_old.class);
        i.putExtra(ARG_SCREENTITLE, screenTitle);
        i.putExtra(ARG_NUMERO_DA_LISTA_DE_PRECOS, numeroDaListaDePrecos);
        i.putExtra(ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO, numeroCondicaoPagamento);
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
        i.putParcelableArrayListExtra(ARG_ITENS_JA_ADICIONADOS, itensJaAdicionados != null ? new ArrayList<>(itensJaAdicionados) : new ArrayList<PedidoItem>());

        sProdutoClickListener = produtoClickListener;

        return i;
    }

    /**
     * Unfiltered result of the product load; stock-group filtering and clearing build from this
     * list, not from the adapter's current contents.
     */
    private List<Produto_old> mProdutosFullList;
    private List<ListaDePrecos> listasDePrecos;
    private ListView mLstProdutos;
    private ProdutoListItemAdapter_old mProdutosAdapter;
    private TextView mLblLstProdutosEmpty;
    private TextView mLblNumTotalDeRegistros;
    private Button mBtnFiltrarEstruturaEstoque;
    private Spinner mSpnListaDePrecos;
    private ImageButton mImgBtnLimparFiltroEstruturaEstoque;
    private ArrayList<EstruturaEstoque> mEstruturasEstoque;
    private EstruturaEstoque mEstruturaEstqSelecionada;
    private String mPesquisa;
    /**
     * Kept static because a listener object cannot travel inside an Intent; item taps read it, and
     * onDestroy clears it only when the activity is finishing.
     */
    private static ProdutoClickListener sProdutoClickListener;
    private ProdutoManagerAsyncTask_old mProdutoManagerAsyncTask;
    private int mNumeroDaListaDePrecos;
    private ListaDePrecosListItemAdapter mListaDePrecosListItemAdapter;
    /**
     * Spinner position that last started a product load; it starts at 0, so a first selection of
     * position 0 does not reload.
     */
    private int mListaDePrecosLastSelectedIndex;
    private int mNumeroCondicaoPagamento;
    private LinearLayout mLinearLayout_btn;

    /**
     * Items already in the order, taken from the Intent or saved state; item taps check it for
     * duplicates and the adapter receives it.
     */
    public static List<PedidoItem> mItensJaAdicionados;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bridge.restoreInstanceState(this, savedInstanceState);

        // Inicializa a biblioteca Fresco
        UtilFresco.InicializaLibFreco(this);

        setContentView(R.layout.activity_produtos_old);
        Toolbar toolbar = findViewById(R.id.activityProdutos_toolbar_old);
        setSupportActionBar(toolbar);
        initUIComponents();

        // A value of 0 means no price list was given; it decides the button weight below and
        // whether the adapter works with prices.
        mNumeroDaListaDePrecos = getIntent().getIntExtra(ARG_NUMERO_DA_LISTA_DE_PRECOS, 0);
        mNumeroCondicaoPagamento = getIntent().getIntExtra(ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO, 0);

        if(SiginMob.app().getEmpresaFilial() == null){
            onResume();
        }

        // Routes the result of a price list load still running from an earlier instance to this
        // instance's spinner.
        if(sListaDePrecosManagerAsyncTask != null)
            sListaDePrecosManagerAsyncTask.attach(this, listaDePrecosManagerAsyncTaskCallbacks);

        // Uses the number as received: 3 when a price list was passed in, 5 otherwise; this runs
        // before the fallback below can replace a 0 with the first stored list.
        if (mNumeroDaListaDePrecos > 0)
            mLinearLayout_btn.setWeightSum(3f);
        else
            mLinearLayout_btn.setWeightSum(5f);

        ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(this);
        try {
            listasDePrecos = listaDePrecosManager.listarTudo();
            // With no price list given, the first stored list is used, if there is one. On
            // SQLException, listasDePrecos stays null and the list number stays 0.
            if (mNumeroDaListaDePrecos == 0 && !listasDePrecos.isEmpty())
                mNumeroDaListaDePrecos = listasDePrecos.get(0).getNumeroDaLista();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // If the query threw, listasDePrecos is still null when handed to the adapter.
        mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(this, listasDePrecos, true, true);
        mSpnListaDePrecos.setAdapter(mListaDePrecosListItemAdapter);

        // Define o título da tela, se necessário
        String screenTitle = getIntent().getStringExtra(ARG_SCREENTITLE);
        if (screenTitle != null)
            setTitle(screenTitle);

        // Restore path: every saved value is read back here instead of from the Intent.
        if (savedInstanceState != null) {
            mItensJaAdicionados = savedInstanceState.getParcelableArrayList(ITENS_JA_ADICIONADOS);

            ArrayList<Produto_old> produtos = savedInstanceState.getParcelableArrayList(PRODUTOS);
            ArrayList<Produto_old> produtosFiltrados = savedInstanceState.getParcelableArrayList(PRODUTOS_FILTRADOS);

            // Recarrega a lista de produtos, basta recriar o adapter
            if (produtos != null && produtosFiltrados != null) {
                // Rebuilt only when both lists were saved; otherwise the code below reattaches a
                // retained task or starts a new load.
                mProdutosAdapter =
                        new ProdutoListItemAdapter_old(this, produtos, produtosFiltrados, mNumeroDaListaDePrecos > 0, mItensJaAdicionados, this, this);
            }

            // Recarrega a estrutura de estoque
            mEstruturasEstoque = savedInstanceState.getParcelableArrayList(M_ESTRUTURAS_ESTOQUE);

            // Seleciona novamente a estrutura de estoque
            definirEstruturaEstqSelecionada((EstruturaEstoque) savedInstanceState.getParcelable(M_ESTRUTURA_ESTQ_SELECIONADA));

            // Recarrega a lista de produtos completa para facilitar o filtro
            mProdutosFullList = savedInstanceState.getParcelableArrayList(M_PRODUTOS_FULL_LIST);

            // Reaplica a pesquisa
            mPesquisa = savedInstanceState.getString(M_PESQUISA);
        }
        else {
            // Recebe os itens que já estão inseridos no pedido
            // para não permitir a inserção desses itens
            mItensJaAdicionados = getIntent().getParcelableArrayListExtra(ARG_ITENS_JA_ADICIONADOS);
        }

        // Carrega os produtos a partir do banco de dados se necessário
        if (mProdutosAdapter != null) {
            // Three cases in order: a restored adapter is shown directly, a retained task is
            // reattached, or a new load is started.
            mLstProdutos.setAdapter(mProdutosAdapter);
            mLstProdutos.setEmptyView(mLblLstProdutosEmpty);
        }
        else if (getLastCustomNonConfigurationInstance() != null) {
            // The task was detached in onRetainCustomNonConfigurationInstance; attach sends its
            // result to this instance instead.
            mProdutoManagerAsyncTask = (ProdutoManagerAsyncTask_old) getLastCustomNonConfigurationInstance();
            mProdutoManagerAsyncTask.attach(this);
        }
        else {
            mProdutoManagerAsyncTask = new ProdutoManagerAsyncTask_old(new ProdutoManager_old(this), this, "Carregando produtos...");
            // Arguments are the price list number and then the payment condition; the result
            // arrives in onManagerAsyncTaskFinished.
            mProdutoManagerAsyncTask.execute(mNumeroDaListaDePrecos, mNumeroCondicaoPagamento);
        }

        // Only in query-only mode: the spinner is set to position 1 and then given the listener,
        // which reloads products for any position other than the last one used.
        if(apenasConsulta){
            mSpnListaDePrecos.setSelection(1, true);
            mSpnListaDePrecos.setOnItemSelectedListener(spnListaDePrecos_OnItemSelected);

        }
    }

    /**
     * Finds the views and wires their listeners; onCreate calls it before any code reads these
     * fields.
     */
    private void initUIComponents() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Container of the action buttons whose weight sum onCreate sets from the price list
        // number.
        mLinearLayout_btn = findViewById(R.id.activityProdutos_linearLayout_numeroPedidoNaoSincroniza_old);

        mBtnFiltrarEstruturaEstoque = findViewById(R.id.activityProdutos_btnFiltrarEstruturaEstoque_old);
        mBtnFiltrarEstruturaEstoque.setOnClickListener(btnFiltrarEstruturaEstoque_OnClick);

        mSpnListaDePrecos = findViewById(R.id.activityProdutos_btnFiltrarListaPreco_old);

        mImgBtnLimparFiltroEstruturaEstoque = findViewById(R.id.activityProdutos_imgBtnLimparFiltroEstruturaEstoque_old);
        mImgBtnLimparFiltroEstruturaEstoque.setOnClickListener(imgBtnLimparFiltroEstruturaEstoque_OnClick);

        mLblNumTotalDeRegistros = findViewById(R.id.activityProdutos_lblNumTotalDeRegistros_old);

        mLstProdutos = findViewById(R.id.activityProdutos_lstProdutos_old);
        mLstProdutos.setOnItemClickListener(lstProdutos_OnItemClick);

        mLblLstProdutosEmpty = findViewById(R.id.activityProdutos_lblLstProdutosEmpty_old);
    }

    private void carregarSpnListaDePrecosAsync(){
        ListaDePrecosManager gerenciador = new ListaDePrecosManager(this);

        sListaDePrecosManagerAsyncTask = new ManagerAsyncTask(gerenciador, listaDePrecosManagerAsyncTaskCallbacks, "Carregando listas de preços…");
        sListaDePrecosManagerAsyncTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_produtos, menu);

        MenuItem menuItem = menu.findItem(R.id.menuProdutos_actionPesquisar);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        // Reaplica o filtro se está sendo restaurada uma instância do estado da activity
        if (mPesquisa != null && mPesquisa.length() > 0)
            searchView.setQuery(mPesquisa, false);

        // Every change or submit filters the adapter and records the term, so stock-group
        // filtering and clearing can pass it to replaceDataAndNotifyChanges; returning false keeps
        // the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mProdutosAdapter.getFilter().filter(query);

                // Armazena o termo digitado
                mPesquisa = query;

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mProdutosAdapter.getFilter().filter(newText);

                // Armazena o termo digitado
                mPesquisa = newText;

                return false;
            }
        });
        // Closing the search filters with an empty string and forgets the term, so later
        // stock-group filters apply no search.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mProdutosAdapter.getFilter().filter("");

                // Limpa o termo digitado
                mPesquisa = null;

                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up button in the action bar goes through voltar() instead of the default
            // handling.
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public ProdutoListItemAdapter_old getProdutosListItemAdapter() {
        return mProdutosAdapter;
    }

    /**
     * Keeps products whose group code equals the chosen one and hands them to the adapter with the
     * current search term, which is applied on top. Example: choosing group "10" keeps only
     * products with group code "10". Returns true.
     */
    @Override
    public boolean onEstruturaEstoqueClicked(EstruturaEstoque estruturaEstoque) {
        definirEstruturaEstqSelecionada(estruturaEstoque);

        List<Produto_old> produtosFiltrados = new ArrayList<Produto_old>();
        for (Produto_old produto : mProdutosFullList)
            if (produto.getCodigoGrupoEstoque().equals(estruturaEstoque.getCodigoGrupoEstoque()))
                produtosFiltrados.add(produto);

        mProdutosAdapter.replaceDataAndNotifyChanges(produtosFiltrados, mPesquisa);

        return true;
    }

    /**
     * Armazena a estrutura de estoque selecionada
     * @param estruturaEstoque
     */
    private void definirEstruturaEstqSelecionada(EstruturaEstoque estruturaEstoque) {
        mEstruturaEstqSelecionada = estruturaEstoque;
        String btnText;
        if (mEstruturaEstqSelecionada != null) {
            mImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.VISIBLE);
            btnText = String.format("%s - %s", estruturaEstoque.getCodigoGrupoEstoque(), estruturaEstoque.getDescricao());
        }
        else {
            btnText = getString(R.string.activityProdutos_btnFiltrarEstruturaEstoque_defaultText);
            mImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.GONE);
        }

        // Ajusta o texto e estilo da fonte do botão
        mBtnFiltrarEstruturaEstoque.setText(btnText);
        // Bold marks an active stock-group filter; normal style marks none.
        Typeface typeface = Typeface.create(mBtnFiltrarEstruturaEstoque.getTypeface(), mEstruturaEstqSelecionada == null ? Typeface.NORMAL : Typeface.BOLD);
        mBtnFiltrarEstruturaEstoque.setTypeface(typeface);
    }

    /**
     * Copied so that later changes to the caller's list do not change the stored one.
     */
    @Override
    public void onEstruturasEstoqueLoaded(List<EstruturaEstoque> estruturasEstoque) {
        // Armazena a lista completa das estruturas de estoque para reutilizar depois se necessário
        mEstruturasEstoque = new ArrayList<EstruturaEstoque>(estruturasEstoque);
    }

    /**
     * Called by the adapter with its current row count, for example after filtering, to update the
     * total label.
     */
    @Override
    public void onDataSetChanged(int numProdutos) {
        // Mostra o total de registros
        mLblNumTotalDeRegistros.setText(String.valueOf(numProdutos));
    }

    /**
     * On success the adapter is built from the full list; if both result and error are null,
     * nothing changes on screen.
     */
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Produto_old>> result) {
        Exception error = result.getError();
        mProdutosFullList = result.getResult();

        if (mProdutosFullList != null)
        {
            // Built from the full list; a stock group filter chosen before this point is applied
            // again below, together with the search.
            mProdutosAdapter = new ProdutoListItemAdapter_old(this, mProdutosFullList, mNumeroDaListaDePrecos > 0, mItensJaAdicionados, this, this);
            mLstProdutos.setAdapter(mProdutosAdapter);
            mLstProdutos.setEmptyView(mLblLstProdutosEmpty);
            // Applies again a stock group chosen before the load finished, for example one
            // restored from saved state.
            if (mEstruturaEstqSelecionada != null)
                onEstruturaEstoqueClicked(mEstruturaEstqSelecionada);
        }
        else if (error != null)
            // mostra a mensagem de erro ao carregar produtos
            Msg.showToast(this, "Erro ao carregar lista de produtos: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Static state is reset only when the screen is really closing, so a rotation keeps the
        // listener and mode for the new instance.
        if (isFinishing()) {
            sProdutoClickListener = null;
            apenasConsulta = true;
        }

        sCurrentInstance = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Detaching stops the task from calling the old instance; the returned task is what onCreate
     * gets from getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        if (mProdutoManagerAsyncTask != null)
            mProdutoManagerAsyncTask.detach();

        return mProdutoManagerAsyncTask;
    }

    @Override
    public void onDetalheProdutoButtonClicked(final Produto_old produto) {
        // The detail screen receives the product fetched again by code through ProdutoManager, not
        // the list's Produto_old object.
        Intent i = ProdutoDadosActivity.newIntent(this, new ProdutoManager(this).getProduto(produto.getCodigoProduto()));
        startActivity(i);
    }

    private View.OnClickListener btnFiltrarEstruturaEstoque_OnClick = new View.OnClickListener(){

        @Override
        public void onClick(View view) {

        }
    };

    /**
     * Clears the stock-group filter and gives the adapter the full list again, still filtered by
     * the current search term.
     */
    private View.OnClickListener imgBtnLimparFiltroEstruturaEstoque_OnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            definirEstruturaEstqSelecionada(null);
            mProdutosAdapter.replaceDataAndNotifyChanges(mProdutosFullList, mPesquisa);
        }
    };

    private ListView.OnItemClickListener lstProdutos_OnItemClick = new ListView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position refers to the adapter's current, possibly filtered, rows.
            Produto_old produto = mProdutosAdapter.getItem(position);
            boolean existe = false;

            // The check runs only when the company branch's getItemDuplicado() returns true.
            // Example: added items with codes "A" and "B" and a tap on product "B" set existe to
            // true, and it stays true for the remaining items.
            if(SiginMob.app().getEmpresaFilial().getItemDuplicado() && mItensJaAdicionados != null){
                for (PedidoItem pedidoItem: mItensJaAdicionados){
                    if(!existe)
                        existe = pedidoItem.getCodigoProduto().equals(produto.getCodigoProduto());
                }
            }

            // With no listener, taps do nothing; a listener returning true closes the screen, and
            // a duplicate shows a warning dialog instead.
            if (sProdutoClickListener != null){
                if(!existe){
                    if (sProdutoClickListener.onProdutoClicked(produto))
                        finish();
                }else{
                    Msg.showOkDialog(ProdutosActivity_old.this, "Item duplicado", "O produto já foi adicionado no pedido, verifique.", true, R.drawable.ic_warning_black_24dp, null);
                }

            }
        }
    };

    /**
     * Implemented by the screen that opens this one; it is passed through newIntent and kept in a
     * static field.
     */
    public interface ProdutoClickListener {
        /**
         * Indica se a activity deve finalizar logo após retorno do método, ou permanecer na activity
         * @param produto O produto clicado
         * @return Verdadeiro para finalizar a activity, Falso para não finalizar
         */
        boolean onProdutoClicked(Produto_old produto);
    }

    /**
     * Result of the background price list load: a list replaces the spinner adapter, and an error
     * with no list shows a toast.
     */
    private BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<ListaDePrecos> listaDePrecosManagerAsyncTaskCallbacks = new BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<ListaDePrecos>() {
        @Override
        public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<ListaDePrecos>> result) {
            Exception error = result.getError();
            List<ListaDePrecos> lista = result.getResult();

            if (lista != null) {
                mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(ProdutosActivity_old.this, lista, true, true);
                mSpnListaDePrecos.setAdapter(mListaDePrecosListItemAdapter);
            }
            else if (error != null)
                Msg.showToast(ProdutosActivity_old.this, "Erro ao carregar listas de preços: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    };

    /**
     * Starts a product load for the chosen price list only when the position differs from the last
     * one used; a null item gives list number 0. The new task replaces the one kept in
     * mProdutoManagerAsyncTask, so it is the one retained across rotation.
     */
    private AdapterView.OnItemSelectedListener spnListaDePrecos_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
            if (position != mListaDePrecosLastSelectedIndex) {
                mListaDePrecosLastSelectedIndex = position;
                ListaDePrecos listaDePrecos = mListaDePrecosListItemAdapter.getItem(position);

                int codListaDePrecos = listaDePrecos != null ? listaDePrecos.getNumeroDaLista() : 0;
                mProdutoManagerAsyncTask = new ProdutoManagerAsyncTask_old(new ProdutoManager_old(ProdutosActivity_old.this), ProdutosActivity_old.this, "Carregando produtos...");
                mProdutoManagerAsyncTask.execute(codListaDePrecos, mNumeroCondicaoPagamento);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
}
