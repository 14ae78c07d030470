package com.ixvera.Base;

import android.app.Application;

import com.ixvera.paintingandcalligraphy.base.app.BaseApp;
import com.ixvera.widget.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseApplication extends BaseApp {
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
}
