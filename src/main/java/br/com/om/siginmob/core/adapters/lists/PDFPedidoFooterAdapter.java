/*
 * Fills the totals footer of an order document, one footer per order in the list, reading the
 * order at each position. It shows goods, IPI, ICMS-ST, freight and the grand total, all formatted
 * as money without a currency sign.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.util.NumFormat;

import java.util.List;

public class PDFPedidoFooterAdapter extends RecyclerView.Adapter<PDFPedidoFooterAdapter.MyViewHolder>{

    private Context context;
    /**
     * Kept by reference as given, so the footer reflects the caller's current order list.
     */
    private final List<Pedido> mPedidos;
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView valorMercadoria;
        TextView valorIPI;
        TextView valorST;
        TextView valorFreteFooter;
        TextView valorTotal;

        public MyViewHolder(View v) {
            super(v);
            valorMercadoria = (TextView)v.findViewById(R.id.activityPdfPedido_valorMercadoria);
            valorIPI = (TextView)v.findViewById(R.id.activityPdfPedido_valorIPI);
            valorST = (TextView)v.findViewById(R.id.activityPdfPedido_valorST);
            valorFreteFooter = (TextView)v.findViewById(R.id.activityPdfPedido_valorFreteFooter);
            valorTotal = (TextView)v.findViewById(R.id.activityPdfPedido_valorTotal);
        }
    }

    public PDFPedidoFooterAdapter(Context context, List<Pedido> myDataset) {

        mPedidos = myDataset;
        this.context = context;
    }


    @Override
    public PDFPedidoFooterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.produtos_pdf_rodape_view, parent, false);

        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(PDFPedidoFooterAdapter.MyViewHolder holder, int position) {

        // Each value is read straight from the order and formatted with
        // NumFormat.moneyWithoutSign. The header prints its freight with the sign.
        holder.valorMercadoria.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidos.get(position).getValorProdutos())));
        holder.valorIPI.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidos.get(position).getValorIpi())));
        holder.valorST.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidos.get(position).getValorIcmsSt())));
        holder.valorFreteFooter.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidos.get(position).getValorFrete())));
        // The total is taken from the order as stored, not summed from the four values above.
        holder.valorTotal.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidos.get(position).getValorTotal())));

    }

    @Override
    public int getItemCount() {
        // One footer per order, matching the header adapter's count for the same list.
        return mPedidos.size();
    }
}
