/*
 * Checks a server for a newer app version and starts its download. getNetVersion fetches the
 * latest release, caches it in mUpdate and reports to a callback whether it is newer and whether
 * it is forced. checkUpdate and createUpdater only act on that cache, so they do nothing useful
 * until a fetch has succeeded. The download goes through the system download manager when that is
 * enabled, otherwise the URL is opened with an ACTION_VIEW intent.
 */
package com.ixvera.dome.settings.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ixvera.base.updater.DownloadUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;

public class AppUpdateUtil {
    public static AppUpdateUtil instance;
    /**
     * Cached latest-version record, set only by a successful getNetVersion and shared by every
     * later check through the singleton.
     */
    private UpdateBean mUpdate;

    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 更新检测
     */
    public void checkUpdate(final Activity activity, final OnCheckListener onCheckListener) {
        // With no cached record, the listener is told there is nothing to show. When an update
        // exists it is not called at all, and the download starts instead.
        if (mUpdate != null) {
            //判断当前的版本是否小于服务器上版本
            if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.getVersion())) {
                //开始下载更新
                createUpdater(activity);
            } else {
                //没有更新
                onCheckListener.check(false);
            }
        }else {
            onCheckListener.check(false);
        }
    }

    /**
     * 检测及时版本号
     */
    public void getNetVersion(final Activity activity, OnVersionCallBack callBack) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl("/app/version/queryLastVersion"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<UpdateBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> data) {
                        // An empty reply leaves the previous cache untouched and never invokes the
                        // callback.
                        if (data == null || data.data == null) {
                            return;
                        }
                        mUpdate = data.data;
                        if (callBack != null) {
                            //判断当前的版本是否小于服务器上版本
                            if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.getVersion())) {
                                // For example, installed version code 5 and server version "6"
                                // give 5 < 6, so isShow is true; force is true only when musted
                                // equals 1.
                                callBack.version(mUpdate.getName(),mUpdate.getUrl(),true,mUpdate.getMusted()==1);
                            } else {
                                callBack.version(mUpdate.getName(),mUpdate.getUrl(),false,mUpdate.getMusted()==1);
                            }
                        }

                    }

                    // Network failures are swallowed: the callback never fires and mUpdate keeps
                    // its old value.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 创建更新
     */
    public void createUpdater(Context context) {

        // Guards against calling this before any version has been fetched.
        if (mUpdate == null) {
            return;
        }
        if (isDownloadManagerAvailable(context)) {
            new DownloadUtils(context,mUpdate.getUrl(),mUpdate.getName());
        } else {
            // Fallback when the download provider is disabled: the URL is handed to whatever app
            // handles it, usually a browser.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mUpdate.getUrl()));
            context.startActivity(intent);
        }
    }
    /**
     * 判断系统下载管理器是否可用
     */
    public boolean isDownloadManagerAvailable(Context context) {
        // True unless the downloads provider is in any of the three disabled states; each
        // comparison queries the PackageManager again.
        try {
            //如果系统下载管理器可用
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD &&
                    context.getPackageManager()
                            .getApplicationEnabledSetting("com.android.providers.downloads")
                            != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    context.getPackageManager()
                            .getApplicationEnabledSetting("com.android.providers.downloads")!=
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    context.getPackageManager()
                            .getApplicationEnabledSetting("com.android.providers.downloads")
                            != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;

        } catch (Exception ee) {
            // A lookup failure, such as the provider package being absent, counts as unavailable.
            return false;
        }
    }

    public interface OnCheckListener{
        void check(boolean isShow);
    }

    public interface OnVersionCallBack{
        /**
         * num carries the record's name, isShow means the server version is newer, and force
         * mirrors musted == 1.
         */
        void version(String num,String downUrl,boolean isShow,boolean force);
    }

}
