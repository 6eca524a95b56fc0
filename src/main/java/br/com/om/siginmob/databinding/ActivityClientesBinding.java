/*
 * Gives typed access to the views of layout activity_clientes, a CoordinatorLayout tree with
 * twenty-one required views. The inflate methods produce the tree and pass it to bind, and bind
 * can also be used on a tree inflated elsewhere. bind looks each view up by id in a fixed order,
 * stops at the first missing one and throws with its resource name. Only when all are found does
 * it call the private constructor, so every field of a returned binding is non-null and refers to
 * a view inside getRoot().
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityClientesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to CoordinatorLayout, so that must be
   * the layout's top-level type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button activityClientesBtnExibirLegenda;

  @NonNull
  public final Button activityClientesBtnFiltrarCidade;

  @NonNull
  public final CheckBox activityClientesCheckFiltrarApenasPreCadastros;

  @NonNull
  public final RelativeLayout activityClientesClientesView;

  @NonNull
  public final FloatingActionButton activityClientesFabAddCliente;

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
  public final LinearLayout activityClientesLinearPreCadastroLegenda;

  @NonNull
  public final LinearLayout activityClientesLstLegenda;

  @NonNull
  public final LinearLayout activityClientesSelecionarCidadeView;

  @NonNull
  public final Toolbar activityClientesToolbar;

  /**
   * Field names follow their ids with underscores dropped and the next letter raised, so
   * activityClientes_txtMais_x_dias becomes activityClientesTxtMaisXDias.
   */
  @NonNull
  public final TextView activityClientesTxtMaisXDias;

  @NonNull
  public final TextView activityClientesTxtMenosXDias;

  /**
   * Named after its id activityCotas_contentView, whose prefix differs from the other ids of this
   * layout. The lookup in bind uses that id as it stands.
   */
  @NonNull
  public final RelativeLayout activityCotasContentView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Likewise follows its id, fragmentClienteCompras_numeroDeRegistrosView, and is looked up by
   * that exact id.
   */
  @NonNull
  public final LinearLayout fragmentClienteComprasNumeroDeRegistrosView;

  @NonNull
  public final FastScrollRecyclerView rv;

  /**
   * Parameters come in the same order as the argument list in bind. Changing one side without the
   * other would put views into the wrong fields, and a swap between same-typed neighbours such as
   * the two label TextViews would still compile.
   */
  private ActivityClientesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activityClientesBtnExibirLegenda,
      @NonNull Button activityClientesBtnFiltrarCidade,
      @NonNull CheckBox activityClientesCheckFiltrarApenasPreCadastros,
      @NonNull RelativeLayout activityClientesClientesView,
      @NonNull FloatingActionButton activityClientesFabAddCliente,
      @NonNull RelativeLayout activityClientesFiltroView,
      @NonNull ImageButton activityClientesImgBtnLimparFiltroCidade,
      @NonNull TextView activityClientesLbl0, @NonNull TextView activityClientesLbl1,
      @NonNull TextView activityClientesLblLstClientesEmpty,
      @NonNull TextView activityClientesLblNumTotalDeRegistros,
      @NonNull LinearLayout activityClientesLinearPreCadastroLegenda,
      @NonNull LinearLayout activityClientesLstLegenda,
      @NonNull LinearLayout activityClientesSelecionarCidadeView,
      @NonNull Toolbar activityClientesToolbar, @NonNull TextView activityClientesTxtMaisXDias,
      @NonNull TextView activityClientesTxtMenosXDias,
      @NonNull RelativeLayout activityCotasContentView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout fragmentClienteComprasNumeroDeRegistrosView,
      @NonNull FastScrollRecyclerView rv) {
    this.rootView = rootView;
    this.activityClientesBtnExibirLegenda = activityClientesBtnExibirLegenda;
    this.activityClientesBtnFiltrarCidade = activityClientesBtnFiltrarCidade;
    this.activityClientesCheckFiltrarApenasPreCadastros = activityClientesCheckFiltrarApenasPreCadastros;
    this.activityClientesClientesView = activityClientesClientesView;
    this.activityClientesFabAddCliente = activityClientesFabAddCliente;
    this.activityClientesFiltroView = activityClientesFiltroView;
    this.activityClientesImgBtnLimparFiltroCidade = activityClientesImgBtnLimparFiltroCidade;
    this.activityClientesLbl0 = activityClientesLbl0;
    this.activityClientesLbl1 = activityClientesLbl1;
    this.activityClientesLblLstClientesEmpty = activityClientesLblLstClientesEmpty;
    this.activityClientesLblNumTotalDeRegistros = activityClientesLblNumTotalDeRegistros;
    this.activityClientesLinearPreCadastroLegenda = activityClientesLinearPreCadastroLegenda;
    this.activityClientesLstLegenda = activityClientesLstLegenda;
    this.activityClientesSelecionarCidadeView = activityClientesSelecionarCidadeView;
    this.activityClientesToolbar = activityClientesToolbar;
    this.activityClientesTxtMaisXDias = activityClientesTxtMaisXDias;
    this.activityClientesTxtMenosXDias = activityClientesTxtMenosXDias;
    this.activityCotasContentView = activityCotasContentView;
    this.appBar = appBar;
    this.fragmentClienteComprasNumeroDeRegistrosView = fragmentClienteComprasNumeroDeRegistrosView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent is given and nothing is attached, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent,
    // which is what bind must receive. The parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_clientes, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and the first null wins. If the legend button and the city filter
    // button were both absent, the message would name only activityClientes_btnExibirLegenda.
    missingId: {
      id = R.id.activityClientes_btnExibirLegenda;
      // The returned view is typed by the variable it is assigned to. A view with this id but
      // another class would therefore fail here with ClassCastException rather than reach the
      // missing-view exception.
      Button activityClientesBtnExibirLegenda = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesBtnExibirLegenda == null) {
        break missingId;
      }

      id = R.id.activityClientes_btnFiltrarCidade;
      Button activityClientesBtnFiltrarCidade = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesBtnFiltrarCidade == null) {
        break missingId;
      }

      // The same pattern holds for each remaining view: set id first, then look it up. This keeps
      // id equal to the view being checked at the moment a break happens.
      id = R.id.activityClientes_checkFiltrarApenasPreCadastros;
      CheckBox activityClientesCheckFiltrarApenasPreCadastros = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesCheckFiltrarApenasPreCadastros == null) {
        break missingId;
      }

      id = R.id.activityClientes_clientesView;
      RelativeLayout activityClientesClientesView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesClientesView == null) {
        break missingId;
      }

      id = R.id.activityClientes_fabAddCliente;
      FloatingActionButton activityClientesFabAddCliente = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesFabAddCliente == null) {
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

      id = R.id.activityClientes_linearPreCadastroLegenda;
      LinearLayout activityClientesLinearPreCadastroLegenda = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLinearPreCadastroLegenda == null) {
        break missingId;
      }

      id = R.id.activityClientes_lstLegenda;
      LinearLayout activityClientesLstLegenda = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesLstLegenda == null) {
        break missingId;
      }

      id = R.id.activityClientes_selecionarCidadeView;
      LinearLayout activityClientesSelecionarCidadeView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesSelecionarCidadeView == null) {
        break missingId;
      }

      id = R.id.activityClientes_toolbar;
      Toolbar activityClientesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesToolbar == null) {
        break missingId;
      }

      // This id contains extra underscores, which the field name drops, as described at the field.
      id = R.id.activityClientes_txtMais_x_dias;
      TextView activityClientesTxtMaisXDias = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesTxtMaisXDias == null) {
        break missingId;
      }

      id = R.id.activityClientes_txtMenos_x_dias;
      TextView activityClientesTxtMenosXDias = ViewBindings.findChildViewById(rootView, id);
      if (activityClientesTxtMenosXDias == null) {
        break missingId;
      }

      // Uses an id with the activityCotas prefix even though it is bound here. Renaming it in the
      // layout alone would make this lookup fail with that id in the message.
      id = R.id.activityCotas_contentView;
      RelativeLayout activityCotasContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCotasContentView == null) {
        break missingId;
      }

      // R.id.appBar is also bound by ActivityCadastroClienteBinding. The search stays under
      // rootView, so each binding finds only the app bar of its own layout.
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

      // This is the last lookup, and once it passes no null check remains.
      id = R.id.rv;
      FastScrollRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast is the final check, so a root of another type throws ClassCastException only
      // after every id has been found.
      return new ActivityClientesBinding((CoordinatorLayout) rootView,
          activityClientesBtnExibirLegenda, activityClientesBtnFiltrarCidade,
          activityClientesCheckFiltrarApenasPreCadastros, activityClientesClientesView,
          activityClientesFabAddCliente, activityClientesFiltroView,
          activityClientesImgBtnLimparFiltroCidade, activityClientesLbl0, activityClientesLbl1,
          activityClientesLblLstClientesEmpty, activityClientesLblNumTotalDeRegistros,
          activityClientesLinearPreCadastroLegenda, activityClientesLstLegenda,
          activityClientesSelecionarCidadeView, activityClientesToolbar,
          activityClientesTxtMaisXDias, activityClientesTxtMenosXDias, activityCotasContentView,
          appBar, fragmentClienteComprasNumeroDeRegistrosView, rv);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // view's full resource name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
