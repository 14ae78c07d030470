package com.ixvera.base.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {
    private static FileUtil instance;

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * The size in bytes of the file at path (a file path or a content:// address), 0 when there is
     * none.
     */
    public long getFileSizeL(Context context, String path) {
        if (path == null) {
            return 0;
        }
        if (path.startsWith("content://")) {
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : fd.getStatSize();
            } catch (Exception e) {
                return 0;
            }
        }
        return new File(path).length();
    }
}
