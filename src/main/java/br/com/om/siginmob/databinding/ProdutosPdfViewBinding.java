/*
 * Binds a product row layout, a RelativeLayout holding one ImageView and eight TextViews, to typed
 * public fields. Callers reach bind through either inflate overload or by passing an existing view
 * directly. bind finds every child by id, stops at the first one that is missing and reports its
 * resource name, and otherwise returns a holder whose fields never change. The root appears both
 * as the private rootView behind getRoot and as the public container: one RelativeLayout object
 * under two names.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class ProdutosPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so layout changes made through
   * container apply to the whole row.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView produtosPdfviewCodigo;

  @NonNull
  public final TextView produtosPdfviewDescricao;

  @NonNull
  public final TextView produtosPdfviewEstruturaEstoque;

  @NonNull
  public final TextView produtosPdfviewQtde;

  @NonNull
  public final TextView produtosPdfviewUn;

  @NonNull
  public final TextView produtosPdfviewValorTotal;

  @NonNull
  public final TextView produtosPdfviewValorUnitario;

  @NonNull
  public final TextView produtosPdfviewValorUnitarioPorItem;

  private ProdutosPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageView,
      @NonNull TextView produtosPdfviewCodigo, @NonNull TextView produtosPdfviewDescricao,
      @NonNull TextView produtosPdfviewEstruturaEstoque, @NonNull TextView produtosPdfviewQtde,
      @NonNull TextView produtosPdfviewUn, @NonNull TextView produtosPdfviewValorTotal,
      @NonNull TextView produtosPdfviewValorUnitario,
      @NonNull TextView produtosPdfviewValorUnitarioPorItem) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.produtosPdfviewCodigo = produtosPdfviewCodigo;
    this.produtosPdfviewDescricao = produtosPdfviewDescricao;
    this.produtosPdfviewEstruturaEstoque = produtosPdfviewEstruturaEstoque;
    this.produtosPdfviewQtde = produtosPdfviewQtde;
    this.produtosPdfviewUn = produtosPdfviewUn;
    this.produtosPdfviewValorTotal = produtosPdfviewValorTotal;
    this.produtosPdfviewValorUnitario = produtosPdfviewValorUnitario;
    this.produtosPdfviewValorUnitarioPorItem = produtosPdfviewValorUnitarioPorItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdutosPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent-derived LayoutParams; the caller decides
    // where and how to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdutosPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still yields LayoutParams matching the parent, while the addView
    // below attaches only when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.produtos_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdutosPdfViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Every step sets id first, so when a lookup returns null and breaks out, id still holds
      // that child's id for the message below. The search stops at the first absent view in this
      // order.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_codigo;
      TextView produtosPdfviewCodigo = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewCodigo == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_descricao;
      TextView produtosPdfviewDescricao = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewDescricao == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_estruturaEstoque;
      TextView produtosPdfviewEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewEstruturaEstoque == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_Qtde;
      TextView produtosPdfviewQtde = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewQtde == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_Un;
      TextView produtosPdfviewUn = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewUn == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_valorTotal;
      TextView produtosPdfviewValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewValorTotal == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_valorUnitario;
      TextView produtosPdfviewValorUnitario = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewValorUnitario == null) {
        break missingId;
      }

      id = R.id.produtosPdfview_valorUnitarioPorItem;
      TextView produtosPdfviewValorUnitarioPorItem = ViewBindings.findChildViewById(rootView, id);
      if (produtosPdfviewValorUnitarioPorItem == null) {
        break missingId;
      }

      // Reached only when all nine children were found; rootView is cast again here, giving the
      // same object already held in container.
      return new ProdutosPdfViewBinding((RelativeLayout) rootView, container, imageView,
          produtosPdfviewCodigo, produtosPdfviewDescricao, produtosPdfviewEstruturaEstoque,
          produtosPdfviewQtde, produtosPdfviewUn, produtosPdfviewValorTotal,
          produtosPdfviewValorUnitario, produtosPdfviewValorUnitarioPorItem);
    }
    // Converts the id left by the failed step into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
