/*
 * Shows a bottom input dialog with a text field and a send button, and passes the entered text to
 * an AlertListener. show() builds a MyPop, shows it full-width with the keyboard asked to stay
 * visible, then focuses the field. MyPop's onCreate fills the outer et_content and sure fields,
 * which show() and onClick then use. A positive length caps the text length. On send, non-empty
 * text is reported, the keyboard is hidden and the dialog is dismissed shortly after.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class EditTextPop {
    private TextView cancel, title;
    private EditText et_content;
    private TextView sure;

    private AlertListener listener;

    /**
     * Maximum number of characters; 0 or less means no limit.
     */
    private int length;

    public EditTextPop(Context context, int length) {
        this.context = context;
        this.length = length;
    }

    private Context context;

    public void show() {
        try {
            // Context must be an Activity; any exception while building or showing the dialog is
            // caught and ignored.
            if (!((Activity) context).isFinishing()) {
                if (!Utils.isEmpty("" + context)) {
                    MyPop dialog = new MyPop(context);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    params.width = (int) (dm.widthPixels * 1.0);
                    // Asks for the keyboard to be shown with the dialog. flags is replaced, not
                    // combined, so FLAG_DIM_BEHIND is the only window flag set here.
                    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    dialog.getWindow().setAttributes(params);
                    // et_content is assigned in onCreate, which runs inside show(), so focusing
                    // has to come after the show call.
                    et_content.setFocusable(true);
                    et_content.findFocus();
                    et_content.requestFocus();  //必须要
                }
            }
        } catch (Exception e) {
        }
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok(String title);
    }

    class MyPop extends AlertDialog implements View.OnClickListener {
        public MyPop(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_edit_pop);
            et_content = findViewById(R.id.edit_comment);
            sure = findViewById(R.id.tv_send);
            sure.setOnClickListener(this);
            // Example: length 20 adds a LengthFilter that rejects input past 20 characters; length
            // 0 leaves the field unlimited.
            if (length > 0) {
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }
        }

        @Override
        public void onClick(View v) {
            if (v == sure) {
                // With no listener set, tapping send does nothing, not even the empty-text toast.
                if (listener != null) {
                    // Text that Utils.isEmpty rejects is not sent; a toast asks for input and the
                    // dialog stays open.
                    if (!Utils.isEmpty(et_content.getText().toString())) {
                        listener.ok(et_content.getText().toString());
                        KeyboardUtils.hideSoftInput(et_content);
                        // Dismiss follows 300 ms after the keyboard hide is requested, on a Timer
                        // whose background thread ends once it has run.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                MyPop.this.dismiss();
                                timer.cancel();
                            }
                        }, 300);

                    } else {
                        ToastUtils.showShort("请输入内容");
                    }

                }
            }
        }
    }
}
