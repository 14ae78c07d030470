/*
 * Single no-argument callback method for a one-button click response.
 */
package com.ixvera.paintingandcalligraphy.base.interfaces;

/**
 * 类描述: 单按钮的点击响应回调接口
 */
public interface IOneBtnClickCallBack {
    void callBack();
}
