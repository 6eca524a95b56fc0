/*
 * Lists five fixed product sort orders from LST_ORDEM_SELECIONADA_MOSTRA in a checkable row
 * layout. Each row's TextView is cached in a ViewHolder tag, the row is passed through the base
 * adapter's getView, and then its text is set from the array by position.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;

public class OrdemSelecionadaListItemAdapter extends AlterColorBaseAdapter  {

    /**
     * Array order is the position mapping: position 0 is "Descrição" and position 4 is "Preço
     * Decrescente", and getCount follows the array length.
     */
    private static final String[] LST_ORDEM_SELECIONADA_MOSTRA = new String[]{"Descrição", "Código do Produto",
            "Estrutura de estoque", "Preço Crescente", "Preço Decrescente"};

    private Context mContext;

    public OrdemSelecionadaListItemAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getCount() {
        return LST_ORDEM_SELECIONADA_MOSTRA.length;
    }

    @Override
    public Object getItem(int i) {
        return LST_ORDEM_SELECIONADA_MOSTRA[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row has id 0, so ids cannot tell the orders apart and callers must go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder = null;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.ordenacao_produtos_list_item_checkable, parent, false);

            holder = new ViewHolder();

            holder.textView = convertView.findViewById(R.id.lvlOrdenacao_lblDescricao);

            convertView.setTag(holder);
        }

        else  {
            holder = (ViewHolder) convertView.getTag();
        }

        // The base adapter's returned view replaces convertView, while the text is still written
        // through the holder read before that call.
        convertView = super.getView(position , convertView , parent);

        holder.textView.setText(LST_ORDEM_SELECIONADA_MOSTRA[position]);

        return convertView;
    }

    /**
     * Hands out the same array instance, so a caller can turn a selected position back into its
     * label.
     */
    public static String[] getLST_ORDEM_SELECIONADA_MOSTRA() {
        return LST_ORDEM_SELECIONADA_MOSTRA;
    }

    private static class ViewHolder
    {
        TextView textView;
    }
}
