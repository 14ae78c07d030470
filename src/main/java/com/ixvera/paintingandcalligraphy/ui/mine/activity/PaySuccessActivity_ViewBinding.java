/*
 * Binds PaySuccessActivity's two text fields and routes debounced img_back clicks to its onClick.
 * unbind clears the fields and the listener, and it throws IllegalStateException if called a
 * second time.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View view7f090193;

    /**
     * Searches from the decor view, so the activity's content view must already be set.
     */
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing view or a wrong view type makes the lookup throw, naming the field or method in
     * the message.
     */
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, android.view.View source) {
        this.target = target;

        target.tvPaytype = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        target.tvPaytime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);

        // Only the click is bound here; the back icon is kept in view7f090193 so that unbind can
        // detach its listener.
        view7f090193 = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaytype = null;
        target.tvPaytime = null;

        view7f090193.setOnClickListener(null);
        view7f090193 = null;
    }
}
