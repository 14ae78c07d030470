/*
 * Connects the view fields of a MyHoldWorkActivity, including the refresh layout, the list and the
 * empty-state views, to views in its layout. It also routes clicks on the back row to the
 * activity's onClick(View). The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches the root it is given. Lookups use the required-view
 * helpers, so a missing id or a mismatched type throws while the binding is being built. unbind
 * clears every field, detaches the click listener and can succeed only once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyHoldWorkActivity_ViewBinding implements Unbinder {
    private MyHoldWorkActivity target;

    /**
     * Keeps its own reference to the back row because unbind nulls target.rl_back before it
     * removes the listener.
     */
    private View rlBackView;

    public MyHoldWorkActivity_ViewBinding(MyHoldWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHoldWorkActivity_ViewBinding(final MyHoldWorkActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception raised when R.id.rl_back is missing,
        // naming the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through because the activity's onClick checks its id
                // before finishing.
                target.onClick(clicked);
            }
        });
        target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine is bound without a cast because the field is a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyHoldWorkActivity target = this.target;
        // Nulling target first makes any later unbind call throw here.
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

        // Clearing the listener through the saved view detaches the handler, which still refers to
        // the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
