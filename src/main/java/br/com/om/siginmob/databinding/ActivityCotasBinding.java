/*
 * Binds the activity_cotas layout to typed fields: a bar chart, a RelativeLayout content view, a
 * label, a toolbar and an app bar under a CoordinatorLayout root. Both inflate overloads inflate
 * the layout and hand its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up the five views in a fixed order and constructs the instance only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityCotasBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a CoordinatorLayout because bind casts to that class after
   * every lookup succeeds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The chart view from the charting library. The layout must give this id a view of exactly this
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BarChart activityCotasBarChartCotas;

  @NonNull
  public final RelativeLayout activityCotasContentView;

  @NonNull
  public final TextView activityCotasLblNenhumaCotaEncontrada;

  @NonNull
  public final Toolbar activityCotasToolbar;

  /**
   * Looked up through the app-wide R.id.appBar constant, the same one every binding in this
   * package uses.
   */
  @NonNull
  public final AppBarLayout appBar;

  private ActivityCotasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BarChart activityCotasBarChartCotas,
      @NonNull RelativeLayout activityCotasContentView,
      @NonNull TextView activityCotasLblNenhumaCotaEncontrada, @NonNull Toolbar activityCotasToolbar,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityCotasBarChartCotas = activityCotasBarChartCotas;
    this.activityCotasContentView = activityCotasContentView;
    this.activityCotasLblNenhumaCotaEncontrada = activityCotasLblNenhumaCotaEncontrada;
    this.activityCotasToolbar = activityCotasToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCotasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCotasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. Passing true with a null parent
    // therefore throws at addView, after inflation has already run.
    View root = inflater.inflate(R.layout.activity_cotas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCotasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still naming it. For example, a layout
    // without the label fails after the chart and content view were found, and the message names
    // activityCotas_lblNenhumaCotaEncontrada.
    missingId: {
      id = R.id.activityCotas_barChartCotas;
      BarChart activityCotasBarChartCotas = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasBarChartCotas == null) {
        break missingId;
      }

      id = R.id.activityCotas_contentView;
      RelativeLayout activityCotasContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasContentView == null) {
        break missingId;
      }

      id = R.id.activityCotas_lblNenhumaCotaEncontrada;
      TextView activityCotasLblNenhumaCotaEncontrada = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasLblNenhumaCotaEncontrada == null) {
        break missingId;
      }

      id = R.id.activityCotas_toolbar;
      Toolbar activityCotasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Only reached with all five views found. The root cast happens here, after the lookups, so
      // missing ids are reported first.
      return new ActivityCotasBinding((CoordinatorLayout) rootView, activityCotasBarChartCotas,
          activityCotasContentView, activityCotasLblNenhumaCotaEncontrada, activityCotasToolbar,
          appBar);
    }
    // getResourceName maps the saved id to its package:id/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
