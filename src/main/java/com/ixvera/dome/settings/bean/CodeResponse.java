package com.ixvera.dome.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/** Reply of /sms/aliSend: msg, and the code in data when the server sends it back. */
public class CodeResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
