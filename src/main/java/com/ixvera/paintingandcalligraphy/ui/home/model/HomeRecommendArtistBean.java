/*
 * Nests two levels: data holds a DataBean whose records field is a list of RecordsBean entries,
 * each with user strings, an int total and a boolean select. Only RecordsBean implements
 * Serializable; the wrapper and DataBean do not.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendArtistBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records is stored and returned by reference with no copy, and stays null until
         * setRecords is called, so callers iterating it must check for null first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Serializable so that a single record can be passed on alone, apart from the list that
         * holds it.
         */
        public static class RecordsBean implements Serializable {

            private String userId;
            private String artistName;
            private String account;
            private String avatar;
            private String synopsis;
            /**
             * Primitive int, so an absent value reads as 0, which cannot be told apart from a real
             * zero.
             */
            private int total;
            private boolean select;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Named getIsSelect rather than isSelect; select defaults to false until setSelect
             * sets it.
             */
            public boolean getIsSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
