/*
 * Connects an AreaPop to its inflated layout. The constructor looks up the three wheels and the
 * two buttons by id and wires the buttons to setClick. unbind later detaches them so the popup and
 * its views are no longer referenced from here.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.contrarywind.view.WheelView;

public class AreaPop_ViewBinding implements Unbinder {
  private AreaPop target;

  private View tvCancelView;
  private View tvConfirmView;

  public AreaPop_ViewBinding(AreaPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view is
    // not a WheelView.
    target.wheel_province = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'wheel_province'", WheelView.class);
    target.wheel_city = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'wheel_city'", WheelView.class);
    target.wheel_district = Utils.findRequiredViewAsType(source, R.id.wheel_district, "field 'wheel_district'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
    tvCancelView = view;
    // Both buttons route to the same setClick, which tells them apart by view id;
    // DebouncingOnClickListener drops clicks that follow too closely after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaPop target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel_province = null;
    target.wheel_city = null;
    target.wheel_district = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
