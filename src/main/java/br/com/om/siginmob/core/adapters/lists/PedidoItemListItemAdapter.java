/*
 * Turns a list of order items into list rows for an Android list. getView inflates or reuses a row
 * and caches its views in a ViewHolder. It then fills the row in one of three ways: from a product
 * found in the database, from a paint ("Tinta") item's JSON details, or from the item's own stored
 * values. The order shown in PedidoActivity.mPedido supplies the price list, condition, payment
 * location and sync state, and SiginMob.app() supplies branch settings for stock and margin
 * display. The data-set listener is called once on construction and again on every
 * notifyDataSetChanged. Delete taps are mapped back to items through the position stored in each
 * button's tag.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.UtilMargem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference, so getCount, getItem and the delete handler always read
 * whatever that list holds at the moment of the call.
 */
public class PedidoItemListItemAdapter extends AlterColorBaseAdapter {
    private Context context;
    private List<PedidoItem> pedidoItens;
    private OnDataSetChangedListener onDataSetChangedListener;
    private boolean checkBoxVisible;
    private OnExcluirPedidoButtonClickedListener mOnExcluirPedidoButtonClickedListener;

    public PedidoItemListItemAdapter(Context context, List<PedidoItem> pedidoItens, OnDataSetChangedListener onDataSetChangedListener, OnExcluirPedidoButtonClickedListener onExcluirPedidoButtonClickedListener) {
        this(context, pedidoItens, onDataSetChangedListener, onExcluirPedidoButtonClickedListener, false);
    }

    /**
     * Both listeners are passed in here; only the data-set listener must be non-null, because it
     * is called at once.
     */
    public PedidoItemListItemAdapter(Context context, List<PedidoItem> pedidoItens, OnDataSetChangedListener onDataSetChangedListener, OnExcluirPedidoButtonClickedListener onExcluirPedidoButtonClickedListener, boolean checkBoxVisible) {
        this.context = context;
        this.pedidoItens = pedidoItens;
        this.onDataSetChangedListener = onDataSetChangedListener;
        this.checkBoxVisible = checkBoxVisible;
        mOnExcluirPedidoButtonClickedListener = onExcluirPedidoButtonClickedListener;
        // Reports the initial count and list before any row is drawn, so the caller can update
        // totals straight away. A null listener or list throws here.
        this.onDataSetChangedListener.onDataSetChanged(pedidoItens.size(), pedidoItens);
    }

    public List<PedidoItem> getPedidoItens() {
        return pedidoItens;
    }

    @Override
    public int getCount() {
        return pedidoItens.size();
    }

