package com.ixvera.paintingandcalligraphy.base.bean;

import java.io.Serializable;

/** The logged-in user, stored under "user_info"; fields are read directly, the accessors are the ones callers use. */
public class UserInfo implements Serializable {

    public String id;
    public String token;
    public String mobile;
    public String nickname;
    public String avatar;
    public String account;
    public String autonymFlag;
    public String realname;
    public String sex;
    public String vipFlag;
    public String vipExpireTime;
    public String qrCode;
    public String userType;
    public String birthday;

    public String getId() {
        return id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAutonymFlag(String autonymFlag) {
        this.autonymFlag = autonymFlag;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
