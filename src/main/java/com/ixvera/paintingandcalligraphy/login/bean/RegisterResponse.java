/*
 * Response body holding the base response plus a data object that carries only the user info,
 * under the name userinfo.
 */
package com.ixvera.paintingandcalligraphy.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {

        public UserInfo userinfo;

    }
}
