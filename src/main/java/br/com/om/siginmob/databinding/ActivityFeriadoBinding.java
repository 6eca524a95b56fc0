/*
 * Gives typed access to the views of the activity_feriado layout: a toolbar inside an app bar, a
 * content container, two text views and a RecyclerView. Callers either use inflate, which builds
 * the layout and hands its root to bind, or call bind on a view tree they already hold. bind finds
 * each child by id in a fixed order and builds the object only when all six are present; otherwise
 * it throws naming the first missing id. The root itself must be a CoordinatorLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFeriadoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityCotasContentView;

  @NonNull
  public final TextView activityFeriadoLblId;

  @NonNull
  public final TextView activityFeriadoLblNome;

  @NonNull
  public final RecyclerView activityFeriadoRvData;

  @NonNull
  public final Toolbar activityFeriadoToolBar;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityFeriadoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityCotasContentView, @NonNull TextView activityFeriadoLblId,
      @NonNull TextView activityFeriadoLblNome, @NonNull RecyclerView activityFeriadoRvData,
      @NonNull Toolbar activityFeriadoToolBar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityCotasContentView = activityCotasContentView;
    this.activityFeriadoLblId = activityFeriadoLblId;
    this.activityFeriadoLblNome = activityFeriadoLblNome;
    this.activityFeriadoRvData = activityFeriadoRvData;
    this.activityFeriadoToolBar = activityFeriadoToolBar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeriadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeriadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so inflate returns the layout's
    // own root instead of the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_feriado, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeriadoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error message.
    int id;
    // Every lookup sets id before searching, so a break leaves id at the view not found; if only
    // lblNome is absent, the first two lookups pass and id stays activityFeriado_lblNome.
    missingId: {
      id = R.id.activityCotas_contentView;
      RelativeLayout activityCotasContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasContentView == null) {
        break missingId;
      }

      id = R.id.activityFeriado_lblId;
      TextView activityFeriadoLblId = ViewBindings.findChildViewById(rootView, id);
      if (activityFeriadoLblId == null) {
        break missingId;
      }

      id = R.id.activityFeriado_lblNome;
      TextView activityFeriadoLblNome = ViewBindings.findChildViewById(rootView, id);
      if (activityFeriadoLblNome == null) {
        break missingId;
      }

      id = R.id.activityFeriado_rvData;
      RecyclerView activityFeriadoRvData = ViewBindings.findChildViewById(rootView, id);
      if (activityFeriadoRvData == null) {
        break missingId;
      }

      id = R.id.activityFeriado_toolBar;
      Toolbar activityFeriadoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (activityFeriadoToolBar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Casts the root only after all lookups pass, so a root of another type fails with a
      // ClassCastException rather than this method's NullPointerException.
      return new ActivityFeriadoBinding((CoordinatorLayout) rootView, activityCotasContentView,
          activityFeriadoLblId, activityFeriadoLblNome, activityFeriadoRvData,
          activityFeriadoToolBar, appBar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
