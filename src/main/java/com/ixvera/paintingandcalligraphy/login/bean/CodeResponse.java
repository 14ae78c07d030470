package com.ixvera.paintingandcalligraphy.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/** Reply of /sms/aliSend: msg, and the code in data when the server sends it back. */
public class CodeResponse extends BaseResponse {

    public String data;

    public String getData() {
        return data;
    }
}
