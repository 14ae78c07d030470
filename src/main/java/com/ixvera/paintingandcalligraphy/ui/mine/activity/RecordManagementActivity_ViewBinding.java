/*
 * Butter Knife binding for RecordManagementActivity. It looks up each required view in the
 * activity's view tree, stores it in the activity's fields, and routes clicks on img_back,
 * tv_i_initiated and tv_need_audit to onClick. unbind clears those fields and listeners, and may
 * run only once.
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

public class RecordManagementActivity_ViewBinding implements Unbinder {
  private RecordManagementActivity target;

  /**
   * The views with click listeners are kept so unbind can detach their listeners.
   */
  private View view7f090193;

  private View view7f09049e;

  private View view7f0904bf;

  public RecordManagementActivity_ViewBinding(RecordManagementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RecordManagementActivity_ViewBinding(final RecordManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090193 = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_initiated, "field 'tvIInitiated' and method 'onClick'");
    target.tvIInitiated = Utils.castView(view, R.id.tv_i_initiated, "field 'tvIInitiated'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_audit, "field 'tvNeedAudit' and method 'onClick'");
    target.tvNeedAudit = Utils.castView(view, R.id.tv_need_audit, "field 'tvNeedAudit'", TextView.class);
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no listener, so no view reference is kept for them.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecordManagementActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvIInitiated = null;
    target.tvNeedAudit = null;
    target.xTablayout = null;
    target.vpContent = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
  }
}
