/*
 * Binds the views of the activity_produtos_old layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload loads the layout and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up each
 * required id under that root in a fixed order and throws at the first absent one. When every id
 * is found, it builds a holder whose root is returned by getRoot. An instance refers only to the
 * tree it was bound from, so a freshly inflated tree needs a new binding.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from bind and the inflate overloads that end in it.
 */
public final class ActivityProdutosOldBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to CoordinatorLayout in bind and reached from outside only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutLblFiltroOld;

  @NonNull
  public final Button activityProdutosBtnFiltrarEstruturaEstoqueOld;

  /**
   * Typed as a Spinner. If the view under this id in the layout were another class, the assignment
   * in bind would throw ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final Spinner activityProdutosBtnFiltrarListaPrecoOld;

  @NonNull
  public final RelativeLayout activityProdutosContentViewOld;

  @NonNull
  public final RelativeLayout activityProdutosFiltroViewOld;

  @NonNull
  public final ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld;

  @NonNull
  public final TextView activityProdutosLbl0Old;

  @NonNull
  public final TextView activityProdutosLbl1Old;

  @NonNull
  public final TextView activityProdutosLblLstProdutosEmptyOld;

  @NonNull
  public final TextView activityProdutosLblNumTotalDeRegistrosOld;

  @NonNull
  public final LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld;

  @NonNull
  public final ListView activityProdutosLstProdutosOld;

  @NonNull
  public final LinearLayout activityProdutosNaoSincronizaOld;

  @NonNull
  public final LinearLayout activityProdutosNumeroDeRegistrosViewOld;

  @NonNull
  public final RelativeLayout activityProdutosProdutosViewOld;

  @NonNull
  public final LinearLayout activityProdutosSelecionarListaPrecoViewOld;

  @NonNull
  public final Toolbar activityProdutosToolbarOld;

  /**
   * Looked up by the unprefixed id R.id.appBar, the same id name the other screen bindings use, so
   * it identifies a view only within one bound tree.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private so that every instance passes through bind's null checks. The arguments arrive in the
   * same order as the lookups there, and all are non-null by the time this runs.
   */
  private ActivityProdutosOldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LinearLayoutLblFiltroOld,
      @NonNull Button activityProdutosBtnFiltrarEstruturaEstoqueOld,
      @NonNull Spinner activityProdutosBtnFiltrarListaPrecoOld,
      @NonNull RelativeLayout activityProdutosContentViewOld,
      @NonNull RelativeLayout activityProdutosFiltroViewOld,
      @NonNull ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld,
      @NonNull TextView activityProdutosLbl0Old, @NonNull TextView activityProdutosLbl1Old,
      @NonNull TextView activityProdutosLblLstProdutosEmptyOld,
      @NonNull TextView activityProdutosLblNumTotalDeRegistrosOld,
      @NonNull LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld,
      @NonNull ListView activityProdutosLstProdutosOld,
      @NonNull LinearLayout activityProdutosNaoSincronizaOld,
      @NonNull LinearLayout activityProdutosNumeroDeRegistrosViewOld,
      @NonNull RelativeLayout activityProdutosProdutosViewOld,
      @NonNull LinearLayout activityProdutosSelecionarListaPrecoViewOld,
      @NonNull Toolbar activityProdutosToolbarOld, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.LinearLayoutLblFiltroOld = LinearLayoutLblFiltroOld;
    this.activityProdutosBtnFiltrarEstruturaEstoqueOld = activityProdutosBtnFiltrarEstruturaEstoqueOld;
    this.activityProdutosBtnFiltrarListaPrecoOld = activityProdutosBtnFiltrarListaPrecoOld;
    this.activityProdutosContentViewOld = activityProdutosContentViewOld;
    this.activityProdutosFiltroViewOld = activityProdutosFiltroViewOld;
    this.activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld = activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld;
    this.activityProdutosLbl0Old = activityProdutosLbl0Old;
    this.activityProdutosLbl1Old = activityProdutosLbl1Old;
    this.activityProdutosLblLstProdutosEmptyOld = activityProdutosLblLstProdutosEmptyOld;
    this.activityProdutosLblNumTotalDeRegistrosOld = activityProdutosLblNumTotalDeRegistrosOld;
    this.activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld = activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld;
    this.activityProdutosLstProdutosOld = activityProdutosLstProdutosOld;
    this.activityProdutosNaoSincronizaOld = activityProdutosNaoSincronizaOld;
    this.activityProdutosNumeroDeRegistrosViewOld = activityProdutosNumeroDeRegistrosViewOld;
    this.activityProdutosProdutosViewOld = activityProdutosProdutosViewOld;
    this.activityProdutosSelecionarListaPrecoViewOld = activityProdutosSelecionarListaPrecoViewOld;
    this.activityProdutosToolbarOld = activityProdutosToolbarOld;
    this.appBar = appBar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the layout class
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and is not attached anywhere.
   */
  @NonNull
  public static ActivityProdutosOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still given to LayoutInflater.inflate so the root's layout params are built from
   * it, while attaching is done separately with addView. When attachToParent is true the parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityProdutosOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_produtos_old, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so it stays in the parent even if bind then throws
      // for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, since it is cast before the constructor call, and must
   * contain every id checked below. Otherwise a NullPointerException names the first absent one.
   */
  @NonNull
  public static ActivityProdutosOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with break, while id
    // still holds the id being looked up. For example, if only the toolbar view is absent, the
    // first sixteen checks pass and id is left as R.id.activityProdutos_toolbar_old, whose name
    // ends up in the message.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one in this
      // sequence is reported.
      id = R.id.LinearLayout_lblFiltro_old;
      // findChildViewById returns null rather than throwing when no view with this id exists under
      // rootView, which is why each result is tested before moving on.
      LinearLayout LinearLayoutLblFiltroOld = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutLblFiltroOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_btnFiltrarEstruturaEstoque_old;
      Button activityProdutosBtnFiltrarEstruturaEstoqueOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosBtnFiltrarEstruturaEstoqueOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_btnFiltrarListaPreco_old;
      Spinner activityProdutosBtnFiltrarListaPrecoOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosBtnFiltrarListaPrecoOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_contentView_old;
      RelativeLayout activityProdutosContentViewOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosContentViewOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_filtroView_old;
      RelativeLayout activityProdutosFiltroViewOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFiltroViewOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_imgBtnLimparFiltroEstruturaEstoque_old;
      ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lbl0_old;
      TextView activityProdutosLbl0Old = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLbl0Old == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lbl1_old;
      TextView activityProdutosLbl1Old = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLbl1Old == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblLstProdutosEmpty_old;
      TextView activityProdutosLblLstProdutosEmptyOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblLstProdutosEmptyOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblNumTotalDeRegistros_old;
      TextView activityProdutosLblNumTotalDeRegistrosOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblNumTotalDeRegistrosOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_linearLayout_numeroPedidoNaoSincroniza_old;
      LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lstProdutos_old;
      ListView activityProdutosLstProdutosOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLstProdutosOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_naoSincroniza_old;
      LinearLayout activityProdutosNaoSincronizaOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNaoSincronizaOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_numeroDeRegistrosView_old;
      LinearLayout activityProdutosNumeroDeRegistrosViewOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNumeroDeRegistrosViewOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_produtosView_old;
      RelativeLayout activityProdutosProdutosViewOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosProdutosViewOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_selecionarListaPrecoView_old;
      LinearLayout activityProdutosSelecionarListaPrecoViewOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosSelecionarListaPrecoViewOld == null) {
        break missingId;
      }

      id = R.id.activityProdutos_toolbar_old;
      Toolbar activityProdutosToolbarOld = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosToolbarOld == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is another layout class.
      return new ActivityProdutosOldBinding((CoordinatorLayout) rootView,
          LinearLayoutLblFiltroOld, activityProdutosBtnFiltrarEstruturaEstoqueOld,
          activityProdutosBtnFiltrarListaPrecoOld, activityProdutosContentViewOld,
          activityProdutosFiltroViewOld, activityProdutosImgBtnLimparFiltroEstruturaEstoqueOld,
          activityProdutosLbl0Old, activityProdutosLbl1Old, activityProdutosLblLstProdutosEmptyOld,
          activityProdutosLblNumTotalDeRegistrosOld,
          activityProdutosLinearLayoutNumeroPedidoNaoSincronizaOld, activityProdutosLstProdutosOld,
          activityProdutosNaoSincronizaOld, activityProdutosNumeroDeRegistrosViewOld,
          activityProdutosProdutosViewOld, activityProdutosSelecionarListaPrecoViewOld,
          activityProdutosToolbarOld, appBar);
    }
    // Reached only through a break, so id is the id of the missing view. getResourceName turns it
    // into the full package:type/entry resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
