/*
 * Models a list of records in two nested levels: the wrapper holds a DataBean, whose records list
 * carries one RecordsBean per entry, each with a work's title, number, artist, type, size and
 * pictures plus a name, a mobile and two flags. The classes only store values; every String starts
 * null and the int flag starts at 0 until set.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

public class ConsultListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getRecords hands back the stored list itself, so a caller that adds or removes entries
         * changes this bean's list; the list is null until set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Not Serializable, unlike the records of AddressListBean, so putting an entry through
         * Java serialization as it stands would throw NotSerializableException.
         */
        public static class RecordsBean {

            private String id;
            private String title;
            private String number;
            private String artistName;
            /**
             * createTime is kept as text here, whereas ConsumeRecordsBean stores its createTime as
             * a long, so code moving a time between the two must convert it.
             */
            private String createTime;
            private String name;
            private String mobile;
            private String typeStr;
            private String coreSize;
            private String drawTypeStr;
            private String picture;
            private String avatar;
            /**
             * flag is an int while readFlag is a String, so the two are tested differently: flag
             * numerically with 0 when unset, readFlag by text comparison with null when unset.
             */
            private int flag;
            private String readFlag;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getDrawTypeStr() {
                return drawTypeStr;
            }

            public void setDrawTypeStr(String drawTypeStr) {
                this.drawTypeStr = drawTypeStr;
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

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(String readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
