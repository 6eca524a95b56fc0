/*
 * Gives typed access to the views of the fragment_estruturas_estoque layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods end in bind, and a caller can also call
 * bind directly on a tree it already has. bind checks seven required children by id, always in the
 * same order, and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

/**
 * The only constructor is private and bind calls it only after every lookup has returned a view,
 * so every instance has all seven child fields set.
 */
public final class FragmentEstruturasEstoqueBinding implements ViewBinding {
   /**
    * This is the top view exactly as passed to bind, narrowed to RelativeLayout, and getRoot
    * returns it.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout fragmentEstruturasEstoqueEstruturasDeEstoqueView;

   @NonNull
   public final TextView fragmentEstruturasEstoqueLbl0;

   @NonNull
   public final TextView fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty;

   @NonNull
   public final TextView fragmentEstruturasEstoqueLblNumTotalDeRegistros;

   @NonNull
   public final ListView fragmentEstruturasEstoqueLstEstruturasDeEstoque;

   @NonNull
   public final RelativeLayout fragmentEstruturasEstoqueNumeroDeRegistrosView;

   @NonNull
   public final Toolbar fragmentEstruturasEstoqueToolbar;

   private FragmentEstruturasEstoqueBinding(@NonNull RelativeLayout rootView,
       @NonNull RelativeLayout fragmentEstruturasEstoqueEstruturasDeEstoqueView,
       @NonNull TextView fragmentEstruturasEstoqueLbl0,
       @NonNull TextView fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty,
       @NonNull TextView fragmentEstruturasEstoqueLblNumTotalDeRegistros,
       @NonNull ListView fragmentEstruturasEstoqueLstEstruturasDeEstoque,
       @NonNull RelativeLayout fragmentEstruturasEstoqueNumeroDeRegistrosView,
       @NonNull Toolbar fragmentEstruturasEstoqueToolbar) {
     this.rootView = rootView;
     this.fragmentEstruturasEstoqueEstruturasDeEstoqueView = fragmentEstruturasEstoqueEstruturasDeEstoqueView;
     this.fragmentEstruturasEstoqueLbl0 = fragmentEstruturasEstoqueLbl0;
     this.fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty = fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty;
     this.fragmentEstruturasEstoqueLblNumTotalDeRegistros = fragmentEstruturasEstoqueLblNumTotalDeRegistros;
     this.fragmentEstruturasEstoqueLstEstruturasDeEstoque = fragmentEstruturasEstoqueLstEstruturasDeEstoque;
     this.fragmentEstruturasEstoqueNumeroDeRegistrosView = fragmentEstruturasEstoqueNumeroDeRegistrosView;
     this.fragmentEstruturasEstoqueToolbar = fragmentEstruturasEstoqueToolbar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentEstruturasEstoqueBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the new tree gets no layout parameters from a container, and the caller
     // must add getRoot() wherever it belongs.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEstruturasEstoqueBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is always told not to attach, so parent only supplies layout parameters for
     // the new root. Attaching happens on the next line, which needs a non-null parent whenever
     // attachToParent is true.
     View root = inflater.inflate(R.layout.fragment_estruturas_estoque, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentEstruturasEstoqueBinding bind(@NonNull View rootView) {
     // This is declared outside the labeled block so that, after a break, it still holds the id
     // whose lookup failed.
     int id;
     // A null from any lookup breaks out of the block, which skips the constructor and falls to
     // the error. The order of lookups decides which id gets reported: if both lbl0 and the
     // toolbar are absent, the message names lbl0, because it is checked second and the toolbar
     // last.
     missingId: {
       id = R.id.fragmentEstruturasEstoque_estruturasDeEstoqueView;
       // The result goes into a RelativeLayout local, so a view of another class under this id
       // fails here with ClassCastException instead of the missing-id error.
       RelativeLayout fragmentEstruturasEstoqueEstruturasDeEstoqueView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueEstruturasDeEstoqueView == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_lbl0;
       TextView fragmentEstruturasEstoqueLbl0 = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueLbl0 == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_lblLstEstruturasDeEstoqueEmpty;
       TextView fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_lblNumTotalDeRegistros;
       TextView fragmentEstruturasEstoqueLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueLblNumTotalDeRegistros == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_lstEstruturasDeEstoque;
       ListView fragmentEstruturasEstoqueLstEstruturasDeEstoque = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueLstEstruturasDeEstoque == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_numeroDeRegistrosView;
       RelativeLayout fragmentEstruturasEstoqueNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueNumeroDeRegistrosView == null) {
         break missingId;
       }

       id = R.id.fragmentEstruturasEstoque_toolbar;
       Toolbar fragmentEstruturasEstoqueToolbar = ViewBindings.findChildViewById(rootView, id);
       if (fragmentEstruturasEstoqueToolbar == null) {
         break missingId;
       }

       // The unchecked cast means the layout's top view must be a RelativeLayout.
       return new FragmentEstruturasEstoqueBinding((RelativeLayout) rootView,
           fragmentEstruturasEstoqueEstruturasDeEstoqueView, fragmentEstruturasEstoqueLbl0,
           fragmentEstruturasEstoqueLblLstEstruturasDeEstoqueEmpty,
           fragmentEstruturasEstoqueLblNumTotalDeRegistros, fragmentEstruturasEstoqueLstEstruturasDeEstoque,
           fragmentEstruturasEstoqueNumeroDeRegistrosView, fragmentEstruturasEstoqueToolbar);
     }
     // This turns the numeric id into its full package:type/entry resource name so the message is
     // readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
