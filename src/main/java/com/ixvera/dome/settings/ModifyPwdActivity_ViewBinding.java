/*
 * Fills the phone-check activity's code input, next button, phone label and get-code view by id.
 * Clicks on both the next button and the get-code view go to onViewClicked(View), which picks the
 * branch by view id. unbind nulls those four fields and removes both listeners. A view that is
 * absent makes construction throw.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.PasswordView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewBtnNext;

  private View viewChangePasswordCode;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // With no root given, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    // One lookup provides both the button field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password_code, "field 'tvChangePasswordCode' and method 'onViewClicked'");
    target.tvChangePasswordCode = Utils.castView(view, R.id.tv_change_password_code, "field 'tvChangePasswordCode'", TextView.class);
    viewChangePasswordCode = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.btnNext = null;
    target.tvPhone = null;
    target.tvChangePasswordCode = null;

    // Removing both listeners drops their references to the old activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewChangePasswordCode.setOnClickListener(null);
    viewChangePasswordCode = null;
  }
}
