/*
 * Binds the fragment_clientes layout, whose RelativeLayout root must contain a FrameLayout and an
 * AppCompat Toolbar with the expected ids. inflate builds the tree and delegates to bind. bind
 * returns a binding only when both views are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentClientesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentClientesFragmentHolder;

  public final Toolbar fragmentClientesToolbar;

  private FragmentClientesBinding(RelativeLayout rootView,
      FrameLayout fragmentClientesFragmentHolder, Toolbar fragmentClientesToolbar) {
    this.rootView = rootView;
    this.fragmentClientesFragmentHolder = fragmentClientesFragmentHolder;
    this.fragmentClientesToolbar = fragmentClientesToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentClientesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only given to the inflater for layout parameters; attaching happens afterwards
   * through addView, so a null parent works only with attachToParent false.
   */
  public static FragmentClientesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClientesBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Checks run holder first, then toolbar, so when both are absent the holder's id is the one
    // reported.
    missingId: {
      id = R.id.fragmentClientes_fragmentHolder;
      FrameLayout fragmentClientesFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientesFragmentHolder == null) {
        break missingId;
      }

      id = R.id.fragmentClientes_toolbar;
      Toolbar fragmentClientesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClientesToolbar == null) {
        break missingId;
      }

      // Casting requires the root itself to be a RelativeLayout; a different root type fails here
      // after both children were found.
      return new FragmentClientesBinding((RelativeLayout) rootView, fragmentClientesFragmentHolder,
          fragmentClientesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
