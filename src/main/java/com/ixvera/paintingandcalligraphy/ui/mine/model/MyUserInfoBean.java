/*
 * Holds a user profile reply: a wrapper whose DataDTO stores account, contact and profile text,
 * several flags kept as strings, an int sex and a nested CertificationDTO with a real name and an
 * audit status. Values only pass through setters and getters; no field is derived from another.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

public class MyUserInfoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without an outer MyUserInfoBean; every String
     * starts null and sex starts at 0.
     */
    public static class DataDTO {

        private String serviceMobile;
        private String userType;
        /**
         * realname here and realName in CertificationDTO are two separate fields in different
         * classes; setting one leaves the other untouched.
         */
        private String realname;
        private String mobile;
        /**
         * autonymFlag, vipFlag and userType are Strings, so their states are checked by text
         * comparison rather than as booleans or numbers.
         */
        private String autonymFlag;
        private String vipFlag;
        /**
         * vipExpireTime is text kept apart from vipFlag; nothing here keeps the flag and the
         * expiry time consistent with each other.
         */
        private String vipExpireTime;
        /**
         * certification is null until set, so a call such as getCertification().getAuditStatus()
         * must check the object first or it throws a NullPointerException.
         */
        private CertificationDTO certification;
        private String avatar;
        private String nickname;
        private String account;
        /**
         * sex is an int here but a String in AddressListBean records, so a value copied between
         * the two needs conversion.
         */
        private int sex;
        private String birthday;
        private String synopsis;

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAutonymFlag() {
            return autonymFlag;
        }

        public void setAutonymFlag(String autonymFlag) {
            this.autonymFlag = autonymFlag;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(String vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }

        public CertificationDTO getCertification() {
            return certification;
        }

        public void setCertification(CertificationDTO certification) {
            this.certification = certification;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        /**
         * Static nested, so a CertificationDTO can exist without a DataDTO; both of its fields are
         * Strings that start null.
         */
        public static class CertificationDTO {

            private String realName;
            private String auditStatus;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
