package com.ixvera.paintingandcalligraphy.base.utils;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.paintingandcalligraphy.base.app.BaseApplication;

/**
 * What the app keeps about its user between starts.
 */
public class CacheUtil {
    private static final String USER_STATUS = "user_status";

    /**
     * 1 once the user has agreed to the user agreement and the privacy policy, 0 before.
     */
    public int getUserStatus() {
        return (int) SPUtils.getInstance().get(BaseApplication.mContext, USER_STATUS, 0);
    }

    public void setUserStatus(int status) {
        SPUtils.getInstance().put(BaseApplication.mContext, USER_STATUS, status);
    }
}
