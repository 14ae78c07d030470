/*
 * Wraps a list of banner entries. Each entry holds an image URL plus a link and its linkType, all
 * as Strings.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.util.List;

public class BannerListBean {

    /**
     * Null until set, so callers cannot assume an empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String imgUrl;
        private String linkType;
        private String link;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
