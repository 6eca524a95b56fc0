/*
 * Binds the activity_cores_tintometrico layout, whose root is a ConstraintLayout holding a
 * toolbar, an app bar and a RecyclerView, to typed fields. The inflate methods inflate the layout
 * and pass the root to bind. bind finds the three views in a fixed order and builds the instance,
 * or throws a NullPointerException naming the first id it cannot find.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCoresTintometricoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind. A root of another class gives a
   * ClassCastException once all three views have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar activityCoresTintometricoToolbar;

  /**
   * Found through R.id.appBar, an id constant shared with the other bindings in this package.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerViewReferencias;

  private ActivityCoresTintometricoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar activityCoresTintometricoToolbar, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerViewReferencias) {
    this.rootView = rootView;
    this.activityCoresTintometricoToolbar = activityCoresTintometricoToolbar;
    this.appBar = appBar;
    this.recyclerViewReferencias = recyclerViewReferencias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoresTintometricoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoresTintometricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cores_tintometrico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoresTintometricoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id set to the failing id. For example, a layout
    // lacking recyclerViewReferencias fails after the toolbar and app bar were found, naming
    // recyclerViewReferencias.
    missingId: {
      id = R.id.activityCoresTintometrico_toolbar;
      Toolbar activityCoresTintometricoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCoresTintometricoToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewReferencias;
      RecyclerView recyclerViewReferencias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReferencias == null) {
        break missingId;
      }

      return new ActivityCoresTintometricoBinding((ConstraintLayout) rootView,
          activityCoresTintometricoToolbar, appBar, recyclerViewReferencias);
    }
    // The id is converted to its full resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
