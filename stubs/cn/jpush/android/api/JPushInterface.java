package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (cn.jiguang.sdk:jpush, served by no registry), a plain push service that lets
 * the app start: it connects nowhere, so no messages arrive.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
