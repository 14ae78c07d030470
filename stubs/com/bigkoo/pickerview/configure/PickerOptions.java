package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions (served by no registry): what TimePickerBuilder
 * collects for the TimePickerView it builds.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public int textColorOut = 0xFFAAAAAA;
    public int dividerColor = 0xFFDDDDDD;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean cancelable = true;
    public int layoutRes;
    public CustomListener customListener;
}
