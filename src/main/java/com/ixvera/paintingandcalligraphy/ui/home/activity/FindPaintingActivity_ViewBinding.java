/*
 * Binds a FindPaintingActivity to its layout. The constructor fills each view field from the given
 * root and routes clicks on the back image, the search text and the scan text to the activity's
 * onClick, which switches on the view id. unbind reverses this by nulling those fields and
 * detaching the three listeners it kept.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;

public class FindPaintingActivity_ViewBinding implements Unbinder {
  private FindPaintingActivity target;

  private View imgBackView;

  private View tvSearchView;

  private View tvScanView;

  /**
   * Searches from the window's decor view, so it can only succeed once the activity's layout is in
   * place.
   */
  public FindPaintingActivity_ViewBinding(FindPaintingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted text names
   * the field or method in that error.
   */
  public FindPaintingActivity_ViewBinding(final FindPaintingActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editWorkNo = Utils.findRequiredViewAsType(source, R.id.edit_work_no, "field 'editWorkNo'", EditText.class);
    target.editWorkTitle = Utils.findRequiredViewAsType(source, R.id.edit_work_title, "field 'editWorkTitle'", EditText.class);
    target.editArtistName = Utils.findRequiredViewAsType(source, R.id.edit_artist_name, "field 'editArtistName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPaintingActivity target = this.target;
    // Calling unbind twice fails here, since the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.editWorkNo = null;
    target.editWorkTitle = null;
    target.editArtistName = null;
    target.tvSearch = null;
    target.tvScan = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
