/*
 * Callbacks for the register presenter: the reply to registration, parsed as a login response, and
 * the reply that carries the registration agreement.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;

public interface IRegisterView {
    /**
     * 获取注册返回
     *
     * @param data
     */
    void getRegisterResponse(LoginResponse data);

    /**
     * 获取注册协议返回
     *
     * @param data
     */
    void getRegisterAgreement(BaseResponse data);
}
