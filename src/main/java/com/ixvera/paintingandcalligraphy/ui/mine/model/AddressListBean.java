/*
 * Models a list of addresses in three levels: the wrapper holds a DataDTO, the DataDTO holds a
 * list of RecordsDTO entries, and each entry holds one address with its receiver, area parts and
 * flags. Only the record level implements Serializable, so a single address can go through Java
 * serialization while the two wrapper classes cannot.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Null until set; getRecords returns the stored list itself, so adding or removing entries
         * through it changes this DataDTO's list.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Java serialization needs every field to be serializable too; all ten fields here are
         * Strings, so this holds, and a new field of a non-serializable type would make
         * serializing a record throw NotSerializableException.
         */
        public static class RecordsDTO implements Serializable {

            private String id;
            private String reciverName;
            private String reciverPhone;
            private String areap;
            private String areac;
            private String areax;
            private String detailedAddress;
            /**
             * defaultFlag and sex are Strings rather than a boolean or number, so they must be
             * checked by text comparison against the exact value the record carries.
             */
            private String defaultFlag;
            private String label;
            private String sex;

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

            public String getDefaultFlag() {
                return defaultFlag;
            }

            public void setDefaultFlag(String defaultFlag) {
                this.defaultFlag = defaultFlag;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
