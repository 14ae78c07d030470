package com.ixvera.paintingandcalligraphy.base.app;

import android.Manifest;

/**
 * The permission groups the screens ask for before they use the camera or the photo library.
 */
public class FusionType {
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_SELECT_PICTURE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_TAKE_PICTURE = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
