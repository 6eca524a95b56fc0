/*
 * Binds CurvaAbc entries to a RecyclerView, showing product code, description, quantity, value and
 * percentage, and hides any field that is null, empty or not positive. Rows, counts and clicks all
 * read the filtered list. With the three-argument constructor that list is the same object as the
 * full one, and replaceDataAndNotifyChanges swaps it for a new list. Each bind attaches a click
 * listener holding the row position, and a click passes the matching entry to the
 * CurvaAbcClickListener given at construction.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.CurvaAbc;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.util.NumFormat;

import java.sql.SQLException;
import java.util.List;

public class CurvaAbcRecyclerViewItemAdapter extends RecyclerView.Adapter<CurvaAbcRecyclerViewItemAdapter.MyViewHolder> {
	public interface CurvaAbcClickListener {
		/**
		 * Implementations may throw SQLException; the adapter prints it and ignores the boolean
		 * returned.
		 */
		public boolean OnCurvaAbcClickListener(CurvaAbc curvaAbc) throws SQLException;
	}

	/**
	 * Keeps the position from bind time and looks up the entry only on click, so it reads whatever
	 * the filtered list holds at that index then.
	 */
	private class ClienteOnClickListener implements View.OnClickListener {
		int position;

		public ClienteOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			CurvaAbc curvaAbc = mCurvaAbcFiltrados.get(this.position);

			try {
				mCurvaAbcOnClickListener.OnCurvaAbcClickListener(curvaAbc);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Finds the row's views once when the holder is created, so binding only sets text and
	 * visibility.
	 */
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout itemCurva;
		public TextView lblCodigoProduto;
		public TextView lblDescricaoProduto;
		public TextView lblQuantidade;
		public TextView lblValor;
		public TextView lblPercentual;

		public MyViewHolder(View view) {
			super(view);

			itemCurva = (RelativeLayout) view.findViewById(R.id.curvaAbcListItem_itemCurva);
			lblCodigoProduto = (TextView) view.findViewById(R.id.curvaAbcListItem_lblCodigoProduto);
			lblDescricaoProduto = (TextView) view.findViewById(R.id.curvaAbcListItem_lblDescricaoProduto);
			lblQuantidade = (TextView) view.findViewById(R.id.curvaAbcListItem_lblQuantidade);
			lblValor = (TextView) view.findViewById(R.id.curvaAbcListItem_lblValor);
			lblPercentual = (TextView) view.findViewById(R.id.curvaAbcListItem_lblPercentual);

		}

	}

	private Context mContext;

	private List<CurvaAbc> mCurvaAbc;

	/**
	 * The list that binding, counts and clicks read; it may be the same object as mCurvaAbc.
	 */
	private List<CurvaAbc> mCurvaAbcFiltrados;

	private CurvaAbcClickListener mCurvaAbcOnClickListener;

	private List<CurvaAbc> curvaAbcs;

	private Pessoa mSelectedItem = null;

	public CurvaAbcRecyclerViewItemAdapter(Context context, List<CurvaAbc> curvaAbc, List<CurvaAbc> curvaAbcFiltradas, CurvaAbcClickListener clienteOnCurvaAbcClickListener) {
		mContext = context;
		mCurvaAbc = curvaAbc;
		mCurvaAbcFiltrados = curvaAbcFiltradas;
		mCurvaAbcOnClickListener = clienteOnCurvaAbcClickListener;
	}

	public CurvaAbcRecyclerViewItemAdapter(Context context, List<CurvaAbc> clientes, CurvaAbcClickListener clienteOnCurvaAbcClickListener) {
		// The full and filtered lists are the same object here.
		this(context, clientes, clientes, clienteOnCurvaAbcClickListener);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.curva_abc_list_item, parent, false);

		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		CurvaAbc curvaAbc = mCurvaAbcFiltrados.get(position);
		String codigo = curvaAbc.getCodigoProduto();
		String nomeFantasia = curvaAbc.getDescricao();
		Double percentual = curvaAbc.getPercentual();
		Double valor = curvaAbc.getPreco();
		Double quantidade = curvaAbc.getQuantidade();

		// Each field sets both text and visibility because holders are reused: a row with no code
		// must hide a label that an earlier entry made visible.
		if (codigo != null && codigo.length() > 0) {
			holder.lblCodigoProduto.setText(codigo);
			holder.lblCodigoProduto.setVisibility(View.VISIBLE);
		} else {
			holder.lblCodigoProduto.setVisibility(View.GONE);
		}

		if (nomeFantasia != null && nomeFantasia.length() > 0) {
			holder.lblDescricaoProduto.setText(nomeFantasia);
			holder.lblDescricaoProduto.setVisibility(View.VISIBLE);
		} else {
			holder.lblDescricaoProduto.setVisibility(View.GONE);
		}

		// Zero or negative counts as absent, e.g. percentual 0.0 hides the label, while 12.5 shows
		// its NumFormat text followed by " %".
		if (percentual != null && percentual > 0) {
			holder.lblPercentual.setText(NumFormat.moneyWithoutSign(percentual) + " %");
			holder.lblPercentual.setVisibility(View.VISIBLE);
		} else {
			holder.lblPercentual.setVisibility(View.GONE);
		}

		if (valor != null && valor > 0) {
			holder.lblValor.setText(NumFormat.moneyWithSign(valor));
			holder.lblValor.setVisibility(View.VISIBLE);
		} else {
			holder.lblValor.setVisibility(View.GONE);
		}

		if (quantidade != null && quantidade > 0) {
			holder.lblQuantidade.setText(NumFormat.moneyWithoutSign(quantidade));
			holder.lblQuantidade.setVisibility(View.VISIBLE);
		} else {
			holder.lblQuantidade.setVisibility(View.GONE);
		}

		// A new listener is made on every bind so the position it holds matches the entry just
		// shown.
		holder.itemCurva.setOnClickListener(new ClienteOnClickListener(position));

	}

	@Override
	public int getItemCount() {
		return mCurvaAbcFiltrados.size();
	}

	public List<CurvaAbc> getCurvaAbc() {
		return mCurvaAbcFiltrados;
	}

	/**
	 * Returns the same value as getItemCount, for callers outside the RecyclerView.
	 */
	public int getCount() {
		return mCurvaAbcFiltrados.size();
	}

	/**
	 * The new list replaces the filtered one and is kept without copying; notifyDataSetChanged
	 * rebinds every row.
	 */
	public void replaceDataAndNotifyChanges(List<CurvaAbc> pessoas) {
		this.curvaAbcs = pessoas;
		this.mCurvaAbcFiltrados = pessoas;

		notifyDataSetChanged();
	}
}
