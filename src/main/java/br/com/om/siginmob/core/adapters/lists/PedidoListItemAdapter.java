/*
 * Binds a list of Pedido records to pedido_list_item rows and narrows them with a text filter that
 * also totals the matching orders. Two lists are held: mPedidos is the full source that the filter
 * scans, and mPedidosFiltrados is what getCount, getItem and getView read. PedidosFilter builds a
 * ResultadoFiltro in performFiltering. publishResults then copies its list and totals into the
 * adapter, calls notifyDataSetChanged and passes the result to OnResultadosRecalculadosListener.
 * Each row's delete button reports its pedido to OnExcluirPedidoButtonClickedListener.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.util.ContentFilter;
import br.com.om.siginmob.util.CpfCnpjUtil;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.NumFormat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PedidoListItemAdapter extends SimpleBaseAdapter implements Filterable{

    private static final String LABEL_CPF = "CPF";
    private static final String LABEL_CNPJ = "CNPJ";
    private static final String LABEL_CPF_CNPJ = "CPF/CNPJ";

    /**
     * Source list scanned by PedidosFilter; rows shown on screen come from mPedidosFiltrados
     * instead.
     */
    private List<Pedido> mPedidos;
    /**
     * List currently displayed; it is the same object as mPedidos until a filter result replaces
     * it.
     */
    private List<Pedido> mPedidosFiltrados;

    private Context mContext;
    private PedidosFilter mPedidosFilter = new PedidosFilter();

    private OnExcluirPedidoButtonClickedListener mOnExcluirPedidoButtonClickedListener;
    private OnResultadosRecalculadosListener mOnResultadosRecalculadosListener;
    /**
     * Totals of the last published filter result. They stay 0 until a filter completes, and
     * replaceDataAndNotifyChanges does not reset them.
     */
    private double mValorTotalFiltrado = 0;
    private double mValorItensFiltrado = 0;
    private int mQuantidadeItensFiltrada = 0;

    private static class ViewHolder{
        public TextView lblTipoDF;
        public TextView lblNumeroPedido;
        public TextView lblNomeCliente;
        public TextView lblDataEmissao;
        public TextView lblValorTotal;
        public TextView lblValorProdutos;

        public View excluirPedidoView;
        public FloatingActionButton fabExcluirPedido;

        public ImageView imgPedidoSincronizado;
        public ImageView imgPedidoNaoSincronizar;
    }

    public PedidoListItemAdapter(Context context, List<Pedido> pedidos, List<Pedido> pedidosFiltrados,
                                 OnExcluirPedidoButtonClickedListener onExcluirPedidoButtonClickedListener,
                                 OnResultadosRecalculadosListener onResultadosRecalculadosListener){
        mContext = context;
        mPedidos = pedidos;
        mPedidosFiltrados = pedidosFiltrados;
        mOnExcluirPedidoButtonClickedListener = onExcluirPedidoButtonClickedListener;
        mOnResultadosRecalculadosListener = onResultadosRecalculadosListener;
    }

    public PedidoListItemAdapter(Context context, List<Pedido> pedidos, OnExcluirPedidoButtonClickedListener onExcluirPedidoButtonClickedListener, OnResultadosRecalculadosListener onResultadosRecalculadosListener){
        // Passes the same list as both source and displayed list, so every pedido is shown until a
        // filter runs.
        this(context, pedidos, pedidos, onExcluirPedidoButtonClickedListener, onResultadosRecalculadosListener);
    }

    public List<Pedido> getPedidos() {
        return mPedidos;
    }

    public void setPedidos(List<Pedido> produtos) {
        mPedidos = produtos;
    }

    public List<Pedido> getPedidosFiltrados() {
        return mPedidosFiltrados;
    }

    public void setPedidosFiltrados(List<Pedido> pedidosFiltrados) {
        mPedidosFiltrados = pedidosFiltrados;
    }

    /**
     * Substitui um conjunto de pedidos já existente e notifica a mudança no adapter
     * @param pedidos novos pedidos
     * @param textoFiltro filtro a reaplicar, ou null para apenas notificar
     */
    public void replaceDataAndNotifyChanges(List<Pedido> pedidos, String textoFiltro){
        mPedidos = pedidos;
        // Points the displayed list at the full new list, so getCount matches the new data before
        // any filter result arrives.
        mPedidosFiltrados = mPedidos;

        notifyDataSetChanged();
        if(textoFiltro != null) {
            // Filtering is asynchronous; the full list is shown and the totals stay as they were
            // until publishResults runs.
            mPedidosFilter.filter(textoFiltro);
        }
    }

    @Override
    public int getCount(){
        return mPedidosFiltrados.size();
    }

    /**
     * Sums getValorTotal over the displayed rows on each call; for example, rows of 10.5 and 4.5
     * give 15.0. Unlike getValorTotalFiltrado, it also reflects a list that was never filtered.
     */
    public double getValorTotal(){
        double totalVenda = 0;
        if (mPedidosFiltrados.size() == 0)
            return 0;

        for (Pedido pedido : mPedidosFiltrados) {
            totalVenda += pedido.getValorTotal();
        }

        return totalVenda;
    }

    /**
     * Same live sum as getValorTotal but over getValorProdutos, without the empty check, since an
     * empty loop already yields 0.
     */
    public double getValorTotalProdutos(){
        double totalVenda = 0;

        for (Pedido pedido : mPedidosFiltrados) {
            totalVenda += pedido.getValorProdutos();
        }

        return totalVenda;
    }

    /**
     * Queries the items of each displayed pedido on every call, ignoring any list the filter
     * cached on the pedido, and adds up their getQtde. A pedido whose lookup throws is skipped and
     * contributes nothing.
     */
    public double getQuantidadeProdutos(){
        PedidoItemManager pedidoItemManager = null;
        List<PedidoItem> itensDoPedido;

        double quantidade = 0;

        for (Pedido pedido : mPedidosFiltrados) {
            try {
                pedidoItemManager = new PedidoItemManager(mContext);
                itensDoPedido = pedidoItemManager.listarPorPedido(pedido.getId(), "");
                for (PedidoItem pedidoItem : itensDoPedido) {
                    quantidade += pedidoItem.getQtde();
                }
            } catch (Exception ex) {
                continue;
            }
        }

        return quantidade;
    }

    @Override
    public Object getItem(int position){
        return mPedidosFiltrados.get(position);
    }

    @Override
    public long getItemId(int position){
        return mPedidosFiltrados.get(position).getId();
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;

        LayoutInflater inflater =(LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a new row is inflated and has its child views looked up. A recycled row reuses the
        // ViewHolder from its tag, so every field below must be set again on each bind.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.pedido_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblTipoDF = (TextView)convertView.findViewById(R.id.pedidoListItem_lblTipoDF);
            holder.lblNumeroPedido = (TextView)convertView.findViewById(R.id.pedidoListItem_lblNumeroPedido);
            holder.lblNomeCliente = (TextView)convertView.findViewById(R.id.pedidoListItem_lblNomeCliente);
            holder.lblDataEmissao = (TextView)convertView.findViewById(R.id.pedidoListItem_lblDataEmissao);
            holder.lblValorTotal = (TextView)convertView.findViewById(R.id.pedidoListItem_lblValorTotal);
            holder.lblValorProdutos = (TextView)convertView.findViewById(R.id.pedidoListItem_lblValorProdutos);

            holder.excluirPedidoView = convertView.findViewById(R.id.pedidoListItem_excluirPedidoView);
            holder.fabExcluirPedido = (FloatingActionButton)convertView.findViewById(R.id.pedidoListItem_fabExcluirPedido);

            holder.imgPedidoSincronizado = (ImageView)convertView.findViewById(R.id.pedidoListItem_imgPedidoSincronizado);
            holder.imgPedidoNaoSincronizar = (ImageView)convertView.findViewById(R.id.pedidoListItem_imgPedidoNaoSincronizar);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        convertView = super.getView(position, convertView, parent);

        Pedido pedido = mPedidosFiltrados.get(position);
        String cpfCnpj = pedido.getCpfCnpjPessoa();
        CpfCnpjUtil.cpfOuCnpj(cpfCnpj);

        holder.lblTipoDF.setText(String.valueOf(pedido.getDescricaoTipoDf()));
        holder.lblNumeroPedido.setText("Nº " + String.valueOf(pedido.getNumero()));
        holder.lblNomeCliente.setText(pedido.getNomePessoa());
        holder.lblDataEmissao.setText(DTFormat.date(pedido.getDataEmissao()));

        Double valorTotal = pedido.getValorTotal();
        holder.lblValorTotal.setText(NumFormat.moneyWithSign(valorTotal));

        Double valorProdutos = pedido.getValorProdutos();
        holder.lblValorProdutos.setText(NumFormat.moneyWithSign(valorProdutos));

        // The row position is stored on the button so the shared click handler can tell which
        // pedido was pressed.
        holder.fabExcluirPedido.setOnClickListener(new ImgBtnExluirPedidoOnCLickListener());
        holder.fabExcluirPedido.setTag(position);

        // An unsynced pedido shows the delete button only when a delete listener exists, and a
        // synced one shows the synced icon instead. An unsynced pedido with no listener shows
        // neither.
        if (!pedido.isSincronizado() && mOnExcluirPedidoButtonClickedListener != null) {
            holder.imgPedidoSincronizado.setVisibility(View.GONE);
            holder.fabExcluirPedido.setVisibility(View.VISIBLE);
        }else if (pedido.isSincronizado()) {
            holder.imgPedidoSincronizado.setVisibility(View.VISIBLE);
            holder.fabExcluirPedido.setVisibility(View.GONE);
        }else{
            holder.imgPedidoSincronizado.setVisibility(View.GONE);
            holder.fabExcluirPedido.setVisibility(View.GONE);
        }

        // The do-not-sync marker is set independently of the synced state and can appear alongside
        // either icon.
        if(pedido.isNaoSincronizar())
            holder.imgPedidoNaoSincronizar.setVisibility(View.VISIBLE);
        else
            holder.imgPedidoNaoSincronizar.setVisibility(View.GONE);

        return convertView;
    }

    private class ImgBtnExluirPedidoOnCLickListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            // Uses the position stored at bind time to look up the pedido in the displayed list as
            // it is at click time.
            int position = (Integer)v.getTag();
            if (mOnExcluirPedidoButtonClickedListener != null)
                mOnExcluirPedidoButtonClickedListener.onExcluirPedidoButtonClicked(mPedidosFiltrados.get(position));
        }
    }

    @Override
    public Filter getFilter(){
        return mPedidosFilter;
    }

    public double getValorTotalFiltrado() {
        return mValorTotalFiltrado;
    }

    public double getValorItensFiltrado() {
        return mValorItensFiltrado;
    }

    public int getQuantidadeItensFiltrada() {
        return mQuantidadeItensFiltrada;
    }

    // -------------------------------------------------------------------------
    // - Class PedidosFilter
    // -------------------------------------------------------------------------
    private class PedidosFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence constraint){

            // Lowercases the query and splits it on single spaces. The searched text below is
            // lowercased too, so letter case does not affect the comparison.
            String textoFiltrado = constraint.toString().toLowerCase();

            String[] palavras = textoFiltrado.split(" ");

            List<Pedido> listaFiltrada = new ArrayList<>();

            double valorTotal = 0;
            double valorItens = 0;
            int quantidadeItens = 0;

            // Filter calls performFiltering on a worker thread, so this loop reads mPedidos while
            // the UI thread may still be using the adapter.
            for (Pedido pedido : mPedidos){

                // Searchable text joins numero, person code, name, trade name and CPF/CNPJ. A null
                // field appears as the word null because of string concatenation.
                String conteudoFiltrado = (String.valueOf(pedido.getNumero()) + " " +
                                           String.valueOf(pedido.getCodigoPessoa()) + " " +
                                           pedido.getNomePessoa() + " " +
                                           pedido.getFantasiaPessoa() + " " +
                                           pedido.getCpfCnpjPessoa()).toLowerCase();


                if (ContentFilter.contentContainsWords(conteudoFiltrado, palavras)){
                    listaFiltrada.add(pedido);
                    valorTotal += pedido.getValorTotal();
                    valorItens += pedido.getValorProdutos();
                    // Items are loaded once and cached on the pedido, so later filter runs reuse
                    // them. A SQLException aborts the filtering as a RuntimeException.
                    if (pedido.getItens_ped() == null) {
                        try {
                            pedido.setItens_ped(new PedidoItemManager(mContext).listarPorPedido(pedido.getId(), ""));
                        } catch (SQLException throwables) {
                            throw new RuntimeException(throwables);
                        }
                    }
                    for (PedidoItem pedidoItem : pedido.getItens_ped()) {
                        quantidadeItens += pedidoItem.getQtde();
                    }
                }
            }

            // À medida que os totalizadores são calculados, são valorizadas as variávels
            // correspondentes, pois o método publishResults() deve atualizar a listagem
            // e após, é informado aos eventuais observers em ordem a atualização do que
            // foi calculado, como valor final e quantidade de pedidos exibidos

            FilterResults results = new FilterResults();
            // The list and its totals travel together in ResultadoFiltro, so publishResults can
            // apply them in one step on the UI thread.
            results.values = new ResultadoFiltro(listaFiltrada, valorTotal, valorItens, quantidadeItens);
            results.count = listaFiltrada.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results){
            // Filter runs this on the UI thread. The list is swapped and notifyDataSetChanged
            // called before the listener, so a listener reading getCount or the filtered getters
            // sees the new values.
            if (results.values != null){
                ResultadoFiltro resultado = (ResultadoFiltro)results.values;
                mValorTotalFiltrado = resultado.valorTotal;
                mValorItensFiltrado = resultado.valorItens;
                mQuantidadeItensFiltrada = resultado.quantidadeItens;

                mPedidosFiltrados = resultado.listaFiltrada;

                notifyDataSetChanged();

                if (mOnResultadosRecalculadosListener != null){
                    mOnResultadosRecalculadosListener.onResultadosRecalculados(resultado);
                }
            }
        }

    }

    /**
     * Snapshot of one filter run with final fields, which publishResults reads directly.
     */
    public static class ResultadoFiltro{
        final List<Pedido> listaFiltrada;
        final double valorTotal;
        final double valorItens;
        final int quantidadeItens;

        public ResultadoFiltro(List<Pedido> listaFiltrada, double valorTotal, double valorItens, int quantidadeItens){
            this.listaFiltrada = listaFiltrada;
            this.valorTotal = valorTotal;
            this.valorItens = valorItens;
            this.quantidadeItens = quantidadeItens;
        }

        public List<Pedido> getListaFiltrada() {
            return listaFiltrada;
        }

        public int getQuantidadeItens() {
            return quantidadeItens;
        }

        public double getValorItens() {
            return valorItens;
        }

        public double getValorTotal() {
            return valorTotal;
        }
    }

    // -------------------------------------------------------------------------
    // - Interface OnDataSetChangedListener
    // -------------------------------------------------------------------------
    public interface OnDataSetChangedListener{
        public void onDataSetChanged(int totalRegistros);
    }

    // -------------------------------------------------------------------------
    // - Interface OnResultadosRecalculadosListener
    // -------------------------------------------------------------------------
    public interface OnResultadosRecalculadosListener{
        /**
         * Called from publishResults after the displayed list and stored totals have been updated.
         */
        public void onResultadosRecalculados(ResultadoFiltro resultadoFiltro);
    }

    // -------------------------------------------------------------------------
    // - Interface OnExcluirPedidoButtonClickedListener
    // -------------------------------------------------------------------------
    public interface OnExcluirPedidoButtonClickedListener{
        /**
         * Receives the pedido at the clicked row of the displayed list; the button is visible only
         * for unsynced pedidos.
         */
        public void onExcluirPedidoButtonClicked(Pedido pedido);
    }

}
