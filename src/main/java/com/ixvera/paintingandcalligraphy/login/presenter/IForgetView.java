/*
 * Callback that receives the server reply to a password reset request.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {
    /**
     * 找回密码返回
     *
     * @param data
     */
    void getForgetResponse(BaseResponse data);
}
