/*
 * Wraps one DataBean under data holding the fields for a single work: strings for picture, title,
 * artist, size, filing and holder details and price, plus a boxed Integer likeFlag and the ints
 * total and hasFiling. Only DataBean implements Serializable, so the inner record can be
 * serialized alone while the wrapper cannot. ImageEntryBean reuses this same DataBean as its own
 * data type, so a field added here also changes that reply.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.io.Serializable;

public class WorkDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because DataBean is Serializable, each field type it holds, here String, Integer and int,
     * must stay serializable; a field of a non-serializable type would make writing the object
     * fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String picture;
        private String avatar;
        /**
         * qrCode is kept as a string, with no decoding here.
         */
        private String qrCode;
        private String title;
        /**
         * likeFlag is a boxed Integer here, while HomeWorkListBean uses a primitive int for the
         * same name; unboxing a null value, for example in if (getLikeFlag() == 1), throws
         * NullPointerException.
         */
        private Integer likeFlag;
        private String artistName;
        private String artistId;
        /**
         * total is a primitive int and reads 0 when never set.
         */
        private int total;
        private String synopsis;
        private String number;
        private String account;
        /**
         * coreSize is one string, unlike the separate coreWide and coreLong of FilingBeforeBean,
         * and is kept as given without parsing.
         */
        private String coreSize;
        private String typeStr;
        private String drawStr;
        /**
         * The filing-prefixed fields and the hold-prefixed fields, holdName, holdMobile and
         * holdUserAccount, are independent, and nothing here syncs one group to the other.
         */
        private String filingName;
        private String holdName;
        private String filingTime;
        private String filingUserAccount;
        private String mobile;
        private String holdMobile;
        private String holdUserAccount;
        /**
         * price is text, so a value like "88" must be parsed before any arithmetic.
         */
        private String price;
        /**
         * hasFiling is a primitive int, so an unset value reads 0; the class gives no meaning to
         * other values.
         */
        private int hasFiling;
        /**
         * userId sits beside artistId; both are plain strings, and nothing here checks whether
         * they match.
         */
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(Integer likeFlag) {
            this.likeFlag = likeFlag;
        }

        public String getArtistName() {
            return artistName;
        }

        public void setArtistName(String artistName) {
            this.artistName = artistName;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCoreSize() {
            return coreSize;
        }

        public void setCoreSize(String coreSize) {
            this.coreSize = coreSize;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public String getDrawStr() {
            return drawStr;
        }

        public void setDrawStr(String drawStr) {
            this.drawStr = drawStr;
        }

        public String getFilingName() {
            return filingName;
        }

        public void setFilingName(String filingName) {
            this.filingName = filingName;
        }

        public String getHoldName() {
            return holdName;
        }

        public void setHoldName(String holdName) {
            this.holdName = holdName;
        }

        public String getFilingTime() {
            return filingTime;
        }

        public void setFilingTime(String filingTime) {
            this.filingTime = filingTime;
        }

        public String getFilingUserAccount() {
            return filingUserAccount;
        }

        public void setFilingUserAccount(String filingUserAccount) {
            this.filingUserAccount = filingUserAccount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHoldMobile() {
            return holdMobile;
        }

        public void setHoldMobile(String holdMobile) {
            this.holdMobile = holdMobile;
        }

        public String getHoldUserAccount() {
            return holdUserAccount;
        }

        public void setHoldUserAccount(String holdUserAccount) {
            this.holdUserAccount = holdUserAccount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getHasFiling() {
            return hasFiling;
        }

        public void setHasFiling(int hasFiling) {
            this.hasFiling = hasFiling;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
