/*
 * Gives typed, non-null access to the six child views of the fragment_pedido_itens layout, whose
 * root is a RelativeLayout. inflate builds the layout and passes its root to bind. bind looks each
 * child up by id in a fixed order and throws with the resource name of the first id it cannot
 * find. Only bind reaches the private constructor, so an instance always holds all six views, each
 * fixed once set.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentPedidoItensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only ImageView here, and the first view bind looks up.
   */
  @NonNull
  public final ImageView fragmentPedidoItensIvMargens;

  @NonNull
  public final TextView fragmentPedidoItensLbl0;

  @NonNull
  public final TextView fragmentPedidoItensLblLstPedidoItensEmpty;

  @NonNull
  public final TextView fragmentPedidoItensLblNumTotalDeItens;

  @NonNull
  public final ListView fragmentPedidoItensLstPedidoItens;

  /**
   * A LinearLayout, unlike the RelativeLayout root; bind's typed lookup needs the layout to
   * declare this class for the id.
   */
  @NonNull
  public final LinearLayout fragmentPedidoItensNumeroDeItensView;

  /**
   * Called only from bind, in its lookup order. Three arguments are TextViews, so reordering them
   * still compiles but binds the wrong labels.
   */
  private FragmentPedidoItensBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPedidoItensIvMargens, @NonNull TextView fragmentPedidoItensLbl0,
      @NonNull TextView fragmentPedidoItensLblLstPedidoItensEmpty,
      @NonNull TextView fragmentPedidoItensLblNumTotalDeItens,
      @NonNull ListView fragmentPedidoItensLstPedidoItens,
      @NonNull LinearLayout fragmentPedidoItensNumeroDeItensView) {
    this.rootView = rootView;
    this.fragmentPedidoItensIvMargens = fragmentPedidoItensIvMargens;
    this.fragmentPedidoItensLbl0 = fragmentPedidoItensLbl0;
    this.fragmentPedidoItensLblLstPedidoItensEmpty = fragmentPedidoItensLblLstPedidoItensEmpty;
    this.fragmentPedidoItensLblNumTotalDeItens = fragmentPedidoItensLblNumTotalDeItens;
    this.fragmentPedidoItensLstPedidoItens = fragmentPedidoItensLstPedidoItens;
    this.fragmentPedidoItensNumeroDeItensView = fragmentPedidoItensNumeroDeItensView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedidoItensBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedidoItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even for a non-null
    // parent, which only supplies layout params; addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_pedido_itens, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedidoItensBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks here with id left at the failed lookup. For example, a layout
    // lacking fragmentPedidoItens_numeroDeItensView passes the first five lookups and the message
    // names that last id.
    missingId: {
      id = R.id.fragmentPedidoItens_ivMargens;
      ImageView fragmentPedidoItensIvMargens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensIvMargens == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItens_lbl0;
      TextView fragmentPedidoItensLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItens_lblLstPedidoItensEmpty;
      TextView fragmentPedidoItensLblLstPedidoItensEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensLblLstPedidoItensEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItens_lblNumTotalDeItens;
      TextView fragmentPedidoItensLblNumTotalDeItens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensLblNumTotalDeItens == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItens_lstPedidoItens;
      ListView fragmentPedidoItensLstPedidoItens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensLstPedidoItens == null) {
        break missingId;
      }

      id = R.id.fragmentPedidoItens_numeroDeItensView;
      LinearLayout fragmentPedidoItensNumeroDeItensView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPedidoItensNumeroDeItensView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentPedidoItensBinding((RelativeLayout) rootView, fragmentPedidoItensIvMargens,
          fragmentPedidoItensLbl0, fragmentPedidoItensLblLstPedidoItensEmpty,
          fragmentPedidoItensLblNumTotalDeItens, fragmentPedidoItensLstPedidoItens,
          fragmentPedidoItensNumeroDeItensView);
    }
    // Resolves the failing integer id to its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
