/*
 * Binds the artist home activity's views to its fields by id, and routes six of them to its
 * onClick through debouncing click listeners. unbind nulls every bound field and detaches those
 * listeners. A second unbind throws.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArtistHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here means the binding was already released.
   */
  private ArtistHomeActivity target;

  /**
   * The six views with listeners are kept so unbind can remove the listeners after the activity's
   * fields are nulled.
   */
  private View backClickView;
  private View moreClickView;
  private View showMoreClickView;
  private View editCommentClickView;
  private View picClickView;
  private View noPicClickView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public ArtistHomeActivity_ViewBinding(ArtistHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must be present with the expected type, or ButterKnife throws with the quoted field
   * description. A clickable view is found once, cast into its field, and kept for unbind.
   */
  public ArtistHomeActivity_ViewBinding(ArtistHomeActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // Each listener passes the clicked view to the one onClick, which switches on its id. Clicks
    // that arrive while an earlier one is being handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the avatar, texts, tab layout and pager get fields but no
    // listener.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    showMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tvUserNo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_edit_comment, "field 'imgEditComment' and method 'onClick'");
    target.imgEditComment = Utils.castView(view, R.id.img_edit_comment, "field 'imgEditComment'", ImageView.class);
    editCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no_pic, "field 'imgNoPic' and method 'onClick'");
    target.imgNoPic = Utils.castView(view, R.id.img_no_pic, "field 'imgNoPic'", ImageView.class);
    noPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArtistHomeActivity target = this.target;
    // Stops a repeated unbind from working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.imgMore = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvShowMore = null;
    target.tvUserNo = null;
    target.tvDesc = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.imgEditComment = null;
    target.imgPic = null;
    target.imgNoPic = null;

    // Detaching here means a view that outlives the activity no longer keeps it reachable through
    // its listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    showMoreClickView.setOnClickListener(null);
    showMoreClickView = null;
    editCommentClickView.setOnClickListener(null);
    editCommentClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    noPicClickView.setOnClickListener(null);
    noPicClickView = null;
  }
}
