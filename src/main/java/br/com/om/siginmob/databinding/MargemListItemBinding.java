/*
 * Binds layout margem_list_item, a LinearLayout holding an ImageView and a TextView, to two final
 * fields. inflate hands the new root to bind. bind finds both children by id and throws naming the
 * first one missing; otherwise it returns a binding whose getRoot gives back that root.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class MargemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView margemListItemIvIcone;

  @NonNull
  public final TextView margemListItemLblAtePercentual;

  /**
   * Private; only bind creates instances, with both views already found.
   */
  private MargemListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView margemListItemIvIcone,
      @NonNull TextView margemListItemLblAtePercentual) {
    this.rootView = rootView;
    this.margemListItemIvIcone = margemListItemIvIcone;
    this.margemListItemLblAtePercentual = margemListItemLblAtePercentual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MargemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MargemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root instead of the parent. The parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.margem_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MargemListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.margemListItem_ivIcone;
      ImageView margemListItemIvIcone = ViewBindings.findChildViewById(rootView, id);
      if (margemListItemIvIcone == null) {
        break missingId;
      }

      id = R.id.margemListItem_lblAtePercentual;
      TextView margemListItemLblAtePercentual = ViewBindings.findChildViewById(rootView, id);
      if (margemListItemLblAtePercentual == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new MargemListItemBinding((LinearLayout) rootView, margemListItemIvIcone,
          margemListItemLblAtePercentual);
    }
    // For example, with the icon present but the text view missing, id is
    // R.id.margemListItem_lblAtePercentual, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
