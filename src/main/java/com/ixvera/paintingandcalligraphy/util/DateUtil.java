package com.ixvera.paintingandcalligraphy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them.
 */
public class DateUtil {
    public static final String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
    private static DateUtil instance;

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    public String getCurYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * True while the date (yyyy-MM-dd, a time after it is ignored) is today or later, so a
     * membership that ends on it is still valid.
     */
    public boolean isTodayAfter(String date) {
        if (date == null) {
            return false;
        }
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return !day.before(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Formats a time in milliseconds with the given pattern.
     */
    public String longToDate(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }
}
