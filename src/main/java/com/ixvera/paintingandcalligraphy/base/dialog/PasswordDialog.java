/*
 * Centered popup that reads a password from a PasswordView and hands it to the listener set
 * through setOnBackListener. Views are looked up and their listeners bound in onShow, so they are
 * bound again each time the popup appears. Tapping tv_password routes to "/settings/modifyPwd" and
 * leaves the popup open.
 */
package com.ixvera.paintingandcalligraphy.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.paintingandcalligraphy.base.R;
import com.ixvera.base.widget.PasswordView;
import com.lxj.xpopup.core.CenterPopupView;

public class PasswordDialog extends CenterPopupView {
    Context mContext;
    private PasswordView passwordView;
    private setClick mClick;

    public PasswordDialog(Context context) {
        super(context);
    }

    /**
     * Set this before the user confirms, because the confirm handler calls the listener without a
     * null check.
     */
    public void setOnBackListener(setClick mClick) {
        this.mClick = mClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        passwordView = findViewById(R.id.et_text);
        // Focus is requested so input goes straight to the password field when the popup opens.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.requestFocus();

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly six characters are accepted: a five-character entry does nothing,
                // and the popup stays open.
                if (passwordView.getPassword().length() == 6) {
                    mClick.onClickListeners(passwordView.getPassword());
                    dismiss();
                }
            }
        });

        tvPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both extras are set to 2 for the target page to read.
                bundle.putInt("ModifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface setClick {
        void onClickListeners(String password);
    }
}
