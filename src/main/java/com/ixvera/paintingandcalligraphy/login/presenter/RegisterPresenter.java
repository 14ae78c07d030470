/*
 * Presenter for sign-up: it posts the registration form and fetches the registration agreement,
 * passing each successful reply to the view and showing failures as toasts. The registration reply
 * is parsed as a LoginResponse, the same type the login calls use. The view must be an Activity,
 * since the constructor casts it to one.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

public class RegisterPresenter implements IRegisterImpl {

    private IRegisterView mView;
    private Activity mActivity;

    /**
     * Throws ClassCastException if the view is not an Activity.
     */
    public RegisterPresenter(IRegisterView view) {
        mView = view;
        mActivity = (Activity) view;
    }


    @Override
    public void registerRequest(String phone, String password, String code) {
        // Sends event register and client 1 along with the phone as mobile and the code as
        // captcha.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/register"))
                .addParam("mobile", phone)
                .addParam("password", password)
                .addParam("captcha", code)
                .addParam("client", "1")
                .addParam("event","register")
                .setLoading(true)
                .build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void registerAgreementRequest() {
        // Fetches the agreement with a GET using a fixed category_id of 15 and passes the plain
        // base response to the view.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("category_id", 15)
                .build().getAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
