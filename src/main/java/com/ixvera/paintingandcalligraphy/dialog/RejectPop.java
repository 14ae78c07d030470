/*
 * Shows a full-width, centred dialog where the user types a reason, and hands the trimmed text to
 * a RejectListener on submit. show() builds the inner FindPassword dialog, sets its gravity, shows
 * it and only then widens its window to the display width. FindPassword's onCreate inflates the
 * layout and routes the close and submit clicks to its onClick. The listener is held by the outer
 * object and read by the inner dialog only when submit is tapped.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;

public class RejectPop {

    private Context context;
    private RejectListener listener;

    public RejectPop(Context context, RejectListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void show() {
        try {
            // Returns without showing anything when the hosting Activity is finishing; context
            // must be an Activity, because a failed cast here is caught below and nothing is
            // shown.
            if (((Activity) context).isFinishing() || TextUtils.isEmpty(context + "")) {
                return;
            } else {
                FindPassword dialog = new FindPassword(context);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                dialog.show();
                // Width is set after show(), on the attributes the live window uses; the factor
                // 1.0 keeps the full pixel width, so a 1080-pixel display gives a 1080-pixel
                // dialog.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
                attributes.width = (int) (dm.widthPixels * 1.0);
                dialog.getWindow().setAttributes(attributes);
            }
        } catch (Exception e) {
        }
    }

    class FindPassword extends Dialog implements View.OnClickListener {


        private ImageView imgClose;
        private TextView tvSubmit;
        private EditText editReason;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_reject_pop);
            imgClose = findViewById(R.id.img_close);
            tvSubmit = findViewById(R.id.tv_sure);
            editReason = findViewById(R.id.edit_reason);
            editReason.setFocusable(true);
            imgClose.setOnClickListener(this);
            tvSubmit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == imgClose) {
                this.dismiss();
            } else if (view == tvSubmit) {
                // A reason that is empty or only spaces shows a toast and keeps the dialog open,
                // so the listener never receives a blank string.
                if (StringUtils.isEmpty(editReason.getText().toString().trim())) {
                    ToastUtils.show(context, "请输入拒绝理由");
                    return;
                }
                // The listener passed to the constructor must be non-null, since it is called here
                // without a check.
                listener.reject(editReason.getText().toString().trim());
                this.dismiss();
            }

        }
    }

    /**
     * Receives the trimmed, non-empty reason once per successful submit, just before the dialog
     * closes.
     */
    public interface RejectListener {
        void reject(String reason);
    }
}
