/*
 * Registration screen: it checks the phone number, SMS code, a password entered twice and the
 * agreement toggle, then hands the values to RegisterPresenter, while CodePresenter requests the
 * verification code. Both presenters answer through the IRegisterView and ICodeView callbacks
 * here. A successful registration stores the returned user, the phone, token and id in
 * AccountManger, refreshes the network headers, opens the main route, posts an event and closes
 * the screen. The isCheck flag is the state shared between clicks: the agreement row flips it and
 * the register button refuses to proceed while it is false.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;
import com.ixvera.paintingandcalligraphy.base.utils.DoubleUtils;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;
import com.ixvera.paintingandcalligraphy.login.bean.TreatyBean;
import com.ixvera.paintingandcalligraphy.login.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.paintingandcalligraphy.login.presenter.IRegisterView;
import com.ixvera.paintingandcalligraphy.login.presenter.RegisterPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.edt_conform_password)
    EditText edtConformPassword;
    @BindView(R.id.iv_show_conform_password)
    ImageView ivShowConformPassword;
    @BindView(R.id.tv_register)
    TextView tvRgister;
    /**
     * llytAgree is the tap target for the agreement toggle; ivAgreeCheck only displays the current
     * state.
     */
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.iv_agree_check)
    ImageView ivAgreeCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    @BindView(R.id.ll_register_go_login)
    LinearLayout llRegisterGoLogin;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Starts false, so registration is blocked until the agreement row has been tapped an odd
     * number of times.
     */
    private boolean isCheck;

    @Override
    protected void initViewsAndEvents() {
        // Both presenters get this activity as their view; their results come back through
        // getRegisterResponse and getCodeResponse.
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // The character filter goes on the password field alone; the confirmation field is left to
        // the isLetterDigit check on submit.
        addTextWatcher(edtPassword);
    }

    @OnClick({R.id.tv_login_get_code, R.id.tv_register, R.id.llyt_agree, R.id.iv_show_password,
            R.id.iv_show_conform_password, R.id.tv_agreement, R.id.tv_rivacy_protocol, R.id.ll_register_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The string is sent as configName and also picks the web view title in getConfig.
            case R.id.tv_agreement:
                getConfig("register");
                break;
            case R.id.tv_rivacy_protocol:
                getConfig("privacy");
                break;
            case R.id.tv_login_get_code://获取验证码
                // A second tap in quick succession is dropped without any message.
                if (DoubleUtils.isFastDoubleClick())
                    return;
                String phone = edtPhone.getText().toString().trim();
                // Emptiness is checked before format so each case gets its own message.
                if (StringUtils.isEmpty(phone)) {
                    showToast("电话号码不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("电话号码格式不正确");
                    return;
                }
                hideSoftInput(tvLoginGetCode);
                // The purpose value "register" goes with the phone; when the answer arrives,
                // getCodeResponse starts the countdown.
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "register");
                break;
            case R.id.tv_register:
                // The keyboard is hidden before validation, so it is dismissed even when a check
                // fails.
                hideSoftInput(tvRgister);
                // The agreement is checked before any field, so with it unchecked and an empty
                // phone the user sees the agreement message.
                if (!isCheck) {
                    showToast("请阅读并同意《用户注册协议》和《隐私政策》");
                    return;
                }
                String phone1 = edtPhone.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                String pwd = edtPassword.getText().toString().trim();
                String pwdConf = edtConformPassword.getText().toString().trim();

                if (StringUtils.isEmpty(phone1)) {
                    showToast("电话号码不能为空");
                    return;
                }
                //手机号简单验证
                if (!StringUtils.isMobileNO(phone1)) {
                    showToast("电话号码格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
                    toast("请输入验证码");
                    return;
                }
                // Only a lower bound is enforced: "12345" gives the incomplete-code message, while
                // six or more characters pass.
                if (edtCode.getText().toString().trim().length() < 6) {
                    toast("请输入完整的验证码");
                    return;
                }
                //密码验证
                if (!InputCheckUtil.isLetterDigit(pwd)) {
                    toast(edtPassword.getHint().toString());
                    return;
                }
                if (!InputCheckUtil.isLetterDigit(pwdConf)) {
                    toast(edtConformPassword.getHint().toString());
                    return;
                }
                // Both values were trimmed, so "abc123 " and "abc123" count as equal.
                if (!pwd.equals(pwdConf)) {
                    toast("密码与确认密码输入不一致");
                    return;
                }

                // Argument order is phone, password, code, all trimmed.
                mPresenter.registerRequest(phone1, pwd, code);
                break;
            case R.id.llyt_agree:
                isCheck = !isCheck;
                if (isCheck)
                    ivAgreeCheck.setImageResource(R.mipmap.ic_check);
                else ivAgreeCheck.setImageResource(R.mipmap.ic_check_no);
                break;
            case R.id.iv_show_password:
                // The icon's selected state doubles as the show flag: selected means plain text.
                // The cursor is then put at the end so typing continues after the last character.
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                if (ivShowPassword.isSelected())
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtPassword.setSelection(edtPassword.getText().length());
                break;
            case R.id.iv_show_conform_password:
                ivShowConformPassword.setSelected(!ivShowConformPassword.isSelected());
                if (ivShowConformPassword.isSelected())
                    edtConformPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    edtConformPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtConformPassword.setSelection(edtConformPassword.getText().length());
                break;
            case R.id.ll_register_go_login:
                // Only closes this screen; no other activity is started.
                finish();
                break;
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void getRegisterAgreement(BaseResponse response) {

    }

    @Override
    public void getRegisterResponse(LoginResponse response) {
        if (response != null) {
            showToast("注册成功！");
            // The phone stored comes from the input field, not from the response.
            AccountManger.getInstance().setUserInfo(response.data.user);
            AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
            AccountManger.getInstance().setUserToken(response.data.getToken());
            AccountManger.getInstance().setUserId(response.data.user.getId() + "");
            // Headers are rebuilt after the token and id are stored, and the result is handed to
            // NetSetting for later requests.
            CommonConfig.setHeaders();
            NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());

            // Routing and the event happen before finish(), while this activity is still alive.
            routeActivity("/main/main");
            EventBus.getDefault().post(new GeneralMessageEvent<>(138));

            finish();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {

    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // A non-null response always shows its message and starts the countdown on the get-code
        // button; if it carries data, that value is also written into the code field.
        if (response != null) {
            showToast(response.msg);
            if (response.data != null) {
                edtCode.setText(response.getData());
            }
            //倒计时
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    /**
     * 查询隐私政策、用户注册协议
     */
    private void getConfig(String name) {
        // Sends an asynchronous GET with configGroup "protocol" and the given configName. On
        // success with content, the text opens in a web view titled by name: "register" gives the
        // registration title, any other value the privacy title. An empty result does nothing.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("configGroup", "protocol")
                .addParam("configName", name)
                .build()
                .getAsync(new ICallback<TreatyBean>() {
                    @Override
                    public void onSuccess(TreatyBean data) {
                        if (data != null && data.getData() != null) {
                            BaseGoto.toWebView(mActivity, "register".equals(name) ? "用户注册协议" : "隐私政策", data.getData(), R.color.white, R.mipmap.ic_back_black, false);
                        }
                    }

                    // A failure shows the server's message.
                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Strips every character that is not an ASCII letter or digit as the user types: entering
     * "ab-1" leaves "ab1" in the field.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String commentContent = evPwd.getText().toString();
                String digits = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(digits);
                Matcher m = p.matcher(commentContent);
                commentContent = m.replaceAll("").trim();
                // setText triggers onTextChanged again; that pass finds nothing to strip, so this
                // equality check ends the recursion. The cursor moves to the end even if the edit
                // was in the middle.
                if (!evPwd.getText().toString().equals(commentContent)) {
                    evPwd.setText(commentContent);
                    evPwd.setSelection(commentContent.length());// 设置光标在最后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
