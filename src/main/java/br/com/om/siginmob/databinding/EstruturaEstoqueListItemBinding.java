/*
 * Binds one estrutura estoque list row: a LinearLayout root with two required TextViews. inflate
 * builds the row and passes it to bind, which finds both labels by ID in order and fails with a
 * NullPointerException naming the first one missing. A binding is only returned when both labels
 * exist, so its fields are never null.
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

public final class EstruturaEstoqueListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estruturaEstoqueListItemLblCodigoEstrutura;

  @NonNull
  public final TextView estruturaEstoqueListItemLblDescricaoEstrutura;

  private EstruturaEstoqueListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView estruturaEstoqueListItemLblCodigoEstrutura,
      @NonNull TextView estruturaEstoqueListItemLblDescricaoEstrutura) {
    this.rootView = rootView;
    this.estruturaEstoqueListItemLblCodigoEstrutura = estruturaEstoqueListItemLblCodigoEstrutura;
    this.estruturaEstoqueListItemLblDescricaoEstrutura = estruturaEstoqueListItemLblDescricaoEstrutura;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstruturaEstoqueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstruturaEstoqueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams; the row is
    // attached afterwards if requested, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.estrutura_estoque_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstruturaEstoqueListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      // The code label is checked first, so if both labels are missing the error reports this one,
      // because the block stops at the first null.
      id = R.id.estruturaEstoqueListItem_lblCodigoEstrutura;
      TextView estruturaEstoqueListItemLblCodigoEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (estruturaEstoqueListItemLblCodigoEstrutura == null) {
        break missingId;
      }

      id = R.id.estruturaEstoqueListItem_lblDescricaoEstrutura;
      TextView estruturaEstoqueListItemLblDescricaoEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (estruturaEstoqueListItemLblDescricaoEstrutura == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new EstruturaEstoqueListItemBinding((LinearLayout) rootView,
          estruturaEstoqueListItemLblCodigoEstrutura, estruturaEstoqueListItemLblDescricaoEstrutura);
    }
    // Example: a row that has the code label but not the description label passes the first check
    // and breaks at the second, and the message carries the resource name of
    // estruturaEstoqueListItem_lblDescricaoEstrutura.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
