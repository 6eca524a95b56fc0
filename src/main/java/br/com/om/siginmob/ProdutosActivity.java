package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ListaDePrecosListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.OrdemSelecionadaListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ProdutoManagerAsyncTask;
import br.com.om.siginmob.databinding.ActivityProdutosBinding;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.CalculoPedidoItem;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.UtilFresco;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Product list of one price list, opened either for plain lookup (started without newIntent, for
 * example from MainActivity) or for picking a product (newIntent). Products are loaded in the
 * background and filtered by stock structure, "only with stock", "only on promotion", "only new"
 * and the search text. In a pick for an order, the quantities typed in the list are saved as
 * items of that order.
 */
public class ProdutosActivity extends BaseActivity
        implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Produto>,
        ProdutoRecyclerViewItemAdapter2.OnDataSetChangedListener,
        ProdutoRecyclerViewItemAdapter2.onDetalheProdutoButtonClickedListener,
        ProdutoRecyclerViewItemAdapter2.onInfoValoresOnClickListener,
        ProdutoRecyclerViewItemAdapter2.onQuantidadeEditadaListener,
        EstruturasEstoqueFragment.OnEstruturaEstoqueClickedListener {

    private static final String ARG_SCREENTITLE = "screenTitle";
    private static final String ARG_NUMERO_DA_LISTA_DE_PRECOS = "numeroDaListaDePrecos";
    private static final String ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO = "numeroCondicaoPagamento";
    private static final String ARG_ITENS_JA_ADICIONADOS = "itensJaAdicionados";

    /**
     * Key of the chosen product in the result Intent when the screen closes after a pick.
     */
    public static final String PRODUTO_SELECIONADO = "produtoSelecionado";

    /**
     * ORDER BY terms of ProdutoManager.listarComPreco, in the order of the options of
     * OrdemSelecionadaListItemAdapter.
     */
    private static final String[] ORDENS = new String[]{"P.descricao", "P.codigoProduto",
            "descricaoEstruturaEstoque", "precoDeListaASC", "precoDeListaDESC"};

    /**
     * True unless the screen is a pick for an order: newIntent turns it off when given the order's
     * items, and closing the pick turns it back on. ProdutoRecyclerViewItemAdapter2 reads it to hide
     * the quantity controls, which only an order (PedidoActivity.mPedido) takes.
     */
    public static boolean apenasConsulta = true;

    /**
     * The "only with stock" box of the open screen, read by
     * EstruturaEstoqueManager.listarEstruturasComEstoque to list only structures with stock.
     */
    public static CheckBox checkFiltrarApenasComEstoque;

    private static ProdutosActivity sCurrentInstance;
    private static ProdutoClickListener sProdutoClickListener;
    private static AbreTelaIten sAbreTelaIten;

    public static ProdutosActivity getCurrentInstance() {
        return sCurrentInstance;
    }

    /**
     * Opens the screen to pick a product. The listeners are kept in static fields, not in the
     * Intent. A price list of 0 falls back to the first stored list. itensJaAdicionados are the
     * items of the order the pick is for, or null for a pick outside an order.
     */
    public static Intent newIntent(Context context, ProdutoClickListener produtoClickListener, AbreTelaIten abreTelaIten,
                                   List<PedidoItem> itensJaAdicionados, String screenTitle,
                                   int numeroDaListaDePrecos, int numeroCondicaoPagamento) {
        apenasConsulta = itensJaAdicionados == null;
        sProdutoClickListener = produtoClickListener;
        sAbreTelaIten = abreTelaIten;

        Intent i = new Intent(context, ProdutosActivity.class);
        i.putExtra(ARG_SCREENTITLE, screenTitle);
        i.putExtra(ARG_NUMERO_DA_LISTA_DE_PRECOS, numeroDaListaDePrecos);
        i.putExtra(ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO, numeroCondicaoPagamento);
        // The order's items come only with a pick for an order; without them the pick leaves the
        // order alone.
        if (itensJaAdicionados != null) {
            i.putParcelableArrayListExtra(ARG_ITENS_JA_ADICIONADOS, new ArrayList<>(itensJaAdicionados));
        }
        return i;
    }

    private ActivityProdutosBinding mBinding;
    private ProdutoRecyclerViewItemAdapter2 mProdutosAdapter;
    private ListaDePrecosListItemAdapter mListaDePrecosListItemAdapter;
    private List<Produto> mProdutosFullList;
    private List<PedidoItem> mItensJaAdicionados;
    private EstruturaEstoque mEstruturaEstqSelecionada;
    private String mPesquisa;
    private int mNumeroDaListaDePrecos;
    private int mNumeroCondicaoPagamento;
    private String mOrdemSelecionada = ORDENS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sCurrentInstance = this;

        // The list rows hold drawee views, so Fresco must be ready before they are inflated.
        UtilFresco.InicializaLibFreco(this);

        mBinding = ActivityProdutosBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityProdutosToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String screenTitle = getIntent().getStringExtra(ARG_SCREENTITLE);
        if (screenTitle != null) {
            setTitle(screenTitle);
        }

        mNumeroDaListaDePrecos = getIntent().getIntExtra(ARG_NUMERO_DA_LISTA_DE_PRECOS, 0);
        mNumeroCondicaoPagamento = getIntent().getIntExtra(ARG_NUMERO_DA_CONDICAO_DE_PAGAMENTO, 0);
        mItensJaAdicionados = getIntent().getParcelableArrayListExtra(ARG_ITENS_JA_ADICIONADOS);

        checkFiltrarApenasComEstoque = mBinding.activityProdutosCheckFiltrarApenasComEstoque;
        mBinding.activityProdutosCheckFiltrarApenasComEstoque.setOnCheckedChangeListener(chkFiltro_OnCheckedChange);
        mBinding.activityProdutosCheckFiltrarApenasComPromocao.setOnCheckedChangeListener(chkFiltro_OnCheckedChange);
        mBinding.activityProdutosCheckFiltrarApenasNovidades.setOnCheckedChangeListener(chkFiltro_OnCheckedChange);
        mBinding.activityProdutosBtnFiltrarEstruturaEstoque.setOnClickListener(btnFiltrarEstruturaEstoque_OnClick);
        mBinding.activityProdutosImgBtnLimparFiltroEstruturaEstoque.setOnClickListener(imgBtnLimparFiltroEstruturaEstoque_OnClick);
        definirEstruturaEstqSelecionada(null);

        mBinding.activityProdutosRVProdutos.setLayoutManager(new LinearLayoutManager(this));
        mBinding.activityProdutosRVProdutos.setHasFixedSize(true);

        carregarListasDePrecos();

        mBinding.activityProdutosBtnOrdenacao.setAdapter(new OrdemSelecionadaListItemAdapter(this));
        mBinding.activityProdutosBtnOrdenacao.setOnItemSelectedListener(spnOrdenacao_OnItemSelected);

        atualizarInformacoesPedido();
        carregarProdutos();
    }

    /**
     * In a lookup, or a pick outside an order, the price list can be changed in the spinner. A pick
     * for an order keeps the order's list, so the spinner is hidden.
     */
    private void carregarListasDePrecos() {
        List<ListaDePrecos> listasDePrecos = new ArrayList<>();
        try {
            listasDePrecos = new ListaDePrecosManager(this).listarTudo();
        } catch (SQLException e) {
            Msg.showToast(this, "Erro ao carregar listas de preços: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        if (mNumeroDaListaDePrecos == 0 && listasDePrecos.size() > 0) {
            mNumeroDaListaDePrecos = listasDePrecos.get(0).getNumeroDaLista();
        }

        if (!apenasConsulta) {
            mBinding.activityProdutosSelecionarListaPrecoView.setVisibility(View.GONE);
            mBinding.activityProdutosBtnFiltrarListaPreco.setVisibility(View.GONE);
            return;
        }

        mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(this, listasDePrecos, true, true);
        mBinding.activityProdutosBtnFiltrarListaPreco.setAdapter(mListaDePrecosListItemAdapter);
        for (int i = 0; i < mListaDePrecosListItemAdapter.getCount(); i++) {
            ListaDePrecos lista = mListaDePrecosListItemAdapter.getItem(i);
            if (lista != null && lista.getNumeroDaLista() == mNumeroDaListaDePrecos) {
                mBinding.activityProdutosBtnFiltrarListaPreco.setSelection(i, false);
            }
        }
        mBinding.activityProdutosBtnFiltrarListaPreco.setOnItemSelectedListener(spnListaDePrecos_OnItemSelected);
    }

    private void carregarProdutos() {
        new ProdutoManagerAsyncTask(new ProdutoManager(this), this, "Carregando produtos...")
                .execute(String.valueOf(mNumeroDaListaDePrecos), String.valueOf(mNumeroCondicaoPagamento), mOrdemSelecionada);
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Produto>> result) {
        Exception error = result.getError();
        if (result.getResult() != null) {
            mProdutosFullList = result.getResult();
            aplicarFiltros();
        } else if (error != null) {
            Msg.showToast(this, "Erro ao carregar lista de produtos: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    /**
     * Applies the structure and check box filters to the full list; the search text is applied on
     * top of them by the adapter.
     */
    private void aplicarFiltros() {
        if (mProdutosFullList == null) {
            return;
        }
        boolean apenasComEstoque = mBinding.activityProdutosCheckFiltrarApenasComEstoque.isChecked();
        boolean apenasComPromocao = mBinding.activityProdutosCheckFiltrarApenasComPromocao.isChecked();
        boolean apenasNovidades = mBinding.activityProdutosCheckFiltrarApenasNovidades.isChecked();

        List<Produto> produtos = new ArrayList<>();
        for (Produto produto : mProdutosFullList) {
            if (mEstruturaEstqSelecionada != null && !mEstruturaEstqSelecionada.getCodigoGrupoEstoque().equals(produto.getCodigoGrupoEstoque()))
                continue;
            if (apenasComEstoque && estoque(produto) <= 0)
                continue;
            if (apenasComPromocao && !(produto.getPreco().getPrecoPromocao() > 0))
                continue;
            if (apenasNovidades && !isNovidade(produto))
                continue;
            produtos.add(produto);
        }

        if (mProdutosAdapter == null) {
            mProdutosAdapter = new ProdutoRecyclerViewItemAdapter2(this, produtos, mNumeroDaListaDePrecos > 0,
                    mItensJaAdicionados, this, this, this, this);
            mBinding.activityProdutosRVProdutos.setAdapter(mProdutosAdapter);
            if (mPesquisa != null && mPesquisa.length() > 0) {
                mProdutosAdapter.getFilter().filter(mPesquisa);
            }
        } else {
            mProdutosAdapter.replaceDataAndNotifyChanges(produtos, mPesquisa);
        }
        // With a search text the adapter reports the count again once its filter has run.
        onDataSetChanged(produtos.size());
    }

    /**
     * Stock behaviour 1 counts physical stock, any other value the available stock.
     */
    private double estoque(Produto produto) {
        String estoque = SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1
                ? produto.getEstoqueFisico() : produto.getEstoqueDisponivel();
        try {
            return estoque != null ? Double.parseDouble(estoque) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule as the "new" badge of the list rows: registered at most DiasExibirProdutoNovo days
     * ago, reading the first 10 characters of the registration date as yyyy-MM-dd.
     */
    private boolean isNovidade(Produto produto) {
        int dias = SiginMob.app().getEmpresaFilial().getDiasExibirProdutoNovo();
        String dataCadastro = produto.getDataCadastro();
        if (dias <= 0 || dataCadastro == null || dataCadastro.length() < 10 || dataCadastro.equals("0")) {
            return false;
        }
        try {
            LocalDate data = LocalDate.parse(dataCadastro.substring(0, 10));
            return Days.daysBetween(data, LocalDate.now()).getDays() <= dias;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void onDataSetChanged(int tamanho) {
        mBinding.activityProdutosLblNumTotalDeRegistros.setText(String.valueOf(tamanho));
        mBinding.activityProdutosLblLstProdutosEmpty.setVisibility(tamanho == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_produtos, menu);

        MenuItem menuItem = menu.findItem(R.id.menuProdutos_actionPesquisar);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        if (mPesquisa != null && mPesquisa.length() > 0) {
            searchView.setQuery(mPesquisa, false);
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                pesquisar(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                pesquisar(newText);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                pesquisar("");
                mPesquisa = null;
                return false;
            }
        });
        return true;
    }

    private void pesquisar(String texto) {
        mPesquisa = texto;
        if (mProdutosAdapter != null) {
            mProdutosAdapter.getFilter().filter(texto);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            voltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Structures that may be sold are listed for a pick and, in a lookup, the structures with
     * stock when "only with stock" is checked.
     */
    private final View.OnClickListener btnFiltrarEstruturaEstoque_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDialogFragment(EstruturasEstoqueFragment.newInstance("Selecione uma Estrutura de Estoque", null,
                    mEstruturaEstqSelecionada, ProdutosActivity.this, apenasConsulta ? "0" : "2",
                    mBinding.activityProdutosCheckFiltrarApenasComEstoque.isChecked()),
                    EstruturasEstoqueFragment.TAG);
        }
    };

    private final View.OnClickListener imgBtnLimparFiltroEstruturaEstoque_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            definirEstruturaEstqSelecionada(null);
            aplicarFiltros();
        }
    };

    @Override
    public boolean onEstruturaEstoqueClicked(EstruturaEstoque estruturaEstoque) {
        definirEstruturaEstqSelecionada(estruturaEstoque);
        aplicarFiltros();
        return true;
    }

    /**
     * The button shows the chosen structure in bold, or the default text when there is none.
     */
    private void definirEstruturaEstqSelecionada(EstruturaEstoque estruturaEstoque) {
        mEstruturaEstqSelecionada = estruturaEstoque;
        String btnText;
        if (estruturaEstoque != null) {
            mBinding.activityProdutosImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.VISIBLE);
            btnText = String.format("%s - %s", estruturaEstoque.getCodigoGrupoEstoque(), estruturaEstoque.getDescricao());
        } else {
            mBinding.activityProdutosImgBtnLimparFiltroEstruturaEstoque.setVisibility(View.GONE);
            btnText = getString(R.string.activityProdutos_btnFiltrarEstruturaEstoque_defaultText);
        }
        mBinding.activityProdutosBtnFiltrarEstruturaEstoque.setText(btnText);
        mBinding.activityProdutosBtnFiltrarEstruturaEstoque.setTypeface(Typeface.create(
                mBinding.activityProdutosBtnFiltrarEstruturaEstoque.getTypeface(),
                estruturaEstoque == null ? Typeface.NORMAL : Typeface.BOLD));
    }

    private final CompoundButton.OnCheckedChangeListener chkFiltro_OnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            aplicarFiltros();
        }
    };

    /**
     * The spinner also reports its first selection; choosing the list already shown does not
     * reload.
     */
    private final AdapterView.OnItemSelectedListener spnListaDePrecos_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ListaDePrecos listaDePrecos = mListaDePrecosListItemAdapter.getItem(position);
            int numeroDaLista = listaDePrecos != null ? listaDePrecos.getNumeroDaLista() : 0;
            if (numeroDaLista != mNumeroDaListaDePrecos) {
                mNumeroDaListaDePrecos = numeroDaLista;
                carregarProdutos();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private final AdapterView.OnItemSelectedListener spnOrdenacao_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!ORDENS[position].equals(mOrdemSelecionada)) {
                mOrdemSelecionada = ORDENS[position];
                carregarProdutos();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The product image opens the product's detail screen.
     */
    @Override
    public void onDetalheProdutoButtonClicked(Produto produto) {
        startActivity(ProdutoDadosActivity.newIntent(this, produto));
    }

    /**
     * In a pick, a tap on a product's prices or description chooses it. A product already in the
     * order is refused when the branch does not allow repeated items. The AbreTelaIten listener
     * runs first and the ProdutoClickListener second; the screen closes, returning the product
     * under PRODUTO_SELECIONADO, only when both agree (a missing listener agrees).
     */
    @Override
    public boolean onInfoValoresOnClickListener(Produto produto) throws SQLException {
        if (sProdutoClickListener == null && sAbreTelaIten == null) {
            return false;
        }

        if (SiginMob.app().getEmpresaFilial().getItemDuplicado() && mItensJaAdicionados != null) {
            for (PedidoItem pedidoItem : mItensJaAdicionados) {
                if (pedidoItem.getCodigoProduto().equals(produto.getCodigoProduto())) {
                    Msg.showOkDialog(this, "Item duplicado", "O produto já foi adicionado no pedido, verifique.", true, R.drawable.ic_warning_black_24dp, null);
                    return false;
                }
            }
        }

        boolean finalizar = sAbreTelaIten == null || sAbreTelaIten.abreTelaItemListener(produto);
        if (finalizar && sProdutoClickListener != null) {
            finalizar = sProdutoClickListener.onProdutoClicked(produto);
        }
        if (finalizar) {
            Intent data = new Intent();
            data.putExtra(PRODUTO_SELECIONADO, (Parcelable) produto);
            setResult(RESULT_OK, data);
            finish();
        }
        return finalizar;
    }

    /**
     * In a pick for an order, a quantity typed in the list becomes an item of that order
     * (PedidoActivity.mPedido): a new item when the product is not in the order yet, an update of
     * its item otherwise, and an empty or zero quantity removes the item. Synchronized orders are
     * not changed.
     */
    @Override
    public void onQuantidadeEditadaChanged(Produto produto, String qtd) {
        Pedido pedido = PedidoActivity.mPedido;
        if (apenasConsulta || mItensJaAdicionados == null || pedido == null || pedido.isSincronizado()) {
            return;
        }
        try {
            double qtde = qtd.equals("") ? 0 : Double.parseDouble(qtd);
            PedidoItemManager pedidoItemManager = new PedidoItemManager(this);
            List<PedidoItem> existentes = pedidoItemManager.listarPorPedido(pedido.getId(), produto.getCodigoProduto());

            if (qtde <= 0) {
                if (existentes.size() > 0) {
                    pedidoItemManager.excluir(existentes.get(0));
                }
            } else {
                CalculoPedidoItem calculo = new CalculoPedidoItem(this, pedido);
                PedidoItem item;
                if (existentes.size() > 0) {
                    item = existentes.get(0);
                    item.setPedido(pedido);
                } else {
                    item = novoPedidoItem(pedido, produto);
                    calculo.preecherInfoDePrecoDoItem(item);
                }
                item.setQtde(qtde);
                calculo.atualizarValoresFinais_v2(item, produto, null, null, null);
                item.setDataHoraUltimaAlteracao(DateTime.now());
                pedidoItemManager.adicionarOuAtualizar(item);
            }
            new PedidoManager(this).recarregarItens(pedido);
        } catch (Exception e) {
            Msg.showToast(this, "Erro ao salvar o item no pedido: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        atualizarInformacoesPedido();
    }

    /**
     * A new item of the order, with the product's data and the prices of the list being shown.
     */
    private PedidoItem novoPedidoItem(Pedido pedido, Produto produto) {
        PedidoItem item = new PedidoItem(pedido);
        item.setCodigoProduto(produto.getCodigoProduto());
        item.setDescricaoProduto(produto.getDescricao());
        item.setUnidadeProduto(produto.getUnidade());
        item.setCodigoGrupoEstoque(produto.getCodigoGrupoEstoque());
        item.setReferenciaFornecedor(produto.getReferenciaFornecedor());
        item.setGrupoIcmsProduto(produto.getGrupoIcms());
        item.setGrupoIpiProduto(produto.getGrupoIpi());
        item.setPrecoListaProduto(produto.getPreco().getPrecoDeLista());
        item.setValorUn(produto.getPreco().getPrecoDeLista());
        item.setPrecoPromocaoProduto(produto.getPreco().getPrecoPromocao());
        item.setPreco2(produto.getPreco().getPreco2());
        item.setAcima_desta_quantidade(produto.getPreco().getAcima_desta_quantidade());
        item.setPrecoMinimo(produto.getPreco().getPrecoMinimo());
        item.setQtdePrecoEmbFechada(produto.getPreco().getQtdePrecoEmbFechada());
        item.setValorEmbalagemFechada(produto.getPreco().getValorEmbalagemFechada());
        item.setTipoVlEmbFechada(produto.getPreco().getTipoVlEmbFechada());
        item.setDescontoMaximo(produto.getDescontoMaximo());
        item.setPermiteDesconto(produto.isPermiteDesconto());
        item.setIgnoraLimiteDesconto(produto.isIgnoraLimiteDesconto());
        item.setUnidadesParaFormarVolume(produto.getUnidadesParaFormarVolume());
        item.setItensPorUnidade(produto.getItensPorUnidade());
        item.setPesoBruto(produto.getPesoBruto());
        item.setCustoReposicao(produto.getCustoReposicao());
        item.setCustoReposicaoMedio(produto.getCustoReposicaoMedio());
        item.setCustoAtual(produto.getCustoAtual());
        item.setCustoLiquido(produto.getCustoLiquido());
        item.setPercMargemVenda(produto.getPercMargemVenda());
        item.setTipoItem("");
        item.setDetalheTipoItem("");
        item.setObservacao("");
        item.setDataHoraInclusao(DateTime.now());
        return item;
    }

    /**
     * Shows the item count and total of the open order; without one the order box is hidden.
     */
    private void atualizarInformacoesPedido() {
        Pedido pedido = PedidoActivity.mPedido;
        if (apenasConsulta || mItensJaAdicionados == null || pedido == null) {
            mBinding.activityProdutosLlInformacoesPedido.setVisibility(View.GONE);
            return;
        }
        mBinding.activityProdutosLlInformacoesPedido.setVisibility(View.VISIBLE);
        try {
            List<PedidoItem> itens = new PedidoItemManager(this).listarPorPedido(pedido.getId(), "");
            double valorTotal = 0;
            for (PedidoItem item : itens) {
                valorTotal += item.getValorTotalComDesconto();
            }
            mBinding.activityProdutosLblQuantidadeItens.setText(String.valueOf(itens.size()));
            mBinding.activityProdutosLblValorTotal.setText(NumFormat.moneyWithSign(valorTotal));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pick ends when its screen really closes: the listeners go and the lookup mode comes
        // back, so the next plain opening is a lookup. A rotation keeps them.
        if (isFinishing()) {
            sProdutoClickListener = null;
            sAbreTelaIten = null;
            apenasConsulta = true;
        }
        if (sCurrentInstance == this) {
            sCurrentInstance = null;
            checkFiltrarApenasComEstoque = null;
        }
    }

    public interface ProdutoClickListener {
        /**
         * @param produto O produto clicado
         * @return Verdadeiro para finalizar a activity, Falso para não finalizar
         */
        boolean onProdutoClicked(Produto produto);
    }

    public interface AbreTelaIten {
        /**
         * Opens the caller's item screen for the product picked.
         *
         * @return Verdadeiro para finalizar a activity, Falso para não finalizar
         */
        boolean abreTelaItemListener(Produto produto) throws SQLException;
    }
}
