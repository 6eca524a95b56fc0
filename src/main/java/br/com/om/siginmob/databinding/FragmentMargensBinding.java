/*
 * Gives typed, non-null access to the eight child views of the fragment_margens layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each child by id in a fixed order, ending with the toolbar, and throws with the first
 * missing id's resource name. The private constructor runs only once every lookup has returned a
 * view, and all references stay fixed for the life of the binding.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentMargensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two RelativeLayout children held here, besides the root itself;
   * fragmentMargensNumeroDeRegistrosView is the other.
   */
  @NonNull
  public final RelativeLayout fragmentMargensAtividadesView;

  @NonNull
  public final Button fragmentMargensBtnFechar;

  @NonNull
  public final TextView fragmentMargensLbl0;

  @NonNull
  public final TextView fragmentMargensLblLstMargensEmpty;

  @NonNull
  public final TextView fragmentMargensLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentMargensLstMargens;

  @NonNull
  public final RelativeLayout fragmentMargensNumeroDeRegistrosView;

  /**
   * Looked up last in bind, so a layout missing only the toolbar still costs all seven earlier
   * lookups before failing.
   */
  @NonNull
  public final Toolbar fragmentMargensToolbar;

  /**
   * Only bind calls this, in lookup order. The two RelativeLayouts and the three TextViews share
   * types, so swapping two of them still compiles but binds the wrong views.
   */
  private FragmentMargensBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentMargensAtividadesView,
      @NonNull Button fragmentMargensBtnFechar, @NonNull TextView fragmentMargensLbl0,
      @NonNull TextView fragmentMargensLblLstMargensEmpty,
      @NonNull TextView fragmentMargensLblNumTotalDeRegistros,
      @NonNull ListView fragmentMargensLstMargens,
      @NonNull RelativeLayout fragmentMargensNumeroDeRegistrosView,
      @NonNull Toolbar fragmentMargensToolbar) {
    this.rootView = rootView;
    this.fragmentMargensAtividadesView = fragmentMargensAtividadesView;
    this.fragmentMargensBtnFechar = fragmentMargensBtnFechar;
    this.fragmentMargensLbl0 = fragmentMargensLbl0;
    this.fragmentMargensLblLstMargensEmpty = fragmentMargensLblLstMargensEmpty;
    this.fragmentMargensLblNumTotalDeRegistros = fragmentMargensLblNumTotalDeRegistros;
    this.fragmentMargensLstMargens = fragmentMargensLstMargens;
    this.fragmentMargensNumeroDeRegistrosView = fragmentMargensNumeroDeRegistrosView;
    this.fragmentMargensToolbar = fragmentMargensToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMargensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMargensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; a non-null parent only
    // contributes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_margens, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMargensBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id still set. For
    // example, if fragmentMargens_lstMargens is absent, five lookups succeed, id holds the
    // ListView's id, and the numeroDeRegistrosView and toolbar are never searched.
    missingId: {
      id = R.id.fragmentMargens_atividadesView;
      RelativeLayout fragmentMargensAtividadesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensAtividadesView == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_btnFechar;
      Button fragmentMargensBtnFechar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensBtnFechar == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_lbl0;
      TextView fragmentMargensLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_lblLstMargensEmpty;
      TextView fragmentMargensLblLstMargensEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensLblLstMargensEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_lblNumTotalDeRegistros;
      TextView fragmentMargensLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_lstMargens;
      ListView fragmentMargensLstMargens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensLstMargens == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_numeroDeRegistrosView;
      RelativeLayout fragmentMargensNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentMargens_toolbar;
      Toolbar fragmentMargensToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMargensToolbar == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout, or ClassCastException is thrown
      // here after all eight lookups pass.
      return new FragmentMargensBinding((RelativeLayout) rootView, fragmentMargensAtividadesView,
          fragmentMargensBtnFechar, fragmentMargensLbl0, fragmentMargensLblLstMargensEmpty,
          fragmentMargensLblNumTotalDeRegistros, fragmentMargensLstMargens,
          fragmentMargensNumeroDeRegistrosView, fragmentMargensToolbar);
    }
    // getResourceName yields the package:type/entry form of id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
