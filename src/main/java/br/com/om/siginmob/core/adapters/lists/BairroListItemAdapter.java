/*
 * Adapts a list of Bairro entities to rows with code and description, supports filtering by text
 * and can highlight one selected row. Two lists are kept: the full one, which BairrosFilter
 * searches, and the filtered one, which backs getCount, getItem, getItemId and getView. Unlike the
 * sibling adapters, this one does not override notifyDataSetChanged. So the
 * OnDataSetChangedListener hears the row count only from the constructor and from publishResults,
 * not from selection changes.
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
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.util.ContentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BairroListItemAdapter extends AlterColorBaseAdapter implements Filterable {

    private Context mContext;
    private List<Bairro> mBairros;
    private List<Bairro> mBairrosFiltrados;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private Bairro mSelectedItem = null;

    public BairroListItemAdapter(Context context, List<Bairro> bairros, List<Bairro> bairrosFiltrados, 
            OnDataSetChangedListener onDataSetChangedListener) {
        mContext = context;
        mBairros = bairros;
        mBairrosFiltrados = bairrosFiltrados;
        mOnDataSetChangedListener = onDataSetChangedListener;
        // Called before the constructor returns, so the listener sees the initial filtered size at
        // once.
        onDataSetChangedListener.onDataSetChanged(bairrosFiltrados.size());
    }
    
    public BairroListItemAdapter(Context context, List<Bairro> bairros, OnDataSetChangedListener onDataSetChangedListener) {
        // With one list, the filtered view starts as the full list.
        this(context, bairros, bairros, onDataSetChangedListener);
    }

    /*
     * BEGIN: Overrides do BaseAdapter
     */
    @Override
    public int getCount() {
        return mBairrosFiltrados.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns Object, so callers must cast to Bairro.
        return mBairrosFiltrados.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the entity, so they stay stable when filtering changes positions.
        return mBairrosFiltrados.get(position).getId();
    }

    /* BEGIN: ViewHolder pattern */
    private static class ViewHolder {
        public TextView lblCodigoBairro;
        public TextView lblDescricaoBairro;
    }
    /* END: ViewHolder pattern */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bairro_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblCodigoBairro = (TextView) convertView.findViewById(R.id.bairroListItem_lblCodigoBairro);
            holder.lblDescricaoBairro = (TextView) convertView.findViewById(R.id.bairroListItem_lblDescricaoBairro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Bairro bairro = mBairrosFiltrados.get(position);

        // Matching by id highlights any Bairro instance with the selected id. Other rows go
        // through AlterColorBaseAdapter for the even/odd background, which returns the same row,
        // so the holder stays valid.
        if ((mSelectedItem != null) && (mSelectedItem.getId() == bairro.getId())) {
            convertView.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            convertView = super.getView(position, convertView, parent);
        }
        
        holder.lblCodigoBairro.setText(String.valueOf(bairro.getCodigoBairro()));
        holder.lblDescricaoBairro.setText(bairro.getDescricao());

        return convertView;
    }
    /* END: Overrides do BaseAdapter */

    /*
     * BEGIN: Implementation of the Filterable interface
     */
    public Filter getFilter() {
        return mBairrosFilter;
    }

    private BairrosFilter mBairrosFilter = new BairrosFilter();

    private class BairrosFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {

            // Example: the query "Centro 3" becomes the words centro and 3, which ContentFilter
            // tests against the lowercased "code description" text; both sides are lowercased with
            // the default locale.
            String[] filterWords = filterSequence.toString().toLowerCase(Locale.getDefault()).split(" ");

            List<Bairro> filteredList = new ArrayList<Bairro>();
            // Filtering starts from mBairros every time, so a shorter query widens the result
            // again.
            for (Bairro bairro : mBairros) {
                String bairroToCompare = (bairro.getCodigoBairro() + " " + bairro.getDescricao())
                        .toLowerCase(Locale.getDefault());

                if (ContentFilter.contentContainsWords(bairroToCompare, filterWords)) {
                    filteredList.add(bairro);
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
            // publishResults runs on the UI thread, so the swap and the refresh happen where the
            // list reads the data.
            mBairrosFiltrados = (List<Bairro>) filterResults.values;
            mOnDataSetChangedListener.onDataSetChanged(mBairrosFiltrados.size());
            notifyDataSetChanged();
        }
    }
    /*
     * END: Implementation of the Filterable interface
     */
    
    /*
     * BEGIN: OnDataSetChangedListener
     */
    public interface OnDataSetChangedListener {
        public void onDataSetChanged(int size);
    }
    /*
     * END: OnDataSetChangedListener
     */

    /* Getters & Setters */
    public void setSelectedItem(Bairro item) {
        // Passing null clears the highlight; the refresh redraws the rows but, with no override
        // here, does not call the listener.
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter displays, not a copy.
     */
    public List<Bairro> getBairrosFiltrados() {
        return mBairrosFiltrados;
    }

    public List<Bairro> getBairros() {
        return mBairros;
    }
}
