/*
 * Construct once and unbind once. Construction fills the activity's view fields from a root view.
 * Seven of those views also get a debounced listener that forwards taps to target.onClick, and
 * they are kept in this binding's own fields. unbind nulls every target field, detaches those
 * seven listeners and drops the target. Until then the binding holds a reference to the activity.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.identify;

import android.view.SurfaceView;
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

/**
 * ButterKnife binding for IdentifyTakePictureActivity: finds each required view, assigns the
 * target's fields and routes the clicks of its @OnClick ids to target.onClick.
 */
public class IdentifyTakePictureActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, so null means the binding is already
     * released.
     */
    private IdentifyTakePictureActivity target;

    /**
     * These hold the seven clickable views separately from the target's fields, so unbind can
     * still reach them to remove listeners after it has nulled those fields.
     */
    private View imgReferPictureView;
    private View tvPreviousView;
    private View tvTakePictureView;
    private View tvReturnView;
    private View tvNextView;
    private View viewCameraView;
    private View rlBackView;

    public IdentifyTakePictureActivity_ViewBinding(IdentifyTakePictureActivity target) {
        // Using the window's decor view as the root means every lookup searches the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IdentifyTakePictureActivity_ViewBinding(final IdentifyTakePictureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine is stored as a plain View, so no type check is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        View view;
        // viewCamera needs no cast because its field is a plain View. The error text names both
        // the field and onClick, since both depend on this view.
        view = Utils.findRequiredView(source, R.id.view_camera, "field 'viewCamera' and method 'onClick'");
        target.viewCamera = view;
        // click returns the same view it was given, so one call both wires the tap and keeps the
        // view for unbind.
        viewCameraView = click(view);
        view = Utils.findRequiredView(source, R.id.img_refer_picture, "field 'imgReferPicture' and method 'onClick'");
        target.imgReferPicture = Utils.castView(view, R.id.img_refer_picture, "field 'imgReferPicture'", ImageView.class);
        imgReferPictureView = click(view);
        view = Utils.findRequiredView(source, R.id.tv_take_picture, "field 'tvTakePicture' and method 'onClick'");
        target.tvTakePicture = Utils.castView(view, R.id.tv_take_picture, "field 'tvTakePicture'", TextView.class);
        tvTakePictureView = click(view);
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        tvReturnView = click(view);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = click(view);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = click(view);
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
        target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        tvPreviousView = click(view);
    }

    /**
     * Routes the view's clicks to target.onClick (a quick second tap is dropped) and returns it.
     */
    private View click(View view) {
        // Each clickable view gets its own listener instance, but every instance calls the same
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so onClick can tell the seven views apart by its id.
                target.onClick(p0);
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        IdentifyTakePictureActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the binding marks itself released first.
        this.target = null;

        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llBottom = null;
        target.llytTitle = null;
        target.surfaceView = null;
        target.viewCamera = null;
        target.iv_bg = null;
        target.tvTips = null;
        target.imgReferPicture = null;
        target.tvTakePicture = null;
        target.tvReturn = null;
        target.tvNext = null;
        target.rlBack = null;
        target.tvPrevious = null;
        target.cl = null;

        // No null check is needed here: construction either fills all seven fields or throws,
        // because findRequiredView never returns null.
        for (View view : new View[]{imgReferPictureView, tvPreviousView, tvTakePictureView, tvReturnView, tvNextView,
                viewCameraView, rlBackView}) {
            view.setOnClickListener(null);
        }
        // Dropping these references stops the binding from keeping the views alive after unbind.
        imgReferPictureView = null;
        tvPreviousView = null;
        tvTakePictureView = null;
        tvReturnView = null;
        tvNextView = null;
        viewCameraView = null;
        rlBackView = null;
    }
}
