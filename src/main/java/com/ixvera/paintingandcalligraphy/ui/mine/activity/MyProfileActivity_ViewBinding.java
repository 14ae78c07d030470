/*
 * Binds MyProfileActivity's annotated fields to views found by id in a source view and connects
 * click listeners on seven of them to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the source. Every lookup is required, so a missing id or a view of
 * the wrong type makes binding fail with the quoted field description. unbind reverses this by
 * nulling each bound field and detaching the listeners, and it can run only once.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MyProfileActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; each holds the same view object
     * as the matching bound field in the activity.
     */
    private View rlBackClickView;
    private View rivSelectorClickView;
    private View lySexClickView;
    private View llBirthdayClickView;
    private View llPhoneClickView;
    private View llVerifiedClickView;
    private View tvSaveClickView;

    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // Binds against the whole window, so ids are looked up in everything the activity's
        // content layout installed.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field with a click handler is found once as a View, cast to its declared type,
     * remembered in a ClickView field and given a listener; plain fields are found and cast in one
     * step.
     */
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap reaches onClick once; the tapped view is passed on so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // view_line is bound as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_selector, "field 'rivSelector' and method 'onClick'");
        target.rivSelector = Utils.castView(view, R.id.riv_selector, "field 'rivSelector'", RoundedImageView.class);
        rivSelectorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);

        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
        target.lyNickName = Utils.findRequiredViewAsType(source, R.id.ly_nickName, "field 'lyNickName'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_sex, "field 'lySex' and method 'onClick'");
        target.lySex = Utils.castView(view, R.id.ly_sex, "field 'lySex'", LinearLayout.class);
        lySexClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
        target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        llBirthdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_verified, "field 'llVerified' and method 'onClick'");
        target.llVerified = Utils.castView(view, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
        llVerifiedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editPersonalProfile = Utils.findRequiredViewAsType(source, R.id.edit_personal_profile, "field 'editPersonalProfile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", ScrollView.class);
    }

    @Override
    public void unbind() {
        MyProfileActivity target = this.target;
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
        target.rivSelector = null;
        target.tvId = null;
        target.etNickName = null;
        target.lyNickName = null;
        target.tvSex = null;
        target.lySex = null;
        target.tvBirthday = null;
        target.llBirthday = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.tvVerified = null;
        target.llVerified = null;
        target.editPersonalProfile = null;
        target.tvSave = null;
        target.sml = null;

        // Removing the listeners stops taps from reaching the activity after unbind; each
        // remembered view is then dropped so this binder holds no views.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        rivSelectorClickView.setOnClickListener(null);
        rivSelectorClickView = null;
        lySexClickView.setOnClickListener(null);
        lySexClickView = null;
        llBirthdayClickView.setOnClickListener(null);
        llBirthdayClickView = null;
        llPhoneClickView.setOnClickListener(null);
        llPhoneClickView = null;
        llVerifiedClickView.setOnClickListener(null);
        llVerifiedClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
    }
}
