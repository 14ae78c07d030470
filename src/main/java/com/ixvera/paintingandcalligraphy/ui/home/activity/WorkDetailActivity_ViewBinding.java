/*
 * Binds WorkDetailActivity's view fields and click handling to a view hierarchy using
 * ButterKnife's helpers. The constructor looks up each view by resource id, casts it to the
 * field's declared type and stores it on the activity. For clickable views it also attaches a
 * debouncing listener that forwards to the activity's single onClick method. These clickable views
 * are kept in this object's own fields so that unbind can later remove their listeners. The
 * constructor must run after the activity's layout is in place, and unbind undoes everything once;
 * a second call fails.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 作品
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null in unbind, and that null is what marks the bindings as
     * already cleared.
     */
    private WorkDetailActivity target;
    /**
     * Each View field below holds a view that received a click listener and is kept only so unbind
     * can detach it. The activity's own typed fields are not enough for this, because two of these
     * views have no activity field at all.
     */
    private View imgWorkView;
    private View tvZanView;
    private View llBaseView;
    private View llCommentView;
    private View imgCodeView;
    private View imgExpandView;
    private View imgEditCommentView;
    private View imgBackView;
    private View tvFilingView;
    private View tvJianzhenView;
    private View tvConsultView;
    private View tvTransferView;
    private View tvShowMoreView;
    private View imgMoreView;
    private View llArtistInfoView;

    /**
     * Searches the activity's whole window through its decor view, so the ids are found only once
     * the content view has been set; calling this earlier makes the required-view lookups throw.
     */
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is absent from source, ButterKnife throws an
     * IllegalStateException whose message uses the description string. A cast to the wrong widget
     * type also throws. So a layout change that removes or retypes any of these views breaks
     * construction instead of leaving a null field.
     */
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found once, then both assigned to the
        // activity field and given a listener, so no second lookup is needed.
        View view;
        view = Utils.findRequiredView(source, R.id.img_work, "field 'imgWork' and method 'onClick'");
        target.imgWork = Utils.castView(view, R.id.img_work, "field 'imgWork'", ImageView.class);
        // Stored only after the cast succeeds; if the cast throws, the whole constructor fails and
        // no listener is attached.
        imgWorkView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable post has run on the main thread. That guard is shared across all such
        // listeners, so two quick taps on different buttons here yield only one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the constructor parameter captured by the listener, so the
                // listener keeps the activity reachable until unbind detaches it.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Display-only views get a combined find-and-cast and no listener, so unbind only needs to
        // null the activity field for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
        // viewBase and viewComment stay plain View, so no cast is performed and any widget type
        // with that id is accepted.
        target.viewBase = Utils.findRequiredView(source, R.id.view_base, "field 'viewBase'");
        view = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase' and method 'onClick'");
        target.llBase = Utils.castView(view, R.id.ll_base, "field 'llBase'", LinearLayout.class);
        llBaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
        target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlCommentView = Utils.findRequiredViewAsType(source, R.id.rl_comment_view, "field 'rlCommentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
        target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
        imgCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseNo = Utils.findRequiredViewAsType(source, R.id.tv_base_no, "field 'tvBaseNo'", TextView.class);
        target.tvBaseArtistName = Utils.findRequiredViewAsType(source, R.id.tv_base_artist_name, "field 'tvBaseArtistName'", TextView.class);
        target.tvBaseArtistNo = Utils.findRequiredViewAsType(source, R.id.tv_base_artist_no, "field 'tvBaseArtistNo'", TextView.class);
        // imgExpand follows the same pattern as the other clickable views: the activity field is
        // set and a listener is attached. It therefore needs both its activity field and
        // imgExpandView cleared in unbind.
        view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onClick'");
        target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", ImageView.class);
        imgExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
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
        // The empty_* views are looked up in the same source, so the layout must contain them
        // alongside the detail views or construction throws.
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        // rvContent and srlRefresh are only bound here; this object sets no adapter or refresh
        // listener on them.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_edit_comment, "field 'imgEditComment' and method 'onClick'");
        target.imgEditComment = Utils.castView(view, R.id.img_edit_comment, "field 'imgEditComment'", ImageView.class);
        imgEditCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // statusBarView is cast to the project's own StatusBarView type, so the layout must use
        // that widget under this id.
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filing, "field 'tvFiling' and method 'onClick'");
        target.tvFiling = Utils.castView(view, R.id.tv_filing, "field 'tvFiling'", TextView.class);
        tvFilingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jianzhen, "field 'tvJianzhen' and method 'onClick'");
        target.tvJianzhen = Utils.castView(view, R.id.tv_jianzhen, "field 'tvJianzhen'", TextView.class);
        tvJianzhenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onClick'");
        target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
        tvConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
        target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        tvTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvHoldUserNo = Utils.findRequiredViewAsType(source, R.id.tv_hold_user_no, "field 'tvHoldUserNo'", TextView.class);
        target.tvHoldUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_hold_user_mobile, "field 'tvHoldUserMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onClick'");
        target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
        tvShowMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // img_more and ll_artist_info are bound for clicks only. The activity gets no field for
        // them, and this object's field is the only reference used later to detach the listener.
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
        imgMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The description string here names only the method, which matches the missing activity
        // field; an error message for this id will mention only onClick.
        view = Utils.findRequiredView(source, R.id.ll_artist_info, "method 'onClick'");
        llArtistInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the remaining statements can still
        // reach the activity.
        WorkDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work so that a repeat call is rejected even if a later
        // statement throws.
        this.target = null;

        // Nulling the activity fields lets the old views be collected even if the activity object
        // outlives them; any code that touches these fields after unbind sees null.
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
        target.rlCommentView = null;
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
        target.emptyImg = null;
        target.emptyText = null;
        target.emptyReloadBtn = null;
        target.emptyLayout = null;
        target.rvContent = null;
        target.srlRefresh = null;
        target.imgEditComment = null;
        target.statusBarView = null;
        target.imgBack = null;
        target.tvFiling = null;
        target.tvJianzhen = null;
        target.tvConsult = null;
        target.tvTransfer = null;
        target.tvHoldUserNo = null;
        target.tvHoldUserMobile = null;
        target.tvShowMore = null;

        // Removing each listener drops its captured reference to the activity. The stored view
        // field is then cleared so this binding no longer holds the view either.
        imgWorkView.setOnClickListener(null);
        imgWorkView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        llBaseView.setOnClickListener(null);
        llBaseView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
        imgCodeView.setOnClickListener(null);
        imgCodeView = null;
        imgExpandView.setOnClickListener(null);
        imgExpandView = null;
        imgEditCommentView.setOnClickListener(null);
        imgEditCommentView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvFilingView.setOnClickListener(null);
        tvFilingView = null;
        tvJianzhenView.setOnClickListener(null);
        tvJianzhenView = null;
        tvConsultView.setOnClickListener(null);
        tvConsultView = null;
        tvTransferView.setOnClickListener(null);
        tvTransferView = null;
        tvShowMoreView.setOnClickListener(null);
        tvShowMoreView = null;
        // imgMoreView and llArtistInfoView had no activity field to null above, so detaching their
        // listeners here is their only cleanup.
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
        llArtistInfoView.setOnClickListener(null);
        llArtistInfoView = null;
    }
}
