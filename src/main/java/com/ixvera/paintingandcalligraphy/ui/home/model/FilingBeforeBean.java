/*
 * Carries a single DataBean under data holding thirteen String fields, from title to mobile, each
 * exposed through a matching getter and setter that store the reference with no checks. Unset
 * fields stay null, and no field here is derived from another.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class FilingBeforeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String artistName;
        private String artistId;
        private String holdName;
        private String userId;
        private String coreWide;
        /**
         * coreWide and coreLong are kept as text, not numbers, so a value like "60" must be parsed
         * before any size arithmetic.
         */
        private String coreLong;
        /**
         * type and typeStr are stored independently; nothing here keeps one in step with the
         * other, so a caller changing one must set both.
         */
        private String type;
        private String typeStr;
        /**
         * drawType and drawStr follow the same pairing as type and typeStr, with no link enforced
         * between them.
         */
        private String drawType;
        private String drawStr;
        /**
         * price is a String, so a value such as "12.50" keeps its text form, and any sum or
         * comparison needs parsing first.
         */
        private String price;
        private String mobile;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getHoldName() {
            return holdName;
        }

        public void setHoldName(String holdName) {
            this.holdName = holdName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCoreWide() {
            return coreWide;
        }

        public void setCoreWide(String coreWide) {
            this.coreWide = coreWide;
        }

        public String getCoreLong() {
            return coreLong;
        }

        public void setCoreLong(String coreLong) {
            this.coreLong = coreLong;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public String getDrawType() {
            return drawType;
        }

        public void setDrawType(String drawType) {
            this.drawType = drawType;
        }

        public String getDrawStr() {
            return drawStr;
        }

        public void setDrawStr(String drawStr) {
            this.drawStr = drawStr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
