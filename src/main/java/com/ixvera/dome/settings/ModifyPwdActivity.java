/*
 * Checks the current phone by code before one of three changes, chosen by the ModifyType extra: 1
 * for the login password, 2 for the pay password, and any other value for the bound phone. The
 * screen shows the masked current number and requests a code for it through CodePresenter. It then
 * sends the code typed into the PasswordView for checking. When the check passes,
 * checkCodeResponse opens the next screen and this one closes. Types 1 and 2 go to
 * /settings/modify_password with type, phone and code, and any other type goes to
 * /settings/modifyPhone.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;

@Route(path = "/settings/modifyPwd")
public class ModifyPwdActivity extends BaseActivity implements ICodeView {

    @Override
    protected void getIntentData(Intent intent) {
        // Without extras mType stays 0, which gives the phone title and the phone route.
        Bundle extra = intent.getExtras();
        if (extra != null) {
            mType = extra.getInt("ModifyType");
            isModify = extra.getInt("isModify");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            initTitle("修改支付密码");
        } else {
            initTitle("修改绑定手机号");
        }
        // With no logged-in user the screen shows a toast and calls finish. finish does not return
        // early, so the presenter is still created below.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            mobile = userInfo.mobile;
            tvPhone.setText("当前手机号:" + CommonUtil.phoneSecret(mobile));
        } else {
            toast("请先登录");
            finish();
        }
        codePresenter = new CodePresenter(this);
    }

    @OnClick({R2.id.tv_change_password_code, R2.id.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_password_code) {
            // The code always goes to the stored current mobile, so this screen needs no number
            // input.
            codePresenter.codeRequest(mobile, "verifyPhone");
        } else if (id == R.id.btn_next) {
            String edtCode = etText.getPassword().trim();
            if (TextUtils.isEmpty(edtCode)) {
                toast("请先获取验证码");
                return;
            }
            // Codes shorter than 6 characters are rejected, so a 4-digit entry gets the
            // incorrect-code toast.
            if (edtCode != null && edtCode.length() < 6) {
                toast("验证码不正确");
                return;
            }
            // The result comes back through checkCodeResponse.
            codePresenter.checkCode(mobile, edtCode, "verifyPhone");
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.getData() != null) {
                // A code returned by the server is also shown as a toast, and appending "" turns
                // the value into a string.
                ToastUtils.show(mActivity, response.getData() + "");
            }
            new TimerUtil(tvChangePasswordCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {
        // Only code 0 counts as failure here, and any other value is taken as passed.
        if (response.code == 0) {
            toast(response.msg);
        } else {

            // The code is read from the box again here, so the next screen gets what the box holds
            // when the response arrives.
            String edtCode = etText.getPassword().trim();
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("phone",mobile);
                bundle.putString("code", edtCode);
                routeActivity("/settings/modify_password", bundle);
            } else if (mType == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("phone",mobile);
                bundle.putString("code", edtCode);
                routeActivity("/settings/modify_password", bundle);
            } else {
                // The phone route carries no bundle, because that screen requests and sends its
                // own code for the new number.
                routeActivity("/settings/modifyPhone");
            }
            // Closing here means back from the next screen does not return to this check.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields below and the click handlers through ModifyPwdActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @BindView(R2.id.et_text)
    PasswordView etText;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_change_password_code)
    TextView tvChangePasswordCode;
    private CodePresenter codePresenter;
    /**
     * Holds the ModifyType extra: 1 for the login password, 2 for the pay password, any other
     * value for the phone.
     */
    private int mType;
    private String mobile;
    private int isModify;
}
