/*
 * Shows a single month of day cells with no swiping between months, unlike the library's
 * CalendarView, where months are pages to swipe and each swipe reaches the OnMonthChangeListener;
 * here the month changes only through scrollToNext, scrollToPre and scrollToYear, which report it,
 * and through setRange, which does not.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, served by no registry), in range mode: shows
 * one month as a grid of days. The first tapped day starts a range, a later one ends it (a day
 * before the start starts a new one); days outside setRange are refused through
 * onCalendarSelectOutOfRange, days the intercept listener blocks through onCalendarInterceptClick.
 * scrollToNext/Pre and scrollToYear move the month shown within the range and report it to the
 * OnMonthChangeListener.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_RANGE = 0xFFF3E3B8;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final LinearLayout grid;
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private int year;
    private int month;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Only LinearLayout gets attrs in this stub, so the library's XML attributes (select mode,
        // colors, year range) are ignored, and range selection is always on.
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            header.addView(cell(name, 0xFF999999), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        year = getCurYear();
        month = getCurMonth();
        showMonth();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        showMonth();
    }

    /** The days that can be picked, both ends included; the month shown is kept within them. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = new Calendar(minYear, minYearMonth, minYearDay).key();
        maxKey = new Calendar(maxYear, maxYearMonth, maxYearDay).key();
        int shown = Math.max(minYear * 12 + minYearMonth - 1, Math.min(year * 12 + month - 1, maxYear * 12 + maxYearMonth - 1));
        year = shown / 12;
        month = shown % 12 + 1;
        showMonth();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToNext() {
        moveTo(year * 12 + month);
    }

    public void scrollToPre() {
        moveTo(year * 12 + month - 2);
    }

    /** Shows the same month in the given year (or the nearest month in the range). */
    public void scrollToYear(int year) {
        int min = minKey / 10000 * 12 + minKey / 100 % 100 - 1;
        int max = maxKey / 10000 * 12 + maxKey / 100 % 100 - 1;
        moveTo(Math.max(min, Math.min(year * 12 + month - 1, max)));
    }

    /** Shows the month with the index year * 12 + month - 1, if the range holds it. */
    private void moveTo(int index) {
        int y = index / 12;
        int m = index % 12 + 1;
        if ((y == year && m == month) || y * 10000 + m * 100 + 31 < minKey || y * 10000 + m * 100 + 1 > maxKey) {
            return;
        }
        year = y;
        month = m;
        showMonth();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void showMonth() {
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int day = i - blanks + 1;
            TextView cell;
            if (day < 1 || day > days) {
                cell = cell("", COLOR_DAY);
            } else {
                Calendar calendar = new Calendar(year, month, day);
                boolean enabled = calendar.key() >= minKey && calendar.key() <= maxKey
                        && (interceptListener == null || !interceptListener.onCalendarIntercept(calendar));
                cell = cell(String.valueOf(day), enabled ? COLOR_DAY : COLOR_DISABLED);
                if (rangeStart != null && calendar.key() >= rangeStart.key()
                        && calendar.key() <= (rangeEnd != null ? rangeEnd : rangeStart).key()) {
                    cell.setBackgroundColor(COLOR_RANGE);
                }
                cell.setOnClickListener(v -> onDayClick(calendar));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (calendar.key() < minKey || calendar.key() > maxKey) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart.key();
        if (isEnd) {
            rangeEnd = calendar;
        } else {
            rangeStart = calendar;
            rangeEnd = null;
        }
        showMonth();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    /**
     * Nothing here takes or calls this listener, unlike the library, whose setOnYearChangeListener
     * reports year changes.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Never called in this stub.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
