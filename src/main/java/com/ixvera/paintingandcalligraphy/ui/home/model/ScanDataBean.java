/*
 * Wraps one DataBean under data holding two strings, mark and dataId, each with a plain getter and
 * setter; nothing here validates or links them, and unset fields read null.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class ScanDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String mark;
        private String dataId;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }
    }
}
