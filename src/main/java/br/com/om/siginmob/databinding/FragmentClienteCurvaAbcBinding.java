/*
 * Binds the fragment_cliente_curva_abc layout, exposing nine required views to the caller. They
 * are LinearLayouts, TextViews, a RelativeLayout, a Button, an ImageButton and a
 * FastScrollRecyclerView from an external library. inflate creates the tree and delegates to bind,
 * which checks the ids one after another in a fixed order. It either returns a fully populated
 * object or throws a NullPointerException naming the first absent id. Some ids carry the
 * activityProdutos and fragmentClienteContatos prefixes, and bind requires them under exactly
 * those names in this layout.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.jaredrummler.fastscrollrecyclerview.FastScrollRecyclerView;

public final class FragmentClienteCurvaAbcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name follows the id R.id.LinearLayout_lblFiltro as it stands.
   */
  @NonNull
  public final LinearLayout LinearLayoutLblFiltro;

  @NonNull
  public final TextView activityProdutosLbl0;

  @NonNull
  public final LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;

  @NonNull
  public final LinearLayout activityProdutosNaoSincroniza;

  @NonNull
  public final TextView fragmentClienteContatosLblLstCurvaAbcEmpty;

  @NonNull
  public final Button fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque;

  @NonNull
  public final RelativeLayout fragmentClienteCurvaAbcFiltroView;

  @NonNull
  public final ImageButton fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque;

  @NonNull
  public final FastScrollRecyclerView rv;

  private FragmentClienteCurvaAbcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutLblFiltro, @NonNull TextView activityProdutosLbl0,
      @NonNull LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza,
      @NonNull LinearLayout activityProdutosNaoSincroniza,
      @NonNull TextView fragmentClienteContatosLblLstCurvaAbcEmpty,
      @NonNull Button fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque,
      @NonNull RelativeLayout fragmentClienteCurvaAbcFiltroView,
      @NonNull ImageButton fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque,
      @NonNull FastScrollRecyclerView rv) {
    // Private; only bind calls it, after every argument has been checked non-null, so the public
    // fields never hold null.
    this.rootView = rootView;
    this.LinearLayoutLblFiltro = LinearLayoutLblFiltro;
    this.activityProdutosLbl0 = activityProdutosLbl0;
    this.activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = activityProdutosLinearLayoutNumeroPedidoNaoSincroniza;
    this.activityProdutosNaoSincroniza = activityProdutosNaoSincroniza;
    this.fragmentClienteContatosLblLstCurvaAbcEmpty = fragmentClienteContatosLblLstCurvaAbcEmpty;
    this.fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque = fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque;
    this.fragmentClienteCurvaAbcFiltroView = fragmentClienteCurvaAbcFiltroView;
    this.fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque = fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClienteCurvaAbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClienteCurvaAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument overload, the inflater has no container to build
    // layout params for the root. Either way the root is not attached here.
    View root = inflater.inflate(R.layout.fragment_cliente_curva_abc, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClienteCurvaAbcBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null ends the
      // block, so later ids are never checked.
      id = R.id.LinearLayout_lblFiltro;
      LinearLayout LinearLayoutLblFiltro = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutLblFiltro == null) {
        break missingId;
      }

      id = R.id.activityProdutos_lbl0;
      TextView activityProdutosLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLbl0 == null) {
        break missingId;
      }

      id = R.id.activityProdutos_linearLayout_numeroPedidoNaoSincroniza;
      LinearLayout activityProdutosLinearLayoutNumeroPedidoNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosLinearLayoutNumeroPedidoNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.activityProdutos_naoSincroniza;
      LinearLayout activityProdutosNaoSincroniza = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutosNaoSincroniza == null) {
        break missingId;
      }

      id = R.id.fragmentClienteContatos_lblLstCurvaAbcEmpty;
      TextView fragmentClienteContatosLblLstCurvaAbcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteContatosLblLstCurvaAbcEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCurvaAbc_btnFiltrarEstruturaEstoque;
      Button fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCurvaAbc_filtroView;
      RelativeLayout fragmentClienteCurvaAbcFiltroView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteCurvaAbcFiltroView == null) {
        break missingId;
      }

      id = R.id.fragmentClienteCurvaAbc_imgBtnLimparFiltroEstruturaEstoque;
      ImageButton fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque == null) {
        break missingId;
      }

      id = R.id.rv;
      // findChildViewById returns the view under id rv through an unchecked generic cast. A view
      // of another class there throws ClassCastException on this assignment, not the missing-view
      // error.
      FastScrollRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Example: if only the ImageButton is missing, seven lookups pass, the eighth returns null
      // and R.id.rv is never searched. The message then names
      // fragmentClienteCurvaAbc_imgBtnLimparFiltroEstruturaEstoque.
      return new FragmentClienteCurvaAbcBinding((RelativeLayout) rootView, LinearLayoutLblFiltro,
          activityProdutosLbl0, activityProdutosLinearLayoutNumeroPedidoNaoSincroniza,
          activityProdutosNaoSincroniza, fragmentClienteContatosLblLstCurvaAbcEmpty,
          fragmentClienteCurvaAbcBtnFiltrarEstruturaEstoque, fragmentClienteCurvaAbcFiltroView,
          fragmentClienteCurvaAbcImgBtnLimparFiltroEstruturaEstoque, rv);
    }
    // Reached only through a break. The message ends with the entry name, for example id/rv when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
