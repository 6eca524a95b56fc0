/*
 * Binds the activity_main layout to typed, non-null view references. inflate builds the view tree
 * from R.layout.activity_main and hands its root to bind. bind looks up each of the 28 child views
 * by id and passes them, with the root cast to CoordinatorLayout, to the private constructor.
 * Callers may instead call bind directly on a tree they inflated themselves, so bind is the one
 * place where the views are checked. Lookups run in a fixed order and stop at the first missing
 * id, which is reported by resource name in a NullPointerException.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to CoordinatorLayout only
   * after every child is found, so a layout with another root type fails at that final cast with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each of the sixteen Button fields is found by its own R.id in bind. All of them are non-null
   * once the constructor has run, because bind throws instead of passing along a view it could not
   * find.
   */
  @NonNull
  public final Button activityMainBtnCatalogo;

  @NonNull
  public final Button activityMainBtnClientes;

  @NonNull
  public final Button activityMainBtnCotas;

  @NonNull
  public final Button activityMainBtnDashboard;

  @NonNull
  public final Button activityMainBtnFilial;

  @NonNull
  public final Button activityMainBtnLogout;

  @NonNull
  public final Button activityMainBtnMetas;

  @NonNull
  public final Button activityMainBtnNovoPedido;

  @NonNull
  public final Button activityMainBtnParaTestes;

  @NonNull
  public final Button activityMainBtnPedidos;

  @NonNull
  public final Button activityMainBtnProdutos;

  @NonNull
  public final Button activityMainBtnRegistrarProdutoFaltante;

  @NonNull
  public final Button activityMainBtnRegistroEventos;

  @NonNull
  public final Button activityMainBtnSincronizacao;

  @NonNull
  public final Button activityMainBtnSuporte;

  @NonNull
  public final Button activityMainBtnTirarFoto;

  /**
   * Found through activityMain_contentView in bind. Like every field here, it is final, so it
   * keeps pointing at the same view object for the life of the binding.
   */
  @NonNull
  public final RelativeLayout activityMainContentView;

  @NonNull
  public final LinearLayout activityMainFilialView;

  @NonNull
  public final LinearLayout activityMainFilialView2;

  /**
   * Nothing in this class sets text on the five TextView labels; the binding only exposes the
   * views.
   */
  @NonNull
  public final TextView activityMainLbl0;

  @NonNull
  public final TextView activityMainLbl1;

  @NonNull
  public final TextView activityMainLblHomologacao;

  @NonNull
  public final TextView activityMainLblNomeFilial;

  @NonNull
  public final TextView activityMainLblNumeroFilial;

  /**
   * Looked up under its own id, activityMain_rlBtnFilial, so it is a separate view from
   * activityMainBtnFilial even though the names are close.
   */
  @NonNull
  public final RelativeLayout activityMainRlBtnFilial;

  @NonNull
  public final ScrollView activityMainScrollView;

  /**
   * The type is the AndroidX appcompat Toolbar, not android.widget.Toolbar. The view under this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar activityMainToolbar;

  /**
   * Its id, parent_fragment_container, is the only one here without the activityMain_ prefix, so
   * the field name follows that id directly.
   */
  @NonNull
  public final FrameLayout parentFragmentContainer;

  /**
   * Private, so instances come only from bind, which has already proven that each argument exists.
   * The constructor does no checking of its own.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activityMainBtnCatalogo, @NonNull Button activityMainBtnClientes,
      @NonNull Button activityMainBtnCotas, @NonNull Button activityMainBtnDashboard,
      @NonNull Button activityMainBtnFilial, @NonNull Button activityMainBtnLogout,
      @NonNull Button activityMainBtnMetas, @NonNull Button activityMainBtnNovoPedido,
      @NonNull Button activityMainBtnParaTestes, @NonNull Button activityMainBtnPedidos,
      @NonNull Button activityMainBtnProdutos,
      @NonNull Button activityMainBtnRegistrarProdutoFaltante,
      @NonNull Button activityMainBtnRegistroEventos, @NonNull Button activityMainBtnSincronizacao,
      @NonNull Button activityMainBtnSuporte, @NonNull Button activityMainBtnTirarFoto,
      @NonNull RelativeLayout activityMainContentView,
      @NonNull LinearLayout activityMainFilialView, @NonNull LinearLayout activityMainFilialView2,
      @NonNull TextView activityMainLbl0, @NonNull TextView activityMainLbl1,
      @NonNull TextView activityMainLblHomologacao, @NonNull TextView activityMainLblNomeFilial,
      @NonNull TextView activityMainLblNumeroFilial, @NonNull RelativeLayout activityMainRlBtnFilial,
      @NonNull ScrollView activityMainScrollView, @NonNull Toolbar activityMainToolbar,
      @NonNull FrameLayout parentFragmentContainer) {
    // Only copies references; no view is configured or touched here.
    this.rootView = rootView;
    this.activityMainBtnCatalogo = activityMainBtnCatalogo;
    this.activityMainBtnClientes = activityMainBtnClientes;
    this.activityMainBtnCotas = activityMainBtnCotas;
    this.activityMainBtnDashboard = activityMainBtnDashboard;
    this.activityMainBtnFilial = activityMainBtnFilial;
    this.activityMainBtnLogout = activityMainBtnLogout;
    this.activityMainBtnMetas = activityMainBtnMetas;
    this.activityMainBtnNovoPedido = activityMainBtnNovoPedido;
    this.activityMainBtnParaTestes = activityMainBtnParaTestes;
    this.activityMainBtnPedidos = activityMainBtnPedidos;
    this.activityMainBtnProdutos = activityMainBtnProdutos;
    this.activityMainBtnRegistrarProdutoFaltante = activityMainBtnRegistrarProdutoFaltante;
    this.activityMainBtnRegistroEventos = activityMainBtnRegistroEventos;
    this.activityMainBtnSincronizacao = activityMainBtnSincronizacao;
    this.activityMainBtnSuporte = activityMainBtnSuporte;
    this.activityMainBtnTirarFoto = activityMainBtnTirarFoto;
    this.activityMainContentView = activityMainContentView;
    this.activityMainFilialView = activityMainFilialView;
    this.activityMainFilialView2 = activityMainFilialView2;
    this.activityMainLbl0 = activityMainLbl0;
    this.activityMainLbl1 = activityMainLbl1;
    this.activityMainLblHomologacao = activityMainLblHomologacao;
    this.activityMainLblNomeFilial = activityMainLblNomeFilial;
    this.activityMainLblNumeroFilial = activityMainLblNumeroFilial;
    this.activityMainRlBtnFilial = activityMainRlBtnFilial;
    this.activityMainScrollView = activityMainScrollView;
    this.activityMainToolbar = activityMainToolbar;
    this.parentFragmentContainer = parentFragmentContainer;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. The return type is narrower than the
   * View declared by ViewBinding, so callers can use it as a CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When LayoutInflater attaches, it returns the parent
    // rather than the layout root, and bind would then receive the wrong view. Passing parent
    // still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand when asked. In that case parent must be non-null, and addView
    // places the root after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from activity_main, not only ones built by inflate. Each lookup
   * searches below rootView for one id, and the binding is created only when all 28 ids resolve.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is declared outside the labeled block so its last value is still visible after a break.
    // Each null check breaks out and skips the return, so the code after the block runs only when
    // a view was not found.
    missingId: {
      // Each step stores the id before looking it up, so when a break happens, id already names
      // the view that failed.
      id = R.id.activityMain_btnCatalogo;
      // The generic return type comes from the variable. A view with this id that is not a Button
      // fails here with ClassCastException rather than returning null.
      Button activityMainBtnCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnCatalogo == null) {
        break missingId;
      }

      id = R.id.activityMain_btnClientes;
      Button activityMainBtnClientes = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnClientes == null) {
        break missingId;
      }

      // Example: if activityMain_btnCatalogo and activityMain_btnClientes resolve but this id does
      // not, the break leaves id equal to R.id.activityMain_btnCotas, and that name goes into the
      // exception message.
      id = R.id.activityMain_btnCotas;
      Button activityMainBtnCotas = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnCotas == null) {
        break missingId;
      }

      id = R.id.activityMain_btnDashboard;
      Button activityMainBtnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnDashboard == null) {
        break missingId;
      }

      id = R.id.activityMain_btnFilial;
      Button activityMainBtnFilial = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnFilial == null) {
        break missingId;
      }

      id = R.id.activityMain_btnLogout;
      Button activityMainBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnLogout == null) {
        break missingId;
      }

      id = R.id.activityMain_btnMetas;
      Button activityMainBtnMetas = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnMetas == null) {
        break missingId;
      }

      id = R.id.activityMain_btnNovoPedido;
      Button activityMainBtnNovoPedido = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnNovoPedido == null) {
        break missingId;
      }

      id = R.id.activityMain_btnParaTestes;
      Button activityMainBtnParaTestes = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnParaTestes == null) {
        break missingId;
      }

      id = R.id.activityMain_btnPedidos;
      Button activityMainBtnPedidos = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnPedidos == null) {
        break missingId;
      }

      id = R.id.activityMain_btnProdutos;
      Button activityMainBtnProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnProdutos == null) {
        break missingId;
      }

      id = R.id.activityMain_btnRegistrarProdutoFaltante;
      Button activityMainBtnRegistrarProdutoFaltante = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnRegistrarProdutoFaltante == null) {
        break missingId;
      }

      id = R.id.activityMain_btnRegistroEventos;
      Button activityMainBtnRegistroEventos = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnRegistroEventos == null) {
        break missingId;
      }

      id = R.id.activityMain_btnSincronizacao;
      Button activityMainBtnSincronizacao = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnSincronizacao == null) {
        break missingId;
      }

      id = R.id.activityMain_btnSuporte;
      Button activityMainBtnSuporte = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnSuporte == null) {
        break missingId;
      }

      id = R.id.activityMain_btnTirarFoto;
      Button activityMainBtnTirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnTirarFoto == null) {
        break missingId;
      }

      id = R.id.activityMain_contentView;
      RelativeLayout activityMainContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainContentView == null) {
        break missingId;
      }

      id = R.id.activityMain_filialView;
      LinearLayout activityMainFilialView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainFilialView == null) {
        break missingId;
      }

      id = R.id.activityMain_filialView2;
      LinearLayout activityMainFilialView2 = ViewBindings.findChildViewById(rootView, id);
      if (activityMainFilialView2 == null) {
        break missingId;
      }

      id = R.id.activityMain_lbl0;
      TextView activityMainLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLbl0 == null) {
        break missingId;
      }

      id = R.id.activityMain_lbl1;
      TextView activityMainLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLbl1 == null) {
        break missingId;
      }

      id = R.id.activityMain_lblHomologacao;
      TextView activityMainLblHomologacao = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLblHomologacao == null) {
        break missingId;
      }

      id = R.id.activityMain_lblNomeFilial;
      TextView activityMainLblNomeFilial = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLblNomeFilial == null) {
        break missingId;
      }

      id = R.id.activityMain_lblNumeroFilial;
      TextView activityMainLblNumeroFilial = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLblNumeroFilial == null) {
        break missingId;
      }

      id = R.id.activityMain_rlBtnFilial;
      RelativeLayout activityMainRlBtnFilial = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRlBtnFilial == null) {
        break missingId;
      }

      id = R.id.activityMain_scrollView;
      ScrollView activityMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainScrollView == null) {
        break missingId;
      }

      // This lookup expects the AndroidX Toolbar. A platform android.widget.Toolbar under this id
      // is not that class and would fail the assignment.
      id = R.id.activityMain_toolbar;
      Toolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      id = R.id.parent_fragment_container;
      FrameLayout parentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentFragmentContainer == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root cast comes after the child checks, so
      // a wrongly typed root is noticed only once every child is present.
      return new ActivityMainBinding((CoordinatorLayout) rootView, activityMainBtnCatalogo,
          activityMainBtnClientes, activityMainBtnCotas, activityMainBtnDashboard,
          activityMainBtnFilial, activityMainBtnLogout, activityMainBtnMetas,
          activityMainBtnNovoPedido, activityMainBtnParaTestes, activityMainBtnPedidos,
          activityMainBtnProdutos, activityMainBtnRegistrarProdutoFaltante,
          activityMainBtnRegistroEventos, activityMainBtnSincronizacao, activityMainBtnSuporte,
          activityMainBtnTirarFoto, activityMainContentView, activityMainFilialView,
          activityMainFilialView2, activityMainLbl0, activityMainLbl1, activityMainLblHomologacao,
          activityMainLblNomeFilial, activityMainLblNumeroFilial, activityMainRlBtnFilial,
          activityMainScrollView, activityMainToolbar, parentFragmentContainer);
    }
    // getResourceName turns the int in id into its full package:type/entry resource name, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means bind never produces a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
