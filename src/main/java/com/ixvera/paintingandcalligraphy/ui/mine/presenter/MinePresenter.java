/*
 * Sends the profile requests behind the personal page and hands the results to MineView. These
 * cover fetching and editing user info, and submitting or reading real-name certification. Each
 * method builds one asynchronous ProRequest on the held Activity. The user-info fetch runs with
 * loading turned off, and the other three run with it on. The edit and certification calls notify
 * the view only for code 1 and otherwise toast the server's msg. Most request failures are also
 * shown as a toast.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyUserInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;

public class MinePresenter implements MinePresenterImpl{

    private Activity mActivity;
    /**
     * This view is called from the reply callbacks. It is set in the constructor and not checked
     * for null.
     */
    private MineView mineView;

    public MinePresenter(Activity mActivity, MineView mineView) {
        this.mActivity = mActivity;
        this.mineView = mineView;
    }

    @Override
    public void getUserInfo(String userId) {
        // Unlike the other three calls, this fetch uses setLoading(false). Its reply's data goes
        // to the view without any code check.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/queryUser"))
                .addParam("userId",userId)
                .setLoading(false)
                .build().getAsync(new ICallback<MyUserInfoBean>() {
                    @Override
                    public void onSuccess(MyUserInfoBean data) {
                        mineView.getUserInfoSuccess(data.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void editUserInfo(String avatar, String birthday, String nickname, String sex, String synopsis) {
        // Sends all five profile fields in one POST. A reply with a code other than 1 shows its
        // msg and leaves the view untouched.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/modifyUserInfo"))
                .addParam("avatar",avatar)
                .addParam("birthday",birthday)
                .addParam("nickname",nickname)
                .addParam("sex",sex)
                .addParam("synopsis",synopsis)
                .setLoading(true).build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        if (data.getCode() ==1){
                            mineView.editUserInfoSuccess();
                        }else {
                            ToastUtils.show(mActivity,data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);

                    }
                });
    }

    @Override
    public void postRealName(String realName, String idCard, String frontUrl, String reverseUrl, String handheldUrl) {
        // Submits the real name, the ID number and three image URLs (front, reverse and handheld).
        // The images are sent as URLs, not as file uploads.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/userCertification/add"))
                .addParam("frontUrl",frontUrl)
                .addParam("handheldUrl",handheldUrl)
                .addParam("idCard",idCard)
                .addParam("realName",realName)
                .addParam("reverseUrl",reverseUrl)
                .setLoading(true)
                .build().postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        if (data.getCode() == 1){
                            mineView.realNameSuccess();
                        }else {
                            ToastUtils.show(mActivity,data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void postRealNameinfo(String userId) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/userCertification/info"))
                .addParam("userId",userId)
                .setLoading(true)
                .build().getAsync(new ICallback<RealNameInfoBean>() {
                    @Override
                    public void onSuccess(RealNameInfoBean data) {
                        // Certification details reach the view only with code 1. Any other code
                        // shows the server's msg as a toast.
                        if (data.getCode() == 1){
                            mineView.realNameInfoSuccess(data.getData());
                        }else {
                            ToastUtils.show(mActivity,data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * Every result callback has an empty default body, so a screen implements only the ones it
     * cares about.
     */
    public interface MineView{
        default void getUserInfoSuccess(MyUserInfoBean.DataDTO data){};
        default void editUserInfoSuccess(){};
        default void realNameSuccess(){};
        default void realNameInfoSuccess(RealNameInfoBean.DataDTO data){};
    }
}
