/*
 * RelativeLayout whose height is forced to follow its width, producing square cells; the
 * constructors only forward to the matching super constructors.
 */
package com.ixvera.dome.settings.viewp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyles) {
        super(context, attrs, defStyle,defStyles);
    }

    // 高度取宽度的测量值，保持正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the real height spec is ignored. An
        // exact width of 300px measures the layout as 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
