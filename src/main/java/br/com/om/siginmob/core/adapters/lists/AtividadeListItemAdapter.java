/*
 * Adapts a list of Atividade entities to rows showing code and description, with text filtering
 * and one highlighted selection. The adapter keeps a full list and a filtered list. Counts, items,
 * ids and rows all come from the filtered list, while AtividadesFilter always searches the full
 * list and replaces the filtered one when it publishes. Each change in row count goes to an
 * OnDataSetChangedListener: from the constructor, from publishResults, and from the overridden
 * notifyDataSetChanged, which setSelectedItem and clearSelection also trigger.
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
import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.util.ContentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AtividadeListItemAdapter extends AlterColorBaseAdapter implements Filterable {

    private Context mContext;
    private List<Atividade> mAtividades;
    private List<Atividade> mAtividadesFiltradas;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private Atividade mSelectedItem = null;

    /**
     * The listener is called before construction finishes, so it must already be ready to receive
     * the initial filtered size.
     */
    public AtividadeListItemAdapter(Context context, List<Atividade> atividades, List<Atividade> atividadesFiltradas, 
            OnDataSetChangedListener onDataSetChangedListener) {
        mContext = context;
        mAtividades = atividades;
        mAtividadesFiltradas = atividadesFiltradas;
        mOnDataSetChangedListener = onDataSetChangedListener;
        onDataSetChangedListener.onDataSetChanged(mAtividadesFiltradas.size());
    }
    
    public AtividadeListItemAdapter(Context context, List<Atividade> atividades,
            OnDataSetChangedListener onDataSetChangedListener) {
        // Passing the same list twice means every Atividade is shown until a filter is published.
        this(context, atividades, atividades, onDataSetChangedListener);
    }

    public List<Atividade> getAtividades() {
        return mAtividades;
    }

    public List<Atividade> getAtividadesFiltradas() {
        return mAtividadesFiltradas;
    }

    @Override
    public int getCount() {
        return mAtividadesFiltradas.size();
    }

    @Override
    public Atividade getItem(int position) {
        return mAtividadesFiltradas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are entity ids, not positions, so they stay stable across filtering.
        return mAtividadesFiltradas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.atividade_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblCodigoAtividade = (TextView) convertView.findViewById(R.id.atividadeListItem_lblCodigoAtividade);
            holder.lblDescricaoAtividade = (TextView) convertView.findViewById(R.id.atividadeListItem_lblDescricaoAtividade);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selected row is matched by id, not by identity, so a different Atividade instance
        // with the same id is still highlighted. Other rows get the alternating background from
        // the base class, which returns the same view, so the holder fetched above stays valid.
        Atividade atividade = mAtividadesFiltradas.get(position);
        if ((mSelectedItem != null) && (mSelectedItem.getId() == atividade.getId())) {
            convertView.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            convertView = super.getView(position, convertView, parent);
        }
            
        holder.lblCodigoAtividade.setText(String.valueOf(atividade.getCodigoAtividade()));
        holder.lblDescricaoAtividade.setText(atividade.getDescricao());
        
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Reports the count on every refresh, including selection changes; after filtering,
        // publishResults has already reported it, so the listener hears the same size twice.
        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }

    public Atividade getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(Atividade item) {
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedItem = null;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return mAtividadesFilter;
    }

    private AtividadesFilter mAtividadesFilter = new AtividadesFilter();

    private class AtividadesFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {

            // Lowercases with the default locale and splits on single spaces: "12 Rua" becomes the
            // words 12 and rua, and an empty query gives one empty word. ContentFilter then tests
            // these words against each Atividade's lowercased "code description" text.
            String[] words = filterSequence.toString().toLowerCase(Locale.getDefault()).split(" ");

            List<Atividade> filteredList = new ArrayList<Atividade>();
            // Always scans mAtividades, never the previous result, so deleting characters from the
            // query widens the list again.
            for (Atividade atividade : mAtividades) {
                String atividadeToFilter = (atividade.getCodigoAtividade() + " "
                        + atividade.getDescricao()).toLowerCase(Locale.getDefault());

                if (ContentFilter.contentContainsWords(atividadeToFilter, words)) {
                    filteredList.add(atividade);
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
            // Filter runs performFiltering off the UI thread and publishResults on it, so the list
            // is swapped on the thread where the ListView reads it.
            mAtividadesFiltradas = (List<Atividade>) filterResults.values;
            mOnDataSetChangedListener.onDataSetChanged(mAtividadesFiltradas.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the number of rows currently shown.
     */
    public interface OnDataSetChangedListener {
        public void onDataSetChanged(int size);
    }

    private static class ViewHolder {
        public TextView lblCodigoAtividade;
        public TextView lblDescricaoAtividade;
        public TextView lblUfAtividade;
    }

}
