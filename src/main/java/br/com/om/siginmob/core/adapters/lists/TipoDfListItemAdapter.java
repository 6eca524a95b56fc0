/*
 * Lists TipoDf records in a checkable-row layout on top of AlterColorBaseAdapter. Rows are
 * recycled with a holder cached in the view's tag, passed through the base class's getView, then
 * given the record's type code and description. Item ids come from each record's own id.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.TipoDf;

import java.util.List;

public class TipoDfListItemAdapter extends AlterColorBaseAdapter {
    private Context context;
    private List<TipoDf> tiposDf;

    public TipoDfListItemAdapter(Context context, List<TipoDf> tiposDf) {
        this.context = context;
        this.tiposDf = tiposDf;
    }

    public List<TipoDf> getTiposDf() {
        return this.tiposDf;
    }

    @Override
    public int getCount() {
        return tiposDf.size();
    }

    @Override
    public Object getItem(int position) {
        return tiposDf.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the record's id, so item ids stay tied to the record rather than to its position.
        return tiposDf.get(position).getId();
    }

    private static class ViewHolder {
        public TextView lblTipoDf;
        public TextView lblDescricao;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder = null;
        // A new row is inflated and its text views cached in its tag only when no recycled view
        // exists; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tipo_df_list_item_checkable, parent, false);

            holder = new ViewHolder();
            holder.lblTipoDf = (TextView) convertView.findViewById(R.id.tipoDfListItem_lblTipoDf);
            holder.lblDescricao = (TextView) convertView.findViewById(R.id.tipoDfListItem_lblDescricao);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TipoDf tipoDf = tiposDf.get(position);

        // Lets the base adapter process the row before the texts are set; the view it returns is
        // the one shown.
        convertView = super.getView(position, convertView, parent);

        holder.lblTipoDf.setText(tipoDf.getTipoDf());
        holder.lblDescricao.setText(tipoDf.getDescricao());

        return convertView;
    }
}
