/*
 * Fills EntryPaintingActivity's view fields from a root view. It also puts one debounced listener
 * on the seven ids in CLICKS, keeping those views in clickViews at matching indexes. tv_next is
 * bound only for taps; the other six clicked ids are also fields and are looked up a second time
 * here. unbind clears the fields and the listeners and drops the target, so a second call throws.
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

/**
 * ButterKnife binding for EntryPaintingActivity: its fields from activity_enter_patinting, and the
 * seven views whose taps go to target.onClick. unbind undoes both.
 */
public class EntryPaintingActivity_ViewBinding implements Unbinder {
    /**
     * Each id's position here is also its index in clickViews. Adding an id here is enough to
     * route its taps to onClick.
     */
    private static final int[] CLICKS = {R.id.img_back, R.id.tv_login_get_code, R.id.tv_next,
            R.id.tv_painting_type, R.id.tv_select_hold_name, R.id.tv_frame_type, R.id.tv_select_artist};

    private EntryPaintingActivity target;
    /**
     * Sized from CLICKS, so the two arrays always have the same length.
     */
    private final View[] clickViews = new View[CLICKS.length];

    public EntryPaintingActivity_ViewBinding(EntryPaintingActivity target) {
        // The decor view is the root, so lookups search the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public EntryPaintingActivity_ViewBinding(final EntryPaintingActivity target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing or has the wrong type, so construction
        // either binds every field or fails.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine is stored as a plain View, so no type check is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSelectArtist = Utils.findRequiredViewAsType(source, R.id.tv_select_artist, "field 'tvSelectArtist'", TextView.class);
        target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
        target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", EditText.class);
        target.tvPaintingType = Utils.findRequiredViewAsType(source, R.id.tv_painting_type, "field 'tvPaintingType'", TextView.class);
        target.tvFrameType = Utils.findRequiredViewAsType(source, R.id.tv_frame_type, "field 'tvFrameType'", TextView.class);
        target.tvSelectFilingName = Utils.findRequiredViewAsType(source, R.id.tv_select_filing_name, "field 'tvSelectFilingName'", TextView.class);
        target.tvSelectHoldName = Utils.findRequiredViewAsType(source, R.id.tv_select_hold_name, "field 'tvSelectHoldName'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.tvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
        target.llFilingPhone = Utils.findRequiredViewAsType(source, R.id.ll_filing_phone, "field 'llFilingPhone'", LinearLayout.class);
        // One debounced listener serves every clickable view; onClick switches on the view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        for (int i = 0; i < CLICKS.length; i++) {
            // Only the method is named in the error text, because these references are kept in
            // clickViews rather than in the target's fields.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        EntryPaintingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding marks itself released before touching
        // fields.
        this.target = null;
        target.imgBack = null;
        target.centerTitle = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.rlBack = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.etName = null;
        target.tvSelectArtist = null;
        target.etWidth = null;
        target.etLength = null;
        target.tvPaintingType = null;
        target.tvFrameType = null;
        target.tvSelectFilingName = null;
        target.tvSelectHoldName = null;
        target.etPrice = null;
        target.etPhone = null;
        target.edtCode = null;
        target.tvLoginGetCode = null;
        target.llFilingPhone = null;
        // Each slot's listener is removed before the slot is emptied. Construction filled every
        // slot or threw, so none is null here.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
