/*
 * Binds a list of financial titles to card rows, one row per list element, each showing branch,
 * title, letter, payment place, nominal value, balance, issue and due dates, and a paid or open
 * status. The adapter keeps the caller's list itself, so count, item and id all read that list
 * directly, and changes to it show only after notifyDataSetChanged. The listener given to the
 * constructor is told the row count once at construction and again on every notifyDataSetChanged.
 * getView reuses row views through a ViewHolder stored in each view's tag.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.NumFormat;

import java.util.List;

public class TituloFinanceiroListItemAdapter extends AlterColorBaseAdapter {

    /**
     * Status labels written into each row. The paid label is used only when a payment date is also
     * present.
     */
    private static final String STATUS_TITULO_EM_ABERTO = "Em aberto";
    private static final String STATUS_TITULO_QUITADO = "Quitado";

    /**
     * Receives the current row count so the owning screen can react to how many titles are listed.
     */
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int count);
    }

    /**
     * Child views are looked up once, when a row is inflated, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView lblFilial;
        TextView lblTitulo;
        TextView lblLetra;
        TextView lblLocalDePgto;
        TextView lblValorNominal;
        TextView lblSaldo;
        TextView lblDataEmissao;
        TextView lblDataVencimento;
        TextView lblStatus;
        View dataPgtoView;
        TextView lblDataPgto;
        CardView cView;
    }

    private Context mContext;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private List<TituloFinanceiro> mTitulosFinanceiros;


    public TituloFinanceiroListItemAdapter(
            Context context,
            List<TituloFinanceiro> titulosFinanceiros,
            OnDataSetChangedListener onDataSetChangedListener) {

        mContext = context;
        mOnDataSetChangedListener = onDataSetChangedListener;
        mTitulosFinanceiros = titulosFinanceiros;

        // The initial count is reported right away. A null listener or list throws
        // NullPointerException here.
        onDataSetChangedListener.onDataSetChanged(getCount());
    }


    public List<TituloFinanceiro> getTitulosFinanceiros() {
        return mTitulosFinanceiros;
    }


    @Override
    public int getCount() {
        return mTitulosFinanceiros.size();
    }

    @Override
    public TituloFinanceiro getItem(int i) {
        return mTitulosFinanceiros.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the entity's own id, not its position in the list.
        return getItem(i).getId();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TituloFinanceiroListItemAdapter.ViewHolder holder = null;

        // A recycled view already carries the holder built when it was first inflated, so only new
        // views are inflated and wired.
        if (view == null) {

            view = inflater.inflate(R.layout.titulo_financeiro_list_item, viewGroup, false);

            holder = new ViewHolder();
            holder.lblFilial = view.findViewById(R.id.tituloFinanceiroListItem_lblFilial);
            holder.lblTitulo = view.findViewById(R.id.tituloFinanceiroListItem_lblTitulo);
            holder.lblLetra = view.findViewById(R.id.tituloFinanceiroListItem_lblLetra);
            holder.lblLocalDePgto = view.findViewById(R.id.tituloFinanceiroListItem_lblLocalDePgto);
            holder.lblValorNominal = view.findViewById(R.id.tituloFinanceiroListItem_lblValorNominal);
            holder.lblSaldo = view.findViewById(R.id.tituloFinanceiroListItem_lblSaldo);
            holder.lblDataEmissao = view.findViewById(R.id.tituloFinanceiroListItem_lblDataEmissao);
            holder.lblDataVencimento = view.findViewById(R.id.tituloFinanceiroListItem_lblDataVencimento);
            holder.lblStatus = view.findViewById(R.id.tituloFinanceiroListItem_lblStatus);
            holder.dataPgtoView = view.findViewById(R.id.tituloFinanceiroListItem_dataPgtoView);
            holder.lblDataPgto = view.findViewById(R.id.tituloFinanceiroListItem_lblDataPgto);
            holder.cView = view.findViewById(R.id.CardView);
            view.setTag(holder);

        } else {
            holder = (TituloFinanceiroListItemAdapter.ViewHolder) view.getTag();
        }

        // The base class's getView runs after the holder is resolved, and the view it returns is
        // the one handed back to the list.
        view = super.getView(i, view, viewGroup);

        TituloFinanceiro item = getItem(i);

        holder.lblFilial.setText(String.valueOf(item.getFilial()));
        holder.lblTitulo.setText(item.getTitulo());
        holder.lblLetra.setText(item.getLetra());

        holder.lblLocalDePgto.setText(item.getDescricaoLocal());
        holder.lblValorNominal.setText(NumFormat.moneyWithSign(item.getValorNominal()));
        holder.lblSaldo.setText(NumFormat.moneyWithSign(item.getSaldo()));
        holder.lblDataEmissao.setText(DTFormat.date(item.getDataEmissao()));
        holder.lblDataVencimento.setText(DTFormat.date(item.getDataVencimento()));

        // Paid status needs both the paid flag and a non-null payment date. A title flagged paid
        // but with no date is shown as open, in blue, with no payment-date row.
        if (item.isTituloQuitado() && item.getDataPagamento() != null) {

            holder.lblStatus.setText(STATUS_TITULO_QUITADO);
            holder.lblStatus.setTextColor(mContext.getResources().getColor(R.color.green_accent_700));
            holder.dataPgtoView.setVisibility(View.VISIBLE);
            holder.lblDataPgto.setText(DTFormat.date(item.getDataPagamento()));

        } else {

            holder.lblStatus.setText(STATUS_TITULO_EM_ABERTO);
            holder.lblStatus.setTextColor(mContext.getResources().getColor(R.color.material_blue_600));
            // GONE removes the payment-date row from the layout. It has to be set here because a
            // recycled row may still be showing it from an earlier paid title.
            holder.dataPgtoView.setVisibility(View.GONE);
        }
        // A negative balance tints the whole card, for example -10.50, while 0 or more sets white.
        // White is set explicitly so a recycled card drops an earlier tint.
        if(item.getSaldo()<0){
            holder.cView.setBackgroundColor(Color.parseColor ( "#E4BD2E" ));
        } else {
            holder.cView.setBackgroundColor(Color.WHITE);
        }

        return view;
    }

    /**
     * Every refresh also reports the new count to the listener.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

        mOnDataSetChangedListener.onDataSetChanged(getCount());
    }
}
