/*
 * Binds the fragment_cliente_enderecos layout into typed fields, one of which is itself a binding.
 * The view with id fragmentClienteEnderecos_enderecoPrincipal is wrapped by
 * PessoaEnderecoListItemBinding, so its contents are reached through that nested object. inflate
 * builds the tree and calls bind, which checks seven ids in order. It creates the nested binding
 * as soon as that view is found and throws a NullPointerException naming the first missing id.
 * Only a fully populated instance is ever returned.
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

public final class FragmentClienteEnderecosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields this holds a binding rather than a View; the found view itself is not
   * stored here.
   */
  @NonNull
  public final PessoaEnderecoListItemBinding fragmentClienteEnderecosEnderecoPrincipal;

  @NonNull
  public final RelativeLayout fragmentClienteEnderecosEnderecoPrincipalView;

  @NonNull
  public final RelativeLayout fragmentClienteEnderecosEnderecosView;

  @NonNull
  public final TextView fragmentClienteEnderecosLbl0;

  @NonNull
  public final TextView fragmentClienteEnderecosLbl1;

  @NonNull
  public final TextView fragmentClienteEnderecosLblLstEnderecosEmpty;

  @NonNull
  public final ListView fragmentClienteEnderecosLstEnderecos;

  private FragmentClienteEnderecosBinding(@NonNull RelativeLayout rootView,
      @NonNull PessoaEnderecoListItemBinding fragmentClienteEnderecosEnderecoPrincipal,
      @NonNull RelativeLayout fragmentClienteEnderecosEnderecoPrincipalView,
      @NonNull RelativeLayout fragmentClienteEnderecosEnderecosView,
      @NonNull TextView fragmentClienteEnderecosLbl0, @NonNull TextView fragmentClienteEnderecosLbl1,
      @NonNull TextView fragmentClienteEnderecosLblLstEnderecosEmpty,
      @NonNull ListView fragmentClienteEnderecosLstEnderecos) {
    this.rootView = rootView;
    this.fragmentClienteEnderecosEnderecoPrincipal = fragmentClienteEnderecosEnderecoPrincipal;
    this.fragmentClienteEnderecosEnderecoPrincipalView = fragmentClienteEnderecosEnderecoPrincipalView;
    this.fragmentClienteEnderecosEnderecosView = fragmentClienteEnderecosEnderecosView;
    this.fragmentClienteEnderecosLbl0 = fragmentClienteEnderecosLbl0;
    this.fragmentClienteEnderecosLbl1 = fragmentClienteEnderecosLbl1;
    this.fragmentClienteEnderecosLblLstEnderecosEmpty = fragmentClienteEnderecosLblLstEnderecosEmpty;
    this.fragmentClienteEnderecosLstEnderecos = fragmentClienteEnderecosLstEnderecos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClienteEnderecosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClienteEnderecosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and attaching is done explicitly below. bind therefore always
    // receives the bare root, whatever parent was given.
    View root = inflater.inflate(R.layout.fragment_cliente_enderecos, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClienteEnderecosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentClienteEnderecos_enderecoPrincipal;
      // Typed as plain View, so no cast can fail at this assignment; the nested bind receives it
      // as is.
      View fragmentClienteEnderecosEnderecoPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosEnderecoPrincipal == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining six
      // lookups. Any exception from PessoaEnderecoListItemBinding.bind therefore surfaces before
      // those ids are checked.
      PessoaEnderecoListItemBinding binding_fragmentClienteEnderecosEnderecoPrincipal = PessoaEnderecoListItemBinding.bind(fragmentClienteEnderecosEnderecoPrincipal);

      // From here the lookups resume; each null still exits via the label, leaving id at the one
      // that failed.
      id = R.id.fragmentClienteEnderecos_enderecoPrincipalView;
      RelativeLayout fragmentClienteEnderecosEnderecoPrincipalView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosEnderecoPrincipalView == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEnderecos_enderecosView;
      RelativeLayout fragmentClienteEnderecosEnderecosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosEnderecosView == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEnderecos_lbl0;
      TextView fragmentClienteEnderecosLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEnderecos_lbl1;
      TextView fragmentClienteEnderecosLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosLbl1 == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEnderecos_lblLstEnderecosEmpty;
      TextView fragmentClienteEnderecosLblLstEnderecosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosLblLstEnderecosEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteEnderecos_lstEnderecos;
      ListView fragmentClienteEnderecosLstEnderecos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteEnderecosLstEnderecos == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of another type
      // throws ClassCastException even though every id is present.
      return new FragmentClienteEnderecosBinding((RelativeLayout) rootView,
          binding_fragmentClienteEnderecosEnderecoPrincipal,
          fragmentClienteEnderecosEnderecoPrincipalView, fragmentClienteEnderecosEnderecosView,
          fragmentClienteEnderecosLbl0, fragmentClienteEnderecosLbl1,
          fragmentClienteEnderecosLblLstEnderecosEmpty, fragmentClienteEnderecosLstEnderecos);
    }
    // Example: with the nested view present but fragmentClienteEnderecos_lbl1 absent, the nested
    // binding and the next three lookups succeed. id is left at fragmentClienteEnderecos_lbl1, and
    // the message ends with id/fragmentClienteEnderecos_lbl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
