/*
 * Connects FilingManagementActivity's annotated fields to views in its layout and sends clicks on
 * the back area to its onClick. The constructor finds each id in the source view, casts it to the
 * field's type and assigns it. Only rl_back gets a debouncing click listener and is kept for
 * unbind. unbind nulls every field and detaches that listener, and throws if it has already run.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.paintingandcalligraphy.R;

public class FilingManagementActivity_ViewBinding implements Unbinder {
  private FilingManagementActivity target;

  private View viewRlBack;

  @UiThread
  public FilingManagementActivity_ViewBinding(FilingManagementActivity target) {
    // When given only the activity, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilingManagementActivity_ViewBinding(final FilingManagementActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // rl_back is the click target, not img_back; img_back is only bound as a field above.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // This field is typed View, so no cast is needed after the required lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilingManagementActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing fields twice.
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

    // Detaching the listener releases the anonymous handler that points back at the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
