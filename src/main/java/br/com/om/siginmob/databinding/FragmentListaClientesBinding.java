/*
 * Gives typed, non-null access to the views of the fragment_lista_clientes layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up seventeen child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only bind calls the private constructor, so an instance
 * exists only when all seventeen views were found. The root and every reference are final and set
 * once, and the binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

public final class FragmentListaClientesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id fragmentClienteCompras_numeroDeRegistrosView. Its prefix differs from the
   * fragmentListaClientes ids behind the other fields, so a rename in the layout has to be matched
   * here by the exact id.
   */
  @NonNull
  public final LinearLayout fragmentClienteComprasNumeroDeRegistrosView;

  @NonNull
  public final Button fragmentListaClientesBtnExibirLegenda;

  @NonNull
  public final Button fragmentListaClientesBtnFiltrarCidade;

  @NonNull
  public final CheckBox fragmentListaClientesCheckFiltrarApenasPreCadastros;

  @NonNull
  public final RelativeLayout fragmentListaClientesClientesView;

  @NonNull
  public final RelativeLayout fragmentListaClientesFiltroView;

  @NonNull
  public final ImageButton fragmentListaClientesImgBtnLimparFiltroCidade;

  @NonNull
  public final TextView fragmentListaClientesLbl0;

  @NonNull
  public final TextView fragmentListaClientesLbl1;

  @NonNull
  public final TextView fragmentListaClientesLblLstClientesEmpty;

  @NonNull
  public final TextView fragmentListaClientesLblNumTotalDeRegistros;

  @NonNull
  public final LinearLayout fragmentListaClientesLinearPreCadastroLegenda;

  /**
   * A view of another class under this id makes bind throw ClassCastException when the lookup
   * result is assigned, rather than report a missing id.
   */
  @NonNull
  public final FastScrollRecyclerView fragmentListaClientesLstClientes;

  @NonNull
  public final LinearLayout fragmentListaClientesLstLegenda;

  @NonNull
  public final LinearLayout fragmentListaClientesSelecionarCidadeView;

  /**
   * Field names come from ids by dropping underscores and capitalising the following letter, so
   * fragmentListaClientes_txtMais_x_dias becomes fragmentListaClientesTxtMaisXDias.
   */
  @NonNull
  public final TextView fragmentListaClientesTxtMaisXDias;

  @NonNull
  public final TextView fragmentListaClientesTxtMenosXDias;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments
   * arrive in the same order as the lookups there. Swapping two of the same type, such as any of
   * the six TextViews, would still compile but bind the wrong views.
   */
  private FragmentListaClientesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentClienteComprasNumeroDeRegistrosView,
      @NonNull Button fragmentListaClientesBtnExibirLegenda,
      @NonNull Button fragmentListaClientesBtnFiltrarCidade,
      @NonNull CheckBox fragmentListaClientesCheckFiltrarApenasPreCadastros,
      @NonNull RelativeLayout fragmentListaClientesClientesView,
      @NonNull RelativeLayout fragmentListaClientesFiltroView,
      @NonNull ImageButton fragmentListaClientesImgBtnLimparFiltroCidade,
      @NonNull TextView fragmentListaClientesLbl0, @NonNull TextView fragmentListaClientesLbl1,
      @NonNull TextView fragmentListaClientesLblLstClientesEmpty,
      @NonNull TextView fragmentListaClientesLblNumTotalDeRegistros,
      @NonNull LinearLayout fragmentListaClientesLinearPreCadastroLegenda,
      @NonNull FastScrollRecyclerView fragmentListaClientesLstClientes,
      @NonNull LinearLayout fragmentListaClientesLstLegenda,
      @NonNull LinearLayout fragmentListaClientesSelecionarCidadeView,
      @NonNull TextView fragmentListaClientesTxtMaisXDias,
      @NonNull TextView fragmentListaClientesTxtMenosXDias) {
    this.rootView = rootView;
    this.fragmentClienteComprasNumeroDeRegistrosView = fragmentClienteComprasNumeroDeRegistrosView;
    this.fragmentListaClientesBtnExibirLegenda = fragmentListaClientesBtnExibirLegenda;
    this.fragmentListaClientesBtnFiltrarCidade = fragmentListaClientesBtnFiltrarCidade;
    this.fragmentListaClientesCheckFiltrarApenasPreCadastros = fragmentListaClientesCheckFiltrarApenasPreCadastros;
    this.fragmentListaClientesClientesView = fragmentListaClientesClientesView;
    this.fragmentListaClientesFiltroView = fragmentListaClientesFiltroView;
    this.fragmentListaClientesImgBtnLimparFiltroCidade = fragmentListaClientesImgBtnLimparFiltroCidade;
    this.fragmentListaClientesLbl0 = fragmentListaClientesLbl0;
    this.fragmentListaClientesLbl1 = fragmentListaClientesLbl1;
    this.fragmentListaClientesLblLstClientesEmpty = fragmentListaClientesLblLstClientesEmpty;
    this.fragmentListaClientesLblNumTotalDeRegistros = fragmentListaClientesLblNumTotalDeRegistros;
    this.fragmentListaClientesLinearPreCadastroLegenda = fragmentListaClientesLinearPreCadastroLegenda;
    this.fragmentListaClientesLstClientes = fragmentListaClientesLstClientes;
    this.fragmentListaClientesLstLegenda = fragmentListaClientesLstLegenda;
    this.fragmentListaClientesSelecionarCidadeView = fragmentListaClientesSelecionarCidadeView;
    this.fragmentListaClientesTxtMaisXDias = fragmentListaClientesTxtMaisXDias;
    this.fragmentListaClientesTxtMenosXDias = fragmentListaClientesTxtMenosXDias;
  }

  /**
   * Returns the stored root without any lookup. This is the same view that was passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached;
   * placing getRoot() in a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentListaClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent then only supplies
    // layout params for the root, and the inflater returns this layout's own root instead of the
    // parent; the attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_lista_clientes, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListaClientesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the code after this block, where id still holds the id
    // that failed; reaching the return means all seventeen views were found. For example, if lbl1
    // is absent, the first eight lookups succeed, id is left at R.id.fragmentListaClientes_lbl1,
    // and the last eight are never tried.
    missingId: {
      id = R.id.fragmentClienteCompras_numeroDeRegistrosView;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id.
      LinearLayout fragmentClienteComprasNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_btnExibirLegenda;
      Button fragmentListaClientesBtnExibirLegenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesBtnExibirLegenda == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_btnFiltrarCidade;
      Button fragmentListaClientesBtnFiltrarCidade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesBtnFiltrarCidade == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_checkFiltrarApenasPreCadastros;
      CheckBox fragmentListaClientesCheckFiltrarApenasPreCadastros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesCheckFiltrarApenasPreCadastros == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_clientesView;
      RelativeLayout fragmentListaClientesClientesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesClientesView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_filtroView;
      RelativeLayout fragmentListaClientesFiltroView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesFiltroView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_imgBtnLimparFiltroCidade;
      ImageButton fragmentListaClientesImgBtnLimparFiltroCidade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesImgBtnLimparFiltroCidade == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lbl0;
      TextView fragmentListaClientesLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lbl1;
      TextView fragmentListaClientesLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLbl1 == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lblLstClientesEmpty;
      TextView fragmentListaClientesLblLstClientesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLblLstClientesEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lblNumTotalDeRegistros;
      TextView fragmentListaClientesLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_linearPreCadastroLegenda;
      LinearLayout fragmentListaClientesLinearPreCadastroLegenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLinearPreCadastroLegenda == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lstClientes;
      FastScrollRecyclerView fragmentListaClientesLstClientes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLstClientes == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lstLegenda;
      LinearLayout fragmentListaClientesLstLegenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLstLegenda == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_selecionarCidadeView;
      LinearLayout fragmentListaClientesSelecionarCidadeView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesSelecionarCidadeView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_txtMais_x_dias;
      TextView fragmentListaClientesTxtMaisXDias = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesTxtMaisXDias == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_txtMenos_x_dias;
      TextView fragmentListaClientesTxtMenosXDias = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesTxtMenosXDias == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentListaClientesBinding((RelativeLayout) rootView,
          fragmentClienteComprasNumeroDeRegistrosView, fragmentListaClientesBtnExibirLegenda,
          fragmentListaClientesBtnFiltrarCidade,
          fragmentListaClientesCheckFiltrarApenasPreCadastros, fragmentListaClientesClientesView,
          fragmentListaClientesFiltroView, fragmentListaClientesImgBtnLimparFiltroCidade,
          fragmentListaClientesLbl0, fragmentListaClientesLbl1,
          fragmentListaClientesLblLstClientesEmpty, fragmentListaClientesLblNumTotalDeRegistros,
          fragmentListaClientesLinearPreCadastroLegenda, fragmentListaClientesLstClientes,
          fragmentListaClientesLstLegenda, fragmentListaClientesSelecionarCidadeView,
          fragmentListaClientesTxtMaisXDias, fragmentListaClientesTxtMenosXDias);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message names
    // the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling a missing view must catch that type.
    // Only the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
