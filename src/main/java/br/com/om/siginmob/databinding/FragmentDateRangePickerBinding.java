/*
 * Binds the fragment_date_range_picker layout: a TabHost with its TabWidget and content
 * FrameLayout, two LinearLayout tab pages, two DatePickers and a Button. inflate creates the tree
 * and passes it to bind. bind resolves eight child views by id, six from the app's resources and
 * two from the framework, and throws a NullPointerException naming the first one it cannot find.
 * Instances exist only after every lookup succeeds, so each public field is non-null.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.om.siginmob.R;

public final class FragmentDateRangePickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button fragmentDateRangePickerBtnSetTimeRange;

  public final DatePicker fragmentDateRangePickerDatePickerEnd;

  public final DatePicker fragmentDateRangePickerDatePickerStart;

  public final LinearLayout fragmentDateRangePickerTabEndDate;

  public final TabHost fragmentDateRangePickerTabHost;

  public final LinearLayout fragmentDateRangePickerTabStartDate;

  /**
   * Looked up by the framework id android.R.id.tabcontent rather than an app id, because TabHost
   * expects its content FrameLayout under that id.
   */
  public final FrameLayout tabcontent;

  /**
   * Likewise found by android.R.id.tabs, the id TabHost uses to locate its TabWidget.
   */
  public final TabWidget tabs;

  private FragmentDateRangePickerBinding(RelativeLayout rootView,
      Button fragmentDateRangePickerBtnSetTimeRange, DatePicker fragmentDateRangePickerDatePickerEnd,
      DatePicker fragmentDateRangePickerDatePickerStart, LinearLayout fragmentDateRangePickerTabEndDate,
      TabHost fragmentDateRangePickerTabHost, LinearLayout fragmentDateRangePickerTabStartDate,
      FrameLayout tabcontent, TabWidget tabs) {
    this.rootView = rootView;
    this.fragmentDateRangePickerBtnSetTimeRange = fragmentDateRangePickerBtnSetTimeRange;
    this.fragmentDateRangePickerDatePickerEnd = fragmentDateRangePickerDatePickerEnd;
    this.fragmentDateRangePickerDatePickerStart = fragmentDateRangePickerDatePickerStart;
    this.fragmentDateRangePickerTabEndDate = fragmentDateRangePickerTabEndDate;
    this.fragmentDateRangePickerTabHost = fragmentDateRangePickerTabHost;
    this.fragmentDateRangePickerTabStartDate = fragmentDateRangePickerTabStartDate;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDateRangePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to derive layout parameters; the root is added with addView
   * afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  public static FragmentDateRangePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDateRangePickerBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The order of lookups fixes which id is reported when several views are missing: the button
    // is checked first and the TabWidget last.
    missingId: {
      id = R.id.fragmentDateRangePicker_btnSetTimeRange;
      Button fragmentDateRangePickerBtnSetTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerBtnSetTimeRange == null) {
        break missingId;
      }

      id = R.id.fragmentDateRangePicker_datePickerEnd;
      DatePicker fragmentDateRangePickerDatePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerDatePickerEnd == null) {
        break missingId;
      }

      id = R.id.fragmentDateRangePicker_datePickerStart;
      DatePicker fragmentDateRangePickerDatePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerDatePickerStart == null) {
        break missingId;
      }

      id = R.id.fragmentDateRangePicker_tabEndDate;
      LinearLayout fragmentDateRangePickerTabEndDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerTabEndDate == null) {
        break missingId;
      }

      id = R.id.fragmentDateRangePicker_tabHost;
      TabHost fragmentDateRangePickerTabHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerTabHost == null) {
        break missingId;
      }

      id = R.id.fragmentDateRangePicker_tabStartDate;
      LinearLayout fragmentDateRangePickerTabStartDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateRangePickerTabStartDate == null) {
        break missingId;
      }

      // Framework ids resolve against the android package, so a failure from here on is reported
      // with that package, for example as android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The TabHost is a descendant found by id; the root itself must still be a RelativeLayout
      // for this cast to succeed.
      return new FragmentDateRangePickerBinding((RelativeLayout) rootView,
          fragmentDateRangePickerBtnSetTimeRange, fragmentDateRangePickerDatePickerEnd,
          fragmentDateRangePickerDatePickerStart, fragmentDateRangePickerTabEndDate,
          fragmentDateRangePickerTabHost, fragmentDateRangePickerTabStartDate, tabcontent, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
