/*
 * Binds MyInviteActivity's views and its three click handlers. The one-argument constructor
 * searches the window's decor view, so it must run once the content view is set; the two-argument
 * constructor takes any root. Each required lookup throws with the field's name if an id is
 * missing or of another type. The three clickable views share one debouncing listener that
 * forwards to target.onClick. They are kept so unbind can detach it after clearing the activity's
 * fields, and a second unbind throws.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;

/**
 * Binds the invite card's views by id and sends back, save and share to target.onClick. Unbinding
 * undoes both.
 */
public class MyInviteActivity_ViewBinding implements Unbinder {
    private MyInviteActivity target;

    private View imgBackClickView;
    private View tvSaveClickView;
    private View tvShareClickView;

    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content view are
        // found. Before the content view is set, every lookup here fails.
        this(target, target.getWindow().getDecorView());
    }

    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
        this.target = target;

        // One listener serves back, save and share; onClick tells them apart by the view that
        // doClick passes on.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        view.setOnClickListener(click);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tvUserNo'", TextView.class);
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        // tv_save has no field on the target, only the click, so it is kept here alone and is not
        // among the fields nulled in unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveClickView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClickView = view;
        view.setOnClickListener(click);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken and nulled before anything else, so the check that follows throws on
        // a second call.
        MyInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlParent = null;
        target.rlCode = null;
        target.imgHeader = null;
        target.tvName = null;
        target.tvUserNo = null;
        target.statusBarView = null;
        target.rlTop = null;
        target.imgCode = null;
        target.tvShare = null;
        target.rlTitle = null;

        // These three kept views are the only ones here that got a listener, so they are the only
        // ones to detach.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        tvShareClickView.setOnClickListener(null);
        tvShareClickView = null;
    }
}
