/*
 * Plain holder for one platform message's detail: the outer object wraps a DataBean of title,
 * creation time and content strings, each reached through its getter and setter, with nothing
 * checked or derived.
 */
package com.ixvera.paintingandcalligraphy.ui.message.bean;

public class PlatformMessageDetailBean {

    /**
     * Null until setData runs, so callers must check it before reading the title, time or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
