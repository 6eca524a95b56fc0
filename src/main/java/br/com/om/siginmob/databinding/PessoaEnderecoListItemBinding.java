/*
 * Binds the views of one address list item. inflate turns the layout into a view tree, may add it
 * to a parent, and hands the root to bind. bind looks up the seven labels by id in a fixed order
 * and only builds the binding through the private constructor once every lookup has found a view,
 * so the public fields are filled. A gap stops the lookups at the first missing label and raises
 * an exception naming that id instead of returning a partly filled binding.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

/**
 * Binding for R.layout.pessoa_endereco_list_item. Its root is a LinearLayout with the seven address
 * labels, and all of them must exist.
 */
public final class PessoaEnderecoListItemBinding implements ViewBinding {
  /**
   * The root given to bind, held as the LinearLayout it was cast to; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each label field is final and set once in the constructor from a view that bind found under
   * the root, so it points at that view for the binding's whole life.
   */
  @NonNull
  public final TextView pessoaEnderecoListItemLblBairro;

  @NonNull
  public final TextView pessoaEnderecoListItemLblCep;

  @NonNull
  public final TextView pessoaEnderecoListItemLblCidade;

  @NonNull
  public final TextView pessoaEnderecoListItemLblComplemento;

  @NonNull
  public final TextView pessoaEnderecoListItemLblEndereco;

  @NonNull
  public final TextView pessoaEnderecoListItemLblNumeroEndereco;

  @NonNull
  public final TextView pessoaEnderecoListItemLblUf;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * for null.
   */
  private PessoaEnderecoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pessoaEnderecoListItemLblBairro, @NonNull TextView pessoaEnderecoListItemLblCep,
      @NonNull TextView pessoaEnderecoListItemLblCidade,
      @NonNull TextView pessoaEnderecoListItemLblComplemento,
      @NonNull TextView pessoaEnderecoListItemLblEndereco,
      @NonNull TextView pessoaEnderecoListItemLblNumeroEndereco,
      @NonNull TextView pessoaEnderecoListItemLblUf) {
    this.rootView = rootView;
    this.pessoaEnderecoListItemLblBairro = pessoaEnderecoListItemLblBairro;
    this.pessoaEnderecoListItemLblCep = pessoaEnderecoListItemLblCep;
    this.pessoaEnderecoListItemLblCidade = pessoaEnderecoListItemLblCidade;
    this.pessoaEnderecoListItemLblComplemento = pessoaEnderecoListItemLblComplemento;
    this.pessoaEnderecoListItemLblEndereco = pessoaEnderecoListItemLblEndereco;
    this.pessoaEnderecoListItemLblNumeroEndereco = pessoaEnderecoListItemLblNumeroEndereco;
    this.pessoaEnderecoListItemLblUf = pessoaEnderecoListItemLblUf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PessoaEnderecoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PessoaEnderecoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, even when attachToParent is true; the parent is passed only
    // for its layout params, and addView below does the attaching. A true attachToParent needs a
    // non-null parent, because parent.addView is then called on it.
    View root = inflater.inflate(R.layout.pessoa_endereco_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so the same lookups happen on the root whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static PessoaEnderecoListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    // Every break leaves this labeled block and skips the return, reaching the message code below
    // with id still holding the id that failed.
    missingId: {
      id = R.id.pessoaEnderecoListItem_lblBairro;
      // The lookup order decides which id is reported: if both Bairro and Cep were missing, the
      // message names Bairro.
      TextView pessoaEnderecoListItemLblBairro = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblBairro == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblCep;
      TextView pessoaEnderecoListItemLblCep = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblCep == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblCidade;
      TextView pessoaEnderecoListItemLblCidade = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblCidade == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblComplemento;
      TextView pessoaEnderecoListItemLblComplemento = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblComplemento == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblEndereco;
      TextView pessoaEnderecoListItemLblEndereco = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblEndereco == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblNumeroEndereco;
      TextView pessoaEnderecoListItemLblNumeroEndereco = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblNumeroEndereco == null) {
        break missingId;
      }

      id = R.id.pessoaEnderecoListItem_lblUf;
      TextView pessoaEnderecoListItemLblUf = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEnderecoListItemLblUf == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new PessoaEnderecoListItemBinding((LinearLayout) rootView,
          pessoaEnderecoListItemLblBairro, pessoaEnderecoListItemLblCep,
          pessoaEnderecoListItemLblCidade, pessoaEnderecoListItemLblComplemento,
          pessoaEnderecoListItemLblEndereco, pessoaEnderecoListItemLblNumeroEndereco,
          pessoaEnderecoListItemLblUf);
    }
    // getResourceName turns the numeric id into its full resource name, read from the root's
    // resources, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
