/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from the
 * constructor. onCreate fills the layout and shows each button only when its label is non-empty.
 * The confirm button runs the caller's setOnclick callback and then dismisses, while the cancel
 * button only dismisses. Outside touches and framework cancellation are turned off, so the dialog
 * closes through Cancel, confirm, the Back key handler or an explicit dismiss.
 */
package com.ixvera.paintingandcalligraphy.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.base.R;

public class LongRestrictDialog extends AlertDialog {
    private String Title;
    private String Comment;
    private String Cancel;
    private String Define;
     Activity mActivity;
    /**
     * Optional; if it is null, the confirm button only dismisses the dialog.
     */
    private setOnclick onclick;
    public LongRestrictDialog(Activity mContext, String Title,
                              String Comment, String Cancel, String Define, setOnclick onclick) {
        super(mContext, R.style.dialog_custom);
        this.mActivity = mContext;
        this.Title = Title;
        this.Comment = Comment;
        this.Cancel = Cancel;
        this.Define = Define;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_comment = (TextView) findViewById(R.id.tv_comment);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_define = (TextView) findViewById(R.id.tv_define);
        // An empty or null string leaves the text the layout already holds.
        if(!TextUtils.isEmpty(Title)){
            tv_title.setText(Title);
        }
        if(!TextUtils.isEmpty(Comment)){
            tv_comment.setText(Comment);
        }
        // A button is made visible only when it gets a label; with an empty label its visibility
        // stays as the layout sets it.
        if(!TextUtils.isEmpty(Cancel)){
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(Cancel);
        }
        if(!TextUtils.isEmpty(Define)){
            tv_define.setVisibility(View.VISIBLE);
            tv_define.setText(Define);
        }
        // Confirm runs the callback before dismissing, so the callback still runs while the dialog
        // is showing.
        if(tv_define!=null) {
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onclick!=null) {
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });
        }
        if(tv_cancel!=null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the dialog window work with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 点击边缘不消失
        setCanceledOnTouchOutside(false);
        // With cancelable set to false the system no longer dismisses on Back, so the key listener
        // below has to do it itself.
        setCancelable(false);
        // 返回键直接关闭弹窗
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses without the callback, the same as Cancel.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                // Other keys are left to the default handling.
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    public interface setOnclick{
        void setonclick();
    }
}
