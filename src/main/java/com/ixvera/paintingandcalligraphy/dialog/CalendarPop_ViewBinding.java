/*
 * Binds CalendarPop's calendar and year-month heading from the inflated popup view, and unbind
 * clears both fields again. A second unbind throws, because target is already null by then.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.haibin.calendarview.CalendarView;

public class CalendarPop_ViewBinding implements Unbinder {
  private CalendarPop target;

  public CalendarPop_ViewBinding(CalendarPop target, View source) {
    this.target = target;

    // Throws with this description if the view is absent or is not a CalendarView.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.tvYearMonth = null;
  }
}
