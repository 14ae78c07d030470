package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixvera.base.utils.DensityUtil;

/**
 * A bar as tall as the status bar, that holds a screen's content below it when the screen is
 * drawn under the status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                DensityUtil.getStatusBarHeight(getContext()));
    }
}
