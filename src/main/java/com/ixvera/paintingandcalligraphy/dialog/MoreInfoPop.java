/*
 * Shows a read-only popup with one consume record's receiver, address, payment method, amount and
 * pay time. show builds the inner FindPassword dialog, applies the gravity, shows it and then
 * stretches its window to the full screen width. The dialog's onCreate inflates pop_more_info,
 * binds the views and fills them from the record held by the outer instance. The close image
 * dismisses it.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsumeRecordsBean;

public class MoreInfoPop {

    private Context context;
    private ConsumeRecordsBean.DataBean.RecordsBean bean;

    public MoreInfoPop(Context context, ConsumeRecordsBean.DataBean.RecordsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Nothing is shown while the activity is finishing. Any exception, including a
     * ClassCastException when context is not an Activity, is caught and ignored, so the popup
     * simply does not appear.
     */
    public void show(int gravity) {
        try {
            if (!((Activity) context).isFinishing() && !TextUtils.isEmpty(context + "")) {
                FindPassword findpw;
                findpw = new FindPassword(context);
                findpw.getWindow().setGravity(gravity);

                // The window attributes are read and rewritten after show(). With the 1.0 factor,
                // a screen 1080 pixels wide gives a dialog 1080 pixels wide.
                findpw.show();
                //获取window的LayoutParams
                WindowManager.LayoutParams attributes = findpw.getWindow().getAttributes();
                //获取屏幕宽
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                //保证再不同分辨率机型宽度相同
                attributes.width = (int) (dm.widthPixels * 1.0);
                //设置dialogk宽度
                findpw.getWindow().setAttributes(attributes);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Non-static inner class, so onCreate reads bean from the enclosing MoreInfoPop.
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {

        @BindView(R.id.tv_name_phone)
        TextView tvNamePhone;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.img_close)
        ImageView imgClose;

        public FindPassword(Context paramContext) {
            super(paramContext, R.style.Theme_dialog);
        }

        protected void onCreate(Bundle paramBundle) {
            super.onCreate(paramBundle);
            setContentView(R.layout.pop_more_info);
            // Binding must come after setContentView, because the views are looked up in the
            // inflated layout.
            ButterKnife.bind(this);

            tvNamePhone.setText(bean.getReceiverName() + "  " + bean.getReceiverMobile());
            tvAddressDetail.setText(bean.getAddress());
            // A pay way of 2 gets the first label; every other value, including unknown codes,
            // gets the second label.
            tvPayType.setText(bean.getPayWay() == 2 ? "支付宝支付" : "微信支付");
            // The price is concatenated as returned, after the yuan sign, with no rounding or
            // formatting.
            tvPayMoney.setText("¥" + bean.getRealPrice());
            tvPayTime.setText(bean.getPayTime());
        }

        @OnClick(R.id.img_close)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
