/*
 * A modal two-button dialog telling the user that a fee is unpaid. onCreate sets the layout and
 * texts and wires each button to the setOnClick callback, after which the dialog dismisses. It is
 * made non-cancelable, so only the buttons or the back key close it, and back exits the whole app
 * through AppManager. The activity is kept for that exit call.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.paintingandcalligraphy.R;

public class NoPayDialog extends AlertDialog {
    /**
     * Passed to AppManager.AppExit when back is pressed.
     */
    Activity mActivity;
    private setOnClick onclick;
    public NoPayDialog(Activity context, setOnClick ojb) {
        //设置dialog的style
        super(context, R.style.dialog_custom);
        //注意这个地方需要的是Activity的context(这里传入的就是Activity)
        mActivity=context;
        this.onclick=ojb;
    }
    /**
      * 可以在onCreate中做个性化的操作
     */
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置我们自己的布局文件
        setContentView(R.layout.dialog_two_btn);
          TextView tv = (TextView) findViewById(R.id.txt_title);
        TextView txtTips=(TextView) findViewById(R.id.txt_tips);
        Button btnleft = (Button) findViewById(R.id.btn_left);
      Button btnright = (Button) findViewById(R.id.btn_right);
      txtTips.setText("提示");
      // In this layout txt_tips carries the short heading and txt_title carries the full message.
      tv.setText("您还未支付鉴真/备案/过户费用，请支付后使用此功能");
      btnleft.setText("查看详情");
      btnright.setText("立即支付");
        //设置点击后的事件
        if(btnright!=null){
            btnright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional; with null, both buttons just dismiss the dialog.
                    if(onclick!=null){
                        onclick.rightClick();
                    }
                    dismiss();
                }
            });
        }
        if(btnleft!=null){
            btnleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onclick!=null){
                        onclick.leftClick();
                    }
                    dismiss();
                }
            });
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Outside touches and the default back cancel are disabled, but the key listener below
        // still receives the back key first.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // 返回键退出应用
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the key code is checked, not the action, so the first back event delivered
                // (the press) triggers the app exit. Returning true consumes it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity,true);
                    dismiss();
                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    /**
     * Button callbacks. Each runs before the dialog dismisses itself.
     */
    public interface  setOnClick{
           void rightClick();
           void leftClick();
    } /**
      * 弹出
     */
 @Override
 public void show() {
 super.show();
 }
    /**
     * 关闭
     */
    public void close(View view) {
        // The view argument is ignored; the call only dismisses.
        dismiss();
    }
}
