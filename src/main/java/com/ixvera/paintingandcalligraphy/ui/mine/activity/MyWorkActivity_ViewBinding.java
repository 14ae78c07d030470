/*
 * Connects MyWorkActivity's annotated fields to views in its layout and sends clicks on the back
 * area and the two mode icons to its onClick. The constructor finds each required view under the
 * given root, casts it to the field's type, and keeps the three clickable views so that unbind can
 * remove their listeners. unbind then nulls every field it set. After one unbind the binding is
 * spent, and a second call throws IllegalStateException.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  private View rlBackClickView;

  private View imgPicClickView;

  private View imgNoPicClickView;

  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    // The decor view is the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
    this.target = target;

    View view;
    // A view with a click binding is found once, cast for its field and reused as the listener
    // host. The description names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClickView = view;
    // A click that arrives before the debouncer's posted re-enable runs is ignored, so a fast
    // double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast to their type in a single call.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // viewLine is declared as a plain View, so no cast to a subtype is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // Kept so that unbind can clear this view's listener.
    imgPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no_pic, "field 'imgNoPic' and method 'onClick'");
    target.imgNoPic = Utils.castView(view, R.id.img_no_pic, "field 'imgNoPic'", ImageView.class);
    imgNoPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkActivity target = this.target;
    // Guards against a second unbind after target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references after unbind.
    target.rl_back = null;
    target.center_title = null;
    target.sml = null;
    target.rvContent = null;
    target.imgBack = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.tvResultTitle = null;
    target.imgPic = null;
    target.imgNoPic = null;

    // Removing each listener also removes the anonymous listener's hold on the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    imgPicClickView.setOnClickListener(null);
    imgPicClickView = null;
    imgNoPicClickView.setOnClickListener(null);
    imgNoPicClickView = null;
  }
}
