/*
 * Holds typed, non-null references to 35 views in the activity_pedido_item_tinta_v2 layout, whose
 * root is a CoordinatorLayout, so callers reach them as fields instead of looking them up one by
 * one. Control flows from either inflate overload into bind. The two-argument inflate inflates
 * R.layout.activity_pedido_item_tinta_v2 and hands the root to bind. bind looks up every id in a
 * fixed order and either builds the binding through the private constructor or throws for the
 * first id it cannot find. Once built, an instance never changes: every field is final, and
 * getRoot returns the root that bind received.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot; all other access goes
 * through the public final fields.
 */
public final class ActivityPedidoItemTintaV2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it receives to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is set once in the private constructor from a lookup in bind that has
   * already passed its null check, so all of them stay non-null for the binding's lifetime. Field
   * names follow the layout ids with underscores dropped and the next letter capitalized, e.g.
   * activityCadastroCliente_contentView becomes activityCadastroClienteContentView.
   */
  @NonNull
  public final RelativeLayout activityCadastroClienteContentView;

  @NonNull
  public final RelativeLayout activityPedidoItemDescontoView;

  @NonNull
  public final RelativeLayout activityPedidoItemQtdeView;

  @NonNull
  public final TextInputLayout activityPedidoItemTilPercentDesconto;

  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtQtde;

  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnAumPercentDesconto;

  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnAumQtde;

  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnDimPercentDesconto;

  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnDimQtde;

  @NonNull
  public final TextView activityPedidoItemTintaLbl1;

  @NonNull
  public final TextView activityPedidoItemTintaLbl2;

  @NonNull
  public final TextView activityPedidoItemTintaLbl4;

  @NonNull
  public final TextView activityPedidoItemTintaLbl5;

  @NonNull
  public final TextView activityPedidoItemTintaLbl6;

  @NonNull
  public final TextView activityPedidoItemTintaLbl7;

  @NonNull
  public final TextView activityPedidoItemTintaLblNomeCor;

  @NonNull
  public final LinearLayout activityPedidoItemTintaLlCor;

  @NonNull
  public final LinearLayout activityPedidoItemTintaLlCor1;

  @NonNull
  public final LinearLayout activityPedidoItemTintaLlNomeCor;

  @NonNull
  public final RelativeLayout activityPedidoItemTintaRlFabricante;

  @NonNull
  public final RelativeLayout activityPedidoItemTintaRlVersao;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnBase;

  @NonNull
  public final Button activityPedidoItemTintaSpnCor;

  @NonNull
  public final Button activityPedidoItemTintaSpnCor2;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnEmbalagem;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnFabricante;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnGrupo;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnLinha;

  @NonNull
  public final Spinner activityPedidoItemTintaSpnVersao;

  @NonNull
  public final TextView activityPedidoItemTintaTextPreco;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element at
   * this id must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar activityPedidoItemTintaToolbar;

  @NonNull
  public final TextView activityPedidoItemTintaTvColor;

  /**
   * bind looks up this EditText and the TextInputLayout in activityPedidoItemTilPercentDesconto as
   * two separate ids. It does not check whether one contains the other.
   */
  @NonNull
  public final EditText activityPedidoItemTxtPercentDesconto;

  @NonNull
  public final EditText activityPedidoItemTxtQtde;

  /**
   * The id R.id.appBar is also looked up by ActivityPedidosBinding, so both layouts share that id
   * name.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private, so bind is the only way to create an instance, and the non-null guarantee rests on
   * bind's checks. Arguments arrive in field declaration order; swapping two of the same type,
   * such as two Spinner parameters, would compile but bind the wrong view.
   */
  private ActivityPedidoItemTintaV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityCadastroClienteContentView,
      @NonNull RelativeLayout activityPedidoItemDescontoView,
      @NonNull RelativeLayout activityPedidoItemQtdeView,
      @NonNull TextInputLayout activityPedidoItemTilPercentDesconto,
      @NonNull TextInputLayout activityPedidoItemTilTxtQtde,
      @NonNull ImageButton activityPedidoItemTintaImgBtnAumPercentDesconto,
      @NonNull ImageButton activityPedidoItemTintaImgBtnAumQtde,
      @NonNull ImageButton activityPedidoItemTintaImgBtnDimPercentDesconto,
      @NonNull ImageButton activityPedidoItemTintaImgBtnDimQtde,
      @NonNull TextView activityPedidoItemTintaLbl1, @NonNull TextView activityPedidoItemTintaLbl2,
      @NonNull TextView activityPedidoItemTintaLbl4, @NonNull TextView activityPedidoItemTintaLbl5,
      @NonNull TextView activityPedidoItemTintaLbl6, @NonNull TextView activityPedidoItemTintaLbl7,
      @NonNull TextView activityPedidoItemTintaLblNomeCor,
      @NonNull LinearLayout activityPedidoItemTintaLlCor,
      @NonNull LinearLayout activityPedidoItemTintaLlCor1,
      @NonNull LinearLayout activityPedidoItemTintaLlNomeCor,
      @NonNull RelativeLayout activityPedidoItemTintaRlFabricante,
      @NonNull RelativeLayout activityPedidoItemTintaRlVersao,
      @NonNull Spinner activityPedidoItemTintaSpnBase, @NonNull Button activityPedidoItemTintaSpnCor,
      @NonNull Button activityPedidoItemTintaSpnCor2,
      @NonNull Spinner activityPedidoItemTintaSpnEmbalagem,
      @NonNull Spinner activityPedidoItemTintaSpnFabricante,
      @NonNull Spinner activityPedidoItemTintaSpnGrupo,
      @NonNull Spinner activityPedidoItemTintaSpnLinha,
      @NonNull Spinner activityPedidoItemTintaSpnVersao,
      @NonNull TextView activityPedidoItemTintaTextPreco, @NonNull Toolbar activityPedidoItemTintaToolbar,
      @NonNull TextView activityPedidoItemTintaTvColor,
      @NonNull EditText activityPedidoItemTxtPercentDesconto,
      @NonNull EditText activityPedidoItemTxtQtde, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.activityCadastroClienteContentView = activityCadastroClienteContentView;
    this.activityPedidoItemDescontoView = activityPedidoItemDescontoView;
    this.activityPedidoItemQtdeView = activityPedidoItemQtdeView;
    this.activityPedidoItemTilPercentDesconto = activityPedidoItemTilPercentDesconto;
    this.activityPedidoItemTilTxtQtde = activityPedidoItemTilTxtQtde;
    this.activityPedidoItemTintaImgBtnAumPercentDesconto = activityPedidoItemTintaImgBtnAumPercentDesconto;
    this.activityPedidoItemTintaImgBtnAumQtde = activityPedidoItemTintaImgBtnAumQtde;
    this.activityPedidoItemTintaImgBtnDimPercentDesconto = activityPedidoItemTintaImgBtnDimPercentDesconto;
    this.activityPedidoItemTintaImgBtnDimQtde = activityPedidoItemTintaImgBtnDimQtde;
    this.activityPedidoItemTintaLbl1 = activityPedidoItemTintaLbl1;
    this.activityPedidoItemTintaLbl2 = activityPedidoItemTintaLbl2;
    this.activityPedidoItemTintaLbl4 = activityPedidoItemTintaLbl4;
    this.activityPedidoItemTintaLbl5 = activityPedidoItemTintaLbl5;
    this.activityPedidoItemTintaLbl6 = activityPedidoItemTintaLbl6;
    this.activityPedidoItemTintaLbl7 = activityPedidoItemTintaLbl7;
    this.activityPedidoItemTintaLblNomeCor = activityPedidoItemTintaLblNomeCor;
    this.activityPedidoItemTintaLlCor = activityPedidoItemTintaLlCor;
    this.activityPedidoItemTintaLlCor1 = activityPedidoItemTintaLlCor1;
    this.activityPedidoItemTintaLlNomeCor = activityPedidoItemTintaLlNomeCor;
    this.activityPedidoItemTintaRlFabricante = activityPedidoItemTintaRlFabricante;
    this.activityPedidoItemTintaRlVersao = activityPedidoItemTintaRlVersao;
    this.activityPedidoItemTintaSpnBase = activityPedidoItemTintaSpnBase;
    this.activityPedidoItemTintaSpnCor = activityPedidoItemTintaSpnCor;
    this.activityPedidoItemTintaSpnCor2 = activityPedidoItemTintaSpnCor2;
    this.activityPedidoItemTintaSpnEmbalagem = activityPedidoItemTintaSpnEmbalagem;
    this.activityPedidoItemTintaSpnFabricante = activityPedidoItemTintaSpnFabricante;
    this.activityPedidoItemTintaSpnGrupo = activityPedidoItemTintaSpnGrupo;
    this.activityPedidoItemTintaSpnLinha = activityPedidoItemTintaSpnLinha;
    this.activityPedidoItemTintaSpnVersao = activityPedidoItemTintaSpnVersao;
    this.activityPedidoItemTintaTextPreco = activityPedidoItemTintaTextPreco;
    this.activityPedidoItemTintaToolbar = activityPedidoItemTintaToolbar;
    this.activityPedidoItemTintaTvColor = activityPedidoItemTintaTvColor;
    this.activityPedidoItemTxtPercentDesconto = activityPedidoItemTxtPercentDesconto;
    this.activityPedidoItemTxtQtde = activityPedidoItemTxtQtde;
    this.appBar = appBar;
  }

  /**
   * Returns the same CoordinatorLayout object that bind received, which is the top of the tree
   * every field lives in.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With a null parent, LayoutInflater builds no
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityPedidoItemTintaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when a parent is given, it supplies the LayoutParams for the
   * root. Passing attachToParent true requires a non-null parent, because parent.addView is then
   * called directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPedidoItemTintaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout's own root rather than parent. With
    // true, LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pedido_item_tinta_v2, parent, false);
    if (attachToParent) {
      // Attaching here with addView has the same effect as passing true above, while still keeping
      // root as the view that bind receives.
      parent.addView(root);
    }
    // If any id is absent, this throws after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout, not only one inflated here. Each id is
   * searched for beneath rootView with ViewBindings.findChildViewById; a null result means the
   * view is absent, and the first absence ends the block.
   */
  @NonNull
  public static ActivityPedidoItemTintaV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found. Because lookups run in a fixed order, only the earliest absent view is
    // reported: if both activityPedidoItemTinta_lbl1 and appBar were absent, the message names
    // lbl1's resource.
    missingId: {
      // Each lookup result is kept in a local and is used only if every later lookup also
      // succeeds.
      id = R.id.activityCadastroCliente_contentView;
      RelativeLayout activityCadastroClienteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteContentView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_descontoView;
      RelativeLayout activityPedidoItemDescontoView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemDescontoView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_qtdeView;
      RelativeLayout activityPedidoItemQtdeView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemQtdeView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilPercentDesconto;
      TextInputLayout activityPedidoItemTilPercentDesconto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilPercentDesconto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_tilTxtQtde;
      TextInputLayout activityPedidoItemTilTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_imgBtnAumPercentDesconto;
      ImageButton activityPedidoItemTintaImgBtnAumPercentDesconto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaImgBtnAumPercentDesconto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_imgBtnAumQtde;
      ImageButton activityPedidoItemTintaImgBtnAumQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaImgBtnAumQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_imgBtnDimPercentDesconto;
      ImageButton activityPedidoItemTintaImgBtnDimPercentDesconto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaImgBtnDimPercentDesconto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_imgBtnDimQtde;
      ImageButton activityPedidoItemTintaImgBtnDimQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaImgBtnDimQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl1;
      TextView activityPedidoItemTintaLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl1 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl2;
      TextView activityPedidoItemTintaLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl2 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl4;
      TextView activityPedidoItemTintaLbl4 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl4 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl5;
      TextView activityPedidoItemTintaLbl5 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl5 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl6;
      TextView activityPedidoItemTintaLbl6 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl6 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lbl7;
      TextView activityPedidoItemTintaLbl7 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLbl7 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_lblNomeCor;
      TextView activityPedidoItemTintaLblNomeCor = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLblNomeCor == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_llCor;
      LinearLayout activityPedidoItemTintaLlCor = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLlCor == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_llCor1;
      LinearLayout activityPedidoItemTintaLlCor1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLlCor1 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_llNomeCor;
      LinearLayout activityPedidoItemTintaLlNomeCor = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaLlNomeCor == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_rlFabricante;
      RelativeLayout activityPedidoItemTintaRlFabricante = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaRlFabricante == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_rlVersao;
      RelativeLayout activityPedidoItemTintaRlVersao = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaRlVersao == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnBase;
      Spinner activityPedidoItemTintaSpnBase = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnBase == null) {
        break missingId;
      }

      // Each lookup is typed by its declared local, while findChildViewById returns whatever view
      // carries the id. A view of another class at this id therefore fails with ClassCastException
      // at this assignment, not with the missing-view exception.
      id = R.id.activityPedidoItemTinta_spnCor;
      Button activityPedidoItemTintaSpnCor = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnCor == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnCor2;
      Button activityPedidoItemTintaSpnCor2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnCor2 == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnEmbalagem;
      Spinner activityPedidoItemTintaSpnEmbalagem = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnEmbalagem == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnFabricante;
      Spinner activityPedidoItemTintaSpnFabricante = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnFabricante == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnGrupo;
      Spinner activityPedidoItemTintaSpnGrupo = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnGrupo == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnLinha;
      Spinner activityPedidoItemTintaSpnLinha = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnLinha == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_spnVersao;
      Spinner activityPedidoItemTintaSpnVersao = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnVersao == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_textPreco;
      TextView activityPedidoItemTintaTextPreco = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaTextPreco == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_toolbar;
      Toolbar activityPedidoItemTintaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaToolbar == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_tvColor;
      TextView activityPedidoItemTintaTvColor = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaTvColor == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtPercentDesconto;
      EditText activityPedidoItemTxtPercentDesconto = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtPercentDesconto == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_txtQtde;
      EditText activityPedidoItemTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtQtde == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call below only when this one also succeeds.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout; a different root class throws
      // ClassCastException here even when every id was found.
      return new ActivityPedidoItemTintaV2Binding((CoordinatorLayout) rootView,
          activityCadastroClienteContentView, activityPedidoItemDescontoView,
          activityPedidoItemQtdeView, activityPedidoItemTilPercentDesconto,
          activityPedidoItemTilTxtQtde, activityPedidoItemTintaImgBtnAumPercentDesconto,
          activityPedidoItemTintaImgBtnAumQtde, activityPedidoItemTintaImgBtnDimPercentDesconto,
          activityPedidoItemTintaImgBtnDimQtde, activityPedidoItemTintaLbl1,
          activityPedidoItemTintaLbl2, activityPedidoItemTintaLbl4, activityPedidoItemTintaLbl5,
          activityPedidoItemTintaLbl6, activityPedidoItemTintaLbl7, activityPedidoItemTintaLblNomeCor,
          activityPedidoItemTintaLlCor, activityPedidoItemTintaLlCor1,
          activityPedidoItemTintaLlNomeCor, activityPedidoItemTintaRlFabricante,
          activityPedidoItemTintaRlVersao, activityPedidoItemTintaSpnBase,
          activityPedidoItemTintaSpnCor, activityPedidoItemTintaSpnCor2,
          activityPedidoItemTintaSpnEmbalagem, activityPedidoItemTintaSpnFabricante,
          activityPedidoItemTintaSpnGrupo, activityPedidoItemTintaSpnLinha,
          activityPedidoItemTintaSpnVersao, activityPedidoItemTintaTextPreco,
          activityPedidoItemTintaToolbar, activityPedidoItemTintaTvColor,
          activityPedidoItemTxtPercentDesconto, activityPedidoItemTxtQtde, appBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an absent view fail when the binding is built, rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
