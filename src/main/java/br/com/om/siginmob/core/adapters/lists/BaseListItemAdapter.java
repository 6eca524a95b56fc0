/*
 * Shows Base entries by their code in a ListView or a Spinner, using one checkable row layout with
 * a content area, a radio button and a text. In spinner mode it can put a null entry at the top of
 * the caller's list. That entry shows as empty text and is hidden in the drop-down, so the spinner
 * can start with no choice. The mAdaptForSpinner flag decides where the alternating background
 * goes: on list rows in getView, or on drop-down rows in getDropDownView.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Base;

import java.util.List;

public class BaseListItemAdapter extends AlterColorBaseAdapter {

    private final Context mContext;
    private final List<Base> mListasDeBases;
    /**
     * When true, the closed spinner row keeps the layout's background and only drop-down rows
     * alternate.
     */
    private final boolean mAdaptForSpinner;
    private final boolean mShowRadioButtonOnListView;

    public BaseListItemAdapter(Context context, List<Base> listasDePrecos) {
        // Plain list mode: no spinner, no null entry, and the radio button keeps the size the
        // layout gives it.
        this(context, listasDePrecos, false, false, false);
    }
    
    public BaseListItemAdapter(Context context, List<Base> listasDePrecos, boolean showRadioButtonOnListView) {
        this(context, listasDePrecos, false, false, showRadioButtonOnListView);
    }

    public BaseListItemAdapter(Context context, List<Base> listasDeBases, boolean adaptForSpinner, boolean provideSpinnerNullOption) {
        this(context, listasDeBases, adaptForSpinner, provideSpinnerNullOption, false);
    }
    
    /**
     * @param context
     * @param listasDeBases
     * @param adaptForSpinner
     * @param provideSpinnerNullOption Method should guarantees that the first item will null so can be used as the default, "select an option" etc
     * @param showRadioButtonOnListView
     */
    private BaseListItemAdapter(Context context, List<Base> listasDeBases, boolean adaptForSpinner, 
            boolean provideSpinnerNullOption, boolean showRadioButtonOnListView) {
        mContext = context;
        mListasDeBases = listasDeBases;
        mAdaptForSpinner = adaptForSpinner;
        mShowRadioButtonOnListView = showRadioButtonOnListView;
        // The null entry is added only in spinner mode, and it goes into the caller's list itself,
        // so that list must accept add. An empty list becomes [null], and a list whose first item
        // is already null is left alone, so reusing the list does not stack null entries.
        if (adaptForSpinner && provideSpinnerNullOption) {
            // Ensure that the first item is null in order to allow "no default selection"
            if ((listasDeBases.size() == 0) || (listasDeBases.get(0) != null)) {
                listasDeBases.add(0, null);
            }
        }
    }

    /* Getters & Setters */
    public List<Base> getListasDePrecos() {
        // Returns the backing list, including the null entry when one was inserted.
        return mListasDeBases;
    }

    /*
     * BEGIN: Overrides do BaseAdapter
     */
    @Override
    public int getCount() {
        return mListasDeBases.size();
    }

    @Override
    public Base getItem(int position) {
        return mListasDeBases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The value of getItem is discarded, so its only effect is the list's bounds check; every
        // position has id 0.
        getItem(position);
        return 0;
    }

    /* BEGIN: ViewHolder pattern */
    private static class ViewHolder {
        View contentView;
        RadioButton radioButton;
        TextView textView;
    }
    /* END: ViewHolder pattern */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_string_list_item_checkable, parent, false);

            holder = new ViewHolder();
            holder.contentView = convertView.findViewById(R.id.simpleStringListItemCheckable_contentView);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.simpleStringListItemCheckable_radioButton);
            holder.textView = (TextView) convertView.findViewById(R.id.simpleStringListItemCheckable_textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Setting the radio button to wrap_content makes it take room in the row; otherwise it
        // keeps the size from the layout.
        if (mShowRadioButtonOnListView) {
            holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        
        if (!mAdaptForSpinner) {
            convertView = super.getView(position, convertView, parent);
        }

        Base listaDePrecos = getItem(position);
        // The first item may be the null "no selection" option
        holder.textView.setText(listaDePrecos != null ? listaDePrecos.getCodigoBase() : "");

        return convertView;
    }

    /*
     * This method ensure that the radioButton will be shown and the first
     * dropDownView will be hidden (if the first mListasDeBases item is null).
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter builds the drop-down view through getView, so the holder is already attached
        // as the tag here.
        View view = super.getDropDownView(position, convertView, parent);
        ViewHolder holder = (ViewHolder) view.getTag();

       holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // In spinner mode getView skipped the alternating background, so it is applied here to
        // drop-down rows only.
        if (mAdaptForSpinner) {
            view = super.getView(position, view, parent);
        }

        // Rows are recycled, so a view hidden for the null entry at position 0 must be made
        // visible again when it is reused at another position.
        if (position == 0) {
            if (getItem(0) == null) {
                holder.contentView.setVisibility(View.GONE);
            }
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /*
     * END: Overrides do BaseAdapter
     */
}
