package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colour and text colour of the status bar.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar in the given colour, with dark or light icons.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkFont) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setDarkFont(window, darkFont);
    }

    /**
     * Lets the content run under a transparent status bar, with dark or light icons.
     */
    public static void translucentStatusBar(Activity activity, boolean translucent, boolean darkFont) {
        Window window = activity.getWindow();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setDarkFont(window, darkFont);
    }

    /**
     * Moves the title bar down by the status bar's height, for screens drawn under the status bar.
     */
    public static void setTitleBarPaddingNoBar(Activity activity, View titleBar) {
        titleBar.setPadding(titleBar.getPaddingLeft(),
                titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(activity),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static void setDarkFont(Window window, boolean darkFont) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
