/*
 * Adds up the file sizes under the internal and external cache folders and formats the total in
 * KB, MB or GB, or deletes everything inside those folders while keeping the folders themselves.
 */
package com.ixvera.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable; folderSize
        // counts null as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Returns a file's own length; for a folder it sums its children recursively. A folder that
     * can't be listed counts as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The children are emptied first because File.delete fails on a folder that still has
            // content.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * The size in KB, MB or GB with up to two decimals, e.g. "0KB", "1.5MB".
     */
    private static String formatSize(long bytes) {
        // For example, 1572864 bytes is 1536 KB, which is not under 1024, so the result is 1.5 MB,
        // shown as "1.5MB".
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return decimal(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return decimal(mb) + "MB";
        }
        return decimal(mb / 1024) + "GB";
    }

    private static String decimal(double value) {
        // Rounds half up to two places. stripTrailingZeros turns 10.00 into 1E+1, and
        // toPlainString turns that back into "10".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
