package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for UMeng's UMConfigure (com.umeng.umsdk:common; the served jars fail bytecode
 * verification on the JVM). The UMeng stand-ins need no set-up, so init has nothing to do.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
