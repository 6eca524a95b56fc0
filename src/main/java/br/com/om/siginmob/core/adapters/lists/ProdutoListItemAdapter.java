/*
 * Feeds a product list into a ListView, one row per entry of a filtered list, and lets the user
 * narrow that list by typed words. The full list and the shown list are held separately. Counts,
 * items, ids and rows read the shown list, while the filter searches the full list and then swaps
 * in its result. Every notifyDataSetChanged also reports the row count to the
 * OnDataSetChangedListener given at construction. Each row shows the code, the description with
 * its unit, the prices, a photo from the app's image folder, a mark for products already in the
 * order, and stock text.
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
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.NumFormat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdutoListItemAdapter extends SimpleBaseAdapter implements Filterable {
    /**
     * Image folder path with a trailing slash, built once at construction; getView looks for each
     * product photo inside it.
     */
    private String strCaminhoBaseFoto;

    private Context mContext;
    private List<Produto> mProdutos;
    /**
     * The list the rows show; it can be the very same object as mProdutos until
     * setProdutosFiltrados or a filter result replaces it.
     */
    private List<Produto> mProdutosFiltrados;
    /**
     * Order items whose product codes get the already-added mark. The constructor turns a null
     * argument into an empty list, so the row loop always has something to iterate.
     */
    private List<PedidoItem> mItensJaAdicionados;
    private boolean mMostrarPrecoDeLista;

    /**
     * Required: the constructor calls it directly, and every notifyDataSetChanged calls it too.
     */
    private OnDataSetChangedListener mOnDataSetChangedListener;
    /**
     * May be null, in which case tapping a photo does nothing.
     */
    private onDetalheProdutoButtonClickedListener mOnDetalheProdutoButtonClickedListener;
    /**
     * A single filter per adapter, returned by getFilter and also run by
     * replaceDataAndNotifyChanges.
     */
    private ProdutosFilter mProdutosFilter = new ProdutosFilter();

    /**
     * The other constructors all delegate here. It reports produtosFiltrados.size() to the
     * listener at once, before any row is drawn, so both produtosFiltrados and
     * onDataSetChangedListener must be non-null.
     */
    public ProdutoListItemAdapter(Context context, List<Produto> produtos, List<Produto> produtosFiltrados, boolean mostrarPrecoDeLista, List<PedidoItem> itensJaAdicionados, OnDataSetChangedListener onDataSetChangedListener, onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener) {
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
     * Shows the whole list by passing it as both the full and the shown set. The chain continues
     * through the next constructor, ending with a false list-price flag, no added items and no
     * detail listener.
     */
    public ProdutoListItemAdapter(Context context, List<Produto> produtos, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtos, onDataSetChangedListener);
    }

    public ProdutoListItemAdapter(Context context, List<Produto> produtos, List<Produto> produtosFiltrados, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtosFiltrados, false, null, onDataSetChangedListener, null);
    }

    /**
     * Same list as both full and shown set, with no added items and no detail listener.
     */
    public ProdutoListItemAdapter(Context context, List<Produto> produtos, boolean mostrarPrecoDeLista, OnDataSetChangedListener onDataSetChangedListener) {
        this(context, produtos, produtos, mostrarPrecoDeLista, null, onDataSetChangedListener, null);
    }

    /**
     * Full and shown set start as the same list; only this and the main constructor accept a
     * detail-click listener.
     */
    public ProdutoListItemAdapter(Context context, List<Produto> produtos, boolean mostrarPrecoDeLista, List<PedidoItem> itensJaAdicionados, OnDataSetChangedListener onDataSetChangedListener, onDetalheProdutoButtonClickedListener onDetalheProdutoButtonClickedListener) {
        this(context, produtos, produtos, mostrarPrecoDeLista, itensJaAdicionados, onDataSetChangedListener, onDetalheProdutoButtonClickedListener);
    }

    public List<Produto> getProdutos() {
        return mProdutos;
    }

    /**
     * Replaces only the list the filter searches. Rows keep showing mProdutosFiltrados until the
     * filter publishes again or setProdutosFiltrados is called.
     */
    public void setProdutos(List<Produto> produtos) {
        mProdutos = produtos;
        notifyDataSetChanged();
    }

    public List<Produto> getProdutosFiltrados() {
        return mProdutosFiltrados;
    }

    /**
     * Replaces what the rows show without running the filter; the listener then receives this
     * list's size.
     */
    public void setProdutosFiltrados(List<Produto> produtosFiltrados) {
        mProdutosFiltrados = produtosFiltrados;
        notifyDataSetChanged();
    }

    public List<PedidoItem> getItensJaAdicionados() {
        return mItensJaAdicionados;
    }

    /**
     * Notifying redraws the visible rows so their already-added marks follow the new list.
     */
    public void setItensJaAdicionados(List<PedidoItem> itensJaAdicionados) {
        mItensJaAdicionados = itensJaAdicionados;
        notifyDataSetChanged();
    }

    /**
     * Both fields point to the new list first, so the rows show it unfiltered until the filter
     * publishes. Notification happens at once; with text, it happens again in publishResults after
     * filtering.
     */
    public void replaceDataAndNotifyChanges(List<Produto> produtos, String textFilter) {
        mProdutos        = produtos;
        mProdutosFiltrados = produtos;
        notifyDataSetChanged();
        // A null text leaves the whole new list shown; any non-null text, even an empty one,
        // starts the filter.
        if (textFilter != null) {
            mProdutosFilter.filter(textFilter);
        }
    }


    @Override
    public int getCount() {
        // The filtered list's size, so every position passed to the methods below indexes
        // mProdutosFiltrados, not mProdutos.
        return mProdutosFiltrados.size();
    }

    @Override
    public Produto getItem(int position) {
        return mProdutosFiltrados.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the product's own id rather than its position.
        return mProdutosFiltrados.get(position).getId();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater layoutInflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // A new row is inflated and its child views are cached in a ViewHolder kept as the row's
        // tag. A recycled row reuses that holder, so every field below must be set again for each
        // position.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.produto_list_item, parent, false);

            viewHolder                              = new ViewHolder();
            viewHolder.lblCodigoProduto             = (TextView) contentView.findViewById(R.id.produtoListItem_lblCodigoProduto);
            viewHolder.ivProduto                    = (SimpleDraweeView) contentView.findViewById(R.id.iv_produto);
            // The photo keeps a reference to its row, so that the click handler can ask the
            // ListView where that row sits at click time.
            viewHolder.ivProduto.setTag(contentView);
            viewHolder.ivProduto.setOnClickListener(new BtnDetalheProdutoButtonClickedListener(position));
            viewHolder.lblDescricao                 = (TextView) contentView.findViewById(R.id.produtoListItem_lblDescricao);
            viewHolder.imgItemJaAdicionado          = (ImageView) contentView.findViewById(R.id.produtoListItem_imgItemJaAdicionado);
            viewHolder.lblPrecoDeLista              = (TextView) contentView.findViewById(R.id.produtoListItem_lblPrecoDeLista);
            // The strike-through is set once per inflated row; this label only shows when a
            // promotion price is displayed next to it.
            viewHolder.lblPrecoDeLista.setPaintFlags(viewHolder.lblPrecoDeLista.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.lblPrecoDeListaPromo         = (TextView) contentView.findViewById(R.id.produtoListItem_lblPrecoDeListaPromo);
            viewHolder.lblDescricaoEstruturaEstoque = (TextView) contentView.findViewById(R.id.produtoListItem_lblDescricaoEstruturaEstoque);
            viewHolder.lblEstoqueFisico             = (TextView) contentView.findViewById(R.id.produtoListItem_lblEstoqueFisico);
            viewHolder.linhaEstoque                 = (LinearLayout) contentView.findViewById(R.id.produtoListItem_linha);

            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // The view returned to the list is whatever the base class getView gives back for this
        // prepared row.
        View view = super.getView(position, contentView, parent);
        Produto produto = mProdutosFiltrados.get(position);
        viewHolder.lblCodigoProduto.setText(produto.getCodigoProduto());
        viewHolder.lblDescricao.setText(produto.getDescricao() + " (" + produto.getUnidade() + ")");

        // The stock line shows only when the branch's stock-behaviour setting equals 1. INVISIBLE,
        // unlike GONE, keeps its space in the layout.
        if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1) {
            viewHolder.linhaEstoque.setVisibility(View.VISIBLE);
        }else {
            viewHolder.linhaEstoque.setVisibility(View.INVISIBLE);
        }

        // A promotion price above zero shows both labels: the list price struck through and the
        // promo price. Otherwise the promo label carries the list price and the struck label is
        // hidden. For example, list 10.00 with promo 8.00 shows both, while promo 0 shows only
        // 10.00.
        if (produto.getPreco().getPrecoPromocao() > 0) {
            viewHolder.lblPrecoDeLista.setText(NumFormat.moneyWithSign(produto.getPreco().getPrecoDeLista()));
            viewHolder.lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(produto.getPreco().getPrecoPromocao()));

            viewHolder.lblPrecoDeLista.setVisibility(View.VISIBLE);
            viewHolder.lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lblPrecoDeListaPromo.setText(NumFormat.moneyWithSign(produto.getPreco().getPrecoDeLista()));
            viewHolder.lblPrecoDeLista.setVisibility(View.INVISIBLE);
            viewHolder.lblPrecoDeListaPromo.setVisibility(View.VISIBLE);
        }

        // Foto
        File arquivoJpg = new File(strCaminhoBaseFoto, produto.getCodigoProduto() + ".jpg");
        File arquivoFoto = (arquivoJpg.exists()) ? arquivoJpg : new File(strCaminhoBaseFoto, produto.getCodigoProduto() + ".png");
        viewHolder.ivProduto.setImageURI(Uri.parse("file://" + arquivoFoto.getPath()));

        // This is reset first because a recycled row may still carry another product's mark. The
        // loop shows the mark on the first order item whose product code is equal, then stops.
        viewHolder.imgItemJaAdicionado.setVisibility(View.INVISIBLE);
        for (PedidoItem item : mItensJaAdicionados) {
            if (produto.getCodigoProduto().equals(item.getCodigoProduto())) {
                viewHolder.imgItemJaAdicionado.setVisibility(View.VISIBLE);
                break;
            }
        }

        viewHolder.lblDescricaoEstruturaEstoque.setText(produto.getDescricaoEstruturaEstoque());
        viewHolder.lblEstoqueFisico.setText(produto.getEstoqueDisponivel());

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base notification runs first, then the listener receives getCount(), which is the
        // size of the shown list.
        super.notifyDataSetChanged();
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    @Override
    public Filter getFilter() {
        return mProdutosFilter;
    }

    /**
     * Receives the number of rows shown after the constructor runs and after each change.
     */
    public static interface OnDataSetChangedListener {
        void onDataSetChanged(int count);
    }

    /**
     * Child views looked up once per inflated row and kept in the row's tag so recycled rows skip
     * findViewById.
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
        void onDetalheProdutoButtonClicked(Produto produto);
    }

    private class BtnDetalheProdutoButtonClickedListener implements View.OnClickListener {
        int position;

        public BtnDetalheProdutoButtonClickedListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            try {
                // The row comes from the photo's tag, and its position is taken from the ListView
                // at click time, so a recycled row reports the product it shows now. The row's
                // parent must be a ListView. Any exception, such as a failed cast or an index past
                // the shown list, is printed and the click is ignored.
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
     * As android.widget.Filter does, performFiltering runs on a worker thread and publishResults
     * runs afterwards on the UI thread.
     */
    private class ProdutosFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-cases the text with the default locale and splits it on single spaces. For
            // example, "cx 12" gives the words "cx" and "12", and
            // ContentFilter.contentContainsWords decides the match against "code description".
            String[] filterWords = constraint.toString().toLowerCase(Locale.getDefault()).split(" ");
            List<Produto> filteredList = new ArrayList<>();
            // Always searches the full mProdutos, so both narrowing and widening the text start
            // from the complete list.
            for (Produto produto : mProdutos) {
                String strProductToSearch = (produto.getCodigoProduto() + " " + produto.getDescricao()).toLowerCase();
                if (ContentFilter.contentContainsWords(strProductToSearch, filterWords)) {
                    filteredList.add(produto);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list is swapped; mProdutos stays complete for the next search.
            mProdutosFiltrados = (List<Produto>) results.values;
            mOnDataSetChangedListener.onDataSetChanged(mProdutosFiltrados.size());
            notifyDataSetChanged();
        }
    }

}
