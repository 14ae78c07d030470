package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;
import android.os.Looper;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

/**
 * The view the login presenters report to: keeps what they hand it, and whether it came on the main
 * thread.
 */
public class ViewActivity extends Activity implements ILoginView, IRegisterView, IForgetView, ICodeView {

    CodeResponse code;
    BaseResponse checked;
    LoginResponse login;
    LoginResponse wxLogin;
    LoginResponse bind;
    LoginResponse register;
    BaseResponse forget;
    String wxFail;
    boolean onMainThread = true;

    private void heard() {
        onMainThread &= Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        heard();
        code = data;
    }

    @Override
    public void checkCodeResponse(BaseResponse data) {
        heard();
        checked = data;
    }

    @Override
    public void getLoginResponse(LoginResponse data) {
        heard();
        login = data;
    }

    @Override
    public void getWXLoginResponse(LoginResponse data, String openid) {
        heard();
        wxLogin = data;
    }

    @Override
    public void getWXLoginFaildResponse(int code, String msg, String openid) {
        heard();
        wxFail = code + " " + msg + " " + openid;
    }

    @Override
    public void bindPhoneResponse(LoginResponse data, String openid) {
        heard();
        bind = data;
    }

    @Override
    public void getRegisterResponse(LoginResponse data) {
        heard();
        register = data;
    }

    @Override
    public void getRegisterAgreement(BaseResponse data) {
    }

    @Override
    public void getForgetResponse(BaseResponse data) {
        heard();
        forget = data;
    }
}
