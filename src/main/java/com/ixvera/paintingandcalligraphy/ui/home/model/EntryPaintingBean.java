/*
 * Holds one nested DataBean under data with an int firstFiling and two strings, dataId and seq;
 * every accessor stores and returns its value unchanged, with no validation.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class EntryPaintingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive int, so it reads 0 rather than null when never set.
         */
        private int firstFiling;
        private String dataId;
        private String seq;

        public int getFirstFiling() {
            return firstFiling;
        }

        public void setFirstFiling(int firstFiling) {
            this.firstFiling = firstFiling;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }
    }
}
