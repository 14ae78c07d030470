package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ixvera.paintingandcalligraphy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView (served by no registry). Shows the custom layout
 * given to setLayoutRes at the bottom of the activity over a dimmed background; its WheelViews
 * {@code year, month, day, hour, min, second} show the values within the range set, starting at
 * the date set. Changing the year or month refills the month and day wheels so that only days in
 * the range (and in that month) can be picked. returnData() hands the picked date to the
 * OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final PickerOptions options;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    /** The value of each wheel's first item. */
    private final int[] firstValues = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        decorView = (ViewGroup) activityOf(context).getWindow().getDecorView();
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        start = options.startDate != null ? options.startDate : calendar(1900, 1, 1);
        end = options.endDate != null ? options.endDate : calendar(2100, 12, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = content.findViewById(WHEEL_IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextColorOut(options.textColorOut);
            wheels[i].setDividerColor(options.dividerColor);
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonthsAndDays(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> fillMonthsAndDays(value(1), value(2)));
        wheels[1].setOnItemSelectedListener(index -> fillMonthsAndDays(value(1), value(2)));

        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }

    /** Refills the month and day wheels for the year shown, keeping the given month and day where they fit. */
    private void fillMonthsAndDays(int month, int day) {
        int year = value(0);
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        fill(1, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        month = value(1);
        int days = calendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, firstYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastYear && month == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : days, day);
    }

    private void fill(int wheel, int from, int to, int value) {
        List<Integer> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(v);
        }
        firstValues[wheel] = from;
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[wheel].setCurrentItem(Math.max(0, Math.min(value, to) - from));
    }

    private int value(int wheel) {
        return firstValues[wheel] + wheels[wheel].getCurrentItem();
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
