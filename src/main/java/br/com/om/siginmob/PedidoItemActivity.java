/*
 * An Android screen that edits one order line: quantity, discount percentage, discount value and
 * sale price, shown as two-decimal and four-decimal fields. The item and a save listener are
 * handed over through static fields that newIntent fills before the activity starts, and onDestroy
 * clears them once the screen finishes. Each edit runs the same path: a Watcher or button changes
 * the item, recalcular reprices it through CalculoPedidoItem, and preencherValores writes the
 * results back, with mAtualizandoCampos stopping the writes from re-triggering the watchers.
 * Saving validates the item, checks stock, stores the item, reloads the order's items to recompute
 * its totals, notifies the listener and closes.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.databinding.ActivityPedidoItemBinding;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Preco;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.CalculoPedidoItem;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.StrChrUtil;
import br.com.om.siginmob.util.UtilMargem;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Quantity, discount and price of one item of PedidoActivity.mPedido. The item lives in the static
 * mPedidoItem (ComissaoMarkupActivity reads it too), set by newIntent. Every edit goes through
 * CalculoPedidoItem, which holds the pricing and tax rules; saving stores the item and the order's
 * new totals and tells the listener given to newIntent.
 */
public class PedidoItemActivity extends BaseActivity {

    /**
     * Called only after the item and the order totals were stored, with the saved item.
     */
    public interface PedidoSalvarListener {
        void onPedidoSalvar(PedidoItem pedidoItem);
    }

    /**
     * Shared across screens and set by newIntent before the activity starts; onCreate finishes at
     * once when it is null.
     */
    public static PedidoItem mPedidoItem;
    /**
     * Same lifetime as mPedidoItem; may be null, in which case saving just skips the notification.
     */
    private static PedidoSalvarListener sPedidoSalvarListener;

    private ActivityPedidoItemBinding mBinding;
    /**
     * The product as priced for the order's list, condition and payment place; null when it has no
     * price there, which stops recalcular and makes validaItem fail.
     */
    private Produto mProduto;
    private CalculoPedidoItem mCalculo;
    /**
     * True for an already synchronised order: fields, buttons and the save action are disabled,
     * watchers ignore changes, and the stored values are shown without recalculation.
     */
    private boolean mBloquearEdicao;
    /**
     * Read from the first price list with the order's number; stays false when there is none or
     * the query fails.
     */
    private boolean mPrecoDigitadoPorPacote;
    /**
     * Set while the fields are filled from the item, so the watchers ignore those changes.
     */
    private boolean mAtualizandoCampos;

    /**
     * Overwrites both statics, so only one item can be edited at a time; the caller must start the
     * returned intent.
     */
    public static Intent newIntent(Context context, PedidoItem pedidoItem, PedidoSalvarListener listener) {
        mPedidoItem = pedidoItem;
        sPedidoSalvarListener = listener;
        return new Intent(context, PedidoItemActivity.class);
    }

    /**
     * Opens the product's item in PedidoActivity.mPedido when the order already has one, otherwise
     * a new item priced with the order's list, condition and payment place.
     */
    public static Intent newIntent(Context context, Produto produto, PedidoSalvarListener listener) {
        // Requires PedidoActivity.mPedido to be set; its id and the product code select the stored
        // line.
        Pedido pedido = PedidoActivity.mPedido;
        PedidoItem item = null;
        try {
            // Only the first match is used when the order holds the product more than once.
            List<PedidoItem> existentes = new PedidoItemManager(context).listarPorPedido(pedido.getId(), produto.getCodigoProduto());
            if (existentes.size() > 0) {
                item = existentes.get(0);
                // Points the stored item at the in-memory order object rather than a separately
                // loaded copy.
                item.setPedido(pedido);
            }
        } catch (SQLException e) {
            // A database error counts as no match, so a new item is built instead.
            e.printStackTrace();
        }
        if (item == null) {
            item = novoItem(context, pedido, produto);
        }
        return newIntent(context, item, listener);
    }

