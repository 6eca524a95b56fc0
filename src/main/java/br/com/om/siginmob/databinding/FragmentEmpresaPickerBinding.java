/*
 * Binds the fragment_empresa_picker layout: a ListView, a TextView, a Toolbar, a LinearLayout, two
 * Buttons and a plain View. inflate builds the tree and hands it to bind. bind resolves all seven
 * views by id in a fixed order and throws a NullPointerException naming the first one missing.
 * Because the constructor is private and only bind calls it, every public field of a returned
 * binding is non-null.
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

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentEmpresaPickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button fragmentEmpresaPickerBtnCancelar;

  public final Button fragmentEmpresaPickerBtnOk;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind; callers needing a subclass
   * must cast it themselves.
   */
  public final View fragmentEmpresaPickerButtonBarDivider;

  public final LinearLayout fragmentEmpresaPickerButtonBarView;

  public final TextView fragmentEmpresaPickerLblLstEmpresasEmpty;

  public final ListView fragmentEmpresaPickerLstEmpresas;

  public final Toolbar fragmentEmpresaPickerToolbar;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of the same type,
   * such as the two Buttons, would compile but put each view in the other's field.
   */
  private FragmentEmpresaPickerBinding(RelativeLayout rootView,
      Button fragmentEmpresaPickerBtnCancelar, Button fragmentEmpresaPickerBtnOk,
      View fragmentEmpresaPickerButtonBarDivider, LinearLayout fragmentEmpresaPickerButtonBarView,
      TextView fragmentEmpresaPickerLblLstEmpresasEmpty, ListView fragmentEmpresaPickerLstEmpresas,
      Toolbar fragmentEmpresaPickerToolbar) {
    this.rootView = rootView;
    this.fragmentEmpresaPickerBtnCancelar = fragmentEmpresaPickerBtnCancelar;
    this.fragmentEmpresaPickerBtnOk = fragmentEmpresaPickerBtnOk;
    this.fragmentEmpresaPickerButtonBarDivider = fragmentEmpresaPickerButtonBarDivider;
    this.fragmentEmpresaPickerButtonBarView = fragmentEmpresaPickerButtonBarView;
    this.fragmentEmpresaPickerLblLstEmpresasEmpty = fragmentEmpresaPickerLblLstEmpresasEmpty;
    this.fragmentEmpresaPickerLstEmpresas = fragmentEmpresaPickerLstEmpresas;
    this.fragmentEmpresaPickerToolbar = fragmentEmpresaPickerToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentEmpresaPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation; attachment is done by addView
   * afterwards, so attachToParent true with a null parent fails.
   */
  public static FragmentEmpresaPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empresa_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmpresaPickerBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out leaves id at the failing lookup. For example, if the toolbar alone is missing,
    // six checks pass and the message names the fragmentEmpresaPicker_toolbar id.
    missingId: {
      id = R.id.fragmentEmpresaPicker_btnCancelar;
      Button fragmentEmpresaPickerBtnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerBtnCancelar == null) {
        break missingId;
      }

      id = R.id.fragmentEmpresaPicker_btnOk;
      Button fragmentEmpresaPickerBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerBtnOk == null) {
        break missingId;
      }

      // Searched like the others even though it is a plain View, so this view is just as required
      // as the buttons.
      id = R.id.fragmentEmpresaPicker_buttonBarDivider;
      View fragmentEmpresaPickerButtonBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerButtonBarDivider == null) {
        break missingId;
      }

      id = R.id.fragmentEmpresaPicker_buttonBarView;
      LinearLayout fragmentEmpresaPickerButtonBarView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerButtonBarView == null) {
        break missingId;
      }

      id = R.id.fragmentEmpresaPicker_lblLstEmpresasEmpty;
      TextView fragmentEmpresaPickerLblLstEmpresasEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerLblLstEmpresasEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentEmpresaPicker_lstEmpresas;
      ListView fragmentEmpresaPickerLstEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerLstEmpresas == null) {
        break missingId;
      }

      id = R.id.fragmentEmpresaPicker_toolbar;
      Toolbar fragmentEmpresaPickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmpresaPickerToolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind also fails when the root has all seven
      // children but is some other view type.
      return new FragmentEmpresaPickerBinding((RelativeLayout) rootView,
          fragmentEmpresaPickerBtnCancelar, fragmentEmpresaPickerBtnOk,
          fragmentEmpresaPickerButtonBarDivider, fragmentEmpresaPickerButtonBarView,
          fragmentEmpresaPickerLblLstEmpresasEmpty, fragmentEmpresaPickerLstEmpresas,
          fragmentEmpresaPickerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
