/*
 * Shows carriers in a filterable list with one highlighted selection. Two lists are kept. The full
 * set is read only by the filter, and the shown subset drives count, items, ids and rows; the
 * three-argument constructor makes both the same list. Filtering runs on the nested Filter, which
 * tests each carrier's code and description against the query words through ContentFilter and
 * swaps in the shown list when results are published. A selection is matched by carrier code. Each
 * data or selection change goes through notifyDataSetChanged, which also reports the shown count
 * to the listener.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.util.ContentFilter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class TransportadoraListItemAdapter extends SimpleBaseAdapter implements Filterable {
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int count);
    }

    private Context mContext;
    private List<Transportadora> mTransportadoras;
    /**
     * The subset that getCount, getItem, getItemId and getView read. It is replaced when filter
     * results are published or when data is replaced without a filter.
     */
    private List<Transportadora> mTransportadoraFiltrados;

    private OnDataSetChangedListener mOnDataSetChangedListener;

    /**
     * Null means no row is highlighted.
     */
    private Transportadora mSelectedItem = null;

    /**
     * A single filter instance is used both by getFilter and by replaceDataAndNotifyChanges.
     */
    private TransportadoraListItemAdapter.TransportadorasFilter mTransportadorasFilter = new TransportadoraListItemAdapter.TransportadorasFilter();

    public TransportadoraListItemAdapter(
            Context context,
            List<Transportadora> transportadoras,
            List<Transportadora> transportadorasFiltrados,
            OnDataSetChangedListener onDataSetChangedListener) {

        mContext = context;
        mTransportadoras = transportadoras;
        mTransportadoraFiltrados = transportadorasFiltrados;
        mOnDataSetChangedListener = onDataSetChangedListener;

        // The count reported is that of the shown list, not the full list.
        onDataSetChangedListener.onDataSetChanged(transportadorasFiltrados.size());
    }

    public TransportadoraListItemAdapter(
            Context context,
            List<Transportadora> transportadoras,
            OnDataSetChangedListener onDataSetChangedListener) {

        // Both fields point at the same list, so until a filter result is published every carrier
        // is shown.
        this(context, transportadoras, transportadoras, onDataSetChangedListener);
    }


    public List<Transportadora> getTransportadoras() {
        return mTransportadoras;
    }

    public List<Transportadora> getTransportadorasFiltrados() {
        return mTransportadoraFiltrados;
    }

    /**
     * The full set is reset to the new list. With a filter text, Filter.filter matches off the UI
     * thread and the shown list is replaced when the results are published. With null, the whole
     * list is shown and refreshed at once.
     */
    public void replaceDataAndNotifyChanges(List<Transportadora> transportadoras, String textFilter) {
        mTransportadoras = transportadoras;
        if(textFilter!=null)
            mTransportadorasFilter.filter(textFilter);
        else {
            mTransportadoraFiltrados = transportadoras;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mTransportadoraFiltrados.size();
    }

    @Override
    public Object getItem(int i) {
        return mTransportadoraFiltrados.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids come from the shown list, so they follow the filtered positions.
        return mTransportadoraFiltrados.get(i).getId();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;

        if (view == null) {
            view = inflater.inflate(R.layout.transportadora_list_item, viewGroup, false);

            holder = new TransportadoraListItemAdapter.ViewHolder();
            holder.lblNome = view.findViewById(R.id.transportadoraListItem_lblNome);
            holder.lblPreferencial = view.findViewById(R.id.transportadoraListItem_lblPreferencial);
            holder.lblListaPreco = view.findViewById(R.id.transportadoraListItem_lblListaTabela);
            holder.fabTabelaPreco = view.findViewById(R.id.transportadoraListItem_fabTabelaPreco);
            // The click listener is attached only when the row is first inflated. It is bound to
            // that row's price-list label and toggles that label's visibility.
            holder.fabTabelaPreco.setOnClickListener(new ImgBtnTabelaPrecoOnCLickListener((position),holder.lblListaPreco));
            view.setTag(holder);
        } else {
            holder = (TransportadoraListItemAdapter.ViewHolder) view.getTag();
        }

        Transportadora transportadoras = mTransportadoraFiltrados.get(position);

        // The selected carrier is found by comparing carrier codes. That row gets the selector
        // background and skips the base class's getView, and the other rows go through it.
        if (mSelectedItem != null
                && mSelectedItem.getCodigoTransportadora() == transportadoras.getCodigoTransportadora()) {

            view.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            view = super.getView(position, view, viewGroup);
        }

        holder.lblNome.setText(transportadoras.getDescricao());

        holder.lblListaPreco.setText(transportadoras.getListaTabelaPreco());
        // The label is made visible on every bind, so a label hidden with the button shows again
        // when its row is rebound.
        holder.lblListaPreco.setVisibility(View.VISIBLE);

        // Preferential carriers show "Sim", and all others show "Não".
        if (transportadoras.getPreferencial()) {
            holder.lblPreferencial.setText("Sim");
        } else {
            holder.lblPreferencial.setText("N\u00e3o");
        }


        return view;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

        // During a filter publish, the listener is called twice: once in publishResults and again
        // here.
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    // Selection methods

    public Transportadora getSelectedItem() {

        return mSelectedItem;
    }

    public void setSelectedItem(Transportadora item) {

        mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void clearSelection() {

        mSelectedItem = null;
        notifyDataSetChanged();
    }

    // Filter methods

    @Override
    public Filter getFilter() {
        return mTransportadorasFilter;
    }

    private class TransportadorasFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // The query is lowercased and split on single spaces. Each carrier is then tested on
            // "code description", also lowercased, so matching ignores case. For example, code 12
            // with description "Rapido Sul" becomes "12 rapido sul", and the query "12 SUL" gives
            // the words "12" and "sul".
            String[] filterWords = charSequence.toString().toLowerCase().split(" ");
            List<Transportadora> filteredTransportadoras = new ArrayList<>();

            // Filtering starts from the full set, so each new query is applied to all carriers,
            // not to the previous result.
            for (Transportadora item : mTransportadoras) {

                String line = (item.getCodigoTransportadora() + " " + item.getDescricao()).toLowerCase();

                if (ContentFilter.contentContainsWords(line, filterWords)) {
                    filteredTransportadoras.add(item);
                }
            }

            // The result holds a new list, so the full set is never changed by filtering.
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredTransportadoras;
            filterResults.count = filteredTransportadoras.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // publishResults runs on the UI thread, so the shown list is swapped on the same
            // thread that reads it in getView.
            mTransportadoraFiltrados = (List<Transportadora>) filterResults.values;
            mOnDataSetChangedListener.onDataSetChanged(mTransportadoraFiltrados.size());
            TransportadoraListItemAdapter.this.notifyDataSetChanged();
        }
    }

    private static class ViewHolder {
        public TextView lblNome;
        public TextView lblPreferencial;
        public TextView lblListaPreco;
        public FloatingActionButton fabTabelaPreco;

    }
    /**
     * Each click switches the given label between VISIBLE and GONE.
     */
    private class ImgBtnTabelaPrecoOnCLickListener implements View.OnClickListener
    {
        int position ;
        TextView t;

        public ImgBtnTabelaPrecoOnCLickListener(int position, TextView textView) {
            this.position = position;
            t=textView;
        }

        @Override
        public void onClick(View v) {
            if(t.getVisibility()==View.VISIBLE){
                t.setVisibility(View.GONE);
            }else{
                t.setVisibility(View.VISIBLE);
            }
        }
}
}
