/*
 * Binds layout fragment_visita_cliente to final public fields: a button, three TextInputLayout
 * wrappers, three EditText fields and a toolbar. inflate produces the root and hands it to bind.
 * bind resolves the eight ids one after another and throws at the first missing one; otherwise it
 * constructs the binding with the root cast to RelativeLayout. Instances are immutable, and
 * getRoot returns the root that was passed to bind.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVisitaClienteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentVisitaCLienteBtnSalvarEvento;

  /**
   * Each TextInputLayout and each EditText is bound as a separate field under its own id, so a
   * layout that omits either one fails in bind.
   */
  @NonNull
  public final TextInputLayout fragmentVisitaCLienteTilTxtObservacao;

  @NonNull
  public final TextInputLayout fragmentVisitaCLienteTilTxtResponsavel;

  @NonNull
  public final TextInputLayout fragmentVisitaCLienteTilTxtTelefoneResponsavel;

  /**
   * Looked up by its own id, independently of the TextInputLayout fields above; bind does not
   * check which view contains it.
   */
  @NonNull
  public final EditText fragmentVisitaCLienteTxtObservacao;

  @NonNull
  public final EditText fragmentVisitaCLienteTxtResponsavel;

  @NonNull
  public final EditText fragmentVisitaCLienteTxtTelefoneResponsavel;

  @NonNull
  public final Toolbar fragmentVisitaClienteToolbar;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private FragmentVisitaClienteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentVisitaCLienteBtnSalvarEvento,
      @NonNull TextInputLayout fragmentVisitaCLienteTilTxtObservacao,
      @NonNull TextInputLayout fragmentVisitaCLienteTilTxtResponsavel,
      @NonNull TextInputLayout fragmentVisitaCLienteTilTxtTelefoneResponsavel,
      @NonNull EditText fragmentVisitaCLienteTxtObservacao,
      @NonNull EditText fragmentVisitaCLienteTxtResponsavel,
      @NonNull EditText fragmentVisitaCLienteTxtTelefoneResponsavel,
      @NonNull Toolbar fragmentVisitaClienteToolbar) {
    this.rootView = rootView;
    this.fragmentVisitaCLienteBtnSalvarEvento = fragmentVisitaCLienteBtnSalvarEvento;
    this.fragmentVisitaCLienteTilTxtObservacao = fragmentVisitaCLienteTilTxtObservacao;
    this.fragmentVisitaCLienteTilTxtResponsavel = fragmentVisitaCLienteTilTxtResponsavel;
    this.fragmentVisitaCLienteTilTxtTelefoneResponsavel = fragmentVisitaCLienteTilTxtTelefoneResponsavel;
    this.fragmentVisitaCLienteTxtObservacao = fragmentVisitaCLienteTxtObservacao;
    this.fragmentVisitaCLienteTxtResponsavel = fragmentVisitaCLienteTxtResponsavel;
    this.fragmentVisitaCLienteTxtTelefoneResponsavel = fragmentVisitaCLienteTxtTelefoneResponsavel;
    this.fragmentVisitaClienteToolbar = fragmentVisitaClienteToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitaClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitaClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate. With true, inflate would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_visita_cliente, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitaClienteBinding bind(@NonNull View rootView) {
    // Declared before the block so its value survives a break and names the failed lookup.
    int id;
    // Any break lands just after this block, where the exception is built. Falling through is
    // impossible because the block ends with a return.
    missingId: {
      id = R.id.fragmentVisitaCLiente_btnSalvarEvento;
      Button fragmentVisitaCLienteBtnSalvarEvento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteBtnSalvarEvento == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCLiente_tilTxtObservacao;
      TextInputLayout fragmentVisitaCLienteTilTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTilTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCLiente_tilTxtResponsavel;
      TextInputLayout fragmentVisitaCLienteTilTxtResponsavel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTilTxtResponsavel == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCLiente_tilTxtTelefoneResponsavel;
      TextInputLayout fragmentVisitaCLienteTilTxtTelefoneResponsavel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTilTxtTelefoneResponsavel == null) {
        break missingId;
      }

      // The EditText lookups run after all three TextInputLayout lookups. If both a wrapper and a
      // field are missing, the wrapper's id is the one reported.
      id = R.id.fragmentVisitaCLiente_txtObservacao;
      EditText fragmentVisitaCLienteTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCLiente_txtResponsavel;
      EditText fragmentVisitaCLienteTxtResponsavel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTxtResponsavel == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCLiente_txtTelefoneResponsavel;
      EditText fragmentVisitaCLienteTxtTelefoneResponsavel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaCLienteTxtTelefoneResponsavel == null) {
        break missingId;
      }

      id = R.id.fragmentVisitaCliente_toolbar;
      Toolbar fragmentVisitaClienteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVisitaClienteToolbar == null) {
        break missingId;
      }

      // All eight views were found here. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragmentVisitaClienteBinding((RelativeLayout) rootView,
          fragmentVisitaCLienteBtnSalvarEvento, fragmentVisitaCLienteTilTxtObservacao,
          fragmentVisitaCLienteTilTxtResponsavel, fragmentVisitaCLienteTilTxtTelefoneResponsavel,
          fragmentVisitaCLienteTxtObservacao, fragmentVisitaCLienteTxtResponsavel,
          fragmentVisitaCLienteTxtTelefoneResponsavel, fragmentVisitaClienteToolbar);
    }
    // For instance, with only the save button and the observation wrapper present, the third
    // lookup fails, id equals R.id.fragmentVisitaCLiente_tilTxtResponsavel, and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
