package com.ixvera.paintingandcalligraphy.base.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.widget.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application base: AppApplication extends it, and, named in AppApplication.apps, it is also
 * the module app that styles the refresh layouts.
 */
public class BaseApplication extends BaseApp {
    /**
     * The application, for code that has no context of its own; set as the app starts.
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public void initSdk(Application application) {
    }

    @Override
    public void initModuleApp(Application application) {
        // Runs as this module's setup step, so refresh layouts are styled before any screen
        // creates one.
        initSmart();
    }

    /**
     * The header and footer creators are static defaults, so every SmartRefreshLayout built later
     * in the process gets these classic styles and colours unless it sets its own.
     */
    public void initSmart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(( context,  layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(( context,  layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Asks a signed-out user to sign in; AppApplication shows the dialog.
     */
    public void showLoginDialog() {
    }
}
