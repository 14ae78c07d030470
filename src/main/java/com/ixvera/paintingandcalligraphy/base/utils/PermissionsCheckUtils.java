/*
 * Finds which of the given permissions are still missing and, when any are, shows a two-button
 * dialog naming them before handing control to the listener. isGranted runs either at once or from
 * the right button, and isCancel only from the left one. The method itself never asks the system
 * for a permission.
 */
package com.ixvera.paintingandcalligraphy.base.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.utils.DialogUtils;
import com.ixvera.paintingandcalligraphy.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells the user what a permission is for before the app asks the system for it.
 */
public class PermissionsCheckUtils {

    /**
     * With every permission granted goes straight on; otherwise says which ones are needed and
     * goes on only if the user agrees.
     */
    public static void check(Context context, String[] permissions, onIsGrantedListener listener) {
        // A LinkedHashSet keeps the labels in request order and drops repeats, so two storage
        // permissions show the storage label once; any permission other than CAMERA gets the
        // storage label.
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                names.add(Manifest.permission.CAMERA.equals(permission) ? "相机" : "存储");
            }
        }
        // When nothing is missing, no dialog is built and isGranted runs synchronously on the
        // calling thread.
        if (names.isEmpty()) {
            listener.isGranted();
            return;
        }
        Dialog dialog = DialogUtils.getInstance().getCenterDialog(context, R.layout.dialog_two_btn);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText("权限申请");
        ((TextView) dialog.findViewById(R.id.txt_tips)).setText("需要使用" + TextUtils.join("和", names) + "权限，是否允许？");
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        btnLeft.setText("取消");
        btnRight.setText("允许");
        // Each button dismisses the dialog before calling the listener, so the dialog is already
        // gone whatever the listener opens next.
        btnLeft.setOnClickListener(v -> {
            dialog.dismiss();
            listener.isCancel();
        });
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            listener.isGranted();
        });
        dialog.show();
    }

    /**
     * isGranted means the caller may go on, not that the system granted anything; isCancel means
     * the user declined in the dialog.
     */
    public interface onIsGrantedListener {
        void isGranted();

        void isCancel();
    }
}
