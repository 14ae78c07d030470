package com.ixvera.paintingandcalligraphy.widges;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * A picture of a work on which the user taps the point to be shot up close. The tapped point is
 * framed, and the framed part can be cut out of the picture.
 */
public class CustomClickImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean canClick;
    /**
     * Where the last tap was, on the screen (0 before the first tap) and in this view.
     */
    private int inScreenX;
    private float touchX;
    private float touchY;

    public CustomClickImageView(Context context) {
        this(context, null);
    }

    public CustomClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setImageSrc(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    public int getInScreenX() {
        return inScreenX;
    }

    /**
     * The last tapped point, in this view.
     */
    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    /**
     * The square around the tapped point, as the view shows it.
     */
    public Bitmap getCropImage() {
        Bitmap whole = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(whole));
        int side = Math.max(Math.min(whole.getWidth(), whole.getHeight()) / 4, 1);
        int left = Math.min(Math.max((int) touchX - side / 2, 0), whole.getWidth() - side);
        int top = Math.min(Math.max((int) touchY - side / 2, 0), whole.getHeight() - side);
        return Bitmap.createBitmap(whole, left, top, side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canClick) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
            inScreenX = (int) event.getRawX();
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inScreenX != 0) {
            float half = Math.min(getWidth(), getHeight()) / 8f;
            canvas.drawRect(touchX - half, touchY - half, touchX + half, touchY + half, paint);
        }
    }
}
