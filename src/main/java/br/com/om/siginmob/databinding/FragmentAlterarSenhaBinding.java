/*
 * Binds the alterar senha layout: a RelativeLayout root with a Toolbar, a Button, two
 * TextInputLayout wrappers and two EditText fields. Both inflate overloads create the view tree
 * and pass it to bind, which looks up the six children by ID in a fixed order and either returns a
 * holder with all of them or throws, naming the first one absent. The field names follow the
 * resource IDs exactly, so the toolbar has a fragmentAlterarSenha prefix while the other five have
 * fragmentRegistroEventos prefixes.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAlterarSenhaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar fragmentAlterarSenhaToolbar;

  @NonNull
  public final Button fragmentRegistroEventosBtnSalvarEvento;

  /**
   * Each TextInputLayout and its EditText are bound as separate fields; bind only checks that both
   * IDs exist somewhere below the root, not that the EditText sits inside its wrapper.
   */
  @NonNull
  public final TextInputLayout fragmentRegistroEventosTilTxtConfirmarSenha;

  @NonNull
  public final TextInputLayout fragmentRegistroEventosTilTxtSenha;

  @NonNull
  public final EditText fragmentRegistroEventosTxtConfirmarSenha;

  @NonNull
  public final EditText fragmentRegistroEventosTxtSenha;

  /**
   * Private, so instances exist only through bind, after every argument has been found.
   */
  private FragmentAlterarSenhaBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar fragmentAlterarSenhaToolbar,
      @NonNull Button fragmentRegistroEventosBtnSalvarEvento,
      @NonNull TextInputLayout fragmentRegistroEventosTilTxtConfirmarSenha,
      @NonNull TextInputLayout fragmentRegistroEventosTilTxtSenha,
      @NonNull EditText fragmentRegistroEventosTxtConfirmarSenha,
      @NonNull EditText fragmentRegistroEventosTxtSenha) {
    this.rootView = rootView;
    this.fragmentAlterarSenhaToolbar = fragmentAlterarSenhaToolbar;
    this.fragmentRegistroEventosBtnSalvarEvento = fragmentRegistroEventosBtnSalvarEvento;
    this.fragmentRegistroEventosTilTxtConfirmarSenha = fragmentRegistroEventosTilTxtConfirmarSenha;
    this.fragmentRegistroEventosTilTxtSenha = fragmentRegistroEventosTilTxtSenha;
    this.fragmentRegistroEventosTxtConfirmarSenha = fragmentRegistroEventosTxtConfirmarSenha;
    this.fragmentRegistroEventosTxtSenha = fragmentRegistroEventosTxtSenha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlterarSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlterarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the returned view; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_alterar_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlterarSenhaBinding bind(@NonNull View rootView) {
    // Lookup order is toolbar, save button, the two wrappers, then the two edit fields; the first
    // null decides which ID is reported.
    int id;
    missingId: {
      id = R.id.fragmentAlterarSenha_toolbar;
      Toolbar fragmentAlterarSenhaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAlterarSenhaToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_btnSalvarEvento;
      Button fragmentRegistroEventosBtnSalvarEvento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosBtnSalvarEvento == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_tilTxtConfirmarSenha;
      TextInputLayout fragmentRegistroEventosTilTxtConfirmarSenha = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTilTxtConfirmarSenha == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_tilTxtSenha;
      TextInputLayout fragmentRegistroEventosTilTxtSenha = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTilTxtSenha == null) {
        break missingId;
      }

      // Example: if the layout has both wrappers but lacks the confirm edit field, the first four
      // lookups succeed, id is set here, the lookup returns null, and the exception names
      // fragmentRegistroEventos_txtConfirmarSenha.
      id = R.id.fragmentRegistroEventos_txtConfirmarSenha;
      EditText fragmentRegistroEventosTxtConfirmarSenha = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTxtConfirmarSenha == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_txtSenha;
      EditText fragmentRegistroEventosTxtSenha = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTxtSenha == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException even when
      // all six children are present.
      return new FragmentAlterarSenhaBinding((RelativeLayout) rootView, fragmentAlterarSenhaToolbar,
          fragmentRegistroEventosBtnSalvarEvento, fragmentRegistroEventosTilTxtConfirmarSenha,
          fragmentRegistroEventosTilTxtSenha, fragmentRegistroEventosTxtConfirmarSenha,
          fragmentRegistroEventosTxtSenha);
    }
    // Reached only through a break from the block, with id holding the absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
