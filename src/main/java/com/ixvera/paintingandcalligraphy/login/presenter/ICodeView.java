/*
 * Callbacks through which the code presenter delivers its results: the reply to a send-code
 * request and the reply to a code check.
 */
package com.ixvera.paintingandcalligraphy.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;

public interface ICodeView {

    /**
     * 获取验证码返回
     *
     * @param data
     */
    void getCodeResponse(CodeResponse data);

    /**
     * 验证码校验返回
     *
     * @param data
     */
    void checkCodeResponse(BaseResponse data);
}
