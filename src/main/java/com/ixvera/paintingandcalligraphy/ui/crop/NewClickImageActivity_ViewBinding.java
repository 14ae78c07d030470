/*
 * Connects NewClickImageActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on the back area, Previous and Next to the activity's single onClick. The
 * constructor looks up each id through Utils, which fails with a descriptive message when an id is
 * absent or its view has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind reverses all of this and may run only once per binding.
 */
package com.ixvera.paintingandcalligraphy.ui.crop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.widges.CustomClickImageView;
import com.ixvera.paintingandcalligraphy.widges.CustomClickLayoutView;

public class NewClickImageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    private NewClickImageActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View rlBackView;
    private View tvPreviousView;
    private View tvNextView;

    public NewClickImageActivity_ViewBinding(NewClickImageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public NewClickImageActivity_ViewBinding(final NewClickImageActivity target,
                                             View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'",
                ImageView.class);
        // The description string is used only in the exception text if the id is missing.
        View rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout before the assignment and fails
        // with the field name if it is not.
        target.rlBack = Utils.castView(rlBack, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);

        rlBackView = rlBack;
        // Debouncing drops a rapid second tap, so onClick does not run twice for one gesture.
        rlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, which tells the views apart by id.
                target.onClick(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title,
                "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title,
                "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'",
                ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar,
                "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine is typed as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'",
                LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'",
                TextView.class);
        View tvPrevious = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
        target.tvPrevious = Utils.castView(tvPrevious, R.id.tv_previous, "field 'tvPrevious'", TextView.class);

        tvPreviousView = tvPrevious;
        tvPrevious.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(tvNext, R.id.tv_next, "field 'tvNext'", TextView.class);

        tvNextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'",
                LinearLayout.class);
        target.imgWork = Utils.findRequiredViewAsType(source, R.id.img_work, "field 'imgWork'",
                CustomClickImageView.class);
        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'",
                CustomClickLayoutView.class);
    }

    @Override
    public void unbind() {
        NewClickImageActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.tvTips = null;
        target.tvPrevious = null;
        target.tvNext = null;
        target.llBottom = null;
        target.imgWork = null;
        target.drawView = null;

        // Removing the listeners ends each view's hold on its anonymous listener, which captures
        // target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvPreviousView.setOnClickListener(null);
        tvPreviousView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
