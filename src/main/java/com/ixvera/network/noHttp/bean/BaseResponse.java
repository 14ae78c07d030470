package com.ixvera.network.noHttp.bean;

/**
 * The envelope of every reply: code 1 is success, any other code comes with a message.
 */
public class BaseResponse {

    public int code;
    public String msg;
}
