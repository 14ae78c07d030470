/*
 * Binds CommentFragment's view fields to views found under a given root view, and releases them
 * again. The constructor looks up each of the seven views by id and casts it to its field's type,
 * so a layout missing one of these ids, or holding another view class there, fails at bind time
 * rather than on first use. unbind() nulls the same fields and drops the target, and that target
 * reference is what makes a second unbind() fail.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated unbind() is detected.
   */
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlCommentView = Utils.findRequiredViewAsType(source, R.id.rl_comment_view, "field 'rlCommentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind() ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.rlCommentView = null;
  }
}
