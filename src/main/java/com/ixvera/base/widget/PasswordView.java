/*
 * Works as a text editor without an EditText. A touch focuses the view and shows the soft
 * keyboard, and the number input connection delivers keys to onKeyDown. onKeyDown edits the digit
 * buffer, redraws and notifies the listener. onDraw paints one box per slot and one dot per typed
 * digit.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A box of six digits typed on the number keyboard, each shown as a dot.
 */
public class PasswordView extends View {
    private static final int LENGTH = 6;
    /**
     * Holds between 0 and LENGTH digit characters; only onKeyDown and clearPassword change it.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener mListener;

    public interface PasswordListener {
        /** A digit was typed or deleted. */
        void passwordChange(String password);

        /** The sixth digit was typed. */
        void passwordComplete();

        /** The last digit was deleted. */
        void passwordClear();

        /** The enter key was pressed; isSubmit tells whether all six digits are there. */
        void keyEnterPress(String password, boolean isSubmit);
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2);
        mBoxPaint.setColor(Color.GRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    /**
     * Redraws without calling the listener, so neither passwordChange nor passwordClear is sent.
     */
    public void clearPassword() {
        mPassword.setLength(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            performClick();
        }
        // Consuming every event, including ACTION_DOWN, is what lets this view receive the
        // ACTION_UP that opens the keyboard.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false, the input method's typed text arrives as key events, which reach
        // onKeyDown.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (mPassword.length() < LENGTH) {
                // Maps the key code to its character, e.g. KEYCODE_5 gives '5'. When six digits
                // are already there, the key is still consumed but ignored.
                mPassword.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                // changed runs first, so the listener gets passwordChange with all six digits
                // before passwordComplete.
                changed();
                if (mPassword.length() == LENGTH && mListener != null) {
                    mListener.passwordComplete();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                changed();
                if (mPassword.length() == 0 && mListener != null) {
                    mListener.passwordClear();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                // Enter is reported at any length; isSubmit is true only with exactly six digits.
                mListener.keyEnterPress(getPassword(), mPassword.length() == LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the height is fixed, each box is square: a width of 600 gives a height of 100.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px inset keeps the 2 px stroke, drawn centred on the edge, inside the view. It
            // also leaves a 2 px gap between neighbouring boxes.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, mBoxPaint);
            if (i < mPassword.length()) {
                // The dot radius is an eighth of the box's smaller side: a box 100 wide and 100
                // high gives a radius of 12.5.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, mDotPaint);
            }
        }
    }
}
