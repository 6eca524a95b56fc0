/*
 * Has the same shape as the plain tab strip binding but inflates the pedido tab strip layout. Its
 * root PagerSlidingTabStrip is exposed both by getRoot and by defaultTabStripTabStrip, two
 * references to one view. Both inflate overloads end in bind, which checks for null and casts.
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

public final class DefaultTabStripPedidoBinding implements ViewBinding {
  @NonNull
  private final PagerSlidingTabStrip rootView;

  @NonNull
  public final PagerSlidingTabStrip defaultTabStripTabStrip;

  private DefaultTabStripPedidoBinding(@NonNull PagerSlidingTabStrip rootView,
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
  public static DefaultTabStripPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTabStripPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the strip is attached separately, so the return
    // value is always the strip, whether or not it is attached.
    View root = inflater.inflate(R.layout.default_tab_strip_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTabStripPedidoBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException that names rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root share one instance, so changes made through either reference act on
    // the same strip.
    PagerSlidingTabStrip defaultTabStripTabStrip = (PagerSlidingTabStrip) rootView;

    return new DefaultTabStripPedidoBinding((PagerSlidingTabStrip) rootView, defaultTabStripTabStrip);
  }
}
