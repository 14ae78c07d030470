/*
 * Wires RegisterActivity's views during construction and undoes it in unbind(), which may run only
 * once per instance. Lookups start from a root view and throw when an id is absent from the layout
 * or has the wrong class. Each clickable view is stored both on the activity and in a field here,
 * because unbind() nulls the activity's fields before it detaches listeners. All listeners forward
 * to the one onViewClicked, which tells the sources apart by view id.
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

/**
 * Binds RegisterActivity's fields to views in its layout and sends clicks on eight of them to
 * onViewClicked; unbind() reverses both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); null marks the binding as cleared.
     */
    private RegisterActivity target;

    /**
     * Holds the tv_login_get_code view so its listener can be removed; each View field below does
     * the same for the clickable view assigned to it in the constructor.
     */
    private View view7f0a05f7;

    private View view7f0a05ee;

    private View view7f0a0557;

    private View view7f0a0555;

    private View view7f0a0559;

    private View view7f0a065d;

    private View view7f0a0606;

    private View view7f0a0556;

    /**
     * Searches the window's decor view, so the content view has to be set before this runs.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target,
                                        View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // Found once and used for both the typed field and the listener, so both refer to the same
        // instance; the description string appears in the error if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
        target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
        view7f0a05f7 = view;
        // The listener captures target, keeping the activity reachable from the view until
        // unbind() removes it; debouncing drops a tap that arrives before the previous one's reset
        // has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // The field name tvRgister is matched as written; renaming it in RegisterActivity needs
        // the same change here.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRgister' and method 'onViewClicked'");
        target.tvRgister = Utils.castView(view, R.id.tv_register, "field 'tvRgister'", TextView.class);
        view7f0a05ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole agreement row is the click target; ivAgreeCheck is bound further down without
        // a listener.
        view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onViewClicked'");
        target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
        view7f0a0557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view7f0a0555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are looked up only; no click listener is attached to them here.
        target.ivAgreeCheck = Utils.findRequiredViewAsType(source, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
        target.edtConformPassword = Utils.findRequiredViewAsType(source, R.id.edt_conform_password, "field 'edtConformPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_conform_password, "field 'ivShowConformPassword' and method 'onViewClicked'");
        target.ivShowConformPassword = Utils.castView(view, R.id.iv_show_conform_password, "field 'ivShowConformPassword'", ImageView.class);
        view7f0a0556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks on this row reach the ll_register_go_login case of onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_register_go_login, "field 'llRegisterGoLogin' and method 'onViewClicked'");
        target.llRegisterGoLogin = Utils.castView(view, R.id.ll_register_go_login, "field 'llRegisterGoLogin'", LinearLayout.class);
        view7f0a0559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view7f0a065d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
        target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
        view7f0a0606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's thirteen view fields are null; code that runs later in the
        // activity must not touch them.
        target.edtPhone = null;
        target.edtCode = null;
        target.tvLoginGetCode = null;
        target.edtPassword = null;
        target.tvRgister = null;
        target.llytAgree = null;
        target.ivShowPassword = null;
        target.ivAgreeCheck = null;
        target.edtConformPassword = null;
        target.ivShowConformPassword = null;
        target.llRegisterGoLogin = null;
        target.tvAgreement = null;
        target.tvRivacyProtocol = null;

        // Listeners are cleared through the fields kept here, since the activity's copies are
        // already null; this breaks the reference each listener holds to the activity.
        view7f0a05f7.setOnClickListener(null);
        view7f0a05f7 = null;
        view7f0a05ee.setOnClickListener(null);
        view7f0a05ee = null;
        view7f0a0557.setOnClickListener(null);
        view7f0a0557 = null;
        view7f0a0555.setOnClickListener(null);
        view7f0a0555 = null;
        view7f0a0559.setOnClickListener(null);
        view7f0a0559 = null;
        view7f0a065d.setOnClickListener(null);
        view7f0a065d = null;
        view7f0a0606.setOnClickListener(null);
        view7f0a0606 = null;
        view7f0a0556.setOnClickListener(null);
        view7f0a0556 = null;
    }
}
