/*
 * Binds one feriado list row whose root is a CardView holding a single required TextView. Both
 * inflate overloads pass the inflated card to bind, which finds the label by ID and throws if it
 * is absent, so feriadoListItemLblData is never null in a returned binding.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FeriadoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView feriadoListItemLblData;

  private FeriadoListItemBinding(@NonNull CardView rootView,
      @NonNull TextView feriadoListItemLblData) {
    this.rootView = rootView;
    this.feriadoListItemLblData = feriadoListItemLblData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeriadoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeriadoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but never lets the inflater attach; addView does
    // that when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.feriado_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeriadoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is missing, id keeps this value and the break leads
      // to the error below.
      id = R.id.feriadoListItem_lblData;
      TextView feriadoListItemLblData = ViewBindings.findChildViewById(rootView, id);
      if (feriadoListItemLblData == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FeriadoListItemBinding((CardView) rootView, feriadoListItemLblData);
    }
    // Uses the root's resources to turn the numeric ID into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
