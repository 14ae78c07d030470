/*
 * Generic response envelope with code, message, time and payload; isSucc treats code 1 as success
 * and every other code as failure.
 */
package com.ixvera.paintingandcalligraphy.base.http;

import java.io.Serializable;

public class MyBaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public String time;
    public T data;

    public boolean isSucc() {
        if (code == 1) {
            return true;
        } else {
            return false;
        }
    }
}
