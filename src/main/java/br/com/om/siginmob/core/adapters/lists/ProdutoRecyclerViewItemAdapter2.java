/*
 * Shows products as cards in a fast-scroll RecyclerView, lets the user type or step a quantity per
 * product for the order held in PedidoActivity.mPedido, and filters the list by search words.
 * onBindViewHolder fills each card from the static mProdutosFiltrados list. It reads promotions,
 * the order's price list, existing order items and product images from the managers, and tags the
 * quantity field with its position. Each MyViewHolder watches its quantity field: any change,
 * whether typed, stepped by the plus and minus buttons or set during binding, is checked against
 * stock, price and the distinct-item limit before it reaches the static
 * onQuantidadeEditadaListener. The context, filtered list and quantity listener are static, so the
 * most recently constructed adapter supplies them to every holder. ProdutosFilter rebuilds
 * mProdutosFiltrados from the full list off the UI thread and reports the new size through
 * OnDataSetChangedListener.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.ProdutosActivity;
import br.com.om.siginmob.ProdutosCatalogoActivity;
import br.com.om.siginmob.ProdutosFaltantesCadastroActivity;
import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.entidades.Promocao;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.ProdutoImagensManager;
import br.com.om.siginmob.managers.PromocaoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.CalculoPedidoItem;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

import java.io.File;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Section labels for the fast-scroll bubble come from getSectionName, and getFilter always hands
 * out the same ProdutosFilter instance.
 */
