/*
 * Lists PessoaEstruturaVenda entries in pessoa_estrutura_list_item rows, each showing the
 * structure description and its code. Child views are cached in a ViewHolder stored on the row tag
 * and reused for recycled rows.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.PessoaEstruturaVenda;

import java.util.List;

public class PessoaEstruturaListItemAdapter extends SimpleBaseAdapter{

    private List<PessoaEstruturaVenda> estruturas;
    private Context context;

    private static class ViewHolder{
        public TextView lblEstrutura;
        public TextView lblCodigoEstrutura;
    }

    public PessoaEstruturaListItemAdapter(Context context, List<PessoaEstruturaVenda> estruturas){
        this.context = context;
        this.estruturas = estruturas;
    }

    public List<PessoaEstruturaVenda> getEstruturas() {
        return estruturas;
    }

    @Override
    public int getCount(){
        return estruturas.size();
    }

    @Override
    public Object getItem(int position){
        return estruturas.get(position);
    }

    @Override
    public long getItemId(int position){

        // Row ids come from the entity id rather than the position.
        return estruturas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only new rows are inflated and looked up; recycled rows reuse the cached holder.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.pessoa_estrutura_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblEstrutura = (TextView)convertView.
                    findViewById(R.id.pessoaEstruturaListItem_lblEstrutura);
            holder.lblCodigoEstrutura = (TextView)convertView.findViewById(R.id.pessoaEstruturaListItem_lblCodigoEstrutura);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        convertView = super.getView(position, convertView, parent);

        PessoaEstruturaVenda pessoaEstrutura = estruturas.get(position);

        // Both labels are overwritten on each bind and never hidden, so a recycled row cannot keep
        // the previous entry's text.
        holder.lblEstrutura.setText(pessoaEstrutura.getDescricaoEstrutura());
        // String.valueOf turns the code into text; a bare int passed to TextView.setText would be
        // read as a resource id.
        holder.lblCodigoEstrutura.setText(String.valueOf(pessoaEstrutura.getCodigoEstrutura()));

        return convertView;
    }

}
