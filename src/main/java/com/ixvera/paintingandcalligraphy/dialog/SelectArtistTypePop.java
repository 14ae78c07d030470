/*
 * Shows a dialog that lets the user pick one of two artist types and reports the choice as "1" or
 * "2" through SelectArtistTypeListener. show(gravity) builds the inner FindPassword dialog,
 * applies the caller's gravity, shows it and then stretches it to the display width. onCreate sets
 * the layout and binds the annotated views and clicks through ButterKnife. Clicks on the two
 * options update type along with the bold text and check icons; tv_sure passes the current type to
 * the listener and closes.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.paintingandcalligraphy.R;

/**
 * 选择艺术家类型：书法家，画家
 */
public class SelectArtistTypePop {
    private Context context;
    private SelectArtistTypeListener listener;

    public SelectArtistTypePop(Context context, SelectArtistTypeListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void show(int gravity) {
        try {
            // Returns without showing anything when the hosting Activity is finishing; context
            // must be an Activity, or the cast fails and the catch below leaves the dialog
            // unshown.
            if (((Activity) context).isFinishing() || TextUtils.isEmpty(context + "")) {
                return;
            } else {
                FindPassword dialog = new FindPassword(context);
                Window window = dialog.getWindow();
                // Any Gravity value from the caller is used, such as Gravity.BOTTOM to anchor the
                // dialog to the bottom edge.
                window.setGravity(gravity);
                dialog.show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
                // Set after show(); the factor 1.0 keeps the full display width in pixels.
                attributes.width = (int) (dm.widthPixels * 1.0);
                dialog.getWindow().setAttributes(attributes);
            }
        } catch (Exception e) {
        }
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {


        @BindView(R.id.img_calligraphy)
        ImageView imgCalligraphy;
        @BindView(R.id.img_painter)
        ImageView imgPainter;
        @BindView(R.id.tv_huajia)
        TextView tvHuajia;
        @BindView(R.id.tv_shufa)
        TextView tvShufa;
        /**
         * Starts as "1", so confirming without tapping either option reports "1", the same value
         * the ll_select_calligraphy option sets.
         */
        private String type = "1";

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pop_select_artist_type);
            // Has to follow setContentView, because the binding looks views up in the window's
            // decor view; until this runs the annotated fields are null.
            ButterKnife.bind(this);
        }

        /**
         * Each option case keeps the visuals matched to type: the chosen option gets bold text and
         * ic_check, the other plain text and ic_check_no.
         */
        @OnClick({R.id.img_close, R.id.ll_select_calligraphy, R.id.ll_select_painter, R.id.tv_sure})
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.ll_select_calligraphy:
                    type = "1";
                    tvShufa.getPaint().setFakeBoldText(true);
                    tvHuajia.getPaint().setFakeBoldText(false);
                    imgCalligraphy.setImageResource(R.mipmap.ic_check);
                    imgPainter.setImageResource(R.mipmap.ic_check_no);
                    break;
                case R.id.ll_select_painter:
                    type = "2";
                    tvShufa.getPaint().setFakeBoldText(false);
                    tvHuajia.getPaint().setFakeBoldText(true);
                    imgCalligraphy.setImageResource(R.mipmap.ic_check_no);
                    imgPainter.setImageResource(R.mipmap.ic_check);
                    break;
                case R.id.tv_sure:
                    // The listener passed to the constructor is used without a null check, then
                    // the dialog closes.
                    listener.sure(type);
                    dismiss();
                    break;
            }

        }


    }

    public interface SelectArtistTypeListener {
        void sure(String type);
    }
}
