/*
 * Binds the carrier screen layout, whose CoordinatorLayout root holds an app bar, a toolbar and a
 * FrameLayout used as a fragment holder. inflate builds the tree and hands the root to bind. bind
 * resolves the three children by id and either returns the binding or throws with the name of the
 * first id that is missing.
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

public final class ActivityTransportadoraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView and exposes it again under its own field name, typed as
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout activityTransportadora;

  @NonNull
  public final FrameLayout activityTransportadoraFragmentHolder;

  @NonNull
  public final Toolbar activityTransportadoraToolbar;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityTransportadoraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityTransportadora,
      @NonNull FrameLayout activityTransportadoraFragmentHolder,
      @NonNull Toolbar activityTransportadoraToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityTransportadora = activityTransportadora;
    this.activityTransportadoraFragmentHolder = activityTransportadoraFragmentHolder;
    this.activityTransportadoraToolbar = activityTransportadoraToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportadoraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportadoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is left to addView. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transportadora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportadoraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken by cast instead of findChildViewById, which searches only the children under
      // rootView. A root of another type throws ClassCastException here, before any child id is
      // checked.
      CoordinatorLayout activityTransportadora = (CoordinatorLayout) rootView;

      id = R.id.activityTransportadora_fragmentHolder;
      FrameLayout activityTransportadoraFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (activityTransportadoraFragmentHolder == null) {
        break missingId;
      }

      id = R.id.activityTransportadora_toolbar;
      Toolbar activityTransportadoraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTransportadoraToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      return new ActivityTransportadoraBinding((CoordinatorLayout) rootView, activityTransportadora,
          activityTransportadoraFragmentHolder, activityTransportadoraToolbar, appBar);
    }
    // id keeps the value of the failed lookup. For example, a layout without the fragment holder
    // reports activityTransportadora_fragmentHolder even if the toolbar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
