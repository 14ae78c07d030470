/*
 * Fills the pay-password screen's five views by id and sends clicks on the back view to the
 * activity's no-argument onViewClicked. unbind nulls those fields and removes the listener. A view
 * that is absent makes construction throw.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.PasswordView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View viewBack;

  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // Throws if bindings were already cleared, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvHint = null;
    target.etText = null;

    // Removing the listener frees the target it captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
