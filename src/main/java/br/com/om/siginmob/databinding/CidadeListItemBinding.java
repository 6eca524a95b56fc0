/*
 * Binds a city list row: a LinearLayout root with three TextViews, for the code, the description
 * and the UF value. inflate creates the row and passes it to bind. bind resolves the three labels
 * by id in order and either returns the binding or throws with the resource name of the first one
 * missing.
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

public final class CidadeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cidadeListItemLblCodigoCidade;

  @NonNull
  public final TextView cidadeListItemLblDescricaoCidade;

  @NonNull
  public final TextView cidadeListItemLblUfCidade;

  /**
   * Private; bind calls it only after all three labels were found.
   */
  private CidadeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cidadeListItemLblCodigoCidade,
      @NonNull TextView cidadeListItemLblDescricaoCidade,
      @NonNull TextView cidadeListItemLblUfCidade) {
    this.rootView = rootView;
    this.cidadeListItemLblCodigoCidade = cidadeListItemLblCodigoCidade;
    this.cidadeListItemLblDescricaoCidade = cidadeListItemLblDescricaoCidade;
    this.cidadeListItemLblUfCidade = cidadeListItemLblUfCidade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CidadeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row that is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CidadeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and attaching is left to addView. So a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.cidade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CidadeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labels are checked code, description, then UF. A row missing the description and UF reports
    // cidadeListItem_lblDescricaoCidade.
    missingId: {
      id = R.id.cidadeListItem_lblCodigoCidade;
      TextView cidadeListItemLblCodigoCidade = ViewBindings.findChildViewById(rootView, id);
      if (cidadeListItemLblCodigoCidade == null) {
        break missingId;
      }

      id = R.id.cidadeListItem_lblDescricaoCidade;
      TextView cidadeListItemLblDescricaoCidade = ViewBindings.findChildViewById(rootView, id);
      if (cidadeListItemLblDescricaoCidade == null) {
        break missingId;
      }

      id = R.id.cidadeListItem_lblUfCidade;
      TextView cidadeListItemLblUfCidade = ViewBindings.findChildViewById(rootView, id);
      if (cidadeListItemLblUfCidade == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here. A different root type throws
      // ClassCastException after all three labels exist.
      return new CidadeListItemBinding((LinearLayout) rootView, cidadeListItemLblCodigoCidade,
          cidadeListItemLblDescricaoCidade, cidadeListItemLblUfCidade);
    }
    // id holds the last assigned value, which is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
