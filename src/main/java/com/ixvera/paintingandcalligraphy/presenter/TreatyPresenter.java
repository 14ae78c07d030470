package com.ixvera.paintingandcalligraphy.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.login.bean.TreatyBean;

/**
 * Looks up the agreements (configName "register" or "privacy") for the user agreement dialog.
 */
public class TreatyPresenter {

    private Activity mActivity;

    public TreatyPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The agreement's address (or text) goes to the view; a failure is only toasted.
     */
    public void getConfig(String type, IAgreementView view) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("configGroup", "protocol")
                .addParam("configName", type)
                .build().getAsync(new ICallback<TreatyBean>() {
                    @Override
                    public void onSuccess(TreatyBean treatyBean) {
                        view.agreementCallBack(treatyBean.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
