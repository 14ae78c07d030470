/*
 * Presenter for SMS verification codes: it sends a code request or a code check to the server and
 * passes each successful reply to the view. Any failure is shown as a toast with the server's
 * message. The view passed in must also be the Activity that owns the requests, because the
 * constructor casts it to one.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;

public class CodePresenter implements ICodeImpl {

    private ICodeView mView;
    private Activity mActivity;

    /**
     * Throws ClassCastException if the view is not an Activity; both fields then refer to the same
     * object.
     */
    public CodePresenter(ICodeView view) {
        mView = view;
        mActivity = (Activity) view;
    }


    @Override
    public void codeRequest(String mobile, String event) {
        // Posts mobile and event to the send endpoint; on success the parsed CodeResponse goes to
        // the view unchanged.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/sms/aliSend"))
                .addParam("mobile", mobile)
                .addParam("event", event)
                .setLoading(true)
                .build().postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        mView.getCodeResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void checkCode(String mobile, String captcha, String event) {
        // Checks the captcha with a GET rather than a POST, and delivers the result only when the
        // view is non-null.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/sms/checkSend"))
                .addParam("mobile", mobile)
                .addParam("captcha", captcha)
                .addParam("event", event)
                .build().getAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            mView.checkCodeResponse(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });

    }

}
