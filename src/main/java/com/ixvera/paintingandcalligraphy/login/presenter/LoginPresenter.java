/*
 * Presenter for all login paths: password login, SMS code login, third-party login by open id, and
 * binding a phone to a third-party account. Each method builds one request to its endpoint with
 * client set to 1 and passes the parsed LoginResponse to a matching view callback. Failures are
 * shown as toasts, except in third-party login, which sends its failure to the view together with
 * the code and the open id.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

public class LoginPresenter implements ILoginImpl {

    private ILoginView mView;
    private Activity mActivity;

    /**
     * The view must also be an Activity, or the cast throws ClassCastException; that Activity is
     * the context for every request and toast.
     */
    public LoginPresenter(ILoginView view) {
        mView = view;
        mActivity = (Activity) view;
    }


    @Override
    public void loginRequest(String phone, String pwd) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/login"))
                .addParam("mobile", phone)
                .addParam("password", pwd)
                .addParam("client", "1")
                .setLoading(true)
                .build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });

    }

    /**
     * Unlike password login, this request sets no loading flag and uses the one-argument
     * postAsync.
     */
    @Override
    public void codeLoginRequest(String phone, String code) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/captchaLogin"))
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("client", "1")
                .build().postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * The id is sent as openId with openType 1, and the same id is passed back to the view on both
     * success and failure, so the view receives it alongside the result.
     */
    @Override
    public void socialLoginRequest(String id) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/thirdLogin"))
                .addParam("client", "1")
                .addParam("openId", id)
                .addParam("openType", "1")
                .addParam("clientId", "")
                .build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getWXLoginResponse(data, id);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // This failure is not toasted here; the view gets the error code, the
                        // message and the open id instead.
                        mView.getWXLoginFaildResponse(code, msg, id);
                    }
                });
    }

    @Override
    public void bindPhoneRequest(String phone, String code, String password, String id) {
        // Sends the phone, captcha and password along with the same openId and openType as
        // third-party login, then passes the reply and the id to bindPhoneResponse.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/thirdBindMobile"))
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("client", "1")
                .addParam("openId", id)
                .addParam("password", password)
                .addParam("openType", "1")
                .addParam("clientId", "")
                .setLoading(true)
                .build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.bindPhoneResponse(data, id);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

}
