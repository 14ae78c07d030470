/*
 * Result-or-error callback whose methods also pass a refresh flag and an extra object.
 */
package com.ixvera.paintingandcalligraphy.base.interfaces;

public interface CommonBackLoading<T> {
    void getSucc(T bean, boolean isRefresh, Object object);
    void getError(int code, String msg, boolean isRefresh, Object object);
}
