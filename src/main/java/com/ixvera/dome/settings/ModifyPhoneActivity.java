/*
 * Changes the account's bound mobile number. The user enters a new number, asks for a verification
 * code through CodePresenter, and then posts the code with the number to the server. Both buttons
 * share onViewClicked and are told apart by view id. getCodeResponse receives the code result,
 * fills the code field when the server returns the code, and starts a countdown on the get-code
 * view. On success the new number is written into AccountManger's cached UserInfo and stored
 * phone, and the screen closes.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;

@Route(path = "/settings/modifyPhone")
public class ModifyPhoneActivity extends BaseActivity implements ICodeView {

    @BindView(R2.id.edt_modify_code)
    EditText edtModifyCode;
    @BindView(R2.id.tv_modify_code)
    TextView tvModifyCode;
    @BindView(R2.id.edt_modify_new_phone)
    EditText edtModifyNewPhone;
    @BindView(R2.id.tv_modify_confirm)
    TextView tvModifyConfirm;
    private CodePresenter codePresenter;
    private String mobile;
    private String id_2;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定新手机");
        codePresenter = new CodePresenter(this);
    }

    /**
     * Both the get-code and confirm views call this method, and the view id picks the branch.
     */
    @OnClick({R2.id.tv_modify_code, R2.id.tv_modify_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify_code) {
            String newPhone = edtModifyNewPhone.getText().toString().trim();
            if (StringUtils.isEmpty(newPhone)) {
                showToast("请输入手机号码");
                return;
            }
            // Numbers shorter than 11 characters are rejected before the isMobileNO check, with
            // the same message. For example, a 7-digit entry stops here.
            if (newPhone.length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (!StringUtils.isMobileNO(newPhone)) {
                showToast("请输入正确的手机号码");
                return;
            }
            // The result comes back through getCodeResponse.
            codePresenter.codeRequest(newPhone, "changePhone");
        } else if (id == R.id.tv_modify_confirm) {
            String edtCode = edtModifyCode.getText().toString().trim();
            if (StringUtils.isEmpty(edtCode)) {
                showToast("请输入验证码");
                return;
            }
            // Codes shorter than 6 characters are rejected, and longer ones pass on to the server.
            if (edtCode.length() < 6) {
                showToast("验证码长度不够");
                return;
            }


            // The phone is read again at confirm time, so the number submitted is whatever the
            // field holds now. It may differ from the number the code was sent to.
            String edtPhone = edtModifyNewPhone.getText().toString().trim();
            if (StringUtils.isEmpty(edtPhone)) {
                showToast("请输入手机号码");
                return;
            }
            if (edtPhone.length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (StringUtils.isMobileNO(edtPhone)) {
                modifySubmit(edtCode, edtPhone);
            } else {
                showToast("请输入正确的手机号码");
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // A null response shows nothing and starts no countdown.
        if (response != null) {
            showToast(response.msg);
            // When the server returns the code itself, it fills the field and the cursor goes to
            // its end. A 6-character code gives selection 6.
            if (response.getData() != null) {
                edtModifyCode.setText(response.getData());
                edtModifyCode.setSelection(response.getData().length());
            }
            new TimerUtil(tvModifyCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {

    }

    public void modifySubmit(String code, String mobileNo) {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/user/modifyBindMobile"))
                .addParam("newCaptcha", code)
                .addParam("newMobile", mobileNo)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Only code 1 counts as success, and any other code shows the server's message.
                if (data.code == 1) {
                    showToast("手机号修改成功");
                    // Both the cached UserInfo and the separately stored phone are updated, so
                    // later reads from AccountManger see the new number.
                    UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                    userInfo.setMobile(mobileNo);
                    AccountManger.getInstance().setUserInfo(userInfo);
                    AccountManger.getInstance().setPhone(mobileNo);
                    finish();
                } else {
                    showToast(data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });

    }
}
