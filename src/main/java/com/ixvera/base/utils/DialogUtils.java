package com.ixvera.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.ixvera.base.R;

/**
 * Builds the app's dialogs.
 */
public class DialogUtils {
    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A dialog in the middle of the screen showing the given layout; the caller fills and shows it.
     */
    public Dialog getCenterDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.dialog_custom);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }
}
