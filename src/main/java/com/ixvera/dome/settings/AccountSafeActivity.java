package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;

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
            showTwoDialog("提示", "确定注销当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    cancelAccount();
                }
            });
        }
    }

    /**
     * Sends the cancellation application. The reply's data is the description of one already
     * pending (shown as type 1), or none for a new one (type 2, submitted).
     */
    private void cancelAccount() {
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("/user/cancelAccount"))
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", response.data == null ? 2 : 1);
                        bundle.putString("describe", response.data);
                        openActivity(SubmitAccountActivity.class, bundle);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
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
