/*
 * Binds a list row layout with a LinearLayout root and two TextViews, one for the activity code
 * and one for its description. inflate creates the row from the layout resource and calls bind.
 * bind can also wrap a view that was already inflated, checking both labels and throwing with the
 * first missing id's resource name.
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

public final class AtividadeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atividadeListItemLblCodigoAtividade;

  @NonNull
  public final TextView atividadeListItemLblDescricaoAtividade;

  /**
   * Private; reached only from bind once both labels are known to be non-null.
   */
  private AtividadeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atividadeListItemLblCodigoAtividade,
      @NonNull TextView atividadeListItemLblDescricaoAtividade) {
    this.rootView = rootView;
    this.atividadeListItemLblCodigoAtividade = atividadeListItemLblCodigoAtividade;
    this.atividadeListItemLblDescricaoAtividade = atividadeListItemLblDescricaoAtividade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtividadeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtividadeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches when asked. Passing
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.atividade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtividadeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The code label is looked up before the description, so a row missing both reports
    // atividadeListItem_lblCodigoAtividade.
    missingId: {
      id = R.id.atividadeListItem_lblCodigoAtividade;
      TextView atividadeListItemLblCodigoAtividade = ViewBindings.findChildViewById(rootView, id);
      if (atividadeListItemLblCodigoAtividade == null) {
        break missingId;
      }

      id = R.id.atividadeListItem_lblDescricaoAtividade;
      TextView atividadeListItemLblDescricaoAtividade = ViewBindings.findChildViewById(rootView, id);
      if (atividadeListItemLblDescricaoAtividade == null) {
        break missingId;
      }

      // A row whose root is not a LinearLayout throws ClassCastException here, after both labels
      // were found.
      return new AtividadeListItemBinding((LinearLayout) rootView,
          atividadeListItemLblCodigoAtividade, atividadeListItemLblDescricaoAtividade);
    }
    // id still holds the value of the lookup that failed, which is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
