/*
 * Connects AllWorkFragment's six view fields to the views with matching ids in an inflated layout,
 * and clears them again on unbind. The constructor fills all six fields at once, and each binding
 * can be unbound only once.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllWorkFragment_ViewBinding implements Unbinder {
  private AllWorkFragment target;

  @UiThread
  public AllWorkFragment_ViewBinding(AllWorkFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or a view of another type, throws with the field
    // name in the message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWorkFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that touches them later
    // must check for null.
    target.rvContent = null;
    target.srlRefresh = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
  }
}
