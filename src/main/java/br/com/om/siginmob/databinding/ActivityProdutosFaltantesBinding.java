/*
 * Binds the activity_produtos_faltantes layout to fifteen typed view fields under a
 * CoordinatorLayout root: buttons, a floating action button, several TextViews, RelativeLayouts
 * and LinearLayouts, a toolbar, an app bar and a fast-scroll recycler view. inflate builds the
 * view tree and hands it to bind, or a caller passes bind an existing tree. bind walks a fixed
 * list of ids and fills the private constructor only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id. The resulting object only holds
 * references and keeps no other state.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

public final class ActivityProdutosFaltantesBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the catalogue bindings, no public field exposes
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button activityClientesBtnFiltrarCidade;

  @NonNull
  public final RelativeLayout activityClientesClientesView;

  @NonNull
  public final FloatingActionButton activityClientesFabAddProdutosFaltantes;

  @NonNull
  public final RelativeLayout activityClientesFiltroView;

  @NonNull
  public final ImageButton activityClientesImgBtnLimparFiltroCidade;

  @NonNull
  public final TextView activityClientesLbl0;

  @NonNull
  public final TextView activityClientesLbl1;

  @NonNull
  public final TextView activityClientesLblLstClientesEmpty;

  @NonNull
  public final TextView activityClientesLblNumTotalDeRegistros;

  @NonNull
  public final LinearLayout activityClientesSelecionarCidadeView;

  @NonNull
  public final RelativeLayout activityCotasContentView;

  @NonNull
  public final Toolbar activityProdutosFaltantesToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout fragmentClienteComprasNumeroDeRegistrosView;

  @NonNull
  public final FastScrollRecyclerView rvProdutosFaltantes;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that all
   * fifteen arguments are non-null.
   */
  private ActivityProdutosFaltantesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activityClientesBtnFiltrarCidade,
      @NonNull RelativeLayout activityClientesClientesView,
      @NonNull FloatingActionButton activityClientesFabAddProdutosFaltantes,
      @NonNull RelativeLayout activityClientesFiltroView,
      @NonNull ImageButton activityClientesImgBtnLimparFiltroCidade,
      @NonNull TextView activityClientesLbl0, @NonNull TextView activityClientesLbl1,
      @NonNull TextView activityClientesLblLstClientesEmpty,
      @NonNull TextView activityClientesLblNumTotalDeRegistros,
      @NonNull LinearLayout activityClientesSelecionarCidadeView,
      @NonNull RelativeLayout activityCotasContentView,
      @NonNull Toolbar activityProdutosFaltantesToolbar, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout fragmentClienteComprasNumeroDeRegistrosView,
      @NonNull FastScrollRecyclerView rvProdutosFaltantes) {
    this.rootView = rootView;
    this.activityClientesBtnFiltrarCidade = activityClientesBtnFiltrarCidade;
    this.activityClientesClientesView = activityClientesClientesView;
    this.activityClientesFabAddProdutosFaltantes = activityClientesFabAddProdutosFaltantes;
    this.activityClientesFiltroView = activityClientesFiltroView;
    this.activityClientesImgBtnLimparFiltroCidade = activityClientesImgBtnLimparFiltroCidade;
    this.activityClientesLbl0 = activityClientesLbl0;
    this.activityClientesLbl1 = activityClientesLbl1;
    this.activityClientesLblLstClientesEmpty = activityClientesLblLstClientesEmpty;
    this.activityClientesLblNumTotalDeRegistros = activityClientesLblNumTotalDeRegistros;
    this.activityClientesSelecionarCidadeView = activityClientesSelecionarCidadeView;
    this.activityCotasContentView = activityCotasContentView;
    this.activityProdutosFaltantesToolbar = activityProdutosFaltantesToolbar;
    this.appBar = appBar;
    this.fragmentClienteComprasNumeroDeRegistrosView = fragmentClienteComprasNumeroDeRegistrosView;
    this.rvProdutosFaltantes = rvProdutosFaltantes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater discards the root element's layout attributes that depend on a
   * parent, and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityProdutosFaltantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the root must get layout parameters from a known parent.
   */
  @NonNull
  public static ActivityProdutosFaltantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately below so that bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_produtos_faltantes, parent, false);
    // attachToParent true with a null parent fails at addView, so this flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProdutosFaltantesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in this fixed order and stop at the first null; when several views are
      // missing, only the earliest one in this order is named.
      id = R.id.activityClientes_btnFiltrarCidade;
      Button activityClientesBtnFiltrarCidade = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesBtnFiltrarCidade == null) {
        break missingId;
      }

      id = R.id.activityClientes_clientesView;
      RelativeLayout activityClientesClientesView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesClientesView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id raises ClassCastException, not the missing-view error.
      id = R.id.activityClientes_fabAddProdutosFaltantes;
      FloatingActionButton activityClientesFabAddProdutosFaltantes = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesFabAddProdutosFaltantes == null) {
        break missingId;
      }

      id = R.id.activityClientes_filtroView;
      RelativeLayout activityClientesFiltroView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesFiltroView == null) {
        break missingId;
      }

      id = R.id.activityClientes_imgBtnLimparFiltroCidade;
      ImageButton activityClientesImgBtnLimparFiltroCidade = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesImgBtnLimparFiltroCidade == null) {
        break missingId;
      }

      id = R.id.activityClientes_lbl0;
      TextView activityClientesLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLbl0 == null) {
        break missingId;
      }

      id = R.id.activityClientes_lbl1;
      TextView activityClientesLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLbl1 == null) {
        break missingId;
      }

      id = R.id.activityClientes_lblLstClientesEmpty;
      TextView activityClientesLblLstClientesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLblLstClientesEmpty == null) {
        break missingId;
      }

      id = R.id.activityClientes_lblNumTotalDeRegistros;
      TextView activityClientesLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.activityClientes_selecionarCidadeView;
      LinearLayout activityClientesSelecionarCidadeView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesSelecionarCidadeView == null) {
        break missingId;
      }

      id = R.id.activityCotas_contentView;
      RelativeLayout activityCotasContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasContentView == null) {
        break missingId;
      }

      id = R.id.activityProdutosFaltantes_toolbar;
      Toolbar activityProdutosFaltantesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFaltantesToolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so another layout's view with the same
      // appBar id cannot be picked up.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCompras_numeroDeRegistrosView;
      LinearLayout fragmentClienteComprasNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasNumeroDeRegistrosView == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all fifteen views were found.
      id = R.id.rv_ProdutosFaltantes;
      FastScrollRecyclerView rvProdutosFaltantes = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutosFaltantes == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at this point, after every lookup; a root of
      // another type fails with ClassCastException even when all children exist.
      return new ActivityProdutosFaltantesBinding((CoordinatorLayout) rootView,
          activityClientesBtnFiltrarCidade, activityClientesClientesView,
          activityClientesFabAddProdutosFaltantes, activityClientesFiltroView,
          activityClientesImgBtnLimparFiltroCidade, activityClientesLbl0, activityClientesLbl1,
          activityClientesLblLstClientesEmpty, activityClientesLblNumTotalDeRegistros,
          activityClientesSelecionarCidadeView, activityCotasContentView,
          activityProdutosFaltantesToolbar, appBar, fragmentClienteComprasNumeroDeRegistrosView,
          rvProdutosFaltantes);
    }
    // Reached only by break, with id holding the lookup that failed. For example, if
    // activityClientes_lbl1 is missing, the message ends with that resource's full name, and the
    // ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
