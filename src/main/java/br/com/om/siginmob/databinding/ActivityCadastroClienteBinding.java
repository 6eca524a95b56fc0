/*
 * Gives typed access to the views of layout activity_cadastro_cliente through public fields. Both
 * inflate methods build the view tree and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up six required views under the root and throws as soon as one is absent.
 * The private constructor is called only from bind, so every returned instance holds non-null
 * references to all six views and the root.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCadastroClienteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityCadastroClienteContentView;

  @NonNull
  public final FloatingActionButton activityCadastroClienteFabAddPedido;

  /**
   * Holds a nested binding rather than a bare view. bind builds it from the view found under the
   * tab strip id.
   */
  @NonNull
  public final DefaultTabStripBinding activityCadastroClienteTabStrip;

  @NonNull
  public final Toolbar activityCadastroClienteToolbar;

  @NonNull
  public final ViewPager activityCadastroClienteViewPager;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityCadastroClienteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityCadastroClienteContentView,
      @NonNull FloatingActionButton activityCadastroClienteFabAddPedido,
      @NonNull DefaultTabStripBinding activityCadastroClienteTabStrip,
      @NonNull Toolbar activityCadastroClienteToolbar,
      @NonNull ViewPager activityCadastroClienteViewPager, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityCadastroClienteContentView = activityCadastroClienteContentView;
    this.activityCadastroClienteFabAddPedido = activityCadastroClienteFabAddPedido;
    this.activityCadastroClienteTabStrip = activityCadastroClienteTabStrip;
    this.activityCadastroClienteToolbar = activityCadastroClienteToolbar;
    this.activityCadastroClienteViewPager = activityCadastroClienteViewPager;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated tree has no parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityCadastroClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the attach flag stays false so the inflater
    // returns the layout's own root and not the parent. bind needs that root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_cadastro_cliente, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadastroClienteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both the toolbar and the view
    // pager were absent, the exception would name only the toolbar id.
    missingId: {
      id = R.id.activityCadastroCliente_contentView;
      RelativeLayout activityCadastroClienteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteContentView == null) {
        break missingId;
      }

      id = R.id.activityCadastroCliente_fabAddPedido;
      FloatingActionButton activityCadastroClienteFabAddPedido = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteFabAddPedido == null) {
        break missingId;
      }

      id = R.id.activityCadastroCliente_tabStrip;
      View viewactivityCadastroClienteTabStrip_ = ViewBindings.findChildViewById(rootView, id);
      if (viewactivityCadastroClienteTabStrip_ == null) {
        break missingId;
      }
      // Reached only after the null check, so DefaultTabStripBinding.bind always receives a
      // non-null view to wrap in that layout's binding.
      DefaultTabStripBinding activityCadastroClienteTabStrip = DefaultTabStripBinding.bind(viewactivityCadastroClienteTabStrip_);

      id = R.id.activityCadastroCliente_toolbar;
      Toolbar activityCadastroClienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteToolbar == null) {
        break missingId;
      }

      id = R.id.activityCadastroCliente_viewPager;
      ViewPager activityCadastroClienteViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteViewPager == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // All six lookups have succeeded here, and the cast is the only check left on the root.
      return new ActivityCadastroClienteBinding((CoordinatorLayout) rootView,
          activityCadastroClienteContentView, activityCadastroClienteFabAddPedido,
          activityCadastroClienteTabStrip, activityCadastroClienteToolbar,
          activityCadastroClienteViewPager, appBar);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
