/*
 * Gives typed access to the views of the fragment_filial_picker layout, which holds two buttons in
 * a bar with a divider, a list, an empty-list label and a toolbar. Both inflate methods delegate
 * to bind. bind finds all seven required children or throws, naming the first missing id, and
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentFilialPickerBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button fragmentFilialPickerBtnCancelar;

   @NonNull
   public final Button fragmentFilialPickerBtnOk;

   /**
    * This field is typed as plain View, so its lookup accepts a view of any class under the
    * divider id. The other fields need their declared widget class.
    */
   @NonNull
   public final View fragmentFilialPickerButtonBarDivider;

   @NonNull
   public final LinearLayout fragmentFilialPickerButtonBarView;

   @NonNull
   public final TextView fragmentFilialPickerLblLstFiliaisEmpty;

   @NonNull
   public final ListView fragmentFilialPickerLstFiliais;

   @NonNull
   public final Toolbar fragmentFilialPickerToolbar;

   private FragmentFilialPickerBinding(@NonNull RelativeLayout rootView,
       @NonNull Button fragmentFilialPickerBtnCancelar, @NonNull Button fragmentFilialPickerBtnOk,
       @NonNull View fragmentFilialPickerButtonBarDivider,
       @NonNull LinearLayout fragmentFilialPickerButtonBarView,
       @NonNull TextView fragmentFilialPickerLblLstFiliaisEmpty,
       @NonNull ListView fragmentFilialPickerLstFiliais, @NonNull Toolbar fragmentFilialPickerToolbar) {
     this.rootView = rootView;
     this.fragmentFilialPickerBtnCancelar = fragmentFilialPickerBtnCancelar;
     this.fragmentFilialPickerBtnOk = fragmentFilialPickerBtnOk;
     this.fragmentFilialPickerButtonBarDivider = fragmentFilialPickerButtonBarDivider;
     this.fragmentFilialPickerButtonBarView = fragmentFilialPickerButtonBarView;
     this.fragmentFilialPickerLblLstFiliaisEmpty = fragmentFilialPickerLblLstFiliaisEmpty;
     this.fragmentFilialPickerLstFiliais = fragmentFilialPickerLstFiliais;
     this.fragmentFilialPickerToolbar = fragmentFilialPickerToolbar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentFilialPickerBinding inflate(@NonNull LayoutInflater inflater) {
     // This yields a tree that is not attached to anything, inflated without a parent's layout
     // parameters.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFilialPickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Because attaching is left to the next step, a true attachToParent with a null parent fails
     // at addView rather than during inflation.
     View root = inflater.inflate(R.layout.fragment_filial_picker, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentFilialPickerBinding bind(@NonNull View rootView) {
     // After a break, this still holds the id of the lookup that just returned null.
     int id;
     // The lookups run from the cancel button to the toolbar. For example, if only the list is
     // absent, the first five succeed, the sixth breaks out, and the error names the list's id.
     missingId: {
       id = R.id.fragmentFilialPicker_btnCancelar;
       Button fragmentFilialPickerBtnCancelar = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerBtnCancelar == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_btnOk;
       Button fragmentFilialPickerBtnOk = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerBtnOk == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_buttonBarDivider;
       View fragmentFilialPickerButtonBarDivider = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerButtonBarDivider == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_buttonBarView;
       LinearLayout fragmentFilialPickerButtonBarView = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerButtonBarView == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_lblLstFiliaisEmpty;
       TextView fragmentFilialPickerLblLstFiliaisEmpty = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerLblLstFiliaisEmpty == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_lstFiliais;
       ListView fragmentFilialPickerLstFiliais = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerLstFiliais == null) {
         break missingId;
       }

       id = R.id.fragmentFilialPicker_toolbar;
       Toolbar fragmentFilialPickerToolbar = ViewBindings.findChildViewById(rootView, id);
       if (fragmentFilialPickerToolbar == null) {
         break missingId;
       }

       // Reaching this line means all seven lookups succeeded. The root is cast without a check,
       // so a top view that is not a RelativeLayout throws ClassCastException.
       return new FragmentFilialPickerBinding((RelativeLayout) rootView,
           fragmentFilialPickerBtnCancelar, fragmentFilialPickerBtnOk,
           fragmentFilialPickerButtonBarDivider, fragmentFilialPickerButtonBarView,
           fragmentFilialPickerLblLstFiliaisEmpty, fragmentFilialPickerLstFiliais,
           fragmentFilialPickerToolbar);
     }
     // This maps the failed id back to its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
