/*
 * Binds the views of the R.layout.activity_pedido_item_tinta layout to typed, final fields. The
 * code flow matches the other binding: the inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required id under that root and then hands all the results to the
 * private constructor, which only stores them. If any lookup returns null, bind leaves its
 * labelled block and throws a NullPointerException that names the missing id. A returned binding
 * therefore holds a non-null reference for each field.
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

public final class ActivityPedidoItemTintaBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type, so a layout whose root is not a
   * CoordinatorLayout cannot produce a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name follows its id, activityCadastroCliente_contentView, even though the id's
   * prefix differs from this layout's other ids; bind looks up exactly that id.
   */
  @NonNull
  public final RelativeLayout activityCadastroClienteContentView;

  /**
   * The quantity group: a container, a TextInputLayout and its EditText, plus the two ImageButtons
   * declared below; each one has its own field, and bind requires all of them.
   */
  @NonNull
  public final RelativeLayout activityPedidoItemQtdeView;

  /**
   * The TextInputLayout and the EditText in activityPedidoItemTxtQtde are separate lookups: the
   * EditText is found by its own id, not through this wrapper.
   */
  @NonNull
  public final TextInputLayout activityPedidoItemTilTxtQtde;

  /**
   * Both image buttons are plain ImageButton references; this binding attaches no listeners, so
   * any click handling must be added by the caller after bind returns.
   */
  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnAumQtde;

  @NonNull
  public final ImageButton activityPedidoItemTintaImgBtnDimQtde;

  /**
   * TextView labels; they are looked up by id like the others, so removing one from the layout
   * makes bind throw rather than leave the field null.
   */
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

  /**
   * The two LinearLayouts and the two RelativeLayouts after them are containers, held so that
   * callers can work with whole groups of views at once.
   */
  @NonNull
  public final LinearLayout activityPedidoItemTintaLlCor;

  @NonNull
  public final LinearLayout activityPedidoItemTintaLlNomeCor;

  @NonNull
  public final RelativeLayout activityPedidoItemTintaRlFabricante;

  @NonNull
  public final RelativeLayout activityPedidoItemTintaRlVersao;

  /**
   * Spinner fields; the binding stores only the widgets, so adapters and selection listeners are
   * left to the code that uses it.
   */
  @NonNull
  public final Spinner activityPedidoItemTintaSpnBase;

  /**
   * Declared as Button, not Spinner, despite the Spn in the field name: bind assigns whatever
   * findChildViewById returns to a Button variable, so the layout views behind these ids must be
   * Buttons.
   */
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

  /**
   * TextView, like the other labels; this binding never writes text to it.
   */
  @NonNull
  public final TextView activityPedidoItemTintaTextPreco;

  @NonNull
  public final Toolbar activityPedidoItemTintaToolbar;

  @NonNull
  public final TextView activityPedidoItemTintaTvColor;

  @NonNull
  public final EditText activityPedidoItemTxtQtde;

  /**
   * The same id name, appBar, is used by ActivityPedidoBinding; lookups stay separate because each
   * bind searches only under its own root.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private and only a set of assignments: every value has already been null-checked by bind, so
   * the constructor does no validation of its own.
   */
  private ActivityPedidoItemTintaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityCadastroClienteContentView,
      @NonNull RelativeLayout activityPedidoItemQtdeView,
      @NonNull TextInputLayout activityPedidoItemTilTxtQtde,
      @NonNull ImageButton activityPedidoItemTintaImgBtnAumQtde,
      @NonNull ImageButton activityPedidoItemTintaImgBtnDimQtde,
      @NonNull TextView activityPedidoItemTintaLbl1, @NonNull TextView activityPedidoItemTintaLbl2,
      @NonNull TextView activityPedidoItemTintaLbl4, @NonNull TextView activityPedidoItemTintaLbl5,
      @NonNull TextView activityPedidoItemTintaLbl6, @NonNull TextView activityPedidoItemTintaLbl7,
      @NonNull TextView activityPedidoItemTintaLblNomeCor,
      @NonNull LinearLayout activityPedidoItemTintaLlCor,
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
      @NonNull TextView activityPedidoItemTintaTextPreco,
      @NonNull Toolbar activityPedidoItemTintaToolbar, @NonNull TextView activityPedidoItemTintaTvColor,
      @NonNull EditText activityPedidoItemTxtQtde, @NonNull AppBarLayout appBar) {
    // The order of these assignments has no effect; the argument order must match the call in
    // bind, where neighbouring parameters of the same type could be swapped without a compile
    // error.
    this.rootView = rootView;
    this.activityCadastroClienteContentView = activityCadastroClienteContentView;
    this.activityPedidoItemQtdeView = activityPedidoItemQtdeView;
    this.activityPedidoItemTilTxtQtde = activityPedidoItemTilTxtQtde;
    this.activityPedidoItemTintaImgBtnAumQtde = activityPedidoItemTintaImgBtnAumQtde;
    this.activityPedidoItemTintaImgBtnDimQtde = activityPedidoItemTintaImgBtnDimQtde;
    this.activityPedidoItemTintaLbl1 = activityPedidoItemTintaLbl1;
    this.activityPedidoItemTintaLbl2 = activityPedidoItemTintaLbl2;
    this.activityPedidoItemTintaLbl4 = activityPedidoItemTintaLbl4;
    this.activityPedidoItemTintaLbl5 = activityPedidoItemTintaLbl5;
    this.activityPedidoItemTintaLbl6 = activityPedidoItemTintaLbl6;
    this.activityPedidoItemTintaLbl7 = activityPedidoItemTintaLbl7;
    this.activityPedidoItemTintaLblNomeCor = activityPedidoItemTintaLblNomeCor;
    this.activityPedidoItemTintaLlCor = activityPedidoItemTintaLlCor;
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
    this.activityPedidoItemTxtQtde = activityPedidoItemTxtQtde;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoItemTintaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and sized without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoItemTintaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view itself; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_pedido_item_tinta, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then dereferences parent; a null parent
      // combined with true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // The inflated tree then goes through the same lookups as a tree bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPedidoItemTintaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it; only a
    // full pass reaches the return inside.
    missingId: {
      // Lookups run in a fixed order, so with, say, both lbl1 and spnBase absent, the reported
      // name is the one for lbl1, because it is checked first.
      id = R.id.activityCadastroCliente_contentView;
      RelativeLayout activityCadastroClienteContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityCadastroClienteContentView == null) {
        break missingId;
      }

      id = R.id.activityPedidoItem_qtdeView;
      RelativeLayout activityPedidoItemQtdeView = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemQtdeView == null) {
        break missingId;
      }

      // findChildViewById searches below rootView; an id that exists only on rootView itself would
      // not be found here.
      id = R.id.activityPedidoItem_tilTxtQtde;
      TextInputLayout activityPedidoItemTilTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTilTxtQtde == null) {
        break missingId;
      }

      id = R.id.activityPedidoItemTinta_imgBtnAumQtde;
      ImageButton activityPedidoItemTintaImgBtnAumQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaImgBtnAumQtde == null) {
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

      // The Spinner, Button and TextView types come from the assignments and are not checked at
      // this line; a view of a different class under one of these ids fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.activityPedidoItemTinta_spnBase;
      Spinner activityPedidoItemTintaSpnBase = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTintaSpnBase == null) {
        break missingId;
      }

      // Assigned to a Button despite the Spn prefix in the id, matching the field type.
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

      // Uses the activityPedidoItem_ prefix like the other quantity ids, not
      // activityPedidoItemTinta_; a layout that renames it to match the rest would make this
      // lookup fail.
      id = R.id.activityPedidoItem_txtQtde;
      EditText activityPedidoItemTxtQtde = ViewBindings.findChildViewById(rootView, id);
      if (activityPedidoItemTxtQtde == null) {
        break missingId;
      }

      // The last lookup; once it passes, all required views are present and the binding can be
      // built.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters; the root is cast
      // here, so a non-CoordinatorLayout root fails only after every child lookup has passed.
      return new ActivityPedidoItemTintaBinding((CoordinatorLayout) rootView,
          activityCadastroClienteContentView, activityPedidoItemQtdeView,
          activityPedidoItemTilTxtQtde, activityPedidoItemTintaImgBtnAumQtde,
          activityPedidoItemTintaImgBtnDimQtde, activityPedidoItemTintaLbl1,
          activityPedidoItemTintaLbl2, activityPedidoItemTintaLbl4, activityPedidoItemTintaLbl5,
          activityPedidoItemTintaLbl6, activityPedidoItemTintaLbl7,
          activityPedidoItemTintaLblNomeCor, activityPedidoItemTintaLlCor,
          activityPedidoItemTintaLlNomeCor, activityPedidoItemTintaRlFabricante,
          activityPedidoItemTintaRlVersao, activityPedidoItemTintaSpnBase,
          activityPedidoItemTintaSpnCor, activityPedidoItemTintaSpnCor2,
          activityPedidoItemTintaSpnEmbalagem, activityPedidoItemTintaSpnFabricante,
          activityPedidoItemTintaSpnGrupo, activityPedidoItemTintaSpnLinha,
          activityPedidoItemTintaSpnVersao, activityPedidoItemTintaTextPreco,
          activityPedidoItemTintaToolbar, activityPedidoItemTintaTvColor,
          activityPedidoItemTxtQtde, appBar);
    }
    // Reached only through a break; id holds the last id assigned, which is the one whose lookup
    // returned null, and getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
