package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's CenterPopupView (com.lxj:xpopup, served by no registry): a popup in the
 * middle of the screen. The first show() inflates getImplLayoutId() into it and calls onCreate();
 * every show() then calls onShow(), and dismissing (by dismiss(), back or a touch outside, as
 * allowed) calls onDismiss().
 */
public class CenterPopupView extends FrameLayout {
    protected boolean dismissOnBackPressed = true;
    protected boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public CenterPopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !dismissOnBackPressed);
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
