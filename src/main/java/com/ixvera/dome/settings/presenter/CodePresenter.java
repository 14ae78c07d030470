/*
 * Sends and verifies SMS verification codes for a phone number and hands server replies to an
 * ICodeView. codeRequest POSTs the mobile and event as a parameter map to the send endpoint.
 * checkCode sends mobile, captcha and event as GET parameters to the check endpoint. Both calls
 * run asynchronously and share one failure rule: the server message is shown as a toast and the
 * view is not called.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeImpl;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter implements ICodeImpl {
    private Activity mActivity;
    private ICodeView mView;
    public CodePresenter(ICodeView view) {
        mView = view;
        // The view must itself be an Activity, or this cast throws ClassCastException; the
        // Activity is used as the request and toast context.
        mActivity = (Activity) view;
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void codeRequest(String phone, String event) {
        // A HashMap keeps one value per key, so the two params here never collide.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("event", event);
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/sms/aliSend"))
                .addParams(params)
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        // Unlike checkCode, this success path calls the view without a null check,
                        // relying on the constructor having set it.
                        mView.getCodeResponse(data);
                    }

                    @Override
                    public void onFail(int responseCode, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void checkCode(String phone, String code, String event) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/sms/checkSend"))
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", event)
                .build()
                .getAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A null view drops the verification result silently.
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
