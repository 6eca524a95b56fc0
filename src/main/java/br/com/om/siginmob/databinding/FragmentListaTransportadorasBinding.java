/*
 * Gives typed, non-null access to the four child views of the fragment_lista_transportadoras
 * layout, whose root is a RelativeLayout. inflate builds the layout and hands its root to bind.
 * bind finds each child by id in a fixed order and throws with the resource name of the first one
 * absent. Only bind calls the private constructor, so every instance holds all four views.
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

public final class FragmentListaTransportadorasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows its id exactly, so its prefix is fragmentListaTransportadora while the
   * other three fields use fragmentListaTransportadoras.
   */
  @NonNull
  public final Toolbar fragmentListaTransportadoraToolbar;

  @NonNull
  public final TextView fragmentListaTransportadorasLblLstTransportadorasEmpty;

  @NonNull
  public final ListView fragmentListaTransportadorasLstTransportadoras;

  /**
   * From the id fragmentListaTransportadoras_TransportadorasView; the capital T after the
   * underscore is kept, giving the doubled name.
   */
  @NonNull
  public final RelativeLayout fragmentListaTransportadorasTransportadorasView;

  /**
   * Arguments must match the lookup order in bind, since the constructor only stores them.
   */
  private FragmentListaTransportadorasBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar fragmentListaTransportadoraToolbar,
      @NonNull TextView fragmentListaTransportadorasLblLstTransportadorasEmpty,
      @NonNull ListView fragmentListaTransportadorasLstTransportadoras,
      @NonNull RelativeLayout fragmentListaTransportadorasTransportadorasView) {
    this.rootView = rootView;
    this.fragmentListaTransportadoraToolbar = fragmentListaTransportadoraToolbar;
    this.fragmentListaTransportadorasLblLstTransportadorasEmpty = fragmentListaTransportadorasLblLstTransportadorasEmpty;
    this.fragmentListaTransportadorasLstTransportadoras = fragmentListaTransportadorasLstTransportadoras;
    this.fragmentListaTransportadorasTransportadorasView = fragmentListaTransportadorasTransportadorasView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaTransportadorasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaTransportadorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params while the return value stays
    // this layout's root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_lista_transportadoras, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaTransportadorasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first null lookup the break leaves id at that view's id. For example, a layout
    // without the ListView stops after the toolbar and the label, and the message names
    // fragmentListaTransportadoras_lstTransportadoras.
    missingId: {
      id = R.id.fragmentListaTransportadora_toolbar;
      Toolbar fragmentListaTransportadoraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaTransportadoraToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentListaTransportadoras_lblLstTransportadorasEmpty;
      TextView fragmentListaTransportadorasLblLstTransportadorasEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaTransportadorasLblLstTransportadorasEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentListaTransportadoras_lstTransportadoras;
      ListView fragmentListaTransportadorasLstTransportadoras = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaTransportadorasLstTransportadoras == null) {
        break missingId;
      }

      id = R.id.fragmentListaTransportadoras_TransportadorasView;
      RelativeLayout fragmentListaTransportadorasTransportadorasView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaTransportadorasTransportadorasView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new FragmentListaTransportadorasBinding((RelativeLayout) rootView,
          fragmentListaTransportadoraToolbar,
          fragmentListaTransportadorasLblLstTransportadorasEmpty,
          fragmentListaTransportadorasLstTransportadoras,
          fragmentListaTransportadorasTransportadorasView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
