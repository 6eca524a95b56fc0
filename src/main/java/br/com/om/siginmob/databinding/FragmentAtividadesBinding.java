/*
 * Keeps typed references to the views of the fragment_atividades layout so callers can use them
 * without looking them up again. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or by calling bind on a tree that already exists. bind
 * finds seven child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Each public field is therefore set once, and bind never passes it null. getRoot
 * returns the top view for the caller to display.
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

public final class FragmentAtividadesBinding implements ViewBinding {
  /**
   * The top of the layout; bind casts the view it receives to RelativeLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentAtividadesAtividadesView;

  @NonNull
  public final TextView fragmentAtividadesLbl0;

  @NonNull
  public final TextView fragmentAtividadesLblLstAtividadesEmpty;

  @NonNull
  public final TextView fragmentAtividadesLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentAtividadesLstAtividades;

  @NonNull
  public final RelativeLayout fragmentAtividadesNumeroDeRegistrosView;

  @NonNull
  public final Toolbar fragmentAtividadesToolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private FragmentAtividadesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentAtividadesAtividadesView,
      @NonNull TextView fragmentAtividadesLbl0,
      @NonNull TextView fragmentAtividadesLblLstAtividadesEmpty,
      @NonNull TextView fragmentAtividadesLblNumTotalDeRegistros,
      @NonNull ListView fragmentAtividadesLstAtividades,
      @NonNull RelativeLayout fragmentAtividadesNumeroDeRegistrosView,
      @NonNull Toolbar fragmentAtividadesToolbar) {
    this.rootView = rootView;
    this.fragmentAtividadesAtividadesView = fragmentAtividadesAtividadesView;
    this.fragmentAtividadesLbl0 = fragmentAtividadesLbl0;
    this.fragmentAtividadesLblLstAtividadesEmpty = fragmentAtividadesLblLstAtividadesEmpty;
    this.fragmentAtividadesLblNumTotalDeRegistros = fragmentAtividadesLblNumTotalDeRegistros;
    this.fragmentAtividadesLstAtividades = fragmentAtividadesLstAtividades;
    this.fragmentAtividadesNumeroDeRegistrosView = fragmentAtividadesNumeroDeRegistrosView;
    this.fragmentAtividadesToolbar = fragmentAtividadesToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root is
   * attached nowhere.
   */
  @NonNull
  public static FragmentAtividadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtividadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the inflated view, not the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_atividades, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtividadesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches. The first view not found breaks out of the block
    // with id still naming it, and the remaining lookups are skipped. For example, if the list
    // view is missing, the first four lookups succeed and the message names the list's id.
    missingId: {
      id = R.id.fragmentAtividades_atividadesView;
      RelativeLayout fragmentAtividadesAtividadesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesAtividadesView == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_lbl0;
      TextView fragmentAtividadesLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_lblLstAtividadesEmpty;
      TextView fragmentAtividadesLblLstAtividadesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesLblLstAtividadesEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_lblNumTotalDeRegistros;
      TextView fragmentAtividadesLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_lstAtividades;
      ListView fragmentAtividadesLstAtividades = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesLstAtividades == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_numeroDeRegistrosView;
      RelativeLayout fragmentAtividadesNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentAtividades_toolbar;
      Toolbar fragmentAtividadesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtividadesToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentAtividadesBinding((RelativeLayout) rootView,
          fragmentAtividadesAtividadesView, fragmentAtividadesLbl0,
          fragmentAtividadesLblLstAtividadesEmpty, fragmentAtividadesLblNumTotalDeRegistros,
          fragmentAtividadesLstAtividades, fragmentAtividadesNumeroDeRegistrosView,
          fragmentAtividadesToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
