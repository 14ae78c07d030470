package com.ixvera.dome.settings.bean;

/** Reply of the agreement config path: data is the page handed to the web view. */
public class TreatyBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
