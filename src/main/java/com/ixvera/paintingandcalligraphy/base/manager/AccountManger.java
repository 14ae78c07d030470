/*
 * Keeps the signed-in user's profile, token, phone and language choice through one lazily created
 * shared instance. The profile and the token are stored in SPUtils under separate keys,
 * "user_info" and "token". The profile is also cached in mUserInfo and its id in userId, while the
 * service phone exists only in memory. isLogin reads the stored token, logout removes both keys
 * and refreshes the network headers, and checkLogin prompts with a LongRestrictDialog that routes
 * to the login page.
 */
package com.ixvera.paintingandcalligraphy.base.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.app.BaseApplication;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.dialog.LongRestrictDialog;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;

public class AccountManger {
    private static AccountManger instance;

    private UserInfo mUserInfo;
    private String userId;   //用户编码
    private String serviceMobile;   //客服号码

    /**
     * Loading the saved profile here means userId is already set when getInstance first returns.
     */
    public AccountManger() {
        getSpUserInfo();
    }

    public static AccountManger getInstance() {
        //加同步安全
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        // An update without a token keeps the cached one: if the cached token is "abc" and the
        // incoming one is empty, the saved profile carries "abc".
        if (StringUtils.isEmpty(userInfo.token)) {
            if (mUserInfo != null) {
                // 新信息没有token时沿用已有的token
                userInfo.token = mUserInfo.token;
            }
        }
        mUserInfo = userInfo;
        if (userInfo != null) {
            userId = userInfo.id;
        }
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "user_info", mUserInfo);
    }

    /**
     * Re-reads storage on every call and replaces the cache, so it never returns null; with
     * nothing saved it returns a fresh empty UserInfo.
     */
    public UserInfo getUserInfo() {
        //获取用户信息
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class);
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public void getSpUserInfo() {
        //获取用户信息
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class);
        if (mUserInfo != null) {
            userId = mUserInfo.id;
        } else {
            mUserInfo = new UserInfo();
        }
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put(BaseApplication.mContext, "user_phone", phone);
    }

    /**
     * Returns "-1" when no phone has been saved.
     */
    public String getPhone() {
        return String.valueOf(SPUtils.getInstance().get(BaseApplication.mContext, "user_phone", "-1"));
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String servicePhone) {
        this.serviceMobile = servicePhone;
    }

    public void setLanguageLike(String language) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like", language);
    }

    public String getLanguageLike() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like", "zh");
    }

    public void setLanguageLikeName(String name) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like_name", name);
    }

    public String getLanguageLikeName() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like_name", "中文");
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String id) {
        userId = id;
    }

    /**
     * Removes only the stored entries; the cached mUserInfo and userId stay until logout resets
     * them.
     */
    public void clearUserInfo() {
        SPUtils.getInstance().remove(BaseApplication.mContext, "user_info");
        SPUtils.getInstance().remove(BaseApplication.mContext, "token");
    }

    /**
     * Because getUserInfo never returns null, the result depends only on whether the stored token
     * is non-empty.
     */
    public boolean isLogin() {
        if (getInstance().getUserInfo() != null
                && !StringUtils.isEmpty(AccountManger.getInstance().getUserToken())) {
            return true;
        } else {
            return false;
        }
    }

    public void logout() {
        clearUserInfo();
        mUserInfo = null;
        userId = "";
        // Headers are rebuilt after the stored entries are removed and then pushed to NetSetting,
        // so later requests use the refreshed set.
        CommonConfig.setHeaders();
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
    }

    public String getUserToken() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "token", "");
    }


    public void setUserToken(String token) {
        SPUtils.getInstance().put(BaseApplication.mContext, "token", token);
    }

    /**
     * The context must be an Activity because it is cast for the dialog. The check uses the cached
     * profile's token, not the "token" key. It returns false at once while the dialog stays open,
     * and the login page opens only if the user taps the login button.
     */
    public boolean checkLogin(Context context) {
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.token)) {
            new LongRestrictDialog((Activity) context, "提示", "您还没有登录，是否去登录", "取消", "登录", new LongRestrictDialog.setOnclick() {
                @Override
                public void setonclick() {
                    ARouter.getInstance().build("/login/login").navigation();
                }
            }).show();
            return false;
        } else {
            return true;
        }
    }
}
