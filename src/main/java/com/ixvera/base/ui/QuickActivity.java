/*
 * Each screen registers itself in the AppManager stack in onCreate, and in onDestroy it dismisses
 * its dialog and unregisters. Subclasses that override these methods must call super to keep the
 * stack correct. Both dialog kinds come from DialogUtils.getCenterDialog, and at most one is
 * tracked in mQuickDialog. Each show call first dismisses the tracked dialog, so a new dialog
 * replaces the old one.
 */
package com.ixvera.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.R;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.DialogUtils;

/**
 * The base of every screen: it keeps the screen in the AppManager stack while it lives, and shows
 * the app's one- and two-button dialogs.
 */
public class QuickActivity extends AppCompatActivity {
    /**
     * Holds the dialog last shown by showTwoDialog or showOneDialog, or null after
     * dismissQuickDialog.
     */
    private Dialog mQuickDialog;

    /**
     * The buttons of the two-button dialog; the dialog closes before either is called.
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    /**
     * The button of the one-button dialog; the dialog stays open until dismissQuickDialog().
     */
    public interface IOneDialogListener {
        void clickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any open dialog before the activity goes away, so the dialog's window isn't left
        // attached to a destroyed activity.
        dismissQuickDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showTwoDialog(String title, String content, String left, String right, IDialogListener listener) {
        // Closes any dialog still showing, so only one of this activity's dialogs is ever on
        // screen.
        dismissQuickDialog();
        Dialog dialog = DialogUtils.getInstance().getCenterDialog(this, R.layout.dialog_two_btn);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.txt_tips)).setText(content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        btnLeft.setText(left);
        btnRight.setText(right);
        // After a click the dismissed dialog stays in mQuickDialog until the next show call or
        // dismissQuickDialog, which find it not showing and only clear the field.
        btnLeft.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftClick();
            }
        });
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightClick();
            }
        });
        // Stored before show, so dismissQuickDialog and onDestroy can always reach the dialog on
        // screen.
        mQuickDialog = dialog;
        dialog.show();
    }

    public void showOneDialog(String title, String content, String button, boolean cancelable, IOneDialogListener listener) {
        dismissQuickDialog();
        Dialog dialog = DialogUtils.getInstance().getCenterDialog(this, R.layout.dialog_one_btn);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.txt_tips)).setText(content);
        TextView btnSure = dialog.findViewById(R.id.btn_sure);
        btnSure.setText(button);
        btnSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickListener();
            }
        });
        // When false, the back key does not close the dialog, so the button with
        // dismissQuickDialog becomes the way out.
        dialog.setCancelable(cancelable);
        mQuickDialog = dialog;
        dialog.show();
    }

    public void dismissQuickDialog() {
        // The isShowing check skips a dialog that is already closed; the field is cleared either
        // way.
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
        mQuickDialog = null;
    }
}
