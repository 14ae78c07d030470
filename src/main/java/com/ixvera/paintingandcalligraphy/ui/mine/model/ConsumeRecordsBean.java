/*
 * Models a list of records in two nested levels: the wrapper's DataBean holds a list of
 * RecordsBean, and each record combines a work's details (title, number, artist, type, size,
 * pictures) with order fields such as an order number, amount, price, quantity, receiver details,
 * pay way and times. Only plain storage happens here; there is no logic and no link between
 * fields, so any totals, conversions or formatting are left to callers.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

public class ConsumeRecordsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested and not Serializable; every String field starts null, while the long
         * createTime and the int payWay start at 0.
         */
        public static class RecordsBean {

            private String title;
            private String number;
            private String artistName;
            /**
             * createTime is a long, unlike the String createTime of ConsultListBean records and
             * the String expireTime and payTime below, so it must be formatted by the caller
             * before display, and as a primitive it can never be null: an unset value reads as 0.
             */
            private long createTime;
            private String typeStr;
            private String coreSize;
            private String drawStr;
            private String picture;
            private String avatar;
            /**
             * amount, buyNum and realPrice hold numbers as Strings, so arithmetic needs parsing
             * first, e.g. Integer.parseInt("3") yields 3 while parsing null or "3.0" throws
             * NumberFormatException.
             */
            private String amount;
            /**
             * dataId is a separate id string; unlike the records of ConsultListBean and
             * MyWorkBean, this record has no id field of its own.
             */
            private String dataId;
            private String orderNo;
            private String buyNum;
            private String imageUrl;
            private String realPrice;
            /**
             * expireTime and payTime are text, not epoch numbers like createTime, so the three
             * times on one record need different handling.
             */
            private String expireTime;
            /**
             * receiverName, receiverMobile and address are set independently; nothing here checks
             * that they are present together.
             */
            private String receiverName;
            private String receiverMobile;
            private String address;
            /**
             * payWay is an int that reads 0 when unset, so the field alone cannot tell a real 0
             * from a missing value.
             */
            private int payWay;
            private String payTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getArtistName() {
                return artistName;
            }

            public void setArtistName(String artistName) {
                this.artistName = artistName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public void setTypeStr(String typeStr) {
                this.typeStr = typeStr;
            }

            public String getCoreSize() {
                return coreSize;
            }

            public void setCoreSize(String coreSize) {
                this.coreSize = coreSize;
            }

            public String getDrawStr() {
                return drawStr;
            }

            public void setDrawStr(String drawStr) {
                this.drawStr = drawStr;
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(String buyNum) {
                this.buyNum = buyNum;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getPayWay() {
                return payWay;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }
        }
    }
}
