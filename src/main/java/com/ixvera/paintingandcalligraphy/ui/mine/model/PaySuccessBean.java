package com.ixvera.paintingandcalligraphy.ui.mine.model;

/** Alipay parameters: data.result is the order string handed to the SDK. */
public class PaySuccessBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
