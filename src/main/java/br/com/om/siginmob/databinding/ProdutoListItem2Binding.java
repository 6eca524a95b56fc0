/*
 * Binds the views of the produto_list_item2 layout to typed fields so callers reach them without
 * repeated lookups. Callers either use inflate, which inflates the layout, optionally adds it to a
 * parent and then hands the root to bind, or call bind directly on a root they already hold. bind
 * looks up each id under the root and stops at the first required view that is absent, throwing
 * with that view's resource name. Six views are optional and may stay null. The finished object
 * only holds these references and keeps no other state.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * reflects the tree as it was when bind ran, and views added or replaced later are not seen.
 */
public final class ProdutoListItem2Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is the same object stored in
   * relativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up without a null check, so it is null when the inflated layout has no
   * button3; check before use.
   */
  @Nullable
  public final Button button3;

  /**
   * Required: bind throws if circleView is absent, so it is never null on a built binding.
   */
  @NonNull
  public final View circleView;

  /**
   * Optional like button3: null when the layout lacks circleView1.
   */
  @Nullable
  public final View circleView1;

  /**
   * Optional: null when the layout lacks circleView2.
   */
  @Nullable
  public final View circleView2;

  @NonNull
  public final ImageView imageNovo;

  /**
   * Required SimpleDraweeView; bind fails if this or either of the next two image views is
   * missing.
   */
  @NonNull
  public final SimpleDraweeView ivImageViewAdicionar;

  @NonNull
  public final SimpleDraweeView ivImageViewDiminuir;

  @NonNull
  public final SimpleDraweeView ivProduto;

  @NonNull
  public final RelativeLayout llAdicionarDiminuirItens;

  @NonNull
  public final LinearLayout llValores;

  @NonNull
  public final CardView produtoListItemCardView;

  @NonNull
  public final TextView produtoListItemLblCodigoProduto;

  @NonNull
  public final TextView produtoListItemLblDescricao;

  @NonNull
  public final TextView produtoListItemLblDescricaoEstruturaEstoque;

  @NonNull
  public final TextView produtoListItemLblDescricaoPromocao;

  /**
   * Optional second promotion label, null when absent, unlike produtoListItemLblDescricaoPromocao,
   * which bind requires.
   */
  @Nullable
  public final TextView produtoListItemLblDescricaoPromocao1;

  @NonNull
  public final TextView produtoListItemLblEstoqueFisico;

  @NonNull
  public final TextView produtoListItemLblPrecoDeLista;

  @NonNull
  public final TextView produtoListItemLblPrecoDeListaPorItem;

  @NonNull
  public final TextView produtoListItemLblPrecoDeListaPromo;

  @NonNull
  public final TextView produtoListItemLblPrecoDeListaPromoPorItem;

  @NonNull
  public final TextView produtoListItemLblPrecoUnitario;

  @NonNull
  public final TextView produtoListItemLblPrecoUnitarioPorItem;

  /**
   * An EditText despite the Lbl prefix, so it accepts user input, unlike the other labels, which
   * are TextViews.
   */
  @NonNull
  public final EditText produtoListItemLblQuantidadeProduto;

  @NonNull
  public final TextView produtoListItemLblReferenciaFornecedor;

  @NonNull
  public final LinearLayout produtoListItemLinha;

  @NonNull
  public final LinearLayout produtoListItemLlCodProdDescricao;

  @NonNull
  public final LinearLayout produtoListItemLlDescricaoPromocao;

  /**
   * Optional container, null when the layout lacks it.
   */
  @Nullable
  public final LinearLayout produtoListItemLlDescricaoPromocao1;

  /**
   * Optional container, null when the layout lacks it.
   */
  @Nullable
  public final LinearLayout produtoListItemLlPromocoes;

  /**
   * Not a separate child: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ProdutoListItem2Binding(@NonNull RelativeLayout rootView, @Nullable Button button3,
      @NonNull View circleView, @Nullable View circleView1, @Nullable View circleView2,
      @NonNull ImageView imageNovo, @NonNull SimpleDraweeView ivImageViewAdicionar,
      @NonNull SimpleDraweeView ivImageViewDiminuir, @NonNull SimpleDraweeView ivProduto,
      @NonNull RelativeLayout llAdicionarDiminuirItens, @NonNull LinearLayout llValores,
      @NonNull CardView produtoListItemCardView, @NonNull TextView produtoListItemLblCodigoProduto,
      @NonNull TextView produtoListItemLblDescricao,
      @NonNull TextView produtoListItemLblDescricaoEstruturaEstoque,
      @NonNull TextView produtoListItemLblDescricaoPromocao,
      @Nullable TextView produtoListItemLblDescricaoPromocao1,
      @NonNull TextView produtoListItemLblEstoqueFisico,
      @NonNull TextView produtoListItemLblPrecoDeLista,
      @NonNull TextView produtoListItemLblPrecoDeListaPorItem,
      @NonNull TextView produtoListItemLblPrecoDeListaPromo,
      @NonNull TextView produtoListItemLblPrecoDeListaPromoPorItem,
      @NonNull TextView produtoListItemLblPrecoUnitario,
      @NonNull TextView produtoListItemLblPrecoUnitarioPorItem,
      @NonNull EditText produtoListItemLblQuantidadeProduto,
      @NonNull TextView produtoListItemLblReferenciaFornecedor,
      @NonNull LinearLayout produtoListItemLinha, @NonNull LinearLayout produtoListItemLlCodProdDescricao,
      @NonNull LinearLayout produtoListItemLlDescricaoPromocao,
      @Nullable LinearLayout produtoListItemLlDescricaoPromocao1,
      @Nullable LinearLayout produtoListItemLlPromocoes, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.button3 = button3;
    this.circleView = circleView;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.imageNovo = imageNovo;
    this.ivImageViewAdicionar = ivImageViewAdicionar;
    this.ivImageViewDiminuir = ivImageViewDiminuir;
    this.ivProduto = ivProduto;
    this.llAdicionarDiminuirItens = llAdicionarDiminuirItens;
    this.llValores = llValores;
    this.produtoListItemCardView = produtoListItemCardView;
    this.produtoListItemLblCodigoProduto = produtoListItemLblCodigoProduto;
    this.produtoListItemLblDescricao = produtoListItemLblDescricao;
    this.produtoListItemLblDescricaoEstruturaEstoque = produtoListItemLblDescricaoEstruturaEstoque;
    this.produtoListItemLblDescricaoPromocao = produtoListItemLblDescricaoPromocao;
    this.produtoListItemLblDescricaoPromocao1 = produtoListItemLblDescricaoPromocao1;
    this.produtoListItemLblEstoqueFisico = produtoListItemLblEstoqueFisico;
    this.produtoListItemLblPrecoDeLista = produtoListItemLblPrecoDeLista;
    this.produtoListItemLblPrecoDeListaPorItem = produtoListItemLblPrecoDeListaPorItem;
    this.produtoListItemLblPrecoDeListaPromo = produtoListItemLblPrecoDeListaPromo;
    this.produtoListItemLblPrecoDeListaPromoPorItem = produtoListItemLblPrecoDeListaPromoPorItem;
    this.produtoListItemLblPrecoUnitario = produtoListItemLblPrecoUnitario;
    this.produtoListItemLblPrecoUnitarioPorItem = produtoListItemLblPrecoUnitarioPorItem;
    this.produtoListItemLblQuantidadeProduto = produtoListItemLblQuantidadeProduto;
    this.produtoListItemLblReferenciaFornecedor = produtoListItemLblReferenciaFornecedor;
    this.produtoListItemLinha = produtoListItemLinha;
    this.produtoListItemLlCodProdDescricao = produtoListItemLlCodProdDescricao;
    this.produtoListItemLlDescricaoPromocao = produtoListItemLlDescricaoPromocao;
    this.produtoListItemLlDescricaoPromocao1 = produtoListItemLlDescricaoPromocao1;
    this.produtoListItemLlPromocoes = produtoListItemLlPromocoes;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the root held since bind; this is the view to place in a list or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element have no
   * parent LayoutParams to resolve against, and the view is not attached anywhere.
   */
  @NonNull
  public static ProdutoListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdutoListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater still builds LayoutParams from
    // it, while the add itself happens below only on request.
    View root = inflater.inflate(R.layout.produto_list_item2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any root, for example a view inflated elsewhere. The root must be a RelativeLayout
   * and contain every required id, or this throws.
   */
  @NonNull
  public static ProdutoListItem2Binding bind(@NonNull View rootView) {
    // Holds the id of the required view being checked, so after a break it names the one that was
    // missing.
    int id;
    // Each required lookup breaks out of this labeled block on null; code after the block runs
    // only when a required view is absent.
    missingId: {
      // Optional: absent in some layout variants
      Button button3 = ViewBindings.findChildViewById(rootView, R.id.button3);

      // Lookups run in field order, so when several required views are missing the error names the
      // first one, e.g. circleView before imageNovo.
      id = R.id.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // Optional lookups skip both the id assignment and the null check, so a missing circleView1
      // or circleView2 leaves the field null and never appears in the error.
      View circleView1 = ViewBindings.findChildViewById(rootView, R.id.circleView1);

      View circleView2 = ViewBindings.findChildViewById(rootView, R.id.circleView2);

      id = R.id.imageNovo;
      ImageView imageNovo = ViewBindings.findChildViewById(rootView, id);
      if (imageNovo == null) {
        break missingId;
      }

      id = R.id.iv_imageViewAdicionar;
      SimpleDraweeView ivImageViewAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (ivImageViewAdicionar == null) {
        break missingId;
      }

      id = R.id.iv_imageViewDiminuir;
      SimpleDraweeView ivImageViewDiminuir = ViewBindings.findChildViewById(rootView, id);
      if (ivImageViewDiminuir == null) {
        break missingId;
      }

      id = R.id.iv_produto;
      SimpleDraweeView ivProduto = ViewBindings.findChildViewById(rootView, id);
      if (ivProduto == null) {
        break missingId;
      }

      id = R.id.llAdicionarDiminuirItens;
      RelativeLayout llAdicionarDiminuirItens = ViewBindings.findChildViewById(rootView, id);
      if (llAdicionarDiminuirItens == null) {
        break missingId;
      }

      id = R.id.llValores;
      LinearLayout llValores = ViewBindings.findChildViewById(rootView, id);
      if (llValores == null) {
        break missingId;
      }

      id = R.id.produtoListItem_cardView;
      CardView produtoListItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemCardView == null) {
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

      id = R.id.produtoListItem_lblDescricaoPromocao;
      TextView produtoListItemLblDescricaoPromocao = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblDescricaoPromocao == null) {
        break missingId;
      }

      // Optional: a missing produtoListItem_lblDescricaoPromocao1 stays null, while its required
      // sibling above aborts bind.
      TextView produtoListItemLblDescricaoPromocao1 = ViewBindings.findChildViewById(rootView,
          R.id.produtoListItem_lblDescricaoPromocao1);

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

      id = R.id.produtoListItem_lblPrecoDeListaPorItem;
      TextView produtoListItemLblPrecoDeListaPorItem = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoDeListaPorItem == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoDeListaPromo;
      TextView produtoListItemLblPrecoDeListaPromo = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoDeListaPromo == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoDeListaPromoPorItem;
      TextView produtoListItemLblPrecoDeListaPromoPorItem = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoDeListaPromoPorItem == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoUnitario;
      TextView produtoListItemLblPrecoUnitario = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoUnitario == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblPrecoUnitarioPorItem;
      TextView produtoListItemLblPrecoUnitarioPorItem = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblPrecoUnitarioPorItem == null) {
        break missingId;
      }

      // The result is cast to EditText on assignment, so a view of another type under this id
      // fails with ClassCastException rather than a null.
      id = R.id.produtoListItem_lblQuantidadeProduto;
      EditText produtoListItemLblQuantidadeProduto = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblQuantidadeProduto == null) {
        break missingId;
      }

      id = R.id.produtoListItem_lblReferenciaFornecedor;
      TextView produtoListItemLblReferenciaFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLblReferenciaFornecedor == null) {
        break missingId;
      }

      id = R.id.produtoListItem_linha;
      LinearLayout produtoListItemLinha = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLinha == null) {
        break missingId;
      }

      id = R.id.produtoListItem_llCodProdDescricao;
      LinearLayout produtoListItemLlCodProdDescricao = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLlCodProdDescricao == null) {
        break missingId;
      }

      id = R.id.produtoListItem_llDescricaoPromocao;
      LinearLayout produtoListItemLlDescricaoPromocao = ViewBindings.findChildViewById(rootView, id);
      if (produtoListItemLlDescricaoPromocao == null) {
        break missingId;
      }

      LinearLayout produtoListItemLlDescricaoPromocao1 = ViewBindings.findChildViewById(rootView,
          R.id.produtoListItem_llDescricaoPromocao1);

      LinearLayout produtoListItemLlPromocoes = ViewBindings.findChildViewById(rootView,
          R.id.produtoListItem_llPromocoes);

      // The root itself serves as relativeLayout; the cast throws ClassCastException when the root
      // is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // Reached only when every required lookup succeeded; the optional fields may still be null.
      return new ProdutoListItem2Binding((RelativeLayout) rootView, button3, circleView, circleView1,
          circleView2, imageNovo, ivImageViewAdicionar, ivImageViewDiminuir, ivProduto,
          llAdicionarDiminuirItens, llValores, produtoListItemCardView, produtoListItemLblCodigoProduto,
          produtoListItemLblDescricao, produtoListItemLblDescricaoEstruturaEstoque,
          produtoListItemLblDescricaoPromocao, produtoListItemLblDescricaoPromocao1,
          produtoListItemLblEstoqueFisico, produtoListItemLblPrecoDeLista,
          produtoListItemLblPrecoDeListaPorItem, produtoListItemLblPrecoDeListaPromo,
          produtoListItemLblPrecoDeListaPromoPorItem, produtoListItemLblPrecoUnitario,
          produtoListItemLblPrecoUnitarioPorItem, produtoListItemLblQuantidadeProduto,
          produtoListItemLblReferenciaFornecedor, produtoListItemLinha, produtoListItemLlCodProdDescricao,
          produtoListItemLlDescricaoPromocao, produtoListItemLlDescricaoPromocao1,
          produtoListItemLlPromocoes, relativeLayout);
    }
    // Turns the int id into its resource name for the message; a missing imageNovo, for example,
    // gives a name ending in id/imageNovo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that names the absent view, instead of leaving the failure to
    // a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
