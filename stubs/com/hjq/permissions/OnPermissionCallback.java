package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (served by no registry). onGranted gets the
 * granted permissions, if any, and whether that is all of them; onDenied the denied ones, and
 * whether Android will no longer ask for one of them.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
