/*
 * Binds layout fragment_transportadora. inflate inflates it and passes the root to bind, which
 * finds a FrameLayout and a Toolbar by id and wraps them, with the root cast to RelativeLayout, in
 * an immutable holder whose getRoot returns that root.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentTransportadoraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentTransportadoraFragmentHolder;

  @NonNull
  public final Toolbar fragmentTransportadoraToolbar;

  /**
   * Private; only bind constructs it, and only after both lookups return non-null views.
   */
  private FragmentTransportadoraBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentTransportadoraFragmentHolder,
      @NonNull Toolbar fragmentTransportadoraToolbar) {
    this.rootView = rootView;
    this.fragmentTransportadoraFragmentHolder = fragmentTransportadoraFragmentHolder;
    this.fragmentTransportadoraToolbar = fragmentTransportadoraToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportadoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportadoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but inflate is told not to attach so that it
    // returns the new root itself. Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.fragment_transportadora, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportadoraBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.fragmentTransportadora_fragmentHolder;
      FrameLayout fragmentTransportadoraFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransportadoraFragmentHolder == null) {
        break missingId;
      }

      id = R.id.fragmentTransportadora_toolbar;
      Toolbar fragmentTransportadoraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransportadoraToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new FragmentTransportadoraBinding((RelativeLayout) rootView,
          fragmentTransportadoraFragmentHolder, fragmentTransportadoraToolbar);
    }
    // For example, if only the toolbar is absent, id here is R.id.fragmentTransportadora_toolbar
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
