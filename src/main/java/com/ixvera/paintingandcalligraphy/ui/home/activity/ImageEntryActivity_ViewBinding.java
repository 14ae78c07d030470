/*
 * Connects ImageEntryActivity's view fields to the layout and routes clicks on five views to its
 * onClick. The constructor looks up each view by id and fails if a required one is missing. It
 * keeps the clickable views so that unbind can detach their listeners. unbind works only once: it
 * clears the target, nulls every bound field and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;

public class ImageEntryActivity_ViewBinding implements Unbinder {
  private ImageEntryActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View imgBackClick;

  private View tvAddPicClick;

  private View imgAddPicClick;

  private View imgWorkPicClick;

  private View tvUploadPictureClick;

  public ImageEntryActivity_ViewBinding(ImageEntryActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageEntryActivity_ViewBinding(final ImageEntryActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener ignores clicks that come too close together and forwards the rest to
    // onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_picture, "field 'tvUploadPicture' and method 'onClick'");
    target.tvUploadPicture = Utils.castView(view, R.id.tv_upload_picture, "field 'tvUploadPicture'", TextView.class);
    tvUploadPictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic' and method 'onClick'");
    target.tvAddPic = Utils.castView(view, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    tvAddPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_pic, "field 'imgAddPic' and method 'onClick'");
    target.imgAddPic = Utils.castView(view, R.id.img_add_pic, "field 'imgAddPic'", ImageView.class);
    imgAddPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_work_pic, "field 'imgWorkPic' and method 'onClick'");
    target.imgWorkPic = Utils.castView(view, R.id.img_work_pic, "field 'imgWorkPic'", ImageView.class);
    imgWorkPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageEntryActivity target = this.target;
    // The target is nulled just below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.tvAddPic = null;
    target.imgAddPic = null;
    target.imgWorkPic = null;
    target.tvUploadPicture = null;
    target.centerTitle = null;

    // Listeners are removed so that the views no longer call back into the released activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvAddPicClick.setOnClickListener(null);
    tvAddPicClick = null;
    imgAddPicClick.setOnClickListener(null);
    imgAddPicClick = null;
    imgWorkPicClick.setOnClickListener(null);
    imgWorkPicClick = null;
    tvUploadPictureClick.setOnClickListener(null);
    tvUploadPictureClick = null;
  }
}
