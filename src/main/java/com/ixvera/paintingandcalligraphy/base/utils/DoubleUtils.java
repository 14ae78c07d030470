package com.ixvera.paintingandcalligraphy.base.utils;

/**
 * Guards a button against a second tap that follows the first too closely.
 */
public class DoubleUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the last accepted tap was less than INTERVAL ms ago; otherwise the tap is accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
