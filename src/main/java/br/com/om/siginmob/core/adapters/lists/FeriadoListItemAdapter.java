/*
 * RecyclerView adapter that binds each Feriado of the given list to a card inflated through view
 * binding, filling only its date label. Each holder keeps its binding, so onBindViewHolder reaches
 * the label without findViewById. The count and positions follow the list held by reference.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.databinding.FeriadoListItemBinding;
import br.com.om.siginmob.entidades.Feriado;

import java.util.List;

/**
 * RecyclerView adapter showing one card per holiday with its date as stored.
 */
public class FeriadoListItemAdapter extends RecyclerView.Adapter<FeriadoListItemAdapter.FeriadoViewHolder> {

    private Context mContext;
    private List<Feriado> mFeriados;

    public FeriadoListItemAdapter(Context context, List<Feriado> feriados) {
        mContext = context;
        mFeriados = feriados;
    }

    @Override
    public FeriadoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context and attachToParent false, since RecyclerView attaches
        // item views itself.
        return new FeriadoViewHolder(FeriadoListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(FeriadoViewHolder holder, int position) {
        Feriado feriado = mFeriados.get(position);
        // A recycled holder is rebound here, so only the date label is overwritten.
        holder.binding.feriadoListItemLblData.setText(feriado.getData());
    }

    @Override
    public int getItemCount() {
        return mFeriados.size();
    }

    public static class FeriadoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the adapter can reach the generated views.
         */
        FeriadoListItemBinding binding;

        public FeriadoViewHolder(FeriadoListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
