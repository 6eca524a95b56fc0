/*
 * Binds the toolbar and app bar of the activity_relatorios layout to typed fields. Either inflate
 * overload loads the layout and passes its root to bind, which checks both ids and throws, naming
 * the first one that is absent.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRelatoriosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityRelatoriosToolbar;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityRelatoriosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityRelatoriosToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityRelatoriosToolbar = activityRelatoriosToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatoriosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatoriosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound. The parent
    // only supplies layout params, and it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_relatorios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatoriosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar is checked before appBar, so if both are missing the message names
    // R.id.activityRelatorios_toolbar. After a break, id still holds the failing id for
    // getResourceName below.
    missingId: {
      id = R.id.activityRelatorios_toolbar;
      Toolbar activityRelatoriosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRelatoriosToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only when both views were found. rootView must be a CoordinatorLayout or this cast
      // throws ClassCastException.
      return new ActivityRelatoriosBinding((CoordinatorLayout) rootView, activityRelatoriosToolbar,
          appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
