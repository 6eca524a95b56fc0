package br.com.om.siginmob;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker used for the order's issue date. Month is zero-based, as in DatePicker, and the
 * chosen date goes to the listener the caller passes.
 */
public class IBSDatePickerDialog extends DatePickerDialog {

    public IBSDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }
}
