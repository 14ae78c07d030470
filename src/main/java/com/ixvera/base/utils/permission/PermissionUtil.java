/*
 * Asks XXPermissions for the given permissions on behalf of an activity and turns its two
 * callbacks into one yes or no answer. The instance is created on the first getInstance call and
 * reused after that.
 */
package com.ixvera.base.utils.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for runtime permissions and tells whether all of them were granted.
 */
public class PermissionUtil {
    private static PermissionUtil instance;

    public interface IPermissionsCallBck {
        void premissionsCallback(boolean granted);
    }

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    public void requestPermission(Activity activity, IPermissionsCallBck callBack, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // When only some permissions were granted, this branch stays silent; a false
                // answer comes only through onDenied.
                if (allGranted) {
                    callBack.premissionsCallback(true);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                callBack.premissionsCallback(false);
            }
        });
    }
}
