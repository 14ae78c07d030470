/*
 * Wires a FilingSuccessActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches click handlers to the back image, the
 * pay text and the sure view, all forwarding to the activity's onClick. Those three clickable
 * views are also kept here. unbind then clears every field it set on the activity, detaches the
 * three listeners and drops its own target reference.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;

public class FilingSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private FilingSuccessActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the pay and sure views
   * below are held for the same reason.
   */
  private View imgBackView;

  private View tvPayView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public FilingSuccessActivity_ViewBinding(FilingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout. Each findRequired call throws if its id is
   * absent or the view has another type, and the quoted description names the field or method in
   * that error.
   */
  public FilingSuccessActivity_ViewBinding(final FilingSuccessActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    View view;
    // Looked up as a plain View first because the same instance serves both the imgBack field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops further clicks until the main thread has run its re-enable
    // step, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, so target.onClick must tell them apart
        // from the view it receives.
        target.onClick(p0);
      }
    });
    target.imgAddPic = Utils.findRequiredViewAsType(source, R.id.img_add_pic, "field 'imgAddPic'", ImageView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvWaitReview = Utils.findRequiredViewAsType(source, R.id.tv_wait_review, "field 'tvWaitReview'", TextView.class);
    target.tvJianzhenResult = Utils.findRequiredViewAsType(source, R.id.tv_jianzhen_result, "field 'tvJianzhenResult'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llFilingWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_filing_wait_pay, "field 'llFilingWaitPay'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgWorkCode = Utils.findRequiredViewAsType(source, R.id.img_work_code, "field 'imgWorkCode'", ImageView.class);
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvAutherName = Utils.findRequiredViewAsType(source, R.id.tv_auther_name, "field 'tvAutherName'", TextView.class);
    target.tvAutherNo = Utils.findRequiredViewAsType(source, R.id.tv_auther_no, "field 'tvAutherNo'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvFilingUserName = Utils.findRequiredViewAsType(source, R.id.tv_filing_user_name, "field 'tvFilingUserName'", TextView.class);
    target.tvHoldUserName = Utils.findRequiredViewAsType(source, R.id.tv_hold_user_name, "field 'tvHoldUserName'", TextView.class);
    target.tvFilingTime = Utils.findRequiredViewAsType(source, R.id.tv_filing_time, "field 'tvFilingTime'", TextView.class);
    target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tvUserNo'", TextView.class);
    target.tvFilingMobile = Utils.findRequiredViewAsType(source, R.id.tv_filing_mobile, "field 'tvFilingMobile'", TextView.class);
    target.llFilingMobile = Utils.findRequiredViewAsType(source, R.id.ll_filing_mobile, "field 'llFilingMobile'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llWorkInfo = Utils.findRequiredViewAsType(source, R.id.ll_work_info, "field 'llWorkInfo'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.tvMobileLabel = Utils.findRequiredViewAsType(source, R.id.tv_mobile_label, "field 'tvMobileLabel'", TextView.class);
    // The sure view has no field on the activity; it is looked up only to receive the click
    // handler and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilingSuccessActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; this null is what the check above tests on the next call.
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.imgAddPic = null;
    target.tvWorkName = null;
    target.tvWaitReview = null;
    target.tvJianzhenResult = null;
    target.tvSuccess = null;
    target.tvSuccessTips = null;
    target.tvPayTips = null;
    target.tvPayMoney = null;
    target.tvPay = null;
    target.tvTips = null;
    target.llFilingWaitPay = null;
    target.tvTitle = null;
    target.imgWorkCode = null;
    target.tvWorkNo = null;
    target.tvWorkTitle = null;
    target.tvAutherName = null;
    target.tvAutherNo = null;
    target.tvSize = null;
    target.tvType = null;
    target.tvDirection = null;
    target.tvFilingUserName = null;
    target.tvHoldUserName = null;
    target.tvFilingTime = null;
    target.tvUserNo = null;
    target.tvFilingMobile = null;
    target.llFilingMobile = null;
    target.tvPrice = null;
    target.llWorkInfo = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvTimeLabel = null;
    target.tvMobileLabel = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // activity from keeping it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
