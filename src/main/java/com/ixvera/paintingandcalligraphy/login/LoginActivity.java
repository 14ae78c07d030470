/*
 * Runs the login screen, where the user signs in with phone and password, with phone and SMS code,
 * or through a third-party authorization whose openid is sent to the server. Clicks arrive in
 * onViewClicked, which checks the input and passes requests to LoginPresenter or CodePresenter.
 * This activity is given to both presenters as their view, and the callback methods further down
 * handle the results. On a successful login the account data and token are stored, the request
 * headers are refreshed, the main route is opened, an event is posted and the activity finishes.
 * Login is refused until the agreement toggle is on, and mLoginType decides which fields are read.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.ProgressUtils;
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
import com.ixvera.paintingandcalligraphy.login.presenter.ILoginView;
import com.ixvera.paintingandcalligraphy.login.presenter.LoginPresenter;
import com.ixvera.share.utils.UMShareUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under the route path /login/login, so other code can open this screen by that string
 * through ARouter.
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity implements ILoginView, ICodeView {
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;
    @BindView(R.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.img_login_by_wchat)
    ImageView imgLoginByWchat;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.tv_login_agree)
    TextView tvLoginAgree;
    private CodePresenter mCodePresenter;
    private LoginPresenter mPresenter;
    /**
     * Agreement state. It starts false, so the user must tap the checkbox or its label before the
     * login button goes on to the input checks.
     */
    private boolean isTreaty = false;
    //0--密码登陆，1--验证码登陆
    private int mLoginType = 0;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        AppManager.getAppManager().finishAllActivity(LoginActivity.class);
        // Both presenters receive this activity as their view, so their results come back through
        // the ILoginView and ICodeView methods below.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_regist, R.id.tv_forget_psd, R.id.img_login_by_wchat, R.id.tv_login_type, R.id.tv_login_get_code,
            R.id.iv_show_password, R.id.cb_treaty, R.id.tv_login_agree, R.id.tv_registration_protocol, R.id.tv_rivacy_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_type:
                // From mode 0 the code row is shown, the password row hidden, the label switched
                // and the mode set to 1. The else branch reverses every one of these steps.
                if (0 == mLoginType) {
                    llPassword.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                    tvLoginType.setText("密码登录");
                    mLoginType = 1;
                } else {
                    llPassword.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                    tvLoginType.setText("验证码登录");
                    mLoginType = 0;
                }
                break;
            case R.id.iv_show_password:
                // The eye icon's selected state serves as the show-password flag. When selected,
                // HideReturnsTransformationMethod shows plain text; when unselected,
                // PasswordTransformationMethod masks it again.
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                if (ivShowPassword.isSelected()) {
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                edtPassword.setSelection(edtPassword.getText().length());
                break;
            case R.id.tv_login_get_code:
                // Repeat taps are dropped before the phone check. A code is then requested with
                // the purpose string login.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(edtPhone.getText().toString().trim())) {
                    toast("请输入正确的手机号");
                    return;
                }
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "login");
                break;
            case R.id.tv_login:
                // Checks run in this order: agreement first, then phone number, then the field
                // that belongs to the current mode. The first failure shows a message and stops.
                hideSoftInput(tvLogin);
                if (!isTreaty) {
                    showToast("请阅读并同意《用户注册协议》和《隐私政策》");
                    return;
                }
                String phone = edtPhone.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // Mode 0 requires the password to pass isLetterDigit and shows the field's own
                // hint as the error text. Mode 1 only requires a non-empty code.
                if (0 == mLoginType) {
                    if (!InputCheckUtil.isLetterDigit(password)) {
                        toast(edtPassword.getHint().toString());
                        return;
                    }
                    mPresenter.loginRequest(phone, password);
                } else {
                    if (TextUtils.isEmpty(code)) {
                        toast("验证码不能为空");
                        return;
                    }
                    mPresenter.codeLoginRequest(phone, code);
                }
                break;
            case R.id.tv_regist:
                Intent intent = new Intent(mActivity, RegisterActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_forget_psd:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.img_login_by_wchat:
                // The progress dialog opened here is closed only in getWXLoginResponse or
                // getWXLoginFaildResponse. The error and cancel paths of authListener only show a
                // toast.
                ProgressUtils.showDialog(mActivity, "");
                UMShareUtils.getInstance().authWx(this, authListener);
                break;
            case R.id.cb_treaty:
            // The checkbox and its label share one toggle. The image is picked from the old value
            // before isTreaty flips, so false shows ic_check and then becomes true.
            case R.id.tv_login_agree:
                if (!isTreaty) {
                    cbTreaty.setImageResource(R.mipmap.ic_check);
                } else {
                    cbTreaty.setImageResource(R.mipmap.ic_check_no);
                }
                isTreaty = !isTreaty;
                break;
            case R.id.tv_registration_protocol:
                // Both protocol links go through getConfig, with register or privacy as the
                // configName.
                getConfig("register");
                break;
            case R.id.tv_rivacy_protocol:
                getConfig("privacy");
                break;
        }
    }

    /**
     * Receives the third-party authorization result. Only WEIXIN and QQ with a non-empty data map
     * lead to socialLoginRequest with the map's openid entry; other platforms and empty data do
     * nothing.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                case QQ:
                    if (data != null && data.size() > 0) {
                        mPresenter.socialLoginRequest(data.get("openid"));
                    }
                    break;
            }
        }

        // Failure text is a fixed prefix followed by the throwable's message.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Requests the config entry in group protocol named by type and opens its data in the in-app
     * web view. The title uses the registration wording only when type equals register, so any
     * other type gets the privacy title.
     */
    private void getConfig(final String type) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("configGroup", "protocol")
                .addParam("configName", type)
                .build().getAsync(new ICallback<TreatyBean>() {
            @Override
            public void onSuccess(TreatyBean treatyBean) {
                if (treatyBean != null && treatyBean.getData() != null) {
                    BaseGoto.toWebView(mActivity, "register".equals(type) ? "用户注册协议" : "隐私政策", treatyBean.getData(), R.color.white, R.mipmap.ic_back_black, false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the server's message is shown and no page opens.
                showToast(msg);
            }
        });
    }

    @Override
    public void getLoginResponse(LoginResponse response) {
        // The success toast shows for any non-null response, but the session is stored and the
        // screen left only when response.data is also present.
        if (response != null) {
            showToast("登录成功");
            if (response.data != null) {
                AccountManger.getInstance().setUserInfo(response.data.user);
                // The phone stored here is the one typed in the field. The social path instead
                // stores the mobile number taken from the response.
                AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
                AccountManger.getInstance().setUserToken(response.data.getToken());
                AccountManger.getInstance().setUserId(response.data.user.getId() + "");
                // Headers are rebuilt only after the token and user id above are stored, and the
                // result is then copied into NetSetting.
                CommonConfig.setHeaders();
                NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());

                routeActivity("/main/main");
                EventBus.getDefault().post(new GeneralMessageEvent<>(138));
                finish();
            }
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse response, String openid) {
        ProgressUtils.dissDialog();
        if (response != null) {
            // Code -1000 passes the openid on to BindPhoneActivity and stores no session, and this
            // activity stays open. On every path response.msg is shown afterwards.
            if (response.code == -1000) {
                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("openid", openid);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                if (response.data != null && response.data.user != null) {
                    AccountManger.getInstance().setUserInfo(response.data.user);
                    AccountManger.getInstance().setPhone(response.data.user.mobile);
                    AccountManger.getInstance().setUserToken(response.data.getToken());
                    AccountManger.getInstance().setUserId(response.data.user.getId() + "");
                    CommonConfig.setHeaders();
                    NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
                    routeActivity("/main/main");
                    EventBus.getDefault().post(new GeneralMessageEvent<>(138));
                    finish();
                }
            }
            showToast(response.msg);
        }
    }

    @Override
    public void getWXLoginFaildResponse(int code, String msg, String openid) {
        ProgressUtils.dissDialog();
        // Repeats the -1000 check, so BindPhoneActivity opens whether that code comes through this
        // failure callback or through getWXLoginResponse.
        if (code == -1000) {
            Intent intent = new Intent(mActivity, BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("openid", openid);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        showToast(msg);
    }

    /**
     * Left empty because no phone binding starts from this screen.
     */
    @Override
    public void bindPhoneResponse(LoginResponse response, String openid) {

    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // Shows the server message and fills the code field when the response carries data. It
        // then hands the get-code button to TimerUtil.
        if (response != null) {
            showToast(response.msg);
            if (response.getData() != null) {
                edtCode.setText(response.getData());
            }

            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI has to see the activity result so that the authorization started from
        // img_login_by_wchat can finish and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
