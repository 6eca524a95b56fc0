/*
 * Binds the fragment_teste_parente layout, a FrameLayout root with a button and a nested
 * FrameLayout named childFragmentContainer. inflate builds the layout and passes its root to bind.
 * bind requires both children, builds the instance only when both are found, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentTesteParenteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The id carries an activityMain_ prefix, yet bind searches only under this layout's root, so
   * fragment_teste_parente itself must declare it.
   */
  @NonNull
  public final Button activityMainBtnTesteFragment;

  @NonNull
  public final FrameLayout childFragmentContainer;

  private FragmentTesteParenteBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityMainBtnTesteFragment,
      @NonNull FrameLayout childFragmentContainer) {
    this.rootView = rootView;
    this.activityMainBtnTesteFragment = activityMainBtnTesteFragment;
    this.childFragmentContainer = childFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTesteParenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTesteParenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teste_parente, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTesteParenteBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.activityMain_btnTesteFragment;
      Button activityMainBtnTesteFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBtnTesteFragment == null) {
        break missingId;
      }

      // Example: if the button is found but child_fragment_container is not, id is
      // R.id.child_fragment_container at the break, and the message names
      // child_fragment_container.
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTesteParenteBinding((FrameLayout) rootView,
          activityMainBtnTesteFragment, childFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
