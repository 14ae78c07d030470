/*
 * Connects the view fields of a MyConsultActivity to views in its layout and wires the back row's
 * click to the activity's no-argument onClick; unbind undoes both. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches whatever root it
 * is given. Views are looked up through the required-view helpers, so a missing id or wrong type
 * fails during construction rather than leaving a null field. unbind can succeed only once,
 * because it clears target before anything else.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.paintingandcalligraphy.R;

public class MyConsultActivity_ViewBinding implements Unbinder {
    private MyConsultActivity target;

    /**
     * Holds the back row separately so unbind can still detach its listener after target.rlBack
     * has been set to null.
     */
    private View rlBackView;

    public MyConsultActivity_ViewBinding(MyConsultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultActivity_ViewBinding(final MyConsultActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        View view;
        // The description string goes into the exception raised when R.id.rl_back is absent,
        // naming both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener swallows a second tap that arrives right after the first, so one
        // quick double tap calls target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine needs no cast because the field is a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyConsultActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing fields on
        // an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.xTablayout = null;
        target.vpContent = null;

        // The listener is removed through the saved view, which is the only reference left once
        // the target fields are null.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
