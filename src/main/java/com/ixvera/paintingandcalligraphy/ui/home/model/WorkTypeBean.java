/*
 * Holds a list of DataBean entries under data, each with an id, a title and a boolean select that
 * starts false; the list is stored and returned by reference without copying.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.util.List;

public class WorkTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private boolean select;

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

        /**
         * Uses the standard isSelect name for a boolean getter, unlike the getIsSelect of other
         * beans here.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
