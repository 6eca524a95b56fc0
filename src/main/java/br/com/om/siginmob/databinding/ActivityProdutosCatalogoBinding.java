/*
 * Binds the activity_produtos_catalogo layout to typed fields: a fast-scroll recycler view, a
 * toolbar, an app bar, three RelativeLayouts, three TextViews and the CoordinatorLayout root.
 * inflate creates the tree and passes it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every child in a fixed order. On the first absent id it throws
 * a NullPointerException carrying that id's resource name, so a successful call always yields a
 * binding with all references non-null. The binding holds only references and no other state.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

public final class ActivityProdutosCatalogoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it and rootLayout points at the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FastScrollRecyclerView activityProdutosCatalogoRVProdutos;

  @NonNull
  public final Toolbar activityProdutosCatalogoToolbar;

  @NonNull
  public final RelativeLayout activityProdutosContentView;

  @NonNull
  public final TextView activityProdutosLblLstProdutosEmpty;

  @NonNull
  public final TextView activityProdutosLblNumTotalDeRegistros;

  @NonNull
  public final RelativeLayout activityProdutosProdutosView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind assigns the root itself here, because the child search never inspects
   * the root view.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout totalContainer;

  @NonNull
  public final TextView totalTextView;

  /**
   * Reachable only from bind, after each of the ten views has been checked for null.
   */
  private ActivityProdutosCatalogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FastScrollRecyclerView activityProdutosCatalogoRVProdutos,
      @NonNull Toolbar activityProdutosCatalogoToolbar,
      @NonNull RelativeLayout activityProdutosContentView,
      @NonNull TextView activityProdutosLblLstProdutosEmpty,
      @NonNull TextView activityProdutosLblNumTotalDeRegistros,
      @NonNull RelativeLayout activityProdutosProdutosView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout rootLayout, @NonNull RelativeLayout totalContainer,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.activityProdutosCatalogoRVProdutos = activityProdutosCatalogoRVProdutos;
    this.activityProdutosCatalogoToolbar = activityProdutosCatalogoToolbar;
    this.activityProdutosContentView = activityProdutosContentView;
    this.activityProdutosLblLstProdutosEmpty = activityProdutosLblLstProdutosEmpty;
    this.activityProdutosLblNumTotalDeRegistros = activityProdutosLblNumTotalDeRegistros;
    this.activityProdutosProdutosView = activityProdutosProdutosView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.totalContainer = totalContainer;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdutosCatalogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false keeps the parent's layout parameters on
   * the root without adding it. The addView step below then attaches it only on request, and it
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityProdutosCatalogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_produtos_catalogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutosCatalogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: the first null stops the sequence,
      // and views further down are not examined.
      id = R.id.activityProdutosCatalogo_RVProdutos;
      FastScrollRecyclerView activityProdutosCatalogoRVProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCatalogoRVProdutos == null) {
        break missingId;
      }

      id = R.id.activityProdutosCatalogo_toolbar;
      Toolbar activityProdutosCatalogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCatalogoToolbar == null) {
        break missingId;
      }

      id = R.id.activityProdutos_contentView;
      RelativeLayout activityProdutosContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosContentView == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblLstProdutosEmpty;
      TextView activityProdutosLblLstProdutosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblLstProdutosEmpty == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblNumTotalDeRegistros;
      TextView activityProdutosLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.activityProdutos_produtosView;
      RelativeLayout activityProdutosProdutosView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosProdutosView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This step leaves id unchanged, so a later failure at totalContainer or totalTextView still
      // reports that view's id, not appBar's.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.totalContainer;
      RelativeLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts give the same object, and
      // both fail with ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityProdutosCatalogoBinding((CoordinatorLayout) rootView,
          activityProdutosCatalogoRVProdutos, activityProdutosCatalogoToolbar,
          activityProdutosContentView, activityProdutosLblLstProdutosEmpty,
          activityProdutosLblNumTotalDeRegistros, activityProdutosProdutosView, appBar, rootLayout,
          totalContainer, totalTextView);
    }
    // id names the lookup that broke out of the block. For example, a layout without
    // activityProdutos_lblNumTotalDeRegistros throws with that resource's full name, even if
    // totalContainer or totalTextView are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
