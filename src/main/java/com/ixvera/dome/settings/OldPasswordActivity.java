/*
 * Lets the user change the password by typing the current password and the new one twice. Clicks
 * arrive in onViewClicked, which checks the three fields locally in a fixed order and stops at the
 * first failure with a toast. Only when every check passes is one asynchronous POST sent with the
 * old and new values. The screen closes only on a success code.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;

/**
 * @describe 旧密码修改密码
 */

public class OldPasswordActivity extends BaseActivity {

    /**
     * These bound fields are filled by ButterKnife.bind in onCreate. They are null before that
     * call and again after the binding is cleared.
     */
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.edt_modify_old_password)
    EditText edtModifyOldPassword;
    @BindView(R2.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R2.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R2.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers the click handler on both annotated views
        // through OldPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
    }

    @OnClick({R2.id.rl_back, R2.id.tv_modify_password_submit})
    public void onViewClicked(View view) {
        // The back area and the submit button both route here, so the view id picks the action.
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_modify_password_submit) {
            // Inputs are trimmed, so surrounding spaces neither fail the format check nor reach
            // the server.
            String oldPwd = edtModifyOldPassword.getText().toString().trim();
            String newPwd = edtModifyNewPassword.getText().toString().trim();
            String newPwdAgain = edtModifyPassword.getText().toString().trim();
            // Each field goes through the same format check separately. For example, a valid old
            // password with an empty new one stops at the second check and sends nothing.
            if (!InputCheckUtil.isLetterDigit(oldPwd)) {
                toast("请输入旧密码，包含6-12位字母和数字");
                return;
            }
            if (!InputCheckUtil.isLetterDigit(newPwd)) {
                toast("请输入新密码，包含6-12位字母和数字");
                return;
            }
            if (!InputCheckUtil.isLetterDigit(newPwdAgain)) {
                toast("请输入确认密码，包含6-12位字母和数字");
                return;
            }
            // Equality is checked only after both new fields are well formed, so a mismatch
            // message never hides a format error.
            if (!newPwd.equals(newPwdAgain)) {
                toast("新密码与确认密码输入不一致");
                return;
            }
            // The confirmation value is not sent; only oldPwd and newPwd go as parameters.
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl("/user/modifyPwdByPwd"))
                    .addParam("oldPwd",oldPwd)
                    .addParam("newPwd",newPwd)
                    .setLoading(true)
                    .build().postAsync(new ICallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    // A delivered response can still be a refusal. Any code other than 1 shows the
                    // server's msg and keeps the screen open so the user can retry.
                    if (data.code == 1){
                        toast("密码修改成功");
                        finish();
                    }else{
                        toast(data.msg);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // A failed request shows the message supplied by the callback and leaves the
                    // inputs in place.
                    toast(msg);
                }
            });
        }
    }
}
