/*
 * Response body of the password, code, third-party, bind-phone and register calls in the
 * presenters: the base response plus a data object carrying the user info and a token.
 */
package com.ixvera.paintingandcalligraphy.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {

        public UserInfo user;
        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }
}
