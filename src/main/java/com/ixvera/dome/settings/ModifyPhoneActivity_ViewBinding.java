/*
 * Fills the change-phone activity's code field, get-code view, new-phone field and confirm view by
 * id. Clicks on both text views go to the same onViewClicked(View). unbind nulls the four fields
 * and removes both listeners. A missing required view makes construction throw.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Each clickable view is held separately so unbind can remove its listener after the target
   * fields are cleared.
   */
  private View viewModifyCode;

  private View viewModifyConfirm;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtModifyCode = Utils.findRequiredViewAsType(source, R.id.edt_modify_code, "field 'edtModifyCode'", EditText.class);
    // One lookup supplies both the tvModifyCode field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_code, "field 'tvModifyCode' and method 'onViewClicked'");
    target.tvModifyCode = Utils.castView(view, R.id.tv_modify_code, "field 'tvModifyCode'", TextView.class);
    viewModifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.edtModifyNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_phone, "field 'edtModifyNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_confirm, "field 'tvModifyConfirm' and method 'onViewClicked'");
    target.tvModifyConfirm = Utils.castView(view, R.id.tv_modify_confirm, "field 'tvModifyConfirm'", TextView.class);
    viewModifyConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtModifyCode = null;
    target.tvModifyCode = null;
    target.edtModifyNewPhone = null;
    target.tvModifyConfirm = null;

    // Removing both listeners drops their references to the target activity.
    viewModifyCode.setOnClickListener(null);
    viewModifyCode = null;
    viewModifyConfirm.setOnClickListener(null);
    viewModifyConfirm = null;
  }
}
