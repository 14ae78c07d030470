/*
 * Measures a ViewPager with its width spec used for both dimensions, so its height follows its
 * width.
 */
package com.ixvera.paintingandcalligraphy.widges;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as it is wide.
 */
public class CustomSquareViewpager extends ViewPager {

    public CustomSquareViewpager(Context context) {
        super(context);
    }

    public CustomSquareViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped: a width of 360 px EXACTLY makes the pager 360 by 360.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
