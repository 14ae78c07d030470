/*
 * Holds a reply made of a numeric code, a msg text and a nested record of real-name details, all
 * stored and returned as given with no checks.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

/** The real-name record; data is null when nothing was submitted. */
public class RealNameInfoBean {

    /**
     * An int, so a reply built without setCode reads 0, which cannot be told apart from a code
     * explicitly set to 0.
     */
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * A String, so a status must be compared with equals; an unset status reads null, and
         * calling a method on it throws NullPointerException.
         */
        private String auditStatus;
        private String rejectCause;
        private String realName;
        private String idCard;
        /**
         * The three image fields hold links as plain strings; nothing here checks that they are
         * set together or that they are well-formed URLs.
         */
        private String frontUrl;
        private String reverseUrl;
        private String handheldUrl;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public void setRejectCause(String rejectCause) {
            this.rejectCause = rejectCause;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getFrontUrl() {
            return frontUrl;
        }

        public void setFrontUrl(String frontUrl) {
            this.frontUrl = frontUrl;
        }

        public String getReverseUrl() {
            return reverseUrl;
        }

        public void setReverseUrl(String reverseUrl) {
            this.reverseUrl = reverseUrl;
        }

        public String getHandheldUrl() {
            return handheldUrl;
        }

        public void setHandheldUrl(String handheldUrl) {
            this.handheldUrl = handheldUrl;
        }
    }
}
