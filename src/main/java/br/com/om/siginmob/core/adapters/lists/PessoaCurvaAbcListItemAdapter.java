/*
 * Displays CurvaAbc entries, one curva_abc_list_item row each, with product code, description,
 * percentage, value and quantity. Text fields appear only when non-empty and numbers only when
 * positive. Every label's visibility is set on each bind, so a recycled row does not keep a label
 * from the previous entry visible. replaceDataAndNotifyChanges swaps in a new list and redraws.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.CurvaAbc;
import br.com.om.siginmob.util.NumFormat;

import java.util.List;

public class PessoaCurvaAbcListItemAdapter extends SimpleBaseAdapter{

    private List<CurvaAbc> curvas;
    private Context context;

    private static class ViewHolder{
        public TextView lblCodigoProduto;
        public TextView lblDescricaoProduto;
        public TextView lblPercentual;
        public TextView lblQuantidade;
        public TextView lblValor;
    }

    public PessoaCurvaAbcListItemAdapter(Context context, List<CurvaAbc> curvas){
        this.context = context;
        this.curvas = curvas;
    }

    public List<CurvaAbc> getCurvaAbc() {
        return curvas;
    }

    @Override
    public int getCount(){
        return curvas.size();
    }

    @Override
    public Object getItem(int position){
        return curvas.get(position);
    }

    @Override
    public long getItemId(int position){

        // Every position reports the same id, 0, so row ids do not identify entries.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only new rows are inflated and looked up; recycled rows reuse the holder stored in the
        // tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.curva_abc_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblCodigoProduto = (TextView)convertView.
                    findViewById(R.id.curvaAbcListItem_lblCodigoProduto);
            holder.lblDescricaoProduto = (TextView)convertView.findViewById(R.id.curvaAbcListItem_lblDescricaoProduto);
            holder.lblQuantidade = (TextView)convertView.findViewById(R.id.curvaAbcListItem_lblQuantidade);
            holder.lblValor = (TextView)convertView.findViewById(R.id.curvaAbcListItem_lblValor);
            holder.lblPercentual = (TextView)convertView.findViewById(R.id.curvaAbcListItem_lblPercentual);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        convertView = super.getView(position, convertView, parent);

        // The numbers are read as Double wrappers. Each null check below runs before the
        // comparison, so a null value hides its label instead of failing on unboxing.
        CurvaAbc curvaAbcItem = curvas.get(position);

        String codigoProduto = curvaAbcItem.getCodigoProduto();
        String descricaoProduto = curvaAbcItem.getDescricao();
        Double percentual = curvaAbcItem.getPercentual();
        Double valor = curvaAbcItem.getPreco();
        Double quantidade = curvaAbcItem.getQuantidade();

        if ((codigoProduto != null) && (codigoProduto.length() > 0)) {
            holder.lblCodigoProduto.setText(codigoProduto);
            holder.lblCodigoProduto.setVisibility(View.VISIBLE);
        }else{
            holder.lblCodigoProduto.setVisibility(View.GONE);
        }

        if ((descricaoProduto != null) && (descricaoProduto.length() > 0)) {
            holder.lblDescricaoProduto.setText(descricaoProduto);
            holder.lblDescricaoProduto.setVisibility(View.VISIBLE);
        }else{
            holder.lblDescricaoProduto.setVisibility(View.GONE);
        }

        // Zero and negative percentages are hidden like nulls; a shown one is formatted with
        // moneyWithoutSign and a trailing " %".
        if ((percentual != null) && (percentual > 0)) {
            holder.lblPercentual.setText(NumFormat.moneyWithoutSign(percentual) + " %");
            holder.lblPercentual.setVisibility(View.VISIBLE);
        }else{
            holder.lblPercentual.setVisibility(View.GONE);
        }

        // getPreco feeds the value label, formatted with the currency sign.
        if ((valor != null) && (valor > 0)) {
            holder.lblValor.setText(NumFormat.moneyWithSign(valor));
            holder.lblValor.setVisibility(View.VISIBLE);
        }else{
            holder.lblValor.setVisibility(View.GONE);
        }

        // Quantity uses the same unsigned format as the percentage, without the % suffix.
        if ((quantidade != null) && (quantidade > 0)) {
            holder.lblQuantidade.setText(NumFormat.moneyWithoutSign(quantidade));
            holder.lblQuantidade.setVisibility(View.VISIBLE);
        }else{
            holder.lblQuantidade.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Replaces the list reference and redraws. The caller's list object is held directly, so later
     * changes to it show on the next redraw.
     */
    public void replaceDataAndNotifyChanges(List<CurvaAbc> curvas){
        this.curvas = curvas;
        notifyDataSetChanged();
    }

}
