/*
 * Connects LoginActivity's view fields and click handling to the views of its layout. The
 * two-argument constructor looks up sixteen views under a root view and stores them on the
 * activity. Eleven of them also get a debounced click listener that forwards to the activity's
 * single onViewClicked, which has to tell them apart by view id. Each clickable view is also kept
 * in a field here, because unbind() nulls the activity's fields first and still needs these
 * references to detach the listeners; unbind() may run once per instance.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the listener from the tv_login view; each View field below
     * plays the same role for the clickable view assigned to it in the constructor.
     */
    private View view7f0a05f3;

    private View view7f0a05ff;

    private View view7f0a0631;

    private View view7f0a0553;

    private View view7f0a05f4;

    private View view7f0a05f7;

    private View view7f0a0555;

    private View view7f0a05dd;

    private View view7f0a05f5;

    private View view7f0a0603;

    private View view7f0a05fe;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description string that ButterKnife's Utils puts into the exception it
     * raises when the id is missing or the view has the wrong class, so a layout change fails here
     * at bind time instead of leaving a null field.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // The view is found once, cast for the field and reused for the listener, so field and
        // listener always refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f0a05f3 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's reset
        // has run on the main thread, across all such listeners, so quick repeated taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        view7f0a05ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
        target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        view7f0a0631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_by_wchat, "field 'imgLoginByWchat' and method 'onViewClicked'");
        target.imgLoginByWchat = Utils.castView(view, R.id.img_login_by_wchat, "field 'imgLoginByWchat'", ImageView.class);
        view7f0a0553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        view7f0a05f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
        target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
        view7f0a05f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view7f0a0555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cb_treaty is cast to ImageView, so the view at this id must be an ImageView or a
        // subclass, otherwise castView throws.
        view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
        target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
        view7f0a05dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_agree, "field 'tvLoginAgree' and method 'onViewClicked'");
        target.tvLoginAgree = Utils.castView(view, R.id.tv_login_agree, "field 'tvLoginAgree'", TextView.class);
        view7f0a05f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
        target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
        view7f0a0603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
        target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
        view7f0a05fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three get no listener, but the lookup is still required, so they must exist in the
        // layout.
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first, so a later call sees null and throws
        // even if a step below fails.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all sixteen fields drops the activity's references to its views; they must not
        // be used after unbind().
        target.edtPhone = null;
        target.edtPassword = null;
        target.tvLogin = null;
        target.tvRegist = null;
        target.tvForgetPsd = null;
        target.imgLoginByWchat = null;
        target.tvLoginType = null;
        target.tvLoginGetCode = null;
        target.ivShowPassword = null;
        target.cbTreaty = null;
        target.tvLoginAgree = null;
        target.tvRegistrationProtocol = null;
        target.tvRivacyProtocol = null;
        target.llPassword = null;
        target.edtCode = null;
        target.llCode = null;

        // Removing each listener breaks the link from the view back to the activity, since every
        // listener captures the final target; the View field is then nulled so this binding keeps
        // nothing either.
        view7f0a05f3.setOnClickListener(null);
        view7f0a05f3 = null;
        view7f0a05ff.setOnClickListener(null);
        view7f0a05ff = null;
        view7f0a0631.setOnClickListener(null);
        view7f0a0631 = null;
        view7f0a0553.setOnClickListener(null);
        view7f0a0553 = null;
        view7f0a05f4.setOnClickListener(null);
        view7f0a05f4 = null;
        view7f0a05f7.setOnClickListener(null);
        view7f0a05f7 = null;
        view7f0a0555.setOnClickListener(null);
        view7f0a0555 = null;
        view7f0a05dd.setOnClickListener(null);
        view7f0a05dd = null;
        view7f0a05f5.setOnClickListener(null);
        view7f0a05f5 = null;
        view7f0a0603.setOnClickListener(null);
        view7f0a0603 = null;
        view7f0a05fe.setOnClickListener(null);
        view7f0a05fe = null;
    }
}
