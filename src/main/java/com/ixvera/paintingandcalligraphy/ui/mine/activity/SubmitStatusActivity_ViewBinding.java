/*
 * Butter Knife binding for SubmitStatusActivity. It finds each required view under the given root,
 * assigns the activity's fields, and sends clicks on rl_back and tv_back to onClick. unbind nulls
 * the fields and removes both listeners, and may only run once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class SubmitStatusActivity_ViewBinding implements Unbinder {
  private SubmitStatusActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09035e;

  private View view7f090454;

  public SubmitStatusActivity_ViewBinding(SubmitStatusActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitStatusActivity_ViewBinding(final SubmitStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // img_back is bound without a listener. The back click is handled on rl_back instead.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // Throws if tv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090454 = view;
    // Rapid repeated taps are debounced before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmitStatusActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tvBack = null;
    target.imgStatus = null;

    // Removing listeners drops the references from these views back to the activity.
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
