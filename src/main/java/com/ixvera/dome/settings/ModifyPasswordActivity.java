/*
 * Reads the change type, phone and SMS code from the bundle and titles the page by type. On
 * submit, it checks both entries and posts the new password, with that phone and code, to the
 * endpoint for the type. The reply's message is always shown, and the page closes only on code 1.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;

/**
 * Second step of a change by SMS code, after ModifyPwdActivity checked the code sent to the user's
 * phone: a new login password (type 1) or a new payment password (type 2), sent with that phone
 * and code.
 */
@Route(path = "/settings/modify_password")
public class ModifyPasswordActivity extends BaseActivity {
    View viewLine;
    LinearLayout llytTitle;
    EditText edtModifyNewPassword;
    EditText edtModifyPassword;
    TextView tvModifyPasswordSubmit;
    private int type;
    private String phone;
    private String code;

    @Override
    protected void getBundleData(Bundle bundle) {
        // Any type other than 2 is handled as a login password change, both in the title and in
        // onViewClicked.
        type = bundle.getInt("type");
        phone = bundle.getString("phone");
        code = bundle.getString("code");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(type == 2 ? "修改支付密码" : "修改密码");
    }

    /**
     * A login password is checked here as OldPasswordActivity checks it; a payment password's
     * format is left to the server.
     */
    public void onViewClicked(View view) {
        // Spaces at either end are dropped before the checks and before sending.
        String newPwd = edtModifyNewPassword.getText().toString().trim();
        String newPwdAgain = edtModifyPassword.getText().toString().trim();
        if (type != 2 && !InputCheckUtil.isLetterDigit(newPwd)) {
            toast("请输入新密码，包含6-12位字母和数字");
            return;
        }
        if (type != 2 && !InputCheckUtil.isLetterDigit(newPwdAgain)) {
            toast("请输入确认密码，包含6-12位字母和数字");
            return;
        }
        // The match check applies to both types, so a payment password must also be typed twice
        // alike.
        if (!newPwd.equals(newPwdAgain)) {
            toast("新密码与确认密码输入不一致");
            return;
        }
        // Type 2 goes to setPayPassword and every other type to forgetPwd; event is always
        // verifyPhone.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(type == 2 ? "/user/account/setPayPassword" : "/user/forgetPwd"))
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", "verifyPhone")
                .addParam("password", newPwd)
                .setLoading(true)
                .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        toast(data.msg);
                        // With any other code the page stays open with the entries kept, so the
                        // user can correct them.
                        if (data.code == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request only shows its message; the page stays open.
                        toast(msg);
                    }
                });
    }
}
