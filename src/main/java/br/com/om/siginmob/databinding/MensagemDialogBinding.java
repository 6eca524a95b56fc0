/*
 * Binds layout mensagem_dialog, a LinearLayout with a Button, an ImageView and a TextView, to the
 * final fields close, fotoMensagem and titulo. inflate passes the root to bind, which resolves the
 * ids close, foto_mensagem and titulo in that order. The first missing id ends the lookups and is
 * named in a NullPointerException.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class MensagemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView fotoMensagem;

  @NonNull
  public final TextView titulo;

  /**
   * Private; bind supplies every argument after checking that it is non-null.
   */
  private MensagemDialogBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView fotoMensagem, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.close = close;
    this.fotoMensagem = fotoMensagem;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MensagemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensagemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the dialog root. The parent, if given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.mensagem_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensagemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.foto_mensagem;
      ImageView fotoMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fotoMensagem == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MensagemDialogBinding((LinearLayout) rootView, close, fotoMensagem, titulo);
    }
    // If close is missing, id is still R.id.close, the ImageView and TextView lookups never run,
    // and the message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
