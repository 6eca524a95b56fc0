/*
 * Shows a dialog with two tabs, one date picker for the start and one for the end of a range, and
 * reports the chosen range to a listener. onAttach takes the listener from the target fragment set
 * by newInstance or, without one, from the host context, and fails if it does not implement
 * OnInteractionListener. The button checks that the end is not before the start, passes both dates
 * as day, month and year with months from 1 to 12, and dismisses the dialog. The current tab and
 * both dates are saved and restored across recreation.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.util.Msg;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DateRangePickerFragment extends BaseDialogFragment {

    public static final String TAG = "DateRangePickerFragment";
    private final static String CURRENT_TAB = "currentTab";
    private final static String CURRENT_START_DATE = "currentStartDate";
    private final static String CURRENT_END_DATE = "currentEndDate";

    private TabHost tabHost;
    private Button btnSetDateRange;
    private DatePicker datePickerStart, datePickerEnd;

    private OnInteractionListener onInteractionListener;

    public static DateRangePickerFragment newInstance(Fragment targetFragment) {
        DateRangePickerFragment dateRangePickerFragment = new DateRangePickerFragment();

        // A null target leaves getTargetFragment null, so onAttach falls back to the host context.
        if (targetFragment != null) {
            dateRangePickerFragment.setTargetFragment(targetFragment, 0);
        }

        return dateRangePickerFragment;
    }

    public interface OnInteractionListener {
        /**
         * Months run from 1 to 12, not the 0-based DatePicker values.
         */
        void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_date_range_picker,
                container, false);

        initUIComponents(v);

        return v;
    }

    private void initUIComponents(View v) {
        tabHost = v.findViewById(R.id.fragmentDateRangePicker_tabHost);
        // setup must run before tabs are added when the TabHost is found by id rather than used in
        // a TabActivity.
        tabHost.setup();

        TabHost.TabSpec tabTitle1 = tabHost.newTabSpec("start");
        tabTitle1.setContent(R.id.fragmentDateRangePicker_tabStartDate);
        tabTitle1.setIndicator(getString(R.string.fragmentDateRangePicker_tabStartDate_title));

        TabHost.TabSpec tabTitle2 = tabHost.newTabSpec("end");
        tabTitle2.setContent(R.id.fragmentDateRangePicker_tabEndDate);
        tabTitle2.setIndicator(getString(R.string.fragmentDateRangePicker_tabEndDate_title));

        tabHost.addTab(tabTitle1);
        tabHost.addTab(tabTitle2);

        btnSetDateRange = v.findViewById(R.id.fragmentDateRangePicker_btnSetTimeRange);

        datePickerStart = v.findViewById(R.id.fragmentDateRangePicker_datePickerStart);
        datePickerEnd = v.findViewById(R.id.fragmentDateRangePicker_datePickerEnd);

        btnSetDateRange.setOnClickListener(btnSetDateRange_OnClick);
    }

    private View.OnClickListener btnSetDateRange_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears any error left on the button by a previous attempt.
            btnSetDateRange.setError(null);

            // Validate dates and show error if startDate is after endDate
            DateTimeZone timeZone = DateTimeZone.getDefault();

            // DatePicker months count from 0, hence the + 1. The start is taken at the start of
            // its day and the end at 23:59, so a one-day range passes: 5 to 5 March gives 00:00
            // and 23:59 and is accepted, while an end of 4 March at 23:59 is before 5 March at
            // 00:00 and shows the toast.
            DateTime startDate = new LocalDate(datePickerStart.getYear(), datePickerStart.getMonth() + 1, datePickerStart.getDayOfMonth()).toDateTimeAtStartOfDay(timeZone);
            DateTime endDate = new DateTime(datePickerEnd.getYear(), datePickerEnd.getMonth() + 1, datePickerEnd.getDayOfMonth(), 23, 59, timeZone);

            if (endDate.isBefore(startDate)) {
                Msg.showToast(getContext(), getString(R.string.error_end_date_is_before_start_date), Toast.LENGTH_LONG, Gravity.BOTTOM);
            }
            else {
                // Relies on a listener being set; onAttach assigns it and onDetach clears it.
                onInteractionListener.onDateRangeSelected(
                        datePickerStart.getDayOfMonth(),
                        datePickerStart.getMonth() + 1,
                        datePickerStart.getYear(),
                        datePickerEnd.getDayOfMonth(),
                        datePickerEnd.getMonth() + 1,
                        datePickerEnd.getYear()
                );

                dismiss();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views restored here already exist; the dates come back
        // as calendar-view milliseconds.
        if (savedInstanceState != null) {
            tabHost.setCurrentTab(savedInstanceState.getInt(CURRENT_TAB));
            datePickerStart.getCalendarView().setDate(savedInstanceState.getLong(CURRENT_START_DATE));
            datePickerEnd.getCalendarView().setDate(savedInstanceState.getLong(CURRENT_END_DATE));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Requested before the dialog gets its content, to drop the title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * A listener set before attaching is replaced by the one resolved in onAttach; any listener is
     * cleared in onDetach.
     */
    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(CURRENT_TAB, tabHost.getCurrentTab());
        outState.putLong(CURRENT_START_DATE, datePickerStart.getCalendarView().getDate());
        outState.putLong(CURRENT_END_DATE, datePickerEnd.getCalendarView().getDate());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Object parent;

        // A target fragment takes priority over the host context.
        if (getTargetFragment() != null) {
            parent = getTargetFragment();
        }
        else {
            parent = context;
        }

        if (parent instanceof OnInteractionListener) {
            onInteractionListener = (OnInteractionListener)parent;
        } else {
            // Throws as soon as the fragment attaches, rather than when the button is pressed.
            throw new RuntimeException(parent.toString()
                    + " must implement DateRangePickerFragment.OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the reference means a detached dialog holds no listener.
        onInteractionListener = null;
    }
}
