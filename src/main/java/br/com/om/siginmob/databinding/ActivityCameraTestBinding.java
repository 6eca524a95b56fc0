/*
 * Gives typed access to the five required views of layout activity_camera_test under a
 * RelativeLayout root. Both inflate methods end in bind, which finds each view by id and throws as
 * soon as one is missing. Only when every lookup succeeds does bind build the instance, so every
 * field of a returned binding is non-null.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class ActivityCameraTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout after all lookups succeed,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityCameraTestBtnCancelar;

  @NonNull
  public final Button activityCameraTestBtnCapturar;

  @NonNull
  public final Button activityCameraTestBtnOk;

  @NonNull
  public final FrameLayout activityCameraTestFrame;

  @NonNull
  public final ImageView activityCameraTestImagemView;

  private ActivityCameraTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityCameraTestBtnCancelar, @NonNull Button activityCameraTestBtnCapturar,
      @NonNull Button activityCameraTestBtnOk, @NonNull FrameLayout activityCameraTestFrame,
      @NonNull ImageView activityCameraTestImagemView) {
    this.rootView = rootView;
    this.activityCameraTestBtnCancelar = activityCameraTestBtnCancelar;
    this.activityCameraTestBtnCapturar = activityCameraTestBtnCapturar;
    this.activityCameraTestBtnOk = activityCameraTestBtnOk;
    this.activityCameraTestFrame = activityCameraTestFrame;
    this.activityCameraTestImagemView = activityCameraTestImagemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when a parent is given. That way the inflater returns
    // the layout's root, which bind needs, and not the parent, and attaching follows as a separate
    // step.
    View root = inflater.inflate(R.layout.activity_camera_test, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run in the order cancel, capture, ok, frame, image view. The first view found missing
    // decides which id is reported, even if later ones are missing too.
    missingId: {
      id = R.id.activityCameraTest_btnCancelar;
      Button activityCameraTestBtnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (activityCameraTestBtnCancelar == null) {
        break missingId;
      }

      id = R.id.activityCameraTest_btnCapturar;
      Button activityCameraTestBtnCapturar = ViewBindings.findChildViewById(rootView, id);
      if (activityCameraTestBtnCapturar == null) {
        break missingId;
      }

      id = R.id.activityCameraTest_btnOk;
      Button activityCameraTestBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (activityCameraTestBtnOk == null) {
        break missingId;
      }

      id = R.id.activityCameraTest_frame;
      FrameLayout activityCameraTestFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityCameraTestFrame == null) {
        break missingId;
      }

      id = R.id.activityCameraTest_imagemView;
      ImageView activityCameraTestImagemView = ViewBindings.findChildViewById(rootView, id);
      if (activityCameraTestImagemView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ActivityCameraTestBinding((RelativeLayout) rootView, activityCameraTestBtnCancelar,
          activityCameraTestBtnCapturar, activityCameraTestBtnOk, activityCameraTestFrame,
          activityCameraTestImagemView);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
