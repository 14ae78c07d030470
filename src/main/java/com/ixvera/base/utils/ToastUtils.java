package com.ixvera.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message for the given duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public static void showCustom(Context context, String msg, int duration) {
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
