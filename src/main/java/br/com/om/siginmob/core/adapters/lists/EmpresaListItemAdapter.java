/*
 * Adapter for single-choice Empresa rows built on AlterColorBaseAdapter. getView inflates a
 * checkable string row once per new view and caches its radio button and text view in a ViewHolder
 * stored as the view's tag. It then passes the row through the base class's getView and writes the
 * company name. Count, items and ids read straight from the list given to the constructor, held by
 * reference, so changes to that list appear after notifyDataSetChanged.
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
import br.com.om.siginmob.entidades.Empresa;

import java.util.List;

/**
 * Checkable rows for picking one Empresa in a single-choice list. Each row shows the company's
 * name next to a radio button.
 */
public class EmpresaListItemAdapter extends AlterColorBaseAdapter {
    private Context mContext;
    /**
     * Positions index directly into this list, which the adapter never modifies.
     */
    private List<Empresa> mEmpresas;

    public EmpresaListItemAdapter(Context context, List<Empresa> empresas) {
        mContext = context;
        mEmpresas = empresas;
    }

    @Override
    public int getCount() {
        return mEmpresas.size();
    }

    @Override
    public Empresa getItem(int position) {
        return mEmpresas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the company's own id instead of the position.
        return mEmpresas.get(position).getId();
    }

    private static class ViewHolder {
        public RadioButton radioButton;
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Only a new row is inflated and wired; a recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_string_list_item_checkable, parent, false);

            holder = new ViewHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.simpleStringListItemCheckable_radioButton);
            holder.textView = (TextView) convertView.findViewById(R.id.simpleStringListItemCheckable_textView);
            // The radio button shows which row the list has checked.
            holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row goes through the base adapter's getView, and its result is what this method
        // returns.
        convertView = super.getView(position, convertView, parent);

        Empresa empresa = mEmpresas.get(position);
        // Set on every call, so a recycled row always shows the name for its current position.
        holder.textView.setText(empresa.getNome());

        return convertView;
    }
}
