/*
 * Adapter for a list of stock structures that can be narrowed by a text query. A query goes to the
 * Filter, which matches every structure against the query's words on a worker thread. Its result
 * list then replaces the filtered list, the listener gets the new size and the rows are redrawn.
 * The row whose id equals the selected item's id is drawn highlighted.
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
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.util.ContentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the full list of stock structures and a filtered view of it. Count, items and ids all come
 * from the filtered list.
 */
public class EstruturaEstoqueListItemAdapter extends AlterColorBaseAdapter implements Filterable {

    private Context mContext;
    private List<EstruturaEstoque> mEstruturasEstoque;
    private List<EstruturaEstoque> mEstruturasEstoqueFiltradas;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private EstruturaEstoque mSelectedItem = null;

    public EstruturaEstoqueListItemAdapter(Context context, List<EstruturaEstoque> estruturasEstoque,
            List<EstruturaEstoque> estruturasEstoqueFiltradas, OnDataSetChangedListener onDataSetChangedListener) {
        mContext = context;
        mEstruturasEstoque = estruturasEstoque;
        mEstruturasEstoqueFiltradas = estruturasEstoqueFiltradas;
        mOnDataSetChangedListener = onDataSetChangedListener;
        // The listener gets the starting size right away, so the caller's count is correct before
        // any filter runs. A null listener throws here.
        onDataSetChangedListener.onDataSetChanged(estruturasEstoqueFiltradas.size());
    }

    public EstruturaEstoqueListItemAdapter(Context context, List<EstruturaEstoque> estruturasEstoque,
            OnDataSetChangedListener onDataSetChangedListener) {
        // Both fields hold the same list object until the first filter result replaces the
        // filtered one.
        this(context, estruturasEstoque, estruturasEstoque, onDataSetChangedListener);
    }

    /*
     * BEGIN: Overrides do BaseAdapter
     */
    @Override
    public int getCount() {
        return mEstruturasEstoqueFiltradas.size();
    }

    @Override
    public EstruturaEstoque getItem(int position) {
        return mEstruturasEstoqueFiltradas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the entity and not from the position, so they stay stable however the list
        // is filtered.
        return mEstruturasEstoqueFiltradas.get(position).getId();
    }

    /* BEGIN: ViewHolder pattern */
    private static class ViewHolder {
        public TextView lblCodigoEstrutura;
        public TextView lblDescricaoEstrutura;
    }
    /* END: ViewHolder pattern */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Rows are inflated only when there is no recycled view. The holder is stored in the tag
        // so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.estrutura_estoque_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblCodigoEstrutura = (TextView) convertView.findViewById(R.id.estruturaEstoqueListItem_lblCodigoEstrutura);
            holder.lblDescricaoEstrutura = (TextView) convertView.findViewById(R.id.estruturaEstoqueListItem_lblDescricaoEstrutura);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EstruturaEstoque estruturaEstoque = mEstruturasEstoqueFiltradas.get(position);

        // The selection is matched by id and not by reference, so an equal-id object loaded
        // separately is still highlighted. Any other row goes through the base class's getView,
        // and the view it returns is the one used.
        if ((mSelectedItem != null) && (mSelectedItem.getId() == estruturaEstoque.getId())) {
            convertView.setBackgroundResource(R.drawable.highlight_selector);
        } else {
            convertView = super.getView(position, convertView, parent);
        }

        holder.lblCodigoEstrutura.setText(estruturaEstoque.getCodigoGrupoEstoque());
        holder.lblDescricaoEstrutura.setText(estruturaEstoque.getDescricao());

        return convertView;
    }
    /* END: Overrides do BaseAdapter */

    /*
     * BEGIN: Implementation of the Filterable interface
     */
    public Filter getFilter() {
        return mEstruturasEstoqueFilter;
    }

    private EstruturasEstoqueFilter mEstruturasEstoqueFilter = new EstruturasEstoqueFilter();

    private class EstruturasEstoqueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {

            // The query is lowercased with the default locale, as the compared text is, and split
            // on spaces, e.g. "01 Tintas" becomes ["01", "tintas"]. A null query throws here.
            String[] filterWords = filterSequence.toString().toLowerCase(Locale.getDefault()).split(" ");

            List<EstruturaEstoque> filteredList = new ArrayList<EstruturaEstoque>();
            // The loop always runs over the full list, so each query starts from all structures
            // instead of narrowing the previous result.
            for (EstruturaEstoque estruturaEstoque : mEstruturasEstoque) {
                // Code and description are joined with a space, so the words can match either
                // field. For example, code "01" with description "Tintas" is compared as "01
                // tintas".
                String estruturaToCompare = (estruturaEstoque.getCodigoGrupoEstoque() + " "
                        + estruturaEstoque.getDescricao()).toLowerCase(Locale.getDefault());

                if (ContentFilter.contentContainsWords(estruturaToCompare, filterWords)) {
                    filteredList.add(estruturaEstoque);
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
            // The field is given a new list rather than changed in place, so the full list passed
            // by the caller is never altered by filtering.
            mEstruturasEstoqueFiltradas = (List<EstruturaEstoque>) filterResults.values;
            mOnDataSetChangedListener.onDataSetChanged(mEstruturasEstoqueFiltradas.size());
            notifyDataSetChanged();
        }
    }
    /*
     * END: Implementation of the Filterable interface
     */

    public interface OnDataSetChangedListener {
        public void onDataSetChanged(int size);
    }

    /* Getters & Setters */
    public void setSelectedItem(EstruturaEstoque item) {
        // Redraws rows so the highlight moves to the item with this id.
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * Until a filter has published a result, this is the same list object as the full list.
     */
    public List<EstruturaEstoque> getEstruturasEstoqueFiltradas() {
        return mEstruturasEstoqueFiltradas;
    }

    public List<EstruturaEstoque> getEstruturasEstoque() {
        return mEstruturasEstoque;
    }
}
