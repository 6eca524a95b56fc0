/*
 * Binds a layout made of a single RadioButton and exposes it both as the root and as a named
 * field. bind reuses the root view for that field instead of searching its children, so both
 * references point to the same object. Both inflate overloads route through bind, which rejects a
 * null view before casting.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.om.siginmob.R;

public final class DefaultCheckableListItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton defaultCheckableListItemRadioButtonRadioButton;

  private DefaultCheckableListItemRadioButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton defaultCheckableListItemRadioButtonRadioButton) {
    this.rootView = rootView;
    this.defaultCheckableListItemRadioButtonRadioButton = defaultCheckableListItemRadioButtonRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultCheckableListItemRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultCheckableListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the LayoutParams match the parent type;
    // attaching, when requested, is done afterwards by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.default_checkable_list_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultCheckableListItemRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root, so no lookup by ID takes place and no missing-view error can
    // occur; the only failure is a root that is not a RadioButton, which throws
    // ClassCastException.
    RadioButton defaultCheckableListItemRadioButtonRadioButton = (RadioButton) rootView;

    return new DefaultCheckableListItemRadioButtonBinding((RadioButton) rootView, defaultCheckableListItemRadioButtonRadioButton);
  }
}
