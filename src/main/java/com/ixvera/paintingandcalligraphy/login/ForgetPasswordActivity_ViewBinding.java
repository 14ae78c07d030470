/*
 * Wires the forgot-password screen's views into a ForgetPasswordActivity and undoes that wiring
 * later. The constructor looks up twelve views by id under a root view and stores them in the
 * activity's fields. It routes clicks on five of them (code, submit, eye, back and
 * confirm-password eye) to the activity's single onViewClicked handler. Each of those five
 * clickable views is also kept in a private field here, so unbind can detach its listener after it
 * has nulled the activity's fields. unbind may be called only once per binding.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * These five fields hold the views that were given click listeners, so unbind can still reach
   * them after the activity's own fields are cleared.
   */
  private View viewForgetPasswordEye;

  private View viewForgetPasswordCode;

  private View viewShowConformPassword;

  private View viewForgetPasswordSubmit;

  private View viewBack;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The description string names the field in that error.
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_phone, "field 'edtForgetPasswordPhone'", EditText.class);
    // Clickable views are found first and cast in a separate step, so the same View object can be
    // stored, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
    target.tvForgetPasswordCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
    viewForgetPasswordCode = view;
    // DebouncingOnClickListener drops clicks that come too soon after another one, so a burst of
    // taps reaches onViewClicked once. The handler tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
    target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_password, "field 'edtForgetPasswordPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
    target.tvForgetPasswordSubmit = Utils.castView(view, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit'", TextView.class);
    viewForgetPasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye' and method 'onViewClicked'");
    target.ivForgetPasswordEye = Utils.castView(view, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye'", ImageView.class);
    viewForgetPasswordEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.edtConformPassword = Utils.findRequiredViewAsType(source, R.id.edt_conform_password, "field 'edtConformPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_conform_password, "field 'ivShowConformPassword' and method 'onViewClicked'");
    target.ivShowConformPassword = Utils.castView(view, R.id.iv_show_conform_password, "field 'ivShowConformPassword'", ImageView.class);
    viewShowConformPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Because target is nulled just below, a repeated call fails loudly here instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor put into the activity, so the activity no longer
    // points at these views.
    target.llytTitle = null;
    target.edtForgetPasswordPhone = null;
    target.tvForgetPasswordCode = null;
    target.edtForgetPasswordCode = null;
    target.edtForgetPasswordPassword = null;
    target.tvForgetPasswordSubmit = null;
    target.ivForgetPasswordEye = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.edtConformPassword = null;
    target.ivShowConformPassword = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable. Removing the listener and dropping the view breaks that link.
    viewForgetPasswordCode.setOnClickListener(null);
    viewForgetPasswordCode = null;
    viewForgetPasswordSubmit.setOnClickListener(null);
    viewForgetPasswordSubmit = null;
    viewForgetPasswordEye.setOnClickListener(null);
    viewForgetPasswordEye = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShowConformPassword.setOnClickListener(null);
    viewShowConformPassword = null;
  }
}
