/*
 * Wires AddAddressActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that wiring in unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it. The four clickable views also get a listener that forwards to
 * setclick, and they are kept in fields so unbind can detach those listeners. unbind clears every
 * field on the activity and can run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View rlBackView;

  private View imgSettingDefaultView;

  private View tvAddView;

  private View lyLocationView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'setclick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so one double tap does not run setclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_setting_default, "field 'img_setting_default' and method 'setclick'");
    target.img_setting_default = Utils.castView(view, R.id.img_setting_default, "field 'img_setting_default'", ImageView.class);
    imgSettingDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'setclick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_location, "field 'ly_location' and method 'setclick'");
    target.ly_location = Utils.castView(view, R.id.ly_location, "field 'ly_location'", LinearLayout.class);
    lyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.tv_address_location = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tv_address_location'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_details = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'et_details'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails this check because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.center_title = null;
    target.img_setting_default = null;
    target.tv_add = null;
    target.ly_location = null;
    target.tv_address_location = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_details = null;

    // Listeners are removed before the stored views are released, so the views no longer hold a
    // path back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSettingDefaultView.setOnClickListener(null);
    imgSettingDefaultView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    lyLocationView.setOnClickListener(null);
    lyLocationView = null;
  }
}
