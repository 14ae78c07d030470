/*
 * Builder holds the two dismiss flags and passes them, with the texts, listeners and hide flag, to
 * ConfirmPopupView, which sets them on CenterPopupView's protected fields; on first show its
 * onCreate fills the xpopup_confirm layout, hiding an empty title.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup (com.lxj:xpopup, served by no registry): builds a confirm popup with a
 * title, a text and cancel/confirm buttons that run their listeners and close it.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Empty button texts keep the defaults (取消, 确定); isHideCancel hides the cancel button. */
        public CenterPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                         CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                         OnCancelListener cancelListener, boolean isHideCancel) {
            // The popup is returned as a CenterPopupView; XPopup's asConfirm declares its
            // ConfirmPopupView as the return type.
            return new ConfirmPopupView(context, dismissOnBackPressed, dismissOnTouchOutside, title, content,
                    cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence cancelText;
        private final CharSequence confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopupView(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside,
                         CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                         OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
            super(context);
            this.dismissOnBackPressed = dismissOnBackPressed;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.xpopup_confirm;
        }

        @Override
        protected void onCreate() {
            TextView titleView = findViewById(R.id.xpopup_title);
            TextView cancel = findViewById(R.id.xpopup_cancel);
            TextView confirm = findViewById(R.id.xpopup_confirm);
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ((TextView) findViewById(R.id.xpopup_content)).setText(content);
            if (!TextUtils.isEmpty(cancelText)) {
                cancel.setText(cancelText);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                confirm.setText(confirmText);
            }
            cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }
}
