/*
 * Wraps one DataBean under data whose single field, dataId, is a string set and read without
 * checks; data stays null until setData runs.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class IdentifySuccessBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String dataId;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }
    }
}
