/*
 * Wraps one DataBean under data with three strings, type, dataId and price, each read and written
 * as given with no parsing.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

/** Fee still owed by the user; data is null when nothing is owed. */
public class WaitPayOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * type is a String here, unlike the int type in WaitPayDetailBean, so comparing the two
         * needs a conversion such as Integer.parseInt.
         */
        private String type;
        private String dataId;
        private String price;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
