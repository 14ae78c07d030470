/*
 * Binds MyTransferActivity's views to its annotated fields and routes clicks on back, apply and
 * review to its onClick, and unbind undoes all of this. The constructor looks up every view under
 * the given root and stores the three clickable views so that unbind can detach their listeners.
 * unbind may run only once; a second call throws.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.paintingandcalligraphy.R;

public class MyTransferActivity_ViewBinding implements Unbinder {
  private MyTransferActivity target;

  private View imgBackClickView;

  private View tvApplyClickView;

  private View tvReviewClickView;

  public MyTransferActivity_ViewBinding(MyTransferActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTransferActivity_ViewBinding(final MyTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails binding
    // at once rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // A click that arrives before the debouncer's posted re-enable runs on the main thread is
    // dropped, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onClick'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    tvReviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail the check above.
    this.target = null;

    target.imgBack = null;
    target.tvApply = null;
    target.tvReview = null;
    target.xTablayout = null;
    target.vpContent = null;

    // Detaching the listeners lets the views drop their reference to the activity held by the
    // anonymous listeners.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
    tvReviewClickView.setOnClickListener(null);
    tvReviewClickView = null;
  }
}
