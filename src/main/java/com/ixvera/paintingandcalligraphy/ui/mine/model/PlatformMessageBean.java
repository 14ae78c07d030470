/*
 * Holds a message list shaped as data.records, where each record carries text fields, its
 * creator's name and avatar, and possibly one nested craftsInfoVo item. All three levels are plain
 * holders: getters hand back exactly what the setters stored, with no copying, parsing or checks,
 * so any field never set reads as null. A caller walks getData(), then getRecords(), then each
 * record and its getCraftsInfoVo(), checking for null at each step.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.util.List;

public class PlatformMessageBean {

    /**
     * Null until setData is called; getData then returns that same instance, so changes made
     * through it are seen by every holder of this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the list alone; unlike RealNameInfoBean, this reply shape has no code or msg field.
     */
    public static class DataBean {

        /**
         * Stored by reference: getRecords returns the very list given to setRecords, so adding to
         * it or clearing it changes this bean too, and an unset list reads as null rather than
         * empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One message entry; every field is a String except craftsInfoVo, so values such as type
         * arrive as text and must be compared with equals rather than ==.
         */
        public static class RecordsBean {

            /**
             * Held as a String, so an id such as "007" keeps its leading zeros.
             */
            private String id;
            private String title;
            private String content;
            /**
             * Kept as the text it was given; nothing here parses it, so its format is whatever the
             * setter received.
             */
            private String createTime;
            private String imgUrl;
            /**
             * A String rather than an int, so "1" and "01" count as different values.
             */
            private String type;
            private String synopsis;
            private String foreignId;
            private String rejectCause;
            private String createUserName;
            private String createUserAvatar;
            /**
             * Null for any entry built without setCraftsInfoVo; read it only after a null check.
             */
            private CraftsInfoVoBean craftsInfoVo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getForeignId() {
                return foreignId;
            }

            public void setForeignId(String foreignId) {
                this.foreignId = foreignId;
            }

            public String getRejectCause() {
                return rejectCause;
            }

            public void setRejectCause(String rejectCause) {
                this.rejectCause = rejectCause;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getCreateUserAvatar() {
                return createUserAvatar;
            }

            public void setCreateUserAvatar(String createUserAvatar) {
                this.createUserAvatar = createUserAvatar;
            }

            public CraftsInfoVoBean getCraftsInfoVo() {
                return craftsInfoVo;
            }

            public void setCraftsInfoVo(CraftsInfoVoBean craftsInfoVo) {
                this.craftsInfoVo = craftsInfoVo;
            }

            /**
             * Nested item attached to a message; its fields title, number, typeStr, coreSize,
             * drawStr, artistName, picture and avatar appear under the same names as flat fields
             * in RecordManagementBean.RecordsBean.
             */
            public static class CraftsInfoVoBean {

                private String id;
                private String title;
                /**
                 * A String, so a value such as "0012" keeps its zeros and is never treated as a
                 * number.
                 */
                private String number;
                private String typeStr;
                private String coreSize;
                private String drawStr;
                private String artistName;
                private String picture;
                private String avatar;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getTypeStr() {
                    return typeStr;
                }

                public void setTypeStr(String typeStr) {
                    this.typeStr = typeStr;
                }

                public String getCoreSize() {
                    return coreSize;
                }

                public void setCoreSize(String coreSize) {
                    this.coreSize = coreSize;
                }

                public String getDrawStr() {
                    return drawStr;
                }

                public void setDrawStr(String drawStr) {
                    this.drawStr = drawStr;
                }

                public String getArtistName() {
                    return artistName;
                }

                public void setArtistName(String artistName) {
                    this.artistName = artistName;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
