/*
 * Binds the activity_pedidos layout, whose root is a CoordinatorLayout. Either inflate overload
 * leads to bind, which looks up four ids in a fixed order and returns a binding with every field
 * non-null, or throws naming the first id not found. The layout contributes a floating action
 * button, a FrameLayout, an appcompat Toolbar and an AppBarLayout.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPedidosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton activityPedidosFabAddPedido;

  @NonNull
  public final FrameLayout activityPedidosFragmentHolder;

  @NonNull
  public final Toolbar activityPedidosToolbar;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityPedidosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton activityPedidosFabAddPedido,
      @NonNull FrameLayout activityPedidosFragmentHolder,
      @NonNull Toolbar activityPedidosToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityPedidosFabAddPedido = activityPedidosFabAddPedido;
    this.activityPedidosFragmentHolder = activityPedidosFragmentHolder;
    this.activityPedidosToolbar = activityPedidosToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, so bind searches and casts
    // the right view.
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    // The report follows lookup order: if both the fab and the toolbar are absent, the message
    // names activityPedidos_fabAddPedido.
    missingId: {
      id = R.id.activityPedidos_fabAddPedido;
      FloatingActionButton activityPedidosFabAddPedido = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidosFabAddPedido == null) {
        break missingId;
      }

      id = R.id.activityPedidos_fragmentHolder;
      FrameLayout activityPedidosFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidosFragmentHolder == null) {
        break missingId;
      }

      id = R.id.activityPedidos_toolbar;
      Toolbar activityPedidosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidosToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // all four lookups succeeded.
      return new ActivityPedidosBinding((CoordinatorLayout) rootView, activityPedidosFabAddPedido,
          activityPedidosFragmentHolder, activityPedidosToolbar, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
