/*
 * Binds the views of layout fragment_tipos_pessoa to final typed fields so callers need no
 * per-view lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind resolves seven child ids in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. The object holds no other state, and getRoot returns
 * the root that bind received.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentTiposPessoaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null, because bind returns
   * only after every lookup has succeeded.
   */
  @NonNull
  public final TextView fragmentTiposPessoaLbl0;

  @NonNull
  public final TextView fragmentTiposPessoaLblLstTiposPessoaEmpty;

  @NonNull
  public final TextView fragmentTiposPessoaLblNumTotalDeRegistros;

  @NonNull
  public final ListView fragmentTiposPessoaLstTiposPessoa;

  @NonNull
  public final RelativeLayout fragmentTiposPessoaNumeroDeRegistrosView;

  @NonNull
  public final RelativeLayout fragmentTiposPessoaTiposPessoaView;

  @NonNull
  public final Toolbar fragmentTiposPessoaToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentTiposPessoaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentTiposPessoaLbl0,
      @NonNull TextView fragmentTiposPessoaLblLstTiposPessoaEmpty,
      @NonNull TextView fragmentTiposPessoaLblNumTotalDeRegistros,
      @NonNull ListView fragmentTiposPessoaLstTiposPessoa,
      @NonNull RelativeLayout fragmentTiposPessoaNumeroDeRegistrosView,
      @NonNull RelativeLayout fragmentTiposPessoaTiposPessoaView,
      @NonNull Toolbar fragmentTiposPessoaToolbar) {
    this.rootView = rootView;
    this.fragmentTiposPessoaLbl0 = fragmentTiposPessoaLbl0;
    this.fragmentTiposPessoaLblLstTiposPessoaEmpty = fragmentTiposPessoaLblLstTiposPessoaEmpty;
    this.fragmentTiposPessoaLblNumTotalDeRegistros = fragmentTiposPessoaLblNumTotalDeRegistros;
    this.fragmentTiposPessoaLstTiposPessoa = fragmentTiposPessoaLstTiposPessoa;
    this.fragmentTiposPessoaNumeroDeRegistrosView = fragmentTiposPessoaNumeroDeRegistrosView;
    this.fragmentTiposPessoaTiposPessoaView = fragmentTiposPessoaTiposPessoaView;
    this.fragmentTiposPessoaToolbar = fragmentTiposPessoaToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiposPessoaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiposPessoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach. The parent still supplies
    // layout params, and inflate returns the new root rather than the parent, which bind needs as
    // its rootView.
    View root = inflater.inflate(R.layout.fragment_tipos_pessoa, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiposPessoaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup below breaks out of this block at the first null, which skips the later lookups
    // and the return.
    missingId: {
      id = R.id.fragmentTiposPessoa_lbl0;
      // The order of lookups decides which id is reported when several views are absent.
      TextView fragmentTiposPessoaLbl0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaLbl0 == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_lblLstTiposPessoaEmpty;
      TextView fragmentTiposPessoaLblLstTiposPessoaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaLblLstTiposPessoaEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_lblNumTotalDeRegistros;
      TextView fragmentTiposPessoaLblNumTotalDeRegistros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaLblNumTotalDeRegistros == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_lstTiposPessoa;
      ListView fragmentTiposPessoaLstTiposPessoa = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaLstTiposPessoa == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_numeroDeRegistrosView;
      RelativeLayout fragmentTiposPessoaNumeroDeRegistrosView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaNumeroDeRegistrosView == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_TiposPessoaView;
      RelativeLayout fragmentTiposPessoaTiposPessoaView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaTiposPessoaView == null) {
        break missingId;
      }

      id = R.id.fragmentTiposPessoa_toolbar;
      Toolbar fragmentTiposPessoaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTiposPessoaToolbar == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentTiposPessoaBinding((RelativeLayout) rootView, fragmentTiposPessoaLbl0,
          fragmentTiposPessoaLblLstTiposPessoaEmpty, fragmentTiposPessoaLblNumTotalDeRegistros,
          fragmentTiposPessoaLstTiposPessoa, fragmentTiposPessoaNumeroDeRegistrosView,
          fragmentTiposPessoaTiposPessoaView, fragmentTiposPessoaToolbar);
    }
    // For example, if the first four lookups succeed and the numeroDeRegistros view is missing, id
    // still holds R.id.fragmentTiposPessoa_numeroDeRegistrosView, and getResourceName returns its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
