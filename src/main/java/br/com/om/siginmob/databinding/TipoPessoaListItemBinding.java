/*
 * Binds a two-column list row layout, a LinearLayout root with a code label and a description
 * label, to typed TextView fields. inflate builds the row, optionally attaches it, and passes it
 * to bind. bind looks up the code label first, then the description label, and only then
 * constructs the holder; a missing label ends in a NullPointerException naming it.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class TipoPessoaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipoPessoaListItemLblCodigoTipoPessoa;

  @NonNull
  public final TextView tipoPessoaListItemLblDescricaoTipoPessoa;

  private TipoPessoaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipoPessoaListItemLblCodigoTipoPessoa,
      @NonNull TextView tipoPessoaListItemLblDescricaoTipoPessoa) {
    this.rootView = rootView;
    this.tipoPessoaListItemLblCodigoTipoPessoa = tipoPessoaListItemLblCodigoTipoPessoa;
    this.tipoPessoaListItemLblDescricaoTipoPessoa = tipoPessoaListItemLblDescricaoTipoPessoa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipoPessoaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived LayoutParams; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipoPessoaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row matching LayoutParams without attaching it; the
    // addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.tipo_pessoa_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipoPessoaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the code label is absent, the description label is never searched and only the code
      // label's name is reported.
      id = R.id.tipoPessoaListItem_lblCodigoTipoPessoa;
      TextView tipoPessoaListItemLblCodigoTipoPessoa = ViewBindings.findChildViewById(rootView, id);
      if (tipoPessoaListItemLblCodigoTipoPessoa == null) {
        break missingId;
      }

      id = R.id.tipoPessoaListItem_lblDescricaoTipoPessoa;
      TextView tipoPessoaListItemLblDescricaoTipoPessoa = ViewBindings.findChildViewById(rootView, id);
      if (tipoPessoaListItemLblDescricaoTipoPessoa == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a non-LinearLayout root throws ClassCastException
      // instead of the missing-id error.
      return new TipoPessoaListItemBinding((LinearLayout) rootView,
          tipoPessoaListItemLblCodigoTipoPessoa, tipoPessoaListItemLblDescricaoTipoPessoa);
    }
    // Resolves the id left by the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
