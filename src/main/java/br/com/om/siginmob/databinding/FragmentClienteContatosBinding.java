/*
 * Binds the fragment_cliente_contatos layout, a RelativeLayout root holding a TextView and a
 * ListView, into typed fields. inflate builds the view tree and hands it to bind, which throws a
 * NullPointerException naming the first missing id instead of returning a partial object.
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

public final class FragmentClienteContatosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentClienteContatosLblLstContatosEmpty;

  @NonNull
  public final ListView fragmentClienteContatosLstContatos;

  private FragmentClienteContatosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentClienteContatosLblLstContatosEmpty,
      @NonNull ListView fragmentClienteContatosLstContatos) {
    this.rootView = rootView;
    this.fragmentClienteContatosLblLstContatosEmpty = fragmentClienteContatosLblLstContatosEmpty;
    this.fragmentClienteContatosLstContatos = fragmentClienteContatosLstContatos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClienteContatosBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the resulting root has no parent and no layout params from one, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClienteContatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cliente_contatos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClienteContatosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TextView is looked up before the ListView, so if both are missing the error names the
      // TextView's id.
      id = R.id.fragmentClienteContatos_lblLstContatosEmpty;
      TextView fragmentClienteContatosLblLstContatosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteContatosLblLstContatosEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteContatos_lstContatos;
      ListView fragmentClienteContatosLstContatos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteContatosLstContatos == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which is what lets the
      // constructor's parameters be marked non-null.
      return new FragmentClienteContatosBinding((RelativeLayout) rootView,
          fragmentClienteContatosLblLstContatosEmpty, fragmentClienteContatosLstContatos);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
