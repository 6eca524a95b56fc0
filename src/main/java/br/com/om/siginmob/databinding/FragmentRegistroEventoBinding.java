/*
 * Holds direct references to the views of the fragment_registro_evento layout, so callers use
 * fields instead of looking each view up by id. Either inflate overload builds the layout and
 * hands its root to bind, and bind also works on a view inflated elsewhere. bind finds nine
 * required children under a RelativeLayout root and calls the private constructor only when all of
 * them were found. Every field is final and set once, so an instance stays tied to the one view
 * tree it was bound from.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistroEventoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given view to that class; reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentRegistroEventosBtnFotoOdometro;

  @NonNull
  public final Button fragmentRegistroEventosBtnSalvarEvento;

  @NonNull
  public final Spinner fragmentRegistroEventosSpinTipoRegistro;

  @NonNull
  public final TextInputLayout fragmentRegistroEventosTilTxtKmOdometro;

  @NonNull
  public final TextInputLayout fragmentRegistroEventosTilTxtObservacao;

  @NonNull
  public final TextView fragmentRegistroEventosTxtImagemCapturada;

  @NonNull
  public final EditText fragmentRegistroEventosTxtKmOdometro;

  @NonNull
  public final EditText fragmentRegistroEventosTxtObservacao;

  @NonNull
  public final Toolbar fragmentRrgistroEventosToolbar;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it stores the
   * references and checks nothing itself.
   */
  private FragmentRegistroEventoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentRegistroEventosBtnFotoOdometro,
      @NonNull Button fragmentRegistroEventosBtnSalvarEvento,
      @NonNull Spinner fragmentRegistroEventosSpinTipoRegistro,
      @NonNull TextInputLayout fragmentRegistroEventosTilTxtKmOdometro,
      @NonNull TextInputLayout fragmentRegistroEventosTilTxtObservacao,
      @NonNull TextView fragmentRegistroEventosTxtImagemCapturada,
      @NonNull EditText fragmentRegistroEventosTxtKmOdometro,
      @NonNull EditText fragmentRegistroEventosTxtObservacao,
      @NonNull Toolbar fragmentRrgistroEventosToolbar) {
    this.rootView = rootView;
    this.fragmentRegistroEventosBtnFotoOdometro = fragmentRegistroEventosBtnFotoOdometro;
    this.fragmentRegistroEventosBtnSalvarEvento = fragmentRegistroEventosBtnSalvarEvento;
    this.fragmentRegistroEventosSpinTipoRegistro = fragmentRegistroEventosSpinTipoRegistro;
    this.fragmentRegistroEventosTilTxtKmOdometro = fragmentRegistroEventosTilTxtKmOdometro;
    this.fragmentRegistroEventosTilTxtObservacao = fragmentRegistroEventosTilTxtObservacao;
    this.fragmentRegistroEventosTxtImagemCapturada = fragmentRegistroEventosTxtImagemCapturada;
    this.fragmentRegistroEventosTxtKmOdometro = fragmentRegistroEventosTxtKmOdometro;
    this.fragmentRegistroEventosTxtObservacao = fragmentRegistroEventosTxtObservacao;
    this.fragmentRrgistroEventosToolbar = fragmentRrgistroEventosToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params for the root, and attaching is done separately below, so that inflate returns the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_registro_evento, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root has already
    // joined the parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and writes the id being tried into id before each
   * lookup. After a break, id holds exactly the first one not found, and later ids are never
   * searched.
   */
  @NonNull
  public static FragmentRegistroEventoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: if fragmentRegistroEventos_btnFotoOdometro is found but
      // fragmentRegistroEventos_btnSalvarEvento is not, the break leaves id at
      // R.id.fragmentRegistroEventos_btnSalvarEvento and the seven remaining lookups are skipped.
      // The message then ends with that id's full name, of the form
      // package:id/fragmentRegistroEventos_btnSalvarEvento.
      id = R.id.fragmentRegistroEventos_btnFotoOdometro;
      Button fragmentRegistroEventosBtnFotoOdometro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosBtnFotoOdometro == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_btnSalvarEvento;
      Button fragmentRegistroEventosBtnSalvarEvento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosBtnSalvarEvento == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_spinTipoRegistro;
      Spinner fragmentRegistroEventosSpinTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosSpinTipoRegistro == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_tilTxtKmOdometro;
      TextInputLayout fragmentRegistroEventosTilTxtKmOdometro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTilTxtKmOdometro == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_tilTxtObservacao;
      TextInputLayout fragmentRegistroEventosTilTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTilTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_txtImagemCapturada;
      TextView fragmentRegistroEventosTxtImagemCapturada = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTxtImagemCapturada == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_txtKmOdometro;
      EditText fragmentRegistroEventosTxtKmOdometro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTxtKmOdometro == null) {
        break missingId;
      }

      id = R.id.fragmentRegistroEventos_txtObservacao;
      EditText fragmentRegistroEventosTxtObservacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistroEventosTxtObservacao == null) {
        break missingId;
      }

      id = R.id.fragmentRrgistroEventos_toolbar;
      Toolbar fragmentRrgistroEventosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRrgistroEventosToolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentRegistroEventoBinding((RelativeLayout) rootView,
          fragmentRegistroEventosBtnFotoOdometro, fragmentRegistroEventosBtnSalvarEvento,
          fragmentRegistroEventosSpinTipoRegistro, fragmentRegistroEventosTilTxtKmOdometro,
          fragmentRegistroEventosTilTxtObservacao, fragmentRegistroEventosTxtImagemCapturada,
          fragmentRegistroEventosTxtKmOdometro, fragmentRegistroEventosTxtObservacao,
          fragmentRrgistroEventosToolbar);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never hold a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
