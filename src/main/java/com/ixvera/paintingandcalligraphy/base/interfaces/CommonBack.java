/*
 * Callback reporting either a typed result or an error code with a message.
 */
package com.ixvera.paintingandcalligraphy.base.interfaces;

public interface CommonBack<T> {
    void getSucc(T bean);
    void getError(int code, String msg);
}
