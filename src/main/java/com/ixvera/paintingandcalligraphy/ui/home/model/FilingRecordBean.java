/*
 * Wraps one DataBean under data with three strings, id, seq and microShoot; both the wrapper and
 * DataBean implement Serializable, so a whole instance can be written through Java serialization.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import java.io.Serializable;

public class FilingRecordBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable on its own, so the inner record can be serialized and passed apart from the
     * wrapper.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String seq;
        private String microShoot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getMicroShoot() {
            return microShoot;
        }

        public void setMicroShoot(String microShoot) {
            this.microShoot = microShoot;
        }
    }
}
