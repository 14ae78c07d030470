/*
 * Connects a PlatformMessageActivity to its views: it looks up each required view under a root
 * view and stores it in the matching activity field. The rl_back view also gets a click listener
 * that forwards to the activity's onClick. unbind reverses this by nulling every field and
 * detaching the listener, and it may run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlatformMessageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind then sets it to null, which is also what makes
     * a second unbind fail.
     */
    private PlatformMessageActivity target;

    /**
     * Keeps the rl_back view after the constructor so unbind can remove its click listener once
     * the activity's own field is cleared.
     */
    private View view7f09035e;

    @UiThread
    public PlatformMessageActivity_ViewBinding(PlatformMessageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformMessageActivity_ViewBinding(final PlatformMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string is only
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view7f09035e = view;
        // The debouncing listener drops rapid repeat taps before forwarding a click to the
        // activity's onClick, so one burst of taps yields a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type under view_line is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformMessageActivity target = this.target;
        // Calling unbind twice ends here with an exception rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.center_title = null;
        target.sml = null;
        target.rvContent = null;
        target.imgBack = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.emptyImg = null;
        target.emptyText = null;
        target.emptyReloadBtn = null;
        target.emptyLayout = null;

        // Detaches the listener so the view no longer holds a reference back to the activity
        // through the anonymous class.
        view7f09035e.setOnClickListener(null);
        view7f09035e = null;
    }
}
