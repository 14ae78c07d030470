/*
 * The default dialog helpers cast the context to Activity, so a non-activity context throws
 * ClassCastException.
 */
package com.ixvera.Base;

import android.app.Activity;
import android.content.Context;

import com.ixvera.base.utils.ProgressUtils;

public interface BaseView {
    default void showLoadingDialog(Context context, String msg) {
        ProgressUtils.showDialog((Activity) context, msg);
    }

    default void dismissDialog() {
        ProgressUtils.dissDialog();
    }

}
