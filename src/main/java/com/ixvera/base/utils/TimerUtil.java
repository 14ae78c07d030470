package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait after a verification code is sent: the button is disabled and counts the
 * seconds down, then shows its own text again and can be pressed.
 */
public class TimerUtil {
    private static final long TOTAL = 60 * 1000L;
    private final TextView mTextView;
    private final CharSequence mText;

    public TimerUtil(TextView textView) {
        mTextView = textView;
        mText = textView.getText();
    }

    public void timers() {
        mTextView.setEnabled(false);
        mTextView.setText(TOTAL / 1000 + "s");
        new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setText(mText);
                mTextView.setEnabled(true);
            }
        }.start();
    }
}
