/*
 * Lets DiffUtil match and compare Referencia items using only getReferencia(). This value serves
 * as both the identity and the content check, so a change in any other field does not cause a
 * rebind.
 */
package br.com.om.siginmob.util;

import androidx.recyclerview.widget.DiffUtil;

import br.com.om.siginmob.entidades.Referencia;

public class ReferenciaComparator extends DiffUtil.ItemCallback<Referencia> {
    @Override
    public boolean areItemsTheSame(Referencia oldItem, Referencia newItem) {
        // Throws if the old item's getReferencia() is null.
        return oldItem.getReferencia().equals(newItem.getReferencia());
    }

    @Override
    public boolean areContentsTheSame(Referencia oldItem, Referencia newItem) {
        return oldItem.getReferencia().equals(newItem.getReferencia());
    }
}
