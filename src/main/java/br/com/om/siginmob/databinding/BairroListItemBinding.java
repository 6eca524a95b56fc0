/*
 * Binds a neighbourhood list row: a LinearLayout root with TextViews for the code and the
 * description. inflate builds the row and delegates to bind. bind also accepts an existing row
 * view, resolving both labels by id and throwing with the first missing one's resource name.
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

public final class BairroListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bairroListItemLblCodigoBairro;

  @NonNull
  public final TextView bairroListItemLblDescricaoBairro;

  /**
   * Private, so every instance comes from bind with both labels already checked for null.
   */
  private BairroListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bairroListItemLblCodigoBairro,
      @NonNull TextView bairroListItemLblDescricaoBairro) {
    this.rootView = rootView;
    this.bairroListItemLblCodigoBairro = bairroListItemLblCodigoBairro;
    this.bairroListItemLblDescricaoBairro = bairroListItemLblDescricaoBairro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BairroListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BairroListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to addView. This means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bairro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BairroListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order decides the error: with both labels absent, bairroListItem_lblCodigoBairro is the one
    // reported.
    missingId: {
      id = R.id.bairroListItem_lblCodigoBairro;
      TextView bairroListItemLblCodigoBairro = ViewBindings.findChildViewById(rootView, id);
      if (bairroListItemLblCodigoBairro == null) {
        break missingId;
      }

      id = R.id.bairroListItem_lblDescricaoBairro;
      TextView bairroListItemLblDescricaoBairro = ViewBindings.findChildViewById(rootView, id);
      if (bairroListItemLblDescricaoBairro == null) {
        break missingId;
      }

      // The root cast runs last. A root of another type fails with ClassCastException instead of a
      // missing-id message.
      return new BairroListItemBinding((LinearLayout) rootView, bairroListItemLblCodigoBairro,
          bairroListItemLblDescricaoBairro);
    }
    // Only reachable through a break, so id identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
