/*
 * Exposes the views of the fragment_tipo_df_picker layout under a RelativeLayout root: two
 * buttons, a plain View, a LinearLayout, a TextView, a ListView, a ProgressBar and a toolbar. Both
 * inflate overloads build the layout and hand its root to bind, which can also be applied to a
 * view inflated elsewhere. bind checks all eight children in a fixed order and builds the instance
 * only when every one is found. The first id missing is reported in a NullPointerException.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentTipoDfPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentTipoDfPickerBtnCancelar;

  @NonNull
  public final Button fragmentTipoDfPickerBtnOK;

  /**
   * Typed as plain View, so any widget class the layout uses for this id satisfies bind; only View
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final View fragmentTipoDfPickerButtonBarDivider;

  /**
   * Its id also appears in fragment_selecione_catalogo. Because each bind searches only below its
   * own root, the two layouts' views are never mixed up.
   */
  @NonNull
  public final LinearLayout fragmentTipoDfPickerButtonBarView;

  @NonNull
  public final TextView fragmentTipoDfPickerLblLstTiposDfEmpty;

  @NonNull
  public final ListView fragmentTipoDfPickerLstTiposDf;

  @NonNull
  public final ProgressBar fragmentTipoDfPickerProgressBar;

  @NonNull
  public final Toolbar fragmentTipoDfPickerToolbar;

  /**
   * Called from bind alone, after every lookup succeeded; it only stores the references.
   */
  private FragmentTipoDfPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentTipoDfPickerBtnCancelar, @NonNull Button fragmentTipoDfPickerBtnOK,
      @NonNull View fragmentTipoDfPickerButtonBarDivider,
      @NonNull LinearLayout fragmentTipoDfPickerButtonBarView,
      @NonNull TextView fragmentTipoDfPickerLblLstTiposDfEmpty,
      @NonNull ListView fragmentTipoDfPickerLstTiposDf,
      @NonNull ProgressBar fragmentTipoDfPickerProgressBar,
      @NonNull Toolbar fragmentTipoDfPickerToolbar) {
    this.rootView = rootView;
    this.fragmentTipoDfPickerBtnCancelar = fragmentTipoDfPickerBtnCancelar;
    this.fragmentTipoDfPickerBtnOK = fragmentTipoDfPickerBtnOK;
    this.fragmentTipoDfPickerButtonBarDivider = fragmentTipoDfPickerButtonBarDivider;
    this.fragmentTipoDfPickerButtonBarView = fragmentTipoDfPickerButtonBarView;
    this.fragmentTipoDfPickerLblLstTiposDfEmpty = fragmentTipoDfPickerLblLstTiposDfEmpty;
    this.fragmentTipoDfPickerLstTiposDf = fragmentTipoDfPickerLstTiposDf;
    this.fragmentTipoDfPickerProgressBar = fragmentTipoDfPickerProgressBar;
    this.fragmentTipoDfPickerToolbar = fragmentTipoDfPickerToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipoDfPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipoDfPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // while inflate still returns the layout root, which bind must receive.
    View root = inflater.inflate(R.layout.fragment_tipo_df_picker, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when one fails, the break carries exactly that id
   * past the block to the error message.
   */
  @NonNull
  public static FragmentTipoDfPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: if the two buttons and the divider are found but
      // fragmentTipoDfPicker_buttonBarView is not, id stays
      // R.id.fragmentTipoDfPicker_buttonBarView and the four later lookups are skipped. The
      // message reads Missing required view with ID: followed by that id's package:id/ name.
      id = R.id.fragmentTipoDfPicker_btnCancelar;
      Button fragmentTipoDfPickerBtnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerBtnCancelar == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_btnOK;
      Button fragmentTipoDfPickerBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerBtnOK == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_buttonBarDivider;
      View fragmentTipoDfPickerButtonBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerButtonBarDivider == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_buttonBarView;
      LinearLayout fragmentTipoDfPickerButtonBarView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerButtonBarView == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_lblLstTiposDfEmpty;
      TextView fragmentTipoDfPickerLblLstTiposDfEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerLblLstTiposDfEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_lstTiposDf;
      ListView fragmentTipoDfPickerLstTiposDf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerLstTiposDf == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_progressBar;
      ProgressBar fragmentTipoDfPickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentTipoDfPicker_toolbar;
      Toolbar fragmentTipoDfPickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerToolbar == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root other than RelativeLayout fails the cast
      // with ClassCastException.
      return new FragmentTipoDfPickerBinding((RelativeLayout) rootView,
          fragmentTipoDfPickerBtnCancelar, fragmentTipoDfPickerBtnOK,
          fragmentTipoDfPickerButtonBarDivider, fragmentTipoDfPickerButtonBarView,
          fragmentTipoDfPickerLblLstTiposDfEmpty, fragmentTipoDfPickerLstTiposDf,
          fragmentTipoDfPickerProgressBar, fragmentTipoDfPickerToolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
