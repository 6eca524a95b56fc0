/*
 * Shows TipoPessoa records as code and description rows, with a word filter and one highlighted
 * selection. The full list mTipoPessoa is what the filter searches, and mTipoPessoaFiltradas is
 * what getCount, getItem, getItemId and getView read; publishResults swaps the latter and reports
 * its size to OnDataSetChangedListener. The public constructors report the starting count at once,
 * and the shorter one uses one list for both roles. The private constructor can put a null entry
 * at index 0 of the given list.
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
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.util.ContentFilter;

import java.util.ArrayList;
import java.util.List;

public class TiposPessoaListItemAdapter extends AlterColorBaseAdapter implements Filterable {
    private Context mContext;
    private boolean mAdaptForSpinner;
    private boolean mShowRadioButtonOnListView;
    private boolean mProvideSpinnerNullOption;

    /**
     * The row whose id matches this item is drawn highlighted in getView.
     */
    private TipoPessoa mSelectedItem = null;

    /**
     * Source list the filter searches; the private constructor may insert a null at its head.
     */
    private List<TipoPessoa> mTipoPessoa;
    /**
     * Displayed list; replaced by each filter result.
     */
    private List<TipoPessoa> mTipoPessoaFiltradas;
    private TiposPessoaFilter mTiposPessoaFilter = new TiposPessoaFilter();
    private TiposPessoaListItemAdapter.OnDataSetChangedListener  mOnDataSetChangedListener;

    /**
     * Interface for notifying changes in the data set
     */
    public interface OnDataSetChangedListener {
        /**
         * Receives the number of displayed items.
         */
        void onDataSetChanged(int quantidade);
    }

    public TiposPessoaListItemAdapter(Context context, List<TipoPessoa> tipoPessoas,
                                List<TipoPessoa> tiposPessoaFiltradas,
                                TiposPessoaListItemAdapter.OnDataSetChangedListener onDataSetChangedListener) {
        super();

        mContext = context;
        mTipoPessoa = tipoPessoas;
        mTipoPessoaFiltradas = tiposPessoaFiltradas;
        mOnDataSetChangedListener = onDataSetChangedListener;
        // Reports the starting count immediately, so the listener must not be null.
        onDataSetChangedListener.onDataSetChanged(tiposPessoaFiltradas.size());
    }

    private TiposPessoaListItemAdapter(Context context, List<TipoPessoa> tipoPessoas,
                                 boolean adaptForSpinner, boolean provideSpinnerNullOption,
                                 boolean showRadioButtonOnListView) {
        super();

        mContext = context;
        mTipoPessoa = tipoPessoas;
        mAdaptForSpinner = adaptForSpinner;
        mProvideSpinnerNullOption = provideSpinnerNullOption;
        mShowRadioButtonOnListView = showRadioButtonOnListView;

        // Add a null option (useful for when no TipoPessoa has been selected yet)
        if ((adaptForSpinner) && (provideSpinnerNullOption)) {
            // Inserts the null entry only if the list is empty or its head is not already null, so
            // [A, B] becomes [null, A, B] while [null, A] is left as is. The caller's list itself
            // is changed.
            if (tipoPessoas.size() == 0 || tipoPessoas.get(0) != null) {
                tipoPessoas.add(0, null);
            }
        }
    }

    /**
     * Constructor for lists in the app.
     */
    public TiposPessoaListItemAdapter(Context context, List<TipoPessoa> tiposPessoa,
                                OnDataSetChangedListener onDataSetChangedListener) {
        // Same list for full and displayed data, so every item shows until a filter runs.
        this(context, tiposPessoa, tiposPessoa, onDataSetChangedListener);
    }

    public List<TipoPessoa> getTipoPessoa() {
        return mTipoPessoa;
    }

    @Override
    public int getCount() {
        return mTipoPessoaFiltradas.size();
    }

    @Override
    public TipoPessoa getItem(int position) {
        return mTipoPessoaFiltradas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Id of the displayed record at this position, which shifts as filtering changes the list.
        return mTipoPessoaFiltradas.get(position).getId();
    }

    private static class ViewHolder {
        public TextView lblCodigoTipoPessoa;
        public TextView lblDescricaoTipoPessoa;
    }

    public List<TipoPessoa> getmTipoPessoaFiltradas() {
        // Returns the live displayed list, not a copy.
        return mTipoPessoaFiltradas;
    }

    public void setSelectedItem(TipoPessoa item) {
        mSelectedItem = item;
        // We need to notify that the Dataset has changed so that the list redraws with the new
        // highlighted item.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cached view holder (saves searching for views on row for each recreation)
        TiposPessoaListItemAdapter.ViewHolder holder = null;

        // Inflates the row and caches its holder only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tipo_pessoa_list_item, parent, false);

            holder = new TiposPessoaListItemAdapter.ViewHolder();
            holder.lblCodigoTipoPessoa = (TextView) convertView.findViewById(R.id.tipoPessoaListItem_lblCodigoTipoPessoa);
            holder.lblDescricaoTipoPessoa = (TextView) convertView.findViewById(R.id.tipoPessoaListItem_lblDescricaoTipoPessoa);

            convertView.setTag(holder);
        } else {
            holder = (TiposPessoaListItemAdapter.ViewHolder) convertView.getTag();
        }

        TipoPessoa pessoa = mTipoPessoaFiltradas.get(position);

        // Determine if need to call superclass to alternate the background colour of the row
        if ((mSelectedItem != null) && (mSelectedItem.getId() == pessoa.getId())) {
            // Matching is by id, so a different instance of the selected record is still
            // highlighted; this branch skips the base class's getView.
            convertView.setBackgroundResource(R.drawable.highlight_selector);
        }
        else {
            convertView = super.getView(position, convertView, parent);
        }

        holder.lblCodigoTipoPessoa.setText(String.valueOf(pessoa.getCodigoTipoPessoa()));

        holder.lblDescricaoTipoPessoa.setText(pessoa.getDescricao());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mTiposPessoaFilter;
    }

    private class TiposPessoaFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-cases with the default locale and splits on single spaces; for code 3 and
            // description "Cliente Final", the filter "3 final" gives the words "3" and "final",
            // tested against "3 cliente final".
            String filterString = constraint.toString().toLowerCase();
            String[] words = filterString.split(" ");
            FilterResults result = new FilterResults();
            List<TipoPessoa> tipoPessoaFiltradas = new ArrayList<TipoPessoa>();
            // Always searches the full list, so narrowing or widening the text starts from all
            // records.
            for (TipoPessoa pessoa : mTipoPessoa) {
                String tipoPessoaAllContent = pessoa.getCodigoTipoPessoa() + " " + pessoa.getDescricao();
                tipoPessoaAllContent = tipoPessoaAllContent.toLowerCase();

                // filter by checking if each word in filterString appears in tipoPessoaAllContent
                if (ContentFilter.contentContainsWords(tipoPessoaAllContent, words)) {
                    tipoPessoaFiltradas.add(pessoa);
                }
            }

            result.count = tipoPessoaFiltradas.size();
            result.values = tipoPessoaFiltradas;

            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the matches replace the displayed list, then the count is
            // reported before the redraw.
            mTipoPessoaFiltradas = (List<TipoPessoa>) results.values;
            mOnDataSetChangedListener.onDataSetChanged(mTipoPessoaFiltradas.size());
            notifyDataSetChanged();
        }

    };
}
