package com.ixvera.share.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing the layout of getLayoutId(); it closes when touched outside.
 */
public abstract class BasePopup extends PopupWindow {
    protected Activity mActivity;
    protected View view;

    /**
     * @param widthMode 1 to fill the screen's width, otherwise the layout's own width
     */
    public BasePopup(Activity activity, int widthMode) {
        super(activity);
        mActivity = activity;
        view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        setWidth(widthMode == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getLayoutId();
}
