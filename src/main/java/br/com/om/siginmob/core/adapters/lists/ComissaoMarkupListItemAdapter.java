/*
 * Shows commission markup ranges in a ListView adapter, one row per ComissaoMarkup, and reuses row
 * views through a ViewHolder kept in the view tag. The row whose id equals the item given to
 * setSelectedItem gets a highlight background and a green percentage. Other rows take their
 * background from AlterColorBaseAdapter.getView and show an orange percentage. Each row shows the
 * base price and upper value as money, plus a percentage-range sentence rendered from HTML.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.ComissaoMarkup;
import br.com.om.siginmob.util.NumFormat;

import java.util.List;

public class ComissaoMarkupListItemAdapter extends AlterColorBaseAdapter {
    private List<ComissaoMarkup> mComissaoMarkup;
    private Context mContext;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private ComissaoMarkup mSelectedItem = null;

    public interface OnDataSetChangedListener {
        void onDataSetChanged(int items);
    }

    private static class ViewHolder {
        public TextView lblEntreDesconto;
        public TextView lblEntreValorMax;
        public TextView lblEntreValorMin;
        public TextView lblPorcentagem;
    }

    public ComissaoMarkupListItemAdapter(Context context, List<ComissaoMarkup> tipoPessoas, OnDataSetChangedListener onDataSetChangedListener) {
        this.mContext = context;
        this.mComissaoMarkup = tipoPessoas;
        this.mOnDataSetChangedListener = onDataSetChangedListener;
    }

    public int getCount() {
        return this.mComissaoMarkup.size();
    }

    public ComissaoMarkup getItem(int position) {
        return this.mComissaoMarkup.get(position);
    }

    public long getItemId(int position) {
        // Row ids come from the entity id, the same value the selection check compares.
        return this.mComissaoMarkup.get(position).getId();
    }

    /**
     * Storing the selection and notifying makes every visible row re-run getView, so the highlight
     * moves at once.
     */
    public void setSelectedItem(ComissaoMarkup item) {
        this.mSelectedItem = item;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comissao_markup_list_item, parent, false);
            holder = new ViewHolder();
            holder.lblEntreValorMin = (TextView) convertView.findViewById(R.id.comissaoMarkupListItem_lblEntreValorMin);
            holder.lblEntreValorMax = (TextView) convertView.findViewById(R.id.comissaoMarkupListItem_lblEntreValorMax);
            holder.lblEntreDesconto = (TextView) convertView.findViewById(R.id.comissaoMarkupListItem_lblEntreDesconto);
            holder.lblPorcentagem = (TextView) convertView.findViewById(R.id.comissaoMarkupListItem_lblPorcentagem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ComissaoMarkup comissaoMarkup = mComissaoMarkup.get(position);

        // Selection is matched by id, so a different ComissaoMarkup instance with the same id is
        // also highlighted.
        if ((mSelectedItem != null) && (mSelectedItem.getId() == comissaoMarkup.getId())) {
            convertView.setBackgroundResource(R.drawable.highlight_selector);
            holder.lblPorcentagem.setTextColor(Color.GREEN);
        } else {
            // Unselected rows pass the row view to the base class, which returns the view to use
            // and sets its background.
            convertView = super.getView(position, convertView, parent);
            // Opaque orange: alpha 255, red 255, green 173, blue 93.
            holder.lblPorcentagem.setTextColor(Color.argb(255, 255, 173, 93));
        }
        holder.lblEntreValorMin.setText("R$ " + NumFormat.moneyWithoutSign(comissaoMarkup.getPrecoBase()));
        holder.lblEntreValorMax.setText("R$ " + NumFormat.moneyWithoutSign(comissaoMarkup.getValorAte()));

        String labelDesconto = "desconto";
        // A negative minimum means a surcharge. The label becomes "acrescimo", and the minimum is
        // shown as its absolute value; a minimum of -5 and a maximum of 10 read roughly "Entre 5%
        // de acrescimo e 10% de desconto".
        if (comissaoMarkup.getPercentMinimo() < 0.0d) {
            labelDesconto = "acrescimo";
        }
        // The commission is concatenated directly and not passed through NumFormat, so it keeps
        // Java's default number text.
        holder.lblPorcentagem.setText(comissaoMarkup.getPercentualComissao() + " %");
        holder.lblEntreDesconto.setText(Html.fromHtml(new StringBuilder()
                .append("Entre <font color='#0d89e5'>")
                .append(NumFormat.formatPercent(comissaoMarkup.getPercentMinimo() < 0.0d ? comissaoMarkup.getPercentMinimo() * -1.0d : comissaoMarkup.getPercentMinimo()))
                .append("%</font> de ").append(labelDesconto).append(" e ")
                .append("<font color='#0d89e5'>")
                .append(NumFormat.formatPercent(comissaoMarkup.getPercentMaximo()))
                .append("%</font> de desconto")
                .toString()));


        return convertView;
    }
}
