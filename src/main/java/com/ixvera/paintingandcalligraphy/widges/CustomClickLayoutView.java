package com.ixvera.paintingandcalligraphy.widges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A layer over the picture of a work that frames one spot of it.
 */
public class CustomClickLayoutView extends View {
    private static final int RECT_SIZE = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectX = -1;
    private int rectY = -1;

    public CustomClickLayoutView(Context context) {
        this(context, null);
    }

    public CustomClickLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    /**
     * Frames the spot whose top left corner is at (x, y) in this view.
     */
    public void setRectLocation(int x, int y) {
        rectX = x;
        rectY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectX >= 0 && rectY >= 0) {
            canvas.drawRect(rectX, rectY, rectX + RECT_SIZE, rectY + RECT_SIZE, paint);
        }
    }
}