public class ProdutoRecyclerViewItemAdapter2 extends RecyclerView.Adapter<ProdutoRecyclerViewItemAdapter2.MyViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    /**
     * Static so the static MyViewHolder can show dialogs and open managers with it; each
     * constructor call replaces it for every row, including rows created by an earlier adapter.
     */
    private static Context mContext;
    /**
     * Full, unfiltered product list that ProdutosFilter searches; the filtered list is rebuilt
     * from it on each search.
     */
    private List<Produto> produtos;
    /**
     * Rows currently shown. It is static because holders and their listeners look products up in
     * it by the position stored in the quantity field's tag. It starts as the list given to the
     * constructor and is replaced by publishResults and by replaceDataAndNotifyChanges.
     */
    public static List<Produto> mProdutosFiltrados;
    /**
     * A single filter per adapter, returned by getFilter and also used by
     * replaceDataAndNotifyChanges.
     */
    private ProdutosFilter mProdutosFilter = new ProdutosFilter();
    private List<PedidoItem> mItensJaAdicionados;
    private boolean mMostrarPrecoDeLista;
    /**
     * Photo folder with a trailing slash; onBindViewHolder looks for the product code plus .jpg,
     * then .png, inside it.
     */
    private String strCaminhoBaseFoto;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    /**
     * Set in onCreateViewHolder, so it holds the focus listener of the most recently created
     * holder.
     */
    View.OnFocusChangeListener listener;
    public static String qtdAnterrior = "0";

    public static double qtdItem;

    private onInfoValoresOnClickListener mInfoValoresOnClickListener;

    private onDetalheProdutoButtonClickedListener mOnDetalheProdutoButtonClickedListener;

    /**
     * Called with the product whose image was tapped.
     */
    public interface onDetalheProdutoButtonClickedListener {
        void onDetalheProdutoButtonClicked(Produto produto);
    }

    /**
     * Called with the product when its price, description, code or stock area is tapped;
     * InfoValoresOnClickListener ignores the returned boolean and prints a SQLException.
     */
    public interface onInfoValoresOnClickListener {
        boolean onInfoValoresOnClickListener(Produto produto) throws SQLException;
    }

    /**
     * Binds one product card and, as the TextWatcher of its quantity field, validates and forwards
     * every change of that field.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements TextWatcher{
        private TextView produtoListItem_lblDescricao;
        private TextView produtoListItem_lblCodigoProduto;
        private TextView produtoListItem_lblDescricaoEstruturaEstoque;
        private TextView produtoListItem_lblEstoqueFisico;
        private TextView produtoListItem_lblPrecoDeLista;
        private TextView produtoListItem_lblPrecoDeListaPromo;
        private EditText produtoListItem_lblQuantidadeProduto;
        /**
         * Static, so every holder reports to the listener passed to the most recently constructed
         * adapter.
         */
        public static onQuantidadeEditadaListener mOnQuantidadeEditadaListener;
        private TextView produtoListItem_lblPrecoUnitario;
        private TextView produtoListItem_lblReferenciaFornecedor;
        private ImageView iv_produto;
        private ImageView iv_imageViewAdicionar;
        private ImageView iv_imageViewDiminuir;
        private LinearLayout linhaEstoque;
        private RelativeLayout llAdicionarDiminuirItens;
        private LinearLayout llValores;
        private LinearLayout produtoListItem_llCodProdDescricao;
        private CardView cardView;
        private ImageView imageNovo;
        private TextView produtoListItem_lblPrecoDeListaPorItem;
        private TextView produtoListItem_lblPrecoDeListaPromoPorItem;

        private TextView produtoListItem_lblPrecoUnitarioPorItem;

        /**
         * Promotion colour dot, filled with the promotion's colour in onBindViewHolder and hidden
         * when the product has none.
         */
        private View circleView;

        private LinearLayout llPromocoes;
        private LinearLayout llDescricaoPromocao;
        private TextView lblDescricaoPromocao;

        /**
         * On gaining focus, asks for the quantity in a dialog on the current ProdutosActivity,
         * with the product's volume factor as the message. An accepted value is written into the
         * quantity field, and that write then runs onTextChanged.
         */
        public View.OnFocusChangeListener listeneer = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The position comes from the tag that onBindViewHolder sets, so the product is
                // the one currently bound to this holder.
                final int position = (int) produtoListItem_lblQuantidadeProduto.getTag(R.id.produtoListItem_lblQuantidadeProduto);

                if (hasFocus)
                {
                    final Produto mProduto = mProdutosFiltrados.get(position);
                    final AlertDialog.Builder alert = new AlertDialog.Builder(ProdutosActivity.getCurrentInstance());
                    alert.setTitle("Digite a Quantidade");
                    alert.setMessage("Fator de cadastro: " + mProduto.getUnidadesParaFormarVolume());
                    final EditText input = new EditText(ProdutosActivity.getCurrentInstance());
                    input.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT)
                    );
                    alert.setView(input);
                    alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String qtd = input.getText().toString();
                            // The closed-volume rule applies only when the product has a positive
                            // factor, something was typed and the sales-structure flag is above
                            // zero. Otherwise the text is taken as typed, an empty string
                            // included. Double.parseDouble throws on text that is not a number.
                            if (mProduto.getUnidadesParaFormarVolume() > 0 && !qtd.equals("") && SiginMob.app().getEstruturaDeVendas().isVendeSomenteVolumeFechado() > 0){
                                // Accepted only when restoDivisaoPointBD of the typed quantity by
                                // the factor compares equal to zero.
                                if (NumFormat.restoDivisaoPointBD(BigDecimal.valueOf(Double.parseDouble(qtd)),BigDecimal.valueOf(mProduto.getUnidadesParaFormarVolume())).compareTo(BigDecimal.valueOf(0.0)) == 0){
                                    produtoListItem_lblQuantidadeProduto.setText(qtd);
                                    dialog.dismiss();
                                }
                                else if ((mProduto.getUnidadesParaFormarVolume() % 1) > 0){
                                    Toast.makeText(ProdutosActivity.getCurrentInstance(), "Fator de cadastro " + mProduto.getUnidadesParaFormarVolume(), Toast.LENGTH_SHORT).show();
                                } else {
                                    String mensagem = "O produto: " + mProduto.getCodigoProduto() + " não é um volume fechado.\n";
                                    mensagem += "O fator cadastrado é " + mProduto.getUnidadesParaFormarVolume();
                                    Msg.showOkDialog(ProdutosActivity.getCurrentInstance(), "Volume fechado",
                                            mensagem
                                            , R.drawable.ic_warning_black_24dp, null);
                                }
                            } else {
                                produtoListItem_lblQuantidadeProduto.setText(qtd);
                                dialog.dismiss();
                            }
                        }
                    });

                    alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alert.show();
                }
            }
        };

        /**
         * Writes text into the quantity field, which fires onTextChanged like any other change.
         */
        public void teste(String toString) {
            produtoListItem_lblQuantidadeProduto.setText(toString);
        }

        /**
         * Plus button: raises the quantity by one volume of the product.
         */
        private static class BtnAdicionarProdutoButtonClickedListener2 implements View.OnClickListener {
            int position;
            EditText editText;
            Produto produto;

            public BtnAdicionarProdutoButtonClickedListener2(Produto produto, EditText editText, int position) {
                this.position = position;
                this.editText = editText;
                this.produto = produto;
            }

            @Override
            public void onClick(View v) {
                editText.getTag(R.id.produtoListItem_lblQuantidadeProduto);
                double quantidade = 0;
                // Empty or non-numeric text counts as 0.
                if (!editText.getText().toString().equals(""))
                {
                    try { quantidade = Double.parseDouble(editText.getText().toString()); } catch (NumberFormatException e) { quantidade = 0; }
                }
                // A factor of 0 means single units. Text "4" becomes 10 with a factor of 6 and 5
                // with a factor of 0. The setText below re-runs the holder's onTextChanged with
                // the new value.
                if (produto.getUnidadesParaFormarVolume() == 0){
                    quantidade += 1;
                }
                else {
                    quantidade += produto.getUnidadesParaFormarVolume() * 1;
                }
                editText.setText(NumFormat.toStringDouglePoint(quantidade));
            }
        }

        /**
         * Minus button: lowers the quantity by one volume but never writes a value below zero.
         */
        private static class BtnDiminuirProdutoButtonClickedListener implements View.OnClickListener {
            int position;
            EditText editText;
            Produto produto;

            public BtnDiminuirProdutoButtonClickedListener(Produto produto, EditText editText, int position) {
                this.position = position;
                this.editText = editText;
                this.produto = produto;
            }

            @Override
            public void onClick(View v) {
                editText.getTag(R.id.produtoListItem_lblQuantidadeProduto);
                double quantidade = 0;
                if (!editText.getText().toString().equals(""))
                {
                    try { quantidade = Double.parseDouble(editText.getText().toString()); } catch (NumberFormatException e) { quantidade = 0; }
                }
                if (produto.getUnidadesParaFormarVolume() == 0){
                    quantidade -= 1;
                }
                else {
                    quantidade -= produto.getUnidadesParaFormarVolume() * 1;
                }
                // The formatted result is parsed back and written only when it is at least zero.
                // For example, "4" with a factor of 6 gives -2 and the field stays "4", while "12"
                // gives 6.
                if (Double.parseDouble(NumFormat.toStringDouglePoint(quantidade)) >= 0){
                    editText.setText(NumFormat.toStringDouglePoint(quantidade));
                }
            }
        }
        /**
         * Looks every view up once per holder, so binding only sets text, visibility and
         * listeners.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            produtoListItem_lblDescricao = (TextView) itemView.findViewById(R.id.produtoListItem_lblDescricao);
            produtoListItem_lblCodigoProduto = (TextView) itemView.findViewById(R.id.produtoListItem_lblCodigoProduto);
            produtoListItem_lblDescricaoEstruturaEstoque = (TextView) itemView.findViewById(R.id.produtoListItem_lblDescricaoEstruturaEstoque);
            produtoListItem_lblEstoqueFisico = (TextView) itemView.findViewById(R.id.produtoListItem_lblEstoqueFisico);
            produtoListItem_lblPrecoDeLista = (TextView) itemView.findViewById(R.id.produtoListItem_lblPrecoDeLista);
            // The list price is always struck through; the flag is set once here and survives
            // recycling because binding never resets paint flags.
            produtoListItem_lblPrecoDeLista.setPaintFlags(produtoListItem_lblPrecoDeLista.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            produtoListItem_lblPrecoDeListaPromo = (TextView) itemView.findViewById(R.id.produtoListItem_lblPrecoDeListaPromo);
            produtoListItem_lblQuantidadeProduto = (EditText) itemView.findViewById(R.id.produtoListItem_lblQuantidadeProduto);
            produtoListItem_lblPrecoUnitario = (TextView) itemView.findViewById(R.id.produtoListItem_lblPrecoUnitario);
            produtoListItem_lblReferenciaFornecedor = (TextView) itemView.findViewById(R.id.produtoListItem_lblReferenciaFornecedor);
            iv_produto = (ImageView) itemView.findViewById(R.id.iv_produto);
            iv_imageViewAdicionar = (ImageView) itemView.findViewById(R.id.iv_imageViewAdicionar);
            iv_imageViewDiminuir = (ImageView) itemView.findViewById(R.id.iv_imageViewDiminuir);
            linhaEstoque = (LinearLayout) itemView.findViewById(R.id.produtoListItem_linha);
            llAdicionarDiminuirItens = (RelativeLayout) itemView.findViewById(R.id.llAdicionarDiminuirItens);
            llValores = (LinearLayout) itemView.findViewById(R.id.llValores);
            // The watcher is attached once per holder, so rebinding never stacks watchers. This
            // one watcher therefore sees every setText from binding, the buttons and the dialogs.
            produtoListItem_lblQuantidadeProduto.addTextChangedListener(this);
            produtoListItem_llCodProdDescricao = (LinearLayout) itemView.findViewById(R.id.produtoListItem_llCodProdDescricao);
            cardView = itemView.findViewById(R.id.produtoListItem_cardView);
            imageNovo = itemView.findViewById(R.id.imageNovo);
            produtoListItem_lblPrecoDeListaPorItem = itemView.findViewById(R.id.produtoListItem_lblPrecoDeListaPorItem);
            produtoListItem_lblPrecoDeListaPromoPorItem = itemView.findViewById(R.id.produtoListItem_lblPrecoDeListaPromoPorItem);
            produtoListItem_lblPrecoUnitarioPorItem = itemView.findViewById(R.id.produtoListItem_lblPrecoUnitarioPorItem);
            circleView = itemView.findViewById(R.id.circleView);
            llPromocoes = itemView.findViewById(R.id.produtoListItem_llPromocoes);
            llDescricaoPromocao = itemView.findViewById(R.id.produtoListItem_llDescricaoPromocao);
            lblDescricaoPromocao = itemView.findViewById(R.id.produtoListItem_lblDescricaoPromocao);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Runs on every change of the quantity field. It checks stock and price first
         * (unsynchronised orders only), then the 200-product limit, then calls the listener, then
         * refreshes the unit-price labels from the stored item. A failed check returns before the
         * listener, so the text stays in the field without being forwarded.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sQuantidade = String.valueOf(s);
            boolean teste = false;
            // Clearing a row that shows no unit price, such as binding an untouched row with "",
            // does nothing. Once the unit price is visible, an empty value is still forwarded and
            // then hides the labels below.
            if (sQuantidade.length() == 0 && produtoListItem_lblPrecoUnitario.getVisibility() != View.VISIBLE) {
                return;
            }
            // A lone "." is wiped from the field, which re-enters this method with "", and this
            // call then continues as "0".
            if(sQuantidade.equals("."))
            {
                produtoListItem_lblQuantidadeProduto.setText("");
                sQuantidade = "0";
            }
            // Requires onBindViewHolder to have set this tag before any setText on the field,
            // which it does.
            final int position = (int) produtoListItem_lblQuantidadeProduto.getTag(R.id.produtoListItem_lblQuantidadeProduto);
            final Produto mProduto = mProdutosFiltrados.get(position);

            // Stock and price are checked only for a non-empty quantity on an order that is not
            // yet synchronised; PedidoActivity.mPedido must be non-null here.
            if (!sQuantidade.equals("") && !PedidoActivity.mPedido.isSincronizado()){
                String estoque = "";
                // Stock mode 1 checks against physical stock and any other mode against available
                // stock, matching the figure onBindViewHolder displays outside the catalog.
                if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1){
                    estoque = mProduto.getEstoqueFisico();
                }
                else {
                    estoque = mProduto.getEstoqueDisponivel();
                }
                // An empty message means the quantity passes; any text blocks it, including the
                // zero-price notice appended next.
                String sMens = CalculoPedidoItem.permiteInserirProdutoBaseadoNoEstoque_v2(mContext, mProduto.getCodigoProduto(), estoque, sQuantidade, false);
                if (mProduto.getPreco().getPrecoDeLista() == 0){
                    sMens += "Valor do produto deve ser maior de 0.";
                }
                if (!sMens.equals("")){
                    // When the filial allows missing products and the message reports the stock as
                    // sold out, the field is set to the quantity still available, which re-enters
                    // this watcher. The user is then offered to register the product as missing.
                    if (SiginMob.app().getEmpresaFilial().isPermitirProdutosFaltantes() && sMens.startsWith("O produto teve seu máximo de estoque vendido")){
                        double qtdDisponivel = 0;
                        try {
                            qtdDisponivel = CalculoPedidoItem.retornaQuantidadeDisponivelProduto(mProduto.getCodigoProduto(), estoque);
                            if (qtdDisponivel > 0){
                                produtoListItem_lblQuantidadeProduto.setText(String.valueOf(qtdDisponivel));
                            }
                        } catch (SQLException e) {
                            throw new RuntimeException(e);
                        }

                        chamaYesNoEstoqueDialog(mContext,sMens,mProduto.getCodigoProduto());
                        return;
                    }
                    else {
                        Msg.showOkDialog(mContext, "Atenção", sMens,
                                R.drawable.ic_warning_black_24dp, null);
                        return;
                    }

                }
            }

            // Any exception in this block, such as a null item list reaching the loop, is
            // swallowed and the limit check is skipped.
            try
            {
                // teste becomes true when the product is already in the order, so changing its
                // quantity is never blocked by the limit.
                for (PedidoItem item: PedidoActivity.mPedido.getItens())
                {
                    if (Objects.equals(item.getCodigoProduto(), mProduto.getCodigoProduto()))
                    {
                        teste = true;
                    }
                }
                // Limite de 200 produtos distintos por pedido
                if (!sQuantidade.equals("") && PedidoActivity.mPedido.getItens() != null && PedidoActivity.mPedido.getItens().size() > 199 && teste == false) {
                    // Reached only with 200 or more distinct items and a non-empty quantity for a
                    // new product. With 200 items, a new code is refused while editing one of the
                    // existing 200 passes.
                    Msg.showOkDialog(mContext, "Atenção", "Pedido já está na quantidade máxima de produtos.",
                            R.drawable.ic_warning_black_24dp, null);
                    return;
                }
            }
            catch (Exception ex){

            }

            // Forwards the raw text, which may be "" or "0" from a lone ".", to the latest
            // adapter's listener. It runs before the lookup below, so the unit price read back
            // reflects any item the listener has stored.
            mOnQuantidadeEditadaListener.onQuantidadeEditadaChanged(mProduto, sQuantidade);

            try {
                if (!sQuantidade.equals("")) {
                    produtoListItem_lblPrecoUnitario.setVisibility(View.VISIBLE);
                    // The unit price is the stored item's discounted total over its quantity, e.g.
                    // 90.00 for 6 gives 15.00. The per-item price divides again by items per unit,
                    // e.g. 15.00 / 3 = 5.00, and only when the order's price list is priced per
                    // package.
                    List<PedidoItem> cListPrecoUnit = new PedidoItemManager(null).listarPorPedido(PedidoActivity.mPedido.getId(), mProduto.getCodigoProduto());
                    if (cListPrecoUnit.size() > 0) {
                        PedidoItem cPedidoItemPrecoUnit = cListPrecoUnit.get(0);
                        produtoListItem_lblPrecoUnitario.setText(
                                NumFormat.moneyWithSign(cPedidoItemPrecoUnit.getValorTotalComDesconto() / cPedidoItemPrecoUnit.getQtde()));
                        ListaDePrecos listaDePrecos = null;
                        try {
                            // Takes the first price list matching the order's list number; a
                            // SQLException becomes a RuntimeException.
                            listaDePrecos = new ListaDePrecosManager(mContext).obterPorCodigo(PedidoActivity.mPedido.getNumeroDaLista()).get(0);
                        } catch (SQLException e) {
                            throw new RuntimeException(e);
                        }
                        if (listaDePrecos.isPrecoDigitadoPorPacote()){
                            if (mProduto.getItensPorUnidade() > 1){
                                produtoListItem_lblPrecoUnitarioPorItem.setVisibility(View.VISIBLE);
                                produtoListItem_lblPrecoUnitarioPorItem.setText(
                                        NumFormat.moneyWithSign(
                                                cPedidoItemPrecoUnit.getValorTotalComDesconto() / cPedidoItemPrecoUnit.getQtde() / mProduto.getItensPorUnidade()
                                        ));
                            }
                            else {
                                produtoListItem_lblPrecoUnitarioPorItem.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // No stored item for this product yet: the unit-price label stays visible
                        // but empty.
                        produtoListItem_lblPrecoUnitario.setText("");
                        produtoListItem_lblPrecoUnitarioPorItem.setText("");
                    }
                } else {
                    // An empty quantity hides both unit-price labels.
                    produtoListItem_lblPrecoUnitario.setVisibility(View.GONE);
                    produtoListItem_lblPrecoUnitarioPorItem.setVisibility(View.GONE);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        /**
         * Yes opens the missing-product registration screen for this product code; No passes no
         * listener.
         */
        public void chamaYesNoEstoqueDialog(Context mContext, String sMens, String codigoProduto){
            Msg.showYesNoDialog(mContext,"Atenção",sMens,true,R.drawable.ic_warning_black_24dp,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Context context = mContext;
                    mContext.startActivity(ProdutosFaltantesCadastroActivity.newIntent(context,null , codigoProduto));
                }
            }, null);
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    /**
     * Passes the same list object as both the full and the filtered list, so both start out
     * identical.
     */
    public ProdutoRecyclerViewItemAdapter2(Context context, List<Produto> produtos,
                                           boolean mostrarPrecoDeLista,
                                           List<PedidoItem> itens,
                                           OnDataSetChangedListener onDataSetChangedListener,
                                           onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener,
                                           onInfoValoresOnClickListener infoValoresOnClickListener,
                                           onQuantidadeEditadaListener cOnQuantidadeEditadaListener){

        this(context, produtos, produtos, mostrarPrecoDeLista, itens, onDataSetChangedListener, onDetalheProdutoButtonClickedListener, infoValoresOnClickListener, cOnQuantidadeEditadaListener);
    }

    int position;

    Produto produtoSelecionado;

    /**
     * Stores the context, filtered list and quantity listener in static fields, so a later adapter
     * replaces them for rows created by this one too.
     */
    public ProdutoRecyclerViewItemAdapter2(Context context, List<Produto> produtos,
                                           List<Produto> produtosFiltrados,
                                           boolean mostrarPrecoDeLista,
                                           List<PedidoItem> itens,
                                           OnDataSetChangedListener onDataSetChangedListener,
                                           onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener,
                                           onInfoValoresOnClickListener infoValoresOnClickListener,
                                           onQuantidadeEditadaListener cOnQuantidadeEditadaListener) {
        mContext = context;
        this.produtos = produtos;
        this.mItensJaAdicionados = itens;
        mProdutosFiltrados = produtosFiltrados;
        mMostrarPrecoDeLista = mostrarPrecoDeLista;
        // Built once here and reused by every bind for the photo lookup.
        strCaminhoBaseFoto = new AppExtDir(context).Imagens() + "/";
        mOnDataSetChangedListener = onDataSetChangedListener;
        mOnDetalheProdutoButtonClickedListener = onDetalheProdutoButtonClickedListener;
        mInfoValoresOnClickListener = infoValoresOnClickListener;
        MyViewHolder.mOnQuantidadeEditadaListener = cOnQuantidadeEditadaListener;

    }

    /**
     * Receives the product and the quantity text as it stands after the holder's checks pass, so
     * it can be empty or "0".
     */
    public interface onQuantidadeEditadaListener {
        void onQuantidadeEditadaChanged(Produto produto, String qtd);
    }

    @Override
    public ProdutoRecyclerViewItemAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses produto_list_item2, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.produto_list_item2, parent, false);

        ProdutoRecyclerViewItemAdapter2.MyViewHolder holder = new MyViewHolder(view);
        listener=holder.listeneer;

        return holder;
    }

    public int getPosition(){
        return this.position;
    }

    /**
     * Opens product details for the row's bound position. The product is fetched from the filtered
     * list at click time, a missing listener is skipped, and any exception is printed.
     */
    private class BtnDetalheProdutoButtonClickedListener implements View.OnClickListener {
        int position;

        public BtnDetalheProdutoButtonClickedListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                if (mOnDetalheProdutoButtonClickedListener != null)
                    mOnDetalheProdutoButtonClickedListener.onDetalheProdutoButtonClicked(mProdutosFiltrados.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the row's product to the info-values listener, which must be set; a SQLException is
     * printed.
     */
    private class InfoValoresOnClickListener implements View.OnClickListener{
        int position;
        public InfoValoresOnClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            try {
                mInfoValoresOnClickListener.onInfoValoresOnClickListener(mProdutosFiltrados.get(position));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills a card in this order: promotion badge, price list, texts, stock line, prices, tags and
     * listeners, input type, current quantity, photo and "new" badge. The promotion, price list,
     * order item and image lookups hit the database on each bind.
     */
    @Override
    public void onBindViewHolder(final ProdutoRecyclerViewItemAdapter2.MyViewHolder holder, final int posicao) {

        final Produto cProduto = mProdutosFiltrados.get(posicao);
        List<Promocao> listaPromocao = null;

        // A code of 0 means no promotion. The badge is hidden first so a recycled row does not
        // keep another product's colour. It is shown again only when a promotion is found and its
        // colour is not "000000".
        if (cProduto.getPreco().getCodigoPromocao() != 0) {
            holder.llDescricaoPromocao.setVisibility(View.GONE);
            holder.circleView.setVisibility(View.GONE);
            try {
                listaPromocao = new PromocaoManager(mContext).listarPromocao(cProduto.getPreco().getCodigoPromocao());
                 if (listaPromocao != null && listaPromocao.size() > 0) {
                    Promocao promocao = listaPromocao.get(0);
                    if (holder.circleView != null &&
                            (!promocao.getCorPromocao().equals("000000"))
                    ){
                        holder.llDescricaoPromocao.setVisibility(View.VISIBLE);
                        holder.circleView.setVisibility(View.VISIBLE);
                        GradientDrawable drawable= new GradientDrawable();
                        // The colour is stored as hex without "#"; Color.parseColor throws on
                        // anything else, and any exception here becomes a RuntimeException.
                        drawable.setColor(Color.parseColor("#" + promocao.getCorPromocao()));
                        holder.circleView.setBackground(drawable);
                        holder.lblDescricaoPromocao.setText("Promoção: " + promocao.getDescricao());
                        holder.circleView.invalidate();
                        // use to bring view to front;
                        holder.circleView.bringToFront();
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        else {
            holder.llDescricaoPromocao.setVisibility(View.GONE);
            holder.circleView.setVisibility(View.GONE);
        }

        ListaDePrecos cListaDePrecos = null;
        try {
            // Without an order, or when no list matches, cListaDePrecos stays null and the
            // per-item prices below stay hidden.
            if (PedidoActivity.mPedido != null){
                List<ListaDePrecos> listas = new ListaDePrecosManager(mContext).obterPorCodigo(PedidoActivity.mPedido.getNumeroDaLista());
                cListaDePrecos = listas.isEmpty() ? null : listas.get(0);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        holder.produtoListItem_lblDescricao.setText(cProduto.getDescricao());
        holder.produtoListItem_lblCodigoProduto.setText(cProduto.getCodigoProduto());
        holder.produtoListItem_lblDescricaoEstruturaEstoque.setText(cProduto.getDescricaoEstruturaEstoque());
        // Physical stock is the default text; the branches below may swap it for available stock.
        holder.produtoListItem_lblEstoqueFisico.setText(cProduto.getEstoqueFisico());

        // In the catalog, the stock line follows ProdutosCatalogoActivity.temEstoque and the
        // figure follows the stock mode. Elsewhere, modes 1 and 2 show physical or available stock
        // and any other mode hides the line.
        if (mContext instanceof ProdutosCatalogoActivity){
            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
                holder.produtoListItem_lblEstoqueFisico.setText(cProduto.getEstoqueFisico());
            }
            else {
                holder.produtoListItem_lblEstoqueFisico.setText(cProduto.getEstoqueDisponivel());
            }
            if (ProdutosCatalogoActivity.temEstoque) {
                holder.linhaEstoque.setVisibility(View.VISIBLE);
            }
            else {
                holder.linhaEstoque.setVisibility(View.GONE);
            }
        }
        else{
            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1 || SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 2) {
                if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
                    holder.produtoListItem_lblEstoqueFisico.setText(cProduto.getEstoqueFisico());
                } else {
                    holder.produtoListItem_lblEstoqueFisico.setText(cProduto.getEstoqueDisponivel());
                }
                holder.linhaEstoque.setVisibility(View.VISIBLE);
            } else {
                holder.linhaEstoque.setVisibility(View.GONE);
            }
        }

        // With a promotional price above 0 both prices show, the list price struck through. In the
        // catalog both depend on ProdutosCatalogoActivity.temPreco.
        if (cProduto.getPreco().getPrecoPromocao() > 0){
            holder.produtoListItem_lblPrecoDeLista.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoDeLista()));
            holder.produtoListItem_lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoPromocao()));
            if (mContext instanceof ProdutosCatalogoActivity) {
                if (ProdutosCatalogoActivity.temPreco) {
                    holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
                    holder.produtoListItem_lblPrecoDeLista.setVisibility(View.VISIBLE);
                } else {
                    holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.GONE);
                    holder.produtoListItem_lblPrecoDeLista.setVisibility(View.GONE);
                }
            } else {
                holder.produtoListItem_lblPrecoDeLista.setVisibility(View.VISIBLE);
                holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
            }

            // Per-item prices appear only for a per-package price list and more than one item per
            // unit. For example, list 30.00 and promotion 24.00 with 6 items give 5.00 and 4.00.
            if (cListaDePrecos != null && cListaDePrecos.isPrecoDigitadoPorPacote() && cProduto.getItensPorUnidade() > 1){
                if (mContext instanceof ProdutosCatalogoActivity) {
                    if (ProdutosCatalogoActivity.temPreco) {
                        holder.produtoListItem_lblPrecoDeListaPorItem.setVisibility(View.VISIBLE);
                        holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.VISIBLE);
                    } else {
                        holder.produtoListItem_lblPrecoDeListaPorItem.setVisibility(View.GONE);
                        holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.GONE);
                    }
                } else {
                    holder.produtoListItem_lblPrecoDeListaPorItem.setVisibility(View.VISIBLE);
                    holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.VISIBLE);
                }
                holder.produtoListItem_lblPrecoDeListaPromoPorItem.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoPromocao() / cProduto.getItensPorUnidade()));
                holder.produtoListItem_lblPrecoDeListaPorItem.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoDeLista() / cProduto.getItensPorUnidade()));
            }
            else {
                holder.produtoListItem_lblPrecoDeListaPorItem.setVisibility(View.GONE);
                holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.GONE);
            }
        }
        else {
            // Without a promotion, the list price goes in the promotional label, and the
            // struck-through label and its per-item label are emptied further down.
            holder.produtoListItem_lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoDeLista()));
            if (mContext instanceof ProdutosCatalogoActivity) {
                if (ProdutosCatalogoActivity.temPreco) {
                    holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
                } else {
                    holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.GONE);
                }
            } else {
                holder.produtoListItem_lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
            }
            if (cListaDePrecos != null && cListaDePrecos.isPrecoDigitadoPorPacote() && cProduto.getItensPorUnidade() > 1){
                holder.produtoListItem_lblPrecoDeListaPromoPorItem.setText(NumFormat.moneyWithSign(cProduto.getPreco().getPrecoDeLista()/cProduto.getItensPorUnidade()));
                if (mContext instanceof ProdutosCatalogoActivity) {
                    if (ProdutosCatalogoActivity.temPreco) {
                        holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.VISIBLE);
                    } else {
                        holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.GONE);
                    }
                } else {
                    holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.VISIBLE);
                }
            }
            else {
                holder.produtoListItem_lblPrecoDeListaPorItem.setVisibility(View.GONE);
                holder.produtoListItem_lblPrecoDeListaPromoPorItem.setVisibility(View.GONE);
            }
            holder.produtoListItem_lblPrecoDeLista.setText("");
            holder.produtoListItem_lblPrecoDeListaPorItem.setText("");
        }

        // Consultation mode hides the plus and minus controls.
        if (ProdutosActivity.apenasConsulta){
            holder.llAdicionarDiminuirItens.setVisibility(View.GONE);
        }
        // The tag must be set before the quantity setText further down, because that setText runs
        // onTextChanged, which reads this tag to find the product.
        holder.produtoListItem_lblQuantidadeProduto.setTag(R.id.produtoListItem_lblQuantidadeProduto, posicao);
        holder.produtoListItem_lblPrecoUnitario.setTag(R.id.produtoListItem_lblPrecoUnitario, posicao);

        //ENVIO COMO PARÂMETRO O PRODUTO(NECESSÁRIO PARA VERIFICAR A QUANTIDADE MÍNIMA > 1)
        holder.iv_produto.setOnClickListener(new BtnDetalheProdutoButtonClickedListener(posicao));
        // The plus and minus listeners are rebuilt on each bind so they hold this row's product
        // and quantity field.
        holder.iv_imageViewAdicionar.setOnClickListener(new MyViewHolder.BtnAdicionarProdutoButtonClickedListener2(cProduto, holder.produtoListItem_lblQuantidadeProduto, posicao));
        holder.iv_imageViewDiminuir.setOnClickListener(new MyViewHolder.BtnDiminuirProdutoButtonClickedListener(mProdutosFiltrados.get(posicao), holder.produtoListItem_lblQuantidadeProduto, posicao));
        // Price, description, code and stock areas all open the same info-values action for this
        // position.
        holder.llValores.setOnClickListener(new InfoValoresOnClickListener(posicao));

        holder.produtoListItem_lblDescricao.setOnClickListener(new InfoValoresOnClickListener(posicao));
        holder.produtoListItem_llCodProdDescricao.setOnClickListener(new InfoValoresOnClickListener(posicao));
        holder.linhaEstoque.setOnClickListener(new InfoValoresOnClickListener(posicao));
        holder.produtoListItem_lblPrecoDeLista.setOnClickListener(new InfoValoresOnClickListener(posicao));

        // Keyed on whether restoDivisaoPointBD of the volume factor by 1 equals zero: then the
        // keyboard takes whole numbers only, otherwise it also allows a decimal point.
        if (NumFormat.restoDivisaoPointBD(
                BigDecimal.valueOf(cProduto.getUnidadesParaFormarVolume())
                , BigDecimal.valueOf(1)
        ).compareTo(BigDecimal.valueOf(0.0)) == 0
        ){
            holder.produtoListItem_lblQuantidadeProduto.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else {
            holder.produtoListItem_lblQuantidadeProduto.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Shows the quantity already stored for this product in the order, or empty. Either
        // setText runs onTextChanged for the tagged position, so its checks can also run during
        // binding.
        if (!ProdutosActivity.apenasConsulta){
            PedidoItemManager pedidoItemManager = new PedidoItemManager(mContext);
            try {
                List<PedidoItem> po = pedidoItemManager.listarPorPedido(PedidoActivity.mPedido.getId(), cProduto.getCodigoProduto());
                if (po.size() > 0)
                {
                    holder.produtoListItem_lblQuantidadeProduto.setText(NumFormat.toStringDouglePoint(po.get(0).getQtde()));
                }
                else {
                    holder.produtoListItem_lblQuantidadeProduto.setText("");
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        else {
            // In consultation mode no quantity is loaded and both unit-price labels stay hidden.
            holder.produtoListItem_lblPrecoUnitario.setVisibility(View.GONE);
            holder.produtoListItem_lblPrecoUnitarioPorItem.setVisibility(View.GONE);
        }
        // A null supplier reference clears the label.
        if (cProduto.getReferenciaFornecedor() != null) {
            holder.produtoListItem_lblReferenciaFornecedor.setText(cProduto.getReferenciaFornecedor());
        } else {
            holder.produtoListItem_lblReferenciaFornecedor.setText("");
        }

        // The image comes from the product code plus .jpg, then .png, in the photo folder, then
        // from the first stored image for the company and product, Base64-decoded with default
        // flags. With none of these, the .png path is still passed to setImageURI.
        File file = new File(strCaminhoBaseFoto, cProduto.getCodigoProduto() + ".jpg");
        if (!file.exists()) {
            file = new File(strCaminhoBaseFoto, cProduto.getCodigoProduto() + ".png");
            if (!file.exists()) {
                try {
                    Bitmap bitmap = null;
                    List<ProdutoImagens> produtoImagensList = new ProdutoImagensManager(mContext).listarTudo(SiginMob.app().getEmpresaFilial().getEmpresa().getId(), cProduto.getCodigoProduto());
                    if (produtoImagensList.size() > 0){
                        byte[] imageinByte = Base64.decode(produtoImagensList.get(0).getFoto(), 0);
                        bitmap = BitmapFactory.decodeByteArray(imageinByte, 0, imageinByte.length);
                        holder.iv_produto.setImageBitmap(bitmap);
                    }
                    else {
                        holder.iv_produto.setImageURI(Uri.parse("file://" + file.getPath()));
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                holder.iv_produto.setImageURI(Uri.parse("file://" + file.getPath()));
            }
        } else {
            holder.iv_produto.setImageURI(Uri.parse("file://" + file.getPath()));
        }

        // Marca como novo o produto cadastrado dentro do prazo configurado na filial
        if (SiginMob.app().getEmpresaFilial().getDiasExibirProdutoNovo() > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Applies only when the filial sets a positive number of days and the device runs API
            // 26 or later, as java.time requires. The badge is hidden first, and a registration
            // date of "0" leaves it hidden.
            holder.imageNovo.setVisibility(View.GONE);
            if (!Objects.equals(cProduto.getDataCadastro(), "0")) {

                // The first ten characters must form an ISO yyyy-MM-dd date. A product registered
                // three days ago with a 7-day setting gives 3 ≤ 7 and shows the badge; one
                // registered today gives 0.
                LocalDate dataCadastro = LocalDate.parse(cProduto.getDataCadastro().substring(0, 10));
                LocalDate hoje = LocalDate.now();
                long daysBetween = ChronoUnit.DAYS.between(dataCadastro, hoje);

                if (daysBetween <= SiginMob.app().getEmpresaFilial().getDiasExibirProdutoNovo()) {
                    holder.imageNovo.setVisibility(View.VISIBLE);
                } else {
                    holder.imageNovo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so the list shrinks while a search is active.
        return mProdutosFiltrados.size();
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll label is the description's first character upper-cased with the English
        // locale; the description must be non-empty.
        return mProdutosFiltrados.get(position).getDescricao().substring(0, 1).toUpperCase(
                Locale.ENGLISH);
    }

    /**
     * Both the full list and the shared filtered list become the new data, and the change is
     * notified at once. With a search term the filter then runs in the background and
     * publishResults notifies again.
     */
    public void replaceDataAndNotifyChanges(List<Produto> produtos, String search) {
        this.produtos = produtos;
        // Assigns the static list, so holders immediately index into the new data.
        this.mProdutosFiltrados = produtos;
        this.notifyDataSetChanged();
        if (search != null) {
            // Filter runs performFiltering on a worker thread and publishResults on the UI thread.
            mProdutosFilter.filter(search);
        }
    }

    @Override
    public Filter getFilter() {
        return mProdutosFilter;
    }

    /**
     * Matches products against every word of the search text and publishes the result as the new
     * shared filtered list.
     */
    private class ProdutosFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // The search is lower-cased and split on single spaces, so "Cafe 500" gives the words
            // cafe and 500, and repeated spaces add empty words.
            String constraintLower = constraint.toString().toLowerCase();
            String[] words = constraintLower.split(" ");
            List<Produto> filteredProdutos = new ArrayList<>();
            for (Produto produto : produtos) {
                // Each product is matched on its code, description and supplier reference joined
                // by spaces. A null reference becomes the text "null".
                // ContentFilter.contentContainsWords decides the match.
                if (ContentFilter.contentContainsWords((produto.getCodigoProduto() + " " + produto.getDescricao() + " " + produto.getReferenciaFornecedor()).toLowerCase(Locale.getDefault()), words))
                    filteredProdutos.add(produto);
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = filteredProdutos;
            filterResults.count = filteredProdutos.size();
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the shared static list before notifying, so holders index into the new
            // rows. The new size goes to OnDataSetChangedListener, which must be set.
            mProdutosFiltrados = (List<Produto>) results.values;
            if(mProdutosFiltrados != null) {
                mOnDataSetChangedListener.onDataSetChanged(mProdutosFiltrados.size());
                ProdutoRecyclerViewItemAdapter2.this.notifyDataSetChanged();

            }
        }
    }

    /**
     * Receives the number of rows left after filtering.
     */
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int tamanho);
    }

    /**
     * Order items given to the constructor, kept for callers; rows read their quantities from
     * PedidoItemManager.
     */
    public List<PedidoItem> getmItensJaAdicionados() {
        return mItensJaAdicionados;
    }

    public void setmItensJaAdicionados(List<PedidoItem> mItensJaAdicionados) {
        this.mItensJaAdicionados = mItensJaAdicionados;
    }
}
