/*
 * Binds a checkable list row, whose root is a CheckableLinearLayout, to a content LinearLayout, a
 * TextView and a nested binding for an included radio-button layout. bind looks up the three
 * children in order and hands the radio-button view to the nested binding's own bind. It casts the
 * root last, so the holder exists only when every lookup succeeded.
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
import br.com.om.siginmob.core.widget.CheckableLinearLayout;

public final class SimpleStringListItemCheckableBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final LinearLayout simpleStringListItemCheckableContentView;

  /**
   * Holds a binding object rather than a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final DefaultCheckableListItemRadioButtonBinding simpleStringListItemCheckableRadioButton;

  @NonNull
  public final TextView simpleStringListItemCheckableTextView;

  private SimpleStringListItemCheckableBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull LinearLayout simpleStringListItemCheckableContentView,
      @NonNull DefaultCheckableListItemRadioButtonBinding simpleStringListItemCheckableRadioButton,
      @NonNull TextView simpleStringListItemCheckableTextView) {
    this.rootView = rootView;
    this.simpleStringListItemCheckableContentView = simpleStringListItemCheckableContentView;
    this.simpleStringListItemCheckableRadioButton = simpleStringListItemCheckableRadioButton;
    this.simpleStringListItemCheckableTextView = simpleStringListItemCheckableTextView;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleStringListItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleStringListItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams to the inflated row; attachment happens separately below
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_string_list_item_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleStringListItemCheckableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.simpleStringListItemCheckable_contentView;
      LinearLayout simpleStringListItemCheckableContentView = ViewBindings.findChildViewById(rootView, id);
      if (simpleStringListItemCheckableContentView == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, which gets its own
      // typed wrapper below.
      id = R.id.simpleStringListItemCheckable_radioButton;
      View simpleStringListItemCheckableRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleStringListItemCheckableRadioButton == null) {
        break missingId;
      }
      // Runs between two lookups. Any exception from the nested bind passes straight out without
      // the missingId message, and the text view is then never searched.
      DefaultCheckableListItemRadioButtonBinding binding_simpleStringListItemCheckableRadioButton = DefaultCheckableListItemRadioButtonBinding.bind(simpleStringListItemCheckableRadioButton);

      id = R.id.simpleStringListItemCheckable_textView;
      TextView simpleStringListItemCheckableTextView = ViewBindings.findChildViewById(rootView, id);
      if (simpleStringListItemCheckableTextView == null) {
        break missingId;
      }

      // The root is cast only after all children were found; a root of another type throws
      // ClassCastException here.
      return new SimpleStringListItemCheckableBinding((CheckableLinearLayout) rootView,
          simpleStringListItemCheckableContentView, binding_simpleStringListItemCheckableRadioButton,
          simpleStringListItemCheckableTextView);
    }
    // id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
