/*
 * Shows a list of Pessoa records as rows of a list view, keeping a full list and a filtered list;
 * the count, item, id and row-building methods read only the filtered list. The text filter
 * searches the full list and publishes a new filtered list. Each row is reloaded from the database
 * before it is bound, and the fresh record is written back into the filtered list. A button on
 * each row deletes a pre-registration after a confirmation dialog, removes it from the full list
 * and refilters. notifyDataSetChanged also reports the shown count to the
 * OnDataSetChangedListener.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.om.siginmob.R;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.CpfCnpjUtil;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.StrChrUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClienteListItemAdapter  extends SimpleBaseAdapter implements Filterable {
    /**
     * The label is chosen by CpfCnpjUtil.cpfOuCnpj in getView: a result of 1 gives CPF, 2 gives
     * CNPJ, and any other value keeps CPF/CNPJ.
     */
    private static final String LABEL_CPF = "CPF";
    private static final String LABEL_CNPJ = "CNPJ";
    private static final String LABEL_CPF_CNPJ = "CPF/CNPJ";
    /**
     * The unfiltered list. The filter always searches this list, and the delete handler removes
     * entries from it.
     */
    private List<Pessoa> mClientes;
    /** clientes filtrados após uma pesquisa */
    private List<Pessoa> mClientesFiltrados;
    private Context mContext;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    /**
     * A single filter instance, returned by getFilter and also used by
     * replaceDataAndNotifyChanges, so both start the same filtering.
     */
    private ClientesFilter mClientesFilter = new ClientesFilter();
    /**
     * Compared to rows by id, not by reference, so a reloaded copy of the same client stays
     * highlighted.
     */
    private Pessoa mSelectedItem = null;

    /**
     * Both lists are kept by reference, not copied. The listener is called at once with the
     * filtered size, so it must not be null.
     */
    public ClienteListItemAdapter(Context context, List<Pessoa> clientes,
                                  List<Pessoa> clientesFiltrados,
                                  OnDataSetChangedListener onDataSetChangedListener) {
        this.mContext = context;
        this.mClientes = clientes;
        this.mClientesFiltrados = clientesFiltrados;
        this.mOnDataSetChangedListener = onDataSetChangedListener;
        onDataSetChangedListener.onDataSetChanged(clientesFiltrados.size());
    }

    /** Construtor para quando não existir uma pesquisa de clientes atual */
    public ClienteListItemAdapter(Context context, List<Pessoa> clientes,
                                  OnDataSetChangedListener onDataSetChangedListener) {
        // Passing the same list twice makes the filtered list the same object as the full list, so
        // removals from mClientes also change the shown rows until a filter run replaces
        // mClientesFiltrados with a new list.
        this(context, clientes, clientes, onDataSetChangedListener);
    }

    /** Obtém a lista de clientes completa, ou seja, sem nenhum filtro aplicado */
    public List<Pessoa> getClientes() {
        return mClientes;
    }

    /** Obtém a lista de clientes filtrados, ou seja, o resultado após a pesquisa */
    public List<Pessoa> getClientesFiltrados() {
        return mClientesFiltrados;
    }

    /** Substitui a lista de clientes atuais por uma nova e reaplica o filtro informado,
     * se houver */
    public void replaceDataAndNotifyChanges(List<Pessoa> newClientes, String textFilter) {
        // A non-null filter, including an empty string, starts Filter.filter, which runs
        // asynchronously; mClientesFiltrados keeps the old rows until publishResults runs.
        this.mClientes = newClientes;
        if (textFilter != null)
            mClientesFilter.filter(textFilter);
            // a notificação será tratada durante a filtragem dos dados
        else {
            // With no filter, the shown list becomes the same object as the full list.
            this.mClientesFiltrados = newClientes;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mClientesFiltrados.size();
    }

    @Override
    public Object getItem(int position) {
        return mClientesFiltrados.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position must be valid for the filtered list, not the full list.
        return mClientesFiltrados.get(position).getId();
    }

    /**
     * One listener is shared by every row's delete button; the row is identified only by the
     * Integer tag that getView set on the button.
     */
    public View.OnClickListener fabExcluirPessoa_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the position from the last getView call for this recycled button, so
            // it matches the row currently shown.
            final int position=(int) view.getTag();
            ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();
            Msg.showYesNoDialog(
                    mContext, "Excluir",
                    "Tem certeza que deseja excluir o pré-cadastro?",
                    0,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            try {
                                ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();
                                // The position indexes the filtered list, which may differ from
                                // the full list when a search is active.
                                Pessoa pessoa = mClientesFiltrados.get(position);
                                new PessoaDAO(connectionSource).delete(pessoa);
                                Toast.makeText(mContext, "Pessoa excluida com sucesso!", Toast.LENGTH_SHORT).show();
                                // The entry is matched by id because the filtered list may be a
                                // different object from the full list. Only the first match is
                                // removed.
                                for (int i = 0; i < mClientes.size(); i++) {
                                    if (mClientes.get(i).getId() == pessoa.getId()) {
                                        mClientes.remove(i);
                                        break;
                                    }
                                }
                                // This refreshes the rows right away. The refilter below then
                                // replaces the filtered list once filtering finishes, which drops
                                // the deleted row from it.
                                notifyDataSetChanged();
                                // Passing an empty string then reapplies the filter.
                                replaceDataAndNotifyChanges(mClientes, "");

                            } catch (SQLException e) {
                                // On failure the record and both lists are left unchanged, and the
                                // error is only logged.
                                e.printStackTrace();
                            }
                        }
                    },
                    null);
        }
    };


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Builds the holder once per inflated row; recycled rows reuse the holder stored in the
        // view's tag.
        if (view == null) { // só existe nulo na primeira chamada do getView para cada item exibido
            view = inflater.inflate(R.layout.cliente_list_item2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemCliente = (RelativeLayout) view.findViewById(R.id.clienteListItem2_itemCliente);
            viewHolder.lblCodigo = (TextView) view.findViewById(R.id.clienteListItem2_lblCodigo);
            viewHolder.lblNome = (TextView) view.findViewById(R.id.clienteListItem2_lblNome);
            viewHolder.lblCpfCnpj = (TextView) view.findViewById(R.id.clienteListItem2_lblCpfCnpj);
            viewHolder.lblTelefone = (TextView) view.findViewById(R.id.clienteListItem2_lblTelefone);
            viewHolder.lblEndereco = (TextView) view.findViewById(R.id.clienteListItem2_lblEndereco);
            viewHolder.lblUltimaCompra = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimaCompra);
            viewHolder.lblUltimoPedido = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimoPedido);
            viewHolder.lblUltimaCompraDesc = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimaCompraDesc);
            viewHolder.lblUltimoPedidoDesc = (TextView) view.findViewById(R.id.clienteListItem2_lblUltimoPedidoDesc);
            viewHolder.mImgPessoaSincronizada = (ImageView) view.findViewById(R.id.clienteListItem2_imgPessoaSincronizada);
            viewHolder.mIdPreCadastro = (TextView) view.findViewById(R.id.clienteListItem2_lblIdPreCadastro);
            viewHolder.fabExcluirPessoa = (FloatingActionButton) view.findViewById(R.id.clienteListItem2_fabExcluirPessoa);
            viewHolder.lblPotencial = (TextView) view.findViewById(R.id.clienteListItem2_lblPotencial);
            // Keeps the layout's initial background so a recycled row that was highlighted or
            // colored can be restored to it.
            viewHolder.fundoOriginal = viewHolder.itemCliente.getBackground();

            viewHolder.fabExcluirPessoa.setOnClickListener(this.fabExcluirPessoa_OnClick);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder)view.getTag();

        // a posição é atualizada a cada chamada, pois a view pode ter sido reciclada
        viewHolder.fabExcluirPessoa.setTag(position);

        // The row's record is refreshed from the database by code and id, and the first match
        // replaces the cached one. On SQLException the cached object is used instead.
        Pessoa cliente = mClientesFiltrados.get(position);

        try{
            PessoaManager pessoaManager = new PessoaManager(mContext);
            List<Pessoa> clientesPesquisados = pessoaManager.obterPorCodigo_v2(cliente.getCodigoPessoa(),cliente.getId());
            cliente = clientesPesquisados.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Writes the fresh record back into the filtered list; when that list is the full list,
        // the full list is updated too.
        mClientesFiltrados.set(position,cliente);

        // Only pre-registrations show their id, and their sync icon appears only once they are
        // synchronized. Other clients hide both.
        if(cliente.getEPreCadastro()) {
            viewHolder.mIdPreCadastro.setVisibility(View.VISIBLE);
            viewHolder.mIdPreCadastro.setText("ID Pré-Cadastro: " + cliente.getId());

            if(cliente.getSincronizado()) {
                viewHolder.mImgPessoaSincronizada.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImgPessoaSincronizada.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIdPreCadastro.setVisibility(View.GONE);
            viewHolder.mImgPessoaSincronizada.setVisibility(View.GONE);
        }

        // A selected row is highlighted on the root view; other rows go through the base adapter
        // and get their original background back, which clears any color left by a previous
        // client.
        if (mSelectedItem != null && mSelectedItem.getId() == cliente.getId()) {
            view.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            view = super.getView(position, view, parent);
            viewHolder.itemCliente.setBackground(viewHolder.fundoOriginal);
        }

        // nota: TextView é uma classe pai de EditText
        viewHolder.lblCodigo.setText(String.valueOf(cliente.getCodigoPessoa()));
        viewHolder.lblNome.setText(cliente.getNome());
            // se não houver CPF/CNPJ, oculte o componente
        if (cliente.getCpfCnpj().length() > 0) {
            String labelFormatada = LABEL_CPF_CNPJ;
            switch (CpfCnpjUtil.cpfOuCnpj(cliente.getCpfCnpj())) {
                case 1:
                    labelFormatada = LABEL_CPF;
                    break;
                case 2:
                    labelFormatada = LABEL_CNPJ;
                    break;
            }
            labelFormatada += ": " + CpfCnpjUtil.formatarNumero(cliente.getCpfCnpj());
            viewHolder.lblCpfCnpj.setText(labelFormatada);
            viewHolder.lblCpfCnpj.setVisibility(View.VISIBLE);
        }
        else
            viewHolder.lblCpfCnpj.setVisibility(View.GONE);

        // se não houver potencial, oculte o componente
        if (cliente.getCodigoPotencial() > 0) {
            viewHolder.lblPotencial.setVisibility(View.VISIBLE);
            viewHolder.lblPotencial.setText("Potencial: " + cliente.getDescricaoPotencial());
        } else {
            viewHolder.lblPotencial.setText("");
            viewHolder.lblPotencial.setVisibility(View.GONE);
        }

        // se não houver telefone, oculte o componente
        if (cliente.getTelefone().length() > 0) {
            viewHolder.lblTelefone.setText(cliente.getTelefone());
            viewHolder.lblTelefone.setVisibility(View.VISIBLE);
        }
        else
            viewHolder.lblTelefone.setVisibility(View.GONE);

        // se não houver endereço, oculte o componente
        String endereco = "";
        if(!StrChrUtil.isNullOrEmpty(cliente.getEndereco()))
            endereco += cliente.getEndereco();

        if(!StrChrUtil.isNullOrEmpty(cliente.getNumeroEndereco()))
            endereco += ", " + cliente.getNumeroEndereco();

        if(!StrChrUtil.isNullOrEmpty(cliente.getComplemento()))
            endereco += " " + cliente.getComplemento();

        if(!StrChrUtil.isNullOrEmpty(cliente.getDescricaoBairro()))
            endereco += " - " + cliente.getDescricaoBairro();

        if(!StrChrUtil.isNullOrEmpty(cliente.getDescricaoCidade()))
            endereco += " - " + cliente.getDescricaoCidade();

        if(!StrChrUtil.isNullOrEmpty(cliente.getUfCidade()))
            endereco += " - " + cliente.getUfCidade();

        if (endereco.length() > 0)
        {
            viewHolder.lblEndereco.setText(endereco);
            viewHolder.lblEndereco.setVisibility(View.VISIBLE);
        }
        else
            viewHolder.lblEndereco.setVisibility(View.GONE);


        // se não houver data da ult. compra, oculte o componente
        if (cliente.getDataUltimaCompra() != null) {
            viewHolder.lblUltimaCompra.setText(DTFormat.date(cliente.getDataUltimaCompra()));
            viewHolder.lblUltimaCompra.setVisibility(View.VISIBLE);
            // Mostra a descrição do label Última Compra
            viewHolder.lblUltimaCompraDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lblUltimaCompra.setVisibility(View.GONE);
            // Oculta a descrição do label Última Compra
            viewHolder.lblUltimaCompraDesc.setVisibility(View.GONE);
        }

        // se não houver data do ult. pedido, oculte o componente
        if (cliente.getDataUltimoPedido() != null) {
            viewHolder.lblUltimoPedido.setText(DTFormat.date(cliente.getDataUltimoPedido()));
            viewHolder.lblUltimoPedido.setVisibility(View.VISIBLE);
            // Mostra a descrição do label Último Pedido
            viewHolder.lblUltimoPedidoDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lblUltimoPedido.setVisibility(View.GONE);
            // Oculta a descrição do label Último Pedido
            viewHolder.lblUltimoPedidoDesc.setVisibility(View.GONE);
        }

        // Applied last, so a valid row color overrides the background restored above on the inner
        // layout. A value that Color.parseColor cannot parse throws, and the catch only logs it
        // and leaves the background as it was.
        try{
            if (cliente.getCorLinha() != null && !cliente.getCorLinha().isEmpty()){
                viewHolder.itemCliente.setBackground(new ColorDrawable(Color.parseColor(cliente.getCorLinha())));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The listener is told the count after the base notification, so it sees the current
        // filtered size.
        super.notifyDataSetChanged();
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    public Pessoa getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(Pessoa item) {
        // Changing the selection redraws every row so the old highlight is removed and the new one
        // is applied.
        mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedItem = null;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one row so getView avoids calling findViewById again when a row is
     * recycled.
     */
    private static class ViewHolder {
        public RelativeLayout itemCliente;
        public TextView lblCodigo;
        public TextView lblNome;
        public TextView lblCpfCnpj;
        public TextView lblTelefone;
        public TextView lblEndereco;
        public TextView lblUltimaCompra;
        public TextView lblUltimoPedido;
        public TextView lblUltimaCompraDesc;
        public TextView lblUltimoPedidoDesc;
        public ImageView mImgPessoaSincronizada;
        public TextView mIdPreCadastro;
        public FloatingActionButton fabExcluirPessoa;
        public TextView lblPotencial;
        public Drawable fundoOriginal;
    }

    @Override
    public Filter getFilter() {
        return mClientesFilter;
    }

    /**
     * Matches clients against the words of a search text. performFiltering builds a new list, and
     * publishResults installs it as the shown list.
     */
    private class ClientesFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query and the searched text are both lowercased with the default locale, so
            // matching ignores case.
            String str = constraint.toString().toLowerCase(Locale.getDefault());
            // Splits on single spaces, so two spaces in a row produce an empty word in the array.
            String[] strParts = str.split(" ");
            String hay = "";
            List<Pessoa> clientesFiltrados = new ArrayList<Pessoa>();
            for (Pessoa c : mClientes) {
                // Only code, name, street, neighbourhood and number are searchable; phone,
                // CPF/CNPJ and city are not part of the searched text.
                hay = c.getCodigoPessoa() + " "
                        + c.getNome() + " "
                        + c.getEndereco() + " "
                        + c.getDescricaoBairro() + " "
                        + c.getNumeroEndereco();
                hay = hay.toLowerCase(Locale.getDefault());
                if (ContentFilter.contentContainsWords(hay, strParts)) {
                    clientesFiltrados.add(c);
                }
            }

            FilterResults filterResults = new FilterResults();
            // A new ArrayList is returned, so after publishing, the filtered list no longer shares
            // its object with the full list.
            filterResults.values = clientesFiltrados;
            filterResults.count = clientesFiltrados.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mClientesFiltrados = (List<Pessoa>) results.values;
            // notifyDataSetChanged below reports the count again, so the listener hears the same
            // size twice for each filter run.
            mOnDataSetChangedListener.onDataSetChanged(mClientesFiltrados.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the number of rows currently shown, meaning the size of the filtered list, whenever
     * the adapter reports a change.
     */
    public interface OnDataSetChangedListener {
        public void onDataSetChanged(int count);
    }
}
