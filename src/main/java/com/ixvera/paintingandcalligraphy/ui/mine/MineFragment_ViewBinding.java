/*
 * Wires the views of MineFragment's layout into its fields and sends their clicks to one handler.
 * The constructor looks up each id under source and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field and attaches one shared listener that
 * calls target.onClick. unbind clears every view field on the target, then detaches and forgets
 * each kept view. The description strings only feed the error ButterKnife raises when an id is
 * missing or has the wrong type.
 */
package com.ixvera.paintingandcalligraphy.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.widget.CustomMineTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MineFragment's views from the given root and routes its fourteen clickable views to the
 * single target.onClick. unbind() undoes this and may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Each of these ClickView fields holds the exact view that received the listener. Keeping it
   * lets unbind detach the listener after the target's own fields have been nulled. There is one
   * such field per clickable id.
   */
  private View imgMessageClickView;
  private View rivHeaderClickView;
  private View llTobeExpertClickView;
  private View imgSettingClickView;
  private View tvOpenVipClickView;
  private View llCustomerServiceClickView;
  private View llMyWorkClickView;
  private View llMyFilingClickView;
  private View llMyOnsumptionClickView;
  private View llMyTransferClickView;
  private View llMyHoldClickView;
  private View llInviteClickView;
  private View llConsultationRecordsClickView;
  private View llAddressClickView;

  /**
   * source is the root the ids are searched under. Each required lookup throws if its id is absent
   * or the view has another type, and fields assigned before that point stay set on the target.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One listener instance serves every clickable view. ButterKnife's DebouncingOnClickListener
    // drops a click that arrives before the previous click's re-enable has run on the main thread,
    // so rapid taps on any of these views reach onClick once. doClick passes the tapped view along
    // so onClick can tell the items apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Reused for each clickable id; it holds the raw view between lookup, cast and listener
    // attach.
    View view;
    // Display-only ids are looked up and cast in one step and get no listener.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // Every clickable id follows the same four steps: find the view, cast it into the field, keep
    // it for unbind, then attach the shared listener. The cast returns the same view, so the field
    // and the listener's view are one object.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingClickView = view;
    view.setOnClickListener(click);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", StatusBarView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.clPerson = Utils.findRequiredViewAsType(source, R.id.cl_person, "field 'clPerson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'rivHeader' and method 'onClick'");
    target.rivHeader = Utils.castView(view, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    rivHeaderClickView = view;
    view.setOnClickListener(click);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tobe_expert, "field 'llTobeExpert' and method 'onClick'");
    target.llTobeExpert = Utils.castView(view, R.id.ll_tobe_expert, "field 'llTobeExpert'", CustomMineTextView.class);
    llTobeExpertClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", CustomMineTextView.class);
    llInviteClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_my_filing, "field 'llMyFiling' and method 'onClick'");
    target.llMyFiling = Utils.castView(view, R.id.ll_my_filing, "field 'llMyFiling'", LinearLayout.class);
    llMyFilingClickView = view;
    view.setOnClickListener(click);
    // The id and the field keep the spelling onsumption. Renaming only one side breaks this lookup
    // or the build.
    view = Utils.findRequiredView(source, R.id.ll_my_onsumption, "field 'llMyOnsumption' and method 'onClick'");
    target.llMyOnsumption = Utils.castView(view, R.id.ll_my_onsumption, "field 'llMyOnsumption'", LinearLayout.class);
    llMyOnsumptionClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_my_transfer, "field 'llMyTransfer' and method 'onClick'");
    target.llMyTransfer = Utils.castView(view, R.id.ll_my_transfer, "field 'llMyTransfer'", LinearLayout.class);
    llMyTransferClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_my_hold, "field 'llMyHold' and method 'onClick'");
    target.llMyHold = Utils.castView(view, R.id.ll_my_hold, "field 'llMyHold'", LinearLayout.class);
    llMyHoldClickView = view;
    view.setOnClickListener(click);
    // sml is bound as a field only; no listener is set on it here.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", CustomMineTextView.class);
    llCustomerServiceClickView = view;
    view.setOnClickListener(click);
    target.imgVipTag = Utils.findRequiredViewAsType(source, R.id.img_vip_tag, "field 'imgVipTag'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClick'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipClickView = view;
    view.setOnClickListener(click);
    target.llTobeVip = Utils.findRequiredViewAsType(source, R.id.ll_tobe_vip, "field 'llTobeVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", CustomMineTextView.class);
    llAddressClickView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_my_work, "field 'llMyWork' and method 'onClick'");
    target.llMyWork = Utils.castView(view, R.id.ll_my_work, "field 'llMyWork'", LinearLayout.class);
    llMyWorkClickView = view;
    view.setOnClickListener(click);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consultation_records, "field 'llConsultationRecords' and method 'onClick'");
    target.llConsultationRecords = Utils.castView(view, R.id.ll_consultation_records, "field 'llConsultationRecords'", CustomMineTextView.class);
    llConsultationRecordsClickView = view;
    view.setOnClickListener(click);
  }

  /**
   * The target is copied to a local and the field nulled before any other step, so a second call
   * hits the check and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped here; the views stay in their layout and still
    // respond to taps until their listeners are removed below.
    target.centerTitle = null;
    target.imgMessage = null;
    target.imgSetting = null;
    target.rlTitle = null;
    target.titleBar = null;
    target.tvMessageNum = null;
    target.imgBg = null;
    target.clPerson = null;
    target.rivHeader = null;
    target.tvName = null;
    target.tvRole = null;
    target.llTobeExpert = null;
    target.llInvite = null;
    target.llMyFiling = null;
    target.llMyOnsumption = null;
    target.llMyTransfer = null;
    target.llMyHold = null;
    target.sml = null;
    target.llTop = null;
    target.llCustomerService = null;
    target.imgVipTag = null;
    target.tvEndTime = null;
    target.tvOpenVip = null;
    target.llTobeVip = null;
    target.llAddress = null;
    target.llMyWork = null;
    target.tvAuth = null;
    target.llConsultationRecords = null;

    // Removing the shared listener means a tap after unbind no longer calls target.onClick, whose
    // view fields are now null. Each kept view is then forgotten as well.
    imgMessageClickView.setOnClickListener(null);
    imgMessageClickView = null;
    rivHeaderClickView.setOnClickListener(null);
    rivHeaderClickView = null;
    llTobeExpertClickView.setOnClickListener(null);
    llTobeExpertClickView = null;
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    tvOpenVipClickView.setOnClickListener(null);
    tvOpenVipClickView = null;
    llCustomerServiceClickView.setOnClickListener(null);
    llCustomerServiceClickView = null;
    llMyWorkClickView.setOnClickListener(null);
    llMyWorkClickView = null;
    llMyFilingClickView.setOnClickListener(null);
    llMyFilingClickView = null;
    llMyOnsumptionClickView.setOnClickListener(null);
    llMyOnsumptionClickView = null;
    llMyTransferClickView.setOnClickListener(null);
    llMyTransferClickView = null;
    llMyHoldClickView.setOnClickListener(null);
    llMyHoldClickView = null;
    llInviteClickView.setOnClickListener(null);
    llInviteClickView = null;
    llConsultationRecordsClickView.setOnClickListener(null);
    llConsultationRecordsClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
  }
}
