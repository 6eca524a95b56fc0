/*
 * Gives typed, final access to the twelve child views of the fragment_cadastro_produtos_faltantes
 * layout, whose root is a ConstraintLayout. The inflate methods inflate that layout and pass the
 * result to bind, and bind can also be called on an existing tree. bind looks up each child by id
 * in declaration order. It stops at the first one not found and throws with that id's resource
 * name, so an instance exists only when every view was found. Each field name is the id's segments
 * joined in camel case. For example, fragmentListaClientesPreCadastro_btnFiltrarClientes becomes
 * fragmentListaClientesPreCadastroBtnFiltrarClientes, which is also why some fields carry prefixes
 * different from this layout's name.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCadastroProdutosFaltantesBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with a capital letter because the id it is found by, CadProd_iv_imageViewAdicionar,
   * does.
   */
  @NonNull
  public final SimpleDraweeView CadProdIvImageViewAdicionar;

  @NonNull
  public final SimpleDraweeView CadProdIvImageViewDiminuir;

  @NonNull
  public final EditText fragmentCadastroProdutosFaltantesTxtObservacao;

  @NonNull
  public final EditText fragmentCadastroProdutosFaltantesTxtQuantidade;

  /**
   * Found under this layout's root by its own id, even though the id's prefix differs from the
   * layout name.
   */
  @NonNull
  public final TextInputLayout fragmentClienteDadosPreCadastroTil0;

  @NonNull
  public final Button fragmentListaClientesPreCadastroBtnFiltrarClientes;

  @NonNull
  public final Button fragmentListaClientesPreCadastroBtnFiltrarProduto;

  @NonNull
  public final ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes;

  @NonNull
  public final ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto;

  @NonNull
  public final LinearLayout fragmentListaClientesPreCadastroSelecionarCidadeView;

  @NonNull
  public final LinearLayout fragmentListaClientesPreCadastroSelecionarProdutoView;

  /**
   * Unlike the other fields, this one is found by an id with no screen prefix, so its name matches
   * the id segment for segment.
   */
  @NonNull
  public final RelativeLayout llAdicionarDiminuirItens;

  /**
   * Private; bind calls it only after all twelve lookups have returned a view, so no field is
   * null.
   */
  private FragmentCadastroProdutosFaltantesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView CadProdIvImageViewAdicionar,
      @NonNull SimpleDraweeView CadProdIvImageViewDiminuir,
      @NonNull EditText fragmentCadastroProdutosFaltantesTxtObservacao,
      @NonNull EditText fragmentCadastroProdutosFaltantesTxtQuantidade,
      @NonNull TextInputLayout fragmentClienteDadosPreCadastroTil0,
      @NonNull Button fragmentListaClientesPreCadastroBtnFiltrarClientes,
      @NonNull Button fragmentListaClientesPreCadastroBtnFiltrarProduto,
      @NonNull ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes,
      @NonNull ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto,
      @NonNull LinearLayout fragmentListaClientesPreCadastroSelecionarCidadeView,
      @NonNull LinearLayout fragmentListaClientesPreCadastroSelecionarProdutoView,
      @NonNull RelativeLayout llAdicionarDiminuirItens) {
    this.rootView = rootView;
    this.CadProdIvImageViewAdicionar = CadProdIvImageViewAdicionar;
    this.CadProdIvImageViewDiminuir = CadProdIvImageViewDiminuir;
    this.fragmentCadastroProdutosFaltantesTxtObservacao = fragmentCadastroProdutosFaltantesTxtObservacao;
    this.fragmentCadastroProdutosFaltantesTxtQuantidade = fragmentCadastroProdutosFaltantesTxtQuantidade;
    this.fragmentClienteDadosPreCadastroTil0 = fragmentClienteDadosPreCadastroTil0;
    this.fragmentListaClientesPreCadastroBtnFiltrarClientes = fragmentListaClientesPreCadastroBtnFiltrarClientes;
    this.fragmentListaClientesPreCadastroBtnFiltrarProduto = fragmentListaClientesPreCadastroBtnFiltrarProduto;
    this.fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes = fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes;
    this.fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto = fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto;
    this.fragmentListaClientesPreCadastroSelecionarCidadeView = fragmentListaClientesPreCadastroSelecionarCidadeView;
    this.fragmentListaClientesPreCadastroSelecionarProdutoView = fragmentListaClientesPreCadastroSelecionarProdutoView;
    this.llAdicionarDiminuirItens = llAdicionarDiminuirItens;
  }

  /**
   * Returns the root that bind received and stored, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentCadastroProdutosFaltantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastroProdutosFaltantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params and returns the
    // inflated view. Attaching is done by hand afterward.
    View root = inflater.inflate(R.layout.fragment_cadastro_produtos_faltantes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastroProdutosFaltantesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each search, so when a lookup returns null and breaks out, id still
    // holds that lookup's id. For example, if the quantity field is missing, the first three
    // lookups succeed, id is fragmentCadastroProdutosFaltantes_txtQuantidade, and the eight
    // lookups after it never run.
    missingId: {
      id = R.id.CadProd_iv_imageViewAdicionar;
      SimpleDraweeView CadProdIvImageViewAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (CadProdIvImageViewAdicionar == null) {
        break missingId;
      }

      id = R.id.CadProd_iv_imageViewDiminuir;
      SimpleDraweeView CadProdIvImageViewDiminuir = ViewBindings.findChildViewById(rootView, id);
      if (CadProdIvImageViewDiminuir == null) {
        break missingId;
      }

      id = R.id.fragmentCadastroProdutosFaltantes_txtObservacao;
      EditText fragmentCadastroProdutosFaltantesTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastroProdutosFaltantesTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentCadastroProdutosFaltantes_txtQuantidade;
      EditText fragmentCadastroProdutosFaltantesTxtQuantidade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastroProdutosFaltantesTxtQuantidade == null) {
        break missingId;
      }

      id = R.id.fragmentClienteDadosPreCadastro_til0;
      TextInputLayout fragmentClienteDadosPreCadastroTil0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteDadosPreCadastroTil0 == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_btnFiltrarClientes;
      Button fragmentListaClientesPreCadastroBtnFiltrarClientes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroBtnFiltrarClientes == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_btnFiltrarProduto;
      Button fragmentListaClientesPreCadastroBtnFiltrarProduto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroBtnFiltrarProduto == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroClientes;
      ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroProduto;
      ImageButton fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_selecionarCidadeView;
      LinearLayout fragmentListaClientesPreCadastroSelecionarCidadeView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroSelecionarCidadeView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientesPreCadastro_selecionarProdutoView;
      LinearLayout fragmentListaClientesPreCadastroSelecionarProdutoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesPreCadastroSelecionarProdutoView == null) {
        break missingId;
      }

      id = R.id.llAdicionarDiminuirItens;
      RelativeLayout llAdicionarDiminuirItens = ViewBindings.findChildViewById(rootView, id);
      if (llAdicionarDiminuirItens == null) {
        break missingId;
      }

      // Runs only when all twelve views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCadastroProdutosFaltantesBinding((ConstraintLayout) rootView,
          CadProdIvImageViewAdicionar, CadProdIvImageViewDiminuir,
          fragmentCadastroProdutosFaltantesTxtObservacao,
          fragmentCadastroProdutosFaltantesTxtQuantidade, fragmentClienteDadosPreCadastroTil0,
          fragmentListaClientesPreCadastroBtnFiltrarClientes,
          fragmentListaClientesPreCadastroBtnFiltrarProduto,
          fragmentListaClientesPreCadastroImgBtnLimparFiltroClientes,
          fragmentListaClientesPreCadastroImgBtnLimparFiltroProduto,
          fragmentListaClientesPreCadastroSelecionarCidadeView,
          fragmentListaClientesPreCadastroSelecionarProdutoView, llAdicionarDiminuirItens);
    }
    // Converts the failing id into its package:type/name string for the message. Only the first
    // missing view is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
