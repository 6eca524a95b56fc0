/*
 * Gives typed access to the fifteen required child views of the
 * fragment_list_clientes_recycler_view layout. The layout combines a filter area (a city filter
 * button, a button to clear it, and a checkbox), a legend, labels for the record count and the
 * empty state, and a FastScrollRecyclerView for the list itself. Either inflate method or a direct
 * bind call produces an instance. bind resolves every child by id in a fixed order and creates the
 * object only when none is missing, throwing a NullPointerException that names the first absent id
 * otherwise. getRoot returns the top RelativeLayout.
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

/**
 * The private constructor runs only after all fifteen lookups in bind succeed, so no instance ever
 * has a null child field.
 */
public final class FragmentListClientesRecyclerViewBinding implements ViewBinding {
   /**
    * This is the view given to bind, cast to RelativeLayout, and getRoot returns it unchanged.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Unlike the other fields, this one is found through an id whose name starts with
    * fragmentClienteCompras. Renaming or removing that id in the layout breaks bind here, even
    * though the other ids share the fragmentListaClientesRecyclerView prefix.
    */
   @NonNull
   public final LinearLayout fragmentClienteComprasNumeroDeRegistrosView;

   @NonNull
   public final Button fragmentListaClientesRecyclerViewBtnExibirLegenda;

   @NonNull
   public final Button fragmentListaClientesRecyclerViewBtnFiltrarCidade;

   /**
    * bind assigns the lookup result to a CheckBox local. A view of an unrelated class under this
    * id therefore fails with ClassCastException, not the missing-id error.
    */
   @NonNull
   public final CheckBox fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros;

   @NonNull
   public final RelativeLayout fragmentListaClientesRecyclerViewClientesView;

   @NonNull
   public final RelativeLayout fragmentListaClientesRecyclerViewFiltroView;

   @NonNull
   public final ImageButton fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade;

   @NonNull
   public final TextView fragmentListaClientesRecyclerViewLbl0;

   @NonNull
   public final TextView fragmentListaClientesRecyclerViewLbl1;

   @NonNull
   public final TextView fragmentListaClientesRecyclerViewLblLstClientesEmpty;

   @NonNull
   public final TextView fragmentListaClientesRecyclerViewLblNumTotalDeRegistros;

   @NonNull
   public final LinearLayout fragmentListaClientesRecyclerViewLinearPreCadastroLegenda;

   @NonNull
   public final LinearLayout fragmentListaClientesRecyclerViewLstLegenda;

   /**
    * The list widget is the FastScrollRecyclerView class from a third-party library. The view
    * under this id must be that class or a subclass, or binding throws ClassCastException.
    */
   @NonNull
   public final FastScrollRecyclerView fragmentListaClientesRecyclerViewRecyclerViewClientes;

   @NonNull
   public final LinearLayout fragmentListaClientesRecyclerViewSelecionarCidadeView;

