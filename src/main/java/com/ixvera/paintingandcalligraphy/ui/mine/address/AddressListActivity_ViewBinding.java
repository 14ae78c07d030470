/*
 * Binds the address-list activity's views to its fields by resource id and sends clicks on the
 * back and add controls to the activity's setclick method. The one-argument constructor uses the
 * window's decor view as the lookup root, so it needs the content view to be set already. The
 * two-argument constructor does the lookups, and each lookup fails at once if a required view is
 * missing or has the wrong type. unbind undoes the binding: it clears the fields and detaches both
 * click listeners.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View rlBackView;
  private View tvAddView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'setclick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous click
    // has been handled, so a double tap calls setclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // The same setclick method handles both clickable views and tells them apart by view id.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'setclick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind call throws here instead of
    // running the clean-up steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.center_title = null;
    target.sml = null;
    target.emptyLayout = null;
    target.rv_data = null;
    target.tv_add = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity, so the
    // views no longer hold it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
