/*
 * Sets up a bottom dialog on the dialog_wheelview layout with an optional title and a cancel
 * button that dismisses it.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.databinding.DialogWheelviewBinding;

public class BottomWheelViewDialog extends BaseCommonBottomDialog<DialogWheelviewBinding> {
    private String title;

    public void setTitle(String title) {
        // null is stored as "", which initView treats as no title. The setter only stores the
        // text; the title view is filled from it in initView.
        this.title = title == null ? "" : title;
    }

    public BottomWheelViewDialog(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSure.setOnClickListener(view -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wheelview;
    }
}
