/*
 * Binds a layout whose root is a PagerSlidingTabStrip from the astuetz library and exposes it both
 * through getRoot and through defaultTabStripTabStrip, which refer to the same object. Both
 * inflate overloads build the view and pass it to bind, which rejects null and casts the root.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.om.siginmob.R;

import com.astuetz.PagerSlidingTabStrip;

public final class DefaultTabStripBinding implements ViewBinding {
  @NonNull
  private final PagerSlidingTabStrip rootView;

  @NonNull
  public final PagerSlidingTabStrip defaultTabStripTabStrip;

  private DefaultTabStripBinding(@NonNull PagerSlidingTabStrip rootView,
      @NonNull PagerSlidingTabStrip defaultTabStripTabStrip) {
    this.rootView = rootView;
    this.defaultTabStripTabStrip = defaultTabStripTabStrip;
  }

  @Override
  @NonNull
  public PagerSlidingTabStrip getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultTabStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTabStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView instead of through the inflater, so the returned view is the tab
    // strip itself and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.default_tab_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTabStripBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID happens here: the strip is the root, so a root of another class fails with
    // ClassCastException.
    PagerSlidingTabStrip defaultTabStripTabStrip = (PagerSlidingTabStrip) rootView;

    return new DefaultTabStripBinding((PagerSlidingTabStrip) rootView, defaultTabStripTabStrip);
  }
}
