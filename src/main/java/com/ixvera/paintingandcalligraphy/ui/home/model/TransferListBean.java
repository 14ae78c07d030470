/*
 * Wraps one DataBean under data with eight strings: holdName and holdAccount, changeName and
 * changeAccount, rawPrice and price, plus qrCode and number. Every accessor stores or returns the
 * reference with no checks.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class TransferListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * qrCode is kept as a string as received; no decoding or image handling happens here.
         */
        private String qrCode;
        private String number;
        private String holdName;
        private String holdAccount;
        /**
         * rawPrice and price are separate strings and nothing here derives one from the other, so
         * a caller showing a difference must parse both, for example "100" and "120" giving 20.
         */
        private String rawPrice;
        /**
         * changeName and changeAccount sit beside holdName and holdAccount as independent fields;
         * setting one pair never updates the other.
         */
        private String changeName;
        private String changeAccount;
        private String price;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getHoldName() {
            return holdName;
        }

        public void setHoldName(String holdName) {
            this.holdName = holdName;
        }

        public String getHoldAccount() {
            return holdAccount;
        }

        public void setHoldAccount(String holdAccount) {
            this.holdAccount = holdAccount;
        }

        public String getRawPrice() {
            return rawPrice;
        }

        public void setRawPrice(String rawPrice) {
            this.rawPrice = rawPrice;
        }

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }

        public String getChangeAccount() {
            return changeAccount;
        }

        public void setChangeAccount(String changeAccount) {
            this.changeAccount = changeAccount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
