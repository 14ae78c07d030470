package com.haibin.calendarview;

import java.util.Locale;

/**
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, served by no registry): one day
 * of the calendar.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The start of this day, local time. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** yyyyMMdd as a number, so that days compare in order. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day);
    }
}
