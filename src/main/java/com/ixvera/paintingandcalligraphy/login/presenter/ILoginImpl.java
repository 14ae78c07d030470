package com.ixvera.paintingandcalligraphy.login.presenter;

/**
 * socialLoginRequest and bindPhoneRequest both send id as openId.
 */
public interface ILoginImpl {


    /**
     * 登录请求
     *
     * @param phone
     * @param password
     */
    void loginRequest(String phone, String password);


    /**
     * 验证码登录请求
     *
     * @param phone
     * @param code
     */
    void codeLoginRequest(String phone, String code);

    /**
     * 第三方登录
     */
    void socialLoginRequest(String id);

    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     * @param password
     * @param id
     */
    void bindPhoneRequest(String phone, String code, String password, String id);
}
