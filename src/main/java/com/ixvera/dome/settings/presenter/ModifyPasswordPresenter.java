/*
 * Holds the Activity passed to its constructor and defines no other behaviour.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

public class ModifyPasswordPresenter {
    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        mActivity = activity;
    }
}
