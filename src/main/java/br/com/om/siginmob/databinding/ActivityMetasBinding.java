/*
 * Binds the activity_metas layout, which has a CoordinatorLayout root, to typed references for
 * five views. These are a BarChart from the MPAndroidChart library, a RelativeLayout content area,
 * a TextView, a Toolbar and an AppBarLayout. inflate builds the view tree and passes its root to
 * bind, which resolves the five children in field order. The binding is built only if every one is
 * found. A missing child ends in a NullPointerException whose message carries that child's
 * resource name.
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

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMetasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the charting library's BarChart, so the view with this id must be that class. Any
   * other class fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BarChart activityMetasBarChartMetas;

  @NonNull
  public final RelativeLayout activityMetasContentView;

  @NonNull
  public final TextView activityMetasLblNenhumaMetaEncontrada;

  @NonNull
  public final Toolbar activityMetasToolbar;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityMetasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BarChart activityMetasBarChartMetas,
      @NonNull RelativeLayout activityMetasContentView,
      @NonNull TextView activityMetasLblNenhumaMetaEncontrada, @NonNull Toolbar activityMetasToolbar,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityMetasBarChartMetas = activityMetasBarChartMetas;
    this.activityMetasContentView = activityMetasContentView;
    this.activityMetasLblNenhumaMetaEncontrada = activityMetasLblNenhumaMetaEncontrada;
    this.activityMetasToolbar = activityMetasToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. With attachToRoot
    // true, LayoutInflater would return parent, and bind would receive parent instead of that
    // root.
    View root = inflater.inflate(R.layout.activity_metas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityMetas_barChartMetas;
      BarChart activityMetasBarChartMetas = ViewBindings.findChildViewById(rootView, id);
      if (activityMetasBarChartMetas == null) {
        break missingId;
      }

      id = R.id.activityMetas_contentView;
      RelativeLayout activityMetasContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityMetasContentView == null) {
        break missingId;
      }

      id = R.id.activityMetas_lblNenhumaMetaEncontrada;
      TextView activityMetasLblNenhumaMetaEncontrada = ViewBindings.findChildViewById(rootView, id);
      if (activityMetasLblNenhumaMetaEncontrada == null) {
        break missingId;
      }

      id = R.id.activityMetas_toolbar;
      Toolbar activityMetasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMetasToolbar == null) {
        break missingId;
      }

      // appBar has no activityMetas_ prefix, and the same id name is used by other layouts in this
      // package. That does not clash, because each bind searches only below its own root.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Only reached once all five children are non-null. The root is cast to CoordinatorLayout
      // last, so a wrong root type surfaces only after the children pass.
      return new ActivityMetasBinding((CoordinatorLayout) rootView, activityMetasBarChartMetas,
          activityMetasContentView, activityMetasLblNenhumaMetaEncontrada, activityMetasToolbar,
          appBar);
    }
    // id holds the id of the child that broke out of the block. Its resource name makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
