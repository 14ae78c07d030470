/*
 * Holds a list of records under data.records, each a flat set of fields: two ids, a sequence, an
 * int state, title, number, applicant name and mobile, creation time, artist and item details,
 * images and a reject cause. Getters return exactly what the setters stored, by reference and
 * unchecked, so unset fields read null, or 0 for state.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

/** Filing or transfer records. */
public class RecordManagementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getRecords hands back the same list given to setRecords, so a caller that edits it edits
         * this bean; a bean whose records were never set reads null here, not an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Both id fields are Strings, so they are compared with equals and keep any leading
             * zeros, as in "007".
             */
            private String id;
            private String craftsId;
            /**
             * seq is a String, so sorting records by it compares characters: "10" sorts before
             * "9".
             */
            private String seq;
            /**
             * The only int field; a record built without setState reads 0, so a switch on it sends
             * an unset state and an explicit 0 down the same branch.
             */
            private int state;
            private String title;
            private String number;
            private String applyName;
            /**
             * Held as the text given; no format or length check happens here.
             */
            private String mobile;
            private String createTime;
            private String artistName;
            private String typeStr;
            private String coreSize;
            private String drawStr;
            private String picture;
            private String avatar;
            /**
             * Null unless set, so code that shows it for a record needs a null check before
             * display.
             */
            private String rejectCause;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCraftsId() {
                return craftsId;
            }

            public void setCraftsId(String craftsId) {
                this.craftsId = craftsId;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public String getApplyName() {
                return applyName;
            }

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getArtistName() {
                return artistName;
            }

            public void setArtistName(String artistName) {
                this.artistName = artistName;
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

            public String getRejectCause() {
                return rejectCause;
            }

            public void setRejectCause(String rejectCause) {
                this.rejectCause = rejectCause;
            }
        }
    }
}
