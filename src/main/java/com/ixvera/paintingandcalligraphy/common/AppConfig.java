package com.ixvera.paintingandcalligraphy.common;

import android.Manifest;

/**
 * App-wide settings.
 */
public class AppConfig {
    /**
     * What the QR scanner needs.
     */
    public static final String[] PERMISSION = {Manifest.permission.CAMERA};
}
