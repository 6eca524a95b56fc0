/*
 * Pages Referencia colour entries into card rows built from CorListItemBinding, with the diff
 * callback given to the constructor deciding how items are compared. Each loaded item shows its
 * RGB code, note, group and reference, paints its info area in that colour, and forwards card
 * clicks to cardOnClickListenner; null placeholders are blanked.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.databinding.CorListItemBinding;
import br.com.om.siginmob.entidades.Referencia;

public class ReferenciasAdapter extends PagingDataAdapter<Referencia, ReferenciasAdapter.ReferenciaViewHolder> {

    /**
     * View type values returned by getItemViewType; onCreateViewHolder inflates the same layout
     * whatever the type.
     */
    public static final int LOADING_ITEM = 0, MOVIE_ITEM = 1;
    cardOnClickListenner cardOnClickListenner;

    public interface cardOnClickListenner {
        void onItemCLick(Referencia referencia);
    }

    public ReferenciasAdapter(DiffUtil.ItemCallback<Referencia> diffCallback, ReferenciasAdapter.cardOnClickListenner cardOnClickListenner) {
        // The diff callback lets PagingDataAdapter compare old and new items when pages arrive.
        super(diffCallback);
            this.cardOnClickListenner = cardOnClickListenner;
    }

    @Override
    public ReferenciaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferenciaViewHolder(CorListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ReferenciaViewHolder holder, int position) {
        Referencia referencia = getItem(position);
        // Null placeholders are shown blank and get no click listener.
        if (referencia != null) {
            holder.movieItemBinding.corListItemLblCor.setText(String.valueOf(referencia.getCodigoRgb()));
            holder.movieItemBinding.corListItemLblObservacao.setText(referencia.getObservacao());
            holder.movieItemBinding.corListItemLblGrupo.setText(referencia.getGrupo());

            // The code is read as a hex colour with a leading "#", so "FF0000" paints red;
            // "000000" is shown white instead of black.
            if (!referencia.getCodigoRgb().equals("000000")) {
                int color = Color.parseColor("#" + referencia.getCodigoRgb());
                holder.movieItemBinding.llInfosCor.setBackgroundColor(color);
            } else {
                int color = Color.parseColor("#FFFFFF");
                holder.movieItemBinding.llInfosCor.setBackgroundColor(color);
            }


            holder.movieItemBinding.corListItemLblReferencia.setText(referencia.getReferencia());
            // The listener keeps this Referencia, so a click reports the item bound here rather
            // than whatever later sits at the same position.
            holder.movieItemBinding.corListItemCardView.setOnClickListener(new ReferenciasAdapter.InfoValoresOnClickListener(referencia));
        } else {
            // Every field and the listener are reset because a reused holder may still carry a
            // previous item's values.
            holder.movieItemBinding.corListItemLblCor.setText("");
            holder.movieItemBinding.corListItemLblObservacao.setText("");
            holder.movieItemBinding.corListItemLblGrupo.setText("");
            holder.movieItemBinding.llInfosCor.setBackgroundColor(Color.TRANSPARENT);
            holder.movieItemBinding.corListItemLblReferencia.setText("");
            holder.movieItemBinding.corListItemCardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns MOVIE_ITEM only when the position equals the item count, so every bound position
        // gets LOADING_ITEM.
        if (position == getItemCount()) {
            return MOVIE_ITEM;
        }
        return LOADING_ITEM;
    }

    public class ReferenciaViewHolder extends RecyclerView.ViewHolder {
        CorListItemBinding movieItemBinding;

        public ReferenciaViewHolder(CorListItemBinding movieItemBinding) {
            super(movieItemBinding.getRoot());
            this.movieItemBinding = movieItemBinding;
        }
    }

    private class InfoValoresOnClickListener implements View.OnClickListener {
        Referencia mReferencia;

        public InfoValoresOnClickListener(Referencia referencia) {
            this.mReferencia = referencia;
        }

        @Override
        public void onClick(View v) {
            try {
                // Any exception thrown by the callback is printed and not rethrown.
                cardOnClickListenner.onItemCLick(mReferencia);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
