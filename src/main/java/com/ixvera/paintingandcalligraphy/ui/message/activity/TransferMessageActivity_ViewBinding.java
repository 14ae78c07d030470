/*
 * Connects a TransferMessageActivity to its layout: each annotated field is filled with the view
 * found under its id, and clicks on the back row are forwarded to the activity's onClick. The
 * one-argument constructor searches the whole window, while the two-argument one takes any root
 * view. Butter Knife's Utils lookups throw IllegalStateException when an id is missing or the view
 * has the wrong class, so a layout that lacks any listed view fails here rather than later. unbind
 * undoes all of this and may succeed only once per binding.
 */
package com.ixvera.paintingandcalligraphy.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TransferMessageActivity_ViewBinding implements Unbinder {
  private TransferMessageActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on the back row.
   */
  private View view2131297118;

  @UiThread
  public TransferMessageActivity_ViewBinding(TransferMessageActivity target) {
    // The decor view is the window's top view, so every id in the content layout is reachable;
    // this only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMessageActivity_ViewBinding(final TransferMessageActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One lookup serves two purposes: the field and the click binding share the same view, so it
    // is fetched once and then cast separately.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297118 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // viewLine is declared as a plain View, so no cast step is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferMessageActivity target = this.target;
    // A second unbind call fails loudly instead of clearing an already-detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.rvContent = null;
    target.sml = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
