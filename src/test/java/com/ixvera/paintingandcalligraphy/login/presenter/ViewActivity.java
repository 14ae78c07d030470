/*
 * A plain Activity that implements the register and code view interfaces; each callback only keeps
 * its reply in a package-private field, which stays null until the reply arrives and which the
 * presenter tests poll. getRegisterAgreement keeps nothing.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

/**
 * The view the login presenters report to: keeps the replies the presenter tests read.
 */
public class ViewActivity extends Activity implements IRegisterView, ICodeView {

    CodeResponse code;
    BaseResponse checked;
    LoginResponse register;

    @Override
    public void getCodeResponse(CodeResponse data) {
        code = data;
    }

    @Override
    public void checkCodeResponse(BaseResponse data) {
        checked = data;
    }

    @Override
    public void getRegisterResponse(LoginResponse data) {
        register = data;
    }

    @Override
    public void getRegisterAgreement(BaseResponse data) {
    }
}
