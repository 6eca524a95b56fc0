/*
 * Binds the 22 views of the activity_compra_cliente layout, fourteen TextViews, five
 * LinearLayouts, a ListView, a Toolbar and an AppBarLayout, to typed fields. Both inflate
 * overloads inflate the layout and hand the root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up each view under the root in a fixed order, stops at the first
 * id it cannot find and throws a NullPointerException carrying that id's resource name. When every
 * view is present, it casts the root and passes all the views to the private constructor, which
 * only stores them. The object never changes after construction, so it holds no state beyond these
 * references.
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
 * Exists only through bind, so an instance always carries every view below, each non-null.
 */
public final class ActivityCompraClienteBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as CoordinatorLayout because bind casts the root to that class.
   * A layout whose root is of another class fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the same R.id constant as the content view in ActivityComissaoMarkupBinding, because
   * resource ids are shared across every layout of the app.
   */
  @NonNull
  public final LinearLayout activityCompraClienteContentView;

  @NonNull
  public final TextView activityCompraClienteLblDataEmissao;

  @NonNull
  public final TextView activityCompraClienteLblDescrCondPgto;

  @NonNull
  public final TextView activityCompraClienteLblDescrListaPrecos;

  @NonNull
  public final TextView activityCompraClienteLblFilial;

  @NonNull
  public final TextView activityCompraClienteLblFretePorConta;

  @NonNull
  public final TextView activityCompraClienteLblHoraDaEmissao;

  /**
   * Bound like the other labels. Being present but hidden in the layout still counts as found;
   * only an id absent from the tree sends bind to its error path.
   */
  @NonNull
  public final TextView activityCompraClienteLblLstCompraItensEmpty;

  @NonNull
  public final TextView activityCompraClienteLblNomeTransportador;

  @NonNull
  public final TextView activityCompraClienteLblNumeroDf;

  @NonNull
  public final TextView activityCompraClienteLblObservacao;

  @NonNull
  public final TextView activityCompraClienteLblTipoDf;

  /**
   * Its id is also looked up by ActivityComissaoMarkupBinding, so changing this id in resources
   * affects both screens.
   */
  @NonNull
  public final TextView activityCompraClienteLblTotalDeItens;

  @NonNull
  public final TextView activityCompraClienteLblValorDoFrete;

  @NonNull
  public final TextView activityCompraClienteLblValorTotal;

  /**
   * This and the three LinearLayout fields after it must match the class the layout gives their
   * ids. A view of another class with the same id makes bind throw a ClassCastException instead of
   * reporting a missing id.
   */
  @NonNull
  public final LinearLayout activityCompraClienteLlFretePorConta;

  @NonNull
  public final LinearLayout activityCompraClienteLlHoraDaEmissao;

  @NonNull
  public final LinearLayout activityCompraClienteLlNomeTransportador;

  @NonNull
  public final LinearLayout activityCompraClienteLlValorDoFrete;

  @NonNull
  public final ListView activityCompraClienteLstCompraItens;

  @NonNull
  public final Toolbar activityCompraClienteToolbar;

  /**
   * Looked up through the app-wide R.id.appBar constant, which every binding in this package
   * shares.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Parameters arrive in the order bind passes them. Fourteen of them share the TextView type, so
   * swapping two of them still compiles but silently binds fields to the wrong views.
   */
  private ActivityCompraClienteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityCompraClienteContentView,
      @NonNull TextView activityCompraClienteLblDataEmissao,
      @NonNull TextView activityCompraClienteLblDescrCondPgto,
      @NonNull TextView activityCompraClienteLblDescrListaPrecos,
      @NonNull TextView activityCompraClienteLblFilial,
      @NonNull TextView activityCompraClienteLblFretePorConta,
      @NonNull TextView activityCompraClienteLblHoraDaEmissao,
      @NonNull TextView activityCompraClienteLblLstCompraItensEmpty,
      @NonNull TextView activityCompraClienteLblNomeTransportador,
      @NonNull TextView activityCompraClienteLblNumeroDf,
      @NonNull TextView activityCompraClienteLblObservacao,
      @NonNull TextView activityCompraClienteLblTipoDf,
      @NonNull TextView activityCompraClienteLblTotalDeItens,
      @NonNull TextView activityCompraClienteLblValorDoFrete,
      @NonNull TextView activityCompraClienteLblValorTotal,
      @NonNull LinearLayout activityCompraClienteLlFretePorConta,
      @NonNull LinearLayout activityCompraClienteLlHoraDaEmissao,
      @NonNull LinearLayout activityCompraClienteLlNomeTransportador,
      @NonNull LinearLayout activityCompraClienteLlValorDoFrete,
      @NonNull ListView activityCompraClienteLstCompraItens,
      @NonNull Toolbar activityCompraClienteToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityCompraClienteContentView = activityCompraClienteContentView;
    this.activityCompraClienteLblDataEmissao = activityCompraClienteLblDataEmissao;
    this.activityCompraClienteLblDescrCondPgto = activityCompraClienteLblDescrCondPgto;
    this.activityCompraClienteLblDescrListaPrecos = activityCompraClienteLblDescrListaPrecos;
    this.activityCompraClienteLblFilial = activityCompraClienteLblFilial;
    this.activityCompraClienteLblFretePorConta = activityCompraClienteLblFretePorConta;
    this.activityCompraClienteLblHoraDaEmissao = activityCompraClienteLblHoraDaEmissao;
    this.activityCompraClienteLblLstCompraItensEmpty = activityCompraClienteLblLstCompraItensEmpty;
    this.activityCompraClienteLblNomeTransportador = activityCompraClienteLblNomeTransportador;
    this.activityCompraClienteLblNumeroDf = activityCompraClienteLblNumeroDf;
    this.activityCompraClienteLblObservacao = activityCompraClienteLblObservacao;
    this.activityCompraClienteLblTipoDf = activityCompraClienteLblTipoDf;
    this.activityCompraClienteLblTotalDeItens = activityCompraClienteLblTotalDeItens;
    this.activityCompraClienteLblValorDoFrete = activityCompraClienteLblValorDoFrete;
    this.activityCompraClienteLblValorTotal = activityCompraClienteLblValorTotal;
    this.activityCompraClienteLlFretePorConta = activityCompraClienteLlFretePorConta;
    this.activityCompraClienteLlHoraDaEmissao = activityCompraClienteLlHoraDaEmissao;
    this.activityCompraClienteLlNomeTransportador = activityCompraClienteLlNomeTransportador;
    this.activityCompraClienteLlValorDoFrete = activityCompraClienteLlValorDoFrete;
    this.activityCompraClienteLstCompraItens = activityCompraClienteLstCompraItens;
    this.activityCompraClienteToolbar = activityCompraClienteToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the same root object that bind received, not a copy, so a caller passes it to
    // setContentView or adds it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCompraClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompraClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root. Attaching is
    // always deferred to the explicit addView below, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_compra_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so an inflated layout missing a view fails here
    // before any binding object is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityCompraClienteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    // Only completing every step reaches the constructor call at its end.
    missingId: {
      id = R.id.activityCompraCliente_contentView;
      // ViewBindings.findChildViewById searches beneath rootView. The order of these lookups
      // decides which id is reported when more than one is missing.
      LinearLayout activityCompraClienteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteContentView == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblDataEmissao;
      TextView activityCompraClienteLblDataEmissao = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblDataEmissao == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblDescrCondPgto;
      TextView activityCompraClienteLblDescrCondPgto = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblDescrCondPgto == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblDescrListaPrecos;
      TextView activityCompraClienteLblDescrListaPrecos = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblDescrListaPrecos == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblFilial;
      TextView activityCompraClienteLblFilial = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblFilial == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblFretePorConta;
      TextView activityCompraClienteLblFretePorConta = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblFretePorConta == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblHoraDaEmissao;
      TextView activityCompraClienteLblHoraDaEmissao = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblHoraDaEmissao == null) {
        break missingId;
      }

      // Example: if this label is absent, the block exits here after the first seven views were
      // found, and the message names activityCompraCliente_lblLstCompraItensEmpty.
      id = R.id.activityCompraCliente_lblLstCompraItensEmpty;
      TextView activityCompraClienteLblLstCompraItensEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblLstCompraItensEmpty == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblNomeTransportador;
      TextView activityCompraClienteLblNomeTransportador = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblNomeTransportador == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblNumeroDf;
      TextView activityCompraClienteLblNumeroDf = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblNumeroDf == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblObservacao;
      TextView activityCompraClienteLblObservacao = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblObservacao == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblTipoDf;
      TextView activityCompraClienteLblTipoDf = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblTipoDf == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblTotalDeItens;
      TextView activityCompraClienteLblTotalDeItens = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblTotalDeItens == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblValorDoFrete;
      TextView activityCompraClienteLblValorDoFrete = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblValorDoFrete == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lblValorTotal;
      TextView activityCompraClienteLblValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLblValorTotal == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout variable, so a view of another class carrying
      // this id throws a ClassCastException at this line rather than breaking to the missing-id
      // path.
      id = R.id.activityCompraCliente_llFretePorConta;
      LinearLayout activityCompraClienteLlFretePorConta = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLlFretePorConta == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_llHoraDaEmissao;
      LinearLayout activityCompraClienteLlHoraDaEmissao = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLlHoraDaEmissao == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_llNomeTransportador;
      LinearLayout activityCompraClienteLlNomeTransportador = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLlNomeTransportador == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_llValorDoFrete;
      LinearLayout activityCompraClienteLlValorDoFrete = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLlValorDoFrete == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_lstCompraItens;
      // Typed as ListView, so a RecyclerView or any other class given this id in the layout fails
      // here with a ClassCastException.
      ListView activityCompraClienteLstCompraItens = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteLstCompraItens == null) {
        break missingId;
      }

      id = R.id.activityCompraCliente_toolbar;
      Toolbar activityCompraClienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCompraClienteToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The root is cast only at this point, so
      // missing views are always reported before a wrong root class is.
      return new ActivityCompraClienteBinding((CoordinatorLayout) rootView,
          activityCompraClienteContentView, activityCompraClienteLblDataEmissao,
          activityCompraClienteLblDescrCondPgto, activityCompraClienteLblDescrListaPrecos,
          activityCompraClienteLblFilial, activityCompraClienteLblFretePorConta,
          activityCompraClienteLblHoraDaEmissao, activityCompraClienteLblLstCompraItensEmpty,
          activityCompraClienteLblNomeTransportador, activityCompraClienteLblNumeroDf,
          activityCompraClienteLblObservacao, activityCompraClienteLblTipoDf,
          activityCompraClienteLblTotalDeItens, activityCompraClienteLblValorDoFrete,
          activityCompraClienteLblValorTotal, activityCompraClienteLlFretePorConta,
          activityCompraClienteLlHoraDaEmissao, activityCompraClienteLlNomeTransportador,
          activityCompraClienteLlValorDoFrete, activityCompraClienteLstCompraItens,
          activityCompraClienteToolbar, appBar);
    }
    // getResourceName turns the saved id into its package:id/entry name so the exception names the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
