/*
 * Wraps the fragment_cidades layout in an object whose final fields point at its views, so callers
 * do not repeat lookups. The inflate methods inflate the layout and hand it to bind, and bind can
 * take a tree inflated elsewhere. bind finds seven children by id in order and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentCidadesBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts the view it receives to RelativeLayout, so the layout must have
   * that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentCidadesCidadesView;

  @NonNull
  public final TextView fragmentCidadesLbl0;

  @NonNull
  public final TextView fragmentCidadesLblLstCidadesEmpty;

  @NonNull
  public final TextView fragmentCidadesLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentCidadesLstCidades;

  @NonNull
  public final RelativeLayout fragmentCidadesNumeroDeRegistrosView;

  @NonNull
  public final Toolbar fragmentCidadesToolbar;

  /**
   * Private so instances come only from bind, which has ensured each view argument is non-null.
   */
  private FragmentCidadesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentCidadesCidadesView, @NonNull TextView fragmentCidadesLbl0,
      @NonNull TextView fragmentCidadesLblLstCidadesEmpty,
      @NonNull TextView fragmentCidadesLblNumTotalDeRegistros,
      @NonNull ListView fragmentCidadesLstCidades,
      @NonNull RelativeLayout fragmentCidadesNumeroDeRegistrosView,
      @NonNull Toolbar fragmentCidadesToolbar) {
    this.rootView = rootView;
    this.fragmentCidadesCidadesView = fragmentCidadesCidadesView;
    this.fragmentCidadesLbl0 = fragmentCidadesLbl0;
    this.fragmentCidadesLblLstCidadesEmpty = fragmentCidadesLblLstCidadesEmpty;
    this.fragmentCidadesLblNumTotalDeRegistros = fragmentCidadesLblNumTotalDeRegistros;
    this.fragmentCidadesLstCidades = fragmentCidadesLstCidades;
    this.fragmentCidadesNumeroDeRegistrosView = fragmentCidadesNumeroDeRegistrosView;
    this.fragmentCidadesToolbar = fragmentCidadesToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left without container layout
   * params.
   */
  @NonNull
  public static FragmentCidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflated root is returned and parent only supplies
    // layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cidades, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCidadesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out at once with id set to its id, and the lookups after it are
    // skipped. For example, if the empty-list label is absent, the first two lookups succeed and
    // id holds fragmentCidades_lblLstCidadesEmpty.
    missingId: {
      id = R.id.fragmentCidades_cidadesView;
      RelativeLayout fragmentCidadesCidadesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesCidadesView == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_lbl0;
      TextView fragmentCidadesLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_lblLstCidadesEmpty;
      TextView fragmentCidadesLblLstCidadesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesLblLstCidadesEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_lblNumTotalDeRegistros;
      TextView fragmentCidadesLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_lstCidades;
      ListView fragmentCidadesLstCidades = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesLstCidades == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_numeroDeRegistrosView;
      RelativeLayout fragmentCidadesNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentCidades_toolbar;
      Toolbar fragmentCidadesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCidadesToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException when
      // rootView is not a RelativeLayout.
      return new FragmentCidadesBinding((RelativeLayout) rootView, fragmentCidadesCidadesView,
          fragmentCidadesLbl0, fragmentCidadesLblLstCidadesEmpty,
          fragmentCidadesLblNumTotalDeRegistros, fragmentCidadesLstCidades,
          fragmentCidadesNumeroDeRegistrosView, fragmentCidadesToolbar);
    }
    // The numeric id is turned into its resource name so the exception message names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
