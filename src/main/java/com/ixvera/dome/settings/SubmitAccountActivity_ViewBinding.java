/*
 * Connects SubmitAccountActivity to its layout for ButterKnife. The constructor fills three view
 * fields and attaches a debouncing listener to rl_back that calls the activity's no-argument
 * onViewClicked. unbind clears the fields and removes that listener, and throws if it runs a
 * second time.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitAccountActivity_ViewBinding implements Unbinder {
  private SubmitAccountActivity target;

  private View view3805;

  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAccountActivity_ViewBinding(final SubmitAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // rl_back is bound only for its click, so no activity field receives it and it is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view3805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAccountActivity target = this.target;
    // target doubles as the bound flag; once unbind has nulled it, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvDescribe = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    view3805.setOnClickListener(null);
    view3805 = null;
  }
}
