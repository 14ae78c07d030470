package com.ixvera.paintingandcalligraphy.login.presenter;

/**
 * The agreement request takes no arguments; RegisterPresenter fixes category_id to 15.
 */
public interface IRegisterImpl {
    /**
     * 注册请求
     *
     * @param phone
     * @param password
     * @param code
     */
    void registerRequest(String phone, String password, String code);

    /**
     * 获取注册协议
     */
    void registerAgreementRequest();

}
