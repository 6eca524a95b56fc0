/*
 * Shows each PessoaContato as a pessoa_contato_list_item row with contact type, contact value and
 * notes, and hides every label whose text is null or empty. Child views are cached in a ViewHolder
 * kept in the row tag and reused when the list recycles a row.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.PessoaContato;

import java.util.List;

public class PessoaContatoListItemAdapter extends SimpleBaseAdapter{

    private List<PessoaContato> contatos;
    private Context context;

    private static class ViewHolder{
        public TextView lblTipoContato;
        public TextView lblContato;
        public TextView lblObservacoes;
    }

    public PessoaContatoListItemAdapter(Context context, List<PessoaContato> contatos){
        this.context = context;
        this.contatos = contatos;
    }

    public List<PessoaContato> getContatos() {
        return contatos;
    }

    @Override
    public int getCount(){
        return contatos.size();
    }

    @Override
    public Object getItem(int position){
        return contatos.get(position);
    }

    @Override
    public long getItemId(int position){
        // Uses the contato's own id, so row ids follow the entity rather than the row position.
        return contatos.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated and its labels cached once; recycled rows take the holder from the
        // tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.pessoa_contato_list_item, parent, false);

            holder = new ViewHolder();
            holder.lblTipoContato = (TextView)convertView.
                    findViewById(R.id.pessoaContatoListItem_lblTipoContato);
            holder.lblContato = (TextView)convertView.findViewById(R.id.pessoaContatoListItem_lblContato);
            holder.lblObservacoes = (TextView)convertView.findViewById(R.id.pessoaContatoListItem_lblObservacoes);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        convertView = super.getView(position, convertView, parent);

        PessoaContato pessoaContato = contatos.get(position);

        String tipoContato = pessoaContato.getTipoContato();
        String contato = pessoaContato.getContato();
        String observacoes = pessoaContato.getObservacoes();

        // Visibility is set in both branches because a recycled row may still show a label from
        // the previous contact. The hidden branch leaves the old text in place but out of view.
        if ((tipoContato != null) && (tipoContato.length() > 0)) {
            holder.lblTipoContato.setText(tipoContato);
            holder.lblTipoContato.setVisibility(View.VISIBLE);
        }else{
            holder.lblTipoContato.setVisibility(View.GONE);
        }

        if ((contato != null) && (contato.length() > 0)) {
            holder.lblContato.setText(contato);
            holder.lblContato.setVisibility(View.VISIBLE);
        }else{
            holder.lblContato.setVisibility(View.GONE);
        }

        // Notes get the "Obs.: " prefix, so "ligar cedo" shows as "Obs.: ligar cedo".
        if ((observacoes != null) && (observacoes.length() > 0)) {
            holder.lblObservacoes.setText("Obs.: " + observacoes);
            holder.lblObservacoes.setVisibility(View.VISIBLE);
        }else{
            holder.lblObservacoes.setVisibility(View.GONE);
        }

        return convertView;
    }

}
