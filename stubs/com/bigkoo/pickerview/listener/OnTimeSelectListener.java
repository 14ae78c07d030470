package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (served by no registry): gets the date
 * the wheels show when TimePickerView.returnData() runs.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
