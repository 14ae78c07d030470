/*
 * Wraps the Umeng social SDK for fetching a user's profile and for sharing links. initUm registers
 * the app key and the WeChat and QQ credentials that later SDK calls use. authWx and authQQ hand
 * the profile lookup to a caller-supplied UMAuthListener. The web-share entry points all go
 * through shareUMWeb, which builds either a plain web card or a WeChat mini-program card and
 * reports the outcome to an OnShareInfoListener as one of three fixed messages. One lazily created
 * instance is handed out by getInstance.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.share.Constants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {

    /**
     * Created on the first getInstance call. The null check is repeated inside the lock, so two
     * threads that both pass the first check still create only one object.
     */
    private static UMShareUtils instance = null;

    public static UMShareUtils getInstance() {
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化友盟
     */
    public void initUm(Context mContext) {
        // The channel is "umeng" and the device type is phone; the null last argument leaves the
        // push secret unset.
        UMConfigure.init(mContext, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // WeChat and QQ share one authority, which must match a FileProvider declared in the app
        // manifest.
        PlatformConfig.setWXFileProvider("com.ixvera.share.base.fileprovider");
        //设置QQ平台的appid和appkey
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        PlatformConfig.setQQFileProvider("com.ixvera.share.base.fileprovider");
    }

    public void authWx(Activity mActivity, UMAuthListener authListener) {
        // getPlatformInfo runs the platform's authorization and delivers the user profile, an
        // error or a cancel to authListener.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
    }

    public void authQQ(Activity mActivity, UMAuthListener authListener) {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * 微信分享简单示例
     *
     * @param mActivity 分享的页面
     * @param webUrl    链接
     * @param title     标题
     * @param info      详情
     * @param iconUrl   图片地址
     * @param iconResId 图片资源
     */
    public void shareUMWebToWx(Activity mActivity, String webUrl, String title, String info, String iconUrl, int iconResId, OnShareInfoListener listener) {
        // With an empty mini-program id and path and isWxmin false, this always takes the plain
        // UMWeb branch; the Moments and QQ variants below do the same.
        shareUMWeb(mActivity, webUrl, title, info, iconUrl, iconResId, "", "", false, SHARE_MEDIA.WEIXIN, listener);
    }

    public void shareUMWebToWxCircle(Activity mActivity, String webUrl, String title, String info, String iconUrl, int iconResId, OnShareInfoListener listener) {
        shareUMWeb(mActivity, webUrl, title, info, iconUrl, iconResId, "", "", false, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * QQ 分享
     *
     * @param mActivity 分享的页面
     * @param webUrl    链接
     * @param title     标题
     * @param info      详情
     * @param iconUrl   图片地址
     * @param iconResId 图片资源
     */
    public void shareUMWebToQQ(Activity mActivity, String webUrl, String title, String info, String iconUrl, int iconResId, OnShareInfoListener listener) {
        shareUMWeb(mActivity, webUrl, title, info, iconUrl, iconResId, "", "", false, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 分享网页
     */
    public void shareUMWeb(Activity mActivity, String webUrl, String title, String info, String iconUrl, int iconResId,
                           String wxminOriginalId, String wxminPath, boolean isWxmin, SHARE_MEDIA share_media, OnShareInfoListener listener) {
        // When true, a WeChat mini-program card is built from wxminOriginalId and wxminPath; when
        // false, an ordinary link card is built for share_media.
        if (isWxmin) {
                getUMMin(mActivity, webUrl, title, info, iconUrl, iconResId, wxminOriginalId, wxminPath, share_media, listener);
        } else {
            UMWeb web = new UMWeb(webUrl);
            //标题
            web.setTitle(title);
            //详细说明
            web.setDescription(info);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the drawable
            // iconResId. Any non-empty iconUrl goes to UMImage as a URL string, and iconResId is
            // then ignored.
            if (TextUtils.isEmpty(iconUrl)) {
                //缩略图
                web.setThumb(new UMImage(mActivity, iconResId));
            } else {
                //缩略图
                web.setThumb(new UMImage(mActivity, iconUrl));
            }
            // onStart is ignored, and result, error and cancel each map to one message. A null
            // listener drops them, so a caller that needs the outcome must pass a listener.
            new ShareAction(mActivity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    if (listener != null) {
                        listener.onInfo("分享成功");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    if (listener != null) {
                        listener.onInfo("分享失败");
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    if (listener != null) {
                        listener.onInfo("分享取消");
                    }
                }
            }).share();
        }
    }

    /**
     * webUrl goes into the UMMin constructor. The thumbnail follows the same empty-iconUrl rule as
     * the web card, and the callbacks map to the same three messages.
     */
    private void getUMMin(Activity mActivity, String webUrl, String title, String info, String iconUrl, int iconResId, String wxminOriginalId,
                          String wxminPath, SHARE_MEDIA share_media, OnShareInfoListener listener) {
        UMMin umMin = new UMMin(webUrl);
        // 小程序消息封面图片
        if (TextUtils.isEmpty(iconUrl)) {
            umMin.setThumb(new UMImage(mActivity, iconResId));
        } else {
            umMin.setThumb(new UMImage(mActivity, iconUrl));
        }
        // 小程序消息title
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(info);
        // 小程序页面路径
        umMin.setPath(wxminPath);
        // 小程序原始id
        umMin.setUserName(wxminOriginalId);
        new ShareAction(mActivity)
                .setPlatform(share_media)
                .withMedia(umMin)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享取消");
                        }
                    }
                })
                .share();
    }

    /**
     * Receives one of three fixed strings for each finished share: success, failure or cancel.
     */
    public interface OnShareInfoListener {
        void onInfo(String info);
    }
}
