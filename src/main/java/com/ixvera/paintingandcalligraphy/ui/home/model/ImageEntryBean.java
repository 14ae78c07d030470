package com.ixvera.paintingandcalligraphy.ui.home.model;

/** Reply of /crafts/step2: data is the work, handed on to the success screen. */
public class ImageEntryBean {

    private WorkDetailBean.DataBean data;

    public WorkDetailBean.DataBean getData() {
        return data;
    }

    public void setData(WorkDetailBean.DataBean data) {
        this.data = data;
    }
}
