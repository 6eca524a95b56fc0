/*
 * Binds the fragment_cliente_estruturas layout, a RelativeLayout root with a TextView and a
 * ListView, into two public non-null fields. inflate produces the root and passes it to bind.
 * bind's two lookups either both succeed or end in a NullPointerException that names the absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentClienteEstruturasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentClienteEstruturasLblLstEstruturasEmpty;

  @NonNull
  public final ListView fragmentClienteEstruturasLstEstruturas;

  private FragmentClienteEstruturasBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentClienteEstruturasLblLstEstruturasEmpty,
      @NonNull ListView fragmentClienteEstruturasLstEstruturas) {
    this.rootView = rootView;
    this.fragmentClienteEstruturasLblLstEstruturasEmpty = fragmentClienteEstruturasLblLstEstruturasEmpty;
    this.fragmentClienteEstruturasLstEstruturas = fragmentClienteEstruturasLstEstruturas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClienteEstruturasBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so no container is involved and the returned root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClienteEstruturasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand on the next
    // line, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_cliente_estruturas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClienteEstruturasBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.fragmentClienteEstruturas_lblLstEstruturasEmpty;
      TextView fragmentClienteEstruturasLblLstEstruturasEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEstruturasLblLstEstruturasEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEstruturas_lstEstruturas;
      ListView fragmentClienteEstruturasLstEstruturas = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEstruturasLstEstruturas == null) {
        break missingId;
      }

      // The root cast is deferred until both views are found, so a missing view is reported before
      // a wrong root type would be.
      return new FragmentClienteEstruturasBinding((RelativeLayout) rootView,
          fragmentClienteEstruturasLblLstEstruturasEmpty, fragmentClienteEstruturasLstEstruturas);
    }
    // Example: a layout that has the TextView but lacks the ListView yields a message ending in
    // id/fragmentClienteEstruturas_lstEstruturas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
