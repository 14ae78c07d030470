/*
 * Draws the items as flat rows that follow the finger, unlike the library's WheelView, which draws
 * the column curved and keeps it scrolling after a fling; here a release or a tap jumps straight
 * to its item with no animation.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, served by no registry):
 * shows the adapter's items in a column with the current one in the middle between two dividers.
 * Dragging moves the column, a tap on a row above or below the middle moves that row to the
 * middle; when it settles on another item the listener gets its index. setCurrentItem and
 * setAdapter do not call the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private int textColorCenter = 0xFF333333;
    private int textColorOut = 0xFFAAAAAA;
    private int dividerColor = 0xFFDDDDDD;
    private float downY;
    private float lastY;
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs go only to View in this stub, so the library's wheelview XML attributes (text
        // size, colors, gravity) are ignored and only the setters count.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = normalize(currentItem);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        currentItem = adapter == null ? Math.max(index, 0) : normalize(index);
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Whether the column wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** A unit shown after the middle item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index for a position: wrapped round when cyclic, else kept within the items. */
    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(index, n - 1));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) paint.measureText(textOf(i) + (label == null ? "" : label)));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int n = count();
        if (n == 0) {
            return;
        }
        int shift = Math.round(offset / h);
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int position = currentItem - shift + row;
            if (!cyclic && (position < 0 || position >= n)) {
                continue;
            }
            float y = centerY + (row - shift) * h + offset;
            boolean center = Math.abs(y - centerY) < h / 2;
            String text = textOf(normalize(position));
            if (center && label != null) {
                text += label;
            }
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                if (!cyclic) {
                    // Stop at the first and the last item.
                    float h = itemHeight();
                    offset = Math.max(-(count() - 1 - currentItem) * h, Math.min(offset, currentItem * h));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: the tapped row comes to the middle.
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    // A drag ends on the item nearest the offset, e.g. an offset of -2.6 item
                    // heights gives currentItem + 3; a fast swipe gets no extra travel here.
                    target = currentItem - Math.round(offset / itemHeight());
                }
                offset = 0;
                settle(normalize(target));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle(int index) {
        boolean changed = index != currentItem;
        currentItem = index;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(index);
        }
    }
}
