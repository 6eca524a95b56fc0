/*
 * Adapts a list of Cidade entities to rows with code, description and UF, filters them by typed
 * words and highlights one selected city. The full list feeds CidadesFilter, while the filtered
 * list backs every BaseAdapter method, and publishResults swaps in a new filtered list. The row
 * count goes to OnDataSetChangedListener on construction, after each filter, and on every
 * notifyDataSetChanged, including those from setSelectedItem and clearSelection.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.util.ContentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CidadeListItemAdapter extends AlterColorBaseAdapter implements Filterable {

    private Context mContext;
    private List<Cidade> mCidades;
    private List<Cidade> mCidadesFiltradas;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private Cidade mSelectedItem = null;

    public CidadeListItemAdapter(Context context, List<Cidade> cidades, List<Cidade> cidadesFiltradas, 
            OnDataSetChangedListener onDataSetChangedListener) {
        mContext = context;
        mCidades = cidades;
        mCidadesFiltradas = cidadesFiltradas;
        mOnDataSetChangedListener = onDataSetChangedListener;
        // The listener is called during construction, so it must be ready before the adapter
        // exists.
        onDataSetChangedListener.onDataSetChanged(mCidadesFiltradas.size());
    }
    
    public CidadeListItemAdapter(Context context, List<Cidade> cidades,
            OnDataSetChangedListener onDataSetChangedListener) {
        // Sharing one list for both roles shows every city until a filter is published.
        this(context, cidades, cidades, onDataSetChangedListener);
    }

    public List<Cidade> getCidades() {
        return mCidades;
    }

    public List<Cidade> getCidadesFiltradas() {
        return mCidadesFiltradas;
    }

    @Override
    public int getCount() {
        return mCidadesFiltradas.size();
    }

    @Override
    public Cidade getItem(int position) {
        return mCidadesFiltradas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Entity ids keep row identity stable when positions shift after filtering.
        return mCidadesFiltradas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cidade_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblCodigoCidade = (TextView) convertView.findViewById(R.id.cidadeListItem_lblCodigoCidade);
            holder.lblDescricaoCidade = (TextView) convertView.findViewById(R.id.cidadeListItem_lblDescricaoCidade);
            holder.lblUfCidade = (TextView) convertView.findViewById(R.id.cidadeListItem_lblUfCidade);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Cidade cidade = mCidadesFiltradas.get(position);
        // Selection is compared by id, so an equal id highlights the row even for a different
        // instance. Other rows get the even/odd background through the base class, which hands
        // back the same view, so the holder stays usable.
        if ((mSelectedItem != null) && (mSelectedItem.getId() == cidade.getId())) {
            convertView.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            convertView = super.getView(position, convertView, parent);
        }
            
        holder.lblCodigoCidade.setText(String.valueOf(cidade.getCodigoCidade()));
        holder.lblDescricaoCidade.setText(cidade.getDescricao());
        holder.lblUfCidade.setText(cidade.getUf());
        
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // After a filter this is the second report of the same size, since publishResults called
        // the listener just before.
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    public Cidade getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(Cidade item) {
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Clearing refreshes the rows so the old highlight disappears.
        mSelectedItem = null;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return mCidadesFilter;
    }

    private CidadesFilter mCidadesFilter = new CidadesFilter();

    private class CidadesFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {

            // Example: "natal rn" splits into natal and rn, and city 5 "Natal" in RN is tested as
            // "5 natal rn"; ContentFilter.contentContainsWords decides whether it matches.
            String[] words = filterSequence.toString().toLowerCase(Locale.getDefault()).split(" ");

            List<Cidade> filteredList = new ArrayList<Cidade>();
            // Always scans the full mCidades list, and the UF is part of the searched text, so a
            // state abbreviation in the query is tested against it too.
            for (Cidade cidade : mCidades) {
                String cidadeToFilter = (cidade.getCodigoCidade() + " "
                        + cidade.getDescricao() + " " + cidade.getUf()).toLowerCase(Locale.getDefault());

                if (ContentFilter.contentContainsWords(cidadeToFilter, words)) {
                    filteredList.add(cidade);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();

            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence filterSequence, FilterResults filterResults) {
            // Runs on the UI thread, after performFiltering has finished in the background.
            mCidadesFiltradas = (List<Cidade>) filterResults.values;
            mOnDataSetChangedListener.onDataSetChanged(mCidadesFiltradas.size());
            notifyDataSetChanged();
        }
    }

    public interface OnDataSetChangedListener {
        public void onDataSetChanged(int size);
    }

    private static class ViewHolder {
        public TextView lblCodigoCidade;
        public TextView lblDescricaoCidade;
        public TextView lblUfCidade;
    }

}
