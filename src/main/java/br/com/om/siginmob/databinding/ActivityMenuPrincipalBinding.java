/*
 * Binds the activity_menu_principal layout, which has a RelativeLayout root, to typed references
 * for its toolbar, app bar, GridLayout container and scroll view. inflate builds the tree and
 * hands the root to bind. bind checks each child id in turn and throws a NullPointerException
 * naming the first one that is absent. The root view is exposed twice, through getRoot and through
 * rootLayout.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMenuPrincipalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar activityMenuPrincipalToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final GridLayout buttonContainer;

  /**
   * The same object as rootView. bind fills it from the root itself instead of looking it up, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityMenuPrincipalBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar activityMenuPrincipalToolbar, @NonNull AppBarLayout appBar,
      @NonNull GridLayout buttonContainer, @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityMenuPrincipalToolbar = activityMenuPrincipalToolbar;
    this.appBar = appBar;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind rather
    // than parent; attaching is done right after, when requested.
    View root = inflater.inflate(R.layout.activity_menu_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityMenuPrincipal_toolbar;
      Toolbar activityMenuPrincipalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuPrincipalToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      GridLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step sets no id and cannot break out. A
      // root of another type fails here with ClassCastException, after the three lookups above
      // have already passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as rootLayout, so both lead to one
      // RelativeLayout.
      return new ActivityMenuPrincipalBinding((RelativeLayout) rootView, activityMenuPrincipalToolbar,
          appBar, buttonContainer, rootLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
