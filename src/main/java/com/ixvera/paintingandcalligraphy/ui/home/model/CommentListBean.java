/*
 * Wraps a page of comments. data holds records, and each record has the comment's id, the poster's
 * avatar and artistName, its content and createTime, and two like fields.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.util.List;

public class CommentListBean {

    /**
     * Null until set, and its records list is also null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            private String avatar;
            private String artistName;
            private String content;
            /**
             * Kept as the String it arrived as; this class does not parse it.
             */
            private String createTime;
            /**
             * An int that defaults to 0 when never set.
             */
            private int likeTotal;
            /**
             * Stored as an int rather than a boolean; this class gives its values no meaning.
             */
            private int likeFlag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getArtistName() {
                return artistName;
            }

            public void setArtistName(String artistName) {
                this.artistName = artistName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getLikeTotal() {
                return likeTotal;
            }

            public void setLikeTotal(int likeTotal) {
                this.likeTotal = likeTotal;
            }

            public int getLikeFlag() {
                return likeFlag;
            }

            public void setLikeFlag(int likeFlag) {
                this.likeFlag = likeFlag;
            }
        }
    }
}
