/*
 * Binds the eight buttons, content view, toolbar, app bar and text view of the
 * activity_sincronizacao layout to typed final fields. An inflate overload loads the layout and
 * passes its root to bind, or a caller passes an existing root to bind directly. bind looks up all
 * twelve child ids in a fixed order and throws a NullPointerException naming the first absent one.
 * Otherwise it builds an instance whose root getRoot returns.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySincronizacaoBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to CoordinatorLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button activitySincronizacaoBtnApagarImagensProdutos;

  @NonNull
  public final Button activitySincronizacaoBtnDownloadBackupPedidos;

  @NonNull
  public final Button activitySincronizacaoBtnDownloadImagensProdutos;

  @NonNull
  public final Button activitySincronizacaoBtnDownloadImagensProdutosBase64;

  @NonNull
  public final Button activitySincronizacaoBtnDownloadTodasImagensProdutosBase64;

  @NonNull
  public final Button activitySincronizacaoBtnEnviarPedidos;

  @NonNull
  public final Button activitySincronizacaoBtnSincronizar;

  @NonNull
  public final Button activitySincronizacaoBtnSincronizarCompleto;

  @NonNull
  public final RelativeLayout activitySincronizacaoContentView;

  @NonNull
  public final Toolbar activitySincronizacaoToolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.ctivitySincronizacao_txtUltimaSincronizacao, the last id checked in bind, so
   * it is reported missing only when all eleven earlier lookups succeeded.
   */
  @NonNull
  public final TextView ctivitySincronizacaoTxtUltimaSincronizacao;

  /**
   * Private, so instances exist only after bind has checked every view for null. Parameters follow
   * the order of the lookups in bind.
   */
  private ActivitySincronizacaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activitySincronizacaoBtnApagarImagensProdutos,
      @NonNull Button activitySincronizacaoBtnDownloadBackupPedidos,
      @NonNull Button activitySincronizacaoBtnDownloadImagensProdutos,
      @NonNull Button activitySincronizacaoBtnDownloadImagensProdutosBase64,
      @NonNull Button activitySincronizacaoBtnDownloadTodasImagensProdutosBase64,
      @NonNull Button activitySincronizacaoBtnEnviarPedidos,
      @NonNull Button activitySincronizacaoBtnSincronizar,
      @NonNull Button activitySincronizacaoBtnSincronizarCompleto,
      @NonNull RelativeLayout activitySincronizacaoContentView,
      @NonNull Toolbar activitySincronizacaoToolbar, @NonNull AppBarLayout appBar,
      @NonNull TextView ctivitySincronizacaoTxtUltimaSincronizacao) {
    this.rootView = rootView;
    this.activitySincronizacaoBtnApagarImagensProdutos = activitySincronizacaoBtnApagarImagensProdutos;
    this.activitySincronizacaoBtnDownloadBackupPedidos = activitySincronizacaoBtnDownloadBackupPedidos;
    this.activitySincronizacaoBtnDownloadImagensProdutos = activitySincronizacaoBtnDownloadImagensProdutos;
    this.activitySincronizacaoBtnDownloadImagensProdutosBase64 = activitySincronizacaoBtnDownloadImagensProdutosBase64;
    this.activitySincronizacaoBtnDownloadTodasImagensProdutosBase64 = activitySincronizacaoBtnDownloadTodasImagensProdutosBase64;
    this.activitySincronizacaoBtnEnviarPedidos = activitySincronizacaoBtnEnviarPedidos;
    this.activitySincronizacaoBtnSincronizar = activitySincronizacaoBtnSincronizar;
    this.activitySincronizacaoBtnSincronizarCompleto = activitySincronizacaoBtnSincronizarCompleto;
    this.activitySincronizacaoContentView = activitySincronizacaoContentView;
    this.activitySincronizacaoToolbar = activitySincronizacaoToolbar;
    this.appBar = appBar;
    this.ctivitySincronizacaoTxtUltimaSincronizacao = ctivitySincronizacaoTxtUltimaSincronizacao;
  }

  /**
   * Narrows the ViewBinding return type so callers get the CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySincronizacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySincronizacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.activity_sincronizacao, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is attached before bind,
      // so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout containing all twelve ids checked below, or this throws
   * instead of returning a partly bound object.
   */
  @NonNull
  public static ActivitySincronizacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id being sought. For example, if only
    // the send-orders button is missing, the first five lookups pass, id becomes
    // R.id.activitySincronizacao_btnEnviarPedidos, and that name appears in the exception message.
    missingId: {
      id = R.id.activitySincronizacao_btnApagarImagensProdutos;
      // findChildViewById returns null when no view with this id is found under rootView, hence
      // the check after every lookup.
      Button activitySincronizacaoBtnApagarImagensProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnApagarImagensProdutos == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnDownloadBackupPedidos;
      Button activitySincronizacaoBtnDownloadBackupPedidos = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnDownloadBackupPedidos == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnDownloadImagensProdutos;
      Button activitySincronizacaoBtnDownloadImagensProdutos = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnDownloadImagensProdutos == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnDownloadImagensProdutosBase64;
      Button activitySincronizacaoBtnDownloadImagensProdutosBase64 = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnDownloadImagensProdutosBase64 == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnDownloadTodasImagensProdutosBase64;
      Button activitySincronizacaoBtnDownloadTodasImagensProdutosBase64 = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnDownloadTodasImagensProdutosBase64 == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnEnviarPedidos;
      Button activitySincronizacaoBtnEnviarPedidos = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnEnviarPedidos == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnSincronizar;
      Button activitySincronizacaoBtnSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnSincronizar == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_btnSincronizarCompleto;
      Button activitySincronizacaoBtnSincronizarCompleto = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoBtnSincronizarCompleto == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_contentView;
      RelativeLayout activitySincronizacaoContentView = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoContentView == null) {
        break missingId;
      }

      id = R.id.activitySincronizacao_toolbar;
      Toolbar activitySincronizacaoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySincronizacaoToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ctivitySincronizacao_txtUltimaSincronizacao;
      TextView ctivitySincronizacaoTxtUltimaSincronizacao = ViewBindings.findChildViewById(rootView, id);
      if (ctivitySincronizacaoTxtUltimaSincronizacao == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is a different layout class.
      return new ActivitySincronizacaoBinding((CoordinatorLayout) rootView,
          activitySincronizacaoBtnApagarImagensProdutos, activitySincronizacaoBtnDownloadBackupPedidos,
          activitySincronizacaoBtnDownloadImagensProdutos, activitySincronizacaoBtnDownloadImagensProdutosBase64,
          activitySincronizacaoBtnDownloadTodasImagensProdutosBase64, activitySincronizacaoBtnEnviarPedidos,
          activitySincronizacaoBtnSincronizar, activitySincronizacaoBtnSincronizarCompleto,
          activitySincronizacaoContentView, activitySincronizacaoToolbar, appBar,
          ctivitySincronizacaoTxtUltimaSincronizacao);
    }
    // Only reachable through a break, so id is the missing one; getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
