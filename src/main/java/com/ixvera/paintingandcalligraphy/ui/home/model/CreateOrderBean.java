/*
 * Wraps a single nested DataBean under data, its only field, which carries two strings, id and
 * payAmount, as plain get/set pairs with no checks; data stays null until setData is called.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class CreateOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String payAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
