/*
 * Binds the views of the R.layout.activity_pedido layout to typed fields so callers can reach them
 * without calling findViewById themselves. Either inflate the layout through one of the inflate
 * overloads, or call bind on a view tree that already exists. Both paths end in bind, which looks
 * up every required id under the root in a fixed order. bind stops at the first id it cannot find
 * and throws with that id's resource name, so a binding is only ever built when all views are
 * present.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPedidoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * is CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityPedidoContentView;

  @NonNull
  public final FloatingActionButton activityPedidoFabAddPedidoItem;

  @NonNull
  public final FloatingActionButton activityPedidoFabAddPedidoItemTinta;

  @NonNull
  public final LinearLayout activityPedidoLlAdicionarTinta;

  @NonNull
  public final RelativeLayout activityPedidoRlAddPedidoItem;

  @NonNull
  public final RelativeLayout activityPedidoRlAddPedidoItemTinta;

  /**
   * Holds a nested binding rather than a View: the tab strip's own child views are reached through
   * this object, which bind builds from the view found under activityPedido_tabStrip.
   */
  @NonNull
  public final DefaultTabStripPedidoBinding activityPedidoTabStrip;

  @NonNull
  public final Toolbar activityPedidoToolbar;

  @NonNull
  public final ViewPager activityPedidoViewPager;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityPedidoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityPedidoContentView,
      @NonNull FloatingActionButton activityPedidoFabAddPedidoItem,
      @NonNull FloatingActionButton activityPedidoFabAddPedidoItemTinta,
      @NonNull LinearLayout activityPedidoLlAdicionarTinta,
      @NonNull RelativeLayout activityPedidoRlAddPedidoItem,
      @NonNull RelativeLayout activityPedidoRlAddPedidoItemTinta,
      @NonNull DefaultTabStripPedidoBinding activityPedidoTabStrip,
      @NonNull Toolbar activityPedidoToolbar, @NonNull ViewPager activityPedidoViewPager,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityPedidoContentView = activityPedidoContentView;
    this.activityPedidoFabAddPedidoItem = activityPedidoFabAddPedidoItem;
    this.activityPedidoFabAddPedidoItemTinta = activityPedidoFabAddPedidoItemTinta;
    this.activityPedidoLlAdicionarTinta = activityPedidoLlAdicionarTinta;
    this.activityPedidoRlAddPedidoItem = activityPedidoRlAddPedidoItem;
    this.activityPedidoRlAddPedidoItemTinta = activityPedidoRlAddPedidoItemTinta;
    this.activityPedidoTabStrip = activityPedidoTabStrip;
    this.activityPedidoToolbar = activityPedidoToolbar;
    this.activityPedidoViewPager = activityPedidoViewPager;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached to anything nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params during inflation, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pedido, parent, false);
    // A true attachToParent needs a non-null parent: with the one-argument overload's null parent
    // this path would throw NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, so it can also bind a root that was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityPedidoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; the first missing
      // one in this sequence wins.
      id = R.id.activityPedido_contentView;
      RelativeLayout activityPedidoContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoContentView == null) {
        break missingId;
      }

      id = R.id.activityPedido_fabAddPedidoItem;
      FloatingActionButton activityPedidoFabAddPedidoItem = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoFabAddPedidoItem == null) {
        break missingId;
      }

      id = R.id.activityPedido_fabAddPedidoItemTinta;
      FloatingActionButton activityPedidoFabAddPedidoItemTinta = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoFabAddPedidoItemTinta == null) {
        break missingId;
      }

      id = R.id.activityPedido_llAdicionarTinta;
      LinearLayout activityPedidoLlAdicionarTinta = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoLlAdicionarTinta == null) {
        break missingId;
      }

      id = R.id.activityPedido_rlAddPedidoItem;
      RelativeLayout activityPedidoRlAddPedidoItem = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoRlAddPedidoItem == null) {
        break missingId;
      }

      id = R.id.activityPedido_rlAddPedidoItemTinta;
      RelativeLayout activityPedidoRlAddPedidoItemTinta = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoRlAddPedidoItemTinta == null) {
        break missingId;
      }

      id = R.id.activityPedido_tabStrip;
      View activityPedidoTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoTabStrip == null) {
        break missingId;
      }
      // Only reached when the tab strip view was found, so the nested bind always gets a non-null
      // view; any checks it makes on its own children run before the toolbar lookup.
      DefaultTabStripPedidoBinding binding_activityPedidoTabStrip = DefaultTabStripPedidoBinding.bind(activityPedidoTabStrip);

      id = R.id.activityPedido_toolbar;
      Toolbar activityPedidoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoToolbar == null) {
        break missingId;
      }

      id = R.id.activityPedido_viewPager;
      ViewPager activityPedidoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoViewPager == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException, even
      // after every child lookup has passed.
      return new ActivityPedidoBinding((CoordinatorLayout) rootView, activityPedidoContentView,
          activityPedidoFabAddPedidoItem, activityPedidoFabAddPedidoItemTinta,
          activityPedidoLlAdicionarTinta, activityPedidoRlAddPedidoItem,
          activityPedidoRlAddPedidoItemTinta, binding_activityPedidoTabStrip,
          activityPedidoToolbar, activityPedidoViewPager, appBar);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
