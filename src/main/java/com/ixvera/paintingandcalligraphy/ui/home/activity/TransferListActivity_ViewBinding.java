/*
 * Binds TransferListActivity's annotated fields to views found under a source view. Clicks on the
 * back image and the submit text are forwarded to the activity's single onClick, which switches on
 * the view id. unbind clears every bound field and both listeners, and throws if called a second
 * time.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class TransferListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second call is detected.
   */
  private TransferListActivity target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View imgBackClickView;

  private View submitClickView;

  public TransferListActivity_ViewBinding(TransferListActivity target) {
    // Uses the decor view as the search root, so every bound id must be present in the activity's
    // layout at this point.
    this(target, target.getWindow().getDecorView());
  }

  public TransferListActivity_ViewBinding(final TransferListActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click binding are found once, cast into the field and kept for unbind; the
    // others use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // viewLine is a plain View field, so it is assigned without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
    target.tvOriginalName = Utils.findRequiredViewAsType(source, R.id.tv_original_name, "field 'tvOriginalName'", TextView.class);
    target.tvOriginalNo = Utils.findRequiredViewAsType(source, R.id.tv_original_no, "field 'tvOriginalNo'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvTransferName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tvTransferName'", TextView.class);
    target.tvTransferNo = Utils.findRequiredViewAsType(source, R.id.tv_transfer_no, "field 'tvTransferNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    // Debounced like the back button, so two submit clicks in the same frame send one request or
    // open one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTransferPrice = Utils.findRequiredViewAsType(source, R.id.et_transfer_price, "field 'etTransferPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    TransferListActivity target = this.target;
    // Reads and clears target before anything else, so repeated calls throw instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.imgCode = null;
    target.tvWorkNo = null;
    target.tvOriginalName = null;
    target.tvOriginalNo = null;
    target.tvOriginalPrice = null;
    target.tvTransferName = null;
    target.tvTransferNo = null;
    target.tvSubmit = null;
    target.etTransferPrice = null;

    // Listeners are detached last, after which the views no longer reach the activity through
    // them.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
