/*
 * Holds the state of the artwork currently being worked on: two tap points, online and local image
 * addresses, category, step and option type, filing details and a FilingRecordBean. The getters
 * and setters do no checking, so every String or object field is null and every coordinate 0 until
 * set. The static methods store and load the whole bean through SPUtils under the single key
 * work_info. A save therefore replaces the previous bean, and clear writes null over it.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.bean;

import android.content.Context;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;

import java.io.Serializable;

/**
 * <pre>
 *      description :  当前画作信息
 * </pre>
 */
public class WorkInfoBean implements Serializable {

    /**
     * First chosen point; together with mClickY it stays at 0, 0 until a setter runs.
     */
    private float mClickX;
    private float mClickY;
    /**
     * Second point, kept apart from the first so two positions can be recorded.
     */
    private float mClickX2;
    private float mClickY2;
    //在线地址
    private String mImageUrl;

    //品类
    private String mCraftsId;
    private String mStep;
    private String mOptionType;

    /**
     * The filing fields, seq and price are kept as Strings, so any number parsing is left to
     * callers.
     */
    private String filingId;
    private String firstFiling;
    private String seq;
    private String price;

    private String localUrl;
    private String newLocalUrl;
    private String microImageUrl;
    private String newMicroImageUrl;
    /**
     * Java serialization of this bean only succeeds if this field is null or holds a Serializable
     * object.
     */
    private FilingRecordBean mRecordBean;


    public String getFilingId() {
        return filingId;
    }

    public void setFilingId(String filingId) {
        this.filingId = filingId;
    }

    public String getFirstFiling() {
        return firstFiling;
    }

    public void setFirstFiling(String firstFiling) {
        this.firstFiling = firstFiling;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getClickX() {
        return mClickX;
    }

    public void setClickX(float clickX) {
        mClickX = clickX;
    }

    public float getClickY() {
        return mClickY;
    }

    public void setClickY(float clickY) {
        mClickY = clickY;
    }

    public float getClickX2() {
        return mClickX2;
    }

    public void setClickX2(float clickX2) {
        mClickX2 = clickX2;
    }

    public float getClickY2() {
        return mClickY2;
    }

    public void setClickY2(float clickY2) {
        mClickY2 = clickY2;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getNewLocalUrl() {
        return newLocalUrl;
    }

    public void setNewLocalUrl(String newLocalUrl) {
        this.newLocalUrl = newLocalUrl;
    }

    public String getMicroImageUrl() {
        return microImageUrl;
    }

    public void setMicroImageUrl(String microImageUrl) {
        this.microImageUrl = microImageUrl;
    }

    public String getNewMicroImageUrl() {
        return newMicroImageUrl;
    }

    public void setNewMicroImageUrl(String newMicroImageUrl) {
        this.newMicroImageUrl = newMicroImageUrl;
    }

    public String getStep() {
        return mStep;
    }

    public void setStep(String step) {
        mStep = step;
    }

    public String getOptionType() {
        return mOptionType;
    }

    public void setOptionType(String optionType) {
        mOptionType = optionType;
    }

    public String getCraftsId() {
        return mCraftsId;
    }

    public void setCraftsId(String craftsId) {
        mCraftsId = craftsId;
    }

    public FilingRecordBean getRecordBean() {
        return mRecordBean;
    }

    public void setRecordBean(FilingRecordBean recordBean) {
        mRecordBean = recordBean;
    }

    public static WorkInfoBean getWorkInfo(Context context) {
        // Reads back the object last stored under work_info, converted to WorkInfoBean by SPUtils.
        return SPUtils.getInstance().readObject(context, "work_info", WorkInfoBean.class);
    }

    public static void saveWorkInfo(Context context, WorkInfoBean mBean) {
        SPUtils.getInstance().saveObject(context, "work_info", mBean);
    }

    public static void clearWorkInfo(Context context) {
        // Writes null under the same key rather than removing it, so getWorkInfo and saveWorkInfo
        // must keep using work_info for this to take effect.
        SPUtils.getInstance().saveObject(context, "work_info", null);
    }
}
