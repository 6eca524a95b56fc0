/*
 * Gives field access to the views of the fragment_selecione_catalogo layout: a RelativeLayout root
 * holding two check boxes, two buttons, a toolbar, two LinearLayouts and a spinner. Both inflate
 * overloads create the layout and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up the eight children by id in a fixed order and builds the instance only
 * once all are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentSelecioneCatalogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxInStock;

  @NonNull
  public final CheckBox checkboxShowPrice;

  @NonNull
  public final Button fragmentSelecioneCatalogoBtnCancelar;

  @NonNull
  public final Button fragmentSelecioneCatalogoBtnOK;

  @NonNull
  public final Toolbar fragmentSelecioneCatalogoToolbar;

  @NonNull
  public final LinearLayout fragmentTipoDfPickerButtonBarView;

  @NonNull
  public final LinearLayout requerimentosContainer;

  @NonNull
  public final Spinner spinnerOptions;

  /**
   * Only bind calls this, and only after all eight views have been found.
   */
  private FragmentSelecioneCatalogoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxInStock, @NonNull CheckBox checkboxShowPrice,
      @NonNull Button fragmentSelecioneCatalogoBtnCancelar,
      @NonNull Button fragmentSelecioneCatalogoBtnOK,
      @NonNull Toolbar fragmentSelecioneCatalogoToolbar,
      @NonNull LinearLayout fragmentTipoDfPickerButtonBarView,
      @NonNull LinearLayout requerimentosContainer, @NonNull Spinner spinnerOptions) {
    this.rootView = rootView;
    this.checkboxInStock = checkboxInStock;
    this.checkboxShowPrice = checkboxShowPrice;
    this.fragmentSelecioneCatalogoBtnCancelar = fragmentSelecioneCatalogoBtnCancelar;
    this.fragmentSelecioneCatalogoBtnOK = fragmentSelecioneCatalogoBtnOK;
    this.fragmentSelecioneCatalogoToolbar = fragmentSelecioneCatalogoToolbar;
    this.fragmentTipoDfPickerButtonBarView = fragmentTipoDfPickerButtonBarView;
    this.requerimentosContainer = requerimentosContainer;
    this.spinnerOptions = spinnerOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelecioneCatalogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelecioneCatalogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attaching is a separate
    // step, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_selecione_catalogo, parent, false);
    // Passing true with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id most recently tried, so the error names the first absent view and no
   * later lookup runs.
   */
  @NonNull
  public static FragmentSelecioneCatalogoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: with both check boxes present but fragmentSelecioneCatalogo_btnCancelar absent,
      // id is R.id.fragmentSelecioneCatalogo_btnCancelar at the break. The remaining five lookups
      // never run, and that name goes into the message.
      id = R.id.checkboxInStock;
      CheckBox checkboxInStock = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInStock == null) {
        break missingId;
      }

      id = R.id.checkboxShowPrice;
      CheckBox checkboxShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowPrice == null) {
        break missingId;
      }

      id = R.id.fragmentSelecioneCatalogo_btnCancelar;
      Button fragmentSelecioneCatalogoBtnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelecioneCatalogoBtnCancelar == null) {
        break missingId;
      }

      id = R.id.fragmentSelecioneCatalogo_btnOK;
      Button fragmentSelecioneCatalogoBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelecioneCatalogoBtnOK == null) {
        break missingId;
      }

      id = R.id.fragmentSelecioneCatalogo_toolbar;
      Toolbar fragmentSelecioneCatalogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelecioneCatalogoToolbar == null) {
        break missingId;
      }

      // The same id name is looked up by FragmentTipoDfPickerBinding in its own layout, so both
      // map to one R.id value. The lookups stay apart because each bind searches only below its
      // own root.
      id = R.id.fragmentTipoDfPicker_buttonBarView;
      LinearLayout fragmentTipoDfPickerButtonBarView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipoDfPickerButtonBarView == null) {
        break missingId;
      }

      id = R.id.requerimentosContainer;
      LinearLayout requerimentosContainer = ViewBindings.findChildViewById(rootView, id);
      if (requerimentosContainer == null) {
        break missingId;
      }

      id = R.id.spinnerOptions;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; any other root type throws ClassCastException
      // here.
      return new FragmentSelecioneCatalogoBinding((RelativeLayout) rootView, checkboxInStock,
          checkboxShowPrice, fragmentSelecioneCatalogoBtnCancelar, fragmentSelecioneCatalogoBtnOK,
          fragmentSelecioneCatalogoToolbar, fragmentTipoDfPickerButtonBarView,
          requerimentosContainer, spinnerOptions);
    }
    // Reached only through a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
