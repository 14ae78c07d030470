/*
 * Binds MemberActivity's fields to views found under a root view and routes taps on the back icon
 * and the open button to its onClick. The one-argument constructor uses the window's decor view as
 * root, so it must run after the layout is set. unbind clears every field and both listeners, and
 * it may run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View imgBackView;

  private View tvOpenVipView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a layout lacking one of these ids, or holding a view of another
    // type, fails here rather than leaving a null field.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the tapped view itself, and onClick tells the two buttons apart by id.
        target.onClick(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOpenTips = Utils.findRequiredViewAsType(source, R.id.tv_open_tips, "field 'tvOpenTips'", TextView.class);
    target.tvOpenMemberTips = Utils.findRequiredViewAsType(source, R.id.tv_open_member_tips, "field 'tvOpenMemberTips'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClick'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvOpenMemberType = Utils.findRequiredViewAsType(source, R.id.tv_open_member_type, "field 'tvOpenMemberType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnderlinedPrice = Utils.findRequiredViewAsType(source, R.id.tv_underlined_price, "field 'tvUnderlinedPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llMemberBg = Utils.findRequiredViewAsType(source, R.id.ll_member_bg, "field 'llMemberBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvOpenTips = null;
    target.tvOpenMemberTips = null;
    target.rlTop = null;
    target.tvOpenVip = null;
    target.tvOpenMemberType = null;
    target.tvPrice = null;
    target.tvUnderlinedPrice = null;
    target.tvDesc = null;
    target.llMemberBg = null;

    // Listeners are removed so these views no longer hold the activity through their callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
