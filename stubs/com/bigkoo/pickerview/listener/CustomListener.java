package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (served by no registry): handed the custom
 * layout given to setLayoutRes once it is inflated, to wire up its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
