/*
 * Binds the views of the activity_produtos_catalogo2 layout to typed fields: a CoordinatorLayout
 * root holding an app bar, a toolbar, two RelativeLayouts, a fast-scroll recycler view and a
 * TextView. A caller either uses inflate, which builds the tree and hands it to bind, or calls
 * bind on a tree it already inflated. bind looks up each required child by id and throws a
 * NullPointerException naming the first missing resource rather than return a partly filled
 * binding. All fields are final and are set once, in the private constructor.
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

public final class ActivityProdutosCatalogo2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also exposed as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FastScrollRecyclerView activityProdutosCatalogo2RVProdutos;

  @NonNull
  public final Toolbar activityProdutosCatalogo2Toolbar;

  @NonNull
  public final RelativeLayout activityProdutosContentView;

  @NonNull
  public final TextView activityProdutosLblLstProdutosEmpty;

  @NonNull
  public final RelativeLayout activityProdutosProdutosView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView. bind casts it from the root instead of looking it up, so it always
   * matches getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityProdutosCatalogo2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FastScrollRecyclerView activityProdutosCatalogo2RVProdutos,
      @NonNull Toolbar activityProdutosCatalogo2Toolbar,
      @NonNull RelativeLayout activityProdutosContentView,
      @NonNull TextView activityProdutosLblLstProdutosEmpty,
      @NonNull RelativeLayout activityProdutosProdutosView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.activityProdutosCatalogo2RVProdutos = activityProdutosCatalogo2RVProdutos;
    this.activityProdutosCatalogo2Toolbar = activityProdutosCatalogo2Toolbar;
    this.activityProdutosContentView = activityProdutosContentView;
    this.activityProdutosLblLstProdutosEmpty = activityProdutosLblLstProdutosEmpty;
    this.activityProdutosProdutosView = activityProdutosProdutosView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdutosCatalogo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters, and attaching is then done by hand; attachToParent true therefore requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityProdutosCatalogo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_produtos_catalogo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutosCatalogo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one is reported.
      id = R.id.activityProdutosCatalogo2_RVProdutos;
      FastScrollRecyclerView activityProdutosCatalogo2RVProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCatalogo2RVProdutos == null) {
        break missingId;
      }

      id = R.id.activityProdutosCatalogo2_toolbar;
      Toolbar activityProdutosCatalogo2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCatalogo2Toolbar == null) {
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

      // findChildViewById searches only beneath rootView, so the root itself is taken by casting;
      // this needs the layout's root element to be a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ActivityProdutosCatalogo2Binding((CoordinatorLayout) rootView,
          activityProdutosCatalogo2RVProdutos, activityProdutosCatalogo2Toolbar,
          activityProdutosContentView, activityProdutosLblLstProdutosEmpty,
          activityProdutosProdutosView, appBar, rootLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the toolbar is absent, the message carries the full resource name of
    // activityProdutosCatalogo2_toolbar, and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
