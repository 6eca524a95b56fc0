/*
 * Lists visit events, one row per event, showing the visited person's name and the event's date
 * and time. The adapter keeps the caller's list directly, and replaceDataAndNotifyChanges swaps it
 * out as a whole. For each row bound, getView creates a PessoaManager and looks up the person by
 * the event's person code, so every bind performs one lookup. Selection is stored and triggers a
 * refresh, and the count listener is optional.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.DTFormat;

import java.util.List;

public class VisitaClienteListItemAdapter extends SimpleBaseAdapter {
    public interface OnDataSetChangedListener {
        void onDataSetChanged(int count);
    }

    private Context mContext;
    private List<Evento> eventos;

    private OnDataSetChangedListener mOnDataSetChangedListener;

    private Evento mSelectedItem = null;

    private PessoaManager pessoaManager ;

    public VisitaClienteListItemAdapter(
            Context context,
            List<Evento> transportadoras,
            OnDataSetChangedListener onDataSetChangedListener) {

       // The list and context are set by the two-argument constructor first, then the listener is
       // stored. Unlike the other constructor path, no count is reported at construction.
       this(context, transportadoras);
       mOnDataSetChangedListener = onDataSetChangedListener;
    }

    public VisitaClienteListItemAdapter(
            Context context,
            List<Evento> eventos) {
        mContext = context;
        this.eventos = eventos;
    }

    public List<Evento> getEventos() {
        return eventos;
    }

    /**
     * The new list is shown as given. The filter text is not read.
     */
    public void replaceDataAndNotifyChanges(List<Evento> eventos, String textFilter) {
        this.eventos =  eventos;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return eventos.size();
    }

    @Override
    public Object getItem(int i) {
        return eventos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the event's own id, not its position.
        return eventos.get(i).getId();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;

        if (view == null) {
            view = inflater.inflate(R.layout.visita_cliente_list_item, viewGroup, false);

            holder = new ViewHolder();
            holder.lblPessoa = view.findViewById(R.id.visitaClienteListItem_lblPessoa);
            holder.lblData = view.findViewById(R.id.visitaClienteListItem_lblData);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Evento evento= this.eventos.get(position);
        // A fresh manager is created for each bound row and kept in the field. The looked-up
        // person is used without a null check, so each event's person code must resolve to a
        // person.
        pessoaManager = new PessoaManager(mContext);
        Pessoa pessoa = pessoaManager.getPessoa(evento.getCodigo_pessoa());


        holder.lblPessoa.setText(pessoa.getNome());

        // The row shows both date and time, formatted by DTFormat.dateAndTime.
        holder.lblData.setText(DTFormat.dateAndTime(evento.getData_hora()));

        return view;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

        // The two-argument constructor leaves the listener unset
        if (mOnDataSetChangedListener != null) {
            mOnDataSetChangedListener.onDataSetChanged(getCount());
        }
    }

    // Selection methods

    public Evento getSelectedItem() {

        return mSelectedItem;
    }

    /**
     * Storing a selection refreshes the rows, and it reports the count only when a listener was
     * given.
     */
    public void setSelectedItem(Evento item) {

        mSelectedItem = item;
        notifyDataSetChanged();
    }

    public void clearSelection() {

        mSelectedItem = null;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public TextView lblPessoa;
        public TextView lblData;

    }
    /**
     * Each click switches the given label between VISIBLE and GONE.
     */
    private class ImgBtnTabelaPrecoOnCLickListener implements View.OnClickListener
    {
        int position ;
        TextView t;


        public ImgBtnTabelaPrecoOnCLickListener(int position, TextView textView) {
            this.position = position;
            t=textView;
        }

        @Override
        public void onClick(View v) {
            if(t.getVisibility()==View.VISIBLE){
                t.setVisibility(View.GONE);
            }else{
                t.setVisibility(View.VISIBLE);
            }
        }
    }
}
