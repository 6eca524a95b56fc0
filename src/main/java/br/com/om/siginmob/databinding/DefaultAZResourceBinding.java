/*
 * Binds the A-Z resource layout, whose root is a single AppCompatImageView with no children looked
 * up by ID, so the binding only holds and returns that image view. Both inflate overloads finish
 * in bind, which checks for null and casts.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.om.siginmob.R;

public final class DefaultAZResourceBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private DefaultAZResourceBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAZResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAZResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_a_z_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAZResourceBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the NonNull annotation, because the annotation alone does not stop
    // a caller from passing null; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an AppCompatImageView, or this cast throws ClassCastException.
    return new DefaultAZResourceBinding((AppCompatImageView) rootView);
  }
}
