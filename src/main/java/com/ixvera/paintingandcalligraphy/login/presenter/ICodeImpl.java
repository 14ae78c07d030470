package com.ixvera.paintingandcalligraphy.login.presenter;

/**
 * Both calls send event unchanged as the event parameter.
 */
public interface ICodeImpl {


    /**
     * 请求验证码
     *
     * @param phone
     * @param event
     */
    void codeRequest(String phone, String event);

    /**
     * 验证码校验
     *
     * @param phone
     * @param code
     * @param event
     */
    void checkCode(String phone, String code, String event);

}
