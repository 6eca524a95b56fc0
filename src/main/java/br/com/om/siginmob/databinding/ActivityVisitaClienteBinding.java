/*
 * Binds the client visit screen, which has a toolbar, an app bar, a ListView and a separate
 * TextView label, all under a CoordinatorLayout root. The inflate overloads create the view tree
 * and delegate to bind. bind checks the four children by id in order and builds the binding only
 * when all exist; otherwise it throws, naming the first missing id.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityVisitaClienteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityVisitaClienteLblLstVisitaEmpty;

  @NonNull
  public final ListView activityVisitaClienteLstVisitas;

  @NonNull
  public final Toolbar activityVisitaClienteToolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private; bind is its only caller, and only after all four views were found.
   */
  private ActivityVisitaClienteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityVisitaClienteLblLstVisitaEmpty,
      @NonNull ListView activityVisitaClienteLstVisitas,
      @NonNull Toolbar activityVisitaClienteToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityVisitaClienteLblLstVisitaEmpty = activityVisitaClienteLblLstVisitaEmpty;
    this.activityVisitaClienteLstVisitas = activityVisitaClienteLstVisitas;
    this.activityVisitaClienteToolbar = activityVisitaClienteToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitaClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitaClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so a true attachToParent needs a non-null parent.
    // The inflater call uses the parent only for layout params.
    View root = inflater.inflate(R.layout.activity_visita_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitaClienteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label is checked first, so a layout missing every child reports
    // activityVisitaCliente_lblLstVisitaEmpty rather than the list or toolbar.
    missingId: {
      id = R.id.activityVisitaCliente_lblLstVisitaEmpty;
      TextView activityVisitaClienteLblLstVisitaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityVisitaClienteLblLstVisitaEmpty == null) {
        break missingId;
      }

      id = R.id.activityVisitaCliente_lstVisitas;
      ListView activityVisitaClienteLstVisitas = ViewBindings.findChildViewById(rootView, id);
      if (activityVisitaClienteLstVisitas == null) {
        break missingId;
      }

      id = R.id.activityVisitaCliente_toolbar;
      Toolbar activityVisitaClienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVisitaClienteToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Casting the root happens after the child checks. A non-CoordinatorLayout root therefore
      // surfaces as ClassCastException, not as a missing-id error.
      return new ActivityVisitaClienteBinding((CoordinatorLayout) rootView,
          activityVisitaClienteLblLstVisitaEmpty, activityVisitaClienteLstVisitas,
          activityVisitaClienteToolbar, appBar);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
