/*
 * Holds a list of DataBean entries under data; each entry carries user strings plus a boolean
 * select flag. Only DataBean implements Serializable, not the wrapper, so single entries can be
 * serialized but the outer object cannot.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class HoldUserBean {

    /**
     * The list reference is stored and returned as given, without copying, so changes made through
     * getData affect this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String realname;
        private String account;
        private String avatar;
        private String artistName;
        private String userId;
        /**
         * select starts false and changes only through setSelect; its getter is named getIsSelect,
         * so under JavaBeans naming the property reads as isSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setArtistName(String artistName) {
            this.artistName = artistName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean getIsSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
