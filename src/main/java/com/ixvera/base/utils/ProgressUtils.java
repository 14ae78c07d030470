package com.ixvera.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * The one loading dialog shown while a request or a long task runs.
 */
public class ProgressUtils {
    private static ProgressDialog sDialog;

    /**
     * Shows the loading dialog over the activity, with the message or "加载中..." when it is empty.
     */
    public static void showDialog(Activity activity, String msg) {
        dissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dissDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        sDialog = null;
    }
}
