/*
 * Binds a footer layout of five TextViews inside a LinearLayout root to typed fields, so callers
 * can fill them without repeated findViewById calls. Both inflate overloads end in bind. bind
 * looks up each child by id and fails fast with the id's name if any is absent. Only then does it
 * build a holder whose fields never change. The root is exposed twice, privately as rootView for
 * getRoot and publicly as container, and both always hold the same LinearLayout.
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

public final class ProdutosPdfRodapeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPdfPedidoValorFreteFooter;

  @NonNull
  public final TextView activityPdfPedidoValorIPI;

  @NonNull
  public final TextView activityPdfPedidoValorMercadoria;

  @NonNull
  public final TextView activityPdfPedidoValorST;

  @NonNull
  public final TextView activityPdfPedidoValorTotal;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so changes
   * made through container affect the whole footer.
   */
  @NonNull
  public final LinearLayout container;

  private ProdutosPdfRodapeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPdfPedidoValorFreteFooter,
      @NonNull TextView activityPdfPedidoValorIPI, @NonNull TextView activityPdfPedidoValorMercadoria,
      @NonNull TextView activityPdfPedidoValorST, @NonNull TextView activityPdfPedidoValorTotal,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.activityPdfPedidoValorFreteFooter = activityPdfPedidoValorFreteFooter;
    this.activityPdfPedidoValorIPI = activityPdfPedidoValorIPI;
    this.activityPdfPedidoValorMercadoria = activityPdfPedidoValorMercadoria;
    this.activityPdfPedidoValorST = activityPdfPedidoValorST;
    this.activityPdfPedidoValorTotal = activityPdfPedidoValorTotal;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdutosPdfRodapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdutosPdfRodapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent's
    // type while leaving attachment to the next lines; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.produtos_pdf_rodape_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdutosPdfRodapeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing child.
    // Lookups run in the order below, so if two views are absent only the earlier one is reported.
    missingId: {
      id = R.id.activityPdfPedido_valorFreteFooter;
      TextView activityPdfPedidoValorFreteFooter = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoValorFreteFooter == null) {
        break missingId;
      }

      id = R.id.activityPdfPedido_valorIPI;
      TextView activityPdfPedidoValorIPI = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoValorIPI == null) {
        break missingId;
      }

      id = R.id.activityPdfPedido_valorMercadoria;
      TextView activityPdfPedidoValorMercadoria = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoValorMercadoria == null) {
        break missingId;
      }

      id = R.id.activityPdfPedido_valorST;
      TextView activityPdfPedidoValorST = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoValorST == null) {
        break missingId;
      }

      id = R.id.activityPdfPedido_valorTotal;
      TextView activityPdfPedidoValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoValorTotal == null) {
        break missingId;
      }

      // The casts assume the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      LinearLayout container = (LinearLayout) rootView;

      return new ProdutosPdfRodapeViewBinding((LinearLayout) rootView,
          activityPdfPedidoValorFreteFooter, activityPdfPedidoValorIPI,
          activityPdfPedidoValorMercadoria, activityPdfPedidoValorST, activityPdfPedidoValorTotal,
          container);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
