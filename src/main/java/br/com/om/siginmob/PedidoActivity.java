package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.PedidoItemListItemAdapter;
import br.com.om.siginmob.core.adapters.pagers.PedidoPagerAdapter;
import br.com.om.siginmob.databinding.ActivityPedidoBinding;
import br.com.om.siginmob.entidades.CurvaAbc;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.managers.TransportadoraTabelaPrecoManager;
import br.com.om.siginmob.util.CalculoPedidoItem;
import br.com.om.siginmob.util.GPSTracker;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.StrChrUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Order screen: a pager with the header (Dados), the items, the client's ABC curve and the totals.
 * The order being edited lives in the static mPedido, which the tabs, the item screen and the
 * managers read. Saving stores it unsynchronized, so the next synchronization sends it. newIntent
 * must be called before every start.
 */
public class PedidoActivity extends BaseActivity implements
        PedidoItensFragment.OnInteractionListener,
        ClienteCurvaAbcFragment.OnInteractionListener,
        TipoDfPickerFragment.OnInteractionListener,
        ProdutosActivity.ProdutoClickListener,
        ProdutosActivity.AbreTelaIten,
        PedidoItemActivity.PedidoSalvarListener {

    private static final String ARG_PEDIDO = "pedido";
    private static final String STATE_COPIANDO_DOCUMENTO = "copiandoDocumento";

    public static Pedido mPedido;

    private ActivityPedidoBinding mBinding;
    private PedidoPagerAdapter mPedidoPagerAdapter;
    /**
     * Set while the document type picker was opened to copy this order, so the chosen type goes to
     * the copy instead of this order.
     */
    private boolean mCopiandoDocumento;

    /**
     * A null order starts a new one for the current company, branch and sales structure, dated
     * now and not synchronized. Its document type is asked for when the screen opens.
     */
    public static Intent newIntent(Context context, Pedido pedido) {
        Intent intent = new Intent(context, PedidoActivity.class);
        if (pedido == null) {
            pedido = new Pedido(SiginMob.app().getEmpresaFilial().getEmpresa());
            pedido.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
            pedido.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
            pedido.setDataEmissao(DateTime.now());
            pedido.setTipoDf("");
            pedido.setObservacao("");
            pedido.setNumeroOrdemDeCompra("");
            pedido.setProvedor("");
            pedido.setErroEnvio("");
            pedido.setSincronizado(false);
        }
        mPedido = pedido;
        intent.putExtra(ARG_PEDIDO, (Parcelable) pedido);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCopiandoDocumento = savedInstanceState.getBoolean(STATE_COPIANDO_DOCUMENTO, false);
        }
        // After the process was recreated the static order is gone; the one handed to newIntent
        // is taken back from the Intent.
        if (mPedido == null) {
            mPedido = getIntent().getParcelableExtra(ARG_PEDIDO);
        }
        mBinding = ActivityPedidoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityPedidoToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Paint items are added on their own screen, through the second button.
        mBinding.activityPedidoLlAdicionarTinta.setVisibility(View.GONE);
        mBinding.activityPedidoRlAddPedidoItemTinta.setVisibility(View.GONE);
        mBinding.activityPedidoFabAddPedidoItemTinta.setOnClickListener(fabAddPedidoItemTinta_OnClick);
        mBinding.activityPedidoFabAddPedidoItemTinta.setVisibility(mPedido.isSincronizado() ? View.GONE : View.VISIBLE);
        mBinding.activityPedidoFabAddPedidoItem.setOnClickListener(fabAddPedidoItem_OnClick);
        mBinding.activityPedidoFabAddPedidoItem.setVisibility(mPedido.isSincronizado() ? View.GONE : View.VISIBLE);

        // A new order gets its document type before the tabs are built, because the Dados tab
        // shows the type only when its view is created. A picker restored after rotation calls
        // back on its own.
        if (StrChrUtil.isNullOrEmpty(mPedido.getTipoDf())) {
            if (savedInstanceState == null) {
                showDialogFragment(TipoDfPickerFragment.newInstance(null), TipoDfPickerFragment.TAG);
            }
        } else {
            initViewPager();
        }
    }

    private void initViewPager() {
        setTitle(StrChrUtil.isNullOrEmpty(mPedido.getDescricaoTipoDf()) ? mPedido.getTipoDf() : mPedido.getDescricaoTipoDf());
        mPedidoPagerAdapter = new PedidoPagerAdapter(getSupportFragmentManager(), mPedido, this);
        mBinding.activityPedidoViewPager.setAdapter(mPedidoPagerAdapter);
        mBinding.activityPedidoTabStrip.defaultTabStripTabStrip.setViewPager(mBinding.activityPedidoViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pedido, menu);
        // A synchronized order is read-only.
        menu.findItem(R.id.menuPedido_actionSalvar).setVisible(!mPedido.isSincronizado());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                guardarPedidoArmazenado();
                voltar();
                return true;
            case R.id.menuPedido_actionSalvar:
                String erros = validaPedido();
                try {
                    new PedidoManager(this).recarregarItens(mPedido);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (mPedido.getItens() == null || mPedido.getItens().size() == 0) {
                    erros += "- Itens (nenhum produto adicionado)\n";
                }
                if (erros.length() > 0) {
                    Msg.showOkDialog(this, "Atenção", "Verifique o preenchimento dos seguintes campos:\n" + erros, 0, null);
                    return true;
                }
                try {
                    salvarPedido();
                    Msg.showToast(this, "Pedido salvo. Será enviado na próxima sincronização.", Toast.LENGTH_LONG, Gravity.CENTER);
                    finish();
                } catch (SQLException e) {
                    Msg.showOkDialog(this, "Erro ao salvar pedido", e.getMessage(), 0, null);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns one "- Field" line per header field missing; an empty string means the header is
     * complete enough to price items.
     */
    private String validaPedido() {
        String erros = "";
        if (StrChrUtil.isNullOrEmpty(mPedido.getTipoDf())) {
            erros += "- Tipo de documento\n";
        }
        if (mPedido.getNumero() <= 0) {
            erros += "- Número\n";
        }
        if (mPedido.getCodigoPessoa() <= 0) {
            erros += "- Cliente\n";
        }
        if (mPedido.getNumeroDaLista() <= 0) {
            erros += "- Lista de preços\n";
        }
        if (mPedido.getCondicao() <= 0) {
            erros += "- Condição de pagamento\n";
        }
        return erros;
    }

    /**
     * Stamps the current company, branch, sales structure and change time, rebuilds the totals and
     * the freight from the stored items, and writes the order as not synchronized. With "na loja do cliente" set,
     * the device position is stored too.
     */
    private void salvarPedido() throws SQLException {
        PedidoManager pedidoManager = new PedidoManager(this);
        mPedido.setEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
        mPedido.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        mPedido.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
        DateTime agora = new DateTime(System.currentTimeMillis(), DateTimeZone.forID("America/Recife"));
        mPedido.setDataHoraUltimaAlteracao(agora);
        if (mPedido.getDataHoraInclusao() == null) {
            mPedido.setDataHoraInclusao(agora);
        }
        mPedido.setSincronizado(false);
        if (mPedido.isNaLojaDoCliente()) {
            try {
                GPSTracker gps = new GPSTracker(this);
                mPedido.setLatitude(gps.getLatitude());
                mPedido.setLongitude(gps.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pedidoManager.recarregarItens(mPedido);
        mPedido.atualizavalores(mPedido.getItens());
        calculaFrete();
        pedidoManager.adicionarOuAtualizar(mPedido);
    }

    @Override
    public void onBackPressed() {
        guardarPedidoArmazenado();
        super.onBackPressed();
    }

    /**
     * An order already stored (items were added to it) is stored again on leaving, so its header
     * and totals match the items the product list and item screen have stored.
     */
    private void guardarPedidoArmazenado() {
        if (mPedido.getId() > 0 && !mPedido.isSincronizado()) {
            try {
                salvarPedido();
            } catch (SQLException e) {
                e.printStackTrace();
                Msg.showToast(this, "Erro ao salvar pedido: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }

    /**
     * Coming back from the product list or the item screen, the totals follow the stored items.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPedidoPagerAdapter != null && mPedido != null && mPedido.getId() > 0 && !mPedido.isSincronizado()) {
            try {
                recalcularTotais(false);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private final View.OnClickListener fabAddPedidoItem_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            abrirTelaProdutos();
        }
    };

    /**
     * A paint item, like a product, needs the stored order and its header.
     */
    private final View.OnClickListener fabAddPedidoItemTinta_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (salvarCabecalho()) {
                startActivity(new Intent(PedidoActivity.this, PedidoItemTintaActivity.class));
            }
        }
    };

    /**
     * Items need a stored order, so the header is validated and saved before the product list
     * opens with the order's price list and condition.
     */
    private void abrirTelaProdutos() {
        if (!salvarCabecalho()) {
            return;
        }
        List<PedidoItem> itens = new ArrayList<>();
        if (mPedido.getItens() != null) {
            itens.addAll(mPedido.getItens());
        }
        startActivity(ProdutosActivity.newIntent(this, this, this, itens, "Adicionar produtos",
                mPedido.getNumeroDaLista(), mPedido.getCondicao()));
    }

    private boolean salvarCabecalho() {
        String erros = validaPedido();
        if (erros.length() > 0) {
            Msg.showOkDialog(this, "Atenção", "Antes de adicionar produtos, preencha:\n" + erros, 0, null);
            return false;
        }
        try {
            salvarPedido();
            return true;
        } catch (SQLException e) {
            Msg.showOkDialog(this, "Erro ao salvar pedido", e.getMessage(), 0, null);
            return false;
        }
    }

    /**
     * Opens the item screen for the product: its existing item in this order, or a new one.
     */
    private void abrirItem(Produto produto) {
        if (produto == null) {
            Msg.showOkDialog(this, "Atenção", "Produto sem preço na lista e condição do pedido.", 0, null);
            return;
        }
        if (mPedido.getId() <= 0 && !salvarCabecalho()) {
            return;
        }
        startActivity(PedidoItemActivity.newIntent(this, produto, this));
    }

    // region Callbacks of the product list
    @Override
    public boolean onProdutoClicked(Produto produto) {
        abrirItem(produto);
        // The product list stays open for further products.
        return false;
    }

    @Override
    public boolean abreTelaItemListener(Produto produto) throws SQLException {
        abrirItem(produto);
        return false;
    }
    // endregion

    @Override
    public void onPedidoSalvar(PedidoItem pedidoItem) {
        atualizaListViewItens();
    }

    @Override
    public void onPedidoItemClicked(PedidoItem pedidoItem) {
        // Paint items are edited on their own screen.
        if ("Tinta".equals(pedidoItem.getTipoItem())) {
            return;
        }
        startActivity(PedidoItemActivity.newIntent(this, pedidoItem, this));
    }

    @Override
    public void onPedidoItemLongClicked(ListView parent, View view, PedidoItemListItemAdapter adapter, int position, long id, PedidoItem targetItem) {
        onPedidoItemClicked(targetItem);
    }

    /**
     * A product of the client's ABC curve is added to this order, priced with the order's list,
     * condition and payment place.
     */
    @Override
    public void onCurvaAbcClick(CurvaAbc curvaAbc) {
        if (mPedido.isSincronizado()) {
            return;
        }
        String erros = validaPedido();
        if (erros.length() > 0) {
            Msg.showOkDialog(this, "Atenção", "Antes de adicionar produtos, preencha:\n" + erros, 0, null);
            return;
        }
        abrirItem(new ProdutoManager(this).getProduto(mPedido.getNumeroDaLista(), mPedido.getCondicao(),
                curvaAbc.getCodigoProduto(), mPedido.getCodigoLocalPgto()));
    }

    /**
     * Deletes the item, rebuilds the totals and stores the order with them.
     */
    public void excluirItem(PedidoItem pedidoItem) {
        try {
            new PedidoItemManager(this).excluir(pedidoItem);
            if (mPedido.getId() > 0) {
                PedidoManager pedidoManager = new PedidoManager(this);
                pedidoManager.recarregarItens(mPedido);
                mPedido.atualizavalores(mPedido.getItens());
                pedidoManager.adicionarOuAtualizar(mPedido);
            }
        } catch (SQLException e) {
            Msg.showOkDialog(this, "Erro ao excluir item", e.getMessage(), 0, null);
        }
        atualizaListViewItens();
    }

    /**
     * Rebuilds the totals from the stored items. With apenasCalcular set, only the order's values
     * change (the totals tab asks for this and shows them itself); otherwise the totals tab is
     * refreshed as well.
     */
    public void recalcularTotais(boolean apenasCalcular) throws SQLException {
        new PedidoManager(this).recarregarItens(mPedido);
        mPedido.atualizavalores(mPedido.getItens());
        if (!apenasCalcular) {
            atualizarTelaTotais();
        }
    }

    private void atualizarTelaTotais() {
        if (mPedidoPagerAdapter == null) {
            return;
        }
        PedidoTotaisFragment totais = mPedidoPagerAdapter.getPedidoTotaisFragmentCurrentInstance();
        if (totais != null && totais.isAdded()) {
            totais.refresh();
        }
    }

    /**
     * Freight from the carrier's price table, unless the branch has the freight typed by hand
     * (behaviour 1). The band is the one with the lowest "até valor" that covers the products
     * value; the freight is its percentage of that value, never below the band's minimum. For
     * example, products at 2000.00 in a 3% band with minimum 80.00 give 80.00; at 3000.00, 90.00.
     * No carrier or no band gives no freight.
     */
    public void calculaFrete() {
        if (mPedido == null || mPedido.isSincronizado()
                || SiginMob.app().getEmpresaFilial().getComportamentoFrete() == 1) {
            return;
        }
        double frete = 0;
        try {
            if (mPedido.getCodigoTransportadora() > 0 && mPedido.getCodigoPessoa() > 0) {
                Pessoa cliente = new PessoaManager(this).getPessoa(mPedido.getCodigoPessoa());
                List<TransportadoraTabelaPreco> faixas = new TransportadoraTabelaPrecoManager(this)
                        .listarTabelaPrecoAteValor(cliente.getCodigoCidade(), mPedido.getCodigoTransportadora(),
                                mPedido.getValorProdutos());
                TransportadoraTabelaPreco faixa = null;
                for (TransportadoraTabelaPreco f : faixas) {
                    if (faixa == null || f.getAteValor() < faixa.getAteValor()) {
                        faixa = f;
                    }
                }
                if (faixa != null) {
                    frete = Math.max(faixa.getFreteMinimo(),
                            NumFormat.roundToDecimals(mPedido.getValorProdutos() * faixa.getPercentualFrete() / 100));
                }
            }
        } catch (Exception e) {
            Msg.showToast(this, "Erro ao calcular frete: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.BOTTOM);
            return;
        }
        if (frete != mPedido.getValorFrete()) {
            mPedido.setValorFrete(frete);
            mPedido.atualizavalores(mPedido.getItens());
            atualizarTelaTotais();
        }
    }

    /**
     * Reprices the stored items of this order under the given list and condition. It runs on a
     * worker thread, so it touches no view; problems are reported on the UI thread.
     *
     * @param atualizarPrecos     take list, promotion, price 2 and closed-package prices from the
     *                            given list and condition
     * @param numeroDaLista       price list to price with
     * @param condicao            payment condition to price with
     * @param salvar              store the repriced items, and the order when it is stored
     * @param buscaPromocaoAntiga read promotions in force when each item was included
     * @param manterPrecoDigitado keep each item's unit price instead of restarting it from the new
     *                            list price (a price above the list is kept either way)
     */
    public void verificaPrecoItem(boolean atualizarPrecos, int numeroDaLista, int condicao, boolean salvar,
                                  boolean buscaPromocaoAntiga, boolean manterPrecoDigitado) {
        if (mPedido == null || mPedido.getId() <= 0 || mPedido.isSincronizado()) {
            return;
        }
        final StringBuilder semPreco = new StringBuilder();
        try {
            PedidoItemManager pedidoItemManager = new PedidoItemManager(this);
            ProdutoManager produtoManager = new ProdutoManager(this);
            CalculoPedidoItem calculo = new CalculoPedidoItem(this, mPedido);
            List<PedidoItem> itens = pedidoItemManager.listarPorPedido(mPedido.getId(), "", buscaPromocaoAntiga);
            for (PedidoItem item : itens) {
                if ("Tinta".equals(item.getTipoItem())) {
                    continue;
                }
                item.setPedido(mPedido);
                Produto produto = produtoManager.getProduto(numeroDaLista, condicao, item.getCodigoProduto(),
                        mPedido.getCodigoLocalPgto());
                if (produto == null || produto.getPreco() == null) {
                    semPreco.append(item.getCodigoProduto()).append(" - ").append(item.getDescricaoProduto()).append("\n");
                    continue;
                }
                if (atualizarPrecos) {
                    PedidoItemActivity.copiarPrecos(produto, item);
                    if (!manterPrecoDigitado) {
                        item.setValorUn(item.getPrecoListaProduto());
                    }
                }
                calculo.atualizarValoresFinais_v2(item, produto, null, null, null);
                if (salvar) {
                    pedidoItemManager.adicionarOuAtualizar(item);
                }
            }
            if (salvar) {
                PedidoManager pedidoManager = new PedidoManager(this);
                pedidoManager.recarregarItens(mPedido);
                mPedido.atualizavalores(mPedido.getItens());
                pedidoManager.adicionarOuAtualizar(mPedido);
            }
        } catch (Exception e) {
            semPreco.append(e.getMessage());
        }
        if (semPreco.length() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Msg.showOkDialog(PedidoActivity.this, "Atenção",
                            "Itens não recalculados (sem preço na lista e condição do pedido):\n" + semPreco, 0, null);
                }
            });
        }
    }

    /**
     * Reloads the items tab from the database and refreshes the totals tab. Must run on the UI
     * thread.
     */
    public void atualizaListViewItens() {
        if (mPedidoPagerAdapter == null) {
            return;
        }
        try {
            recalcularTotais(false);
            PedidoItensFragment itensFragment = mPedidoPagerAdapter.getPedidoItensFragmentCurrentInstance();
            if (itensFragment != null && itensFragment.getView() != null && mPedido.getId() > 0) {
                itensFragment.onDataSetChangedItem(new PedidoItemManager(this).listarPorPedido(mPedido.getId(), ""));
            }
        } catch (SQLException e) {
            Msg.showToast(this, "Erro ao atualizar itens: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.BOTTOM);
        }
    }

    /**
     * Asks for the document type of a copy of this order.
     */
    public void copiarDocumentoAbreTelaTipoDf() {
        mCopiandoDocumento = true;
        showDialogFragment(TipoDfPickerFragment.newInstance(null), TipoDfPickerFragment.TAG);
    }

    /**
     * Called after the Dados tab has cleared the synchronized flag and stored the order: the
     * screen is rebuilt so the order can be edited and saved again.
     */
    public void liberaPedidoParaReenvio() {
        Msg.showToast(this, "Pedido liberado para reenvio.", Toast.LENGTH_LONG, Gravity.CENTER);
        recreate();
    }

    @Override
    public void onOkClicked(TipoDf tipoDfSelecionado) {
        if (mCopiandoDocumento) {
            mCopiandoDocumento = false;
            // The copy is made from the stored row, so edits made here go to it first.
            guardarPedidoArmazenado();
            new PedidoManager(this).copiarDocumentoV2(mPedido, tipoDfSelecionado.getTipoDf());
            Msg.showToast(this, "Documento copiado como " + tipoDfSelecionado.getDescricao() + ".", Toast.LENGTH_LONG, Gravity.CENTER);
            finish();
            return;
        }
        mPedido.setTipoDf(tipoDfSelecionado.getTipoDf());
        mPedido.setDescricaoTipoDf(tipoDfSelecionado.getDescricao());
        if (mPedidoPagerAdapter == null) {
            initViewPager();
        }
    }

    @Override
    public void onCancelClicked() {
        if (mCopiandoDocumento) {
            mCopiandoDocumento = false;
        } else if (StrChrUtil.isNullOrEmpty(mPedido.getTipoDf())) {
            // A new order without a document type cannot go on.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_COPIANDO_DOCUMENTO, mCopiandoDocumento);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept across a configuration change; cleared when the screen closes, so the client and
        // product lists stop acting as pickers for this order.
        if (isFinishing()) {
            mPedido = null;
        }
    }
}
