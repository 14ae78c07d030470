package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

/**
 * getLoginResponse serves both password and captcha login.
 */
public interface ILoginView {

    /**
     * 登录返回
     *
     * @param data
     */
    void getLoginResponse(LoginResponse data);


    /**
     * 微信登录返回
     *
     * @param data
     * @param openid
     */
    void getWXLoginResponse(LoginResponse data, String openid);


    /**
     * The only failure passed to the view; carries the server code, message and the openid that
     * was sent.
     */
    void getWXLoginFaildResponse(int code, String msg, String openid);

    /**
     * 绑定手机号返回
     *
     * @param data
     * @param openid
     */
    void bindPhoneResponse(LoginResponse data, String openid);
}
