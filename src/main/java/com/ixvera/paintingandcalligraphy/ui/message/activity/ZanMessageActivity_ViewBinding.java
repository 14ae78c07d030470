/*
 * Fills the ZanMessageActivity fields from its layout by resource id and forwards clicks on the
 * back row to the activity's onClick. The single-argument constructor uses the window's decor view
 * as the search root. The other constructor performs each required lookup, failing immediately if
 * a view is absent or of the wrong type. unbind nulls every bound field and removes the click
 * listener, and it throws IllegalStateException if called a second time.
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

public class ZanMessageActivity_ViewBinding implements Unbinder {
  private ZanMessageActivity target;

  /**
   * Remembers the back row so that unbind can clear its listener.
   */
  private View view2131297118;

  @UiThread
  public ZanMessageActivity_ViewBinding(ZanMessageActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanMessageActivity_ViewBinding(final ZanMessageActivity target, View source) {
    this.target = target;

    View view;
    // The back row is fetched once as a plain View, because it is needed both for the rl_back
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131297118 = view;
    // Debouncing keeps a burst of taps from calling onClick, and so finish, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // The field's type is View, so the result is assigned without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanMessageActivity target = this.target;
    // Clearing target first makes any repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listener breaks the listener's hold on the activity captured in the
    // constructor.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
