/*
 * Models a list of works in two levels: the wrapper's DataBean holds a records list and an int
 * total, and each RecordsBean gives a work's id, title, number, artist, type, size and pictures,
 * plus flags, an artist id and a filing id. Both levels carry a field named total, each with its
 * own getter and setter.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

public class MyWorkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records and total are separate fields; setting the list never updates total, so total
         * can differ from records.size(), e.g. a list of 10 entries alongside a total of 35.
         */
        private List<RecordsBean> records;
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Static nested and not Serializable; every String starts null and the per-record total
         * starts at 0.
         */
        public static class RecordsBean {

            private String id;
            private String title;
            private String number;
            private String artistName;
            private String typeStr;
            private String coreSize;
            private String drawStr;
            private String picture;
            private String avatar;
            /**
             * changeFlag is a String flag independent of flag; each is set and read on its own.
             */
            private String changeFlag;
            private String artistId;
            /**
             * This total belongs to one record and is separate from DataBean.total; both are ints
             * that default to 0.
             */
            private int total;
            /**
             * flag is a String here, while ConsultListBean records keep flag as an int, so code
             * that handles both must compare them differently.
             */
            private String flag;
            /**
             * filingId and artistId are plain strings; this class does not check that they refer
             * to anything.
             */
            private String filingId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getChangeFlag() {
                return changeFlag;
            }

            public void setChangeFlag(String changeFlag) {
                this.changeFlag = changeFlag;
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

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getFilingId() {
                return filingId;
            }

            public void setFilingId(String filingId) {
                this.filingId = filingId;
            }
        }
    }
}
