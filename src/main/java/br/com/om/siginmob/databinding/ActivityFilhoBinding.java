/*
 * Gives typed access to the views of the activity_filho layout: a toolbar, an app bar, a
 * GridLayout and a ScrollView under a RelativeLayout root. inflate builds the layout and passes
 * the root to bind, which looks up each child by id and throws naming the first one absent.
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

public final class ActivityFilhoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar activityFilhoToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final GridLayout buttonContainer;

  /**
   * Refers to the same RelativeLayout object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityFilhoBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar activityFilhoToolbar, @NonNull AppBarLayout appBar,
      @NonNull GridLayout buttonContainer, @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityFilhoToolbar = activityFilhoToolbar;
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
  public static ActivityFilhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filho, parent, false);
    // Attaching with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilhoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error message.
    int id;
    // The four lookups run toolbar, app bar, grid, scroll view; if the grid is missing, id is left
    // at buttonContainer and the message names it.
    missingId: {
      id = R.id.activityFilho_toolbar;
      Toolbar activityFilhoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFilhoToolbar == null) {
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

      // rootLayout is the root itself, taken by cast rather than by lookup, so it cannot be
      // reported missing and id is not changed for it; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityFilhoBinding((RelativeLayout) rootView, activityFilhoToolbar, appBar,
          buttonContainer, rootLayout, scrollView);
    }
    // Reached only through a break, when id holds the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
