/*
 * Wraps the fragment_cliente_compras layout so its five required child views are reachable as
 * typed, non-null fields. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind looks each view up by id below the root and stops at the first one missing.
 * Otherwise it casts the root to RelativeLayout and stores everything. The object keeps no other
 * state and does not change once built.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentClienteComprasBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentClienteComprasComprasView;

  @NonNull
  public final TextView fragmentClienteComprasLblLstComprasClienteEmpty;

  @NonNull
  public final TextView fragmentClienteComprasLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentClienteComprasLstComprasCliente;

  @NonNull
  public final LinearLayout fragmentClienteComprasNumeroDeRegistrosView;

  private FragmentClienteComprasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentClienteComprasComprasView,
      @NonNull TextView fragmentClienteComprasLblLstComprasClienteEmpty,
      @NonNull TextView fragmentClienteComprasLblNumTotalDeRegistros,
      @NonNull ListView fragmentClienteComprasLstComprasCliente,
      @NonNull LinearLayout fragmentClienteComprasNumeroDeRegistrosView) {
    this.rootView = rootView;
    this.fragmentClienteComprasComprasView = fragmentClienteComprasComprasView;
    this.fragmentClienteComprasLblLstComprasClienteEmpty = fragmentClienteComprasLblLstComprasClienteEmpty;
    this.fragmentClienteComprasLblNumTotalDeRegistros = fragmentClienteComprasLblNumTotalDeRegistros;
    this.fragmentClienteComprasLstComprasCliente = fragmentClienteComprasLstComprasCliente;
    this.fragmentClienteComprasNumeroDeRegistrosView = fragmentClienteComprasNumeroDeRegistrosView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClienteComprasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created without a container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClienteComprasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the root is built detached. When the flag
    // is set it is added on the next line, where a null parent would throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cliente_compras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failing lookup throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClienteComprasBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is the one whose view was missing.
    int id;
    missingId: {
      id = R.id.fragmentClienteCompras_comprasView;
      RelativeLayout fragmentClienteComprasComprasView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasComprasView == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCompras_lblLstComprasClienteEmpty;
      TextView fragmentClienteComprasLblLstComprasClienteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasLblLstComprasClienteEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCompras_lblNumTotalDeRegistros;
      TextView fragmentClienteComprasLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCompras_lstComprasCliente;
      ListView fragmentClienteComprasLstComprasCliente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasLstComprasCliente == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCompras_numeroDeRegistrosView;
      LinearLayout fragmentClienteComprasNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteComprasNumeroDeRegistrosView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentClienteComprasBinding((RelativeLayout) rootView,
          fragmentClienteComprasComprasView, fragmentClienteComprasLblLstComprasClienteEmpty,
          fragmentClienteComprasLblNumTotalDeRegistros, fragmentClienteComprasLstComprasCliente,
          fragmentClienteComprasNumeroDeRegistrosView);
    }
    // Example: if only the ListView is absent, the first three lookups pass and id is left at
    // fragmentClienteCompras_lstComprasCliente. The message then ends with
    // id/fragmentClienteCompras_lstComprasCliente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
