/*
 * Binds the views of the activity_produto_dados_imagem layout to typed fields. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up five ids under that root in
 * a fixed order, casts the root to CoordinatorLayout and hands everything to the private
 * constructor. A missing id ends bind with a NullPointerException naming it, so a returned binding
 * never has a null field.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ActivityProdutoDadosImagemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityProdutoDadosImagemContentView;

  @NonNull
  public final PhotoDraweeView activityProdutoDadosImagemImageProdutoView;

  @NonNull
  public final RelativeLayout activityProdutoDadosImagemImagemView;

  @NonNull
  public final Toolbar activityProdutoDadosImagemToolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private, so instances come only from bind, and only after all five lookups have succeeded.
   */
  private ActivityProdutoDadosImagemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityProdutoDadosImagemContentView,
      @NonNull PhotoDraweeView activityProdutoDadosImagemImageProdutoView,
      @NonNull RelativeLayout activityProdutoDadosImagemImagemView,
      @NonNull Toolbar activityProdutoDadosImagemToolbar, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityProdutoDadosImagemContentView = activityProdutoDadosImagemContentView;
    this.activityProdutoDadosImagemImageProdutoView = activityProdutoDadosImagemImageProdutoView;
    this.activityProdutoDadosImagemImagemView = activityProdutoDadosImagemImagemView;
    this.activityProdutoDadosImagemToolbar = activityProdutoDadosImagemToolbar;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdutoDadosImagemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdutoDadosImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and attaches by hand, so root is the layout's own root and
    // bind searches only inside it; a non-null parent still supplies layout params. With
    // attachToParent true and parent null, addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_produto_dados_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdutoDadosImagemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.activityProdutoDadosImagem_contentView;
      RelativeLayout activityProdutoDadosImagemContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutoDadosImagemContentView == null) {
        break missingId;
      }

      id = R.id.activityProdutoDadosImagem_imageProdutoView;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      PhotoDraweeView activityProdutoDadosImagemImageProdutoView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutoDadosImagemImageProdutoView == null) {
        break missingId;
      }

      id = R.id.activityProdutoDadosImagem_imagemView;
      RelativeLayout activityProdutoDadosImagemImagemView = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutoDadosImagemImagemView == null) {
        break missingId;
      }

      id = R.id.activityProdutoDadosImagem_toolbar;
      Toolbar activityProdutoDadosImagemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProdutoDadosImagemToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // If the layout's root is not a CoordinatorLayout, this cast throws ClassCastException, but
      // only after all five lookups succeeded.
      return new ActivityProdutoDadosImagemBinding((CoordinatorLayout) rootView,
          activityProdutoDadosImagemContentView, activityProdutoDadosImagemImageProdutoView,
          activityProdutoDadosImagemImagemView, activityProdutoDadosImagemToolbar, appBar);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
