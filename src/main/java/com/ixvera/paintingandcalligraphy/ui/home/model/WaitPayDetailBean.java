/*
 * Models a two-level record: data holds a DataBean of status integers, an amount string, an
 * address and a nested CraftsBean, which in turn carries eighteen strings such as title, price and
 * a set of change-prefixed fields. Nothing here implements Serializable, and every accessor stores
 * or returns its value unchanged, with no checks or derived values. Callers reach the inner
 * strings through getData().getCrafts(), so each link must be checked in that order.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class WaitPayDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * payState, type, identify, needAudit and state are primitive ints, so each reads 0 when
         * never set; this class defines no meaning for particular codes, so a 0 cannot be told
         * apart from a missing value.
         */
        private int payState;
        private int type;
        /**
         * amount is text, so a value such as "35.00" must be parsed before any arithmetic; it is
         * independent of crafts.price and crafts.changePrice, and nothing here keeps them in step.
         */
        private String amount;
        private int identify;
        /**
         * address is a plain string stored as given; no format or emptiness check runs here.
         */
        private String address;
        private int needAudit;
        private int state;
        /**
         * crafts is the only nested object and is null until setCrafts runs, so chaining
         * getCrafts().getTitle() on an unset bean throws NullPointerException.
         */
        private CraftsBean crafts;

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIdentify() {
            return identify;
        }

        public void setIdentify(int identify) {
            this.identify = identify;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getNeedAudit() {
            return needAudit;
        }

        public void setNeedAudit(int needAudit) {
            this.needAudit = needAudit;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public CraftsBean getCrafts() {
            return crafts;
        }

        public void setCrafts(CraftsBean crafts) {
            this.crafts = crafts;
        }

        /**
         * CraftsBean holds only String fields, eighteen in all, and does not refer back to
         * DataBean, so the status integers live only on the outer DataBean.
         */
        public static class CraftsBean {

            private String filingUserAccount;
            /**
             * filingTime and changeTime are kept as text with no date parsing here; comparing them
             * requires the caller to parse both into a date type first.
             */
            private String filingTime;
            private String mobile;
            private String price;
            /**
             * The change-prefixed fields, changeAccount, changeTime, changeMobile and changePrice,
             * mirror filingUserAccount, filingTime, mobile and price; each pair is stored
             * independently, and setting one never touches its partner.
             */
            private String changeAccount;
            private String changeTime;
            private String changeMobile;
            private String changePrice;
            /**
             * qrCode is held as a string; no decoding happens in this class.
             */
            private String qrCode;
            private String title;
            private String number;
            private String artistName;
            private String account;
            private String coreSize;
            private String typeStr;
            private String drawStr;
            /**
             * filingName and holdName are separate strings, so they may hold the same name or
             * differ; nothing here compares them.
             */
            private String filingName;
            private String holdName;

            public String getFilingUserAccount() {
                return filingUserAccount;
            }

            public void setFilingUserAccount(String filingUserAccount) {
                this.filingUserAccount = filingUserAccount;
            }

            public String getFilingTime() {
                return filingTime;
            }

            public void setFilingTime(String filingTime) {
                this.filingTime = filingTime;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getChangeAccount() {
                return changeAccount;
            }

            public void setChangeAccount(String changeAccount) {
                this.changeAccount = changeAccount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public String getChangeMobile() {
                return changeMobile;
            }

            public void setChangeMobile(String changeMobile) {
                this.changeMobile = changeMobile;
            }

            public String getChangePrice() {
                return changePrice;
            }

            public void setChangePrice(String changePrice) {
                this.changePrice = changePrice;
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
        }
    }
}
