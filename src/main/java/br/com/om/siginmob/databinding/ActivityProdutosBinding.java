/*
 * Binds the views of the activity_produtos layout to typed fields, so callers avoid repeated
 * findViewById calls. Either inflate overload builds the layout from R.layout.activity_produtos
 * and hands the root to bind. bind looks up 29 child ids in a fixed order under that root, casts
 * the root to CoordinatorLayout and passes everything to the private constructor. A failed lookup
 * ends bind with a NullPointerException naming the first missing id, so a returned binding always
 * has every field set. The root is exposed twice: privately as rootView through getRoot, and
 * publicly as rootLayout, and both hold the same object.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

public final class ActivityProdutosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutLblFiltro;

  @NonNull
  public final Button activityProdutosBtnFiltrarEstruturaEstoque;

  /**
   * A Spinner, not a Button, even though its name contains Btn; bind casts the view under this id
   * to Spinner, so selections arrive through Spinner item-selection callbacks rather than clicks.
   */
  @NonNull
  public final Spinner activityProdutosBtnFiltrarListaPreco;

  @NonNull
  public final Spinner activityProdutosBtnOrdenacao;

  @NonNull
  public final CheckBox activityProdutosCheckFiltrarApenasComEstoque;

  @NonNull
  public final CheckBox activityProdutosCheckFiltrarApenasComPromocao;

  @NonNull
  public final CheckBox activityProdutosCheckFiltrarApenasNovidades;

  @NonNull
  public final RelativeLayout activityProdutosContentView;

  @NonNull
  public final RelativeLayout activityProdutosFiltroView;

  @NonNull
  public final ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoque;

  @NonNull
  public final TextView activityProdutosLbl0;

  @NonNull
  public final TextView activityProdutosLbl1;

  @NonNull
  public final TextView activityProdutosLblLstProdutosEmpty;

  @NonNull
  public final TextView activityProdutosLblNumTotalDeRegistros;

  @NonNull
  public final TextView activityProdutosLblQuantidadeItens;

  @NonNull
  public final TextView activityProdutosLblValorTotal;

  @NonNull
  public final LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;

  @NonNull
  public final LinearLayout activityProdutosLlInformacoesPedido;

  @NonNull
  public final LinearLayout activityProdutosLlcheckboxEstoque;

  @NonNull
  public final LinearLayout activityProdutosLlcheckboxPromocao;

  @NonNull
  public final LinearLayout activityProdutosNaoSincroniza;

  @NonNull
  public final LinearLayout activityProdutosNumeroDeRegistrosView;

  @NonNull
  public final RelativeLayout activityProdutosProdutosView;

  /**
   * Its type comes from the fastscrollrecyclerview library; the layout must declare that class or
   * a subclass under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView activityProdutosRVProdutos;

  @NonNull
  public final LinearLayout activityProdutosSelecionarListaPrecoView;

  @NonNull
  public final Toolbar activityProdutosToolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an id lookup; changing
   * the root view's class in the layout breaks both.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * textView and textView3 are bound from the ids R.id.textView and R.id.textView3 and are the
   * last two lookups, so a missing one is reported only if everything checked before it is
   * present.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * The 31 parameters must match the argument order in bind exactly. Because eight are TextView
   * and eight are LinearLayout, swapping two of the same type still compiles but binds each field
   * to the other's view.
   */
  private ActivityProdutosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LinearLayoutLblFiltro,
      @NonNull Button activityProdutosBtnFiltrarEstruturaEstoque,
      @NonNull Spinner activityProdutosBtnFiltrarListaPreco,
      @NonNull Spinner activityProdutosBtnOrdenacao,
      @NonNull CheckBox activityProdutosCheckFiltrarApenasComEstoque,
      @NonNull CheckBox activityProdutosCheckFiltrarApenasComPromocao,
      @NonNull CheckBox activityProdutosCheckFiltrarApenasNovidades,
      @NonNull RelativeLayout activityProdutosContentView,
      @NonNull RelativeLayout activityProdutosFiltroView,
      @NonNull ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoque,
      @NonNull TextView activityProdutosLbl0, @NonNull TextView activityProdutosLbl1,
      @NonNull TextView activityProdutosLblLstProdutosEmpty,
      @NonNull TextView activityProdutosLblNumTotalDeRegistros,
      @NonNull TextView activityProdutosLblQuantidadeItens,
      @NonNull TextView activityProdutosLblValorTotal,
      @NonNull LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza,
      @NonNull LinearLayout activityProdutosLlInformacoesPedido,
      @NonNull LinearLayout activityProdutosLlcheckboxEstoque,
      @NonNull LinearLayout activityProdutosLlcheckboxPromocao,
      @NonNull LinearLayout activityProdutosNaoSincroniza,
      @NonNull LinearLayout activityProdutosNumeroDeRegistrosView,
      @NonNull RelativeLayout activityProdutosProdutosView,
      @NonNull FastScrollRecyclerView activityProdutosRVProdutos,
      @NonNull LinearLayout activityProdutosSelecionarListaPrecoView,
      @NonNull Toolbar activityProdutosToolbar, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.LinearLayoutLblFiltro = LinearLayoutLblFiltro;
    this.activityProdutosBtnFiltrarEstruturaEstoque = activityProdutosBtnFiltrarEstruturaEstoque;
    this.activityProdutosBtnFiltrarListaPreco = activityProdutosBtnFiltrarListaPreco;
    this.activityProdutosBtnOrdenacao = activityProdutosBtnOrdenacao;
    this.activityProdutosCheckFiltrarApenasComEstoque = activityProdutosCheckFiltrarApenasComEstoque;
    this.activityProdutosCheckFiltrarApenasComPromocao = activityProdutosCheckFiltrarApenasComPromocao;
    this.activityProdutosCheckFiltrarApenasNovidades = activityProdutosCheckFiltrarApenasNovidades;
    this.activityProdutosContentView = activityProdutosContentView;
    this.activityProdutosFiltroView = activityProdutosFiltroView;
    this.activityProdutosImgBtnLimparFiltroEstruturaEstoque = activityProdutosImgBtnLimparFiltroEstruturaEstoque;
    this.activityProdutosLbl0 = activityProdutosLbl0;
    this.activityProdutosLbl1 = activityProdutosLbl1;
    this.activityProdutosLblLstProdutosEmpty = activityProdutosLblLstProdutosEmpty;
    this.activityProdutosLblNumTotalDeRegistros = activityProdutosLblNumTotalDeRegistros;
    this.activityProdutosLblQuantidadeItens = activityProdutosLblQuantidadeItens;
    this.activityProdutosLblValorTotal = activityProdutosLblValorTotal;
    this.activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;
    this.activityProdutosLlInformacoesPedido = activityProdutosLlInformacoesPedido;
    this.activityProdutosLlcheckboxEstoque = activityProdutosLlcheckboxEstoque;
    this.activityProdutosLlcheckboxPromocao = activityProdutosLlcheckboxPromocao;
    this.activityProdutosNaoSincroniza = activityProdutosNaoSincroniza;
    this.activityProdutosNumeroDeRegistrosView = activityProdutosNumeroDeRegistrosView;
    this.activityProdutosProdutosView = activityProdutosProdutosView;
    this.activityProdutosRVProdutos = activityProdutosRVProdutos;
    this.activityProdutosSelecionarListaPrecoView = activityProdutosSelecionarListaPrecoView;
    this.activityProdutosToolbar = activityProdutosToolbar;
    this.appBar = appBar;
    // Gets the same reference as rootView, so getRoot() and rootLayout return one object.
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received; an inflated binding's root is not attached to anything
    // unless attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityProdutosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built without parent layout params and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdutosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then attaches by hand, so root is the layout's own root
    // and bind searches only inside it; a non-null parent still supplies layout params. With
    // attachToParent true and parent null, addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_produtos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. If, say, both
      // activityProdutos_lbl0 and textView3 are absent, id still holds activityProdutos_lbl0 when
      // the block breaks, so only that name appears in the exception.
      id = R.id.LinearLayout_lblFiltro;
      LinearLayout LinearLayoutLblFiltro = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutLblFiltro == null) {
        break missingId;
      }

      id = R.id.activityProdutos_btnFiltrarEstruturaEstoque;
      // findChildViewById is generic, so the assignment carries an implicit cast; a view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      Button activityProdutosBtnFiltrarEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosBtnFiltrarEstruturaEstoque == null) {
        break missingId;
      }

      id = R.id.activityProdutos_btnFiltrarListaPreco;
      Spinner activityProdutosBtnFiltrarListaPreco = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosBtnFiltrarListaPreco == null) {
        break missingId;
      }

      id = R.id.activityProdutos_btnOrdenacao;
      Spinner activityProdutosBtnOrdenacao = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosBtnOrdenacao == null) {
        break missingId;
      }

      // The three filter check boxes are looked up one after another; any absent one stops bind
      // before the layouts that follow are examined.
      id = R.id.activityProdutos_checkFiltrarApenasComEstoque;
      CheckBox activityProdutosCheckFiltrarApenasComEstoque = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCheckFiltrarApenasComEstoque == null) {
        break missingId;
      }

      id = R.id.activityProdutos_checkFiltrarApenasComPromocao;
      CheckBox activityProdutosCheckFiltrarApenasComPromocao = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCheckFiltrarApenasComPromocao == null) {
        break missingId;
      }

      id = R.id.activityProdutos_checkFiltrarApenasNovidades;
      CheckBox activityProdutosCheckFiltrarApenasNovidades = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosCheckFiltrarApenasNovidades == null) {
        break missingId;
      }

      id = R.id.activityProdutos_contentView;
      RelativeLayout activityProdutosContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosContentView == null) {
        break missingId;
      }

      id = R.id.activityProdutos_filtroView;
      RelativeLayout activityProdutosFiltroView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosFiltroView == null) {
        break missingId;
      }

      id = R.id.activityProdutos_imgBtnLimparFiltroEstruturaEstoque;
      ImageButton activityProdutosImgBtnLimparFiltroEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosImgBtnLimparFiltroEstruturaEstoque == null) {
        break missingId;
      }

      // Only presence and class are checked; bind never changes a label's text, so whatever the
      // layout defines stays until callers set it.
      id = R.id.activityProdutos_lbl0;
      TextView activityProdutosLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLbl0 == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lbl1;
      TextView activityProdutosLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLbl1 == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblLstProdutosEmpty;
      TextView activityProdutosLblLstProdutosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblLstProdutosEmpty == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblNumTotalDeRegistros;
      TextView activityProdutosLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblQuantidadeItens;
      TextView activityProdutosLblQuantidadeItens = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblQuantidadeItens == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lblValorTotal;
      TextView activityProdutosLblValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLblValorTotal == null) {
        break missingId;
      }

      id = R.id.activityProdutos_linearLayout_numeroPedidoNaoSincroniza;
      LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLinearLayoutNumeroPedidoNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.activityProdutos_llInformacoesPedido;
      LinearLayout activityProdutosLlInformacoesPedido = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLlInformacoesPedido == null) {
        break missingId;
      }

      id = R.id.activityProdutos_llcheckboxEstoque;
      LinearLayout activityProdutosLlcheckboxEstoque = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLlcheckboxEstoque == null) {
        break missingId;
      }

      id = R.id.activityProdutos_llcheckboxPromocao;
      LinearLayout activityProdutosLlcheckboxPromocao = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLlcheckboxPromocao == null) {
        break missingId;
      }

      // activityProdutos_naoSincroniza and activityProdutos_linearLayout_numeroPedidoNaoSincroniza
      // are distinct ids, each looked up separately and stored in its own field.
      id = R.id.activityProdutos_naoSincroniza;
      LinearLayout activityProdutosNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.activityProdutos_numeroDeRegistrosView;
      LinearLayout activityProdutosNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.activityProdutos_produtosView;
      RelativeLayout activityProdutosProdutosView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosProdutosView == null) {
        break missingId;
      }

      // The list view is required too: a layout without activityProdutos_RVProdutos fails bind
      // here, even if the later toolbar and app bar lookups would succeed.
      id = R.id.activityProdutos_RVProdutos;
      FastScrollRecyclerView activityProdutosRVProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosRVProdutos == null) {
        break missingId;
      }

      id = R.id.activityProdutos_selecionarListaPrecoView;
      LinearLayout activityProdutosSelecionarListaPrecoView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosSelecionarListaPrecoView == null) {
        break missingId;
      }

      id = R.id.activityProdutos_toolbar;
      Toolbar activityProdutosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosToolbar == null) {
        break missingId;
      }

      // R.id.appBar is also looked up by ActivityProdutoDadosImagemBinding. Ids share one
      // namespace across layouts, but each bind searches only under its own root, so neither
      // binding picks up the other's app bar.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast after 27 successful lookups but before textView and textView3. If the
      // root is not a CoordinatorLayout, a ClassCastException is thrown here, even when one of
      // those two ids is also absent.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts act on the same object, so
      // rootView and rootLayout end up identical.
      return new ActivityProdutosBinding((CoordinatorLayout) rootView, LinearLayoutLblFiltro,
          activityProdutosBtnFiltrarEstruturaEstoque, activityProdutosBtnFiltrarListaPreco,
          activityProdutosBtnOrdenacao, activityProdutosCheckFiltrarApenasComEstoque,
          activityProdutosCheckFiltrarApenasComPromocao, activityProdutosCheckFiltrarApenasNovidades,
          activityProdutosContentView, activityProdutosFiltroView,
          activityProdutosImgBtnLimparFiltroEstruturaEstoque, activityProdutosLbl0,
          activityProdutosLbl1, activityProdutosLblLstProdutosEmpty,
          activityProdutosLblNumTotalDeRegistros, activityProdutosLblQuantidadeItens,
          activityProdutosLblValorTotal, activityProdutosLinearLayoutNumeroPedidoNaoSincroniza,
          activityProdutosLlInformacoesPedido, activityProdutosLlcheckboxEstoque,
          activityProdutosLlcheckboxPromocao, activityProdutosNaoSincroniza,
          activityProdutosNumeroDeRegistrosView, activityProdutosProdutosView,
          activityProdutosRVProdutos, activityProdutosSelecionarListaPrecoView,
          activityProdutosToolbar, appBar, rootLayout, textView, textView3);
    }
    // getResourceName yields the full package:type/name form of the id, so the message identifies
    // which layout entry to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
