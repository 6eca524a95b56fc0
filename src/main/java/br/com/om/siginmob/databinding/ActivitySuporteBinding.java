/*
 * Binds the support screen layout to typed fields, so callers can reach its toolbar, app bar,
 * content area and six buttons without looking up ids themselves. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves each required child
 * by id in a fixed order, then either builds the binding or throws with the resource name of the
 * first id it could not find. Every field is final, so a binding stays tied to the one view tree
 * it was created from.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySuporteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button activitySuporteBtnAlterarSenha;

  @NonNull
  public final Button activitySuporteBtnExportarBd;

  @NonNull
  public final Button activitySuporteBtnInkwire;

  @NonNull
  public final Button activitySuporteBtnLimparDados;

  @NonNull
  public final Button activitySuporteBtnTeamviewer;

  @NonNull
  public final Button activitySuporteBtnVisualizarVisitas;

  @NonNull
  public final RelativeLayout activitySuporteContentView;

  @NonNull
  public final Toolbar activitySuporteToolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * is non-null.
   */
  private ActivitySuporteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activitySuporteBtnAlterarSenha, @NonNull Button activitySuporteBtnExportarBd,
      @NonNull Button activitySuporteBtnInkwire, @NonNull Button activitySuporteBtnLimparDados,
      @NonNull Button activitySuporteBtnTeamviewer, @NonNull Button activitySuporteBtnVisualizarVisitas,
      @NonNull RelativeLayout activitySuporteContentView, @NonNull Toolbar activitySuporteToolbar,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activitySuporteBtnAlterarSenha = activitySuporteBtnAlterarSenha;
    this.activitySuporteBtnExportarBd = activitySuporteBtnExportarBd;
    this.activitySuporteBtnInkwire = activitySuporteBtnInkwire;
    this.activitySuporteBtnLimparDados = activitySuporteBtnLimparDados;
    this.activitySuporteBtnTeamviewer = activitySuporteBtnTeamviewer;
    this.activitySuporteBtnVisualizarVisitas = activitySuporteBtnVisualizarVisitas;
    this.activitySuporteContentView = activitySuporteContentView;
    this.activitySuporteToolbar = activitySuporteToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuporteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached, ready to be handed to something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies the root's layout params.
    // The addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suporte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuporteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, so when several views are absent the message names the
    // earliest one. For example, a layout lacking both the export and the teamviewer buttons
    // reports activitySuporte_btnExportarBd.
    missingId: {
      id = R.id.activitySuporte_btnAlterarSenha;
      Button activitySuporteBtnAlterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnAlterarSenha == null) {
        break missingId;
      }

      id = R.id.activitySuporte_btnExportarBd;
      Button activitySuporteBtnExportarBd = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnExportarBd == null) {
        break missingId;
      }

      id = R.id.activitySuporte_btnInkwire;
      Button activitySuporteBtnInkwire = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnInkwire == null) {
        break missingId;
      }

      id = R.id.activitySuporte_btnLimparDados;
      Button activitySuporteBtnLimparDados = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnLimparDados == null) {
        break missingId;
      }

      id = R.id.activitySuporte_btnTeamviewer;
      Button activitySuporteBtnTeamviewer = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnTeamviewer == null) {
        break missingId;
      }

      id = R.id.activitySuporte_btnVisualizarVisitas;
      Button activitySuporteBtnVisualizarVisitas = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteBtnVisualizarVisitas == null) {
        break missingId;
      }

      id = R.id.activitySuporte_contentView;
      RelativeLayout activitySuporteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteContentView == null) {
        break missingId;
      }

      id = R.id.activitySuporte_toolbar;
      Toolbar activitySuporteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySuporteToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's top element is not a
      // CoordinatorLayout, this fails with ClassCastException, and only after every child was
      // found.
      return new ActivitySuporteBinding((CoordinatorLayout) rootView, activitySuporteBtnAlterarSenha,
          activitySuporteBtnExportarBd, activitySuporteBtnInkwire, activitySuporteBtnLimparDados,
          activitySuporteBtnTeamviewer, activitySuporteBtnVisualizarVisitas,
          activitySuporteContentView, activitySuporteToolbar, appBar);
    }
    // Only a break reaches this line, so id still holds the missing view's id. getResourceName
    // turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
