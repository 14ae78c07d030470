/*
 * Holds a list of message summaries directly as data, with no inner records level; each DataBean
 * gives a type, the last content and time, and an unread count.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

public class MyMessageListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * type and unreadNum are ints that start at 0 when unset, so a missing count reads the
         * same as none unread.
         */
        private int type;
        private String lastContent;
        private String lastTime;
        private int unreadNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLastContent() {
            return lastContent;
        }

        public void setLastContent(String lastContent) {
            this.lastContent = lastContent;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }
    }
}
