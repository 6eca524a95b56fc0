/*
 * Adapter for single-choice EmpresaFilial rows built on AlterColorBaseAdapter. A new row is
 * inflated from the checkable string layout, and its radio button and text view are cached in a
 * ViewHolder kept as the view's tag. Each call then passes the row through the base class's
 * getView before writing the branch label. Count, items and ids all read from the list passed in,
 * held by reference, so changes to it show once the adapter is notified.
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
import br.com.om.siginmob.entidades.EmpresaFilial;

import java.util.List;

/**
 * Checkable rows for picking one branch in a single-choice list. Each row shows the branch number
 * and name next to a radio button.
 */
public class FilialListItemAdapter extends AlterColorBaseAdapter {
    private Context mContext;
    /**
     * Held as given; positions index straight into it.
     */
    private List<EmpresaFilial> mFiliais;

    public FilialListItemAdapter(Context context, List<EmpresaFilial> filiais) {
        mContext = context;
        mFiliais = filiais;
    }

    @Override
    public int getCount() {
        return mFiliais.size();
    }

    @Override
    public EmpresaFilial getItem(int position) {
        return mFiliais.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The branch's own id, not its position, is the item id.
        return mFiliais.get(position).getId();
    }

    private static class ViewHolder {
        public RadioButton radioButton;
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Views are looked up once per inflated row; recycled rows take the holder from their tag.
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

        // The base adapter's getView handles the row, and the view it returns is what the list
        // shows.
        convertView = super.getView(position, convertView, parent);

        EmpresaFilial filial = mFiliais.get(position);
        // String concatenation builds the label from the two values; branch 3 named Centro shows
        // as "3 - Centro".
        holder.textView.setText(filial.getFilial() + " - " + filial.getNome());

        return convertView;
    }
}
