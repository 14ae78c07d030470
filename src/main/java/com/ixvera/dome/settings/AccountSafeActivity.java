package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;

/**
 * Account and security, from the settings page: the bound phone, the login password (with the old
 * one or by SMS code), the payment password (changed with the old one, or set by SMS code) and
 * account cancellation.
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        for (int id : new int[]{R.id.tv_modify_phone, R.id.tv_old_password, R.id.tv_modify_password,
                R.id.tv_modify_pay_password, R.id.tv_pay_password, R.id.tv_cancel_account}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify_phone) {
            verifyPhone(3);
        } else if (id == R.id.tv_old_password) {
            openActivity(OldPasswordActivity.class);
        } else if (id == R.id.tv_modify_password) {
            verifyPhone(1);
        } else if (id == R.id.tv_modify_pay_password) {
            openActivity(ModifyPayPwdActivity.class);
        } else if (id == R.id.tv_pay_password) {
            verifyPhone(2);
        } else if (id == R.id.tv_cancel_account) {
            // No server path for a cancellation is known: the screen shows the submitted state.
            showTwoDialog("提示", "确定注销当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivity(SubmitAccountActivity.class, bundle);
                }
            });
        }
    }

    /**
     * The SMS-code check of the current phone that comes before a change of this ModifyType.
     */
    private void verifyPhone(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ModifyType", type);
        routeActivity("/settings/modifyPwd", bundle);
    }
}