    /**
     * Copies a snapshot of the product's descriptive, tax, discount, cost and stock data into a
     * fresh line, so the item keeps them even if the product later loses its price.
     */
    private static PedidoItem novoItem(Context context, Pedido pedido, Produto produto) {
        PedidoItem item = new PedidoItem(pedido);
        item.setEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
        item.setCodigoProduto(produto.getCodigoProduto());
        item.setDescricaoProduto(produto.getDescricao());
        item.setUnidadeProduto(produto.getUnidade());
        item.setCatalogoProduto(produto.getCatalogo());
        item.setSugestaoDeVendaProduto(produto.getSugestaoDeVenda());
        item.setProdutosSubstitutosProduto(produto.getProdutosSubstitutos());
        item.setObservacaoProduto(produto.getObservacao());
        item.setReferenciaFornecedor(produto.getReferenciaFornecedor());
        item.setGrupoIcmsProduto(produto.getGrupoIcms());
        item.setGrupoIpiProduto(produto.getGrupoIpi());
        item.setPermiteDesconto(produto.isPermiteDesconto());
        item.setDescontoMaximo(produto.getDescontoMaximo());
        item.setIgnoraLimiteDesconto(Boolean.TRUE.equals(produto.isIgnoraLimiteDesconto()));
        item.setUnidadesParaFormarVolume(produto.getUnidadesParaFormarVolume());
        item.setItensPorUnidade(produto.getItensPorUnidade());
        item.setPesoBruto(produto.getPesoBruto());
        item.setCustoAtual(produto.getCustoAtual());
        item.setCustoReposicao(produto.getCustoReposicao());
        item.setCustoReposicaoMedio(produto.getCustoReposicaoMedio());
        item.setCustoLiquido(produto.getCustoLiquido());
        item.setPercMargemVenda(produto.getPercMargemVenda());
        item.setQuantidadeOc(produto.getQuantidadeOc());
        item.setDataPrevistaOc(produto.getDataPrevistaOc());
        item.setCodigoGrupoEstoque(produto.getCodigoGrupoEstoque());
        item.setEstoqueDisponivel(produto.getEstoqueDisponivel());
        item.setEstoqueFisico(produto.getEstoqueFisico());
        // Text fields start empty rather than null.
        item.setObservacao("");
        item.setTipoItem("");
        item.setDetalheTipoItem("");
        copiarPrecos(produto, item);
        // Runs after copiarPrecos, so the starting unit price is the list price just copied.
        item.setValorUn(item.getPrecoListaProduto());
        try {
            // ST and IPI rates of the client's state and type, and the promotion in force.
            new CalculoPedidoItem(context, pedido).preecherInfoDePrecoDoItem(item);
        } catch (Exception e) {
            // On failure the item is still returned, priced only with the list values.
            e.printStackTrace();
        }
        return item;
    }

