/*
 * Binds a checkable row layout with a CheckableLinearLayout root and two TextViews, a description
 * label and a type label, to typed fields. Both inflate overloads end in bind. bind finds the two
 * labels in order, names the first missing one in a NullPointerException, and casts the root only
 * after both are found.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;
import br.com.om.siginmob.core.widget.CheckableLinearLayout;

public final class TipoDfListItemCheckableBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final TextView tipoDfListItemLblDescricao;

  @NonNull
  public final TextView tipoDfListItemLblTipoDf;

  private TipoDfListItemCheckableBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull TextView tipoDfListItemLblDescricao, @NonNull TextView tipoDfListItemLblTipoDf) {
    this.rootView = rootView;
    this.tipoDfListItemLblDescricao = tipoDfListItemLblDescricao;
    this.tipoDfListItemLblTipoDf = tipoDfListItemLblTipoDf;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipoDfListItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipoDfListItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams; attachment happens below only on request and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.tipo_df_list_item_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipoDfListItemCheckableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each search leaves it pointing at the absent child when the block is
      // exited early.
      id = R.id.tipoDfListItem_lblDescricao;
      TextView tipoDfListItemLblDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tipoDfListItemLblDescricao == null) {
        break missingId;
      }

      id = R.id.tipoDfListItem_lblTipoDf;
      TextView tipoDfListItemLblTipoDf = ViewBindings.findChildViewById(rootView, id);
      if (tipoDfListItemLblTipoDf == null) {
        break missingId;
      }

      // A root that is not a CheckableLinearLayout throws ClassCastException here, after both
      // labels were found.
      return new TipoDfListItemCheckableBinding((CheckableLinearLayout) rootView,
          tipoDfListItemLblDescricao, tipoDfListItemLblTipoDf);
    }
    // The message carries the package:type/entry name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
