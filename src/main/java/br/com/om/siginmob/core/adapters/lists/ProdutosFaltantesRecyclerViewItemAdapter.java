/*
 * Shows missing-product records (ProdutosFaltantes) in a fast-scroll RecyclerView, with text
 * filtering, a delete button and item clicks. Two lists are kept: the full list, which is the
 * filter's source, and the displayed list, which every count, bind, section name and click reads
 * by position. Binding and item clicks reload each record from ProdutosFaltantesManager by id
 * before using it. The constructor, replaceDataAndNotifyChanges and the filter's publishResults
 * each report the visible count to OnDataSetChangedListener. Delete clicks find their record
 * through the position stored as the button's tag during binding.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.ProdutosFaltantesManager;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.DTFormat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdutosFaltantesRecyclerViewItemAdapter extends RecyclerView.Adapter<ProdutosFaltantesRecyclerViewItemAdapter.MyViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    private static final String LABEL_CPF_CNPJ = "CPF/CNPJ";
    private static final String LABEL_CNPJ = "CNPJ";
    private static final String LABEL_CPF = "CPF";

    private List<ProdutosFaltantes> pessoas;

    private Context mContext;
    /**
     * List the adapter displays; positions in getItemCount, onBindViewHolder, getSectionName and
     * both click listeners index into it.
     */
    private List<ProdutosFaltantes> mProdutosFaltantes;
    /**
     * Source the filter searches; replaced by replaceDataAndNotifyChanges or setClientes.
     */
    private List<ProdutosFaltantes> mProdutosFaltantesFullList;
    private ProdutosFaltantesClickListener mInfoValoresOnClickListener;
    private ProdutosFaltantesRecyclerViewItemAdapter.OnDataSetChangedListener mOnDataSetChangedListener;
    private OnExcluirProdutoFaltanteButtonClickedListener mOnExcluirProdutoFaltanteButtonClickedListener;

    /**
     * One filter instance, shared by getFilter and replaceDataAndNotifyChanges.
     */
    private ProdutosFaltantesRecyclerViewItemAdapter.PessoasFilter mPessoasFilter = new ProdutosFaltantesRecyclerViewItemAdapter.PessoasFilter();
    private Pessoa mSelectedItem = null;

    public static View.OnClickListener fabExcluirPessoa_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
        }
    };

    /**
     * Interface for notifying changes in the data set
     */
    public interface OnDataSetChangedListener {
        /**
         * Receives the number of items now in the displayed list.
         */
        void onDataSetChanged(int quantidade);
    }

    public interface ProdutosFaltantesClickListener {
        /**
         * Called with the record reloaded from the database; the adapter discards the boolean
         * result and prints any SQLException.
         */
        boolean OnClienteClickListener(ProdutosFaltantes produtosFaltantes) throws SQLException;
    }

    public interface OnExcluirProdutoFaltanteButtonClickedListener {
        /**
         * Receives the displayed-list item whose delete button was pressed, as it is held in
         * memory, without a database reload.
         */
        public void onExcluirPedidoButtonClicked(ProdutosFaltantes produtosFaltantes);
    }

    /**
     * Main constructor to configure the adapter to work with data in a {@link RecyclerView}
     *
     * @param context the context of that is using this
     * @param clientes the items to initialise the data on the adapter with
     */
    public ProdutosFaltantesRecyclerViewItemAdapter(Context context, List<ProdutosFaltantes> clientes,
                                                    List<ProdutosFaltantes> clientesFiltrados,
                                                    ProdutosFaltantesRecyclerViewItemAdapter.OnDataSetChangedListener onDataSetChangedListener,
                                                    ProdutosFaltantesClickListener onItemClickListener,
                                                    OnExcluirProdutoFaltanteButtonClickedListener onExcluirProdutoFaltanteButtonClickedListener) {
        mContext = context;

        mProdutosFaltantesFullList = clientes;
        mProdutosFaltantes = clientesFiltrados;
        mOnExcluirProdutoFaltanteButtonClickedListener = onExcluirProdutoFaltanteButtonClickedListener;
        mInfoValoresOnClickListener = onItemClickListener;
        mOnDataSetChangedListener = onDataSetChangedListener;
        // Reports the initial count at once, so the listener must not be null when the adapter is
        // built.
        onDataSetChangedListener.onDataSetChanged(clientesFiltrados.size());
    }

    /**
     * Alternate constructor that uses the same list as the full and the filtered data.
     */
    public ProdutosFaltantesRecyclerViewItemAdapter(Context context, List<ProdutosFaltantes> clientes,
                                                    ProdutosFaltantesRecyclerViewItemAdapter.OnDataSetChangedListener onDataSetChangedListener,
                                                    ProdutosFaltantesClickListener onItemClickListener,
                                                    OnExcluirProdutoFaltanteButtonClickedListener onExcluirProdutoFaltanteButtonClickedListener) {
        // Passing one list for both roles means every item shows until a filter runs; filtering
        // then swaps in a new list without changing this one.
        this(context, clientes, clientes, onDataSetChangedListener, onItemClickListener, onExcluirProdutoFaltanteButtonClickedListener);
    }

    /**
     * Returns a ViewHolder instance
     */
    @Override
    public ProdutosFaltantesRecyclerViewItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.produtos_faltantes_list_item, viewGroup, false);
        return new ProdutosFaltantesRecyclerViewItemAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProdutosFaltantesRecyclerViewItemAdapter.MyViewHolder myViewHolder, int position) {
        ProdutosFaltantes produtosFaltantes = mProdutosFaltantes.get(position);

        try {
            // Replaces the in-memory item with the first database row for its id, so the row shows
            // stored values; if the query throws SQLException, the trace is printed and the
            // in-memory item is shown instead.
            produtosFaltantes = new ProdutosFaltantesManager(mContext).
                    obterPorCodigo(produtosFaltantes.getId()).get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        myViewHolder.lblDescricaoProduto.setText(produtosFaltantes.getDescricaoProduto());
        myViewHolder.lblCodigoProduto.setText(produtosFaltantes.getCodigoProduto());
        myViewHolder.lblCodigoCliente.setText(String.valueOf(produtosFaltantes.getCodigoPessoa()));
        myViewHolder.lblNomePessoa.setText(produtosFaltantes.getNomePessoa());
        myViewHolder.lblData.setText(DTFormat.date(produtosFaltantes.getData_emissao()));
        myViewHolder.lblObservacao.setText(produtosFaltantes.getObservacao());
        myViewHolder.lblQuantidade.setText(String.valueOf(produtosFaltantes.getQuantidade()));
        // The delete listener reads this tag to find its item, so it is set on every bind because
        // holders are reused for other positions.
        myViewHolder.fabExcluirProdutoFaltante.setTag(position);

        // Synchronized records show the synced icon and hide delete; unsynced ones show delete and
        // hide the icon. Both branches set both views because a reused holder keeps its previous
        // visibility.
        if (produtosFaltantes.isSincronizado()) {
            myViewHolder.ivSincronizado.setVisibility(View.VISIBLE);
            myViewHolder.fabExcluirProdutoFaltante.setVisibility(View.GONE);
        } else {
            myViewHolder.ivSincronizado.setVisibility(View.GONE);
            myViewHolder.fabExcluirProdutoFaltante.setVisibility(View.VISIBLE);
        }

        // A new listener captures this position; the item is looked up in the displayed list only
        // when the row is clicked.
        myViewHolder.llItemCLick.setOnClickListener(new ProdutosFaltantesRecyclerViewItemAdapter.ClienteOnClickListener(position));
    }

    /**
     * Returns the total number of items in the data set held by the adapter
     */
    @Override
    public int getItemCount() {
        return mProdutosFaltantes.size();
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first letter of the person's name, upper-cased with
        // English rules; for example "maria" gives "M".
        return mProdutosFaltantes.get(position).getNomePessoa().substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Same value as getItemCount.
     */
    public int getCount() {
        return mProdutosFaltantes.size();
    }

    /**
     * Replaces both the full and the filtered list. With a filter text, the filter
     * runs on the new list and publishResults sends the notification later. Otherwise the
     * notification is sent at once.
     */
    public void replaceDataAndNotifyChanges(List<ProdutosFaltantes> pessoas, String textFilter) {
        this.pessoas = pessoas;
        this.mProdutosFaltantesFullList = pessoas;
        // Until publishResults runs, the new list is shown unfiltered.
        this.mProdutosFaltantes = pessoas;
        if (textFilter != null) { // apply the current filter
            mPessoasFilter.filter(textFilter);
        } else {
            mOnDataSetChangedListener.onDataSetChanged(mProdutosFaltantes.size());
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return mPessoasFilter;
    }

    public List<ProdutosFaltantes> getClientesFiltrados() {
        // Returns the live displayed list, not a copy.
        return mProdutosFaltantes;
    }

    public void setSelectedItem(Pessoa item) {
        // Stores the item and redraws every row.
        mSelectedItem = item;
        notifyDataSetChanged();
    }

    public List<ProdutosFaltantes> getClientes() {
        return mProdutosFaltantesFullList;
    }

    public void setClientes(List<ProdutosFaltantes> mClientes) {
        // Changes only the filter's source; nothing is redrawn and the displayed list stays as it
        // is until the next filter runs.
        this.mProdutosFaltantesFullList = mClientes;
    }

    public void setmProdutosFaltantes(List<ProdutosFaltantes> mProdutosFaltantes) {
        // Swaps the displayed list without notifying; the caller has to call notifyDataSetChanged
        // and update the count itself.
        this.mProdutosFaltantes = mProdutosFaltantes;
    }

    /**
     * View Holder class to interact with subviews of each item in
     * the list view layout file and use the data in each list item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblCodigoCliente;
        public TextView lblCodigoProduto;
        public TextView lblNomePessoa;
        public TextView lblDescricaoProduto;
        public TextView lblQuantidade;
        public TextView lblData;
        public TextView lblObservacao;
        public FloatingActionButton fabExcluirProdutoFaltante;
        public ImageView ivSincronizado;
        public RelativeLayout llItemCLick;

        public MyViewHolder(View itemView) {
            super(itemView);

            lblCodigoCliente = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblCodigoPessoa);
            lblCodigoProduto = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblCodigoProduto);
            lblNomePessoa = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblNome);
            lblDescricaoProduto = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblDescricaoProduto);
            lblQuantidade = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblQuantidade);
            lblData = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblData);
            lblObservacao = (TextView) itemView.findViewById(R.id.produtosFaltantesListItem_lblObservacao);

            fabExcluirProdutoFaltante = (FloatingActionButton) itemView.findViewById(R.id.produtosFaltantesListItem_fabExcluirProdutoFaltante);
            ivSincronizado = (ImageView) itemView.findViewById(R.id.produtosFaltantesListItem_imgPessoaSincronizada);
            llItemCLick = (RelativeLayout) itemView.findViewById(R.id.produtosFaltantesListItem_itemProdutoFaltante);

            // The item view's tag is copied here, but onBindViewHolder overwrites the button's tag
            // with the position before any click can read it.
            fabExcluirProdutoFaltante.setTag(itemView.getTag());
            // One listener per holder; it finds its item from the tag at click time, so it stays
            // correct when the holder is rebound.
            fabExcluirProdutoFaltante.setOnClickListener(new ImgBtnExluirPedidoOnCLickListener());
        }
    }

    private class ImgBtnExluirPedidoOnCLickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Position stored as the tag in onBindViewHolder; it indexes the displayed list.
            int position = (Integer) v.getTag();
            if (mOnExcluirProdutoFaltanteButtonClickedListener != null) {
                mOnExcluirProdutoFaltanteButtonClickedListener.onExcluirPedidoButtonClicked(mProdutosFaltantes.get(position));
            }
        }
    }

    /**
     * Click listener for a list item
     */
    private class ClienteOnClickListener implements View.OnClickListener {
        int position;

        public ClienteOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Resolved at click time, so it uses whichever displayed list is current then.
            ProdutosFaltantes produtosFaltantes = mProdutosFaltantes.get(position);

            try {
                // Same reload as in onBindViewHolder, so the callback gets the stored record; on
                // SQLException the in-memory item is passed instead.
                produtosFaltantes = new ProdutosFaltantesManager(mContext).
                        obterPorCodigo(produtosFaltantes.getId()).get(0);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // The boolean result is not used; a SQLException from the callback is printed and
                // swallowed.
                mInfoValoresOnClickListener.OnClienteClickListener(produtosFaltantes);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private class PessoasFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread under Filter's contract; the text is lower-cased with the
            // device locale and split on single spaces, so "Arroz 15" becomes the words "arroz"
            // and "15".
            String filterString = constraint.toString().toLowerCase(Locale.getDefault());
            String[] words = filterString.split(" ");
            FilterResults result = new FilterResults();
            List<ProdutosFaltantes> produtosFaltantesFiltradas = new ArrayList<>();
            // This searches the full list, so each filter starts from all items.
            for (ProdutosFaltantes produtosFaltantes : mProdutosFaltantesFullList) {
                // Searchable text per record: person code, name, person code again, product
                // description and product code, lower-cased next so matching ignores case.
                String pessoaAllContent = produtosFaltantes.getCodigoPessoa() + " " + produtosFaltantes.getNomePessoa()
                        + " " + produtosFaltantes.getCodigoPessoa() + " " + produtosFaltantes.getDescricaoProduto() +
                        " " + produtosFaltantes.getCodigoProduto();
                pessoaAllContent = pessoaAllContent.toLowerCase(Locale.getDefault());

                // filter by checking if each word in filterString appears in pessoaAllContent
                if (ContentFilter.contentContainsWords(pessoaAllContent, words)) {
                    produtosFaltantesFiltradas.add(produtosFaltantes);
                }
            }

            result.count = produtosFaltantesFiltradas.size();
            result.values = produtosFaltantesFiltradas;

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the matches replace the displayed list, then the new count is
            // reported before the redraw.
            mProdutosFaltantes = (List<ProdutosFaltantes>) results.values;
            if (mProdutosFaltantes != null) {
                mOnDataSetChangedListener.onDataSetChanged(mProdutosFaltantes.size());
                notifyDataSetChanged();
            }
        }

    }
}
