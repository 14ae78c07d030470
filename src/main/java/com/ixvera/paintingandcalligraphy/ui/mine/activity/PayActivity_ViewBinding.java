/*
 * Connects PayActivity's fields and click handling to its inflated layout. The constructor finds
 * each view by id, assigns it to the activity's field, and attaches a DebouncingOnClickListener
 * that forwards to PayActivity.onClick. unbind reverses this by nulling the fields and detaching
 * the listeners. The four View fields keep the clickable views so that unbind can reach them,
 * including img_back, which has no field on the activity.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View view7f090266;
    private View view7f09021f;
    private View view7f0904d4;
    private View view7f090193;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The findRequiredView calls throw if an id is missing or has the wrong type, naming the field
     * or method in the message. All four click targets end in PayActivity.onClick, which tells
     * them apart by view id.
     */
    public PayActivity_ViewBinding(final PayActivity target, android.view.View source) {
        this.target = target;

        target.tvPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.imgWechat = (android.widget.ImageView) Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", android.widget.ImageView.class);
        view7f090266 = Utils.findRequiredView(
                source, R.id.ll_wechatpay, "field 'llWechatpay' and method 'onClick'");
        target.llWechatpay = (LinearLayout) Utils.castView(view7f090266, R.id.ll_wechatpay, "field 'llWechatpay'", LinearLayout.class);
        view7f090266.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgAli = (android.widget.ImageView) Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", android.widget.ImageView.class);
        view7f09021f = Utils.findRequiredView(
                source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = (LinearLayout) Utils.castView(view7f09021f, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        view7f09021f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0904d4 = Utils.findRequiredView(
                source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = (TextView) Utils.castView(view7f0904d4, R.id.tv_pay, "field 'tvPay'", TextView.class);
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled. This keeps a double tap on tv_pay from sending two payment requests.
        view7f0904d4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // img_back is bound only for its click; the activity holds no field for it.
        view7f090193 = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once: a second call throws IllegalStateException because target is already
     * null. Removing the listeners stops the views from calling back into the activity.
     */
    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.imgWechat = null;
        target.llWechatpay = null;
        target.imgAli = null;
        target.llAlipay = null;
        target.tvPay = null;

        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f0904d4.setOnClickListener(null);
        view7f0904d4 = null;

        view7f090193.setOnClickListener(null);
        view7f090193 = null;
    }
}
