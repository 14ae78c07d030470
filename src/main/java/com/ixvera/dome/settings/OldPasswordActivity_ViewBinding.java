/*
 * Connects OldPasswordActivity's view fields to views found under a root view and routes clicks on
 * the back area and the submit button to onViewClicked. The constructor looks up every view and
 * attaches the listeners. unbind reverses this exactly once, clearing the fields and listeners so
 * the views stop referring back to the activity.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OldPasswordActivity_ViewBinding implements Unbinder {
  private OldPasswordActivity target;

  /**
   * The two clickable views are kept in fields only so that unbind can remove their listeners.
   */
  private View view7f0b0722;

  private View view7f0b057c;

  public OldPasswordActivity_ViewBinding(OldPasswordActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which covers the
    // whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OldPasswordActivity_ViewBinding(final OldPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks this id,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0b0722 = view;
    // The debouncing listener lets only one click through per frame, so a quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtModifyOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_old_password, "field 'edtModifyOldPassword'", EditText.class);
    target.edtModifyNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_password, "field 'edtModifyNewPassword'", EditText.class);
    target.edtModifyPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_password, "field 'edtModifyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit' and method 'onViewClicked'");
    target.tvModifyPasswordSubmit = Utils.castView(view, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit'", TextView.class);
    view7f0b057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldPasswordActivity target = this.target;
    // A second unbind is an error. target is nulled just below, and this guard detects any
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.edtModifyOldPassword = null;
    target.edtModifyNewPassword = null;
    target.edtModifyPassword = null;
    target.tvModifyPasswordSubmit = null;

    // The anonymous listeners capture target, so they are detached from the stored views here.
    view7f0b0722.setOnClickListener(null);
    view7f0b0722 = null;
    view7f0b057c.setOnClickListener(null);
    view7f0b057c = null;
  }
}
