/*
 * Wires TakePictureActivity's views in the ButterKnife manner. The constructor looks up nineteen
 * fields by id and throws if any is missing or of the wrong type. It then attaches one shared
 * debounced listener, forwarding to target.onClick, to the seven ids in CLICKS. unbind clears
 * every field and listener that was set, and a second call throws. Whatever layout the activity
 * inflates must therefore contain all these ids.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.filing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.widges.ResizeAbleSurfaceView;

/**
 * ButterKnife binding for TakePictureActivity (either of its two layouts): its fields, and the
 * seven views whose taps go to target.onClick. unbind undoes both.
 */
public class TakePictureActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here sends that view's taps to target.onClick as well, which receives the view
     * and tells views apart by id.
     */
    private static final int[] CLICKS = {R.id.rl_back, R.id.tv_previous, R.id.tv_next, R.id.tv_take_picture,
            R.id.tv_return, R.id.view_camera, R.id.img_refer_picture};

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private TakePictureActivity target;
    /**
     * Keeps the seven views so unbind can remove exactly the listeners set here, one slot for each
     * entry of CLICKS.
     */
    private final View[] clickViews = new View[CLICKS.length];

    public TakePictureActivity_ViewBinding(TakePictureActivity target) {
        // With no source view given, lookups search the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public TakePictureActivity_ViewBinding(final TakePictureActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view has another type, and the message
        // names the field.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The cast is to the app's ResizeAbleSurfaceView, so the layout must use that class for
        // this id.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", ResizeAbleSurfaceView.class);
        target.viewCamera = Utils.findRequiredView(source, R.id.view_camera, "field 'viewCamera'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.imgReferPicture = Utils.findRequiredViewAsType(source, R.id.img_refer_picture, "field 'imgReferPicture'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
        target.tvTakePicture = Utils.findRequiredViewAsType(source, R.id.tv_take_picture, "field 'tvTakePicture'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // One debounced listener serves every clickable view; onClick switches on the view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Every id in CLICKS is also a field above, so each of these views is looked up twice; the
        // error message here names the method instead of a field.
        for (int i = 0; i < CLICKS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        TakePictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind finds null and throws.
        this.target = null;
        target.cl = null;
        target.iv_bg = null;
        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.surfaceView = null;
        target.viewCamera = null;
        target.llytTitle = null;
        target.imgReferPicture = null;
        target.tvTips = null;
        target.rlBack = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.tvReturn = null;
        target.tvTakePicture = null;
        target.tvNext = null;
        target.tvPrevious = null;
        target.llBottom = null;
        // Listeners are removed as well as references, so a view that outlives the activity can no
        // longer call its onClick.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
