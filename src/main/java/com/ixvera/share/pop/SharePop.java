/*
 * Bottom-anchored share popup that passes the user's choice to WXHelper, as a WeChat chat share
 * (scene 0) or a Moments share (scene 1). It posts a ShareEvent right after each send request and
 * does not wait for a result. Callers set content with setShareConfig or setShareBitmap before
 * show(), and whichever setter ran last decides what is shared. The report entry appears only when
 * requested and posts the string "GO_REPORT" on the default EventBus.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.share.R;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.WXHelper;

import org.greenrobot.eventbus.EventBus;

public class SharePop extends BasePopup implements View.OnClickListener {
    /**
     * 0 shares a web link built from the four strings and 1 shares the bitmap. It starts at 0, so
     * a click before either setter sends a web message with null fields.
     */
    private int type = 0;
    private String title,content,icon,webUrl;
    private Bitmap bitmap;
    private int sta;
    private ImageView ivClose;
    private TextView tvWx,tvMoments,tvReport;
    private boolean isShowReport = false;

    public SharePop(Activity mActivity,boolean isShowReport) {
        super(mActivity, 1);
        this.isShowReport = isShowReport;
        // `view` is inherited from BasePopup, and every id looked up here must exist in pop_share.
        ivClose = view.findViewById(R.id.iv_share_close);
        tvWx = view.findViewById(R.id.tv_share_wx);
        tvReport = view.findViewById(R.id.tv_report);
        tvMoments = view.findViewById(R.id.tv_share_moments);
        ivClose.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvMoments.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        if (isShowReport){
            tvReport.setVisibility(View.VISIBLE);
        }else {
            tvReport.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }


    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShareConfig(String title, String content, String icon, String webUrl) {
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.webUrl = webUrl;
        type = 0;
    }
    public void setShareBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        type = 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_share_wx) {
            dismiss();
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 0);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                // WXHelper may recycle this bitmap while building the thumbnail, so a second share
                // needs a fresh bitmap passed to setShareBitmap.
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 0);
                EventBus.getDefault().post(new ShareEvent());
            }
        } else if (v.getId() == R.id.tv_share_moments) {
            dismiss();
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 1);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 1);
                EventBus.getDefault().post(new ShareEvent());
            }
        }else if (v.getId() == R.id.tv_report){
            // This is posted as a plain String event, so only EventBus subscribers that accept a
            // String receive it.
            EventBus.getDefault().post("GO_REPORT");
            dismiss();
        }
    }
}