   private FragmentListClientesRecyclerViewBinding(@NonNull RelativeLayout rootView,
       @NonNull LinearLayout fragmentClienteComprasNumeroDeRegistrosView,
       @NonNull Button fragmentListaClientesRecyclerViewBtnExibirLegenda,
       @NonNull Button fragmentListaClientesRecyclerViewBtnFiltrarCidade,
       @NonNull CheckBox fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros,
       @NonNull RelativeLayout fragmentListaClientesRecyclerViewClientesView,
       @NonNull RelativeLayout fragmentListaClientesRecyclerViewFiltroView,
       @NonNull ImageButton fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade,
       @NonNull TextView fragmentListaClientesRecyclerViewLbl0,
       @NonNull TextView fragmentListaClientesRecyclerViewLbl1,
       @NonNull TextView fragmentListaClientesRecyclerViewLblLstClientesEmpty,
       @NonNull TextView fragmentListaClientesRecyclerViewLblNumTotalDeRegistros,
       @NonNull LinearLayout fragmentListaClientesRecyclerViewLinearPreCadastroLegenda,
       @NonNull LinearLayout fragmentListaClientesRecyclerViewLstLegenda,
       @NonNull FastScrollRecyclerView fragmentListaClientesRecyclerViewRecyclerViewClientes,
       @NonNull LinearLayout fragmentListaClientesRecyclerViewSelecionarCidadeView) {
     this.rootView = rootView;
     this.fragmentClienteComprasNumeroDeRegistrosView = fragmentClienteComprasNumeroDeRegistrosView;
     this.fragmentListaClientesRecyclerViewBtnExibirLegenda = fragmentListaClientesRecyclerViewBtnExibirLegenda;
     this.fragmentListaClientesRecyclerViewBtnFiltrarCidade = fragmentListaClientesRecyclerViewBtnFiltrarCidade;
     this.fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros = fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros;
     this.fragmentListaClientesRecyclerViewClientesView = fragmentListaClientesRecyclerViewClientesView;
     this.fragmentListaClientesRecyclerViewFiltroView = fragmentListaClientesRecyclerViewFiltroView;
     this.fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade = fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade;
     this.fragmentListaClientesRecyclerViewLbl0 = fragmentListaClientesRecyclerViewLbl0;
     this.fragmentListaClientesRecyclerViewLbl1 = fragmentListaClientesRecyclerViewLbl1;
     this.fragmentListaClientesRecyclerViewLblLstClientesEmpty = fragmentListaClientesRecyclerViewLblLstClientesEmpty;
     this.fragmentListaClientesRecyclerViewLblNumTotalDeRegistros = fragmentListaClientesRecyclerViewLblNumTotalDeRegistros;
     this.fragmentListaClientesRecyclerViewLinearPreCadastroLegenda = fragmentListaClientesRecyclerViewLinearPreCadastroLegenda;
     this.fragmentListaClientesRecyclerViewLstLegenda = fragmentListaClientesRecyclerViewLstLegenda;
     this.fragmentListaClientesRecyclerViewRecyclerViewClientes = fragmentListaClientesRecyclerViewRecyclerViewClientes;
     this.fragmentListaClientesRecyclerViewSelecionarCidadeView = fragmentListaClientesRecyclerViewSelecionarCidadeView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentListClientesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
     // There is no parent and no attaching, so the caller decides where getRoot() goes.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentListClientesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent while asking the inflater not to attach lets the new root take layout
     // parameters from it. The root is then added by the next step only on request, which needs a
     // non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.fragment_list_clientes_recycler_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentListClientesRecyclerViewBinding bind(@NonNull View rootView) {
     // This keeps the id of the most recent lookup, so after a failure it identifies which view
     // was absent.
     int id;
     // Each of the fifteen checks below breaks out on a null result, skipping the constructor.
     // Only the first missing view is reported: if both the legend button and the recycler view
     // are absent, the message names the legend button's id, because it is checked second and the
     // recycler view fourteenth.
     missingId: {
       // The first lookup uses the differently prefixed id, so a layout lacking it reports this id
       // even when later views are absent too.
       id = R.id.fragmentClienteCompras_numeroDeRegistrosView;
       LinearLayout fragmentClienteComprasNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentClienteComprasNumeroDeRegistrosView == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_btnExibirLegenda;
       Button fragmentListaClientesRecyclerViewBtnExibirLegenda = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewBtnExibirLegenda == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_btnFiltrarCidade;
       Button fragmentListaClientesRecyclerViewBtnFiltrarCidade = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewBtnFiltrarCidade == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_checkFiltrarApenasPreCadastros;
       CheckBox fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_clientesView;
       RelativeLayout fragmentListaClientesRecyclerViewClientesView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewClientesView == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_filtroView;
       RelativeLayout fragmentListaClientesRecyclerViewFiltroView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewFiltroView == null) {
         break missingId;
       }

       // The clear-filter control must be an ImageButton, as the local it is assigned to requires.
       id = R.id.fragmentListaClientesRecyclerView_imgBtnLimparFiltroCidade;
       ImageButton fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_lbl0;
       TextView fragmentListaClientesRecyclerViewLbl0 = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLbl0 == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_lbl1;
       TextView fragmentListaClientesRecyclerViewLbl1 = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLbl1 == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_lblLstClientesEmpty;
       TextView fragmentListaClientesRecyclerViewLblLstClientesEmpty = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLblLstClientesEmpty == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_lblNumTotalDeRegistros;
       TextView fragmentListaClientesRecyclerViewLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLblNumTotalDeRegistros == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_linearPreCadastroLegenda;
       LinearLayout fragmentListaClientesRecyclerViewLinearPreCadastroLegenda = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLinearPreCadastroLegenda == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_lstLegenda;
       LinearLayout fragmentListaClientesRecyclerViewLstLegenda = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewLstLegenda == null) {
         break missingId;
       }

       id = R.id.fragmentListaClientesRecyclerView_recyclerViewClientes;
       FastScrollRecyclerView fragmentListaClientesRecyclerViewRecyclerViewClientes = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewRecyclerViewClientes == null) {
         break missingId;
       }

       // This is the last lookup; passing it means all fifteen children were found.
       id = R.id.fragmentListaClientesRecyclerView_selecionarCidadeView;
       LinearLayout fragmentListaClientesRecyclerViewSelecionarCidadeView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentListaClientesRecyclerViewSelecionarCidadeView == null) {
         break missingId;
       }

       // The unchecked cast requires the layout's top view to be a RelativeLayout, as the rootView
       // field and getRoot expect.
       return new FragmentListClientesRecyclerViewBinding((RelativeLayout) rootView,
           fragmentClienteComprasNumeroDeRegistrosView, fragmentListaClientesRecyclerViewBtnExibirLegenda,
           fragmentListaClientesRecyclerViewBtnFiltrarCidade,
           fragmentListaClientesRecyclerViewCheckFiltrarApenasPreCadastros,
           fragmentListaClientesRecyclerViewClientesView, fragmentListaClientesRecyclerViewFiltroView,
           fragmentListaClientesRecyclerViewImgBtnLimparFiltroCidade,
           fragmentListaClientesRecyclerViewLbl0, fragmentListaClientesRecyclerViewLbl1,
           fragmentListaClientesRecyclerViewLblLstClientesEmpty,
           fragmentListaClientesRecyclerViewLblNumTotalDeRegistros,
           fragmentListaClientesRecyclerViewLinearPreCadastroLegenda,
           fragmentListaClientesRecyclerViewLstLegenda,
           fragmentListaClientesRecyclerViewRecyclerViewClientes,
           fragmentListaClientesRecyclerViewSelecionarCidadeView);
     }
     // This converts the failing numeric id to its package:type/entry resource name so the
     // exception message identifies the missing view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
