package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for XXPermissions' Permission names (com.hjq:xxpermissions, served by no registry).
 */
public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
