/*
 * Gives typed access to the views of the activity_login layout: two EditTexts, a Switch, a Button,
 * two TextViews, two ImageViews and three form containers. inflate builds the layout from its
 * resource and passes the root to bind; bind can also be called on an existing tree. bind searches
 * for twelve children by id in a fixed order and builds the object only when every one is found,
 * otherwise it throws with the name of the first missing id. The root must be a CoordinatorLayout.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button activityLoginBtnEntrar;

  @NonNull
  public final RelativeLayout activityLoginContentView;

  @NonNull
  public final TextView activityLoginLblHomologacao;

  @NonNull
  public final TextView activityLoginLblVersao;

  /**
   * Uses the platform android.widget.Switch, so callers read its state with isChecked.
   */
  @NonNull
  public final Switch activityLoginSwitchLembrarInfo;

  @NonNull
  public final EditText activityLoginTxtSenha;

  @NonNull
  public final EditText activityLoginTxtUsuario;

  /**
   * The three form containers differ in type, two LinearLayouts and one RelativeLayout; if the
   * layout gives one of these ids a different view type, bind fails with a ClassCastException when
   * assigning it.
   */
  @NonNull
  public final LinearLayout activityLoginUserLoginForm;

  @NonNull
  public final RelativeLayout activityLoginUserLoginFormB;

  @NonNull
  public final LinearLayout activityLoginUserLoginFormP;

  /**
   * imageView and imageView2 come from the ids imageView and imageView2; both are required, like
   * every other view here.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activityLoginBtnEntrar,
      @NonNull RelativeLayout activityLoginContentView,
      @NonNull TextView activityLoginLblHomologacao, @NonNull TextView activityLoginLblVersao,
      @NonNull Switch activityLoginSwitchLembrarInfo, @NonNull EditText activityLoginTxtSenha,
      @NonNull EditText activityLoginTxtUsuario, @NonNull LinearLayout activityLoginUserLoginForm,
      @NonNull RelativeLayout activityLoginUserLoginFormB,
      @NonNull LinearLayout activityLoginUserLoginFormP, @NonNull ImageView imageView,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.activityLoginBtnEntrar = activityLoginBtnEntrar;
    this.activityLoginContentView = activityLoginContentView;
    this.activityLoginLblHomologacao = activityLoginLblHomologacao;
    this.activityLoginLblVersao = activityLoginLblVersao;
    this.activityLoginSwitchLembrarInfo = activityLoginSwitchLembrarInfo;
    this.activityLoginTxtSenha = activityLoginTxtSenha;
    this.activityLoginTxtUsuario = activityLoginTxtUsuario;
    this.activityLoginUserLoginForm = activityLoginUserLoginForm;
    this.activityLoginUserLoginFormB = activityLoginUserLoginFormB;
    this.activityLoginUserLoginFormP = activityLoginUserLoginFormP;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root, not the parent; attaching,
    // when asked, happens on the next line, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error message.
    int id;
    // Lookups run in the order the fields are declared. With the switch absent, the button,
    // content view and both labels are found, then the fifth lookup breaks and id stays
    // activityLogin_switchLembrarInfo.
    missingId: {
      id = R.id.activityLogin_btnEntrar;
      // Each found view is held in a local until all twelve are found, so a failure part way
      // leaves no binding object at all.
      Button activityLoginBtnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnEntrar == null) {
        break missingId;
      }

      id = R.id.activityLogin_contentView;
      RelativeLayout activityLoginContentView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginContentView == null) {
        break missingId;
      }

      id = R.id.activityLogin_lblHomologacao;
      TextView activityLoginLblHomologacao = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLblHomologacao == null) {
        break missingId;
      }

      id = R.id.activityLogin_lblVersao;
      TextView activityLoginLblVersao = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLblVersao == null) {
        break missingId;
      }

      id = R.id.activityLogin_switchLembrarInfo;
      Switch activityLoginSwitchLembrarInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSwitchLembrarInfo == null) {
        break missingId;
      }

      id = R.id.activityLogin_txtSenha;
      EditText activityLoginTxtSenha = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTxtSenha == null) {
        break missingId;
      }

      id = R.id.activityLogin_txtUsuario;
      EditText activityLoginTxtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTxtUsuario == null) {
        break missingId;
      }

      id = R.id.activityLogin_userLoginForm;
      LinearLayout activityLoginUserLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUserLoginForm == null) {
        break missingId;
      }

      id = R.id.activityLogin_userLoginFormB;
      RelativeLayout activityLoginUserLoginFormB = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUserLoginFormB == null) {
        break missingId;
      }

      id = R.id.activityLogin_userLoginFormP;
      LinearLayout activityLoginUserLoginFormP = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUserLoginFormP == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type ends in a
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, activityLoginBtnEntrar,
          activityLoginContentView, activityLoginLblHomologacao, activityLoginLblVersao,
          activityLoginSwitchLembrarInfo, activityLoginTxtSenha, activityLoginTxtUsuario,
          activityLoginUserLoginForm, activityLoginUserLoginFormB, activityLoginUserLoginFormP,
          imageView, imageView2);
    }
    // getResourceName gives the id's resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
