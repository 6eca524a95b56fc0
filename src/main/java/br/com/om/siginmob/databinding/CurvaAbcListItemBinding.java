/*
 * Wraps one curva ABC list row, giving typed, non-null references to its nine TextViews and two
 * RelativeLayouts under a LinearLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated row to bind. Both paths end in bind, which
 * looks up every child by ID and builds an immutable holder. A row missing any required child
 * makes bind throw rather than return a partial binding, so every public field can be read without
 * a null check.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class CurvaAbcListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compraClienteItemListItemLbl1;

  @NonNull
  public final TextView compraClienteItemListItemLbl2;

  @NonNull
  public final TextView compraClienteItemListItemLblTituloValorUn;

  /**
   * Two of the bound children are RelativeLayout containers, not labels; the lookup result is
   * assigned to a RelativeLayout variable, so the layout must keep these IDs on RelativeLayout
   * elements or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout compraClienteItemListItemView0;

  @NonNull
  public final RelativeLayout curvaAbcListItemItemCurva;

  @NonNull
  public final TextView curvaAbcListItemLbl0;

  @NonNull
  public final TextView curvaAbcListItemLblCodigoProduto;

  @NonNull
  public final TextView curvaAbcListItemLblDescricaoProduto;

  @NonNull
  public final TextView curvaAbcListItemLblPercentual;

  @NonNull
  public final TextView curvaAbcListItemLblQuantidade;

  @NonNull
  public final TextView curvaAbcListItemLblValor;

  /**
   * Private, so instances come only from bind, which has already found each argument in the row;
   * the fields are final, so the binding always points at the views present when bind ran.
   */
  private CurvaAbcListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compraClienteItemListItemLbl1, @NonNull TextView compraClienteItemListItemLbl2,
      @NonNull TextView compraClienteItemListItemLblTituloValorUn,
      @NonNull RelativeLayout compraClienteItemListItemView0,
      @NonNull RelativeLayout curvaAbcListItemItemCurva, @NonNull TextView curvaAbcListItemLbl0,
      @NonNull TextView curvaAbcListItemLblCodigoProduto,
      @NonNull TextView curvaAbcListItemLblDescricaoProduto,
      @NonNull TextView curvaAbcListItemLblPercentual,
      @NonNull TextView curvaAbcListItemLblQuantidade,
      @NonNull TextView curvaAbcListItemLblValor) {
    this.rootView = rootView;
    this.compraClienteItemListItemLbl1 = compraClienteItemListItemLbl1;
    this.compraClienteItemListItemLbl2 = compraClienteItemListItemLbl2;
    this.compraClienteItemListItemLblTituloValorUn = compraClienteItemListItemLblTituloValorUn;
    this.compraClienteItemListItemView0 = compraClienteItemListItemView0;
    this.curvaAbcListItemItemCurva = curvaAbcListItemItemCurva;
    this.curvaAbcListItemLbl0 = curvaAbcListItemLbl0;
    this.curvaAbcListItemLblCodigoProduto = curvaAbcListItemLblCodigoProduto;
    this.curvaAbcListItemLblDescricaoProduto = curvaAbcListItemLblDescricaoProduto;
    this.curvaAbcListItemLblPercentual = curvaAbcListItemLblPercentual;
    this.curvaAbcListItemLblQuantidade = curvaAbcListItemLblQuantidade;
    this.curvaAbcListItemLblValor = curvaAbcListItemLblValor;
  }

  /**
   * Returns the LinearLayout given to bind, narrowed from ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row with no parent, so the root's layout attributes have no parent
   * LayoutParams to resolve against; use the three-argument overload when a parent is available.
   */
  @NonNull
  public static CurvaAbcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurvaAbcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build LayoutParams of the parent's type, but always
    // with false for attach; with true the inflater would return the parent instead of the row
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.curva_abc_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order and stops at the first one missing, so only that
   * child is reported.
   */
  @NonNull
  public static CurvaAbcListItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the child that was
    // absent.
    int id;
    // The labelled block lets each null check jump straight to the error path below; the block
    // ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.compraClienteItemListItem_lbl1;
      TextView compraClienteItemListItemLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (compraClienteItemListItemLbl1 == null) {
        break missingId;
      }

      id = R.id.compraClienteItemListItem_lbl2;
      TextView compraClienteItemListItemLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (compraClienteItemListItemLbl2 == null) {
        break missingId;
      }

      id = R.id.compraClienteItemListItem_lblTituloValorUn;
      TextView compraClienteItemListItemLblTituloValorUn = ViewBindings.findChildViewById(rootView, id);
      if (compraClienteItemListItemLblTituloValorUn == null) {
        break missingId;
      }

      id = R.id.compraClienteItemListItem_view0;
      RelativeLayout compraClienteItemListItemView0 = ViewBindings.findChildViewById(rootView, id);
      if (compraClienteItemListItemView0 == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_itemCurva;
      RelativeLayout curvaAbcListItemItemCurva = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemItemCurva == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lbl0;
      TextView curvaAbcListItemLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLbl0 == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lblCodigoProduto;
      TextView curvaAbcListItemLblCodigoProduto = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLblCodigoProduto == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lblDescricaoProduto;
      TextView curvaAbcListItemLblDescricaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLblDescricaoProduto == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lblPercentual;
      TextView curvaAbcListItemLblPercentual = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLblPercentual == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lblQuantidade;
      TextView curvaAbcListItemLblQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLblQuantidade == null) {
        break missingId;
      }

      id = R.id.curvaAbcListItem_lblValor;
      TextView curvaAbcListItemLblValor = ViewBindings.findChildViewById(rootView, id);
      if (curvaAbcListItemLblValor == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here
      // even when every child was found.
      return new CurvaAbcListItemBinding((LinearLayout) rootView, compraClienteItemListItemLbl1,
          compraClienteItemListItemLbl2, compraClienteItemListItemLblTituloValorUn,
          compraClienteItemListItemView0, curvaAbcListItemItemCurva, curvaAbcListItemLbl0,
          curvaAbcListItemLblCodigoProduto, curvaAbcListItemLblDescricaoProduto,
          curvaAbcListItemLblPercentual, curvaAbcListItemLblQuantidade, curvaAbcListItemLblValor);
    }
    // Example: if the percentage label is absent, id still holds
    // R.id.curvaAbcListItem_lblPercentual, and getResourceName turns it into a package:id/entry
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
