/*
 * Binds the nine views of the produto_list_item layout to final fields in one pass. inflate
 * inflates the layout, optionally adds it to a parent and hands the root to bind. bind looks up
 * every id below the root and throws on the first one that is absent. Unlike
 * ProdutoListItem2Binding, every view here is required, so no field is null on a built object.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProdutoListItemBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProduto;

  /**
   * A plain ImageView, unlike ivProduto, which is a SimpleDraweeView.
   */
  @NonNull
  public final ImageView produtoListItemImgItemJaAdicionado;

  @NonNull
  public final TextView produtoListItemLblCodigoProduto;

  @NonNull
  public final TextView produtoListItemLblDescricao;

  @NonNull
  public final TextView produtoListItemLblDescricaoEstruturaEstoque;

  @NonNull
  public final TextView produtoListItemLblEstoqueFisico;

  @NonNull
  public final TextView produtoListItemLblPrecoDeLista;

  @NonNull
  public final TextView produtoListItemLblPrecoDeListaPromo;

  @NonNull
  public final LinearLayout produtoListItemLinha;

  /**
   * Only bind calls this, after checking each argument, so all fields are non-null.
   */
  private ProdutoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivProduto, @NonNull ImageView produtoListItemImgItemJaAdicionado,
      @NonNull TextView produtoListItemLblCodigoProduto, @NonNull TextView produtoListItemLblDescricao,
      @NonNull TextView produtoListItemLblDescricaoEstruturaEstoque,
      @NonNull TextView produtoListItemLblEstoqueFisico,
      @NonNull TextView produtoListItemLblPrecoDeLista,
      @NonNull TextView produtoListItemLblPrecoDeListaPromo,
      @NonNull LinearLayout produtoListItemLinha) {
    this.rootView = rootView;
    this.ivProduto = ivProduto;
    this.produtoListItemImgItemJaAdicionado = produtoListItemImgItemJaAdicionado;
    this.produtoListItemLblCodigoProduto = produtoListItemLblCodigoProduto;
    this.produtoListItemLblDescricao = produtoListItemLblDescricao;
    this.produtoListItemLblDescricaoEstruturaEstoque = produtoListItemLblDescricaoEstruturaEstoque;
    this.produtoListItemLblEstoqueFisico = produtoListItemLblEstoqueFisico;
    this.produtoListItemLblPrecoDeLista = produtoListItemLblPrecoDeLista;
    this.produtoListItemLblPrecoDeListaPromo = produtoListItemLblPrecoDeListaPromo;
    this.produtoListItemLinha = produtoListItemLinha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root element's layout_* attributes get no parent LayoutParams, and the view
   * stays detached.
   */
  @NonNull
  public static ProdutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so LayoutParams come from it, while this method
    // decides whether to attach.
    View root = inflater.inflate(R.layout.produto_list_item, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding all nine ids; otherwise this throws.
   */
  @NonNull
  public static ProdutoListItemBinding bind(@NonNull View rootView) {
    // Records the id under check so the failure path can name the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both iv_produto and
      // produtoListItem_linha missing, iv_produto is named.
      id = R.id.iv_produto;
      SimpleDraweeView ivProduto = ViewBindings.findChildViewById(rootView, id);
      if (ivProduto == null) {
        break missingId;
      }

      id = R.id.produtoListItem_imgItemJaAdicionado;
      ImageView produtoListItemImgItemJaAdicionado = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemImgItemJaAdicionado == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblCodigoProduto;
      TextView produtoListItemLblCodigoProduto = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblCodigoProduto == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblDescricao;
      TextView produtoListItemLblDescricao = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblDescricao == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblDescricaoEstruturaEstoque;
      TextView produtoListItemLblDescricaoEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblDescricaoEstruturaEstoque == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblEstoqueFisico;
      TextView produtoListItemLblEstoqueFisico = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblEstoqueFisico == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoDeLista;
      TextView produtoListItemLblPrecoDeLista = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoDeLista == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoDeListaPromo;
      TextView produtoListItemLblPrecoDeListaPromo = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoDeListaPromo == null) {
        break missingId;
      }

      id = R.id.produtoListItem_linha;
      LinearLayout produtoListItemLinha = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLinha == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ProdutoListItemBinding((RelativeLayout) rootView, ivProduto,
          produtoListItemImgItemJaAdicionado, produtoListItemLblCodigoProduto,
          produtoListItemLblDescricao, produtoListItemLblDescricaoEstruturaEstoque,
          produtoListItemLblEstoqueFisico, produtoListItemLblPrecoDeLista,
          produtoListItemLblPrecoDeListaPromo, produtoListItemLinha);
    }
    // Reached only through a break; the message carries the full resource name, for example one
    // ending in id/produtoListItem_linha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
