/*
 * Connects SettingActivity to its layout for ButterKnife. The constructor looks up views under a
 * root view, fills five fields on the activity, and attaches a debouncing click listener to eleven
 * views, each forwarding the clicked view to onViewClicked. Each clicked view is also kept in a
 * field of this class so that unbind can detach its listener. unbind clears the fields and
 * listeners and may run only once per instance.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: it is non-null from construction until unbind sets it to null.
   */
  private SettingActivity target;

  /**
   * The numerically named view fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View view3805;

  private View view3965;

  private View view4022;

  private View view3989;

  private View view4016;

  private View view3379;

  private View view3563;

  private View view3621;

  private View view3631;

  private View view3964;

  private View view3979;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // and field types must match.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
    // bt_out_login is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
    target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    view3379 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked dispatch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message_switch, "field 'imgMessageSwitch' and method 'onViewClicked'");
    target.imgMessageSwitch = Utils.castView(view, R.id.img_message_switch, "field 'imgMessageSwitch'", ImageView.class);
    view3563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ids from here on are click targets only, so they are looked up without a cast and
    // assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view3805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    view3965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view3989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view3964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onViewClicked'");
    view4022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view4016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    view3621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updates, "method 'onViewClicked'");
    view3631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    view3979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.imgBack = null;
    target.tvClearCache = null;
    target.tvToUpdate = null;
    target.btOutLogin = null;
    target.imgMessageSwitch = null;

    // Removing each listener breaks the view's reference back to the activity through the
    // anonymous listener.
    view3379.setOnClickListener(null);
    view3379 = null;
    view3563.setOnClickListener(null);
    view3563 = null;
    view3805.setOnClickListener(null);
    view3805 = null;
    view3965.setOnClickListener(null);
    view3965 = null;
    view3989.setOnClickListener(null);
    view3989 = null;
    view3964.setOnClickListener(null);
    view3964 = null;
    view4022.setOnClickListener(null);
    view4022 = null;
    view4016.setOnClickListener(null);
    view4016 = null;
    view3621.setOnClickListener(null);
    view3621 = null;
    view3631.setOnClickListener(null);
    view3631 = null;
    view3979.setOnClickListener(null);
    view3979 = null;
  }
}
