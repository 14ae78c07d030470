/*
 * Connects FilingDetailsActivity's annotated fields to views in its layout and sends clicks on the
 * cover, back, agree and reject views to its onClick. The constructor looks up each id in the
 * source view, casts it to the field's type and assigns it. For the clickable views it also
 * installs a debouncing listener and keeps the view so unbind can detach it. unbind clears
 * everything and throws if called a second time.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.widges.ScrollByViewpager;

public class FilingDetailsActivity_ViewBinding implements Unbinder {
  private FilingDetailsActivity target;

  /**
   * The four click-wired views are kept only so unbind can remove their listeners.
   */
  private View viewImgCover;

  private View viewImgBack;

  private View viewTvAgree;

  private View viewTvReject;

  @UiThread
  public FilingDetailsActivity_ViewBinding(FilingDetailsActivity target) {
    // With only the activity given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilingDetailsActivity_ViewBinding(final FilingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails right away if the layout lacks this id. The description string names
    // the field and method so that failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    viewImgCover = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one another, so a
    // double tap cannot, for example, open the agree dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not click targets are looked up and cast in one step and are not kept in a
    // field.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ScrollByViewpager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    viewTvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilingDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; the local copy is still used to null the activity's fields.
    this.target = null;

    target.imgCover = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.imgBack = null;
    target.tvAgree = null;
    target.tvReject = null;
    target.rlBottom = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewImgCover.setOnClickListener(null);
    viewImgCover = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
  }
}
