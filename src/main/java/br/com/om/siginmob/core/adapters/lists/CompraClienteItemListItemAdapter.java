/*
 * Shows the lines of one customer purchase as list rows, one CompraClienteItem per row, and
 * reports the row count to a listener. getView fills a new or recycled row through a ViewHolder
 * kept in the view's tag. It derives a unit price from the line total and quantity. When
 * ListaDePrecosManager.obterPorPrecoDigitadoPorPacote returns any price lists and the product's
 * getItensPorUnidade is above 1, the row also shows a price per single item. The count callback
 * fires once from the constructor and again after every notifyDataSetChanged.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.StrChrUtil;

import java.sql.SQLException;
import java.util.List;

public class CompraClienteItemListItemAdapter extends AlterColorBaseAdapter {
	/**
	 * Callback that receives the current row count; the adapter calls it from its constructor and
	 * from notifyDataSetChanged.
	 */
	public interface OnDataSetChangedListener {
		public void onDataSetChanged(int count);
	}

	private Context mContext;
	private OnDataSetChangedListener mOnDataSetChangedListener;
	/**
	 * Held as given, not copied; count, items and ids all read this list directly.
	 */
	private List<CompraClienteItem> mCompraClienteItens;

	public CompraClienteItemListItemAdapter(Context context,
			List<CompraClienteItem> compraClienteItens,
			OnDataSetChangedListener onDataSetChangedListener) {
		mContext = context;

		mOnDataSetChangedListener = onDataSetChangedListener;
		mCompraClienteItens = compraClienteItens;
		// The listener must not be null, and the list is assigned first because getCount reads it
		// here.
		onDataSetChangedListener.onDataSetChanged(getCount());
	}

	public List<CompraClienteItem> getCompraClienteItens() {
		return mCompraClienteItens;
	}

	@Override
	public int getCount() {
		return mCompraClienteItens.size();
	}

	@Override
	public CompraClienteItem getItem(int position) {
		return mCompraClienteItens.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the purchase item's own id, not its position.
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder viewHolder;

		// in some cases, it will prevent unnecessary inflation
		if (convertView == null) {
			// Inflate view
			convertView = layoutInflater.inflate(R.layout.compra_cliente_item_list_item, parent, false);

			// The holder is built only for newly inflated rows and stored as the tag, so recycled
			// rows skip the findViewById lookups.
			viewHolder = new ViewHolder();
			viewHolder.lblCodigoProduto = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblCodigoProduto);
			viewHolder.lblDescricaoProduto = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblDescricaoProduto);
			viewHolder.lblQtde = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblQtde);
			viewHolder.lblTituloValorUn = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblTituloValorUn);
			viewHolder.lblTituloValorUnPorItem = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblValorUnPorItem);
			viewHolder.lblValorUn = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblValorUn);
			viewHolder.lblValorTotal = (TextView) convertView.findViewById(R.id.compraClienteItemListItem_lblValorTotal);
			viewHolder.emPromocaoView = convertView.findViewById(R.id.compraClienteItemListItem_emPromocaoView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The holder was taken from the view before this call, and the view the base class returns
		// is the one handed back to the list.
		convertView = super.getView(position, convertView, parent);

		CompraClienteItem compraClienteItem = getItem(position);
		double quantidade = compraClienteItem.getQuantidade();
		double precoItem = compraClienteItem.getPreco();
		// The price is the line total, so the unit value is total over quantity: preco 30.0 with
		// quantidade 3 gives 10.0 per unit.
		double precoPorUnidade = precoItem / quantidade;
		String unidadeMedida = compraClienteItem.getUnidadeProduto();

		viewHolder.lblCodigoProduto.setText(compraClienteItem.getCodigoProduto());
		viewHolder.lblDescricaoProduto.setText(compraClienteItem.getDescricaoProduto());
		viewHolder.lblQtde.setText(NumFormat.toString(quantidade));
		// A null or empty unit gives the generic title; a unit text such as KG gives "Valor por
		// KG".
		viewHolder.lblTituloValorUn.setText(StrChrUtil.isNullOrEmpty(unidadeMedida) ? "Valor unitário" : String.format("Valor por %s", unidadeMedida));
		viewHolder.lblValorUn.setText(NumFormat.moneyWithSign(precoPorUnidade));
		viewHolder.lblValorTotal.setText(NumFormat.moneyWithSign(precoItem));

		viewHolder.emPromocaoView.setVisibility(compraClienteItem.isEmPromocao() ? View.VISIBLE : View.GONE);
		// Reset on every bind because a recycled row may still show the per-item line of the
		// product it displayed before.
		viewHolder.lblTituloValorUnPorItem.setVisibility(View.GONE);

		// Both lookups run on every bind, and any SQLException is rethrown unchecked, so it
		// escapes getView.
		try {
			ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(mContext);
			List<?> listasPorValor = listaDePrecosManager.obterPorPrecoDigitadoPorPacote();

			if (listasPorValor.size() > 0) {
				ProdutoManager produtoManager = new ProdutoManager(mContext);

				Produto produto = produtoManager.getProduto(compraClienteItem.getCodigoProduto());

				if (produto != null) {
					// Only products whose unit holds more than one item get the extra line: 10.0
					// per unit with 12 items per unit shows about 0.83 followed by " por item".
					if (produto.getItensPorUnidade() > 1) {
						viewHolder.lblTituloValorUnPorItem.setVisibility(View.VISIBLE);
						viewHolder.lblTituloValorUnPorItem.setText(NumFormat.moneyWithSign(precoPorUnidade / produto.getItensPorUnidade()) + " por item");
					}
				}
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		// Runs after the base notification so the listener gets the count of the list as it is
		// now.
		mOnDataSetChangedListener.onDataSetChanged(getCount());
	}

	// Private classes

	private static class ViewHolder {
		/**
		 * Looked up once per inflated row; emPromocaoView is visible only for items flagged as on
		 * promotion.
		 */
		TextView lblCodigoProduto;
		TextView lblDescricaoProduto;
		TextView lblQtde;
		TextView lblTituloValorUn;
		TextView lblTituloValorUnPorItem;
		TextView lblValorUn;
		TextView lblValorTotal;
		View emPromocaoView;
	}
}
