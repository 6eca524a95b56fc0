/*
 * Binds the activity_pdfpedido layout, which has a LinearLayoutCompat root, to typed references
 * for seven other views. These are a toolbar, an app bar, a Button, a ListView and three
 * RecyclerViews. inflate builds the tree and hands its root to bind. bind reuses the root as
 * activityPdfPedidoLlCompat and then looks up the other seven views in a fixed order. The binding
 * is built only when all of them are found; otherwise the first missing id is reported by resource
 * name in a NullPointerException.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPdfpedidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. bind fills it by casting the root, so this field and getRoot
   * return one view.
   */
  @NonNull
  public final LinearLayoutCompat activityPdfPedidoLlCompat;

  @NonNull
  public final Toolbar activityPdfPedidoToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button myButton;

  @NonNull
  public final ListView myListView;

  /**
   * The three RecyclerViews each need their own id in the layout. bind fails if any one of the
   * three is absent, even when the others are present.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final RecyclerView myRecyclerViewCabecalho;

  @NonNull
  public final RecyclerView myRecyclerViewFooter;

  private ActivityPdfpedidoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityPdfPedidoLlCompat,
      @NonNull Toolbar activityPdfPedidoToolbar, @NonNull AppBarLayout appBar,
      @NonNull Button myButton, @NonNull ListView myListView, @NonNull RecyclerView myRecyclerView,
      @NonNull RecyclerView myRecyclerViewCabecalho, @NonNull RecyclerView myRecyclerViewFooter) {
    this.rootView = rootView;
    this.activityPdfPedidoLlCompat = activityPdfPedidoLlCompat;
    this.activityPdfPedidoToolbar = activityPdfPedidoToolbar;
    this.appBar = appBar;
    this.myButton = myButton;
    this.myListView = myListView;
    this.myRecyclerView = myRecyclerView;
    this.myRecyclerViewCabecalho = myRecyclerViewCabecalho;
    this.myRecyclerViewFooter = myRecyclerViewFooter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfpedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfpedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not parent. Attaching, when
    // asked, is done just after.
    View root = inflater.inflate(R.layout.activity_pdfpedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfpedidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken by casting the root before any lookup. A root of another type throws
      // ClassCastException before any child is checked, and this step never sets id or breaks out.
      LinearLayoutCompat activityPdfPedidoLlCompat = (LinearLayoutCompat) rootView;

      id = R.id.activityPdfPedido_toolbar;
      Toolbar activityPdfPedidoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPedidoToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.my_button;
      Button myButton = ViewBindings.findChildViewById(rootView, id);
      if (myButton == null) {
        break missingId;
      }

      id = R.id.my_list_view;
      ListView myListView = ViewBindings.findChildViewById(rootView, id);
      if (myListView == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_cabecalho;
      RecyclerView myRecyclerViewCabecalho = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewCabecalho == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_footer;
      RecyclerView myRecyclerViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewFooter == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as activityPdfPedidoLlCompat; the second was
      // already cast above.
      return new ActivityPdfpedidoBinding((LinearLayoutCompat) rootView, activityPdfPedidoLlCompat,
          activityPdfPedidoToolbar, appBar, myButton, myListView, myRecyclerView,
          myRecyclerViewCabecalho, myRecyclerViewFooter);
    }
    // The first step sets no id, so the earliest id that can reach this message is
    // activityPdfPedido_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
