/*
 * Feeds a product list into a ListView, showing one row for each entry of a filtered list, and
 * narrows that list by typed words. The adapter holds two lists. The full list is what the filter
 * searches. The filtered list drives the count, the items, the ids and the rows. Every
 * notifyDataSetChanged, as well as the constructor, reports the shown count to the
 * OnDataSetChangedListener passed in. A row shows code, description and unit, list and promotion
 * prices, a photo from the app's image folder, an already-added mark and formatted stock.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto_old;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.NumFormat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdutoListItemAdapter_old extends SimpleBaseAdapter implements Filterable {
    /**
     * Image folder path with a trailing slash, built once; each row looks there for a photo named
     * after the product code.
     */
    private String strCaminhoBaseFoto;

    private Context mContext;
    private List<Produto_old> mProdutos;
    /**
     * Rows read this list; until a filter result or a setter replaces it, it may be the same
     * object as mProdutos.
     */
    private List<Produto_old> mProdutosFiltrados;
    /**
     * Order items used for the already-added mark; a null argument at construction becomes an
     * empty list.
     */
    private List<PedidoItem> mItensJaAdicionados;
    private boolean mMostrarPrecoDeLista;

    /**
     * Called by the constructor and by every notifyDataSetChanged, so it must not be null.
     */
    private OnDataSetChangedListener mOnDataSetChangedListener;
    /**
     * Optional; when null, tapping a product photo has no effect.
     */
    private onDetalheProdutoButtonClickedListener mOnDetalheProdutoButtonClickedListener;
    /**
     * The one filter this adapter owns, shared by getFilter and replaceDataAndNotifyChanges.
     */
    private ProdutosFilter mProdutosFilter = new ProdutosFilter();

    /**
     * All other constructors end here. The listener is told produtosFiltrados.size() immediately,
     * which requires both of them to be non-null.
     */
    public ProdutoListItemAdapter_old(Context context, List<Produto_old> produtos, List<Produto_old> produtosFiltrados, boolean mostrarPrecoDeLista, List<PedidoItem> itensJaAdicionados, OnDataSetChangedListener onDataSetChangedListener, onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener) {
        mContext = context;
        mProdutos = produtos;
        strCaminhoBaseFoto = new AppExtDir().Imagens() + "/";
        mProdutosFiltrados = produtosFiltrados;
        mItensJaAdicionados = itensJaAdicionados == null ? new ArrayList<PedidoItem>() : itensJaAdicionados;
        mMostrarPrecoDeLista = mostrarPrecoDeLista;
        mOnDataSetChangedListener = onDataSetChangedListener;
        mOnDetalheProdutoButtonClickedListener = onDetalheProdutoButtonClickedListener;
        onDataSetChangedListener.onDataSetChanged(produtosFiltrados.size());
    }

    /**
     * Uses one list as both the full and the shown set, then chains on with no list-price flag, no
     * added items and no detail listener.
     */
    public ProdutoListItemAdapter_old(Context context, List<Produto_old> produtos, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtos, onDataSetChangedListener);
    }

    public ProdutoListItemAdapter_old(Context context, List<Produto_old> produtos, List<Produto_old> produtosFiltrados, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtosFiltrados, false, null, onDataSetChangedListener, null);
    }

    /**
     * Full and shown set are the same list, and there is no detail listener.
     */
    public ProdutoListItemAdapter_old(Context context, List<Produto_old> produtos, boolean mostrarPrecoDeLista, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtos, mostrarPrecoDeLista, null, onDataSetChangedListener, null);
    }

    /**
     * The full and shown sets start as the same list, and it accepts the added items and the
     * photo-click listener.
     */
    public ProdutoListItemAdapter_old(Context context, List<Produto_old> produtos, boolean mostrarPrecoDeLista, List<PedidoItem> itensJaAdicionados, OnDataSetChangedListener onDataSetChangedListener, onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener) {
        this(context, produtos, produtos, mostrarPrecoDeLista, itensJaAdicionados, onDataSetChangedListener, onDetalheProdutoButtonClickedListener);
    }

    public List<Produto_old> getProdutos() {
        return mProdutos;
    }

    /**
     * Only the searched list changes; the rows still show mProdutosFiltrados until filtering or
     * setProdutosFiltrados replaces it.
     */
    public void setProdutos(List<Produto_old> produtos) {
        mProdutos = produtos;
        notifyDataSetChanged();
    }

    public List<Produto_old> getProdutosFiltrados() {
        return mProdutosFiltrados;
    }

    /**
     * Sets the shown list directly, bypassing the filter, and the listener then gets its size.
     */
    public void setProdutosFiltrados(List<Produto_old> produtosFiltrados) {
        mProdutosFiltrados = produtosFiltrados;
        notifyDataSetChanged();
    }

    public List<PedidoItem> getItensJaAdicionados() {
        return mItensJaAdicionados;
    }

    /**
     * Rows are redrawn so the already-added marks match the given list.
     */
    public void setItensJaAdicionados(List<PedidoItem> itensJaAdicionados) {
        mItensJaAdicionados = itensJaAdicionados;
        notifyDataSetChanged();
    }

    /**
     * Both fields point to the new list. With text, only the filter is started, and views and
     * listener are notified once publishResults swaps in the result. With null, it notifies at
     * once and the whole list is shown.
     */
    public void replaceDataAndNotifyChanges(List<Produto_old> produtos, String textFilter) {
        mProdutos        = produtos;
        mProdutosFiltrados = produtos;
        if (textFilter != null) {
            mProdutosFilter.filter(textFilter);
        } else {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // Size of the filtered list; every position argument in this adapter indexes that list.
        return mProdutosFiltrados.size();
    }

    @Override
    public Produto_old getItem(int position) {
        return mProdutosFiltrados.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the product's own id, not the row position.
        return mProdutosFiltrados.get(position).getId();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater layoutInflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Inflates a row only when none is recycled, caching its child views in a ViewHolder
        // stored as the tag. A reused row keeps its holder, so each field below must be reset for
        // the current position.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.produto_list_item, parent, false);

            viewHolder                              = new ViewHolder();
            viewHolder.lblCodigoProduto             = (TextView) contentView.findViewById(R.id.produtoListItem_lblCodigoProduto);
            viewHolder.ivProduto                    = (SimpleDraweeView) contentView.findViewById(R.id.iv_produto);
            // The photo holds its row so that the click handler can find the row's current
            // position in the ListView.
            viewHolder.ivProduto.setTag(contentView);
            viewHolder.ivProduto.setOnClickListener(new BtnDetalheProdutoButtonClickedListener(position));
            viewHolder.lblDescricao                 = (TextView) contentView.findViewById(R.id.produtoListItem_lblDescricao);
            viewHolder.imgItemJaAdicionado          = (ImageView) contentView.findViewById(R.id.produtoListItem_imgItemJaAdicionado);
            viewHolder.lblPrecoDeLista              = (TextView) contentView.findViewById(R.id.produtoListItem_lblPrecoDeLista);
            // Set once at inflation: the list-price label is always drawn crossed out when
            // visible.
            viewHolder.lblPrecoDeLista.setPaintFlags(viewHolder.lblPrecoDeLista.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.lblPrecoDeListaPromo         = (TextView) contentView.findViewById(R.id.produtoListItem_lblPrecoDeListaPromo);
            viewHolder.lblDescricaoEstruturaEstoque = (TextView) contentView.findViewById(R.id.produtoListItem_lblDescricaoEstruturaEstoque);
            viewHolder.lblEstoqueFisico             = (TextView) contentView.findViewById(R.id.produtoListItem_lblEstoqueFisico);
            viewHolder.linhaEstoque                 = (LinearLayout) contentView.findViewById(R.id.produtoListItem_linha);

            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // Whatever the base class getView returns for this prepared row is the view given back to
        // the list.
        View view = super.getView(position, contentView, parent);
        Produto_old produto_old = mProdutosFiltrados.get(position);
        viewHolder.lblCodigoProduto.setText(produto_old.getCodigoProduto());
        viewHolder.lblDescricao.setText(produto_old.getDescricao() + " (" + produto_old.getUnidade() + ")");

        // Stock line is visible only when the branch stock-behaviour setting is 1; INVISIBLE keeps
        // the row height unchanged.
        if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
            viewHolder.linhaEstoque.setVisibility(View.VISIBLE);
        }else {
            viewHolder.linhaEstoque.setVisibility(View.INVISIBLE);
        }

        // With a promotion price above zero, the struck label shows the list price and the promo
        // label shows the promotion. Otherwise only the promo label shows, carrying the list
        // price. For example, list 5.00 with promo 4.50 shows both, while promo 0 shows 5.00
        // alone.
        if (produto_old.getPrecoPromocao() > 0) {
            viewHolder.lblPrecoDeLista.setText(NumFormat.moneyWithSign(produto_old.getPrecoDeLista()));
            viewHolder.lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(produto_old.getPrecoPromocao()));

            viewHolder.lblPrecoDeLista.setVisibility(View.VISIBLE);
            viewHolder.lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(produto_old.getPrecoDeLista()));
            viewHolder.lblPrecoDeLista.setVisibility(View.INVISIBLE);
            viewHolder.lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
        }

        // Foto
        File arquivoJpg = new File(strCaminhoBaseFoto, produto_old.getCodigoProduto() + ".jpg");
        File arquivoFoto = (arquivoJpg.exists()) ? arquivoJpg : new File(strCaminhoBaseFoto, produto_old.getCodigoProduto() + ".png");
        viewHolder.ivProduto.setImageURI(Uri.parse("file://" + arquivoFoto.getPath()));

        // Cleared first because the row may be recycled from a product that had the mark. The
        // first order item with an equal product code makes it visible and ends the loop.
        viewHolder.imgItemJaAdicionado.setVisibility(View.INVISIBLE);
        for (PedidoItem item : mItensJaAdicionados) {
            if (produto_old.getCodigoProduto().equals(item.getCodigoProduto())) {
                viewHolder.imgItemJaAdicionado.setVisibility(View.VISIBLE);
                break;
            }
        }

        viewHolder.lblDescricaoEstruturaEstoque.setText(produto_old.getDescricaoEstruturaEstoque());
        // Available stock goes through NumFormat.toString before it is displayed.
        viewHolder.lblEstoqueFisico.setText(NumFormat.toString(produto_old.getEstoqueDisponivel()));

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Notifies the base adapter, then hands the listener the shown count from getCount().
        super.notifyDataSetChanged();
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    @Override
    public Filter getFilter() {
        return mProdutosFilter;
    }

    /**
     * Told the number of shown rows at construction and after each change.
     */
    public static interface OnDataSetChangedListener {
        void onDataSetChanged(int count);
    }

    /**
     * Child views found once per inflated row and cached in its tag.
     */
    private static class ViewHolder {
        public TextView lblCodigoProduto;
        public SimpleDraweeView ivProduto;
        public TextView lblDescricao;
        public ImageView imgItemJaAdicionado;
        public TextView lblPrecoDeLista;
        public TextView lblPrecoDeListaPromo;
        public LinearLayout linhaEstoque;
        public TextView lblDescricaoEstruturaEstoque;
        public TextView lblEstoqueFisico;
    }

    /**
     * Receives the product whose photo was tapped.
     */
    public static interface onDetalheProdutoButtonClickedListener {
        void onDetalheProdutoButtonClicked(Produto_old produto_old);
    }

    private class BtnDetalheProdutoButtonClickedListener implements View.OnClickListener {
        int position;

        public BtnDetalheProdutoButtonClickedListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            try {
                // Reads the row from the photo's tag and asks its parent ListView for the row's
                // position now, so a recycled row maps to the product it shows. The parent must be
                // a ListView; any exception is printed and the tap is dropped.
                View contentView = (View) view.getTag();
                ListView lv = (ListView) contentView.getParent();
                int position = lv.getPositionForView(contentView);
                if (mOnDetalheProdutoButtonClickedListener != null) {
                    mOnDetalheProdutoButtonClickedListener.onDetalheProdutoButtonClicked(mProdutosFiltrados.get(position));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Per android.widget.Filter, performFiltering runs off the UI thread and publishResults runs
     * back on it.
     */
    private class ProdutosFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Splits the lower-cased text on single spaces. For example, "abc 7" becomes the words
            // "abc" and "7", which ContentFilter.contentContainsWords tests against "code
            // description".
            String[] filterWords = constraint.toString().toLowerCase(Locale.getDefault()).split(" ");
            List<Produto_old> filteredList = new ArrayList<>();
            for (Produto_old produto_old : mProdutos) {
                // Both sides are lower-cased with the default locale, so letter case does not
                // affect matching.
                String strProductToSearch = (produto_old.getCodigoProduto() + " " + produto_old.getDescricao()).toLowerCase(Locale.getDefault());
                if (ContentFilter.contentContainsWords(strProductToSearch, filterWords)) {
                    filteredList.add(produto_old);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the shown list; mProdutos remains whole for later searches.
            mProdutosFiltrados = (List<Produto_old>) results.values;
            mOnDataSetChangedListener.onDataSetChanged(mProdutosFiltrados.size());
            notifyDataSetChanged();
        }
    }

}
