/*
 * Wires a SelectHoldActivity to its layout. The constructor finds each required view under a
 * source view and stores it in the activity's fields. Clicks on the back image and the right title
 * go to the activity's onClick through debouncing listeners. unbind undoes this by nulling the
 * view fields and detaching both listeners, and it can run only once because a second call finds
 * no target and throws.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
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

public class SelectHoldActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SelectHoldActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View imgBackClickView;

  private View rightTitleClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public SelectHoldActivity_ViewBinding(SelectHoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectHoldActivity_ViewBinding(final SelectHoldActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into the exception it throws when the id is missing,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so two clicks in the same frame run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step, so a wrong view type fails
    // here at bind time rather than later.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectHoldActivity target = this.target;
    // Guards against double unbinding: target is read and cleared first, so a second call throws
    // instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.rightTitle = null;
    target.edtSearch = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.rvContent = null;
    target.sml = null;

    // Listeners are detached after the fields are cleared, so the views no longer reach the
    // activity through the anonymous listeners.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
  }
}
