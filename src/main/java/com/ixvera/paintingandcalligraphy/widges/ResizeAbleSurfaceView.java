package com.ixvera.paintingandcalligraphy.widges;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The camera preview; the screen sizes it to the preview resolution through its layout params.
 */
public class ResizeAbleSurfaceView extends SurfaceView {

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
