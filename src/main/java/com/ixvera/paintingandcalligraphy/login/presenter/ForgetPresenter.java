/*
 * Presenter for resetting a forgotten password: it posts the phone, code and new password to the
 * server, passes a successful reply to the view and shows any failure message as a toast. The view
 * must be an Activity, since the constructor casts it to one.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;

public class ForgetPresenter implements IForgetImpl {

    private IForgetView mView;
    private Activity mActivity;

    public ForgetPresenter(IForgetView view) {
        mView = view;
        mActivity = (Activity) view;
    }

    @Override
    public void forgetRequest(String phone, String code, String password) {
        // The phone is sent under the key mobile and the code under captcha, and the event is
        // always forget.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/forgetPwd"))
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", "forget")
                .addParam("password", password)
                .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getForgetResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
