package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.ListaDePrecos;

import java.util.List;

/**
 * Price-list adapter for a spinner. With the null option, position 0 holds a null placeholder
 * shown as the "no choice" text and hidden in the drop-down.
 */
public class ListaDePrecosListItemAdapter extends AlterColorBaseAdapter {
    private Context mContext;
    private List<ListaDePrecos> mListasDePrecos;
    private boolean mAdaptForSpinner;
    private boolean mProvideSpinnerNullOption;

    public ListaDePrecosListItemAdapter(Context context, List<ListaDePrecos> listasDePrecos, boolean adaptForSpinner, boolean provideSpinnerNullOption) {
        mContext = context;
        mListasDePrecos = listasDePrecos;
        mAdaptForSpinner = adaptForSpinner;
        mProvideSpinnerNullOption = provideSpinnerNullOption;

        // The null option is inserted into the caller's own list. A list that already starts with
        // null does not get a second one, so reusing the same list never yields two.
        if (adaptForSpinner && provideSpinnerNullOption) {
            if ((listasDePrecos.size() == 0) || (listasDePrecos.get(0) != null)) {
                listasDePrecos.add(0, null);
            }
        }
    }

    public List<ListaDePrecos> getListasDePrecos() {
        return mListasDePrecos;
    }

    @Override
    public int getCount() {
        return mListasDePrecos.size();
    }

    @Override
    public ListaDePrecos getItem(int position) {
        return mListasDePrecos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The null option has id 0.
        ListaDePrecos listaDePrecos = getItem(position);
        return (listaDePrecos == null) ? 0 : listaDePrecos.getId();
    }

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

        // The base getView runs here only in list mode. In spinner mode it runs for drop-down rows.
        if (!mAdaptForSpinner) {
            convertView = super.getView(position, convertView, parent);
        }

        ListaDePrecos listaDePrecos = getItem(position);
        if (listaDePrecos == null) {
            holder.textView.setText(mContext.getString(R.string.spinnerNullItemText));
        } else {
            holder.textView.setText(listaDePrecos.getDescricao());
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getDropDownView calls getView, so the holder tag comes from getView above.
        View view = super.getDropDownView(position, convertView, parent);
        ViewHolder holder = (ViewHolder) view.getTag();

        // Drop-down rows always show the radio button.
        holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (mAdaptForSpinner) {
            view = super.getView(position, view, parent);
        }

        // The null option is hidden from the drop-down. Other rows are made visible again because
        // a recycled row may have been hidden.
        if (position == 0 && getItem(0) == null) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private static class ViewHolder {
        View contentView;
        RadioButton radioButton;
        TextView textView;
    }
}
