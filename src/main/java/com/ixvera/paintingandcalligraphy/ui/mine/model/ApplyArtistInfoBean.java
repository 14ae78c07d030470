/*
 * Wraps an int status code, a message and an optional DataBean that holds a state and a rejection
 * cause, both kept as strings.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

/** The artist or expert application; data is null when there is none. */
public class ApplyArtistInfoBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * state is a String, so checks on it are text comparisons; rejectCause holds whatever text was
     * set and stays null otherwise.
     */
    public static class DataBean {

        private String state;
        private String rejectCause;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public void setRejectCause(String rejectCause) {
            this.rejectCause = rejectCause;
        }
    }
}
