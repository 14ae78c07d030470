package com.umeng.socialize;

/**
 * Stand-in for UMeng share's PlatformConfig (served by no registry). The sign-in and share
 * stand-ins reach no platform, so they need none of the keys the app registers here.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
