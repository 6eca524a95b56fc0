/*
 * Wraps a layout whose root view is itself the divider, so no child is looked up and both fields
 * hold the same View.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.om.siginmob.R;

public final class TableRowDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Identical to rootView, because bind assigns the root here.
   */
  @NonNull
  public final View tableRowDividerDivider;

  private TableRowDividerBinding(@NonNull View rootView,
      @NonNull View tableRowDividerDivider) {
    this.rootView = rootView;
    this.tableRowDividerDivider = tableRowDividerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; addView attaches the divider when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_row_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView here, so this check is what makes a
    // null argument fail at bind time with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View tableRowDividerDivider = rootView;

    return new TableRowDividerBinding(rootView, tableRowDividerDivider);
  }
}
