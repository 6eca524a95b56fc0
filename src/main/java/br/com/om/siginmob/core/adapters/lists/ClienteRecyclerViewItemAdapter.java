/*
 * Binds a list of Pessoa records to RecyclerView rows. Before each row is filled, it reloads that
 * Pessoa from PessoaManager by code and id, and a tapped row hands its reloaded record to a
 * ClienteClickListener. Two lists are kept: a search source and the shown list, and every count,
 * bind, section name and click reads the shown list. Text search runs in Filter subclasses that
 * build a new shown list on a worker thread and swap it in when publishing on the UI thread.
 * getFilter returns the filter that searches the list set by replaceDataAndNotifyChanges, so that
 * method must run before any filtering.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.CpfCnpjUtil;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.StrChrUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClienteRecyclerViewItemAdapter extends RecyclerView.Adapter<ClienteRecyclerViewItemAdapter.MyViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    private static final String LABEL_CPF = "CPF";
    private static final String LABEL_CNPJ = "CNPJ";
    private static final String LABEL_CPF_CNPJ = "CPF/CNPJ";
    /**
     * Source list searched by ClientesFilter and returned by getClientes; only the constructor
     * assigns it.
     */
    private List<Pessoa> mClientes;
    /**
     * Shown list: item count, binding, fast-scroll sections and clicks all index into it. The
     * constructor, replaceDataAndNotifyChanges and both filters' publishResults replace it.
     */
    private List<Pessoa> mClientesFiltrados;
    private Context mContext;
    private ClienteClickListener mInfoValoresOnClickListener;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private ClientesFilter mClientesFilter = new ClientesFilter();
    private PessoasFilter mPessoasFilter = new PessoasFilter();
    /**
     * Search source for PessoasFilter. It stays null until replaceDataAndNotifyChanges sets it, so
     * filtering before that throws NullPointerException inside performFiltering.
     */
    private List<Pessoa> pessoas;
    private Pessoa mSelectedItem = null;


    // onClick listener para o botão fab
    public static View.OnClickListener fabExcluirPessoa_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = (Integer) v.getTag();
        }
    };

    /**
     * Receives the number of shown rows, at construction and after each PessoasFilter result.
     */
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int items);
    }

    public interface ClienteClickListener {
        /**
         * The adapter ignores the returned boolean, and a thrown SQLException is caught and
         * printed by ClienteOnClickListener.
         */
        boolean OnClienteClickListener(Pessoa pessoa) throws SQLException;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImgPessoaSincronizada;
        public TextView mIdPreCadastro;
        public TextView lblCodigo, lblNome, lblCpfCnpj, lblTelefone, lblEndereco, lblUltimaCompra, lblUltimoPedido, lblUltimaCompraDesc, lblUltimoPedidoDesc, lblPotencial, lblFantasia;
        public RelativeLayout itemCliente;
        public FloatingActionButton fabExcluirPessoa;
        /**
         * Captured once per holder so each bind can start from a fresh copy of the layout's own
         * background before any per-row colour is applied.
         */
        private Drawable.ConstantState fundoPadrao;

        public MyViewHolder(View view) {
            super(view);
            itemCliente = (RelativeLayout) view.findViewById(R.id.clienteListItem2_itemCliente);
            fundoPadrao = itemCliente.getBackground() != null ? itemCliente.getBackground().getConstantState() : null;
            lblCodigo = (TextView) view.findViewById(R.id.clienteListItem2_lblCodigo);
            lblNome = (TextView) view.findViewById(R.id.clienteListItem2_lblNome);
            lblCpfCnpj = (TextView) view.findViewById(R.id.clienteListItem2_lblCpfCnpj);
            lblTelefone = (TextView) view.findViewById(R.id.clienteListItem2_lblTelefone);
            lblEndereco = (TextView) view.findViewById(R.id.clienteListItem2_lblEndereco);
            lblUltimaCompra = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimaCompra);
            lblUltimoPedido = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimoPedido);
            lblUltimaCompraDesc = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimaCompraDesc);
            lblUltimoPedidoDesc = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimoPedidoDesc);
            mImgPessoaSincronizada = (ImageView) view.findViewById(R.id.clienteListItem2_imgPessoaSincronizada);
            mIdPreCadastro = (TextView) view.findViewById(R.id.clienteListItem2_lblIdPreCadastro);
            fabExcluirPessoa = (FloatingActionButton) view.findViewById(R.id.clienteListItem2_fabExcluirPessoa);
            lblPotencial = (TextView) view.findViewById(R.id.clienteListItem2_lblPotencial);
            lblFantasia = (TextView) view.findViewById(R.id.clienteListItem2_lblFantasia);


            //configura o onClick do fab
            fabExcluirPessoa.setOnClickListener(ClienteRecyclerViewItemAdapter.fabExcluirPessoa_OnClick);
            // Copies the item view's tag as it is when the holder is built; later tag changes on
            // the item view do not reach the button.
            fabExcluirPessoa.setTag(view.getTag());


        }
    }

    public ClienteRecyclerViewItemAdapter(Context contexto, List<Pessoa> clientes, OnDataSetChangedListener onDataSetChangedListener, ClienteClickListener onClienteClickListener) {
        // The same list instance serves as both source and shown list, so until a filter
        // publishes, both fields refer to one list.
        this(contexto, clientes, clientes, onDataSetChangedListener, onClienteClickListener);
    }

    public ClienteRecyclerViewItemAdapter(Context context, List<Pessoa> clientes, List<Pessoa> clientesFiltrados,
                                          OnDataSetChangedListener onDataSetChangedListener, ClienteClickListener onClienteClickListener) {
        mContext = context;
        mClientes = clientes;
        mClientesFiltrados = clientesFiltrados;
        mInfoValoresOnClickListener = onClienteClickListener;
        this.mOnDataSetChangedListener = onDataSetChangedListener;
        // The initial shown count is reported at once, so the listener must be non-null here.
        onDataSetChangedListener.onDataSetChanged(clientesFiltrados.size());
    }

    public int getCount() {
        return this.mClientesFiltrados.size();
    }

    @Override
    public ClienteRecyclerViewItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infla o layout do item
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cliente_list_item2, parent, false);
        return new ClienteRecyclerViewItemAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClienteRecyclerViewItemAdapter.MyViewHolder holder, int position) {
        // The list entry is used only to look up the stored record; the list itself is not
        // modified.
        Pessoa clienteItem = this.mClientesFiltrados.get(position);
        List<Pessoa> pessoaDados = new ArrayList<>();
        try {
            PessoaManager pessoaDB = new PessoaManager(this.mContext);
            // Every bind queries the database by code and id. If the query throws SQLException,
            // the list entry is displayed as is. An empty result makes get(0) throw
            // IndexOutOfBoundsException, which is not caught here.
            pessoaDados = pessoaDB.obterPorCodigo(clienteItem.getCodigoPessoa(), clienteItem.getId(), true);
            clienteItem = pessoaDados.get(0);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Only pre-registration rows show their local id. The synced icon appears only on
        // pre-registration rows marked as synchronized, and every other row hides both views.
        if (clienteItem.getEPreCadastro()) {
            holder.mIdPreCadastro.setVisibility(View.VISIBLE);
            holder.mIdPreCadastro.setText("ID Pré-Cadastro: " + clienteItem.getId());

            if (clienteItem.getSincronizado()) {
                holder.mImgPessoaSincronizada.setVisibility(View.VISIBLE);
            } else {
                holder.mImgPessoaSincronizada.setVisibility(View.GONE);
            }
        } else {
            holder.mIdPreCadastro.setVisibility(View.GONE);
            holder.mImgPessoaSincronizada.setVisibility(View.GONE);
        }
        holder.lblCodigo.setText(String.valueOf(clienteItem.getCodigoPessoa()));
        holder.lblNome.setText(clienteItem.getNome());

        // An empty CPF/CNPJ hides the label. cpfOuCnpj returning 1 gives the "CPF" prefix and 2
        // gives "CNPJ"; any other result keeps "CPF/CNPJ". For example, a result of 1 shows "CPF:
        // " followed by formatarNumero's output.
        if (clienteItem.getCpfCnpj().length() > 0) {
            String cpfCnpjLabel = LABEL_CPF_CNPJ;
            switch (CpfCnpjUtil.cpfOuCnpj(clienteItem.getCpfCnpj())) {
                case 1:
                    cpfCnpjLabel = LABEL_CPF;
                    break;
                case 2:
                    cpfCnpjLabel = LABEL_CNPJ;
                    break;
            }
            holder.lblCpfCnpj.setText(cpfCnpjLabel + ": " + CpfCnpjUtil.formatarNumero(clienteItem.getCpfCnpj()));
            holder.lblCpfCnpj.setVisibility(View.VISIBLE);
        } else {
            holder.lblCpfCnpj.setVisibility(View.GONE);
        }
        if (clienteItem.getTelefone().length() > 0) {
            holder.lblTelefone.setText(clienteItem.getTelefone());
            holder.lblTelefone.setVisibility(View.VISIBLE);
        } else {
            holder.lblTelefone.setVisibility(View.GONE);
        }

        // The address is assembled from the non-empty parts only. For example, street "Rua A",
        // number "10", no complement, district "Centro", city "Recife" and UF "PE" give "Rua A, 10
        // - Centro - Recife - PE". If the street is empty but a number is present, the text starts
        // with ", ".
        String endereco = "";
        if (!StrChrUtil.isNullOrEmpty(clienteItem.getEndereco())) {
            endereco += clienteItem.getEndereco();
        }

        if (!StrChrUtil.isNullOrEmpty(clienteItem.getNumeroEndereco())) {
            endereco += ", " + clienteItem.getNumeroEndereco();
        }

        if (!StrChrUtil.isNullOrEmpty(clienteItem.getComplemento())) {
            endereco += " " + clienteItem.getComplemento();
        }

        if (!StrChrUtil.isNullOrEmpty(clienteItem.getDescricaoBairro())) {
            endereco += " - " + clienteItem.getDescricaoBairro();
        }

        if (!StrChrUtil.isNullOrEmpty(clienteItem.getDescricaoCidade())) {
            endereco += " - " + clienteItem.getDescricaoCidade();
        }

        if (!StrChrUtil.isNullOrEmpty(clienteItem.getUfCidade())) {
            endereco += " - " + clienteItem.getUfCidade();
        }

        if (endereco.length() > 0) {
            holder.lblEndereco.setText(endereco);
            holder.lblEndereco.setVisibility(View.VISIBLE);
        } else {
            holder.lblEndereco.setVisibility(View.GONE);
        }

        // Each date and its caption label are shown or hidden together, so a missing date leaves
        // no orphan caption.
        if (clienteItem.getDataUltimaCompra() != null) {
            holder.lblUltimaCompra.setText(DTFormat.date(clienteItem.getDataUltimaCompra()));
            holder.lblUltimaCompra.setVisibility(View.VISIBLE);
            holder.lblUltimaCompraDesc.setVisibility(View.VISIBLE);
        } else {
            holder.lblUltimaCompra.setVisibility(View.GONE);
            holder.lblUltimaCompraDesc.setVisibility(View.GONE);
        }

        if (clienteItem.getDataUltimoPedido() != null) {
            holder.lblUltimoPedido.setText(DTFormat.date(clienteItem.getDataUltimoPedido()));
            holder.lblUltimoPedido.setVisibility(View.VISIBLE);
            holder.lblUltimoPedidoDesc.setVisibility(View.VISIBLE);
        } else {
            holder.lblUltimoPedido.setVisibility(View.GONE);
            holder.lblUltimoPedidoDesc.setVisibility(View.GONE);
        }
        // With no potential, the label stays visible but is emptied, so a recycled row does not
        // keep the previous text.
        if (clienteItem.getDescricaoPotencial() != null) {
            holder.lblPotencial.setText("Potencial: " + clienteItem.getDescricaoPotencial());
        } else {
            holder.lblPotencial.setText("");
        }
        // String concatenation turns a null fantasia into the text "Fantasia: null".
        holder.lblFantasia.setText("Fantasia: " + clienteItem.getFantasia());

        // The background is reset before the colour step, so a recycled row without its own colour
        // does not keep the colour of the Pessoa it showed before; newDrawable gives each row its
        // own drawable.
        holder.itemCliente.setBackground(holder.fundoPadrao != null ? holder.fundoPadrao.newDrawable() : null);
        try {
            // Color.parseColor throws IllegalArgumentException on an unparseable string; it is
            // caught and the background is left at the layout default.
            if (clienteItem.getCorLinha() != null && clienteItem.getCorLinha() != "") {
                // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and some colour names.
                holder.itemCliente.setBackgroundColor(Color.parseColor(clienteItem.getCorLinha()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener captures the bind-time position and looks that index up in the shown list
        // when clicked. A shown-list swap must therefore be followed by a rebind, which
        // notifyDataSetChanged triggers.
        holder.itemCliente.setOnClickListener(new ClienteOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        return this.mClientesFiltrados.size();
    }

    public String getSectionName(int position) {
        // The fast-scroll section is the first character of the name upper-cased with the English
        // locale; "maria" gives "M". An empty name makes substring throw
        // StringIndexOutOfBoundsException.
        return this.mClientesFiltrados.get(position).getNome().substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Replaces the data set. The new list becomes both the search source for PessoasFilter and the
     * shown list, and the change is notified at once. With a non-null filter it then re-filters
     * asynchronously; with null OnDataSetChangedListener is not called.
     */
    public void replaceDataAndNotifyChanges(List<Pessoa> pessoas, String mFiltro) {
        this.pessoas = pessoas;
        this.mClientesFiltrados = pessoas;
        notifyDataSetChanged();
        if (mFiltro != null) {
            this.mPessoasFilter.filter(mFiltro);
        }
    }

    /**
     * The exposed filter is PessoasFilter, which searches the list from
     * replaceDataAndNotifyChanges and also reports the new count to OnDataSetChangedListener.
     */
    public Filter getFilter() {
        return this.mPessoasFilter;
    }

    public List<Pessoa> getClientesFiltrados() {
        return this.mClientesFiltrados;
    }

    public void setSelectedItem(Pessoa item) {
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    public List<Pessoa> getClientes() {
        return this.mClientes;
    }

    private class PessoasFilter extends Filter {
        private PessoasFilter() {
        }

        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lower-cased with the default locale and split on single spaces; "joao
            // centro" becomes ["joao", "centro"]. The tokens are checked with
            // ContentFilter.contentContainsWords against a lower-cased text made of code, name,
            // street, district, fantasia and number, where null fields appear as "null".
            String[] tokens = constraint.toString().toLowerCase(Locale.getDefault()).split(" ");
            List<Pessoa> mListPessoa = new ArrayList();
            // Reads the search source on the worker thread where Filter runs performFiltering.
            for (Pessoa pessoa : ClienteRecyclerViewItemAdapter.this.pessoas) {
                if (ContentFilter.contentContainsWords((pessoa.getCodigoPessoa() + " " + pessoa.getNome() + " " + pessoa.getEndereco() + " " + pessoa.getDescricaoBairro() + " " + pessoa.getFantasia() + " " + pessoa.getNumeroEndereco()).toLowerCase(Locale.getDefault()), tokens)) {
                    mListPessoa.add(pessoa);
                }
            }
            FilterResults results = new FilterResults();
            results.values = mListPessoa;
            results.count = mListPessoa.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread: it swaps in the new shown list, reports its size, then
            // rebinds all rows. This order means the listener sees the same count the rows are
            // bound from.
            ClienteRecyclerViewItemAdapter.this.mClientesFiltrados = (List) results.values;
            ClienteRecyclerViewItemAdapter.this.mOnDataSetChangedListener.onDataSetChanged(ClienteRecyclerViewItemAdapter.this.mClientesFiltrados.size());
            ClienteRecyclerViewItemAdapter.this.notifyDataSetChanged();
        }
    }

    private class ClientesFilter extends Filter {
        private ClientesFilter() {
        }

        protected FilterResults performFiltering(CharSequence constraint) {
            String[] tokens = constraint.toString().toLowerCase(Locale.getDefault()).split(" ");
            List<Pessoa> mListPessoa = new ArrayList();
            // Searches the constructor's list instead of the list set by
            // replaceDataAndNotifyChanges.
            for (Pessoa pessoa : ClienteRecyclerViewItemAdapter.this.mClientes) {
                // Same token matching as PessoasFilter, except that fantasia is not part of the
                // searched text.
                if (ContentFilter.contentContainsWords((new StringBuilder().append(pessoa.getCodigoPessoa()).append(" ").append(pessoa.getNome()).append(" ").append(pessoa.getEndereco()).append(" ").append(pessoa.getDescricaoBairro()).append(" ").append(pessoa.getNumeroEndereco()).toString()).toLowerCase(Locale.getDefault()), tokens)) {
                    mListPessoa.add(pessoa);
                }
            }
            FilterResults results = new FilterResults();
            results.values = mListPessoa;
            results.count = mListPessoa.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            ClienteRecyclerViewItemAdapter.this.mClientesFiltrados = (List) results.values;
            // Unlike PessoasFilter, publishing here does not call OnDataSetChangedListener.
            ClienteRecyclerViewItemAdapter.this.notifyDataSetChanged();
        }
    }

    private class ClienteOnClickListener implements View.OnClickListener {
        /**
         * Row index in the shown list, fixed when the row was last bound.
         */
        int position;

        public ClienteOnClickListener(int position) {
            this.position = position;
        }

        public void onClick(View arg0) {
            Pessoa clienteItem = ClienteRecyclerViewItemAdapter.this.mClientesFiltrados.get(this.position);
            List<Pessoa> pessoaDados = new ArrayList();
            try {
                PessoaManager pessoaDB = new PessoaManager(ClienteRecyclerViewItemAdapter.this.mContext);
                // Reloads the record exactly as binding does, so the listener receives the stored
                // Pessoa. On SQLException it falls back to the list entry; an empty result throws
                // IndexOutOfBoundsException.
                pessoaDados = pessoaDB.obterPorCodigo(clienteItem.getCodigoPessoa(), clienteItem.getId(), true);
                clienteItem = pessoaDados.get(0);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                ClienteRecyclerViewItemAdapter.this.mInfoValoresOnClickListener.OnClienteClickListener(clienteItem);
            } catch (SQLException e2) {
                e2.printStackTrace();
            }
        }
    }
}
