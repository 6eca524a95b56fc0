/*
 * Binds the fragment_bairros layout to a set of final, typed fields so code can reach its views
 * directly. The inflate overloads inflate the layout and delegate to bind, and bind also works on
 * a view tree built elsewhere. bind resolves seven children by id one after another and builds the
 * instance only if all of them are present. Otherwise it throws, naming the first id it could not
 * find.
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

public final class FragmentBairrosBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout, because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentBairrosBairrosView;

  @NonNull
  public final TextView fragmentBairrosLbl0;

  @NonNull
  public final TextView fragmentBairrosLblLstBairrosEmpty;

  @NonNull
  public final TextView fragmentBairrosLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentBairrosLstBairros;

  @NonNull
  public final RelativeLayout fragmentBairrosNumeroDeRegistrosView;

  @NonNull
  public final Toolbar fragmentBairrosToolbar;

  /**
   * Reachable only from bind, which has checked each argument against null before calling it.
   */
  private FragmentBairrosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentBairrosBairrosView, @NonNull TextView fragmentBairrosLbl0,
      @NonNull TextView fragmentBairrosLblLstBairrosEmpty,
      @NonNull TextView fragmentBairrosLblNumTotalDeRegistros,
      @NonNull ListView fragmentBairrosLstBairros,
      @NonNull RelativeLayout fragmentBairrosNumeroDeRegistrosView,
      @NonNull Toolbar fragmentBairrosToolbar) {
    this.rootView = rootView;
    this.fragmentBairrosBairrosView = fragmentBairrosBairrosView;
    this.fragmentBairrosLbl0 = fragmentBairrosLbl0;
    this.fragmentBairrosLblLstBairrosEmpty = fragmentBairrosLblLstBairrosEmpty;
    this.fragmentBairrosLblNumTotalDeRegistros = fragmentBairrosLblNumTotalDeRegistros;
    this.fragmentBairrosLstBairros = fragmentBairrosLstBairros;
    this.fragmentBairrosNumeroDeRegistrosView = fragmentBairrosNumeroDeRegistrosView;
    this.fragmentBairrosToolbar = fragmentBairrosToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentBairrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBairrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_bairros, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBairrosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and a null result breaks out of the block right away, so later
    // views are never searched. For example, if the toolbar is the only missing view, six lookups
    // succeed and id ends as the toolbar's id.
    missingId: {
      id = R.id.fragmentBairros_BairrosView;
      RelativeLayout fragmentBairrosBairrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosBairrosView == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_lbl0;
      TextView fragmentBairrosLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_lblLstBairrosEmpty;
      TextView fragmentBairrosLblLstBairrosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosLblLstBairrosEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_lblNumTotalDeRegistros;
      TextView fragmentBairrosLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_lstBairros;
      ListView fragmentBairrosLstBairros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosLstBairros == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_numeroDeRegistrosView;
      RelativeLayout fragmentBairrosNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentBairros_toolbar;
      Toolbar fragmentBairrosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBairrosToolbar == null) {
        break missingId;
      }

      // Only reached with all seven views found. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new FragmentBairrosBinding((RelativeLayout) rootView, fragmentBairrosBairrosView,
          fragmentBairrosLbl0, fragmentBairrosLblLstBairrosEmpty,
          fragmentBairrosLblNumTotalDeRegistros, fragmentBairrosLstBairros,
          fragmentBairrosNumeroDeRegistrosView, fragmentBairrosToolbar);
    }
    // The resource name of the last id tried goes into the exception message, so the error names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