    /**
     * The list, promotion, price 2 and closed-package prices of the product, as read for a price
     * list, condition and payment place, go to the item.
     */
    public static void copiarPrecos(Produto produto, PedidoItem item) {
        // The product must have been read with its prices; the item takes them as they are.
        Preco preco = produto.getPreco();
        item.setPrecoListaProduto(preco.getPrecoDeLista());
        item.setPrecoPromocaoProduto(preco.getPrecoPromocao());
        item.setPreco2(preco.getPreco2());
        item.setAcima_desta_quantidade(preco.getAcima_desta_quantidade());
        item.setQtdePrecoEmbFechada(preco.getQtdePrecoEmbFechada());
        item.setValorEmbalagemFechada(preco.getValorEmbalagemFechada());
        // A null type becomes empty, which preencherDadosDoProduto then shows as a percentage
        // discount, since only "Preço" shows a money value.
        item.setTipoVlEmbFechada(preco.getTipoVlEmbFechada() != null ? preco.getTipoVlEmbFechada() : "");
        // A zero or negative minimum leaves the item's own minimum price untouched.
        if (preco.getPrecoMinimo() > 0) {
            item.setPrecoMinimo(preco.getPrecoMinimo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both statics are lost when the process is recreated; there is nothing to edit then.
        if (mPedidoItem == null || PedidoActivity.mPedido == null) {
            finish();
            return;
        }
        mBinding = ActivityPedidoItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityPedidoItemToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Pedido pedido = PedidoActivity.mPedido;
        // Reattaches the item to the current order object, which may differ from the one the item
        // was built with.
        mPedidoItem.setPedido(pedido);
        mBloquearEdicao = pedido.isSincronizado();
        mCalculo = new CalculoPedidoItem(this, pedido);
        // Re-read with the order's current list, condition and payment place; the result may be
        // null.
        mProduto = new ProdutoManager(this).getProduto(pedido.getNumeroDaLista(), pedido.getCondicao(),
                mPedidoItem.getCodigoProduto(), pedido.getCodigoLocalPgto());
        try {
            List<ListaDePrecos> listas = new ListaDePrecosManager(this).obterPorCodigo(pedido.getNumeroDaLista());
            // Whether prices are typed per package decides the per-piece lines in
            // preencherValores.
            mPrecoDigitadoPorPacote = listas.size() > 0 && listas.get(0).isPrecoDigitadoPorPacote();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Watchers are attached here, but preencherValores raises mAtualizandoCampos while
        // filling, so the initial fill does not start edits.
        initUIComponents();
        preencherDadosDoProduto();
        if (!mBloquearEdicao) {
            // A locked order skips this, so its stored values are shown unchanged.
            recalcular();
        }
        preencherValores(null);
    }

    private void initUIComponents() {
        setTitle(mPedidoItem.getCodigoProduto());

        // Each Watcher keeps its own field so afterTextChanged can tell which value was typed.
        mBinding.activityPedidoItemTxtQtde.addTextChangedListener(new Watcher(mBinding.activityPedidoItemTxtQtde));
        mBinding.activityPedidoItemTxtPercDescUnit.addTextChangedListener(new Watcher(mBinding.activityPedidoItemTxtPercDescUnit));
        mBinding.activityPedidoItemTxtValorDescUnit.addTextChangedListener(new Watcher(mBinding.activityPedidoItemTxtValorDescUnit));
        mBinding.activityPedidoItemTxtValorUnitDeVendaPadrao.addTextChangedListener(new Watcher(mBinding.activityPedidoItemTxtValorUnitDeVendaPadrao));
        mBinding.activityPedidoItemTxtValorUnitDeVendaMaisCasas.addTextChangedListener(new Watcher(mBinding.activityPedidoItemTxtValorUnitDeVendaMaisCasas));

        mBinding.activityPedidoItemImgBtnAumQtde.setOnClickListener(imgBtnQtde_OnClick);
        mBinding.activityPedidoItemImgBtnDimQtde.setOnClickListener(imgBtnQtde_OnClick);
        mBinding.activityPedidoItemImgBtnAumPercDescUnit.setOnClickListener(imgBtnPercDesc_OnClick);
        mBinding.activityPedidoItemImgBtnDimPercDescUnit.setOnClickListener(imgBtnPercDesc_OnClick);

        // The observation field has no watcher; its text is read only when saving.
        EditText[] editaveis = {mBinding.activityPedidoItemTxtQtde, mBinding.activityPedidoItemTxtPercDescUnit,
                mBinding.activityPedidoItemTxtValorDescUnit, mBinding.activityPedidoItemTxtValorUnitDeVendaPadrao,
                mBinding.activityPedidoItemTxtValorUnitDeVendaMaisCasas, mBinding.fragmentPedidoItemTxtObservacao};
        for (EditText editText : editaveis) {
            editText.setEnabled(!mBloquearEdicao);
        }
        mBinding.activityPedidoItemImgBtnAumQtde.setEnabled(!mBloquearEdicao);
        mBinding.activityPedidoItemImgBtnDimQtde.setEnabled(!mBloquearEdicao);
        mBinding.activityPedidoItemImgBtnAumPercDescUnit.setEnabled(!mBloquearEdicao);
        mBinding.activityPedidoItemImgBtnDimPercDescUnit.setEnabled(!mBloquearEdicao);

        // Read-only product information.
        EditText[] informativos = {mBinding.fragmentPedidoItemTxtCatalogo, mBinding.fragmentPedidoItemTxtDataPrevistaOc,
                mBinding.fragmentPedidoItemTxtObservacaoProduto, mBinding.fragmentPedidoItemTxtProdutosSubstitutos,
                mBinding.fragmentPedidoItemTxtQuantidadeOc, mBinding.fragmentPedidoItemTxtReferenciaFornecedor,
                mBinding.fragmentPedidoItemTxtSugestaoVenda};
        for (EditText editText : informativos) {
            // Without a key listener and focus these fields cannot be typed in, though they stay
            // enabled.
            editText.setKeyListener(null);
            editText.setFocusable(false);
        }

        // Commission by markup is worked out over the item's costs.
        String tipoComissao = SiginMob.app().getEstruturaDeVendas().getTipoComissao();
        // The commission type is compared to these two exact strings; any other value hides the
        // button.
        boolean comissaoMarkup = "MK Atual".equals(tipoComissao) || "MK Reposição".equals(tipoComissao);
        mBinding.pedidoListItemFabComissaoMarkup.setVisibility(comissaoMarkup ? View.VISIBLE : View.GONE);
        mBinding.pedidoListItemFabComissaoMarkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ComissaoMarkupActivity.newIntent(PedidoItemActivity.this, mPedidoItem.getCodigoProduto()));
            }
        });
        // Uses the same setting as the margin icon in mostrarIconeMargem.
        mBinding.activityPedidoItemImgBtnCustos.setVisibility(mostrarMargem() ? View.VISIBLE : View.GONE);
        mBinding.activityPedidoItemImgBtnCustos.setOnClickListener(imgBtnCustos_OnClick);
    }

    /**
     * Compares the branch setting to one exact string; it controls both the cost button and the
     * margin icon.
     */
    private boolean mostrarMargem() {
        return "Custos Grupo de Form. de Preço".equals(SiginMob.app().getEmpresaFilial().getMostrarMarkupPedidoSobMob());
    }

    /**
     * Product data that editing does not change: description, promotion flag, catalog text, last
     * purchases of the client, closed-package price and units of measure.
     */
    private void preencherDadosDoProduto() {
        PedidoItem item = mPedidoItem;
        mBinding.activityPedidoItemLblCodigoProduto.setText(item.getCodigoProduto());
        mBinding.activityPedidoItemLblDescricaoProduto.setText(item.getDescricaoProduto());
        // A positive promotion price is what marks the product as on promotion.
        mBinding.activityPedidoItemLblEmPromocao.setVisibility(item.getPrecoPromocaoProduto() > 0 ? View.VISIBLE : View.GONE);
        mBinding.fragmentPedidoItemTxtCatalogo.setText(naoNulo(item.getCatalogoProduto()));
        mBinding.fragmentPedidoItemTxtSugestaoVenda.setText(naoNulo(item.getSugestaoDeVendaProduto()));
        mBinding.fragmentPedidoItemTxtProdutosSubstitutos.setText(naoNulo(item.getProdutosSubstitutosProduto()));
        mBinding.fragmentPedidoItemTxtObservacaoProduto.setText(naoNulo(item.getObservacaoProduto()));
        mBinding.fragmentPedidoItemTxtReferenciaFornecedor.setText(naoNulo(item.getReferenciaFornecedor()));
        mBinding.fragmentPedidoItemTxtQuantidadeOc.setText(NumFormat.toString(item.getQuantidadeOc()));
        mBinding.fragmentPedidoItemTxtDataPrevistaOc.setText(naoNulo(item.getDataPrevistaOc()));
        mBinding.fragmentPedidoItemTxtObservacao.setText(naoNulo(item.getObservacao()));

        // Stock lines appear only when the product was found; the closed-volume line appears only
        // for a positive factor.
        String detalhes = "Unidade: " + naoNulo(item.getUnidadeProduto());
        if (mProduto != null) {
            detalhes += "\nEstoque físico: " + naoNulo(mProduto.getEstoqueFisico())
                    + "\nEstoque disponível: " + naoNulo(mProduto.getEstoqueDisponivel());
        }
        if (item.getUnidadesParaFormarVolume() > 0) {
            detalhes += "\nVolume fechado: " + NumFormat.toString(item.getUnidadesParaFormarVolume());
        }
        mBinding.fragmentPedidoItemTilTxtDetalhesProd.setText(detalhes);

        // The closed-package line needs both a positive quantity and a positive value; for
        // example, with quantity 12 and type "Preço" it reads the money value for multiples of 12.
        if (item.getQtdePrecoEmbFechada() > 0 && item.getValorEmbalagemFechada() > 0) {
            mBinding.fragmentPedidoItemLlQtdeEmbalagemFechada.setVisibility(View.VISIBLE);
            String valor = "Preço".equals(item.getTipoVlEmbFechada())
                    ? NumFormat.moneyWithSign(item.getValorEmbalagemFechada())
                    : NumFormat.formatPercentWithSign(item.getValorEmbalagemFechada()) + " de desconto";
            mBinding.fragmentPedidoItemTxtQtdePrecoEmbalagemFechada.setText(String.format("Embalagem fechada (múltiplos de %s): %s",
                    NumFormat.toString(item.getQtdePrecoEmbFechada()), valor));
        } else {
            mBinding.fragmentPedidoItemLlQtdeEmbalagemFechada.setVisibility(View.GONE);
        }

        ProdutoManager produtoManager = new ProdutoManager(this);
        // Past purchases of this product by the order's client; an empty or null result hides the
        // block.
        String ultimasCompras = produtoManager.getUltimasComprasProduto(item.getCodigoProduto(), PedidoActivity.mPedido.getCodigoPessoa());
        mBinding.fragmentPedidoItemLstUltimasCompras.setText(ultimasCompras);
        mBinding.fragmentPedidoItemLlUltimasCompras.setVisibility(StrChrUtil.isNullOrEmpty(ultimasCompras) ? View.GONE : View.VISIBLE);

        List<ProdutoUnidadeMedida> medidas = produtoManager.getUnidadeMedida(item.getCodigoProduto());
        mBinding.fragmentPedidoItemTabelamedida.setVisibility(medidas.isEmpty() ? View.GONE : View.VISIBLE);
        // Cleared first so a refill does not duplicate rows.
        mBinding.fragmentPedidoItemTabelamedidaLista.removeAllViews();
        for (ProdutoUnidadeMedida medida : medidas) {
            TableRow linha = new TableRow(this);
            linha.addView(celula(medida.getUnidade()));
            linha.addView(celula(NumFormat.toString(medida.getQuantidadeComposicao())));
            mBinding.fragmentPedidoItemTabelamedidaLista.addView(linha);
        }
    }

    /**
     * Padding is given in pixels, not dp.
     */
    private TextView celula(String texto) {
        TextView textView = new TextView(this);
        textView.setPadding(8, 4, 24, 4);
        textView.setText(texto);
        return textView;
    }

    private static String naoNulo(String texto) {
        return texto == null ? "" : texto;
    }

    /**
     * A product no longer priced in the order's list and condition keeps its stored values.
     */
    private void recalcular() {
        if (mProduto == null) {
            return;
        }
        // Recomputes the item in place from the product; every edit path calls this before
        // preencherValores.
        mCalculo.atualizarValoresFinais_v2(mPedidoItem, mProduto, null, null, null);
    }

    /**
     * Writes the item's values into the fields, except the one being typed in (editando).
     */
    private void preencherValores(EditText editando) {
        PedidoItem item = mPedidoItem;
        // setText fires afterTextChanged at once; the flag makes those calls return so a fill does
        // not recalculate again. It must be cleared before the labels below, which do not trigger
        // watchers.
        mAtualizandoCampos = true;
        // The field being typed in is skipped so the user's partial text and caret stay as they
        // are.
        if (editando != mBinding.activityPedidoItemTxtQtde) {
            // A zero quantity shows an empty field instead of 0.
            mBinding.activityPedidoItemTxtQtde.setText(item.getQtde() > 0 ? NumFormat.toString(item.getQtde()) : "");
        }
        if (editando != mBinding.activityPedidoItemTxtPercDescUnit) {
            mBinding.activityPedidoItemTxtPercDescUnit.setText(NumFormat.formatPercent(item.getPercentualDesconto()));
        }
        if (editando != mBinding.activityPedidoItemTxtValorDescUnit) {
            // Locale.US always writes a dot as decimal separator, whatever the device locale.
            mBinding.activityPedidoItemTxtValorDescUnit.setText(String.format(Locale.US, "%.2f", item.getValorDescontoTotal()));
        }
        if (editando != mBinding.activityPedidoItemTxtValorUnitDeVendaPadrao) {
            mBinding.activityPedidoItemTxtValorUnitDeVendaPadrao.setText(String.format(Locale.US, "%.2f", item.getValorUnComDesconto()));
        }
        if (editando != mBinding.activityPedidoItemTxtValorUnitDeVendaMaisCasas) {
            // The four-decimal field shows the unrounded price, e.g. 10.00 with 3.333% off gives
            // 9.6667 while the two-decimal field shows the item's discounted value.
            mBinding.activityPedidoItemTxtValorUnitDeVendaMaisCasas.setText(String.format(Locale.US, "%.4f", valorUnitDeVendaExato(item)));
        }
        mAtualizandoCampos = false;

        mBinding.activityPedidoItemLblValorUnitDeLista.setText(NumFormat.moneyWithSign(item.getValorUn()));
        // With prices typed per package, the list price of one piece is shown too.
        if (mPrecoDigitadoPorPacote && item.getItensPorUnidade() > 1) {
            mBinding.activityPedidoItemLblValorUnitDeListaPorItem.setVisibility(View.VISIBLE);
            mBinding.activityPedidoItemLblValorUnitDeListaPorItem.setText(
                    NumFormat.moneyWithSign(item.getValorUn() / item.getItensPorUnidade()) + " / item");
            mBinding.fragmentPedidoItemTilTxtPrecoUnidadeProd.setText(
                    "Preço por item: " + NumFormat.toStringFourPoint(item.getValorUnComDesconto() / item.getItensPorUnidade()));
        } else {
            mBinding.activityPedidoItemLblValorUnitDeListaPorItem.setVisibility(View.GONE);
            mBinding.fragmentPedidoItemTilTxtPrecoUnidadeProd.setText(
                    "Preço por " + naoNulo(item.getUnidadeProduto()) + ": " + NumFormat.moneyWithSign(item.getValorUnComDesconto()));
        }
        mBinding.activityPedidoItemLblValorIpi.setText(NumFormat.moneyWithSign(item.getValorIpi()));
        mBinding.activityPedidoItemLblValorIcmsSt.setText(NumFormat.moneyWithSign(item.getValorIcmsSt()));
        // Discounted unit price times quantity, e.g. 9.50 × 4 = 38.00; the next label uses the
        // item's total with discount instead.
        mBinding.activityPedidoItemLblValorFinalDoItem.setText(NumFormat.moneyWithSign(item.getValorUnComDesconto() * item.getQtde()));
        mBinding.activityPedidoItemLblValorFinalComIcmsSt.setText(NumFormat.moneyWithSign(item.getValorTotalComDesconto()));

        String erroDesconto = validaDesconto(item.getPercentualDesconto());
        // The error is only shown here and does not block typing; validaItem checks it again
        // before saving.
        mBinding.activityPedidoItemTilTxtPercDescUnit.setError(erroDesconto.length() > 0 ? erroDesconto : null);
        mostrarIconeMargem();
    }

    /**
     * The unit price with the discount percentage unrounded, for the four-decimal field.
     */
    private static double valorUnitDeVendaExato(PedidoItem item) {
        // Example: a unit price of 10.00 with a 12.5% discount gives 10.00 × 0.875 = 8.75.
        return item.getValorUn() * (1 - item.getPercentualDesconto() / 100.0);
    }

    private void mostrarIconeMargem() {
        // Hidden first, so every early return or failure below leaves it hidden.
        mBinding.activityPedidoItemIvIcone.setVisibility(View.GONE);
        if (!mostrarMargem() || mPedidoItem.getQtde() <= 0) {
            return;
        }
        try {
            Margem margem = UtilMargem.buscaMargemProduto(this, mPedidoItem);
            if (margem != null) {
                // The icon file is looked up in the company's margin directory, keyed by the
                // company's web id, under the name the margin gives.
                File icone = new File(new AppExtDir(this).Margem(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb())
                        + "/" + margem.getIcone());
                // A missing file just leaves the icon hidden.
                if (icone.exists()) {
                    mBinding.activityPedidoItemIvIcone.setImageBitmap(Funcao.decodeFileToBitmap(icone));
                    mBinding.activityPedidoItemIvIcone.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discount rules of the product and branch. A negative percentage is a price above the list.
     * Returns an empty string when the percentage is allowed.
     */
    private String validaDesconto(double percentual) {
        PedidoItem item = mPedidoItem;
        // The first broken rule is returned; a zero percentage passes every check.
        if (percentual > 0 && !item.isPermiteDesconto()) {
            return "Produto não permite desconto.";
        }
        // A maximum of zero means no limit. With a maximum of 10, 12% fails, unless the product
        // ignores the limit.
        if (percentual > 0 && !item.isIgnoraLimiteDesconto() && item.getDescontoMaximo() > 0
                && percentual > item.getDescontoMaximo()) {
            return "Desconto máximo permitido: " + NumFormat.formatPercentWithSign(item.getDescontoMaximo());
        }
        // For example -5% is a price 5% over the list, allowed only when the branch permits it.
        if (percentual < 0 && !SiginMob.app().getEmpresaFilial().getPermiteVenderProdutosPrecoSuperiorLista()) {
            return "Não é permitido vender acima do preço de lista.";
        }
        return "";
    }

    /**
     * Any text the parser rejects with NumberFormatException counts as zero.
     */
    private static double lerNumero(Editable texto) {
        try {
            return NumFormat.toMoneyRoudWithoutSign(texto.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Applies what was typed in one field to the item, recalculates it and refreshes the other
     * fields. The price fields are turned into a discount percentage over the unit price.
     */
    private class Watcher implements TextWatcher {
        private final EditText campo;

        Watcher(EditText campo) {
            this.campo = campo;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignores the programmatic fills from preencherValores and any change on a locked
            // order.
            if (mAtualizandoCampos || mBloquearEdicao) {
                return;
            }
            PedidoItem item = mPedidoItem;
            double valor = lerNumero(s);
            // Read before any change, so the price fields are converted against the current unit
            // price.
            double valorUn = item.getValorUn();
            if (campo == mBinding.activityPedidoItemTxtQtde) {
                // Text the parser rejects sets the quantity to zero.
                item.setQtde(valor);
            } else if (campo == mBinding.activityPedidoItemTxtPercDescUnit) {
                aplicarDesconto(valor);
            } else if (campo == mBinding.activityPedidoItemTxtValorDescUnit) {
                // A value of 1.50 over a unit price of 10.00 is a 15% discount; a zero unit price
                // gives 0%.
                aplicarDesconto(valorUn > 0 ? valor / valorUn * 100 : 0);
            } else {
                // Sale price typed: 9.50 over a unit price of 10.00 is a 5% discount.
                aplicarDesconto(valorUn > 0 && s.length() > 0 ? (1 - valor / valorUn) * 100 : item.getPercentualDesconto());
            }
            recalcular();
            // Passing the edited field keeps the text being typed from being overwritten.
            preencherValores(campo);
        }
    }

    /**
     * Any non-zero percentage, negative included, marks the discount as manual; zero clears the
     * mark.
     */
    private void aplicarDesconto(double percentual) {
        mPedidoItem.setPercentualDesconto(percentual);
        mPedidoItem.setDescontoManual(percentual != 0);
    }

    /**
     * Plus and minus step by the product's closed volume, or by one when it has none, never below
     * zero.
     */
    private final View.OnClickListener imgBtnQtde_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With a volume of 12 and a quantity of 24, plus gives 36 and minus gives 12; from 5,
            // minus gives 0.
            double passo = mPedidoItem.getUnidadesParaFormarVolume() > 0 ? mPedidoItem.getUnidadesParaFormarVolume() : 1;
            double qtde = mPedidoItem.getQtde() + (v == mBinding.activityPedidoItemImgBtnAumQtde ? passo : -passo);
            mPedidoItem.setQtde(Math.max(qtde, 0));
            recalcular();
            preencherValores(null);
        }
    };

    /**
     * Plus and minus change the discount by one percentage point.
     */
    private final View.OnClickListener imgBtnPercDesc_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Not bounded here: from 0, minus gives -1, a price 1% over the list; out-of-range
            // values are only flagged by validaDesconto.
            double percentual = mPedidoItem.getPercentualDesconto() + (v == mBinding.activityPedidoItemImgBtnAumPercDescUnit ? 1 : -1);
            aplicarDesconto(percentual);
            recalcular();
            preencherValores(null);
        }
    };

    /**
     * Shows the item's four costs; the margin line is added only with a positive quantity and is
     * left out when computing it throws.
     */
    private final View.OnClickListener imgBtnCustos_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PedidoItem item = mPedidoItem;
            String custos = "Custo atual: " + NumFormat.moneyWithSign(item.getCustoAtual())
                    + "\nCusto de reposição: " + NumFormat.moneyWithSign(item.getCustoReposicao())
                    + "\nCusto de reposição médio: " + NumFormat.moneyWithSign(item.getCustoReposicaoMedio())
                    + "\nCusto líquido: " + NumFormat.moneyWithSign(item.getCustoLiquido());
            if (item.getQtde() > 0) {
                try {
                    custos += "\nMargem: " + NumFormat.formatPercentWithSign(UtilMargem.retornaPorcentagem(item, PedidoItemActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Msg.showOkDialog(PedidoItemActivity.this, "Custos", custos, true, 0, null);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pedido, menu);
        // Hidden for a locked order, so salvar cannot be reached there.
        menu.findItem(R.id.menuPedido_actionSalvar).setVisible(!mBloquearEdicao);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();
                return true;
            case R.id.menuPedido_actionSalvar:
                salvar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns one line per rule broken by the quantity, discount and price.
     */
    private String validaItem() {
        // An empty result means the item may be saved; each broken rule adds one line starting
        // with "- ".
        PedidoItem item = mPedidoItem;
        String erros = "";
        if (mProduto == null) {
            erros += "- Produto sem preço na lista e condição do pedido\n";
        }
        // A missing quantity returns at once, so the volume, discount and price checks are
        // skipped.
        if (item.getQtde() <= 0) {
            erros += "- Quantidade\n";
            return erros;
        }
        // Only whole closed volumes, when the sales structure asks for it.
        if (item.getUnidadesParaFormarVolume() > 0 && SiginMob.app().getEstruturaDeVendas().isVendeSomenteVolumeFechado() > 0
                && NumFormat.restoDivisaoPoint(item.getQtde(), item.getUnidadesParaFormarVolume()) != 0) {
            erros += "- Quantidade: o produto não é um volume fechado (fator " + NumFormat.toString(item.getUnidadesParaFormarVolume()) + ")\n";
        }
        String erroDesconto = validaDesconto(item.getPercentualDesconto());
        if (erroDesconto.length() > 0) {
            erros += "- " + erroDesconto + "\n";
        }
        // A 100% discount makes the price zero and fails here.
        if (item.getValorUnComDesconto() <= 0) {
            erros += "- Valor do produto deve ser maior de 0.\n";
        }
        return erros;
    }

    private void salvar() {
        // Validation comes first; nothing is stored while any rule is broken.
        String erros = validaItem();
        if (erros.length() > 0) {
            Msg.showOkDialog(this, "Atenção", "Verifique o preenchimento dos seguintes campos:\n" + erros, 0, null);
            return;
        }
        final PedidoItem item = mPedidoItem;
        // Setting 1 uses physical stock, any other value available stock; the freshly read product
        // overrides the item's stored snapshot when found.
        String estoque = SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1
                ? item.getEstoqueFisico() : item.getEstoqueDisponivel();
        if (mProduto != null) {
            estoque = SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1
                    ? mProduto.getEstoqueFisico() : mProduto.getEstoqueDisponivel();
        }
        // Empty stock is sent as "0"; an empty reply means the quantity is allowed.
        String mensagem = CalculoPedidoItem.permiteInserirProdutoBaseadoNoEstoque_v2(this, item.getCodigoProduto(),
                StrChrUtil.isNullOrEmpty(estoque) ? "0" : estoque, NumFormat.toString(item.getQtde()), false);
        if (mensagem.length() > 0) {
            // A product sold out may be recorded as missing instead.
            if (mensagem.endsWith("Deseja salvar nos produtos faltantes?")) {
                Msg.showYesNoDialog(this, "Atenção", mensagem, R.drawable.ic_warning_black_24dp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answering yes opens the missing-products form; the item itself is not
                        // saved and the screen stays open.
                        startActivity(ProdutosFaltantesCadastroActivity.newIntent(PedidoItemActivity.this, null, item.getCodigoProduto()));
                    }
                }, null);
            } else {
                Msg.showOkDialog(this, "Atenção", mensagem, R.drawable.ic_warning_black_24dp, null);
            }
            return;
        }
        try {
            Pedido pedido = PedidoActivity.mPedido;
            item.setPedido(pedido);
            // The item is reattached to the current order and company before storing.
            item.setEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
            item.setObservacao(mBinding.fragmentPedidoItemTxtObservacao.getText().toString());
            // Both timestamps use the Recife time zone; on the first save inclusion and last
            // change get the same instant.
            DateTime agora = new DateTime(System.currentTimeMillis(), DateTimeZone.forID("America/Recife"));
            item.setDataHoraUltimaAlteracao(agora);
            // The inclusion time is set only once, on the first save of the item.
            if (item.getDataHoraInclusao() == null) {
                item.setDataHoraInclusao(agora);
            }
            new PedidoItemManager(this).adicionarOuAtualizar(item);

            PedidoManager pedidoManager = new PedidoManager(this);
            // The item must be stored before this reload so the order's totals include it.
            pedidoManager.recarregarItens(pedido);
            pedido.atualizavalores(pedido.getItens());
            pedidoManager.adicionarOuAtualizar(pedido);
        } catch (SQLException e) {
            // The error is shown, the listener is not called and the screen stays open.
            Msg.showOkDialog(this, "Erro ao salvar item", e.getMessage(), 0, null);
            return;
        }
        // The listener runs only after the item and the order were both stored.
        if (sPedidoSalvarListener != null) {
            sPedidoSalvarListener.onPedidoSalvar(item);
        }
        Msg.showToast(this, "Item " + item.getDescricaoProduto() + " salvo.", Toast.LENGTH_SHORT, Gravity.CENTER);
        // Finishing leads to onDestroy clearing the statics.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept while another screen (commission by markup) is on top; cleared when this one closes.
        if (isFinishing()) {
            mPedidoItem = null;
            sPedidoSalvarListener = null;
        }
    }
}
