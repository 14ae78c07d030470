/*
 * Shows a full-width dialog anchored to the bottom, with a title and two actions, and reports
 * which action was tapped through AlertListener. The constructor takes only the context and title;
 * the listener is set separately through setOnAlertListener and may be left null. dialog() creates
 * and shows the inner FindPassword, whose onCreate finds the views, stores them in the outer
 * object's fields, sets the title and routes clicks to onClick. onClick dismisses on every tap,
 * then calls camer() or picture() when a listener is set.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.R;

/**
 * 选择相册
 *
 */
public class SelectPicturePop {
    /**
     * These view fields belong to the outer object but are filled only by the inner dialog's
     * onCreate, so they stay null until a dialog is shown, and each new dialog overwrites them.
     */
    private TextView tv_take_pictures;
    private TextView tv_photo_album;
    private TextView tv_cancel;
    private TextView tv_title;
    private Context context;
    private AlertListener listener;
    /**
     * Fixed at construction and copied into tv_title each time a dialog is created.
     */
    private String title;

    public SelectPicturePop(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void dialog() {
        try {
            // Returns without showing anything when the hosting Activity is finishing; a
            // non-Activity context makes the cast fail, and the catch leaves the dialog unshown.
            if (((Activity) context).isFinishing() || TextUtils.isEmpty(context + "")) {
                return;
            } else {
                FindPassword dialog = new FindPassword(context);
                Window window = dialog.getWindow();
                // Anchored to the bottom edge; the width is then set to the full display width
                // once the dialog is showing.
                window.setGravity(Gravity.BOTTOM);
                dialog.show();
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

    class FindPassword extends AlertDialog implements View.OnClickListener {


        private TextView tv_content;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_selecter_pictur_pop);
            tv_title = findViewById(R.id.tv_title);
            tv_take_pictures = findViewById(R.id.tv_take_pictures);
            tv_photo_album = findViewById(R.id.tv_photo_album);
            tv_cancel = findViewById(R.id.tv_cancel);

            tv_take_pictures.setOnClickListener(this);
            tv_photo_album.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            tv_title.setText(title);
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the callback runs; with no listener set, a tap only
            // closes it.
            if (v == tv_take_pictures) {
                dismiss();
                if (listener != null)
                    listener.camer();
            }
            if (v == tv_photo_album) {
                dismiss();
                if (listener != null)
                    listener.picture();
            }
            // Cancel only closes the dialog and sends no callback.
            if (v == tv_cancel) {
                dismiss();
            }
        }
    }

    /**
     * 选择相机或相册
     */
    public interface AlertListener {
        void picture();

        void camer();
    }

    /**
     * May be called before or after dialog(), because onClick reads listener at the moment of the
     * tap.
     */
    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }
}