    @Override
    public PedidoItem getItem(int position) {
        return pedidoItens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the item's own id, not from its position.
        return getItem(position).getId();
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
        // Goes through this class's override, so toggling the checkboxes also fires the data-set
        // listener with the current count.
        this.notifyDataSetChanged();
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Android passes a previously used row as convertView when it can. Only a null convertView
        // leads to inflating a new layout and looking up its views; otherwise the cached holder is
        // read back from the tag.
        View rowView = convertView;
        final ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListaDePrecos listaDePrecos = null;

        if (convertView == null) {
            rowView = inflater.inflate(R.layout.pedido_item_list_item_checkable, parent, false);
            holder = new ViewHolder();
            holder.itemProduto = (RelativeLayout) rowView.findViewById(R.id.pedido_item_list_item);
            holder.item_produto_desativado = (LinearLayout) rowView.findViewById(R.id.pedidoItemListItem_LinearLayout_produto_desativado);
            holder.lblCodigoProduto = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblCodigoProduto);
            holder.lblQtde = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblQtde);
            holder.lblDescricaoProduto = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblDescricaoProduto);
            holder.checkBox = (CheckBox) rowView.findViewById(R.id.pedidoItemListItem_checkBox);
            holder.lblUnidade = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblUnidade);
            holder.lblUnidadeEstoque = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblUnidadeEstoque);
            holder.lblValorUn = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblValorUn);
            holder.lblValorUnComDesconto = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblValorUnComDesconto);
            holder.lblValorUnComDescontoPorItem = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblValorUnComDescontoPorItem);
            holder.lblPercentDesconto = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblPercentDesconto);
            holder.lblValorTotalComDesconto = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblValorTotalComDesconto);
            holder.lblObservacao = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblObservacao);
            holder.fabExcluirPedido = (FloatingActionButton) rowView.findViewById(R.id.pedidoListItem_fabExcluirPedido);
            holder.fabExcluirPedido.setOnClickListener(new ImgBtnExluirPedidoOnCLickListener());

            // This check runs only when a row is first inflated, and the button is never set back
            // to VISIBLE here. A synced order therefore hides the delete button on every row
            // created while it is shown.
            if (PedidoActivity.mPedido.isSincronizado()) {
                holder.fabExcluirPedido.setVisibility(View.GONE);
            }

            holder.llObservacao = (LinearLayout) rowView.findViewById(R.id.pedidoItemListItem_LinearLayoutObservacao);
            holder.llCor = (LinearLayout) rowView.findViewById(R.id.pedidoItemListItem_LinearLayoutCor);
            holder.llEstoque = (LinearLayout) rowView.findViewById(R.id.pedidoItemListItem_LinearLayoutEstoque);
            holder.tvColor = (TextView) rowView.findViewById(R.id.pedidoItemListItem_tvColor);
            holder.tvObservacao = (TextView) rowView.findViewById(R.id.pedidoItemListItem_tvObservacao);
            holder.imgMargem = (ImageView) rowView.findViewById(R.id.pedidoItemListItem_imgMargem);
            holder.lblEstoque = (TextView) rowView.findViewById(R.id.pedidoItemListItem_lblEstoque);

            // Storing the holder as the tag is what lets the else branch below skip findViewById
            // on reused rows.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PedidoItem pedidoItem = pedidoItens.get(position);

        // A new manager is built for every bound row. The lookup is keyed by the order's list
        // number, condition and payment location plus the item's product code, and its result may
        // be null, which sends the row to the last branch.
        ProdutoManager produtoManager = new ProdutoManager(context);
        Produto produto = produtoManager.getProduto(PedidoActivity.mPedido.getNumeroDaLista(), PedidoActivity.mPedido.getCondicao(), pedidoItem.getCodigoProduto(), PedidoActivity.mPedido.getCodigoLocalPgto());

        try {
            // The list is fetched twice when it is not empty. An empty result leaves listaDePrecos
            // null, which turns off the per-item price below. A SQLException is rethrown unchecked
            // and stops the bind.
            if (new ListaDePrecosManager(context).obterPorCodigo(PedidoActivity.mPedido.getNumeroDaLista()).size() != 0) {
                listaDePrecos = new ListaDePrecosManager(context).obterPorCodigo(PedidoActivity.mPedido.getNumeroDaLista()).get(0);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        // Turns a null type into "" on the item itself, so the equals("Tinta") calls below cannot
        // throw on null.
        if (pedidoItem.getTipoItem() == null) {
            pedidoItem.setTipoItem("");
        }

        // Set on every bind, not only on inflation, so a reused button reports the position of the
        // row it now shows.
        holder.fabExcluirPedido.setTag(position);
        // A product not found for the order's list and condition is shown from the item's own values.
        if ((produto != null) && !pedidoItem.getTipoItem().equals("Tinta")) {
            holder.llCor.setVisibility(View.GONE);
            holder.lblCodigoProduto.setText(pedidoItem.getCodigoProduto());
            holder.lblQtde.setText(NumFormat.toString(pedidoItem.getQtde()));
            holder.lblDescricaoProduto.setText(pedidoItem.getDescricaoProduto());
            // Only this branch applies checkBoxVisible. The other two branches leave the checkbox
            // as the reused view had it.
            holder.checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.INVISIBLE);
            holder.lblUnidade.setText(pedidoItem.getUnidadeProduto());

            // Preco de lista sem desconto e acrescimo
            holder.lblValorUn.setText(NumFormat.moneyWithSign(produto.getPreco().getPrecoDeLista()));
            holder.lblValorUnComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorUnComDesconto()));

            // The per-item price appears only when the order's price list is marked as typed per
            // package and the product packs more than one item per unit. For example, a net price
            // of 12.00 with 6 items per unit shows 2 per item, formatted by toStringFourPoint.
            if (((listaDePrecos != null) && listaDePrecos.isPrecoDigitadoPorPacote()) && (produto.getItensPorUnidade() > 1)) {
                holder.lblValorUnComDescontoPorItem.setVisibility(View.VISIBLE);
                holder.lblValorUnComDescontoPorItem.setText("R$ " + NumFormat.toStringFourPoint(pedidoItem.getValorUnComDesconto() / produto.getItensPorUnidade()));
            } else {
                holder.lblValorUnComDescontoPorItem.setVisibility(View.GONE);
            }

            // Equals (net / list − 1) × 100 after rounding both prices, so discounts come out
            // negative and surcharges positive. For example, list 10.00 and net 9.00 give (1 −
            // 0.9) × 100 × −1 = −10. A list price that rounds to 0 yields 0, which avoids dividing
            // by zero.
            double descontoAcrescimo = (NumFormat.roundToDecimals(produto.getPreco().getPrecoDeLista()) == 0) ? 0 : ((1 - (NumFormat.roundToDecimals(pedidoItem.getValorUnComDesconto()) / NumFormat.roundToDecimals(produto.getPreco().getPrecoDeLista()))) * 100) * -1;

            // A zero result hides the label, so a row with no discount or surcharge shows no
            // percentage.
            if (descontoAcrescimo != 0) {
                holder.lblPercentDesconto.setVisibility(View.VISIBLE);
                holder.lblPercentDesconto.setText(NumFormat.formatPercentWithSign(descontoAcrescimo));
            } else {
                holder.lblPercentDesconto.setVisibility(View.GONE);
            }

            holder.lblValorTotalComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorTotalComDesconto()));

            // The note must not be null here. An empty note hides the note block.
            if (!pedidoItem.getObservacao().equals("")) {
                holder.llObservacao.setVisibility(View.VISIBLE);
                holder.lblObservacao.setText(pedidoItem.getObservacao());
            } else {
                holder.llObservacao.setVisibility(View.GONE);
            }

            // Both the background and the banner are set on each bind because rows are reused. A
            // disabled product gets a red background and a visible banner, while any other product
            // gets white. INVISIBLE still keeps the banner's space in the layout.
            if (pedidoItem.getProdutoDesativado()) {
                holder.itemProduto.setBackgroundColor(Color.parseColor("#f77070"));
                holder.item_produto_desativado.setVisibility(View.VISIBLE);
            } else {
                holder.itemProduto.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.item_produto_desativado.setVisibility(View.INVISIBLE);
            }
        } else if (pedidoItem.getTipoItem().equals("Tinta")) {
            holder.lblCodigoProduto.setText(pedidoItem.getCodigoProduto());
            holder.llCor.setVisibility(View.VISIBLE);
            holder.lblValorUnComDescontoPorItem.setVisibility(View.GONE);
            holder.llObservacao.setVisibility(View.GONE);
            holder.lblQtde.setText(NumFormat.toString(pedidoItem.getQtde()));
            holder.lblValorUn.setText(NumFormat.moneyWithSign(pedidoItem.getValorUn()));
            holder.lblUnidade.setText("TINTA");
            holder.lblDescricaoProduto.setText(pedidoItem.getDescricaoProduto());
            holder.lblValorTotalComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorTotalComDesconto()));
            holder.lblValorUnComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorUnComDesconto()));
            holder.tvObservacao.setText(pedidoItem.getObservacao());

            try {
                // The item's detail text must be a JSON object with a string "rgb". A missing key
                // or malformed text throws JSONException, which is rethrown unchecked.
                JSONObject jTinta = new JSONObject(pedidoItem.getDetalheTipoItem());
                String rgb = jTinta.getString("rgb");

                // "000000" shows no swatch. Any other value is read as six hex digits after "#",
                // and Color.parseColor throws on anything it cannot parse.
                holder.tvColor.setBackgroundColor(Color.TRANSPARENT);
                if (!rgb.equals("000000")) {
                    int color = Color.parseColor("#" + rgb);
                    holder.tvColor.setBackgroundColor(color);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            holder.itemProduto.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.item_produto_desativado.setVisibility(View.INVISIBLE);
            // Uses the percentage stored on the item instead of computing one from prices, and
            // negates it to match the sign rule above: a stored 5 shows as −5.
            double descontoAcrescimo = pedidoItem.getPercentualDesconto() * -1.0;

            if (descontoAcrescimo != 0) {
                holder.lblPercentDesconto.setVisibility(View.VISIBLE);
                holder.lblPercentDesconto.setText(NumFormat.formatPercentWithSign(descontoAcrescimo));
            } else {
                holder.lblPercentDesconto.setVisibility(View.GONE);
            }
        } else {
            // Fallback for items whose product was not found: every price comes from the item, and
            // the percentage, per-item price and note are hidden.
            holder.llCor.setVisibility(View.GONE);
            holder.lblCodigoProduto.setText(pedidoItem.getCodigoProduto());
            holder.lblQtde.setText(NumFormat.toString(pedidoItem.getQtde()));
            holder.lblDescricaoProduto.setText(pedidoItem.getDescricaoProduto());
            holder.lblUnidade.setText(pedidoItem.getUnidadeProduto());
            holder.lblValorUn.setText(NumFormat.moneyWithSign(pedidoItem.getValorUn()));
            holder.lblValorUnComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorUnComDesconto()));
            holder.lblValorTotalComDesconto.setText(NumFormat.moneyWithSign(pedidoItem.getValorTotalComDesconto()));
            holder.lblValorUnComDescontoPorItem.setVisibility(View.GONE);
            holder.lblPercentDesconto.setVisibility(View.GONE);
            holder.llObservacao.setVisibility(View.GONE);
            holder.itemProduto.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.item_produto_desativado.setVisibility(View.INVISIBLE);
        }

        // The branch setting decides whether the stock block is shown. A comportamentoEstoque of 1
        // shows physical stock, and any other value shows available stock.
        if (SiginMob.app().getEmpresaFilial().isExibirEstoqueListagemItens()) {
            holder.llEstoque.setVisibility(View.VISIBLE);
            holder.lblUnidadeEstoque.setText(pedidoItem.getUnidadeProduto());

            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
                holder.lblEstoque.setText(pedidoItem.getEstoqueFisico());
            } else {
                holder.lblEstoque.setText(pedidoItem.getEstoqueDisponivel());
            }
        } else {
            holder.llEstoque.setVisibility(View.GONE);
        }

        // Exibe o icone da margem do produto quando configurado
        if (SiginMob.app().getEmpresaFilial().getMostrarMarkupPedidoSobMob().equals("Custos Grupo de Form. de Pre\u00e7o")) {
            // Hidden first so a reused row never keeps an earlier item's icon. It becomes visible
            // only when a margin is found and its icon file exists.
            holder.imgMargem.setVisibility(View.GONE);
            Margem margem = UtilMargem.buscaMargemProduto(context, pedidoItem);

            if (margem != null) {
                AppExtDir mDir = new AppExtDir(context);
                // The icon is read from the margin directory that AppExtDir gives for the
                // company's web id, joined with the margin's icon file name.
                File arq = new File(mDir.Margem(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()) + "/" + margem.getIcone());
                // When the icon file is missing, the image view stays hidden.
                if (arq.exists()) {
                    holder.imgMargem.setVisibility(View.VISIBLE);
                    holder.imgMargem.setImageBitmap(Funcao.decodeFileToBitmap(arq));
                }
            }
        }

        return rowView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes the list first, then hands the listener the new count and the same live list,
        // so any total the listener derives matches what is drawn.
        super.notifyDataSetChanged();
        onDataSetChangedListener.onDataSetChanged(getCount(), getPedidoItens());
    }

    /**
     * Callbacks for the screen that owns the list. The adapter itself calls only onDataSetChanged,
     * at construction and on each refresh.
     */
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int count, List<PedidoItem> pedidoItens);

        void onDataSetChangedItem(List<PedidoItem> pedidoItens);
    }

    public interface OnExcluirPedidoButtonClickedListener {
        /**
         * Despite the parameter name, the item at the tapped row is passed in, not its index.
         */
        void onExcluirPedidoButtonClicked(PedidoItem position);
    }

    /**
     * Holds the views of one inflated row so reuse avoids repeated findViewById calls. Each holder
     * belongs to exactly one row view through its tag.
     */
    private static class ViewHolder {
        RelativeLayout itemProduto;
        LinearLayout item_produto_desativado;
        TextView lblCodigoProduto;
        TextView lblQtde;
        TextView lblDescricaoProduto;
        CheckBox checkBox;
        TextView lblUnidade;
        TextView lblUnidadeEstoque;
        TextView lblValorUn;
        TextView lblValorUnComDesconto;
        TextView lblValorUnComDescontoPorItem;
        TextView lblPercentDesconto;
        TextView lblValorTotalComDesconto;
        TextView lblObservacao;
        FloatingActionButton fabExcluirPedido;
        LinearLayout llObservacao;
        LinearLayout llCor;
        LinearLayout llEstoque;
        TextView tvColor;
        TextView tvObservacao;
        ImageView imgMargem;
        TextView lblEstoque;
    }

    private class ImgBtnExluirPedidoOnCLickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the Integer stored by the last bind of this button and looks the item up in
            // the list at click time. A null listener makes the tap do nothing.
            int position = (int) v.getTag();

            if (mOnExcluirPedidoButtonClickedListener != null) {
                mOnExcluirPedidoButtonClickedListener.onExcluirPedidoButtonClicked(pedidoItens.get(position));
            }
        }
    }
}
