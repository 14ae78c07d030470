/*
 * Sets up the app process. onCreate stores the context and instance in static fields and runs
 * every module listed in apps through initModuleApp. It also gives NetSetting default headers and
 * a token interceptor, points ImageLoader at the server and starts ARouter. Third-party SDKs
 * (crash reporting, Glide caches, JPush, sharing, the picture selector) start only in initSdk,
 * which onCreate calls when the cached user status is 1. A static block installs the default
 * SmartRefreshLayout header and footer, and showLoginDialog keeps one login prompt in a field,
 * rebuilt for whichever activity is on top.
 */
package com.ixvera.paintingandcalligraphy;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.DialogUtils;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.base.app.BaseApp;
import com.ixvera.paintingandcalligraphy.base.app.BaseApplication;
import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.base.utils.CommonConfig;
import com.ixvera.paintingandcalligraphy.intercept.TokenInterceptor;
import com.ixvera.picture.selectgvimage.PictureSelectorEngineImp;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;

public class AppApplication extends BaseApplication implements IApp {
    /**
     * Both static fields are null until onCreate runs.
     */
    public static Context mContext;
    public static AppApplication instance;

    /**
     * Fully qualified class names loaded by reflection; each must implement BaseApp and have an
     * accessible no-argument constructor. A name that cannot be found is printed and skipped,
     * while a class that is not a BaseApp makes the cast throw ClassCastException, which is not
     * caught.
     */
    public static final String[] apps = new String[]{
            "com.ixvera.paintingandcalligraphy.base.app.BaseApplication",
            "com.ixvera.paintingandcalligraphy.login.app.LoginApplication",
            "com.ixvera.dome.settings.app.SettingsApplication",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        initModuleApp(this);
        NetSetting.getInstance().init(this);
        // image paths the server returns are served by the server too
        ImageLoader.url = BaseRequestApi.BASE_URL + "/";
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        ARouter.init(this);
        CacheUtil cacheUtil = new CacheUtil();
        int userStatus = cacheUtil.getUserStatus();
        // Any status other than 1 skips initSdk entirely, so onCreate sets up none of the SDKs it
        // starts.
        if (userStatus == 1) {
            initSdk();
        }
    }

    //各组件 添加
    public void initSdk() {
        // Each pass creates new module instances, so objects made during initModuleApp are not
        // reused here; the first entry names BaseApplication, which yields a separate instance
        // rather than this object.
        for (String s : apps) {
            try {
                BaseApp baseApp = (BaseApp) Class.forName(s).newInstance();
                baseApp.initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        // Registers this object as the picture library's IApp, the path through which
        // getPictureSelectorEngine and getAppContext below are reached.
        PictureAppMaster.getInstance().setApp(this);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        CrashReport.initCrashReport(getApplicationContext());
        // The memory cache is 1024*1024*4 = 4,194,304 bytes; the disk cache is 1024*1024*2000 =
        // 2,097,152,000 bytes, computed as a long because of the 2000L literal.
        final GlideBuilder glideBuilder = new GlideBuilder();
        // 使用LRU缓存
        glideBuilder.setMemoryCache(new LruResourceCache(1024 * 1024 * 4));
        // 设置硬盘缓存路径(跟数据缓存一个文件夹)
        glideBuilder.setDiskCache(
                new DiskLruCacheFactory(PathUtils.getExternalAppFilesPath(), 1024 * 1024 * 2000L));
        Glide.init(this, glideBuilder);
        JPushInterface.setDebugMode(true);  // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        UMShareUtils.getInstance().initUm(this);
    }

    //组件添加
    @Override
    public void initModuleApp(Application application) {
        for (String s : apps) {
            try {
                // A fresh object per call; nothing keeps it after its hook returns.
                BaseApp baseApp = (BaseApp) Class.forName(s).newInstance();
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // ARouter cleanup does not run when the process ends.
        ARouter.getInstance().destroy();
    }

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout created
        // afterwards gets these header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new DefaultRefreshHeaderCreator() {
                    @NonNull
                    @Override
                    public RefreshHeader createRefreshHeader(@NonNull Context context,
                                                             @NonNull RefreshLayout layout) {
                        // Header and footer both set the same primary and accent color resources
                        // on the layout they are created for.
                        layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
                        return new ClassicsHeader(context); //指定为经典 Header，默认是贝塞尔雷达 Header
                    }
                });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                new DefaultRefreshFooterCreator() {
                    @NonNull
                    @Override
                    public RefreshFooter createRefreshFooter(@NonNull Context context,
                                                             @NonNull RefreshLayout layout) {
                        layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
                        return new ClassicsFooter(context)
                                .setDrawableSize(20);
                    }
                });
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on every call.
        return new PictureSelectorEngineImp();
    }

    /**
     * Cached login prompt; showLoginDialog decides when it is discarded and rebuilt.
     */
    private Dialog noLoginBtnDialog;

    @Override
    public void showLoginDialog() {
        super.showLoginDialog();
        // Rebuild the dialog on the current top activity, unless the last one still shows there
        if (noLoginBtnDialog != null && !(noLoginBtnDialog.isShowing()
                && noLoginBtnDialog.getOwnerActivity() == ActivityUtils.getTopActivity())) {
            // Dropping the reference does not dismiss the old dialog, so one still visible on
            // another activity stays up there.
            noLoginBtnDialog = null;
        }
        if (null == noLoginBtnDialog) {
            noLoginBtnDialog = DialogUtils.getInstance().getCenterDialog(ActivityUtils.getTopActivity(),
                    R.layout.dialog_two_btn);
            // Recording the owner lets the next call compare it with the current top activity.
            noLoginBtnDialog.setOwnerActivity(ActivityUtils.getTopActivity());
            TextView txtTitle = noLoginBtnDialog.findViewById(R.id.txt_title);
            TextView txtTips = noLoginBtnDialog.findViewById(R.id.txt_tips);
            TextView btnLeft = noLoginBtnDialog.findViewById(R.id.btn_left);
            TextView btnRight = noLoginBtnDialog.findViewById(R.id.btn_right);

            txtTips.setVisibility(View.GONE);
            txtTitle.setText("您还没有登录，请登录");
            btnLeft.setText("取消");
            btnRight.setText("登录");

            // Cancel also logs out, the same as the login button; only the login button then
            // navigates to the /login/login route.
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountManger.getInstance().logout();
                    noLoginBtnDialog.dismiss();
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountManger.getInstance().logout();
                    ARouter.getInstance().build("/login/login").navigation();
                    noLoginBtnDialog.dismiss();
                }
            });
        }
        // A reused dialog that is already visible is left as is, so repeated calls show it only
        // once.
        if (noLoginBtnDialog.isShowing()) {
            return;
        }
        noLoginBtnDialog.show();
    }

    public boolean isCustomerService() {
        return false;
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
