/*
 * Holds the default address reply as an outer wrapper whose data field refers to one DataBean made
 * of seven string fields.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

/** The default address; data is null when the user has none. */
public class AddressDefaultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and passed around without an outer
     * AddressDefaultBean; every field is a String and starts null.
     */
    public static class DataBean {

        private String id;
        private String reciverName;
        private String reciverPhone;
        /**
         * areap, areac and areax are three separate area strings kept apart here; a caller that
         * shows them as one line must join them itself.
         */
        private String areap;
        private String areac;
        private String areax;
        private String detailedAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReciverName() {
            return reciverName;
        }

        public void setReciverName(String reciverName) {
            this.reciverName = reciverName;
        }

        public String getReciverPhone() {
            return reciverPhone;
        }

        public void setReciverPhone(String reciverPhone) {
            this.reciverPhone = reciverPhone;
        }

        public String getAreap() {
            return areap;
        }

        public void setAreap(String areap) {
            this.areap = areap;
        }

        public String getAreac() {
            return areac;
        }

        public void setAreac(String areac) {
            this.areac = areac;
        }

        public String getAreax() {
            return areax;
        }

        public void setAreax(String areax) {
            this.areax = areax;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }
    }
}
