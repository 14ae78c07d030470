/*
 * Looks up each widget of the work detail screen by its layout id and stores it in the matching
 * field of a WorkDetailActivity2 instance. Six of those widgets also get a debouncing click
 * listener that forwards every click to the activity's single onClick method, which tells the
 * widgets apart by the View it receives. Binding happens entirely inside the constructor. unbind()
 * reverses it once: it clears the activity's fields, then detaches the six listeners.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class WorkDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, which also serves as the marker that
   * bindings were already cleared.
   */
  private WorkDetailActivity2 target;

  /**
   * Each of the six View fields keeps a widget that was given a click listener, so unbind() can
   * detach that listener after the activity's own fields are nulled.
   */
  private View imgWorkView;

  private View tvZanView;

  private View imgExpandView;

  private View imgBackView;

  private View tvOptionView;

  private View tvShowMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below cannot find their ids.
   */
  public WorkDetailActivity2_ViewBinding(WorkDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong widget type stops binding with an exception,
   * leaving the later fields unassigned.
   */
  public WorkDetailActivity2_ViewBinding(final WorkDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.img_work, "field 'imgWork' and method 'onClick'");
    // castView checks the found view against ImageView before the assignment, reporting the field
    // name on a mismatch.
    target.imgWork = Utils.castView(view, R.id.img_work, "field 'imgWork'", ImageView.class);
    imgWorkView = view;
    // The anonymous listener captures the final target, so the widget keeps a reference to the
    // activity for as long as the listener stays set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable widgets route into this same onClick, passing the clicked view so the
        // activity can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the find and the typed cast in one call, for widgets that need
    // no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    // viewBase and viewComment are bound as plain View, so no type check is done for them.
    target.viewBase = Utils.findRequiredView(source, R.id.view_base, "field 'viewBase'");
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseNo = Utils.findRequiredViewAsType(source, R.id.tv_base_no, "field 'tvBaseNo'", TextView.class);
    target.tvBaseArtistName = Utils.findRequiredViewAsType(source, R.id.tv_base_artist_name, "field 'tvBaseArtistName'", TextView.class);
    target.tvBaseArtistNo = Utils.findRequiredViewAsType(source, R.id.tv_base_artist_no, "field 'tvBaseArtistNo'", TextView.class);
    // Same find, cast, remember and listen sequence as for imgWork, so imgExpand clicks also reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onClick'");
    target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    imgExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.llWorkMessage = Utils.findRequiredViewAsType(source, R.id.ll_work_message, "field 'llWorkMessage'", LinearLayout.class);
    target.llBaseContent = Utils.findRequiredViewAsType(source, R.id.ll_base_content, "field 'llBaseContent'", LinearLayout.class);
    // statusBarView is cast to the shared base widget type rather than a platform widget.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHoldUserNo = Utils.findRequiredViewAsType(source, R.id.tv_hold_user_no, "field 'tvHoldUserNo'", TextView.class);
    target.tvHoldUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_hold_user_mobile, "field 'tvHoldUserMobile'", TextView.class);
    // tvShowMore is the last of the six clickable widgets whose View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Meant to be called once when the activity no longer needs its views. A second call finds
   * target null and throws.
   */
  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared first while the local is used to null
    // the activity's fields.
    WorkDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest makes any later unbind() call fail fast at the check
    // above.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree; the order
    // of these assignments does not matter.
    target.imgWork = null;
    target.tvZan = null;
    target.tvTitle = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvWorkNum = null;
    target.tvDesc = null;
    target.tvBase = null;
    target.viewBase = null;
    target.llBase = null;
    target.tvComment = null;
    target.viewComment = null;
    target.llComment = null;
    target.imgCode = null;
    target.tvCodeTitle = null;
    target.tvBaseTitle = null;
    target.tvBaseNo = null;
    target.tvBaseArtistName = null;
    target.tvBaseArtistNo = null;
    target.imgExpand = null;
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
    target.llWorkMessage = null;
    target.llBaseContent = null;
    target.statusBarView = null;
    target.imgBack = null;
    target.tvOption = null;
    target.tvHoldUserNo = null;
    target.tvHoldUserMobile = null;
    target.tvShowMore = null;

    // Removing each listener breaks the widget-to-activity link the anonymous listener held;
    // nulling the stored View afterwards drops this binding's own reference.
    imgWorkView.setOnClickListener(null);
    imgWorkView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    imgExpandView.setOnClickListener(null);
    imgExpandView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    // The last listener is detached here, after which the binding holds no views and no activity.
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
  }
}
