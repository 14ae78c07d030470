package com.ixvera.paintingandcalligraphy.login.presenter;

/**
 * ForgetPresenter sends code as captcha and fixes event to "forget".
 */
public interface IForgetImpl {

    /**
     * 找回密码请求
     *
     * @param phone
     * @param code
     * @param password
     */
    void forgetRequest(String phone, String code, String password);

}
