/*
 * Nests a list: data holds a DataBean with a records list and an int total, and each RecordsBean
 * carries display strings, like values and a select flag. None of the three classes implements
 * Serializable, and every accessor stores and returns its value as given.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.util.List;

public class HomeWorkListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * total is held apart from records and is not derived from the list size; for example
         * records may hold 10 entries while total reads 35, and an unset total reads 0.
         */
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

        public static class RecordsBean {

            private String id;
            private String picture;
            private String avatar;
            private String title;
            private String number;
            private String artistName;
            /**
             * likeTotal is a boxed Integer and may be null; unboxing it into an int, as in int n =
             * getLikeTotal(), throws NullPointerException when it is unset.
             */
            private Integer likeTotal;
            /**
             * likeFlag, unlike likeTotal, is a primitive int, so an unset value reads 0 instead of
             * null.
             */
            private int likeFlag;
            private String typeStr;
            /**
             * coreSize is a single string, unlike the separate coreWide and coreLong strings of
             * FilingBeforeBean, and it is shown as given with no parsing.
             */
            private String coreSize;
            private String drawStr;
            private boolean select;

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

            public Integer getLikeTotal() {
                return likeTotal;
            }

            public void setLikeTotal(Integer likeTotal) {
                this.likeTotal = likeTotal;
            }

            public int getLikeFlag() {
                return likeFlag;
            }

            public void setLikeFlag(int likeFlag) {
                this.likeFlag = likeFlag;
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

            /**
             * Boolean getter named getSelect, where WorkTypeBean uses isSelect and other beans use
             * getIsSelect; select starts false until setSelect is called.
             */
            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
