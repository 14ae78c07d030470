/*
 * Wraps one artist's response: a data object whose name, synopsis, account and avatar are all
 * Strings with plain accessors.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

public class ArtistInfoBean {

    /**
     * Null until set; getData returns whatever was last stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String synopsis;
        private String account;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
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
    }
}
