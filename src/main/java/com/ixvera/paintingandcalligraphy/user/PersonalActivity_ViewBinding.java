/*
 * Wires the profile screen's fields to views found under a source view and hooks the clickable
 * views to one shared listener. Construction must come after the activity's content view is set,
 * because each lookup is required and fails if the id is absent; unbind then reverses the work,
 * and only once.
 */
package com.ixvera.paintingandcalligraphy.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.paintingandcalligraphy.R;

/**
 * Binds the legacy profile screen's views by id and sends the six clickable ones to
 * target.onViewClicked. Unbinding undoes both.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    private PersonalActivity target;

    /**
     * The six clickable views are kept apart from the target's fields so unbind can still reach
     * them to remove their listeners after those fields are nulled.
     */
    private View imgBackClickView;
    private View rightTitleClickView;
    private View tvSexClickView;
    private View tvBirthdayClickView;
    private View ivHeaderClickView;
    private View tvSubmitClickView;

    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        // One DebouncingOnClickListener serves all six views, so a quick second tap, even on a
        // different view, is dropped until the first click's posted re-enable has run; a double
        // tap on submit reaches onViewClicked once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing, and castView throws if the view is not an ImageView, so a layout change
        // surfaces here at bind time.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        view.setOnClickListener(click);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleClickView = view;
        view.setOnClickListener(click);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llytTitle, "field 'llytTitle'", LinearLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.llInfoHeader = Utils.findRequiredViewAsType(source, R.id.ll_info_header, "field 'llInfoHeader'", LinearLayout.class);
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nickName, "field 'edtNickName'", EditText.class);
        target.edtProfile = Utils.findRequiredViewAsType(source, R.id.edt_profile, "field 'edtProfile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexClickView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayClickView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        // Cast to CircleImageView, so the layout must use that class for iv_header; a plain
        // ImageView fails the cast.
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        ivHeaderClickView = view;
        view.setOnClickListener(click);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(click);
        target.llInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_info_sex, "field 'llInfoSex'", LinearLayout.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rlStatusBar, "field 'rlStatusBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind call throws here instead of passing silently, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.rlBack = null;
        target.llInfoHeader = null;
        target.edtNickName = null;
        target.edtProfile = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.ivHeader = null;
        target.tvNum = null;
        target.tvSubmit = null;
        target.llInfoSex = null;
        target.rlStatusBar = null;

        // Listeners are removed as well as references dropped, so a view that outlives the
        // activity no longer calls onViewClicked on it.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        rightTitleClickView.setOnClickListener(null);
        rightTitleClickView = null;
        tvSexClickView.setOnClickListener(null);
        tvSexClickView = null;
        tvBirthdayClickView.setOnClickListener(null);
        tvBirthdayClickView = null;
        ivHeaderClickView.setOnClickListener(null);
        ivHeaderClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
