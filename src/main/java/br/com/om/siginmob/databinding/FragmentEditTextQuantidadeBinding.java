/*
 * Binds the fragment_edit_text_quantidade layout, exposing an EditText, a Button and an AppCompat
 * Toolbar beneath a RelativeLayout root. The inflate overloads produce the tree and call bind.
 * bind finds each of the three views by id and either returns a fully populated binding or throws
 * a NullPointerException naming the first missing view.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentEditTextQuantidadeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids' fragmentTextQuantidade prefix rather than the layout file's name,
   * so searching by layout name will not find them.
   */
  public final EditText fragmentTextQuantidadeQuantidade;

  public final Button fragmentTextQuantidadeSalvar;

  public final Toolbar fragmentTextQuantidadeToolbar;

  private FragmentEditTextQuantidadeBinding(RelativeLayout rootView,
      EditText fragmentTextQuantidadeQuantidade, Button fragmentTextQuantidadeSalvar,
      Toolbar fragmentTextQuantidadeToolbar) {
    this.rootView = rootView;
    this.fragmentTextQuantidadeQuantidade = fragmentTextQuantidadeQuantidade;
    this.fragmentTextQuantidadeSalvar = fragmentTextQuantidadeSalvar;
    this.fragmentTextQuantidadeToolbar = fragmentTextQuantidadeToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentEditTextQuantidadeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added with addView only when attachToParent is
   * true, which then requires a non-null parent.
   */
  public static FragmentEditTextQuantidadeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_text_quantidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditTextQuantidadeBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Lookup order is EditText, Button, Toolbar; with none of them present, only the EditText's id
    // appears in the exception.
    missingId: {
      id = R.id.fragmentTextQuantidade_quantidade;
      EditText fragmentTextQuantidadeQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextQuantidadeQuantidade == null) {
        break missingId;
      }

      id = R.id.fragmentTextQuantidade_salvar;
      Button fragmentTextQuantidadeSalvar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextQuantidadeSalvar == null) {
        break missingId;
      }

      id = R.id.fragmentTextQuantidade_toolbar;
      Toolbar fragmentTextQuantidadeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextQuantidadeToolbar == null) {
        break missingId;
      }

      // All three children were found, but the root is still cast, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new FragmentEditTextQuantidadeBinding((RelativeLayout) rootView,
          fragmentTextQuantidadeQuantidade, fragmentTextQuantidadeSalvar,
          fragmentTextQuantidadeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
