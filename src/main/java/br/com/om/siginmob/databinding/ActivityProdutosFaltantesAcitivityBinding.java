/*
 * Binds the activity_produtos_faltantes_acitivity layout: a CoordinatorLayout root with a content
 * RelativeLayout, a toolbar, a ViewPager, an app bar and an included tab strip. The tab strip is
 * held as its own DefaultTabStripBinding and not as a raw view. inflate produces the tree and
 * delegates to bind. bind checks each child in turn and throws a NullPointerException naming the
 * first id it cannot find.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProdutosFaltantesAcitivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityProdutosFaltantesContentView;

  /**
   * A nested binding, not a view: bind finds the child with the activityProdutosFaltantes_tabStrip
   * id and builds DefaultTabStripBinding from it.
   */
  @NonNull
  public final DefaultTabStripBinding activityProdutosFaltantesTabStrip;

  @NonNull
  public final Toolbar activityProdutosFaltantesToolbar;

  @NonNull
  public final ViewPager activityProdutosFaltantesViewPager;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityProdutosFaltantesAcitivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityProdutosFaltantesContentView,
      @NonNull DefaultTabStripBinding activityProdutosFaltantesTabStrip,
      @NonNull Toolbar activityProdutosFaltantesToolbar,
      @NonNull ViewPager activityProdutosFaltantesViewPager, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityProdutosFaltantesContentView = activityProdutosFaltantesContentView;
    this.activityProdutosFaltantesTabStrip = activityProdutosFaltantesTabStrip;
    this.activityProdutosFaltantesToolbar = activityProdutosFaltantesToolbar;
    this.activityProdutosFaltantesViewPager = activityProdutosFaltantesViewPager;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdutosFaltantesAcitivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdutosFaltantesAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; attaching is a separate addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_produtos_faltantes_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutosFaltantesAcitivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks stop at the first null, so only the earliest missing id in this order reaches the
      // exception.
      id = R.id.activityProdutosFaltantes_contentView;
      RelativeLayout activityProdutosFaltantesContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFaltantesContentView == null) {
        break missingId;
      }

      id = R.id.activityProdutosFaltantes_tabStrip;
      // Typed as a plain View because it is only checked for presence here and then handed to the
      // nested binding.
      View activityProdutosFaltantesTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFaltantesTabStrip == null) {
        break missingId;
      }
      // Built before the toolbar, view pager and app bar are looked up, so any failure inside
      // DefaultTabStripBinding.bind surfaces before those views are checked.
      DefaultTabStripBinding binding_activityProdutosFaltantesTabStrip = DefaultTabStripBinding.bind(activityProdutosFaltantesTabStrip);

      id = R.id.activityProdutosFaltantes_toolbar;
      Toolbar activityProdutosFaltantesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFaltantesToolbar == null) {
        break missingId;
      }

      id = R.id.activityProdutosFaltantes_viewPager;
      ViewPager activityProdutosFaltantesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFaltantesViewPager == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This binding has no rootLayout field; the root is reachable only through getRoot, and the
      // cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityProdutosFaltantesAcitivityBinding((CoordinatorLayout) rootView,
          activityProdutosFaltantesContentView, binding_activityProdutosFaltantesTabStrip,
          activityProdutosFaltantesToolbar, activityProdutosFaltantesViewPager, appBar);
    }
    // Only a break gets here, with id left at the lookup that returned null; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
