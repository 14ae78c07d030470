/*
 * Wraps a UserInfo in a public data field, with no accessors.
 */
package com.ixvera.paintingandcalligraphy.user.bean;

import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;

public class UserInfoBean {

    public UserInfo data;
}
