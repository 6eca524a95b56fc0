/*
 * Gathers typed, non-null references to the views of the fragment_pedido_dados layout, so callers
 * reach them through fields instead of repeated lookups. Control runs from either inflate overload
 * into bind. bind resolves every required ID beneath the given root and hands the results to the
 * private constructor. bind never returns a partial object: it either returns an instance holding
 * all 42 child views plus the RelativeLayout root, or throws NullPointerException naming the first
 * ID it could not find. Every field is final and assigned once, so an instance carries no state
 * beyond the views it points to.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding by returning the stored RelativeLayout from getRoot. The class is final
 * and its constructor private, so bind is the single path that yields an instance, and both
 * inflate overloads end there.
 */
public final class FragmentPedidoDadosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout, so a root of any other view class fails inside bind before this field is ever
   * set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;

  /**
   * The field name matches its ID, R.id.activityProdutos_naLojaDoCliente, with the underscore
   * dropped and the next letter raised. The same mapping links every field here to the ID bind
   * looks up for it.
   */
  @NonNull
  public final LinearLayout activityProdutosNaLojaDoCliente;

  @NonNull
  public final LinearLayout activityProdutosNaoSincroniza;

  @NonNull
  public final LinearLayout activityProdutosNumeroPedido;

  /**
   * Three CheckBox fields follow. This class only holds them and never reads or sets their checked
   * state, so that is left to the code using the binding.
   */
  @NonNull
  public final CheckBox checkBoxNaLojaDoCliente;

  @NonNull
  public final CheckBox checkBoxNaoSincronizar;

  @NonNull
  public final CheckBox checkBoxRevisarPedido;

  @NonNull
  public final Button fragmentPedidoDadosBtnCopiarDocumento;

  @NonNull
  public final Button fragmentPedidoDadosBtnEnviarDocumentoEmail;

  @NonNull
  public final Button fragmentPedidoDadosBtnReenviarPedido;

  @NonNull
  public final Button fragmentPedidoDadosBtnSetCliente;

  @NonNull
  public final Button fragmentPedidoDadosBtnSetDataEmissao;

  @NonNull
  public final Button fragmentPedidoDadosBtnSetTransportadora;

  /**
   * An ImageButton, unlike the Button fields just above. If the layout gave this ID a view of
   * another class, the typed assignment in bind would fail with ClassCastException rather than
   * with the missing-ID error.
   */
  @NonNull
  public final ImageButton fragmentPedidoDadosBtnSetTransportadoraLimpar;

  @NonNull
  public final LinearLayout fragmentPedidoDadosBtnSetTransportadoraLinear;

  /**
   * A RelativeLayout nested inside the root. It is found by its own ID, not by its position, so
   * moving it within the tree does not change how it binds.
   */
  @NonNull
  public final RelativeLayout fragmentPedidoDadosCondicaoDePgtoView;

  /**
   * Six labels, Lbl2 to Lbl7, share one type, so only their IDs tell them apart; keep each field
   * matched to its own R.id entry when editing.
   */
  @NonNull
  public final TextView fragmentPedidoDadosLbl2;

  @NonNull
  public final TextView fragmentPedidoDadosLbl3;

  @NonNull
  public final TextView fragmentPedidoDadosLbl4;

  @NonNull
  public final TextView fragmentPedidoDadosLbl5;

  @NonNull
  public final TextView fragmentPedidoDadosLbl6;

  @NonNull
  public final TextView fragmentPedidoDadosLbl7;

  @NonNull
  public final TextView fragmentPedidoDadosLblFrete;

  @NonNull
  public final TextView fragmentPedidoDadosLblLimiteDeCredito;

  @NonNull
  public final TextView fragmentPedidoDadosLblNenhumListaSelecionada;

  @NonNull
  public final TextView fragmentPedidoDadosLblTransportadora;

  /**
   * Four Spinner fields follow. The binding sets no adapter or selection on them, so they hold
   * only what the layout declares until other code fills them.
   */
  @NonNull
  public final Spinner fragmentPedidoDadosSpnCondicaoDePgto;

  @NonNull
  public final Spinner fragmentPedidoDadosSpnFrete;

  @NonNull
  public final Spinner fragmentPedidoDadosSpnListaDePrecos;

  @NonNull
  public final Spinner fragmentPedidoDadosSpnLocalDePgto;

  /**
   * Each TextInputLayout here and its EditText further down are looked up independently by ID.
   * bind does not check that the EditText actually sits inside that TextInputLayout.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoDadosTil6b;

  @NonNull
  public final TextInputLayout fragmentPedidoDadosTilTxtNumeroPedido;

  @NonNull
  public final TextInputLayout fragmentPedidoDadosTilTxtObservacao;

  @NonNull
  public final TextInputLayout fragmentPedidoDadosTilTxtTipoPedido;

  @NonNull
  public final TextInputLayout fragmentPedidoDadosTilTxtValorFrete;

  /**
   * These five EditText fields expose text inputs. The binding reads no text from them, so empty
   * or blank input is left entirely to the caller.
   */
  @NonNull
  public final EditText fragmentPedidoDadosTxtNumeroPedido;

  @NonNull
  public final EditText fragmentPedidoDadosTxtObservacao;

  @NonNull
  public final EditText fragmentPedidoDadosTxtPotencial;

  @NonNull
  public final EditText fragmentPedidoDadosTxtTipoPedido;

  @NonNull
  public final EditText fragmentPedidoDadosTxtValorFrete;

  /**
   * These two carry a fragmentPedidoItem_ prefix in their IDs, yet they must still be present in
   * this layout, because bind requires them like every other field.
   */
  @NonNull
  public final TextInputLayout fragmentPedidoItemTilTxtNumeroOrdemCompra;

  @NonNull
  public final EditText fragmentPedidoItemTxtNumeroOrdemCompra;

  /**
   * Private and only called from bind, which passes arguments in the same order as the field
   * declarations. It only stores references and touches no view, so it cannot fail.
   */
  private FragmentPedidoDadosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza,
      @NonNull LinearLayout activityProdutosNaLojaDoCliente,
      @NonNull LinearLayout activityProdutosNaoSincroniza,
      @NonNull LinearLayout activityProdutosNumeroPedido,
      @NonNull CheckBox checkBoxNaLojaDoCliente, @NonNull CheckBox checkBoxNaoSincronizar,
      @NonNull CheckBox checkBoxRevisarPedido, @NonNull Button fragmentPedidoDadosBtnCopiarDocumento,
      @NonNull Button fragmentPedidoDadosBtnEnviarDocumentoEmail,
      @NonNull Button fragmentPedidoDadosBtnReenviarPedido, @NonNull Button fragmentPedidoDadosBtnSetCliente,
      @NonNull Button fragmentPedidoDadosBtnSetDataEmissao,
      @NonNull Button fragmentPedidoDadosBtnSetTransportadora,
      @NonNull ImageButton fragmentPedidoDadosBtnSetTransportadoraLimpar,
      @NonNull LinearLayout fragmentPedidoDadosBtnSetTransportadoraLinear,
      @NonNull RelativeLayout fragmentPedidoDadosCondicaoDePgtoView,
      @NonNull TextView fragmentPedidoDadosLbl2, @NonNull TextView fragmentPedidoDadosLbl3,
      @NonNull TextView fragmentPedidoDadosLbl4, @NonNull TextView fragmentPedidoDadosLbl5,
      @NonNull TextView fragmentPedidoDadosLbl6, @NonNull TextView fragmentPedidoDadosLbl7,
      @NonNull TextView fragmentPedidoDadosLblFrete,
      @NonNull TextView fragmentPedidoDadosLblLimiteDeCredito,
      @NonNull TextView fragmentPedidoDadosLblNenhumListaSelecionada,
      @NonNull TextView fragmentPedidoDadosLblTransportadora,
      @NonNull Spinner fragmentPedidoDadosSpnCondicaoDePgto,
      @NonNull Spinner fragmentPedidoDadosSpnFrete,
      @NonNull Spinner fragmentPedidoDadosSpnListaDePrecos,
      @NonNull Spinner fragmentPedidoDadosSpnLocalDePgto,
      @NonNull TextInputLayout fragmentPedidoDadosTil6b,
      @NonNull TextInputLayout fragmentPedidoDadosTilTxtNumeroPedido,
      @NonNull TextInputLayout fragmentPedidoDadosTilTxtObservacao,
      @NonNull TextInputLayout fragmentPedidoDadosTilTxtTipoPedido,
      @NonNull TextInputLayout fragmentPedidoDadosTilTxtValorFrete,
      @NonNull EditText fragmentPedidoDadosTxtNumeroPedido,
      @NonNull EditText fragmentPedidoDadosTxtObservacao,
      @NonNull EditText fragmentPedidoDadosTxtPotencial,
      @NonNull EditText fragmentPedidoDadosTxtTipoPedido,
      @NonNull EditText fragmentPedidoDadosTxtValorFrete,
      @NonNull TextInputLayout fragmentPedidoItemTilTxtNumeroOrdemCompra,
      @NonNull EditText fragmentPedidoItemTxtNumeroOrdemCompra) {
    // Plain assignments in declaration order. The order has no effect because no field reads
    // another.
    this.rootView = rootView;
    this.activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;
    this.activityProdutosNaLojaDoCliente = activityProdutosNaLojaDoCliente;
    this.activityProdutosNaoSincroniza = activityProdutosNaoSincroniza;
    this.activityProdutosNumeroPedido = activityProdutosNumeroPedido;
    this.checkBoxNaLojaDoCliente = checkBoxNaLojaDoCliente;
    this.checkBoxNaoSincronizar = checkBoxNaoSincronizar;
    this.checkBoxRevisarPedido = checkBoxRevisarPedido;
    this.fragmentPedidoDadosBtnCopiarDocumento = fragmentPedidoDadosBtnCopiarDocumento;
    this.fragmentPedidoDadosBtnEnviarDocumentoEmail = fragmentPedidoDadosBtnEnviarDocumentoEmail;
    this.fragmentPedidoDadosBtnReenviarPedido = fragmentPedidoDadosBtnReenviarPedido;
    this.fragmentPedidoDadosBtnSetCliente = fragmentPedidoDadosBtnSetCliente;
    this.fragmentPedidoDadosBtnSetDataEmissao = fragmentPedidoDadosBtnSetDataEmissao;
    this.fragmentPedidoDadosBtnSetTransportadora = fragmentPedidoDadosBtnSetTransportadora;
    this.fragmentPedidoDadosBtnSetTransportadoraLimpar = fragmentPedidoDadosBtnSetTransportadoraLimpar;
    this.fragmentPedidoDadosBtnSetTransportadoraLinear = fragmentPedidoDadosBtnSetTransportadoraLinear;
    this.fragmentPedidoDadosCondicaoDePgtoView = fragmentPedidoDadosCondicaoDePgtoView;
    this.fragmentPedidoDadosLbl2 = fragmentPedidoDadosLbl2;
    this.fragmentPedidoDadosLbl3 = fragmentPedidoDadosLbl3;
    this.fragmentPedidoDadosLbl4 = fragmentPedidoDadosLbl4;
    this.fragmentPedidoDadosLbl5 = fragmentPedidoDadosLbl5;
    this.fragmentPedidoDadosLbl6 = fragmentPedidoDadosLbl6;
    this.fragmentPedidoDadosLbl7 = fragmentPedidoDadosLbl7;
    this.fragmentPedidoDadosLblFrete = fragmentPedidoDadosLblFrete;
    this.fragmentPedidoDadosLblLimiteDeCredito = fragmentPedidoDadosLblLimiteDeCredito;
    this.fragmentPedidoDadosLblNenhumListaSelecionada = fragmentPedidoDadosLblNenhumListaSelecionada;
    this.fragmentPedidoDadosLblTransportadora = fragmentPedidoDadosLblTransportadora;
    this.fragmentPedidoDadosSpnCondicaoDePgto = fragmentPedidoDadosSpnCondicaoDePgto;
    this.fragmentPedidoDadosSpnFrete = fragmentPedidoDadosSpnFrete;
    this.fragmentPedidoDadosSpnListaDePrecos = fragmentPedidoDadosSpnListaDePrecos;
    this.fragmentPedidoDadosSpnLocalDePgto = fragmentPedidoDadosSpnLocalDePgto;
    this.fragmentPedidoDadosTil6b = fragmentPedidoDadosTil6b;
    this.fragmentPedidoDadosTilTxtNumeroPedido = fragmentPedidoDadosTilTxtNumeroPedido;
    this.fragmentPedidoDadosTilTxtObservacao = fragmentPedidoDadosTilTxtObservacao;
    this.fragmentPedidoDadosTilTxtTipoPedido = fragmentPedidoDadosTilTxtTipoPedido;
    this.fragmentPedidoDadosTilTxtValorFrete = fragmentPedidoDadosTilTxtValorFrete;
    this.fragmentPedidoDadosTxtNumeroPedido = fragmentPedidoDadosTxtNumeroPedido;
    this.fragmentPedidoDadosTxtObservacao = fragmentPedidoDadosTxtObservacao;
    this.fragmentPedidoDadosTxtPotencial = fragmentPedidoDadosTxtPotencial;
    this.fragmentPedidoDadosTxtTipoPedido = fragmentPedidoDadosTxtTipoPedido;
    this.fragmentPedidoDadosTxtValorFrete = fragmentPedidoDadosTxtValorFrete;
    this.fragmentPedidoItemTilTxtNumeroOrdemCompra = fragmentPedidoItemTilTxtNumeroOrdemCompra;
    this.fragmentPedidoItemTxtNumeroOrdemCompra = fragmentPedidoItemTxtNumeroOrdemCompra;
  }

  /**
   * Meets the ViewBinding contract with a narrowed RelativeLayout return type, so callers need no
   * cast; it returns the same root on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With a null parent,
   * LayoutInflater ignores the layout parameters declared on the root element, so they are lost
   * unless new ones are supplied when the root is added somewhere.
   */
  @NonNull
  public static FragmentPedidoDadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed only to give the root proper layout parameters without attaching it.
   * Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static FragmentPedidoDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted. With true, LayoutInflater would
    // return the parent rather than the layout's root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_pedido_dados, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root already sits inside the parent.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout; the lookups search beneath rootView. A found
   * view whose class differs from its field's type throws ClassCastException at its assignment. A
   * root that is not a RelativeLayout fails at the cast, which happens only after all 42 lookups
   * pass.
   */
  @NonNull
  public static FragmentPedidoDadosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the ID of the first one missing.
    int id;
    // A labeled block instead of nested ifs: each break skips the return and lands on the throw
    // below, and because id is updated before each lookup it still holds the failed ID there.
    // Trace: if checkBoxNaoSincronizar is absent, the first five lookups succeed and id equals
    // R.id.checkBoxNaoSincronizar when the break runs. The five views already found are then
    // dropped.
    missingId: {
      // Lookups run in field order. Adding a view means adding a lookup here, a constructor
      // parameter, and an argument at the matching position in the return below.
      id = R.id.activityProdutos_linearLayout_numeroPedidoNaoSincroniza;
      LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLinearLayoutNumeroPedidoNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.activityProdutos_naLojaDoCliente;
      LinearLayout activityProdutosNaLojaDoCliente = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNaLojaDoCliente == null) {
        break missingId;
      }

      id = R.id.activityProdutos_naoSincroniza;
      LinearLayout activityProdutosNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.activityProdutos_numeroPedido;
      LinearLayout activityProdutosNumeroPedido = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNumeroPedido == null) {
        break missingId;
      }

      id = R.id.checkBoxNaLojaDoCliente;
      CheckBox checkBoxNaLojaDoCliente = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNaLojaDoCliente == null) {
        break missingId;
      }

      id = R.id.checkBoxNaoSincronizar;
      CheckBox checkBoxNaoSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNaoSincronizar == null) {
        break missingId;
      }

      id = R.id.checkBoxRevisarPedido;
      CheckBox checkBoxRevisarPedido = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRevisarPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnCopiarDocumento;
      Button fragmentPedidoDadosBtnCopiarDocumento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnCopiarDocumento == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnEnviarDocumentoEmail;
      Button fragmentPedidoDadosBtnEnviarDocumentoEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnEnviarDocumentoEmail == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnReenviarPedido;
      Button fragmentPedidoDadosBtnReenviarPedido = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnReenviarPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnSetCliente;
      Button fragmentPedidoDadosBtnSetCliente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnSetCliente == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnSetDataEmissao;
      Button fragmentPedidoDadosBtnSetDataEmissao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnSetDataEmissao == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnSetTransportadora;
      Button fragmentPedidoDadosBtnSetTransportadora = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnSetTransportadora == null) {
        break missingId;
      }

      // The local's declared type decides the checked class, so changing this field's type in the
      // layout must be mirrored here and in the constructor.
      id = R.id.fragmentPedidoDados_btnSetTransportadoraLimpar;
      ImageButton fragmentPedidoDadosBtnSetTransportadoraLimpar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnSetTransportadoraLimpar == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_btnSetTransportadoraLinear;
      LinearLayout fragmentPedidoDadosBtnSetTransportadoraLinear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosBtnSetTransportadoraLinear == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_condicaoDePgtoView;
      RelativeLayout fragmentPedidoDadosCondicaoDePgtoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosCondicaoDePgtoView == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl2;
      TextView fragmentPedidoDadosLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl2 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl3;
      TextView fragmentPedidoDadosLbl3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl3 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl4;
      TextView fragmentPedidoDadosLbl4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl4 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl5;
      TextView fragmentPedidoDadosLbl5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl5 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl6;
      TextView fragmentPedidoDadosLbl6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl6 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lbl7;
      TextView fragmentPedidoDadosLbl7 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLbl7 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lblFrete;
      TextView fragmentPedidoDadosLblFrete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLblFrete == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lblLimiteDeCredito;
      TextView fragmentPedidoDadosLblLimiteDeCredito = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLblLimiteDeCredito == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lblNenhumListaSelecionada;
      TextView fragmentPedidoDadosLblNenhumListaSelecionada = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLblNenhumListaSelecionada == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_lblTransportadora;
      TextView fragmentPedidoDadosLblTransportadora = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosLblTransportadora == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_spnCondicaoDePgto;
      Spinner fragmentPedidoDadosSpnCondicaoDePgto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosSpnCondicaoDePgto == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_spnFrete;
      Spinner fragmentPedidoDadosSpnFrete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosSpnFrete == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_spnListaDePrecos;
      Spinner fragmentPedidoDadosSpnListaDePrecos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosSpnListaDePrecos == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_spnLocalDePgto;
      Spinner fragmentPedidoDadosSpnLocalDePgto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosSpnLocalDePgto == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_til6b;
      TextInputLayout fragmentPedidoDadosTil6b = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTil6b == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_tilTxtNumeroPedido;
      TextInputLayout fragmentPedidoDadosTilTxtNumeroPedido = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTilTxtNumeroPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_tilTxtObservacao;
      TextInputLayout fragmentPedidoDadosTilTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTilTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_tilTxtTipoPedido;
      TextInputLayout fragmentPedidoDadosTilTxtTipoPedido = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTilTxtTipoPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_tilTxtValorFrete;
      TextInputLayout fragmentPedidoDadosTilTxtValorFrete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTilTxtValorFrete == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_txtNumeroPedido;
      EditText fragmentPedidoDadosTxtNumeroPedido = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTxtNumeroPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_txtObservacao;
      EditText fragmentPedidoDadosTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_txtPotencial;
      EditText fragmentPedidoDadosTxtPotencial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTxtPotencial == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_txtTipoPedido;
      EditText fragmentPedidoDadosTxtTipoPedido = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTxtTipoPedido == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoDados_txtValorFrete;
      EditText fragmentPedidoDadosTxtValorFrete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoDadosTxtValorFrete == null) {
        break missingId;
      }

      // The last two lookups use fragmentPedidoItem_ IDs. If one is missing, all 40 earlier views
      // were already found, and the message below then names that fragmentPedidoItem_ ID.
      id = R.id.fragmentPedidoItem_tilTxtNumeroOrdemCompra;
      TextInputLayout fragmentPedidoItemTilTxtNumeroOrdemCompra = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTilTxtNumeroOrdemCompra == null) {
        break missingId;
      }

      // The final check. Once past it every local is non-null, and falling through all checks is
      // the only way control reaches the return below.
      id = R.id.fragmentPedidoItem_txtNumeroOrdemCompra;
      EditText fragmentPedidoItemTxtNumeroOrdemCompra = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItemTxtNumeroOrdemCompra == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded, and the RelativeLayout cast here is where a wrong
      // root type fails. Arguments must line up with the constructor's parameters position by
      // position. Runs of one type, such as the six TextViews Lbl2 to Lbl7 or the five EditTexts,
      // would still compile if two were swapped, silently binding fields to the wrong views.
      return new FragmentPedidoDadosBinding((RelativeLayout) rootView,
          activityProdutosLinearLayoutNumeroPedidoNaoSincroniza, activityProdutosNaLojaDoCliente,
          activityProdutosNaoSincroniza, activityProdutosNumeroPedido, checkBoxNaLojaDoCliente,
          checkBoxNaoSincronizar, checkBoxRevisarPedido, fragmentPedidoDadosBtnCopiarDocumento,
          fragmentPedidoDadosBtnEnviarDocumentoEmail, fragmentPedidoDadosBtnReenviarPedido,
          fragmentPedidoDadosBtnSetCliente, fragmentPedidoDadosBtnSetDataEmissao,
          fragmentPedidoDadosBtnSetTransportadora, fragmentPedidoDadosBtnSetTransportadoraLimpar,
          fragmentPedidoDadosBtnSetTransportadoraLinear, fragmentPedidoDadosCondicaoDePgtoView,
          fragmentPedidoDadosLbl2, fragmentPedidoDadosLbl3, fragmentPedidoDadosLbl4,
          fragmentPedidoDadosLbl5, fragmentPedidoDadosLbl6, fragmentPedidoDadosLbl7,
          fragmentPedidoDadosLblFrete, fragmentPedidoDadosLblLimiteDeCredito,
          fragmentPedidoDadosLblNenhumListaSelecionada, fragmentPedidoDadosLblTransportadora,
          fragmentPedidoDadosSpnCondicaoDePgto, fragmentPedidoDadosSpnFrete,
          fragmentPedidoDadosSpnListaDePrecos, fragmentPedidoDadosSpnLocalDePgto,
          fragmentPedidoDadosTil6b, fragmentPedidoDadosTilTxtNumeroPedido,
          fragmentPedidoDadosTilTxtObservacao, fragmentPedidoDadosTilTxtTipoPedido,
          fragmentPedidoDadosTilTxtValorFrete, fragmentPedidoDadosTxtNumeroPedido,
          fragmentPedidoDadosTxtObservacao, fragmentPedidoDadosTxtPotencial,
          fragmentPedidoDadosTxtTipoPedido, fragmentPedidoDadosTxtValorFrete,
          fragmentPedidoItemTilTxtNumeroOrdemCompra, fragmentPedidoItemTxtNumeroOrdemCompra);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name, which for the trace above ends in id/checkBoxNaoSincronizar, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding with a null field is ever returned. bind has
    // no nullable result, so a caller that can tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
