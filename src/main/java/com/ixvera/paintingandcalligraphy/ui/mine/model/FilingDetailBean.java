/*
 * Holds the filing detail reply; its DataBean extends WorkDetailBean.DataBean, so one object
 * carries every inherited work field next to the filing's own fields. FilingLocalFragment reads
 * the image-path pairs from it to fill its tabs, picking the local or the micro set by its "index"
 * argument.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;

/** Reply of /crafts/filingDetails: the work's page plus the filing's place, state and pictures. */
public class FilingDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The *Url fields are the reference crops of the picked points, the *Shoot fields the photos
     * taken of them; the fields ending in 2 belong to the second choice of points of a first filing.
     */
    public static class DataBean extends WorkDetailBean.DataBean {

        /**
         * state is an int, so an unset value reads as 0 and cannot be told apart from a real 0;
         * site, createTime and rejectCause are Strings that stay null until set.
         */
        private int state;
        private String site;
        private String createTime;
        private String rejectCause;
        /**
         * For index "1" the fragment reads localUrl then localShoot, and for any other index
         * microUrl then microShoot; the captions shown above them come from the fragment, not from
         * these fields.
         */
        private String localUrl;
        private String localShoot;
        private String microUrl;
        private String microShoot;
        /**
         * The fragment tests only localShoot2 or microShoot2 for emptiness and then shows
         * localUrl2 or microUrl2 without checking it, e.g. with index "1" and a non-empty
         * localShoot2 it adds four images (localUrl, localShoot, localUrl2, localShoot2), and with
         * an empty one it adds two.
         */
        private String localUrl2;
        private String localShoot2;
        private String microUrl2;
        private String microShoot2;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public void setRejectCause(String rejectCause) {
            this.rejectCause = rejectCause;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public String getLocalShoot() {
            return localShoot;
        }

        public void setLocalShoot(String localShoot) {
            this.localShoot = localShoot;
        }

        public String getMicroUrl() {
            return microUrl;
        }

        public void setMicroUrl(String microUrl) {
            this.microUrl = microUrl;
        }

        public String getMicroShoot() {
            return microShoot;
        }

        public void setMicroShoot(String microShoot) {
            this.microShoot = microShoot;
        }

        public String getLocalUrl2() {
            return localUrl2;
        }

        public void setLocalUrl2(String localUrl2) {
            this.localUrl2 = localUrl2;
        }

        public String getLocalShoot2() {
            return localShoot2;
        }

        public void setLocalShoot2(String localShoot2) {
            this.localShoot2 = localShoot2;
        }

        public String getMicroUrl2() {
            return microUrl2;
        }

        public void setMicroUrl2(String microUrl2) {
            this.microUrl2 = microUrl2;
        }

        public String getMicroShoot2() {
            return microShoot2;
        }

        public void setMicroShoot2(String microShoot2) {
            this.microShoot2 = microShoot2;
        }
    }
}
