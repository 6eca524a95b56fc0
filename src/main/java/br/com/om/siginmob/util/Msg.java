/*
 * Shows short messages and simple dialogs. At most one toast and one snackbar from this class stay
 * on screen: each new one first cancels or dismisses the one held in static state. Every dialog
 * method builds on one shared AlertDialog builder, set with a title, an icon and a cancelable
 * flag, and shows it at once. Dialogs are not tracked after they are shown.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import br.com.om.siginmob.R;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class Msg {
    /**
     * Kept in source only; it marks the parameter and declares no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastDuration {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SnackbarDuration {
    }

    /**
     * Last toast shown, kept so the next showToast call can cancel it before a new one appears.
     */
    private static Toast sSingleToast;
    /**
     * Weak, so this class does not keep an old snackbar and its view alive; it starts empty, so
     * get() returns null on the first call.
     */
    private static WeakReference<Snackbar> sSingleSnack = new WeakReference<>(null);

    public static Toast showToast(Context context, String message, @ToastDuration int toastDuration, int gravity) {
        if (sSingleToast != null) sSingleToast.cancel();
        // The application context is used, so the toast holds no reference to the caller's
        // activity.
        sSingleToast = Toast.makeText(context.getApplicationContext(), message, toastDuration);
        // Zero x and y offsets, so the toast sits exactly where the gravity places it.
        sSingleToast.setGravity(gravity, 0, 0);
        sSingleToast.show();
        return sSingleToast;
    }

    public static Snackbar showSnackbar(View view, CharSequence message, @SnackbarDuration int snackbarDuration) {
        Snackbar previousSnack = sSingleSnack.get();
        // A snackbar that has already been collected is skipped, because get() then returns null.
        if (previousSnack != null) previousSnack.dismiss();
        Snackbar snackbar = Snackbar.make(view, message, snackbarDuration);
        sSingleSnack = new WeakReference<>(snackbar);
        snackbar.show();
        return snackbar;
    }

    /**
     * Convenience overload: the dialog cannot be dismissed by back or outside taps.
     */
    public static void showOkDialog(Context context, String title, String message, int iconResId, DialogInterface.OnClickListener onOkClickListener) {
        showOkDialog(context, title, message, false, iconResId, onOkClickListener);
    }

    public static void showOkDialog(Context context, String title, String message, boolean isCancelable, int iconResId, DialogInterface.OnClickListener onOkClickListener) {
        AlertDialog.Builder dialogBuilder = getBasicDialogBuilder(context, title, message, isCancelable, iconResId);

        // The single OK button is the neutral one; a null listener still closes the dialog on
        // click.
        dialogBuilder.setNeutralButton(R.string.okDialog_btnOk_label, onOkClickListener);

        dialogBuilder.show();
    }

    /**
     * Same as the full overload, with isCancelable set to false.
     */
    public static void showYesNoDialog(Context context, String title, String message, int iconResId, DialogInterface.OnClickListener onYesClickListener, DialogInterface.OnClickListener onNoClickListener) {
        showYesNoDialog(context, title, message, false, iconResId, onYesClickListener, onNoClickListener);
    }

    public static void showYesNoDialog(Context context, String title, String message, boolean isCancelable, int iconResId, DialogInterface.OnClickListener onYesClickListener, DialogInterface.OnClickListener onNoClickListener) {
        AlertDialog.Builder dialogBuilder = getBasicDialogBuilder(context, title, message, isCancelable, iconResId);

        dialogBuilder.setPositiveButton(R.string.yesNoDialog_btnYes_label, onYesClickListener);

        dialogBuilder.setNegativeButton(R.string.yesNoDialog_btnNo_label, onNoClickListener);

        dialogBuilder.show();
    }

    /**
     * Like the yes/no dialog, but with button labels passed as plain strings instead of resources.
     */
    public static void showTwoButtonsDialog(Context context, String title, String message, boolean isCancelable, String positiveBtnText,
                                            DialogInterface.OnClickListener onPositiveClickListener, String negativeBtnText,
                                            DialogInterface.OnClickListener onNegativeClickListener, int iconResId) {
        AlertDialog.Builder dialogBuilder = getBasicDialogBuilder(context, title, message, isCancelable, iconResId);

        dialogBuilder.setPositiveButton(positiveBtnText, onPositiveClickListener);

        dialogBuilder.setNegativeButton(negativeBtnText, onNegativeClickListener);

        dialogBuilder.show();
    }

    public static void showOptionDialog(Context context, String title, boolean isCancelable, int stringsArrayResId, DialogInterface.OnClickListener itemsOnClickListener, int iconResId) {
        // Uses the builder without a message, because the list of items takes the message's place
        // in an AlertDialog.
        AlertDialog.Builder dialogBuilder = getBasicDialogBuilder(context, title, isCancelable, iconResId);

        dialogBuilder.setItems(stringsArrayResId, itemsOnClickListener);

        dialogBuilder.show();
    }

    public static void showOptionDialog(Context context, String title, boolean isCancelable, CharSequence[] options, DialogInterface.OnClickListener itemsOnClickListener, int iconResId) {
        AlertDialog.Builder dialogBuilder = getBasicDialogBuilder(context, title, isCancelable, iconResId);

        dialogBuilder.setItems(options, itemsOnClickListener);

        dialogBuilder.show();
    }

    /**
     * Shared base for every dialog method here: title, icon and cancelable flag.
     */
    private static AlertDialog.Builder getBasicDialogBuilder(Context context, String title, boolean isCancelable, int iconResId) {
        return new AlertDialog.Builder(context).setTitle(title).setIcon(iconResId).setCancelable(isCancelable);
    }

    /**
     * Adds the message on top of the base builder, for dialogs that show text rather than a list.
     */
    private static AlertDialog.Builder getBasicDialogBuilder(Context context, String title, String message, boolean isCancelable, int iconResId) {
        AlertDialog.Builder dialogBuilder = Msg.getBasicDialogBuilder(context, title, isCancelable, iconResId);

        dialogBuilder.setMessage(message);

        return dialogBuilder;
    }
}
