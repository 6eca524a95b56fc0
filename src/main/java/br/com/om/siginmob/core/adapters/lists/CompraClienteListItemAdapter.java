/*
 * Shows a customer's purchases as list rows, one CompraCliente per row, with document type and
 * number, issue date, total value and branch. Rows are inflated once and reused through a
 * ViewHolder kept in the view's tag. The row count goes to a listener once from the constructor
 * and again after every notifyDataSetChanged.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.NumFormat;

import java.util.List;

public class CompraClienteListItemAdapter extends SimpleBaseAdapter {
	public interface OnDataSetChangedListener {
		public void onDataSetChanged(int count);
	}

	private Context mContext;
	private OnDataSetChangedListener mOnDataSetChangedListener;
	/**
	 * Held as passed to the constructor, not copied; after the caller changes this list,
	 * notifyDataSetChanged makes the rows follow.
	 */
	private List<CompraCliente> mComprasCliente;

	public CompraClienteListItemAdapter(Context context,
			List<CompraCliente> focos,
			OnDataSetChangedListener onDataSetChangedListener) {
		mContext = context;

		mOnDataSetChangedListener = onDataSetChangedListener;
		mComprasCliente = focos;
		// The listener must not be null, and the list is assigned first because getCount reads it
		// here.
		onDataSetChangedListener.onDataSetChanged(getCount());
	}

	public List<CompraCliente> getComprasCliente() {
		return mComprasCliente;
	}

	@Override
	public int getCount() {
		return mComprasCliente.size();
	}

	@Override
	public CompraCliente getItem(int position) {
		return mComprasCliente.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder viewHolder;

		// in some cases, it will prevent unnecessary inflation
		if (convertView == null) {
			// Inflate view
			convertView = layoutInflater.inflate(R.layout.compra_cliente_list_item, parent, false);

			// Built only when a row is inflated and kept as the tag, so reused rows skip the
			// lookups.
			viewHolder = new ViewHolder();
			viewHolder.lblTipoDf = (TextView) convertView.findViewById(R.id.compraClienteListItem_lblTipoDf);
			viewHolder.lblNumeroDf = (TextView) convertView.findViewById(R.id.compraClienteListItem_lblNumeroDf);
			viewHolder.lblDataEmissao = (TextView) convertView.findViewById(R.id.compraClienteListItem_lblDataEmissao);
			viewHolder.lblValorTotal = (TextView) convertView.findViewById(R.id.compraClienteListItem_lblValorTotal);
			viewHolder.lblFilial = (TextView) convertView.findViewById(R.id.compraClienteListItem_lblFilial);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The holder is read before this call; the view the base class returns is the one handed
		// back to the list.
		convertView = super.getView(position, convertView, parent);

		CompraCliente compraCliente = getItem(position);

		viewHolder.lblTipoDf.setText(compraCliente.getTipoDf());
		// Converted with String.valueOf so the label gets text.
		viewHolder.lblNumeroDf.setText(String.valueOf(compraCliente.getNumeroDf()));
		viewHolder.lblDataEmissao.setText(DTFormat.date(compraCliente.getDataEmissao()));
		viewHolder.lblValorTotal.setText(NumFormat.moneyWithSign(compraCliente.getValorTotal()));
		// The branch reads as number and name, e.g. branch 3 named Centro shows "3 - Centro".
		viewHolder.lblFilial.setText(String.valueOf(compraCliente.getFilial()) + " - " + compraCliente.getNomeFilial());

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		// Runs after the base notification so the listener sees the current count.
		mOnDataSetChangedListener.onDataSetChanged(getCount());
	}

	// Private classes

	private static class ViewHolder {
		TextView lblValorTotal;
		TextView lblTipoDf;
		TextView lblNumeroDf;
		TextView lblDataEmissao;
		TextView lblFilial;
	}
}
