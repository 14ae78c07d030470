/*
 * Offers a bottom dialog with three choices and a cancel button, and reports the choice to an
 * AlertListener as a code string: "1" for tvMan, "0" for tvWomen, "2" for tvOther. dialog() builds
 * a FindPassword dialog, shows it at the bottom and stretches it to the screen width. The dialog's
 * onCreate fills the outer class's four TextView fields, and its onClick compares the clicked view
 * against them.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.R;

public class ChoseSexPop {
    private AlertListener listener;
    /**
     * Must be an Activity, because dialog() casts it to check whether it is finishing and to read
     * the screen metrics.
     */
    private Context context;

    public ChoseSexPop(Context context) {
        this.context = context;
    }

    public void dialog() {
        // Any exception, including a failed cast of context, is caught and ignored, so the dialog
        // simply does not appear.
        try {
            if (!((Activity) context).isFinishing()) {
                if (!TextUtils.isEmpty("" + context)) {
                    FindPassword findPassword = new FindPassword(context);
                    findPassword.getWindow().setGravity(Gravity.BOTTOM);
                    findPassword.show();
                    // The width is set after show(), by which point onCreate has run and the
                    // window content exists. It is the full screen width; for example, 1080 px
                    // stays 1080.
                    WindowManager.LayoutParams params = findPassword.getWindow().getAttributes();
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    params.width = (int) (dm.widthPixels * 1.0);
                    findPassword.getWindow().setAttributes(params);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setOnAlertListener(ChoseSexPop.AlertListener listener) {
        this.listener = listener;
    }


    public interface AlertListener {
        void getSex(String result);
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {
        private TextView tv_content;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pop_chosesex);
            tvMan = findViewById(R.id.tvMan);
            tvWomen = findViewById(R.id.tvWomen);
            tvOther = findViewById(R.id.tvOther);
            tv_cancel = findViewById(R.id.tv_cancel);
            tvMan.setOnClickListener(this);
            tvWomen.setOnClickListener(this);
            tvOther.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each choice dismisses the dialog first and then calls the listener if one is set;
            // cancel only dismisses.
            if (v == tvMan) {
                dismiss();
                if (listener != null) {
                    listener.getSex("1");
                }
            }
            if (v == tvWomen) {
                dismiss();
                if (listener != null) {
                    listener.getSex("0");
                }
            }
            if (v == tvOther) {
                dismiss();
                if (listener != null) {
                    listener.getSex("2");
                }
            }
            if (v == tv_cancel) {
                dismiss();
            }
        }
    }

    /**
     * These are shared by all FindPassword instances, so each dialog() call overwrites them with
     * the newest dialog's views.
     */
    private TextView tvMan;
    private TextView tvWomen;
    private TextView tvOther;
    private TextView tv_cancel;
}
