package com.ixvera.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * App version, tap throttling and phone masking.
 */
public class CommonUtil {
    private static final long FAST_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * The app's version name, e.g. "1.0.1", or "" when it can't be read.
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * True when this tap comes less than a second after the last one that got through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Hides the middle four digits of an 11-digit phone number, e.g. 138****0000; other text is
     * returned as it is.
     */
    public static String phoneSecret(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
