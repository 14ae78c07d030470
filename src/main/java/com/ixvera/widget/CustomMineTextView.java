/*
 * Builds a Mine page row in code instead of inflating a layout: a horizontal LinearLayout holds an
 * icon, a label, a right-hand hint and an arrow character, in that order. The constructor creates
 * the children first and then fills them from the styled attributes. After that the setters can
 * replace only the label and the hint.
 */
package com.ixvera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the Mine page: icon, label, a hint on the right and an arrow. The icon, label and hint
 * come from the attributes cmt_icon, cmt_text and cmt_rightHint, or from the setters.
 */
public class CustomMineTextView extends LinearLayout {
    private final TextView mText;
    private final TextView mRightHint;

    public CustomMineTextView(Context context) {
        this(context, null);
    }

    public CustomMineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp on every side; dp scales by screen density, so at a density of 3 this is 36 px.
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        addView(icon, new LayoutParams(dp(20), dp(20)));
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#333333"));
        mText.setTextSize(15);
        // A width of 0 with weight 1 lets the label take all the space left after the icon, hint
        // and arrow, which pushes the hint and arrow to the right edge.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = dp(10);
        addView(mText, textParams);
        mRightHint = new TextView(context);
        mRightHint.setTextColor(Color.parseColor("#999999"));
        mRightHint.setTextSize(13);
        addView(mRightHint);
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#999999"));
        arrow.setTextSize(18);
        arrow.setPadding(dp(8), 0, 0, 0);
        addView(arrow);

        // attrs is null when the view is built from code; the attributes are then absent,
        // getDrawable and getString return null, and the icon, label and hint stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomMineTextView);
        icon.setImageDrawable(a.getDrawable(R.styleable.CustomMineTextView_cmt_icon));
        mText.setText(a.getString(R.styleable.CustomMineTextView_cmt_text));
        mRightHint.setText(a.getString(R.styleable.CustomMineTextView_cmt_rightHint));
        a.recycle();
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setsRightHint(String hint) {
        mRightHint.setText(hint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
