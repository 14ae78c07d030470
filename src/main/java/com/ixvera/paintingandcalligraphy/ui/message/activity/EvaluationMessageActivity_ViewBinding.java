/*
 * Binds fourteen of EvaluationMessageActivity's view fields and routes clicks on rl_back to the
 * activity's onClick. The constructor resolves each view by id against the source root, failing at
 * bind time when a view is missing or of another type, and installs a debouncing click listener on
 * rl_back. unbind() nulls every field, removes that listener and throws if it is called twice.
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

public class EvaluationMessageActivity_ViewBinding implements Unbinder {
  private EvaluationMessageActivity target;

  /**
   * Kept so that unbind() can detach the click listener after the rlBack field itself has been
   * nulled.
   */
  private View rlBackClickView;

  @UiThread
  public EvaluationMessageActivity_ViewBinding(EvaluationMessageActivity target) {
    // Uses the window's decor view as the root, so this form works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationMessageActivity_ViewBinding(final EvaluationMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Found once as a plain View, then used both for the typed rlBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its reset is posted, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so that the activity's switch on its id can dispatch the
        // click.
        target.onClick(clicked);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // No cast is needed here, because viewLine is declared as a plain View.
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
    EvaluationMessageActivity target = this.target;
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

    // rlBackClickView is set in the constructor, so it is non-null here on the first unbind(), the
    // only one that gets past the check above.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
