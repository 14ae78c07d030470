package com.ixvera.paintingandcalligraphy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout dialog_wheelview, as the data binding compiler writes it: one field per
 * view with an id.
 */
public abstract class DialogWheelviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    protected DialogWheelviewBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView tvCancel, TextView tvSure, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }
}
