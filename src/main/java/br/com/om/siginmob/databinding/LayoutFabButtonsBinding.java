/*
 * Binds layout layout_fab_buttons, whose root is a CoordinatorLayout holding two LinearLayout
 * containers and two FloatingActionButton views. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the four ids in a fixed order, throws for the first one
 * absent, and otherwise builds the binding. Field names copy their ids, so three of them carry
 * prefixes other than layoutFabButtons.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutFabButtonsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout. bind casts to that type, so the layout root must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutFabButtonsLinSalvarLocalizacao;

  @NonNull
  public final FloatingActionButton tituloFinanceiroListItemFabSalvarLocalizacaoCliente;

  @NonNull
  public final FloatingActionButton titulosFinanceiroListItemFabNoClienteSemPedido;

  @NonNull
  public final LinearLayout titulosFinanceiroListItemLinVisitaCLiente;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutFabButtonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutFabButtonsLinSalvarLocalizacao,
      @NonNull FloatingActionButton tituloFinanceiroListItemFabSalvarLocalizacaoCliente,
      @NonNull FloatingActionButton titulosFinanceiroListItemFabNoClienteSemPedido,
      @NonNull LinearLayout titulosFinanceiroListItemLinVisitaCLiente) {
    this.rootView = rootView;
    this.layoutFabButtonsLinSalvarLocalizacao = layoutFabButtonsLinSalvarLocalizacao;
    this.tituloFinanceiroListItemFabSalvarLocalizacaoCliente = tituloFinanceiroListItemFabSalvarLocalizacaoCliente;
    this.titulosFinanceiroListItemFabNoClienteSemPedido = titulosFinanceiroListItemFabNoClienteSemPedido;
    this.titulosFinanceiroListItemLinVisitaCLiente = titulosFinanceiroListItemLinVisitaCLiente;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the new root. The parent, when given, still
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_fab_buttons, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabButtonsBinding bind(@NonNull View rootView) {
    // Survives a break from the block, so it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.layoutFabButtons_linSalvarLocalizacao;
      // Lookups run in field order. The first null breaks out, and later ids are not tried.
      LinearLayout layoutFabButtonsLinSalvarLocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabButtonsLinSalvarLocalizacao == null) {
        break missingId;
      }

      id = R.id.tituloFinanceiroListItem_fabSalvarLocalizacaoCliente;
      FloatingActionButton tituloFinanceiroListItemFabSalvarLocalizacaoCliente = ViewBindings.findChildViewById(rootView, id);
      if (tituloFinanceiroListItemFabSalvarLocalizacaoCliente == null) {
        break missingId;
      }

      id = R.id.titulosFinanceiroListItem_fabNoClienteSemPedido;
      FloatingActionButton titulosFinanceiroListItemFabNoClienteSemPedido = ViewBindings.findChildViewById(rootView, id);
      if (titulosFinanceiroListItemFabNoClienteSemPedido == null) {
        break missingId;
      }

      id = R.id.titulosFinanceiroListItem_linVisitaCLiente;
      LinearLayout titulosFinanceiroListItemLinVisitaCLiente = ViewBindings.findChildViewById(rootView, id);
      if (titulosFinanceiroListItemLinVisitaCLiente == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new LayoutFabButtonsBinding((CoordinatorLayout) rootView,
          layoutFabButtonsLinSalvarLocalizacao, tituloFinanceiroListItemFabSalvarLocalizacaoCliente,
          titulosFinanceiroListItemFabNoClienteSemPedido, titulosFinanceiroListItemLinVisitaCLiente);
    }
    // For example, if only the second FloatingActionButton is missing, id is
    // R.id.titulosFinanceiroListItem_fabNoClienteSemPedido, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
