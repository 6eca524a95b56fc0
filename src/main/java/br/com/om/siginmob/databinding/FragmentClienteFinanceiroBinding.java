/*
 * Gives typed access to the views of the fragment_cliente_financeiro layout: three TextViews, a
 * ListView, two RelativeLayout containers and a LinearLayout. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves every child by id and returns an instance only
 * when all seven are found; otherwise it throws. The fields are set once in the private
 * constructor and never change afterwards, so each public field of a returned binding is non-null.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentClienteFinanceiroBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to RelativeLayout before calling the
   * constructor, so only a RelativeLayout root can end up here.
   */
  private final RelativeLayout rootView;

  public final TextView fragmentClienteFinanceiroLblLstTitulosEmpty;

  public final TextView fragmentClienteFinanceiroLblNumTotalDeTitulos;

  public final TextView fragmentClienteFinanceiroLblSaldoEmAberto;

  public final ListView fragmentClienteFinanceiroLstTitulos;

  public final RelativeLayout fragmentClienteFinanceiroTitulosView;

  public final RelativeLayout fragmentClienteFinanceiroTopBarView;

  public final LinearLayout fragmentListaClientesLstLegenda;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentClienteFinanceiroBinding(RelativeLayout rootView,
      TextView fragmentClienteFinanceiroLblLstTitulosEmpty,
      TextView fragmentClienteFinanceiroLblNumTotalDeTitulos,
      TextView fragmentClienteFinanceiroLblSaldoEmAberto, ListView fragmentClienteFinanceiroLstTitulos,
      RelativeLayout fragmentClienteFinanceiroTitulosView,
      RelativeLayout fragmentClienteFinanceiroTopBarView, LinearLayout fragmentListaClientesLstLegenda) {
    this.rootView = rootView;
    this.fragmentClienteFinanceiroLblLstTitulosEmpty = fragmentClienteFinanceiroLblLstTitulosEmpty;
    this.fragmentClienteFinanceiroLblNumTotalDeTitulos = fragmentClienteFinanceiroLblNumTotalDeTitulos;
    this.fragmentClienteFinanceiroLblSaldoEmAberto = fragmentClienteFinanceiroLblSaldoEmAberto;
    this.fragmentClienteFinanceiroLstTitulos = fragmentClienteFinanceiroLstTitulos;
    this.fragmentClienteFinanceiroTitulosView = fragmentClienteFinanceiroTitulosView;
    this.fragmentClienteFinanceiroTopBarView = fragmentClienteFinanceiroTopBarView;
    this.fragmentListaClientesLstLegenda = fragmentListaClientesLstLegenda;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  public static FragmentClienteFinanceiroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView separately lets a non-null parent
   * supply layout parameters while attaching stays optional. When attachToParent is true the
   * parent must not be null, or addView fails.
   */
  public static FragmentClienteFinanceiroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cliente_financeiro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClienteFinanceiroBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the id whose
    // lookup failed, so the code after the block knows which view to report.
    missingId: {
      id = R.id.fragmentClienteFinanceiro_lblLstTitulosEmpty;
      TextView fragmentClienteFinanceiroLblLstTitulosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroLblLstTitulosEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentClienteFinanceiro_lblNumTotalDeTitulos;
      TextView fragmentClienteFinanceiroLblNumTotalDeTitulos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroLblNumTotalDeTitulos == null) {
        break missingId;
      }

      id = R.id.fragmentClienteFinanceiro_lblSaldoEmAberto;
      TextView fragmentClienteFinanceiroLblSaldoEmAberto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroLblSaldoEmAberto == null) {
        break missingId;
      }

      id = R.id.fragmentClienteFinanceiro_lstTitulos;
      ListView fragmentClienteFinanceiroLstTitulos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroLstTitulos == null) {
        break missingId;
      }

      id = R.id.fragmentClienteFinanceiro_titulosView;
      RelativeLayout fragmentClienteFinanceiroTitulosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroTitulosView == null) {
        break missingId;
      }

      id = R.id.fragmentClienteFinanceiro_topBarView;
      RelativeLayout fragmentClienteFinanceiroTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClienteFinanceiroTopBarView == null) {
        break missingId;
      }

      id = R.id.fragmentListaClientes_lstLegenda;
      LinearLayout fragmentListaClientesLstLegenda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaClientesLstLegenda == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child was found.
      return new FragmentClienteFinanceiroBinding((RelativeLayout) rootView,
          fragmentClienteFinanceiroLblLstTitulosEmpty, fragmentClienteFinanceiroLblNumTotalDeTitulos,
          fragmentClienteFinanceiroLblSaldoEmAberto, fragmentClienteFinanceiroLstTitulos,
          fragmentClienteFinanceiroTitulosView, fragmentClienteFinanceiroTopBarView, fragmentListaClientesLstLegenda);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // the ListView is absent, the first three checks pass, the fourth breaks out, and the message
    // names the fragmentClienteFinanceiro_lstTitulos id. The local string shares the label's name
    // without clashing, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
