/*
 * Binds the views of the activity_comissao_markup layout to typed fields so callers can reach them
 * without their own lookups. The inflate methods inflate the layout and pass its root to bind, and
 * a caller with a root that is already inflated can call bind directly. bind looks up nine views
 * under the root in a fixed order and builds the instance only when every one is found. The first
 * view that is absent stops the process with a NullPointerException naming its id. The instance
 * holds only final references, so it keeps no state beyond the views found at bind time.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * The constructor is private, so instances come only from bind, and every field below is therefore
 * set and non-null once an object exists.
 */
public final class ActivityComissaoMarkupBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Its declared type follows the cast in bind, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityComissaoMarkupLblCliente;

  @NonNull
  public final TextView activityComissaoMarkupLblProduto;

  @NonNull
  public final TextView activityComissaoMarkupLblRSTabela;

  @NonNull
  public final TextView activityComissaoMarkupLblRSVenda;

  @NonNull
  public final ListView activityComissaoMarkupListComissaoMarkup;

  @NonNull
  public final Toolbar activityComissaoMarkupToolbar;

  /**
   * Bound through an id named for the compra cliente screen. R.id constants are app-wide, so
   * ActivityCompraClienteBinding uses this same constant, and renaming the id affects both
   * layouts.
   */
  @NonNull
  public final LinearLayout activityCompraClienteContentView;

  @NonNull
  public final TextView activityCompraClienteLblTotalDeItens;

  /**
   * Looked up through the shared R.id.appBar constant, which the other bindings in this package
   * also use.
   */
  @NonNull
  public final AppBarLayout appBar;

  private ActivityComissaoMarkupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityComissaoMarkupLblCliente,
      @NonNull TextView activityComissaoMarkupLblProduto,
      @NonNull TextView activityComissaoMarkupLblRSTabela,
      @NonNull TextView activityComissaoMarkupLblRSVenda,
      @NonNull ListView activityComissaoMarkupListComissaoMarkup,
      @NonNull Toolbar activityComissaoMarkupToolbar,
      @NonNull LinearLayout activityCompraClienteContentView,
      @NonNull TextView activityCompraClienteLblTotalDeItens, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityComissaoMarkupLblCliente = activityComissaoMarkupLblCliente;
    this.activityComissaoMarkupLblProduto = activityComissaoMarkupLblProduto;
    this.activityComissaoMarkupLblRSTabela = activityComissaoMarkupLblRSTabela;
    this.activityComissaoMarkupLblRSVenda = activityComissaoMarkupLblRSVenda;
    this.activityComissaoMarkupListComissaoMarkup = activityComissaoMarkupListComissaoMarkup;
    this.activityComissaoMarkupToolbar = activityComissaoMarkupToolbar;
    this.activityCompraClienteContentView = activityCompraClienteContentView;
    this.activityCompraClienteLblTotalDeItens = activityCompraClienteLblTotalDeItens;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComissaoMarkupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComissaoMarkupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved; attaching is
    // forced off here and done below. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_comissao_markup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComissaoMarkupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block early, with id still holding the id that failed.
    // Reaching the return at its end is the only path to success.
    missingId: {
      id = R.id.activityComissaoMarkup_lblCliente;
      // Lookups run in the order below, so when several views are missing only the first one in
      // this order is reported.
      TextView activityComissaoMarkupLblCliente = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupLblCliente == null) {
        break missingId;
      }

      id = R.id.activityComissaoMarkup_lblProduto;
      TextView activityComissaoMarkupLblProduto = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupLblProduto == null) {
        break missingId;
      }

      id = R.id.activityComissaoMarkup_lblRSTabela;
      TextView activityComissaoMarkupLblRSTabela = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupLblRSTabela == null) {
        break missingId;
      }

      id = R.id.activityComissaoMarkup_lblRSVenda;
      TextView activityComissaoMarkupLblRSVenda = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupLblRSVenda == null) {
        break missingId;
      }

      id = R.id.activityComissaoMarkup_listComissaoMarkup;
      ListView activityComissaoMarkupListComissaoMarkup = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupListComissaoMarkup == null) {
        break missingId;
      }

      id = R.id.activityComissaoMarkup_toolbar;
      Toolbar activityComissaoMarkupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityComissaoMarkupToolbar == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_contentView;
      LinearLayout activityCompraClienteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteContentView == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblTotalDeItens;
      TextView activityCompraClienteLblTotalDeItens = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblTotalDeItens == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast comes last, so a missing view is
      // reported before a wrong root type would be.
      return new ActivityComissaoMarkupBinding((CoordinatorLayout) rootView,
          activityComissaoMarkupLblCliente, activityComissaoMarkupLblProduto,
          activityComissaoMarkupLblRSTabela, activityComissaoMarkupLblRSVenda,
          activityComissaoMarkupListComissaoMarkup, activityComissaoMarkupToolbar,
          activityCompraClienteContentView, activityCompraClienteLblTotalDeItens, appBar);
    }
    // Example: if lblRSVenda is absent, id still holds R.id.activityComissaoMarkup_lblRSVenda, and
    // the message ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
